package com.jalvivio.user.zxing;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.hjq.gson.factory.GsonFactory;
import com.jalvivio.user.entity.CarEntity;
import com.jalvivio.user.ui.map.MapActivity;
import com.jalvivio.user.ui.map.MapViewModel;
import com.jalvivio.user.ui.unlock.UnlockFragment;
import com.jalvivio.user.ui.unlockZC.UnlockZCFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.bus.Messenger;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class InputViewModel extends BaseViewModel<ApiRepository> {

    //封装一个界面发生改变的观察者
    public class UiEvents {
        public SingleLiveEvent<Boolean> flashEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
        public SingleLiveEvent hideKeyboardEvent = new SingleLiveEvent<>();
    }

    //界面状态UC
    public UiEvents uiEvents = new UiEvents();

    public ObservableField<String> bicycleSn = new ObservableField<>("");
    public String scanCode;

    public InputViewModel(Application application, ApiRepository repository) {
        super(application, repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //返回按钮的点击事件
    public BindingCommand backCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });
    //确定
    public BindingCommand confirmCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // Trimmed only for the empty check; the number is sent exactly as typed, spaces
            // included.
            if (TextUtils.isEmpty(bicycleSn.get().trim())) {
                ToastUtils.showLong("请输入车辆编号");
                return;
            }
            // "0" marks a number that was typed, not scanned; only this path opens an unlock page
            // on success.
            requestCarInfo(bicycleSn.get(), "0");
        }
    });

    public BindingCommand flashCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            uiEvents.flashEvent.call();
        }
    });

    /**
     * isScanCode takes string flags; on success, any value other than "0" opens no page.
     */
    public void requestCarInfo(String bicycleNo, String isScanCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bicycleSn", bicycleNo);
        params.put("scan", isScanCode);
        model.rideScann(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取车辆信息...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<CarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<CarEntity> response) {
                if (response.isOk()) {
                    if (isScanCode.equals("0")) {
                        CarEntity carEntity = response.getResult();
                        Bundle bundle = new Bundle();
                        bundle.putString("entity", carEntity.getBicycleSn());
                        bundle.putString("range", carEntity.getMileage());
                        bundle.putInt("isHelmetWear", carEntity.getIsHelmetWear());
                        bundle.putDouble("lat", carEntity.getLat());
                        bundle.putDouble("lng", carEntity.getLng());
                        bundle.putInt("battery", carEntity.getBattery());
                        bundle.putString("bicycleImg", carEntity.getBicycleImg());
                        // A rent config picks the UnlockZC flow, sent as JSON together with the
                        // operate model; without one, the plain unlock page opens.
                        if (carEntity.getRentConfig() != null) {
                            bundle.putString("RentConfig", GsonFactory.getSingletonGson().toJson(carEntity.getRentConfig()));
                            bundle.putString("bicycleOperateModel", carEntity.getBicycleOperateModel());
                            startContainerActivity(UnlockZCFragment.class.getCanonicalName(), bundle);
                        } else {
                            startContainerActivity(UnlockFragment.class.getCanonicalName(), bundle);
                        }
                    }
                } else if (response.getCode() == 2006 || response.getCode() == 2007 || response.getCode() == 2008
                        || response.getCode() == 2011 || response.getCode() == 2012 || response.getCode() == 2015
                        || response.getCode() == 2031) {
                    // With no car data there is nothing to place on the map, so only the message
                    // is shown.
                    if (response.getResult() == null) {
                        uiEvents.toastEvent.setValue(response.getMessage());
                        return;
                    }
                    //先关闭键盘
                    uiEvents.hideKeyboardEvent.call();
                    CarEntity e = new CarEntity();
                    e.setLockSn(response.getResult().getLockSn());
                    e.setLng(response.getResult().getLng());
                    e.setDistance(response.getResult().getDistance());
                    e.setBicycleSn(response.getResult().getBicycleSn());
                    e.setBattery(response.getResult().getBattery());
                    e.setLat(response.getResult().getLat());
                    e.setMileage(response.getResult().getMileage());
                    // The server message travels with the car so the map screen can show it.
                    e.setMsg(response.getMessage());
                    // Sent before the map starts, so MapViewModel must already be registered for
                    // ringCarTag to receive it.
                    Messenger.getDefault().send(e, MapViewModel.ringCarTag);
                    startActivity(MapActivity.class);
                } else {
                    uiEvents.toastEvent.setValue(response.getMessage());
                }
            }
        });
    }
}
