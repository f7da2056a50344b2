/*
 * Runs the in-ride screen of a rented vehicle: a poll of the current order every five seconds
 * fills observable fields for data binding and fires one-shot UiEvents, and the BindingCommands
 * start the matching server requests. Most request methods return early while orderInfo is null,
 * show a progress dialog when they subscribe and dismiss it on completion or error. The return
 * checks (checkParkingArea, checkZCParkingArea, checkZCCancel) either close the lock, settle
 * first, or raise a fee or error event, and they store their result in backCarInfo for a later fee
 * payment. When some calls answer 2031, the code falls back to the vehicle's Bluetooth lock
 * through TbitBle or XiaoanBleApiClient. It connects once, guarded by bleConnected, then sends the
 * lock command and reports the outcome and its timing back to the server.
 */
package com.jalvivio.user.ui.runCar;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.help.Tip;
import com.hjq.gson.factory.GsonFactory;
import com.milevio.user.R;
import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.entity.BackCarEntity;
import com.jalvivio.user.entity.BookEntity;
import com.jalvivio.user.entity.CarEntity;
import com.jalvivio.user.entity.CyclingEntity;
import com.jalvivio.user.entity.ParkEntity;
import com.jalvivio.user.entity.PayEntity;
import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.entity.XiaoAnBleEntity;
import com.jalvivio.user.entity.ZCPayDetailEntity;
import com.jalvivio.user.ui.billingRules.BillingRulesFragment;
import com.jalvivio.user.ui.changeBattery.ChangeBatteryFragment;
import com.jalvivio.user.ui.changeBindCar.ChangeBindCarFragment;
import com.jalvivio.user.ui.customerService.CustomerServiceFragment;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.reservationDetail.ReservationDetailFragment;
import com.jalvivio.user.ui.trace.TraceFragment;
import com.jalvivio.user.ui.traceZC.TraceZCFragment;
import com.jalvivio.user.ui.unlockZC.UnlockZCFragment;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import unnamed.ApiRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import com.xiaoantech.sdk.XiaoanBleApiClient;
import com.tbit.tbitblesdk.Bike.TbitBle;
import com.xiaoantech.sdk.ble.model.Response;
import com.xiaoantech.sdk.listeners.BleStateChangeListener;
import unnamed.Callback;
import com.xiaoantech.sdk.ble.model.CommandParams;
import unnamed.CommonUtils2;
import me.goldze.mvvmhabit.utils.SPUtils;
import com.tbit.tbitblesdk.Bike.model.BikeState;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.bus.Messenger;
import com.tbit.tbitblesdk.protocol.Packet;
import com.tbit.tbitblesdk.protocol.callback.PacketCallback;
import androidx.core.content.ContextCompat;
import com.xiaoantech.sdk.listeners.BleCallback;
import io.reactivex.observers.DisposableObserver;
import com.tbit.tbitblesdk.protocol.callback.ResultCallback;
import io.reactivex.Observer;
import me.goldze.mvvmhabit.utils.RxUtils;
import io.reactivex.schedulers.Schedulers;
import com.tbit.tbitblesdk.protocol.callback.StateCallback;
import unnamed.ThreadUtils;
import unnamed.TimeUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ValueCallback;
import io.reactivex.functions.Consumer;

public class RunCarViewModel extends BaseViewModel<ApiRepository> {
    public ObservableField<UserEntity.DataBean> userInfo = new ObservableField<>();
    /**
     * Map point of the last park query sent by requestPark. A later query is skipped while the map
     * centre stays within parkSearchRadius of it. While this is null no query has gone out yet, so
     * the first call always sends one.
     */
    public LatLng lastLatLng;
    /**
     * Master switch for requestOrderInfo. While it is false, every poll tick and every direct call
     * returns before any request is made, so the screen stops following the server.
     */
    public Boolean orderPollingEnabled = true;
    /**
     * Counts the automatic openHelmet calls made while a polled order is in state "-2" with
     * isQueryHelmetLock "1". It is capped at five and reset to zero when the poll gets code 5002.
     */
    public int openHelmetRetryCount = 0;
    /**
     * 0泰比特蓝牙锁；1小安蓝牙锁
     */
    public int bleControlMode = 0;
    /**
     * Distance in metres, compared with AMapUtils.calculateLineDistance in requestPark. A map move
     * shorter than this reuses the last park list: a move of 80 m sends nothing, while 120 m sends
     * a new query.
     */
    public float parkSearchRadius = 100F;
    /**
     * Lets state "-3" raise rideStatusEvent "1" only on the first poll that sees it. After that it
     * stays false for this view model unless something sets it back.
     */
    public Boolean firstOrderCheck = true;
    /**
     * Card offer from recommendBicycleCard. It becomes null again when the answer is empty or not
     * OK, so an offer from an earlier check is not carried into a later one.
     */
    public CyclingEntity.ItemsBean cyclingCard = null;
    /**
     * A successful poll with an empty result stores null here. Most action methods start by
     * testing for null and return, so they do nothing until an order is polled again.
     */
    public ObservableField<BookEntity> orderInfo = new ObservableField<>();//订单信息
    /**
     * Fee text for the illegal-stop dialogs. The return checks set it from
     * BackCarEntity.getMoveAmount() just before they fire illegalStopEvent or illegalStopZCEvent.
     */
    public ObservableField<String> moveAmountText = new ObservableField<>("0");
    public ObservableField<String> bicycleNoText = new ObservableField<>("");//车辆编号
    public ObservableField<String> rideTipText = new ObservableField<>("");//骑行提示文案
    public ObservableField<String> mileageText = new ObservableField<>("");//预计里程
    public ObservableField<String> useTimeText = new ObservableField<>("");//用车时长
    public ObservableField<String> amountText = new ObservableField<>("");
    /**
     * Also serves as state for bottomButtonCommand, which compares this text with the
     * continue-riding and restore-power labels to choose the action. Any other text, including the
     * initial empty string, leads to the maximum-park-time request.
     */
    public ObservableField<String> bottomButtonText = new ObservableField<>("");
    /**
     * Holds one of two labels. helmetCommand and zcHelmetCommand compare it with the open label to
     * choose between opening and closing, so the poll that sets it also decides what the next tap
     * does.
     */
    public ObservableField<String> helmetLockText = new ObservableField<>("打开头盔锁");//头盔锁开关按钮文字
    public ObservableField<String> helmetLockShortText = new ObservableField<>("开头盔锁");//头盔锁开关按钮文字
    public ObservableField<Integer> helmetLockVisibility = new ObservableField<>(View.VISIBLE);//头盔锁状态
    /**
     * Field initialisers run after the super constructor has stored the application, so
     * getApplication() already works here for drawables and colours.
     */
    public ObservableField<Drawable> helmetLineBackground = new ObservableField<>(getApplication().getDrawable(R.drawable.helmet_green_line_round50));//头盔锁背景
    public ObservableField<Drawable> helmetIcon = new ObservableField<>(getApplication().getDrawable(R.mipmap.helmet_on));//头盔锁图标
    public ObservableField<Drawable> helmetButtonBackground = new ObservableField<>(getApplication().getDrawable(R.drawable.shape_cornor_50_btn_fffce8));
    public ObservableField<Drawable> lockButtonBackground = new ObservableField<>(getApplication().getDrawable(R.drawable.shape_cornor_50_btn_fffce8));
    public ObservableInt reserveShiftVisibility = new ObservableInt(View.GONE);
    public ObservableInt reserveBatteryVisibility = new ObservableInt(View.GONE);
    /**
     * The poll switches the reserve container and the normal container as a pair. When either
     * reservation flag is 1 the reserve container shows and the normal one hides; otherwise both
     * flip back.
     */
    public ObservableInt reserveContainerVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> reserveText = new ObservableField<>("预约换电中...");
    public ObservableInt normalContainerVisibility = new ObservableInt(View.VISIBLE);

    //长租
    public ObservableField<String> countdownText = new ObservableField<>("倒计时");//倒计时
    /**
     * Long-rent only: the poll fills it with the formatted end time of the rental combo.
     */
    public ObservableField<String> expireTimeText = new ObservableField<>("到期时间");//到期时间
    /**
     * This label and the two colours below switch to the overdue label and red when the poll
     * reports rentComboOverdueStatus 2. Any other status restores the normal label, dark text and
     * orange.
     */
    public ObservableField<String> remainDurationLabel = new ObservableField<>("剩余租期:");//剩余租期
    public ObservableField<Integer> remainDurationColor = new ObservableField<>(ContextCompat.getColor(getApplication(), R.color.color333333));
    public ObservableField<Integer> expireDurationColor = new ObservableField<>(ContextCompat.getColor(getApplication(), R.color.colorFB9925));
    /**
     * Also serves as state for startLockCommand: the start label sends startRent, any other text
     * sends lockRent. The poll sets it from isRunStatus.
     */
    public ObservableField<String> lockActionText = new ObservableField<>("启动");
    public ObservableField<String> rideMileageText = new ObservableField<>("");//预计里程
    public ObservableField<String> mileageValue = new ObservableField<>("");//里程
    /**
     * Battery icon chosen by the poll in steps of twenty. It stays unset until the first
     * riding-state poll and is left unchanged for a negative battery value.
     */
    public ObservableField<Drawable> batteryIcon = new ObservableField<>();//电量icon
    public ObservableField<String> unlockTimeText = new ObservableField<>("");//开锁时间
    public ObservableField<String> faultTipText = new ObservableField<>("如有故障，请在60秒内还车");
    public ObservableInt helmetOnVisibility = new ObservableInt();//打开头盔显示
    public ObservableInt helmetOffVisibility = new ObservableInt();//关头盔显示
    public ObservableInt tempParkVisibility = new ObservableInt();//继续用车按钮显示
    /**
     * Copy of the last polled order number, kept apart from orderInfo. The 5002 and 6001 branches
     * can then still open the trace screen for the right order.
     */
    public String orderSn = "";
    /**
     * Copy of the last polled order type. The 5002 branch uses it to choose between the long-rent
     * trace (1) and the daily trace (anything else).
     */
    public int orderType = 0;
    public ObservableInt helmetWearVisibility = new ObservableInt();//未佩戴头盔警告
    public ObservableInt rentOrderVisibility = new ObservableInt();
    public ObservableInt ridingVisibility = new ObservableInt(View.GONE);
    public ObservableField<Drawable> helmetWarnIcon = new ObservableField<>();
    /**
     * Rebuilt by connectBle for control type 2 and null before the first such connect. Every
     * command path for type 2 checks it for null before using it.
     */
    public XiaoanBleApiClient bleDevice;//小安蓝牙锁设备
    /**
     * JSON payload of a failed checkBind (codes 2045, 2046, 2047 and 2050). It is stored before
     * the matching error event fires, so the view can read the details when it reacts.
     */
    public ObservableField<org.json.JSONObject> illegalParkInfo = new ObservableField<>();
    /**
     * For long rents the poll sets the cancel label when isAllowCancelOrder is 1 and the end label
     * otherwise. It stays empty for daily rents. cancelOrderCommand and requestHelmet both branch
     * on it.
     */
    public ObservableField<String> orderActionText = new ObservableField<>("");

    /**
     * True once a connect has been started, not only once a link is up. Callers set it before
     * connectBle so the next poll does not start a second connection. Failure paths and the
     * disconnect callbacks clear it so the next attempt reconnects.
     */
    public boolean bleConnected = false;

