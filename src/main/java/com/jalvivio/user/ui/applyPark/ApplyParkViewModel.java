/*
 * Backs a screen where the user submits a parking location for review, holding the chosen
 * coordinates, a reason, a url value and the visibility flag that goes with it. A LocationEvent
 * passed to requestPark stores the coordinates and asks the server for nearby sites, which reach
 * the view through events.parkEvent. addPark later sends those stored coordinates, together with
 * the stored phone and region values, the reason and the url. A positive reply reaches the view as
 * a MsgEntity on events.messageEvent, and an error reply is shown as a toast. Buttons in the
 * layout are bound to the BindingCommand fields, and chooseCommand leaves the actual choosing to
 * whatever observes chooseEvent.
 */
package com.jalvivio.user.ui.applyPark;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalvivio.user.entity.MsgEntity;
import com.jalvivio.user.entity.ParkEntity;
import com.jalvivio.user.event.LocationEvent;
import com.jalvivio.user.ui.map.MapActivity;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ApplyParkViewModel extends BaseViewModel<ApiRepository> {

    /**
     * addPark sends this as the "url" parameter, and resetCommand clears it to an empty string.
     */
    public String url = "";
    /**
     * Both coordinates start at 0 and only requestPark overwrites them, so calling addPark before
     * any LocationEvent arrives submits 0, 0.
     */
    public double latitude = 0;
    public double longitude = 0;
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableField<String> reason = new ObservableField<>("");
    /**
     * Starts as GONE, and resetCommand returns it to GONE at the same moment it clears url, so the
     * two stay in step.
     */
    public ObservableInt visibility = new ObservableInt(View.GONE);
    public BindingCommand resetCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            url = "";
            visibility.set(View.GONE);
        }
    });
    public ViewEvents events = new ViewEvents();
    public BindingCommand openMapCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MapActivity.class);
        }
    });
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public BindingCommand chooseCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only fires the single-shot event; the observing view does the work and decides what
            // to do with the result.
            events.chooseEvent.call();
        }
    });
    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            addPark();
        }
    });

    public ApplyParkViewModel(Application application, ApiRepository repository) {
        super(application, repository);
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
            }
        });
    }

    /**
     * Builds the submit request from current fields; phone and regionId come from SPUtils at
     * call time, so they may be null if never stored.
     */
    public void addPark() {
        // This endpoint takes the keys "lng" and "lat", while the nearby-site request in
        // requestPark uses "longitude" and "latitude"; keep each name matched to its own call.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("lng", longitude);
        requestParams.put("lat", latitude);
        requestParams.put("phone", SPUtils.getInstance().getString("mobile"));
        requestParams.put("reason", this.reason.get());
        requestParams.put("regionId", SPUtils.getInstance().getString("regionId"));
        requestParams.put("url", this.url);
        //提交数据
        model.addPark(requestParams)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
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
                        // Errors that are not ResponseThrowable only close the dialog and show
                        // nothing to the user.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the view receives a message entity with its back flag set to
                        // true. On a non-ok reply the server's message is shown instead, and no
                        // event fires.
                        if (response.isOk()) {
                            MsgEntity entity = new MsgEntity();
                            entity.setTitle("提交成功");
                            entity.setContent("感谢您的反馈，我们会尽快核实信息");
                            entity.setBack(true);
                            events.messageEvent.setValue(entity);
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void requestPark(LocationEvent event) {
        // The coordinates are stored before the network call, so addPark uses them even if the
        // nearby-site request fails.
        latitude = event.latitude;
        longitude = event.longitude;
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("longitude", event.longitude);
        requestParams.put("latitude", event.latitude);
        model.nearsite(requestParams)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<List<ParkEntity>>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ParkEntity>> response) {
                        Log.i("收到了", "停车点");
                        if (response.isOk()) {
                            // Delivers the returned list once to the observing view; a non-ok
                            // reply leaves parkEvent untouched.
                            events.parkEvent.setValue(response.getResult());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Single-shot events the view observes: close the screen, show the nearby park list, show a
     * result message, choose a photo.
     */
    public class ViewEvents {
        public SingleLiveEvent closeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<ParkEntity>> parkEvent = new SingleLiveEvent<>();
        public SingleLiveEvent chooseEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<MsgEntity> messageEvent = new SingleLiveEvent<>();
    }
}
