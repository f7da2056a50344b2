/*
 * Backs the fault-report screen. It loads the fault dictionary from the server, turns the
 * categories the user ticked into a checkable item list, takes the bicycle number from a scan
 * result delivered over Messenger, and submits the report with the chosen types, description,
 * image and order number. requestNetWork fills faultEntity, and getSelectFault must then run to
 * rebuild faultItems from it and the seven category flags. requestSub reads the checked items back
 * out. The view commands either call requestSub or fire SingleLiveEvents that the screen observes
 * for the photo dialog and the scanner.
 */
package com.jalvivio.user.ui.fault;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.milevio.user.R;
import com.jalvivio.user.entity.FaultEntity;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import unnamed.CommonUtils2;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.utils.SPUtils;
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

public class FaultViewModel extends BaseViewModel<ApiRepository> {

    /**
     * faultImage is set from outside this class. requestSub rejects any value shorter than 10
     * characters, and resetCommand clears it back to empty.
     */
    public String faultImage="";
    public String orderSn="";
    /**
     * Sent unchanged as faultSource; orderSn stays empty unless a caller sets it.
     */
    public String faultSource="1";

    /*清单 的未确认的复选框 保存*/
    public Boolean handleChecked=false ;
    /**
     * Each flag decides whether getSelectFault copies that category's items from faultEntity into
     * faultItems. They are boxed Booleans unboxed in the if tests, so setting one to null would
     * throw there.
     */
    public Boolean otherChecked=false ;
    public Boolean helmetChecked=false ;
    public Boolean cushionChecked =false ;
    public Boolean frontWheelChecked=false ;
    public Boolean carBodyChecked=false ;
    public Boolean afterWheelChecked=false ;
    public int faultCount=0;

    public ObservableField<Drawable> imageDrawable = new ObservableField<>();
    public long timestamp = 0;
    public UiEvents uiEvents;

