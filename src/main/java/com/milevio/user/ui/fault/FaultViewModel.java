/*
 * Holds the state of the fault report form and calls the repository for it. On start the fragment
 * calls requestNetWork, which loads the fault types into faultItems, each wrapped in a
 * FaultItemViewModel for the checklist. The photo arrives from the fragment through faultImage.
 * The bike number comes from the fragment's arguments or from a scan result delivered over RxBus
 * under scanTag. Submitting joins the checked types, requires a type and an image, and posts the
 * form as a map; a success response closes the screen.
 */
package com.milevio.user.ui.fault;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.milevio.user.entity.FaultListEntity;
import com.milevio.user.zxing.CaptureActivity;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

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
import unnamed.RxBusAction;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.StringCipherUtils;
import unnamed.ToastUtils;

public class FaultViewModel extends BaseViewModel<DataRepository> {
    /**
     * Filled by the fragment and empty until a photo is chosen. requestSub treats any value
     * shorter than 10 characters as no image.
     */
    public String faultImage = "";
    /**
     * The same tag is passed to the scan screen and used for the RxBus subscription, so the
     * scanned text is delivered back to this view model.
     */
    public static String scanTag = "SCAN_FAULT";


    public String orderSn = "";
    //封装一个界面发生改变的观察者
    public UiEvents uiEvents = new UiEvents();

    public ObservableList<FaultItemViewModel> faultItems = new ObservableArrayList<>();
    public ItemBinding<FaultItemViewModel> faultItemBinding = ItemBinding.of(3, R.layout.item_fault_top);
    public ObservableField<String> faultContent = new ObservableField<>("");
    public ObservableField<String> bicycleSn = new ObservableField<>("");
    public class UiEvents {
        /**
         * Fired by choosePhotoCommand. The fragment observes it to show the photo chooser.
         */
        public SingleLiveEvent photoDialogEvent;

        public UiEvents() {
            new SingleLiveEvent<Boolean>();
            photoDialogEvent = new SingleLiveEvent();
        }
    }

    public FaultViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        RxBus.getDefault().register(this, scanTag, String.class, new RxBusAction<String>() {
            @Override
            public void call(String content) {
                Log.i("扫描结果", content);
                // Takes the text after the last "=", so "a=b=678" gives "678". A numeric result
                // becomes the bike number, any other result shows a toast, and text without "=" is
                // ignored.
                if (content.contains("=")) {
                    String machineNO = content.substring(content.lastIndexOf("=") + 1, content.length());
                    if (StringCipherUtils.isNumeric(machineNO)) {
                        bicycleSn.set(machineNO);
                    } else {
                        ToastUtils.showLong("车辆不存在，或车辆设备不存在");
                    }
                }
            }
        });
    }

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand choosePhotoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiEvents.photoDialogEvent.call();
        }
    });

    public BindingCommand scanCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle mBundle = new Bundle();
            // The scan screen receives the tag that the RxBus subscription above listens on.
            mBundle.putString("scan", scanTag);
            startActivity(CaptureActivity.class, mBundle);
        }
    });

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestSub();
        }

    });


    /**
     * Validation runs before any request is made. The first failing check shows a toast and
     * returns, so no map is built or sent.
     */
    public void requestSub() {
        String ids = getSelectFaultType();
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showLong("请选择至少一个故障类型");
            return;
        }
        // For example, the initial empty string (length 0) is rejected.
        if (faultImage.length() < 10) {
            ToastUtils.showLong("图片不能为空!");
            return;
        }
        HashMap<String, Object> map = new HashMap();

        map.put("bicycleSn", bicycleSn.get());
        map.put("faultType", ids);
        map.put("faultContent", faultContent.get());
        map.put("faultImage", faultImage);
        map.put("orderSn", orderSn);

        // Besides this view model, which receives the Disposable, a second consumer shows the
        // progress dialog when the request is subscribed.
        model.serviceAddFault(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(FaultViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>(){

                    @Override
                    public void onNext(BaseResponse response) {
                        // Code 0 means success: the screen closes and a toast confirms. Any other
                        // code shows the server's message and leaves the form open for another
                        // try.
                        if (response.getCode() == 0) {
                            finish();
                            ToastUtils.showLong("提交成功");
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 获取故障类型
     */
    public void requestNetWork() {

        HashMap<String,Object> map = new HashMap<>();
        model.serviceGetFaultType(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(FaultViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<List<FaultListEntity>>>(){

                    @Override
                    public void onNext(BaseResponse<List<FaultListEntity>> response) {
                        if (response.getCode() == 0) {
                            // Cleared before refilling, so loading the types again does not
                            // duplicate the checklist.
                            faultItems.clear();
                            for (FaultListEntity entity: response.getResult()) {
                                FaultItemViewModel itemViewModel = new FaultItemViewModel(FaultViewModel.this, entity);
                                faultItems.add(itemViewModel);
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        // Only ResponseThrowable errors show a message; other errors just close
                        // the dialog.
                        if(throwable instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable)throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                });
    }


    /**
     * Joins the attribute values of the checked items with commas and drops the trailing comma.
     * Checked values "2" and "5" give "2,5," and then "2,5". With nothing checked it returns null,
     * which TextUtils.isEmpty treats as empty.
     */
    private String getSelectFaultType(){
        StringBuffer sb = new StringBuffer();
        for (FaultItemViewModel bean : faultItems) {
            if (bean.item.get().isCheck()){
                sb.append(bean.item.get().getAttrValue() + ",");
            }
        }
        String ids = null;
        if (sb.length() > 0){
            ids = sb.substring(0, sb.length() - 1);
        }
        return ids;
    }
}