    /**
     * Makes tempPowerOnEvent fire only on the first poll that reports temporary power-on uses
     * left, and not again while this stays true.
     */
    public boolean tempPowerOnFlag = false;

    /**
     * Subscription created by intervalMethod. It is kept here rather than handed to the base class
     * through doOnSubscribe, so whoever starts the polling must dispose it to stop it.
     */
    public Disposable intervalDisposable;
    /**
     * Tick number of the last poll request. The constructor starts it at -2 so the first request
     * falls on tick 3.
     */
    public long lastIntervalTick;

    /**
     * Time left on a reservation in milliseconds. The poll computes it as yEndTime minus nowTime
     * when the order state is "0"; for example, 900000 means fifteen minutes.
     */
    public long remainingTime;

    /**
     * Messenger token: a message sent with it makes registerRxBus run the daily return check.
     */
    public static String HELMET_PHOTO_TAG = "PHOTO_HELMENT";

    /**
     * Static accessors for bleConnected, tempPowerOnFlag and bleDevice. The anonymous callbacks in
     * this class read and write that state through them with RunCarViewModel.this. Each setter
     * returns the value it stored.
     */
    public static boolean isBleConnected(RunCarViewModel runCarViewModel) {
        return runCarViewModel.bleConnected;
    }

    public static boolean setBleConnected(RunCarViewModel runCarViewModel, boolean b) {
        runCarViewModel.bleConnected = b;
        return b;
    }

    public static boolean isTempPowerOn(RunCarViewModel runCarViewModel) {
        return runCarViewModel.tempPowerOnFlag;
    }

    public static boolean setTempPowerOn(RunCarViewModel runCarViewModel, boolean b) {
        runCarViewModel.tempPowerOnFlag = b;
        return b;
    }

    public static XiaoanBleApiClient getBleDevice(RunCarViewModel runCarViewModel) {
        return runCarViewModel.bleDevice;
    }