    public ObservableList<FaultItemViewModel> faultItems = new ObservableArrayList<>();
    /**
     * Each FaultItemViewModel row is bound to item_fault under binding variable id 3.
     */
    public ItemBinding<FaultItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_fault);

    public ObservableField<FaultEntity> faultEntity = new ObservableField<>();
    public ObservableField<String> faultContent = new ObservableField<>("");
    public ObservableField<String> bicycleSn = new ObservableField<>("");

    /**
     * Starting state: loading is shown, and the submit button and image preview are hidden. Of
     * these three, only previewVisibility is changed in this class, by resetCommand.
     */
    public ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt submitVisibility = new ObservableInt(View.GONE);
    public ObservableInt previewVisibility = new ObservableInt(View.GONE);

    public BindingCommand resetCommand;

    public BindingCommand finishCommand;
    public BindingCommand cancelCommand ;
    public BindingCommand showDialogCommand;
    public BindingCommand submitCommand;

    /**
     * 扫描二维码 KEY
     */
    public static String scanFaultKey = "SCAN_FAULT";


    /**
     * Builds the commands the layout binds to. cancelCommand fires the photo dialog event and
     * showDialogCommand fires the scan event, so these two do nothing unless the screen observes
     * uiEvents.
     */
    public FaultViewModel(Application application, ApiRepository model) {
        super(application, model);
        uiEvents = new UiEvents();
        resetCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                // Clearing the image and hiding the preview means the next submit fails the image
                // check until a new photo is set.
                faultImage="";
                previewVisibility.set(View.GONE);
            }
        });
        finishCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                finish();
            }
        });

        cancelCommand =  new BindingCommand(new Callback() {
            @Override
            public void call() {
                uiEvents.photoDialogEvent.call();
            }
        });
        showDialogCommand =  new BindingCommand(new Callback() {
            @Override
            public void call() {
                uiEvents.scanEvent.call();
            }
        });
        submitCommand =  new BindingCommand(new Callback() {
            @Override
            public void call() {
                requestSub();
            }
        });

    }

    /**
     * 选中项的 attrValue 以逗号拼接，没有选中项时返回 null
     */
    private String getSelectFaultType() {
        StringBuffer str = new StringBuffer();
        for (FaultItemViewModel item : faultItems) {
            // The cast relies on each row holding a FaultEntity.Item, which getSelectFault passes
            // to every row's constructor.
            FaultEntity.Item mItems = (FaultEntity.Item) item.entity.get();
            if (mItems.isCheck()) {
                str.append(mItems.getAttrValue() + ",");
            }
        }
        if (str.length() > 0) {
            // For example, checked items with attrValue 2 and 5 build "2,5,", and cutting the
            // trailing comma returns "2,5".
            return str.substring(0, str.length() - 1);
        } else {
            return null;
        }
    }

    /**
     * 从服务器获取的信息中解析 checkbox
     */
    public void getSelectFault(){
        // With no dictionary loaded yet, the method returns and the current list is left as it is
        // rather than cleared.
        if(faultEntity.get()==null) return;
        // Clearing first means a repeated call after the flags change rebuilds the list instead of
        // appending duplicates. Rows always follow a fixed category order (handle, other, helmet,
        // cushion, front wheel, car body, rear wheel), whatever order the flags were set in.
        faultItems.clear();
        // 如果用户选了 ，加入item
        if(handleChecked) {
            for (FaultEntity.Item item : faultEntity.get().getHANDLE()) {
                FaultItemViewModel itemViewModel = new FaultItemViewModel(this, item);
                faultItems.add(itemViewModel);
            }
        }
        if(otherChecked) {
            for (FaultEntity.Item item : faultEntity.get().getOTHER()) {
                FaultItemViewModel itemViewModel = new FaultItemViewModel(this, item);
                faultItems.add(itemViewModel);
            }
        }
        if(helmetChecked) {
            for (FaultEntity.Item item : faultEntity.get().getHELMET()) {
                FaultItemViewModel itemViewModel = new FaultItemViewModel(this, item);
                faultItems.add(itemViewModel);
            }
        }
        if(cushionChecked) {
            for (FaultEntity.Item item : faultEntity.get().getCUSHION()) {
                FaultItemViewModel itemViewModel = new FaultItemViewModel(this, item);
                faultItems.add(itemViewModel);
            }
        }
        if(frontWheelChecked) {
            for (FaultEntity.Item item : faultEntity.get().getFRONTWHEEL()) {
                FaultItemViewModel itemViewModel = new FaultItemViewModel(this, item);
                faultItems.add(itemViewModel);
            }
        }
        if(carBodyChecked) {
            for (FaultEntity.Item item : faultEntity.get().getCARBODY()) {
                FaultItemViewModel itemViewModel = new FaultItemViewModel(this, item);
                faultItems.add(itemViewModel);
            }
        }
        if(afterWheelChecked) {
            for (FaultEntity.Item item : faultEntity.get().getAFTERWHEEL()) {
                FaultItemViewModel itemViewModel = new FaultItemViewModel(this, item);
                faultItems.add(itemViewModel);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();

        Messenger.getDefault().register(this, scanFaultKey, String.class, new ValueCallback<String>() {
            @Override
            public void call(String scanResult) {
                Log.i("扫描结果", scanResult);
                // Only scans containing "=" are handled, and the text after the last "=" is taken;
                // for example, "code?sn=12345" yields "12345". A scan without "=" is ignored
                // without any message.
                if (scanResult.contains("=")) {
                    String ret = scanResult.substring(scanResult.lastIndexOf("=") + 1, scanResult.length());
                    // A non-numeric tail leaves bicycleSn unchanged and tells the user that the
                    // vehicle or its device does not exist.
                    if (CommonUtils2.isNumeric(ret)) {
                        bicycleSn.set(ret);
                    } else {
                        ToastUtils.showLong("车辆不存在，或车辆设备不存在");
                    }
                }
            }
        });
    }


    /**
     * 包装类 UI事件
     */
    public class UiEvents {
        public SingleLiveEvent photoDialogEvent = new SingleLiveEvent();//拍照或相册
        public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();//消息提示
        public SingleLiveEvent<String> refreshEvent = new SingleLiveEvent<>(); //刷新
        public SingleLiveEvent scanEvent = new SingleLiveEvent();//扫码
        public SingleLiveEvent<String> tipFinishEvent = new SingleLiveEvent<>();//提示后关闭

        public UiEvents() {
            new SingleLiveEvent<>();
        }
    }


    /**
     * Fetches the full fault dictionary with an empty parameter map. On success it clears
     * faultItems and stores the result in faultEntity but does not rebuild the rows, so
     * getSelectFault must run afterwards for the list to show any items.
     */
    public void requestNetWork() {
        HashMap<String,Object>  params = new HashMap<>();
        model.queryAppFaultDicAll(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<FaultEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only a ResponseThrowable's message is shown to the user; any other error
                        // just dismisses the dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<FaultEntity> response) {
                        // A non-ok response keeps whatever faultEntity was already loaded and only
                        // shows the server's message.
                        if (response.isOk()) {
                            faultItems.clear();
                            faultEntity.set(  response.getResult());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    public void requestSub() {

        // Checks run in a fixed order: fault type, then bicycle number, then image. Each stops at
        // its first failure with a toast, so no request is sent until all three pass.
        String faultType = getSelectFaultType();
        if (TextUtils.isEmpty(faultType)) {
            ToastUtils.showLong("请选择至少一个故障类型");
            return;
        }
        // bicycleSn starts as an empty string and is filled by a numeric scan result in
        // registerRxBus, so this check blocks a report made before a valid scan.
        if (bicycleSn.get().equals("")) {
            ToastUtils.showLong("车辆编号为空");
            return;
        }
        // The image value must be at least 10 characters long, so an empty or very short string
        // counts as no image.
        if (faultImage.length()<10) {
            ToastUtils.showLong("图片不能为空!");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // userId is read from SPUtils storage and defaults to an empty string when none is stored.
        params.put("userId",  SPUtils.getInstance().getString("userId",""));
        params.put("bicycleSn", bicycleSn.get());
        params.put("faultType", faultType);
        params.put("faultContent", faultContent.get());
        params.put("faultImage", faultImage);
        params.put("orderSn",orderSn);
        params.put("faultSource",faultSource);
        model.serviceAddFault(params)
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
                    public void onNext(BaseResponse response) {
                        // On success the screen closes and then shows the toast. Failure text goes
                        // to messageEvent instead of a toast, so the screen must observe that
                        // event for the user to see it.
                        if (response.isOk()) {
                            finish();
                            ToastUtils.showLong("提交成功");
                        } else {
                            uiEvents.messageEvent.setValue(response.getMessage());
                        }
                    }
                });
    }

}
