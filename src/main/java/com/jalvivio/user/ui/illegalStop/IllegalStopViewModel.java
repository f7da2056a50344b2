/*
 * Holds the illegal-parking report state and submits it. requestNetWork loads violation types into
 * faultItems, each wrapped in a FaultItemViewModel whose entity has a check flag. The scan command
 * opens CaptureActivity tagged with scanEventTag, and registerRxBus listens on that tag to fill
 * bicycleSn from the scanned text. The fragment supplies reportAddress and imagePath. requestSub
 * joins the checked types, checks type and image, and posts every field to the repository.
 */
package com.jalvivio.user.ui.illegalStop;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.entity.FaultListEntity;
import com.jalvivio.user.zxing.CaptureActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import unnamed.CommonUtils2;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.FaultItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.bus.Messenger;
import androidx.databinding.ObservableList;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ValueCallback;

public class IllegalStopViewModel extends BaseViewModel<ApiRepository> {
    /**
     * This string goes to CaptureActivity under the scan key and is also the Messenger token in
     * registerRxBus, so the two uses have to stay equal.
     */
    public static String scanEventTag = "SCAN_ILLEGAL";
    /**
     * The fragment sets this to plain Base64 from the gallery path or a JPEG data URI from the
     * camera path. requestSub rejects anything shorter than 10 characters.
     */
    public String imagePath = "";
    public ObservableList<FaultItemViewModel> faultItems = new ObservableArrayList<>();
    public ItemBinding<FaultItemViewModel> faultItemBinding = ItemBinding.of(3, R.layout.item_illegal_stop);

    //封装一个界面发生改变的观察者
    public UiEvents uiEvents = new UiEvents();

    //文本属性
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> bicycleSn = new ObservableField<>("");

    public ObservableField<String> reportAddress = new ObservableField<>("");

    public IllegalStopViewModel(@NonNull Application application, ApiRepository repository) {
        super(application, repository);
    }


    public BindingCommand closeCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand choosePhotoCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {

            // Fires the event that the fragment observes to show the camera and gallery chooser.
            uiEvents.photoDialogEvent.call();
        }
    });
    public BindingCommand scanCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // Passes scanEventTag to CaptureActivity under the scan key. The callback registered
            // in registerRxBus handles String results sent under that tag.
            Bundle bundle = new Bundle();
            bundle.putString("scan", scanEventTag);
            startActivity(CaptureActivity.class, bundle);
        }
    });
    public BindingCommand submitCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            requestSub();
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, scanEventTag, String.class, new ValueCallback<String>() {
            @Override
            public void call(String data) {
                Log.i("扫描结果", data);
                // Text without an equals sign is ignored with no message. Otherwise the part after
                // the last equals sign is used, so abc=12345 gives 12345. A non-numeric tail shows
                // a toast and leaves bicycleSn unchanged.
                if (data.contains("=")) {
                    String deviceSn = data.substring(data.lastIndexOf("=") + 1, data.length());
                    if (CommonUtils2.isNumeric(deviceSn)) {
                        bicycleSn.set(deviceSn);
                    } else {
                        ToastUtils.showLong("车辆不存在，或车辆设备不存在");
                    }
                }
            }
        });
    }

    public void requestNetWork() {
        Map<String, Object> parameter = new HashMap<>();
        // Sends an empty parameter map. On success faultItems is cleared and rebuilt in response
        // order, and on failure the list is left as it was.
        model.getIllegalPark(parameter)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<List<FaultListEntity>>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only ResponseThrowable errors get a toast; other errors just close the
                        // dialog.
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            ToastUtils.showShort(throwable.message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<FaultListEntity>> baseResponse) {
                        if (baseResponse.isOk()) {
                            faultItems.clear();
                            List<FaultListEntity> lists = baseResponse.getResult();
                            for (FaultListEntity item : lists) {
                                FaultItemViewModel faultItemViewModel = new FaultItemViewModel(IllegalStopViewModel.this, item);
                                faultItems.add(faultItemViewModel);
                            }
                        } else {
                            ToastUtils.showLong(baseResponse.getMessage());
                        }
                    }
                });
    }

    //获取已选择的违停类型
    private String getSelectFaultType() {
        // Joins the attrValue of each checked item in list order and drops the trailing comma, so
        // checked values A and C give A,C. Returns null when nothing is checked, which requestSub
        // treats as empty.
        StringBuffer sb = new StringBuffer();
        for (FaultItemViewModel module : faultItems) {
            // The cast relies on each item's entity holding the FaultListEntity that
            // requestNetWork built it from.
            FaultListEntity dataBean = (FaultListEntity) module.entity.get();
            if (dataBean.isCheck()) {
                sb.append(dataBean.getAttrValue() + ",");
            }
        }
        String parkType = null;
        if (sb.length() > 0) {
            parkType = sb.substring(0, sb.length() - 1);
        }
        return parkType;
    }

    public void requestSub() {
        String parkType = getSelectFaultType();
        // The violation type is checked before the image. The first failure shows a toast and
        // stops, so only one message appears per attempt.
        if (TextUtils.isEmpty(parkType)) {
            ToastUtils.showLong("违停类型不能为空");
            return;
        }
        // An imagePath under 10 characters, including the empty default, counts as no image.
        if (imagePath.length() < 10) {
            ToastUtils.showLong("图片不能为空!");
            return;
        }
        // bicycleSn, reportAddress and content are sent as-is, even when empty. Only parkType and
        // fileImage are checked.
        Map map = new HashMap<>();
        map.put("bicycleSn", bicycleSn.get());
        map.put("reportAddress", reportAddress.get());
        map.put("content", content.get());
        map.put("fileImage", imagePath);
        map.put("parkType", parkType);
        model.serviceAddIllegalParking(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交中...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Success closes the screen and confirms with a toast. A non-OK response
                        // shows the server message and keeps the form for another try.
                        if (baseResponse.isOk()) {
                            finish();
                            ToastUtils.showLong("提交成功");
                        } else {
                            ToastUtils.showLong(baseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Groups one-shot UI events. The fragment observes photoDialogEvent through uiEvents.
     */
    public class UiEvents {
        public SingleLiveEvent photoDialogEvent;

        public UiEvents() {
            // This first SingleLiveEvent is discarded. Only photoDialogEvent is kept.
            new SingleLiveEvent<>();
            photoDialogEvent = new SingleLiveEvent<>();
        }
    }
}