    /**
     * Binds each command to its action and then creates uiEvents. The commands read uiEvents only
     * when invoked, after construction has finished, so creating it after them leaves them
     * working.
     */
    public RunCarViewModel(@NonNull Application application, ApiRepository model) {
        super(application, model);

        billingRulesCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                // Opens the billing rules screen in the container activity, without arguments.
                startContainerActivity(BillingRulesFragment.class.getCanonicalName());
            }
        });

        tipsCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                // Only raises the event; the view decides what to show for it.
                uiEvents.tenMinLockEvent.call();
            }
        });

        helmetCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                // helmetLockText starts with the open label, so before the first poll a tap opens
                // the helmet lock. After that, the label the poll last set decides the action.
                if (helmetLockText.get().equals("打开头盔锁")) {
                    openHelmet();
                } else {
                    closeHelmet();
                }
            }
        });

        // Same dispatch as helmetCommand, but through the long-rent endpoints, which also send
        // ignoreReserveBattery 0.
        zcHelmetCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                if (helmetLockText.get().equals("打开头盔锁")) {
                    openZCHelmet();
                } else {
                    closeZCHelmet();
                }
            }
        });

        bottomButtonCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                // Objects.equals accepts a null text. Any text other than these two labels, for
                // example the temporary-park label the poll sets, goes to requestSystemParam.
                if (Objects.equals(bottomButtonText.get(), "继续用车")) {
                    goOnToUse();
                } else if (Objects.equals(bottomButtonText.get(), "恢复供电")) {
                    openTenMinLock();
                } else {
                    requestSystemParam();
                }
            }
        });

        delayCheckCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                // Shows a dialog, waits delaySeconds, then runs checkParkingArea, which shows its
                // own dialog. delaySeconds is 0 until a return check finds a fee and sets it to 3,
                // so the first tap checks at once and later taps wait three seconds.
                showDialog();
                // Observable.timer emits on RxJava's computation scheduler, so onComplete, and
                // with it the start of the check, runs there. Errors are only logged.
                Observable.
                        timer(delaySeconds, TimeUnit.SECONDS).
                        subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                Log.i("延时", "onSubscribe" + aLong);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("延时", "onError" + e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                checkParkingArea();
                            }
                        });
            }
        });

        cancelOrderCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                // With the end label the view is asked to confirm through cancelOrderEvent. With
                // the cancel label, or any other text including the empty daily-rent value, the
                // cancel-return check runs directly.
                if (orderActionText.get().equals("结束订单")) {
                    uiEvents.cancelOrderEvent.call();
                } else {
                    checkZCCancel();
                }
            }
        });

        reserveCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                // requireNonNull throws a NullPointerException while no order has been polled,
                // instead of returning. A pending shift reservation (isReserveShift 1) goes
                // through the bind check with battery checking on; otherwise the pre-swap check
                // runs.
                if (Objects.requireNonNull(orderInfo.get()).getIsReserveShift() == 1) {
                    checkBind("1");
                } else {
                    checkBefore();
                }
            }
        });

        beepCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                requestCarBeep();
            }
        });

        unlockZCCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                // Passes order fields plus two values cached in SPUtils to the unlock screen,
                // under the key "entity" for the bicycle number. It reads orderInfo without a null
                // test, so it needs a polled order.
                Bundle bundle = new Bundle();
                bundle.putString("entity", orderInfo.get().getBicycleSn());
                bundle.putString("range", orderInfo.get().getMileage());
                bundle.putInt("battery", orderInfo.get().getBattery());
                bundle.putString("bicycleImg", SPUtils.getInstance().getString("bicycleImg"));
                bundle.putString("RentConfig", SPUtils.getInstance().getString("RentConfig"));
                bundle.putString("OrderSn", orderInfo.get().getOrderSn());
                startContainerActivity(UnlockZCFragment.class.getCanonicalName(), bundle);
            }
        });

        helmetWarnCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                uiEvents.helmetWarnEvent.call();
            }
        });

        checkBeforeCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                checkBefore();
            }
        });

        checkBindCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                checkBind("1");
            }
        });

        customerServiceCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                startContainerActivity(CustomerServiceFragment.class.getCanonicalName());
            }
        });

        startLockCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                // The start label sends startRent. The lock label, or any other text, sends
                // lockRent; the next poll then sets the label from isRunStatus.
                if (lockActionText.get().equals("启动")) {
                    startRent();
                } else {
                    lockRent();
                }
            }
        });

        uiEvents = new UiEvents();

        // Closes the screen through the base class; no request is made.
        finishCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                finish();
            }
        });

        // With -2, ticks 0, 1 and 2 give gaps of 2, 3 and 4, all below 5, so intervalMethod first
        // requests on tick 3, about four seconds after it subscribes.
        lastIntervalTick = -2;
    }

    /**
     * Hides both rental containers and the helmet warning before the first poll. The second
     * assignment to rideTipText overwrites the first, so the helmet reminder shows until a poll
     * brings a tip from the server.
     */
    public void initView() {
        rideTipText.set("如有故障，请在60秒内还车");
        rentOrderVisibility.set(View.GONE);
        ridingVisibility.set(View.GONE);
        helmetWearVisibility.set(View.GONE);
        rideTipText.set(" 请佩戴头盔，车辆方可通电");
    }

    public void intervalMethod() {
        // Ticks once a second. Because of observeOn, accept runs on the main thread, where the
        // observable fields and events are set.
        intervalDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Limits requests to one every five ticks. With lastIntervalTick at 3,
                        // ticks 4 to 7 give gaps of 1 to 4 and return, and tick 8 gives 5 and
                        // requests.
                        if ((aLong - lastIntervalTick) < 5) {
                            return;
                        }
                        lastIntervalTick = aLong;
                        // A finished order (state "-4") stops further requests, because the poll
                        // that saw it has already closed the screen and opened the trace.
                        if (orderInfo.get() != null && orderInfo.get().getOrderState().equals("-4")) {
                            return;
                        }
                        // requestOrderInfo applies its own login and polling-switch guards, so
                        // ticks can still pass here while nothing is sent.
                        requestOrderInfo();
                    }
                });
    }

    //查询订单
    public void requestOrderInfo() {
        // Not logged in: no request is made and nothing on screen changes.
        if (!model.isLogin()) {
            return;
        }
        if (!orderPollingEnabled) {
            return;
        }
        // The order query is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        model.rideBicycleinfo(map)
                .compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).subscribe(new DisposableObserver<BaseResponse<BookEntity>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<BookEntity> response) {
                // Only OK responses change state. onError is empty, so a failed poll keeps the old
                // values until the next tick tries again.
                if (response.isOk()) {
                    // Stored before the null test, so an OK response without an order clears
                    // orderInfo and makes the action methods return early.
                    orderInfo.set(response.getResult());
                    if (response.getResult() == null) {
                        return;
                    }

                    //提示相关
                    if (Objects.requireNonNull(orderInfo.get()).getFreeMileage() == null || Objects.equals(orderInfo.get().getFreeMileage(), "") || orderInfo.get().getFreeMileage().equals("0")) {
                        // With free mileage null, empty or "0" only the free time is shown; free
                        // time 5 gives "within 5 minutes". Otherwise both appear: mileage 500 and
                        // time 5 give "within 500 metres and 5 minutes".
                        faultTipText.set("如有故障，请在" + Objects.requireNonNull(orderInfo.get()).getFreeTime() + "分钟内还车");
                    } else {
                        faultTipText.set("如有故障，请在骑车距离" + orderInfo.get().getFreeMileage() + "米内并在" + Objects.requireNonNull(orderInfo.get()).getFreeTime() + "分钟内还车");
                    }

                    if (response.getResult() == null) {
                        return;
                    }

                    // Cached outside orderInfo for the 5002 branch, whose response carries no
                    // order.
                    orderSn = response.getResult().getOrderSn();
                    orderType = response.getResult().getOrderType();

                    // Fires on every OK poll that carries an order, before the fields below are
                    // rewritten.
                    uiEvents.orderInfoEvent.call();

                    //日租和长租不同界面
                    if (response.getResult().getOrderType() == 0) {// 日租
                        rentOrderVisibility.set(View.VISIBLE);
                    } else {//长租
                        if (response.getResult().getIsAllowCancelOrder() == 1) {
                            orderActionText.set("取消订单");
                        } else {
                            orderActionText.set("结束订单");
                        }
                        ridingVisibility.set(View.VISIBLE);
                    }

                    if (response.getResult().getRiddingTipDTO() != null) {
                        // The server tip replaces the helmet reminder from initView and is shown
                        // with two leading spaces.
                        rideTipText.set("  " + response.getResult().getRiddingTipDTO().getMsg());
                    }

                    //初始化蓝牙锁版本
                    if (orderInfo.get().getControlType() == 1) {//蓝牙锁
                        // Maps controlType onto bleControlMode (1 gives 0, 2 gives 1), which
                        // getBleCarInfo and openBleHelmet read. Other control types keep the
                        // previous mode. connectBle takes controlType itself, so the two
                        // numberings differ by one.
                        bleControlMode = 0;
                    } else if (orderInfo.get().getControlType() == 2) {//小安锁
                        bleControlMode = 1;
                    }

                    //连接锁
                    if (!isBleConnected(RunCarViewModel.this)) {
                        // Setting the flag first keeps the next poll, five seconds later, from
                        // starting a second connection while this one is pending. connectBle
                        // clears it on failure.
                        setBleConnected(RunCarViewModel.this, true);
                        connectBle(orderInfo.get().getControlType(), orderInfo.get().getLockSn(), orderInfo.get().getBelKey());
                    }

                    //订单状态
                    if (response.getResult().getOrderState().equals("1") || response.getResult().getOrderState().equals("4") || response.getResult().getOrderState().equals("-3") || response.getResult().getOrderState().equals("5") || response.getResult().getOrderState().equals("6")) {
                        //骑行
                        if (response.getResult().getHelmetWearStatus().equals("0")) {
                            // States "1", "4", "-3", "5" and "6" share this riding layout.
                            // helmetWearStatus "0" shows the no-helmet warning.
                            helmetWearVisibility.set(View.VISIBLE);
                        } else {
                            helmetWearVisibility.set(View.GONE);
                        }

                        // isHelmetLock "1" shows the close control and the helmet-lock row.
                        // Otherwise the open control shows and the row becomes INVISIBLE, which
                        // keeps its space in the layout.
                        if (response.getResult().getIsHelmetLock().equals("1")) {
                            helmetOnVisibility.set(View.GONE);
                            helmetOffVisibility.set(View.VISIBLE);
                            helmetLockVisibility.set(View.VISIBLE);
                        } else {
                            helmetOnVisibility.set(View.VISIBLE);
                            helmetOffVisibility.set(View.GONE);
                            helmetLockVisibility.set(View.INVISIBLE);
                        }

                        // A "1" asks for a helmet status query on this poll. It is asked again on
                        // every poll while the flag stays "1".
                        String isQueryHelmetLock = response.getResult().getIsQueryHelmetLock();
                        if (isQueryHelmetLock != null && isQueryHelmetLock.equals("1")) {
                            queryHelmetStatus();
                        }

                        // The bicycle number is passed through CommonUtils2.strCipher before it is
                        // displayed.
                        bicycleNoText.set("车辆编号：" + CommonUtils2.strCipher(response.getResult().getBicycleSn()));
                        mileageText.set("可骑行" + response.getResult().getMileage() + "公里");
                        useTimeText.set(response.getResult().getUseTime() + "");
                        if (response.getResult().getOrderType() == 0) {
                            // setScale(2, HALF_UP) rounds the BigDecimal fee to two decimals:
                            // 3.455 shows as "3.46" and 3.454 as "3.45".
                            amountText.set(response.getResult().getAmount().setScale(2, RoundingMode.HALF_UP) + "");
                        } else {
                            // Long-rent branch: end time, countdown, overdue state and the
                            // start/lock button are set only here.
                            expireTimeText.set("到期时间:" + TimeUtils.convertToTime(response.getResult().getRentComboEndTime()));
                            // Uses server end time minus server now, not the device clock. For
                            // example, 90061000 ms gives 90061 s, second 1 and minutes 1501. Since
                            // 1501 is at least 1440, hour is (1501 % 1440) / 60 = 1, the day count
                            // is 1 and the minutes are 1501 % 60 = 1, giving one day, one hour,
                            // one minute and one second. A negative gap falls into the first
                            // branch with negative parts.
                            long second = ((response.getResult().getRentComboEndTime() - response.getResult().getNowTime()) / 1000) % 60;
                            long minutes = (response.getResult().getRentComboEndTime() - response.getResult().getNowTime()) / 1000 / 60;
                            String time;
                            if (minutes < 60) {
                                time = minutes + "分" + second + "秒";
                            } else if (minutes < 60 * 24) {
                                time = minutes / 60 + "小时" + minutes % 60 + "分" + second + "秒";
                            } else {
                                long hour = (minutes % (60 * 24)) / 60;
                                // When the hour part is 0 the hour unit is left out: 1445 minutes
                                // shows as one day and five minutes.
                                if (hour > 0) {
                                    time = minutes / (60 * 24) + "天" + hour + "小时" + minutes % 60 + "分" + second + "秒";
                                } else {
                                    time = minutes / (60 * 24) + "天" + minutes % 60 + "分" + second + "秒";
                                }
                            }
                            countdownText.set(time);

                            // Statuses 1 and 2 both send the order through overdueEvent. Status 1
                            // keeps the normal label and colours, status 2 switches to the overdue
                            // display, and any other status resets to normal without an event.
                            if (response.getResult().getRentComboOverdueStatus() == 1) {
                                uiEvents.overdueEvent.setValue(response.getResult());
                                remainDurationLabel.set("剩余租期:");
                                remainDurationColor.set(ContextCompat.getColor(getApplication(), R.color.color333333));
                                expireDurationColor.set(ContextCompat.getColor(getApplication(), R.color.colorFB9925));
                            } else if (response.getResult().getRentComboOverdueStatus() == 2) {
                                uiEvents.overdueEvent.setValue(response.getResult());
                                // rentComboOverdueRemainTime is in seconds. For example, 3725
                                // gives minutes1 = 62, shown as one hour, two minutes and five
                                // seconds followed by the auto-lock suffix.
                                int second1 = response.getResult().getRentComboOverdueRemainTime();
                                int minutes1 = second1 / 60;
                                String time1;
                                if (minutes1 < 60) {
                                    time1 = minutes1 + "分" + second1 % 60 + "秒";
                                } else if (minutes1 < 60 * 24) {
                                    time1 = minutes1 / 60 + "小时" + minutes1 % 60 + "分" + second1 % 60 + "秒";
                                } else {
                                    long hour = (minutes1 % (60 * 24)) / 60;
                                    if (hour > 0) {
                                        time1 = minutes1 / (60 * 24) + "天" + hour + "小时" + minutes1 % 60 + "分" + second1 % 60 + "秒";
                                    } else {
                                        time1 = minutes1 / (60 * 24) + "天" + minutes1 % 60 + "分" + second1 % 60 + "秒";
                                    }
                                }
                                countdownText.set(time1 + "后自动锁车");
                                remainDurationLabel.set("已逾期!");
                                remainDurationColor.set(ContextCompat.getColor(getApplication(), R.color.color_EB474C));
                                expireDurationColor.set(ContextCompat.getColor(getApplication(), R.color.color_EB474C));
                            } else {
                                remainDurationLabel.set("剩余租期:");
                                remainDurationColor.set(ContextCompat.getColor(getApplication(), R.color.color333333));
                                expireDurationColor.set(ContextCompat.getColor(getApplication(), R.color.colorFB9925));
                            }

                            // isRunStatus 0 offers start with the light button. Any other value
                            // offers lock with the yellow button, and startLockCommand reads that
                            // label.
                            if (response.getResult().getIsRunStatus() == 0) {
                                lockActionText.set("启动");
                                lockButtonBackground.set(getApplication().getDrawable(R.drawable.shape_cornor_50_btn_fffce8));
                            } else {
                                lockActionText.set("锁车");
                                lockButtonBackground.set(getApplication().getDrawable(R.drawable.shape_yellow_50));
                            }
                        }

                        // helmetStatus "1" or "2" gives the open label. Anything else gives the
                        // close label. helmetLockTextEvent carries the same label to observers.
                        if (response.getResult().getHelmetStatus().equals("1") || response.getResult().getHelmetStatus().equals("2")) {
                            helmetLockText.set("打开头盔锁");
                            helmetLockShortText.set("开头盔锁");
                            helmetButtonBackground.set(getApplication().getDrawable(R.drawable.shape_cornor_50_btn_fffce8));
                            helmetIcon.set(getApplication().getDrawable(R.mipmap.helmet_on));
                            helmetLineBackground.set(getApplication().getDrawable(R.drawable.helmet_green_line_round50));
                            uiEvents.helmetLockTextEvent.setValue("打开头盔锁");
                        } else {
                            helmetLockText.set("关闭头盔锁");
                            helmetLockShortText.set("关头盔锁");
                            helmetButtonBackground.set(getApplication().getDrawable(R.drawable.shape_btn_yellow50));
                            helmetIcon.set(getApplication().getDrawable(R.mipmap.helmet_off));
                            helmetLineBackground.set(getApplication().getDrawable(R.drawable.helmet_red_line_round50));
                            uiEvents.helmetLockTextEvent.setValue("关闭头盔锁");
                        }

                        // Temporary power-on uses left take priority over the park and continue
                        // labels. The event fires only on the first such poll because of
                        // tempPowerOnFlag.
                        if (response.getResult().getTempPowerOnLeftNum() > 0) {
                            bottomButtonText.set("恢复供电");
                            if (!isTempPowerOn(RunCarViewModel.this)) {
                                setTempPowerOn(RunCarViewModel.this, true);
                                uiEvents.tempPowerOnEvent.call();
                            }
                        } else {
                            // State "4" offers continue-riding and shows the temporary-park
                            // button. States other than "5" offer temporary parking. In state "5"
                            // the bottom button keeps its previous text.
                            if (response.getResult().getOrderState().equals("4")) {
                                bottomButtonText.set("继续用车");
                                tempParkVisibility.set(View.VISIBLE);
                            } else if (!response.getResult().getOrderState().equals("5")) {
                                bottomButtonText.set("临时停车");
                                tempParkVisibility.set(View.GONE);
                            }
                        }

                        // "-3" raises "1" only once, through firstOrderCheck. States "1" and "4"
                        // raise "0" on every poll. States "5" and "6", and later "-3" polls, raise
                        // nothing.
                        if (response.getResult().getOrderState().equals("-3") && firstOrderCheck) {
                            firstOrderCheck = false;
                            uiEvents.rideStatusEvent.setValue("1");
                        } else if (response.getResult().getOrderState().equals("1") || response.getResult().getOrderState().equals("4")) {
                            uiEvents.rideStatusEvent.setValue("0");
                        }

                        // Same mileage as mileageText, formatted for the long-rent layout;
                        // mileageValue holds only the number.
                        rideMileageText.set("可骑行" + response.getResult().getMileage() + "公里");
                        mileageValue.set(response.getResult().getMileage() + "");
                        unlockTimeText.set("开锁时间:" + TimeUtils.convertToTimeNoYear(response.getResult().getStartTime()));
                        // Steps: above 80 uses the full icon, 75 uses the 80 icon, 15 uses the 20
                        // icon. A negative value matches no branch and leaves the icon unchanged.
                        if (response.getResult().getBattery() > 80) {
                            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery100));
                        } else if (response.getResult().getBattery() > 60) {
                            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery80));
                        } else if (response.getResult().getBattery() > 40) {
                            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery60));
                        } else if (response.getResult().getBattery() > 20) {
                            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery40));
                        } else if (response.getResult().getBattery() >= 0) {
                            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery20));
                        }

                        // When both reservation flags are 1, the battery reservation wins its text
                        // and visibility.
                        if (response.getResult().getIsReserveBattery() == 1 || response.getResult().getIsReserveShift() == 1) {
                            //预约换电/预约挪车
                            if (response.getResult().getIsReserveBattery() == 1) {
                                reserveText.set("预约换电中...");
                                reserveBatteryVisibility.set(View.VISIBLE);
                            } else {
                                reserveText.set("预约挪车中...");
                                reserveShiftVisibility.set(View.VISIBLE);
                            }
                            normalContainerVisibility.set(View.GONE);
                            reserveContainerVisibility.set(View.VISIBLE);
                        } else {
                            // 普通骑行
                            normalContainerVisibility.set(View.VISIBLE);
                            reserveContainerVisibility.set(View.GONE);
                            reserveBatteryVisibility.set(View.GONE);
                            reserveShiftVisibility.set(View.GONE);
                        }
                    } else if (response.getResult().getOrderState().equals("-4")) {
                        //骑行结束
                        finish();
                        // State "-4": the screen closes and the trace opens with jumpType "1".
                        // Type 1 opens the long-rent trace; any other type opens the daily trace.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderSn", response.getResult().getOrderSn());
                        bundle.putString("jumpType", "1");
                        if (response.getResult().getOrderType() == 1) {
                            startContainerActivity(TraceZCFragment.class.getCanonicalName(), bundle);
                        } else {
                            startContainerActivity(TraceFragment.class.getCanonicalName(), bundle);
                        }
                    } else if (response.getResult().getOrderState().equals("0")) {
                        //预约状态 计算出倒计时 毫秒
                        remainingTime = response.getResult().getyEndTime() - response.getResult().getNowTime();
                    } else if (response.getResult().getOrderState().equals("-6")) {
                        // State "-6": connect first if no connect has been started, otherwise send
                        // the lock command. Connecting does not lock by itself; a later poll that
                        // still sees "-6" finds the flag set and calls closeSwitch.
                        if (!isBleConnected(RunCarViewModel.this)) {
                            setBleConnected(RunCarViewModel.this, true);
                            connectBle(orderInfo.get().getControlType(), orderInfo.get().getLockSn(), orderInfo.get().getBelKey());
                        } else {
                            closeSwitch(orderInfo.get().getControlType());
                        }
                    } else if (response.getResult().getOrderState().equals("-2")) {
                        // State "-2" with the helmet query flag "1": openHelmet is retried on each
                        // poll until the counter reaches 5, so at most five calls. Otherwise the
                        // same connect-then-command pattern as "-6" is used, with unlock instead
                        // of lock.
                        String isQueryHelmetLock = response.getResult().getIsQueryHelmetLock();
                        if (isQueryHelmetLock != null && isQueryHelmetLock.equals("1")) {
                            if (openHelmetRetryCount < 5) {
                                openHelmetRetryCount++;
                                openHelmet();
                            }
                        } else {
                            if (!isBleConnected(RunCarViewModel.this)) {
                                setBleConnected(RunCarViewModel.this, true);
                                Log.i("蓝牙", "尝试链接");
                                connectBle(orderInfo.get().getControlType(), orderInfo.get().getLockSn(), orderInfo.get().getBelKey());
                            } else {
                                Log.i("蓝牙", "尝试开锁");
                                openSwitch(orderInfo.get().getControlType());
                            }
                        }
                    }

                    // Each OK poll with an order pushes a button state: "1" for "-2", "2" for
                    // "-6", and "0" for every other state. closeLock and the long-rent close paths
                    // also push "2" before their own request.
                    if (response.getResult().getOrderState().equals("-2")) {
                        //待开锁
                        uiEvents.buttonStateEvent.setValue("1");
                    } else if (response.getResult().getOrderState().equals("-6")) {
                        uiEvents.buttonStateEvent.setValue("2");
                    } else {
                        uiEvents.buttonStateEvent.setValue("0");
                    }
                } else if (response.getCode() == 5002) {
                    // Code 5002 carries no order, so the trace is opened with the orderSn and
                    // orderType cached by the last successful poll. The helmet retry counter is
                    // reset.
                    openHelmetRetryCount = 0;
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", orderSn);
                    bundle.putString("jumpType", "1");
                    if (orderType == 1) {
                        startContainerActivity(TraceZCFragment.class.getCanonicalName(), bundle);
                    } else {
                        startContainerActivity(TraceFragment.class.getCanonicalName(), bundle);
                    }
                } else if (response.getCode() == 5011) {
                    // 5011 only shows its message. Other failed codes are ignored on this path.
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //请求车辆响铃
    public void requestCarBeep() {
        // Shows the server message whatever the result. Errors close nothing and show nothing.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        model.rideBeepLock(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showLong(response.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //临时停车
    public void temporaryParking() {
        // On success nothing is shown; the next poll reflects the new state. 2031 falls back to
        // the Bluetooth temporary-park switch with reason 7, or connects first. 2045 raises
        // tempParkErrorEvent.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        model.rideTemporaryParking(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("临时停车...");
            }
        }).subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                if (!response.isOk()) {
                    if (response.getCode() == 2031) {
                        if (!isBleConnected(RunCarViewModel.this)) {
                            setBleConnected(RunCarViewModel.this, true);
                            connectBle(orderInfo.get().getControlType(), orderInfo.get().getLockSn(), orderInfo.get().getBelKey());
                        } else {
                            closeBleSwitch(orderInfo.get().getControlType(), 7);
                        }
                    } else if (response.getCode() == 2045) {
                        uiEvents.tempParkErrorEvent.call();
                    } else {
                        ToastUtils.showLong(response.getMessage());
                    }
                }
            }
        });
    }

    //锁车
    public void lockRent() {
        // Both outcomes show a message. 2031 is replaced by a generic network message and has no
        // Bluetooth fallback. The start/lock label changes only with the next poll.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("ignoreReserveBattery", 0);
        map.put("orderSn", orderInfo.get().getOrderSn());
        model.lockRent(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("继续用车...");
            }
        }).subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.isOk()) {
                    ToastUtils.showLong(response.getMessage());
                } else {
                    if (response.getCode() == 2031) {
                        ToastUtils.showLong("网络较差,请稍后重试或联系客服");
                    } else {
                        ToastUtils.showLong(response.getMessage());
                    }
                }
            }
        });
    }

    //启动
    public void startRent() {
        // Same shape as lockRent through the start endpoint. The dialog text is the same shared
        // continue-riding text.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("ignoreReserveBattery", 0);
        map.put("orderSn", orderInfo.get().getOrderSn());
        model.startRent(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("继续用车...");
            }
        }).subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.isOk()) {
                    ToastUtils.showLong(response.getMessage());
                } else {
                    if (response.getCode() == 2031) {
                        ToastUtils.showLong("网络较差,请稍后重试或联系客服");
                    } else {
                        ToastUtils.showLong(response.getMessage());
                    }
                }
            }
        });
    }

    //扣除头盔费用
    public void requestHelmet(String comboSn) {
        // The map is built before the null test, but nothing is sent without an order. comboSn is
        // added only when it is not null.
        HashMap<String, Object> map = new HashMap<>();
        if (orderInfo.get() == null) {
            ToastUtils.showLong("请退出APP重试");
            return;
        }
        map.put("orderSn", orderInfo.get().getOrderSn());
        if (comboSn != null) {
            map.put("comboSn", comboSn);
        }

        model.deductionHelmetAmount(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("正在请求...");
            }
        }).subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Only errors of type ResponseThrowable show their message; any other error just
                // closes the dialog.
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.isOk()) {
                    // After the fee is deducted, the return check that matches the rental runs
                    // again. The end label gives the long-rent park check, the cancel label gives
                    // the cancel check, and the empty daily value gives checkParkingArea. The
                    // success toast shows right after the check starts, before its result.
                    if (orderActionText.get().equals("结束订单")) {
                        checkZCParkingArea();
                    } else if (orderActionText.get().equals("取消订单")) {
                        checkZCCancel();
                    } else {
                        checkParkingArea();
                    }
                    ToastUtils.showLong("扣除成功");
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //长租扣除头盔费用
    public void requestHelmetZC(String comboSn) {
        // Unlike requestHelmet, comboSn is put even when it is null, and success only shows a
        // toast without starting a return check.
        HashMap<String, Object> map = new HashMap<>();
        if (orderInfo.get() == null) {
            ToastUtils.showLong("请退出APP重试");
            return;
        }
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("comboSn", comboSn);

        model.deductionHelmetAmount(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("正在请求...");
            }
        }).subscribe(new DisposableObserver<BaseResponse>() {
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
                if (response.isOk()) {
                    ToastUtils.showLong("扣除成功");
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //长租查询是否到车位
    public void checkZCParkingArea() {
        // Long-rent return check. Depending on the result it closes the lock, settles first,
        // raises a fee dialog or raises an error event. The result is kept in backCarInfo.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("ignoreReserveBattery", 0);
        model.rentZCCheckParkingArea(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("检查位置中");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BackCarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BackCarEntity> response) {
                if (response.isOk()) {
                    // Kept for payRentMoveAmount, which sends its comboSn and moveAmount.
                    backCarInfo = response.getResult();
                    // Returning directly needs needMove 0 and isHelmetUnGive "0". A null
                    // isHelmetUnGive throws here.
                    if (response.getResult().getNeedMove() == 0 && response.getResult().getIsHelmetUnGive().equals("0")) {
                        //先关锁后结算
                        if (response.getResult().getIsPayBeforeCloseLock() == 0) {
                            // needMove is sent as text: 0 becomes "0".
                            closeZCLock(response.getResult().getNeedMove() + "");
                        } else {
                            // With a free duration (1) the order is settled and locked in one call
                            // through payCloseLock.
                            if (response.getResult().getIsFreeDuration() == 1) {
                                payCloseLock(response.getResult().getNeedMove() + "");
                            } else {
                                // Otherwise a dialog shows for two seconds, then
                                // delayedDialogEvent fires. new Handler() binds to the Looper of
                                // the calling thread, so the delayed task runs on that same
                                // thread.
                                showDialog();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 在这里延时执行的代码
                                        dismissDialog();
                                        uiEvents.delayedDialogEvent.call();
                                    }
                                }, 2000); // 2000毫秒的延时
                            }
                        }
                    } else {
                        // A move fee already paid ("1") with the helmet returned still allows
                        // closing, and the real needMove, for example "1", is passed on.
                        if (Objects.equals(response.getResult().getIsPaidMoveAmount(), "1") && response.getResult().getIsHelmetUnGive().equals("0")) {
                            closeZCLock(response.getResult().getNeedMove() + "");
                        } else {
                            // Sets delaySeconds to 3 so the next delayCheckCommand waits three
                            // seconds. The fee text and the illegal-stop flag then go to the view.
                            delaySeconds = 3;
                            moveAmountText.set(response.getResult().getMoveAmount() + "");
                            uiEvents.illegalStopZCEvent.setValue(response.getResult().getIsIllegalStop());
                        }
                    }
                } else {
                    // Error codes: 2023 and 2026 have their own events, 2031 only shows a toast,
                    // 2037 has a long-rent event, and anything else goes through toastEvent.
                    if (response.getCode() == 2023) {//检测未关电池舱
                        uiEvents.error2023Event.setValue(response.getMessage());
                    } else if (response.getCode() == 2026) {//检测未插充电枪
                        uiEvents.error2026Event.setValue(response.getMessage());
                    } else if (response.getCode() == 2031) {
                        ToastUtils.showShort("网络较差,请稍后重试或联系客服");
                    } else if (response.getCode() == 2037) {
                        // This path stores the result from a failed response, so backCarInfo can
                        // hold the 2037 details for a later payment.
                        backCarInfo = response.getResult();
                        uiEvents.error2037ZCEvent.setValue(response.getMessage());
                    } else {
                        uiEvents.toastEvent.setValue(response.getMessage());
                    }
                }
            }
        });
    }

    //长租关闭头盔锁
    public void closeZCHelmet() {
        // Shows the server message whatever the result. The helmet label itself changes only with
        // the next poll.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("ignoreReserveBattery", 0);
        model.closeZCHelmet(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("关闭头盔锁...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BookEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BookEntity> response) {
                if (response.isOk()) {

                } else {
                    response.getCode();
                }
                ToastUtils.showLong(response.getMessage());
            }
        });
    }

    //长租打开头盔锁
    public void openZCHelmet() {
        // 6009 means a helmet deposit deduction is needed. The amount from the result goes to the
        // view through helmetAmountEvent, and other failures show their message.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("ignoreReserveBattery", 0);
        model.openZCHelmet(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("打开头盔锁...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BookEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BookEntity> response) {
                if (response.isOk()) {
                    ToastUtils.showLong("请戴好头盔，安全骑行！");
                } else if (response.getCode() == 6009) {//押金扣减
                    uiEvents.helmetAmountEvent.setValue(response.getResult().getHelmetAmountValue());
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //关闭头盔锁
    public void closeHelmet() {
        // Daily counterpart of closeZCHelmet, without ignoreReserveBattery. It shows the server
        // message in every case.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        model.closeHelmet(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("关闭头盔锁...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BookEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BookEntity> response) {
                if (response.isOk()) {

                } else {
                    response.getCode();
                }
                ToastUtils.showLong(response.getMessage());
            }
        });
    }

    //打开头盔锁
    public void openHelmet() {
        // Daily counterpart of openZCHelmet. The poll also calls it for state "-2", counted by
        // openHelmetRetryCount.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        model.openHelmet(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("打开头盔锁...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BookEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BookEntity> response) {
                if (response.isOk()) {
                    ToastUtils.showLong("请戴好头盔，安全骑行！");
                } else if (response.getCode() == 6009) {//押金扣减
                    uiEvents.helmetAmountEvent.setValue(response.getResult().getHelmetAmountValue());
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //蓝牙开锁后请求后台
    public void bleOpenLock(String operationType, Long responseTime, Long sendTime) {
        // Reports a Bluetooth unlock to the server with operationType 1. result is "1" for success
        // and "0" for failure. Both times are epoch milliseconds from System.currentTimeMillis in
        // the caller. Success is silent.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("result", operationType);
        map.put("operationType", 1);
        map.put("responseTime", responseTime);
        map.put("sendTime", sendTime);
        map.put("orderSn", orderInfo.get().getOrderSn());
        model.rideBleBook(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("蓝牙开锁结果...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BackCarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BackCarEntity> response) {
                if (response.isOk()) {

                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //蓝牙关锁后请求后台
    public void bleCloseLock(String operationType, Long responseTime, Long sendTime) {
        // Same report for a Bluetooth lock, with operationType 2 and its own endpoint.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("result", operationType);
        map.put("operationType", 2);
        map.put("responseTime", responseTime);
        map.put("sendTime", sendTime);
        map.put("orderSn", orderInfo.get().getOrderSn());
        model.rideBleCloseLock(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("蓝牙关锁结果...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BackCarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BackCarEntity> response) {
                if (response.isOk()) {

                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //蓝牙取消临停后请求后台
    public void bleOpenTempLock(String operationType, Long responseTime, Long sendTime) {
        // Report for ending a Bluetooth temporary park, with operationType 7 and operatorType 1,
        // sent to the continue-riding endpoint.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("result", operationType);
        map.put("operationType", 7);
        map.put("responseTime", responseTime);
        map.put("sendTime", sendTime);
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("operatorType", 1);
        model.bleGoOnToUse(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("蓝牙临停结果...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BackCarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BackCarEntity> response) {
                if (response.isOk()) {

                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //蓝牙临停后请求后台
    public void bleCloseTempLock(String operationType, Long responseTime, Long sendTime, String tempParkType) {
        // Report for a Bluetooth temporary park, with operationType 6. tempParkType comes from
        // closeBleSwitch: "1" after a reason-26 success and "0" in every other case.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("result", operationType);
        map.put("operationType", 6);
        map.put("responseTime", responseTime);
        map.put("sendTime", sendTime);
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("operatorType", 1);
        map.put("tempParkType", tempParkType);//1-临停 , 0-关闭临停
        model.bleTemporaryParking(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("蓝牙临停结果...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BackCarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BackCarEntity> response) {
                // Code 0 is silent; any other code shows the server message.
                if (response.getCode() == 0) {

                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //查询是否在停车点，可否还车
    public void checkParkingArea() {
        // Daily return check, sent with the bicycle number only. The same decision tree as the
        // long-rent check closes through closeLock.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        model.rideCheckParkingArea(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("检查位置中");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BackCarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BackCarEntity> response) {
                // The card recommendation is requested on every successful check, and it resets
                // cyclingCard to null first.
                if (response.isOk()) {
                    //推荐畅骑卡
                    recommendBicycleCard(orderInfo.get().getOrderSn());
                    // Kept for payRentMoveAmount and read again on the 2037 path.
                    backCarInfo = response.getResult();
                    //在停车点中&&未索要头盔，可以还车
                    if (response.getResult().getNeedMove() == 0 && response.getResult().getIsHelmetUnGive().equals("0")) {
                        //先关锁后结算
                        if (response.getResult().getIsPayBeforeCloseLock() == 0) {
                            // needMove is 0 on this branch, so "0" is sent.
                            closeLock(response.getResult().getNeedMove() + "");
                        } else {
                            // A free duration (1) is settled and locked in one call. Otherwise the
                            // two-second dialog leads to delayedDialogEvent.
                            if (response.getResult().getIsFreeDuration() == 1) {
                                payCloseLock(response.getResult().getNeedMove() + "");
                            } else {
                                showDialog();
                                // new Handler() uses the Looper of the calling thread for the
                                // delayed task.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 在这里延时执行的代码
                                        dismissDialog();
                                        uiEvents.delayedDialogEvent.call();
                                    }
                                }, 2000); // 2000毫秒的延时
                            }
                        }
                    } else {//有待支付费用
                        // Unlike the long-rent check there is no shortcut for a move fee already
                        // paid: any needMove or withheld helmet leads to the fee dialog.
                        delaySeconds = 3;
                        moveAmountText.set(response.getResult().getMoveAmount() + "");
                        uiEvents.illegalStopEvent.setValue(response.getResult().getIsIllegalStop());
                    }
                } else {
                    // 2023 and 2026 go to their own events before the 2031 and 2037 cases.
                    if (response.getCode() == 2023) {//检测未关电池舱
                        uiEvents.error2023Event.setValue(response.getMessage());
                    } else if (response.getCode() == 2026) {//检测未插充电枪
                        uiEvents.error2026Event.setValue(response.getMessage());
                    } else if (response.getCode() == 2031) {//引导关锁
                        // On 2031 the Bluetooth fallback runs only when isPayBeforeCloseLock is 1;
                        // otherwise nothing happens. The result must be present even on this
                        // failed response.
                        if (response.getResult().getIsPayBeforeCloseLock() == 1) {
                            if (!isBleConnected(RunCarViewModel.this)) {
                                setBleConnected(RunCarViewModel.this, true);
                                connectBle(orderInfo.get().getControlType(), orderInfo.get().getLockSn(), orderInfo.get().getBelKey());
                            } else {
                                // Reason 26 makes closeBleSwitch run this check again after a
                                // successful temporary park and report tempParkType "1".
                                closeBleSwitch(orderInfo.get().getControlType(), 26);
                            }
                        }
                    } else if (response.getCode() == 2037) {
                        // Stored from the failed response so the 2037 dialog can lead to a
                        // payment.
                        backCarInfo = response.getResult();
                        uiEvents.error2037Event.setValue(response.getMessage());
                    } else {
                        uiEvents.toastEvent.setValue(response.getMessage());
                    }
                }
            }
        });
    }

    //请求停车点
    public void requestPark(Double latitude, Double longitude, VisibleRegion visibleRegion) {
        // Queries parks for the visible map area, but only after the centre has moved at least
        // parkSearchRadius metres from the last query.
        com.amap.api.maps.model.LatLng curLat = new com.amap.api.maps.model.LatLng(latitude, longitude);
        if (lastLatLng != null && com.amap.api.maps.AMapUtils.calculateLineDistance(curLat, lastLatLng) < parkSearchRadius) {
            return;
        }
        // Updated before the request, so a failed request is not retried until the map moves
        // farther than the radius again.
        lastLatLng = curLat;
        // 获取可视区域各个顶点经纬度信息
        LatLng farLeft = visibleRegion.farLeft; // 左上角经纬度
        LatLng farRight = visibleRegion.farRight; // 右上角经纬度
        LatLng nearLeft = visibleRegion.nearLeft; // 左下角经纬度
        LatLng nearRight = visibleRegion.nearRight; // 右下角经纬度
        HashMap<String, Object> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // The area is sent as two opposite corners: farLeft as top-left and nearRight as
        // lower-right, next to the centre point.
        map.put("topLeftLat", farLeft.latitude);
        map.put("topLeftLng", farLeft.longitude);
        map.put("lowerRightLat", nearRight.latitude);
        map.put("lowerRightLng", nearRight.longitude);

        model.nearsite(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).subscribe(new DisposableObserver<BaseResponse<List<ParkEntity>>>() {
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
                // parkListEvent fires only on OK. Failures are silent, and the dialog calls close
                // nothing opened here.
                if (response.isOk()) {
                    uiEvents.parkListEvent.setValue(response.getResult());
                }
            }
        });
    }

    //请求最近停车点
    public void requestParks() {
        // Uses the last location stored in SPUtils under "lng" and "lat" as strings, not the map
        // position.
        HashMap<String, Object> map = new HashMap<>();
        map.put("longitude", SPUtils.getInstance().getString("lng"));
        map.put("latitude", SPUtils.getInstance().getString("lat"));
        model.latestSite(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).subscribe(new DisposableObserver<BaseResponse<List<ParkEntity>>>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(BaseResponse<List<ParkEntity>> response) {
                Log.i("收到了", "最近停车点");
                if (response.isOk()) {
                    uiEvents.latestParkListEvent.setValue(response.getResult());
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //查询最长停车时间参数
    public void requestSystemParam() {
        // Asks for the single system parameter named in attrCode. The bottom button sends this for
        // any label other than continue or restore power.
        if (!model.isLogin()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("attrCode", "USER_MAX_PARK_TIME");

        model.getSystemParams(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("获取用户信息...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<List<AdvEntity>>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<List<AdvEntity>> response) {
                if (response.isOk()) {
                    // Fires maxParkTimeEvent only for exactly one entry; zero or several entries
                    // do nothing.
                    if (response.getResult().size() == 1) {
                        uiEvents.maxParkTimeEvent.setValue(response.getResult().get(0).getAttrValue());
                    }
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //换电前检查
    public void checkBefore() {
        // Requires a polled order, although the request itself sends only the userId stored in
        // SPUtils.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.getInstance().getString("userId"));

        model.checkBefore(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("继续用车...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<JSONObject>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<JSONObject> response) {
                // On success parkId and comboSn must both be present. A missing key throws
                // JSONException, which is shown as a toast, and no screen opens.
                if (response.isOk()) {
                    try {
                        org.json.JSONObject data = response.getResult();
                        Bundle bundle = new Bundle();
                        bundle.putString("parkId", data.getString("parkId"));
                        bundle.putString("comboSn", data.getString("comboSn"));
                        // Bicycle and order fields are added only when bicycleId is not null, so
                        // the swap screen may open without them.
                        if (orderInfo.get() != null && orderInfo.get().getBicycleId() != null) {
                            bundle.putString("bicycleId", orderInfo.get().getBicycleId());
                            bundle.putString("orderSn", orderInfo.get().getOrderSn());
                            bundle.putString("bicycleSn", orderInfo.get().getBicycleSn());
                        }
                        startContainerActivity(ChangeBatteryFragment.class.getCanonicalName(), bundle);
                    } catch (JSONException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                } else if (response.getCode() == 7) {
                    // Code 7 opens the existing reservation with batteryOrShift 0. checkBind opens
                    // the same screen with 1.
                    try {
                        org.json.JSONObject data = response.getResult();
                        Bundle bundle = new Bundle();
                        bundle.putString("reserveBatteryId", data.getString("reserveBatteryId"));
                        bundle.putInt("batteryOrShift", 0);
                        startContainerActivity(ReservationDetailFragment.class.getCanonicalName(), bundle);
                    } catch (JSONException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                } else {
                    uiEvents.toastEvent.setValue(response.getMessage());
                }
            }
        });
    }

    //查询绑车情况
    public void checkBind(String isCheckBattery) {
        // Needs a polled order and a user-info JSON stored in SPUtils, which Gson parses for the
        // mobile number and user id. Every caller in this class passes isCheckBattery "1".
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        String userInfoString = SPUtils.getInstance().getString("userInfo");
        UserEntity.DataBean userBean = GsonFactory.getSingletonGson().fromJson(userInfoString, UserEntity.DataBean.class);
        map.put("mobile", userBean.getMobile());
        map.put("isCheckBattery", isCheckBattery);
        map.put("userId", userBean.getUserId());

        model.checkBind(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("继续用车...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<JSONObject>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<JSONObject> response) {
                if (response.isOk()) {
                    try {
                        // isReserve "2" opens the change-bind screen. Otherwise isCompleteReserve
                        // "1" opens the same screen, and any other value opens the reservation
                        // detail with reserveId.
                        String isReserve = response.getResult().getString("isReserve");
                        if (isReserve.equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("lat", "" + orderInfo.get().getLat());
                            bundle.putString("lng", "" + orderInfo.get().getLng());
                            bundle.putString("bicycleSn", "" + orderInfo.get().getBicycleSn());
                            bundle.putString("orderSn", "" + orderInfo.get().getOrderSn());
                            bundle.putString("isReserve", isReserve);
                            startContainerActivity(ChangeBindCarFragment.class.getCanonicalName(), bundle);
                        } else {
                            String isCompleteReserve = response.getResult().getString("isCompleteReserve");
                            Bundle bundle = new Bundle();
                            if ("1".equals(isCompleteReserve)) {
                                bundle.putString("lat", "" + orderInfo.get().getLat());
                                bundle.putString("lng", "" + orderInfo.get().getLng());
                                bundle.putString("bicycleSn", "" + orderInfo.get().getBicycleSn());
                                bundle.putString("orderSn", "" + orderInfo.get().getOrderSn());
                                bundle.putString("isReserve", isReserve);
                                startContainerActivity(ChangeBindCarFragment.class.getCanonicalName(), bundle);
                            } else {
                                bundle.putString("reserveBatteryId", response.getResult().getString("reserveId"));
                                bundle.putInt("batteryOrShift", 1);
                                startContainerActivity(ReservationDetailFragment.class.getCanonicalName(), bundle);
                            }
                        }

                    } catch (JSONException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                } else if (response.getCode() == 2045 || response.getCode() == 2046) {
                    illegalParkInfo.set(response.getResult());
                    uiEvents.error2046Event.setValue(response.getMessage());
                } else if (response.getCode() == 2047) {
                    illegalParkInfo.set(response.getResult());
                    uiEvents.error2047Event.setValue(response.getMessage());
                } else if (response.getCode() == 2048) {
                    uiEvents.error2048Event.setValue(response.getMessage());
                } else if (response.getCode() == 2050) {
                    illegalParkInfo.set(response.getResult());
                    uiEvents.error2050Event.setValue(response.getMessage());
                } else {
                    uiEvents.toastEvent.setValue(response.getMessage());
                }
            }
        });
    }

    //发送车辆状态
    public void postBleCarInfo(String lng, String lat) {
        // Sends the lock's reported position with the order and control type. The response is not
        // read beyond closing the dialog.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("lockSn", orderInfo.get().getLockSn());
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("controlType", orderInfo.get().getControlType());

        model.bleLockInfo(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("提交中...");
            }
        }).subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
            }
        });
    }

    //蓝牙临停开关
    public void closeBleSwitch(int type, int reason) {
        // With no adapter or Bluetooth off, nothing is sent and nothing is reported.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        // Taken before the command, so the report can carry both send and response times.
        long sendTime = System.currentTimeMillis();
        // type is the order's controlType: 1 uses TbitBle, 2 uses bleDevice, and other values do
        // nothing.
        if (type == 1) {
            // The temporary-park and cancel commands for type 1 differ only in their last payload
            // byte (0x30 here, 0x31 in openBleSwitch). Packets are only logged.
            TbitBle.commonCommand((byte) 0x03, (byte) 0x01, new Byte[]{(byte) 0x30}, new ResultCallback() {
                @Override
                public void onResult(int code) {
                    Log.d("泰比特1 : ", code + "");
                    long responseTime = System.currentTimeMillis();
                    if (code == 0) {
                        // A reason-26 success runs checkParkingArea, reports tempParkType "1" and
                        // runs checkParkingArea again. Any other reason reports "0".
                        if (reason == 26) {
                            checkParkingArea();
                            bleCloseTempLock("1", responseTime, sendTime, "1");
                            checkParkingArea();
                        } else {
                            bleCloseTempLock("1", responseTime, sendTime, "0");
                        }
                    } else if (code == -3002) {
                        // Toasts go through ThreadUtils.runOnUiThread so they show whatever thread
                        // the SDK calls back on. Nothing is reported for this code.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong("请将车辆停稳后再试");
                            }
                        });
                    } else if (code == -1004) {
                        // Only the flag is cleared, with no report, so the next 2031 path
                        // reconnects instead of sending a command.
                        setBleConnected(RunCarViewModel.this, false);
                    } else {
                        // Any other non-zero code is reported as a failure with result "0".
                        bleCloseTempLock("0", responseTime, sendTime, "0");
                    }
                }
            }, new PacketCallback() {
                @Override
                public void onPacketReceived(Packet packet) {
                    Log.d("泰比特1 : ", packet.toString());
                }
            });
        } else if (type == 2) {
            // A missing client clears the flag so the next 2031 path starts a new connection.
            if (bleDevice == null) {
                bleConnected = false;
                return;
            }
            // The caller's reason and 100 go into CommandParams and are passed to the lock with
            // the command.
            CommandParams commandParams = new CommandParams(reason, 100);
            bleDevice.setDefend(true, commandParams, new BleCallback() {
                @Override
                public void onResponse(Response bleResponse) {
                    Log.d("设防 : ", bleResponse.toString());

                    long responseTime = System.currentTimeMillis();
                    if (bleResponse.code == 0) {//设防成功
                        // For type 2, a reason-26 success runs the return check only once before
                        // reporting.
                        if (reason == 26) {
                            checkParkingArea();
                            bleCloseTempLock("1", responseTime, sendTime, "1");
                        } else {
                            bleCloseTempLock("1", responseTime, sendTime, "0");
                        }
                    } else if (bleResponse.code == 6) {
                        // Code 6 only shows a toast and sends no report.
                        Log.d("设防 : ", "车辆没停稳");
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong("请将车辆停稳后再试");
                            }
                        });
                    } else {
                        // As for type 1, a failure here is reported with result "0".
                        bleCloseTempLock("0", responseTime, sendTime, "0");
                    }
                }
            });
        }
    }

    //蓝牙关锁
    public void closeSwitch(int type) {
        // No adapter check here. The send time is taken before the command for the report.
        long sendTime = System.currentTimeMillis();
        if (type == 1) {
            TbitBle.lock(new ResultCallback() {
                @Override
                public void onResult(int code) {
                    // Every result closes the dialog and disconnects TbitBle before being
                    // reported.
                    dismissDialog();
                    TbitBle.disConnect();
                    long responseTime = System.currentTimeMillis();
                    if (code == 0) {
                        bleCloseLock("1", responseTime, sendTime);
                    } else if (code == -3002) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong("请将车辆停稳后再试");
                            }
                        });
                    } else {
                        bleCloseLock("0", responseTime, sendTime);
                    }
                }
            });
        } else if (type == 2) {
            // A missing client returns without a report and without touching the flag.
            if (bleDevice == null) {
                return;
            }
            // Unlike closeBleSwitch, setDefend is called here without CommandParams.
            bleDevice.setDefend(true, new BleCallback() {
                @Override
                public void onResponse(Response bleResponse) {
                    Log.d("设防 : ", bleResponse.toString());
                    long responseTime = System.currentTimeMillis();
                    if (bleResponse.code == 0) {//设防成功
                        bleCloseLock("1", responseTime, sendTime);
                    } else if (bleResponse.code == 6) {
                        Log.d("设防 : ", "车辆没停稳");
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong("请将车辆停稳后再试");
                            }
                        });
                    } else {
                        bleCloseLock("0", responseTime, sendTime);
                    }
                }
            });
        }
    }

    //蓝牙取消临停开关
    public void openBleSwitch(int type, int reason) {
        // Ends a temporary park over Bluetooth. goOnToUse and openTenMinLock pass reason 22.
        // Unlike the park switch, every failure code is reported with "0" and there is no toast
        // case.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        long sendTime = System.currentTimeMillis();
        if (type == 1) {
            TbitBle.commonCommand((byte) 0x03, (byte) 0x01, new Byte[]{(byte) 0x31}, new ResultCallback() {
                @Override
                public void onResult(int code) {
                    Log.d("泰比特1 : ", code + "");
                    long responseTime = System.currentTimeMillis();
                    if (code == 0) {
                        bleOpenTempLock("1", responseTime, sendTime);
                    } else {
                        bleOpenTempLock("0", responseTime, sendTime);
                    }
                }
            }, new PacketCallback() {
                @Override
                public void onPacketReceived(Packet packet) {
                    Log.d("泰比特1 : ", packet.toString());
                }
            });
        } else if (type == 2) {
            if (bleDevice == null) {
                return;
            }
            CommandParams commandParams = new CommandParams(reason, 100);
            // setAcc with the caller's reason; both outcomes are reported through bleOpenLock's
            // temporary-park counterpart.
            bleDevice.setAcc(true, commandParams, new BleCallback() {
                @Override
                public void onResponse(Response bleResponse) {
                    Log.d("acc : ", bleResponse.toString());
                    long responseTime = System.currentTimeMillis();
                    if (bleResponse.code == 0) {
                        bleOpenTempLock("1", responseTime, sendTime);
                    } else {
                        bleOpenTempLock("0", responseTime, sendTime);
                    }
                }
            });
        }
    }

    //蓝牙开锁
    public void openSwitch(int type) {

        // The poll calls this for state "-2". Both outcomes go to bleOpenLock with result "1" or
        // "0".
        long sendTime = System.currentTimeMillis();
        if (type == 1) {
            TbitBle.unlock(new ResultCallback() {
                @Override
                public void onResult(int code) {
                    long responseTime = System.currentTimeMillis();
                    if (code == 0) {
                        bleOpenLock("1", responseTime, sendTime);
                    } else {
                        bleOpenLock("0", responseTime, sendTime);
                    }
                }
            });
        } else if (type == 2) {
            if (bleDevice == null) {
                return;
            }
            // setAcc without CommandParams for a plain unlock.
            bleDevice.setAcc(true, new BleCallback() {
                @Override
                public void onResponse(Response bleResponse) {
                    Log.d("acc : ", bleResponse.toString());
                    long responseTime = System.currentTimeMillis();
                    if (bleResponse.code == 0) {
                        bleOpenLock("1", responseTime, sendTime);
                    } else {
                        bleOpenLock("0", responseTime, sendTime);
                    }
                }
            });
        }
    }

    //连接蓝牙锁
    public void connectBle(int bleMode, String lockSn, String token) {
        // With no adapter or Bluetooth off, the flag is cleared so a later attempt can try again.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            setBleConnected(RunCarViewModel.this, false);
            return;
        }
        // bleMode is the order's controlType: 1 for TbitBle, 2 for the XiaoanBleApiClient. Any
        // other value does nothing and leaves the flag as the caller set it.
        if (bleMode == 1) {
            // A null or empty token clears the flag and does not connect.
            if (token == null || token.length() < 1) {
                setBleConnected(RunCarViewModel.this, false);
                return;
            }
            // Spaces are removed from the token before use: "A1 B2" becomes "A1B2".
            TbitBle.connect(lockSn, token.replace(" ", ""), new ResultCallback() {
                        @Override
                        public void onResult(int code) {
                            Log.i("泰比特蓝牙1", "" + code);
                            // Code 0 means connected. Any other code clears the flag so the next
                            // poll or 2031 path tries again.
                            if (code == 0) {
                                setBleConnected(RunCarViewModel.this, true);
                                //开启子线程
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The 200 ms pause happens on a new thread, so the SDK
                                        // callback returns at once. The car info is then read and
                                        // its position posted.
                                        try {
                                            // 子线程延时 0.2 秒 休眠
                                            Thread.sleep(200);
                                            getBleCarInfo();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            } else {
                                setBleConnected(RunCarViewModel.this, false);
                            }
                        }
                    }
                    , new StateCallback() {
                        @Override
                        public void onStateUpdated(BikeState deviceState) {
                            Log.i("泰比特蓝牙2", "" + deviceState.toString());
                        }
                    });
        } else if (bleMode == 2) {
            // A new builder and listener are made on every call. The listener keeps bleConnected
            // in step with the link.
            XiaoanBleApiClient.Builder builder = new XiaoanBleApiClient.Builder(getApplication());
            builder.setBleStateChangeListener(new BleStateChangeListener() {
                @Override
                public void onBleAdapterStateChanged(int i) {
                    Log.i("小安蓝牙6", "" + i);
                    //蓝牙关闭时，改变蓝牙连接情况
                    setBleConnected(RunCarViewModel.this, false);
                    // Any adapter state change clears the flag and drops the current client's
                    // connection.
                    if (getBleDevice(RunCarViewModel.this) != null) {
                        getBleDevice(RunCarViewModel.this).disConnect();
                    }
                }

                @Override
                public void onConnect(BluetoothDevice bluetoothDevice) {
                    // Only the flag is set on connect. Reading the car info waits for
                    // onDeviceReady.
                    setBleConnected(RunCarViewModel.this, true);
                    Log.i("小安蓝牙1", bluetoothDevice.toString());
                }

                @Override
                public void onDeviceReady(BluetoothDevice bluetoothDevice) {
                    Log.i("小安蓝牙3", bluetoothDevice.toString());
                    // Reading the car info is posted to the UI thread once the device is ready.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getBleCarInfo();
                        }
                    });
                }

                @Override
                public void onDisConnect(BluetoothDevice bluetoothDevice) {
                    // A disconnect clears the flag so the next poll or 2031 path reconnects.
                    setBleConnected(RunCarViewModel.this, false);
                    Log.i("小安蓝牙2", bluetoothDevice.toString());
                }

                @Override
                public void onError(BluetoothDevice bluetoothDevice, String s, int i) {
                    Log.i("小安蓝牙5", bluetoothDevice.toString() + "s=" + s + "i=" + i);
                    // An error clears the flag and disconnects the client, like an adapter change.
                    setBleConnected(RunCarViewModel.this, false);
                    if (getBleDevice(RunCarViewModel.this) != null) {
                        getBleDevice(RunCarViewModel.this).disConnect();
                    }
                }

                @Override
                public void onReadRemoteRssi(int i) {
                    Log.i("小安蓝牙4   ", "" + i);
                }
            });
            // A type-2 token is parsed as hexadecimal, so a string that is not hex throws
            // NumberFormatException. With no token, no client is built and the flag is
            // cleared.
            if (token != null && token.length() >= 1) {
                // For example, "1a2b" is parsed as 6699.
                builder.setToken(Integer.parseInt(token, 16));
                // The built client becomes bleDevice, replacing any client from an earlier call.
                // connectToIMEI uses the lock number.
                bleDevice = builder.build();
                if (bleDevice != null) {
                    bleDevice.connectToIMEI(lockSn);
                }
            } else {
                setBleConnected(RunCarViewModel.this, false);
            }
        }
    }

    //断开蓝牙连接
    public void disConnect(int mode) {
        // mode uses the controlType numbering: 1 for TbitBle, 2 for bleDevice.
        if (mode == 1) {
            TbitBle.disConnect();
        } else if (mode == 2) {
            if (bleDevice != null) {
                bleDevice.disConnect();
            }
        }
    }

    //读取蓝牙锁车辆信息并上报位置
    public void getBleCarInfo() {
        // Uses bleControlMode (0 or 1), which the poll derives from controlType, not the 1 and 2
        // numbering of connectBle.
        if (bleControlMode == 0) {
            TbitBle.update(new ResultCallback() {
                @Override
                public void onResult(int code) {
                    Log.i("测试太比特蓝牙信息1", "" + code);
                }
            }, new StateCallback() {
                @Override
                public void onStateUpdated(BikeState deviceState) {
                    Log.i("测试塔比特蓝牙信息2", deviceState.toString());
                    // The first location entry is sent as longitude and the second as latitude,
                    // both as text.
                    postBleCarInfo("" + deviceState.getLocation()[0], "" + deviceState.getLocation()[1]);
                }
            });
        } else if (bleControlMode == 1) {
            // Without a client nothing is read or posted.
            if (bleDevice == null) {
                return;
            }
            bleDevice.getDetailInfo(new BleCallback() {
                @Override
                public void onResponse(Response bleResponse) {
                    Log.i("测试蓝牙信息1", bleResponse.toString());
                    if (bleResponse.code == 0) {
                        // Gson parses the response data into XiaoAnBleEntity. A non-zero code
                        // posts nothing.
                        XiaoAnBleEntity entity = GsonFactory.getSingletonGson().fromJson(bleResponse.data, XiaoAnBleEntity.class);
                        postBleCarInfo("" + entity.getLongitude(), "" + entity.getLatitude());
                    }
                }
            });
        }
    }

    public void getBleCarLabel() {
        if (bleControlMode == 0) {
            return;

        } else if (bleControlMode == 1) {
            if (bleDevice == null) {
                return;
            }
        }
    }

    public void getBleCarPhoto() {
        if (bleControlMode == 0) {
            return;

        } else if (bleControlMode == 1) {
            if (bleDevice == null) {
                return;
            }
        }
    }

    //开启头盔锁
    public void openBleHelmet() {
        // Only mode 1 with a client sends anything. The values 33 and 100 go into CommandParams,
        // and the response is only logged.
        if (bleControlMode == 0) {
            return;
        } else if (bleControlMode == 1) {
            if (bleDevice == null) {
                return;
            }
            CommandParams commandParams = new CommandParams(33, 100);
            bleDevice.startHelemt(commandParams, new BleCallback() {
                @Override
                public void onResponse(Response bleResponse) {
                    Log.d("acc : ", bleResponse.toString());
                }
            });
        }
    }

    //继续用车，重启骑行
    public void goOnToUse() {
        // On 2031 it falls back to ending the temporary park over Bluetooth with reason 22, or
        // connects first. Other failures show their message.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        model.rideGoOnToUse(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("继续用车...");
            }
        }).subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.isOk()) {
                    ToastUtils.showLong(response.getMessage());
                } else {
                    if (response.getCode() == 2031) {
                        if (!isBleConnected(RunCarViewModel.this)) {
                            setBleConnected(RunCarViewModel.this, true);
                            connectBle(orderInfo.get().getControlType(), orderInfo.get().getLockSn(), orderInfo.get().getBelKey());
                        } else {
                            openBleSwitch(orderInfo.get().getControlType(), 22);
                        }
                    } else {
                        ToastUtils.showLong(response.getMessage());
                    }
                }
            }
        });
    }

    //恢复供电
    public void openTenMinLock() {
        // The server message shows in every case, including after the Bluetooth fallback has
        // started for 2031.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        model.openTenMinLock(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("恢复供电...");
            }
        }).subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 2031) {
                    if (!isBleConnected(RunCarViewModel.this)) {
                        setBleConnected(RunCarViewModel.this, true);
                        connectBle(orderInfo.get().getControlType(), orderInfo.get().getLockSn(), orderInfo.get().getBelKey());
                    } else {
                        openBleSwitch(orderInfo.get().getControlType(), 22);
                    }
                }
                ToastUtils.showLong(response.getMessage());
            }
        });
    }

    //订单失效
    public void invalidOrder() {
        // Marks the order invalid. The response is not used beyond closing the dialog.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        model.invalidOrder(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("订单失效中...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<CarEntity>>() {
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
                if (response.getCode() == 2031) {

                } else {
                    response.getCode();
                }
            }
        });
    }

    //关锁
    public void closeLock(String needMove) {
        // Pushes button state "2" before the request. Success and 2031 are silent, and the screen
        // change is left to the poll, which closes on state "-4" or code 5002.
        if (orderInfo.get() == null) {
            return;
        }
        uiEvents.buttonStateEvent.setValue("2");
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("needMove", needMove);
        model.rideCloseLock(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("还车中...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BackCarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BackCarEntity> response) {
                if (response.isOk()) {

                } else {
                    if (response.getCode() == 2031) {

                    } else {
                        ToastUtils.showLong(response.getMessage());
                    }
                }
            }
        });
    }

    //长租关锁
    public void closeZCLock(String needMove) {
        // Long-rent close: 6001 closes the screen and opens the long-rent trace with the cached
        // orderSn, without jumpType. Other failures except 2031 show their message.
        if (orderInfo.get() == null) {
            return;
        }
        uiEvents.buttonStateEvent.setValue("2");
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("needMove", needMove);
        map.put("ignoreReserveBattery", 0);

        model.rentZCCloseLock(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("还车中...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BackCarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BackCarEntity> response) {
                if (response.isOk()) {

                } else {
                    if (response.getCode() == 2031) {

                    } else if (response.getCode() == 6001) {//跳转长租订单轨迹
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderSn", orderSn);
                        startContainerActivity(TraceZCFragment.class.getCanonicalName(), bundle);
                    } else {
                        ToastUtils.showLong(response.getMessage());
                    }
                }
            }
        });
    }

    //长租退单关锁
    public void closeZCCancel() {
        // Long-rent cancel close, sent with the order number and ignoreReserveBattery 0. It pushes
        // button state "2" first, and only failures other than 2031 show a message.
        if (orderInfo.get() == null) {
            return;
        }
        uiEvents.buttonStateEvent.setValue("2");
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("ignoreReserveBattery", 0);
        model.rentZCCancelOrder(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("还车中...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BackCarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BackCarEntity> response) {
                if (response.isOk()) {

                } else {
                    if (response.getCode() == 2031) {

                    } else {
                        ToastUtils.showLong(response.getMessage());
                    }
                }
            }
        });
    }

    //先结算后关锁
    public void payCloseLock(String needMove) {
        // All three return checks use it when settlement comes before closing and the order is in
        // a free duration.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("needMove", needMove);
        model.payCloseLock(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("还车中...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BackCarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BackCarEntity> response) {
                if (response.isOk()) {
                    // On success the dialog, button state "2" and an immediate poll follow, so the
                    // result is picked up without waiting for the next tick.
                    showDialog("停止计费...");
                    uiEvents.buttonStateEvent.setValue("2");
                    requestOrderInfo();
                } else if (response.getCode() == 2029) {
                    // 2029 goes to payFailEvent; other failures show their message.
                    uiEvents.payFailEvent.setValue(response.getMessage());
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //长租查询退单是否到车位
    public void checkZCCancel() {
        // Cancel-return check for long rents. It follows the same tree as checkZCParkingArea but
        // closes through closeZCCancel and has no fee path.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderInfo.get().getOrderSn());
        map.put("ignoreReserveBattery", 0);
        model.rentZCCheckCancel(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("检查位置中");
            }
        }).subscribe(new DisposableObserver<BaseResponse<BackCarEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<BackCarEntity> response) {
                if (response.isOk()) {
                    backCarInfo = response.getResult();
                    //在停车点中&&未索要头盔，可以还车
                    if (response.getResult().getNeedMove() == 0 && response.getResult().getIsHelmetUnGive().equals("0")) {
                        //先关锁后结算
                        if (response.getResult().getIsPayBeforeCloseLock() == 0) {
                            closeZCCancel();
                        } else {
                            if (response.getResult().getIsFreeDuration() == 1) {
                                payCloseLock(response.getResult().getNeedMove() + "");
                            } else {
                                showDialog();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 在这里延时执行的代码
                                        dismissDialog();
                                        uiEvents.delayedDialogEvent.call();
                                    }
                                }, 2000); // 2000毫秒的延时
                            }
                        }
                    } else {
                        // Any needMove or withheld helmet only shows a toast; no fee event is
                        // raised.
                        ToastUtils.showLong("请先归还头盔后才能取消订单");
                    }
                } else {
                    if (response.getCode() == 2023) {//检测未关电池舱
                        uiEvents.error2023Event.setValue(response.getMessage());
                    } else if (response.getCode() == 2026) {//检测未插充电枪
                        uiEvents.error2026Event.setValue(response.getMessage());
                    } else if (response.getCode() == 2031) {
                        // 2031 falls back to Bluetooth with reason 26 only when settlement comes
                        // first, as in the daily check.
                        if (response.getResult().getIsPayBeforeCloseLock() == 1) {
                            if (!isBleConnected(RunCarViewModel.this)) {
                                setBleConnected(RunCarViewModel.this, true);
                                connectBle(orderInfo.get().getControlType(), orderInfo.get().getLockSn(), orderInfo.get().getBelKey());
                            } else {
                                closeBleSwitch(orderInfo.get().getControlType(), 26);
                            }
                        }
                    } else if (response.getCode() == 2037) {
                        // Uses the daily error2037Event, not the long-rent one.
                        backCarInfo = response.getResult();
                        uiEvents.error2037Event.setValue(response.getMessage());
                    } else {
                        uiEvents.toastEvent.setValue(response.getMessage());
                    }
                }
            }
        });
    }

    //界面事件
    public class UiEvents {
        /**
         * Each SingleLiveEvent below is a one-shot signal the view observes. Untyped ones are
         * fired with call() and carry no value. This one carries the helmet label the poll chose.
         */
        public SingleLiveEvent<String> helmetLockTextEvent = new SingleLiveEvent<>();
        public SingleLiveEvent tenMinLockEvent = new SingleLiveEvent<>();
        public SingleLiveEvent orderInfoEvent = new SingleLiveEvent<>();//本地订单信息更新
        public SingleLiveEvent tempPowerOnEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<ParkEntity>> parkListEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<ParkEntity>> latestParkListEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> tempParkErrorEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> illegalStopEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> illegalStopZCEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> cancelOrderEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> delayedDialogEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> payFailEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> unusedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> error2023Event = new SingleLiveEvent<>();
        /**
         * Carries the Tip received with the "SCAN_PARK" message.
         */
        public SingleLiveEvent<Tip> scanResultEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> helmetAmountEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> error2026Event = new SingleLiveEvent<>();
        public SingleLiveEvent<String> error2037Event = new SingleLiveEvent<>();
        public SingleLiveEvent<String> error2037ZCEvent = new SingleLiveEvent<>();
        /**
         * Values are "1" for the first "-3" poll and "0" for states "1" and "4".
         */
        public SingleLiveEvent<String> rideStatusEvent = new SingleLiveEvent<>();//骑行状态
        public SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> maxParkTimeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> error2047Event = new SingleLiveEvent<>();
        public SingleLiveEvent<String> error2050Event = new SingleLiveEvent<>();
        public SingleLiveEvent<String> error2046Event = new SingleLiveEvent<>();
        public SingleLiveEvent<String> error2048Event = new SingleLiveEvent<>();
        /**
         * Carries the whole polled order when the rental combo is overdue with status 1 or 2.
         */
        public SingleLiveEvent<BookEntity> overdueEvent = new SingleLiveEvent<>();
        /**
         * Values are "0", "1" or "2", pushed by the poll and by the close paths.
         */
        public SingleLiveEvent<String> buttonStateEvent = new SingleLiveEvent<>();
        public SingleLiveEvent helmetWarnEvent = new SingleLiveEvent<>();
    }

    public BindingCommand billingRulesCommand;

    public BindingCommand tipsCommand;

    public BindingCommand helmetCommand;

    public BindingCommand zcHelmetCommand;

    public BindingCommand bottomButtonCommand;

    /**
     * Seconds delayCheckCommand waits before checking. It starts at 0 and becomes 3 once a return
     * check reports a fee.
     */
    public int delaySeconds = 0;

    public BindingCommand delayCheckCommand;

    public BindingCommand cancelOrderCommand;

    public BindingCommand reserveCommand;

    public BindingCommand beepCommand;

    public BindingCommand unlockZCCommand;

    public BindingCommand helmetWarnCommand;

    public BindingCommand checkBeforeCommand;

    public BindingCommand checkBindCommand;

    public BindingCommand customerServiceCommand;

    public BindingCommand startLockCommand;

    public UiEvents uiEvents;

    /**
     * Last result of a return check, or of its 2037 failure. payRentMoveAmount needs it and does
     * nothing while it is null.
     */
    public BackCarEntity backCarInfo;

    public BindingCommand finishCommand;

    //查询余额支付信息
    public void balanceAmountPayInfo(String amount, String comboSn, String adjustFlag) {
        // Only amount is sent. comboSn is forwarded to the payment screen, and adjustFlag only
        // chooses adjustType.
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        //adjustFlag:2-绑车;3-锁车
        String adjustType;
        // For example, "2" or "3" gives adjustType "9", while "1" or null gives "4".
        if (Objects.equals(adjustFlag, "2") || Objects.equals(adjustFlag, "3")) {
            adjustType = "9";
        } else {
            adjustType = "4";
        }

        model.getRentBalanceAmountPayInfo(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("还车中...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<ZCPayDetailEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<ZCPayDetailEntity> response) {
                if (response.isOk() && response.getResult() != null) {
                    // Nothing left to pay (empty or "0") pays directly with paymentType "1" and
                    // adjustFlag "3". Otherwise the payment screen opens with status 7, the
                    // remaining amount and the fee as moveAmount.
                    if (response.getResult().getNeedPayAmount().isEmpty() || Objects.equals(response.getResult().getNeedPayAmount(), "0")) {

                        payRentMoveAmount(amount, "1", "3", adjustType);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("status", 7);
                        bundle.putString("moveAmount", amount);
                        bundle.putString("amount", response.getResult().getNeedPayAmount());
                        bundle.putString("comboSn", comboSn);
                        bundle.putString("adjustFlag", "3");
                        bundle.putString("adjustType", adjustType);
                        startActivity(PayActivity.class, bundle);
                    }
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //支付挪车费用
    public void payRentMoveAmount(String amount, String paymentType, String adjustFlag, String adjustType) {
        HashMap<String, Object> map = new HashMap<>();
        // Without an earlier return check there is no combo or fee to send, so nothing happens.
        if (backCarInfo == null) {
            return;
        }
        map.put("amount", amount);
        map.put("comboSn", backCarInfo.getComboSn());
        map.put("paymentType", paymentType);
        //adjustFlag:2-绑车;3-锁车
        map.put("adjustFlag", adjustFlag);
        map.put("adjustType", adjustType);
        // The fee sent comes from the stored check result, while amount is the caller's value.
        map.put("moveAmount", backCarInfo.getMoveAmount());

        model.payRentMoveAmount(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("还车中...");
            }
        }).subscribe(new DisposableObserver<BaseResponse<PayEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<PayEntity> response) {
                if (response.isOk() && response.getResult() != null) {
                    // Paid: nothing more here; a return (flag "3") has ended the rental, and the poll opens its trace.
                } else {
                    // 5016 runs the matching check again: "3" gives the long-rent park check, "2"
                    // the bind check. balanceAmountPayInfo always passes "3".
                    if (response.getCode() == 5016) {
                        if (Objects.equals(adjustFlag, "3")) {
                            checkZCParkingArea();
                        } else if (Objects.equals(adjustFlag, "2")) {
                            checkBind("1");
                        }
                    } else {
                        ToastUtils.showLong(response.getMessage());
                    }
                }
            }
        });
    }

    //推荐畅骑卡
    public void recommendBicycleCard(String orderSn) {
        cyclingCard = null;
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderSn);
        model.recommendBicycleCard(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).subscribe(new DisposableObserver<BaseResponse<CyclingEntity.ItemsBean>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<CyclingEntity.ItemsBean> response) {
                // An OK response with a result stores the offer. Anything else leaves it null.
                // Errors leave the null set before the request.
                if (response.getResult() == null || !response.isOk()) {
                    cyclingCard = null;
                    return;
                } else {
                    cyclingCard = response.getResult();
                    return;
                }
            }
        });
    }

    //查询头盔状态
    public void queryHelmetStatus() {
        // The poll calls this when isQueryHelmetLock is "1". The response is ignored, and the
        // helmet label comes from later polls.
        if (orderInfo.get() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", orderInfo.get().getBicycleSn());
        map.put("orderSn", orderInfo.get().getOrderSn());
        model.queryHelmetStatus(map).compose(RxUtils.schedulersTransformer())   //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .doOnSubscribe(this).subscribe(new DisposableObserver<BaseResponse<BookEntity>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<BookEntity> response) {
            }
        });
    }

    /**
     * Listens for two messages: the helmet photo token runs the daily return check, and
     * "SCAN_PARK" passes the received Tip to the view.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, HELMET_PHOTO_TAG, String.class, new ValueCallback<String>() {
            @Override
            public void call(String data) {
                Log.i("头盔拍照", "");
                checkParkingArea();
            }
        });
        Messenger.getDefault().register(this, "SCAN_PARK", Tip.class, new ValueCallback<Tip>() {
            @Override
            public void call(Tip data) {
                Log.i("返回结果", data.toString());
                uiEvents.scanResultEvent.setValue(data);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
