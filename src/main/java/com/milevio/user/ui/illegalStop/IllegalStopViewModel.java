/*
 * Holds the illegal-parking report state and sends it. requestNetWork loads report types into
 * faultTypes as checkable item view models. The scan command opens CaptureActivity, and the RxBus
 * subscription under scanEventTag fills machineNo from the scanned text. The fragment writes the
 * photo into imageBase64 and the geocoded address into reportAddress. requestSub gathers the
 * checked types, checks that a type and an image are present, posts everything, and finishes the
 * screen on response code 0.
 */
package com.milevio.user.ui.illegalStop;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.milevio.user.BR;
import com.milevio.user.R;
import com.milevio.user.entity.FaultListEntity;
import com.milevio.user.zxing.CaptureActivity;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.Action1;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.FaultItemViewModel;
import unnamed.ItemBinding;
import unnamed.ObservableList;
import unnamed.ResponseObserver;
import unnamed.RxBus;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.StringCipherUtils;
import unnamed.ToastUtils;

public class IllegalStopViewModel extends BaseViewModel<DataRepository> {

    /**
     * Passed as the "scan" extra to CaptureActivity. It is also the RxBus tag under which scanned
     * text is received.
     */
    public static String scanEventTag = "SCAN_ILLEGAL";
    /**
     * Set by the fragment. requestSub treats anything shorter than 10 characters as no image.
     */
    public String imageBase64 = "";
    public ObservableList<FaultItemViewModel> faultTypes = new ObservableArrayList<>();
    /**
     * Each report type is rendered with item_illegal_stop, with its item view model bound to the
     * viewModel variable.
     */
    public ItemBinding<FaultItemViewModel> faultTypeItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_illegal_stop);
    public UIChangeObservable uiEvents = new UIChangeObservable();
    public ObservableField<String> remark = new ObservableField<>("");
    public ObservableField<String> machineNo = new ObservableField<>("");
    public ObservableField<String> reportAddress = new ObservableField<>("");

    public IllegalStopViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //封装一个界面发生改变的观察者
    public class UIChangeObservable {
        //打开照片选择框
        public SingleLiveEvent<Object> photoPickerEvent;

        public UIChangeObservable() {
            //未使用的事件实例
            new SingleLiveEvent<>();
            // The event the fragment observes to open the camera-or-gallery dialog.
            photoPickerEvent = new SingleLiveEvent<>();
        }

    }


    //返回事件
    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });


    public BindingCommand openPhotoPickerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Fires with no value, since the fragment only needs the signal.
            uiEvents.photoPickerEvent.call();
        }
    });

    public BindingCommand scanCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle mBundle = new Bundle();
            mBundle.putString("scan", scanEventTag);
            // The scan result does not come back here; it arrives through the RxBus subscription
            // in registerRxBus.
            startActivity(CaptureActivity.class, mBundle);

        }
    });

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestSub();
        }
    });


    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Receives scanned text published as a String under scanEventTag.
        RxBus.getDefault().register(this,
                scanEventTag,
                String.class,
                new Action1<String>() {
                    @Override
                    public void call(String content) {
                        Log.i("扫描结果", content);
                        // Takes the text after the last '=', so "a=b&sn=12345" yields "12345".
                        // That value is used only if numeric; otherwise a toast is shown. Text
                        // without '=' is ignored silently.
                        if (content.contains("=")) {
                            String machineNO = content.substring(content.lastIndexOf("=") + 1, content.length());
                            if(StringCipherUtils.isNumeric(machineNO)){
                                machineNo.set(machineNO);
                            }else {
                                ToastUtils.showLong("车辆不存在，或车辆设备不存在");
                            }
                        }
                    }
                });

    }

    //提交违停举报
    public void requestSub() {
        // Checks run types first, then image, and the first missing one toasts and returns.
        // Machine number, address and remark may still be empty strings.
        String ids = getSelectFaultType();
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showLong("违停类型不能为空");
            return;
        }
        if (imageBase64.length()<10){
            ToastUtils.showLong("图片不能为空!");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn",machineNo.get());
        map.put("reportAddress",reportAddress.get());
        map.put("content", remark.get());
        map.put("fileImage",imageBase64);
        // Comma-joined attribute values of the checked types, such as "1,3".
        map.put("parkType",ids);
        model.serviceAddIllegalParking(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(IllegalStopViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {

                               @Override
                               public void onNext(BaseResponse t) {

                                   if (t.getCode() == 0) {
                                       finish();
                                       ToastUtils.showLong("提交成功");
                                   }  else {
                                       ToastUtils.showLong(t.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   dismissDialog();
                                   // Only ResponseThrowable errors show their message; any other
                                   // error just closes the dialog.
                                   if (e instanceof ResponseThrowable) {
                                       ToastUtils.showShort(((ResponseThrowable) e).message);
                                   }
                               }

                               @Override
                               public void onComplete() {
                                   dismissDialog();
                               }
                           }

                );
    }

    public void requestNetWork() {
        // The report types are requested with no parameters.
        HashMap<String, Object> map = new HashMap<>();
        model.getIllegalPark(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<List<FaultListEntity>>>() {
                    @Override
                    public void onNext(BaseResponse<List<FaultListEntity>> t) {
                        if (t.getCode() == 0) {
                            // The list is cleared only on code 0, so a failed reload keeps the
                            // earlier items. Each entry is wrapped with this view model as its
                            // parent.
                            faultTypes.clear();
                            for (FaultListEntity itemDetailListBean : t.getResult()) {
                                FaultItemViewModel itemViewModel = new FaultItemViewModel(IllegalStopViewModel.this, itemDetailListBean);
                                faultTypes.add(itemViewModel);
                            }
                        } else {
                            ToastUtils.showLong(t.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    /**
     * Joins the attrValue of each checked item with commas, then drops the trailing comma. For
     * example, checked values 1 and 3 build "1,3," and return "1,3". Returns null when nothing is
     * checked, which requestSub reports as a missing type.
     */
    private String getSelectFaultType() {
        StringBuffer sb = new StringBuffer();
        for (FaultItemViewModel bean : faultTypes) {
            if (bean.faultType.get().isCheck()) {
                sb.append(bean.faultType.get().getAttrValue() + ",");
            }
        }
        String ids;
        if (sb.length() > 0) {
            ids = sb.substring(0, sb.length() - 1);
        } else {
            ids = null;
        }
        return ids;
    }


}
