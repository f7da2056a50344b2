/*
 * Drives the main map screen of a shared-vehicle client. It exposes data-binding fields and click
 * commands, loads vehicles, parking spots, regions, adverts, ride cards and the current order
 * through the repository held in model, and posts one-shot signals for the view on the
 * SingleLiveEvent objects in events. Each request builds a HashMap, applies the scheduler and
 * exception transformers, ties its subscription to the view model with doOnSubscribe(this) and
 * handles the response in onNext; many also show a progress dialog while in flight. Actions that
 * need an account check model.isLogin() and, when logged out, start JVerification one-tap login if
 * it initialised, otherwise NewLoginActivity. registerRxBus connects scan results, ring-car
 * messages, status-code logouts and the first location fix to these requests, and intervalMethod
 * polls the order and runs the booking countdown. The view has to assign aMap and screenWidth
 * before region drawing and the one-tap login page run.
 */
package com.jalvivio.user.ui.map;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.helper.Logger;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.help.Tip;
import com.google.gson.JsonObject;
import com.hjq.gson.factory.GsonFactory;
import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.jalvivio.user.app.AppApplication;
import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.entity.BookEntity;
import com.jalvivio.user.entity.BookTimesEntity;
import com.jalvivio.user.entity.CarEntity;
import com.jalvivio.user.entity.CyclingEntity;
import com.jalvivio.user.entity.ParkEntity;
import com.jalvivio.user.entity.ProtocolEntity;
import com.jalvivio.user.entity.RegionEntity;
import com.jalvivio.user.entity.ThemeEntity;
import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.entity.VersionEntity;
import com.jalvivio.user.event.LocationEvent;
import com.jalvivio.user.ui.applyPark.ApplyParkFragment;
import com.jalvivio.user.ui.balance.BalanceFragment;
import com.jalvivio.user.ui.banner.BannerActivity;
import com.jalvivio.user.ui.billingRules.BillingRulesFragment;
import com.jalvivio.user.ui.customerService.CustomerServiceFragment;
import com.jalvivio.user.ui.cycling.CyclingFragment;
import com.jalvivio.user.ui.deposit.DepositFragment;
import com.jalvivio.user.ui.fault.FaultFragment;
import com.jalvivio.user.ui.identity.IdentityFragment;
import com.jalvivio.user.ui.illegalStop.IllegalStopFragment;
import com.jalvivio.user.ui.invite.InviteFragment;
import com.jalvivio.user.ui.login.NewLoginActivity;
import com.jalvivio.user.ui.runCar.RunCarFragment;
import com.jalvivio.user.ui.scanPark.ScanParkActivity;
import com.jalvivio.user.ui.set.SetListFragment;
import com.jalvivio.user.ui.strokeList.fragment.StrokeListFragment;
import com.jalvivio.user.ui.topAdv.TopAdvActivity;
import com.jalvivio.user.ui.trace.TraceFragment;
import com.jalvivio.user.ui.traceZC.TraceZCFragment;
import com.jalvivio.user.ui.unlock.UnlockFragment;
import com.jalvivio.user.ui.unlockZC.UnlockZCFragment;
import com.jalvivio.user.ui.userInfo.UserInfoFragment;
import com.jalvivio.user.ui.wallet.fragment.WalletFragment;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.schedulers.Schedulers;
import unnamed.ListItemViewModel;
import io.reactivex.functions.Consumer;
import unnamed.CyclingItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;
import unnamed.ApiRepository;
import unnamed.Callback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ValueCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import unnamed.StatusCodeEvent;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.utils.RxUtils;
import unnamed.CommonUtils2;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.bus.Messenger;
import io.reactivex.Observable;
import me.goldze.mvvmhabit.bus.RxBus;

public class MapViewModel extends BaseViewModel<ApiRepository> {
    /**
     * Rows for the bottom advert list. requestBanner3 clears and rebuilds them from each
     * successful response whose result is non-null.
     */
    public ObservableList<ListItemViewModel> bottomAdvItems = new ObservableArrayList<>();
    // 3 为列表项绑定的变量 id
    public ItemBinding<ListItemViewModel> bottomAdvItemBinding = ItemBinding.of(3, R.layout.item_map_bottom_adv);

    /**
     * True until the first LocationEvent arrives. The location handler in registerRxBus uses it to
     * move the camera and load the region, region list and protocol links once, then sets it to
     * false.
     */
    public boolean firstLocate = true;
    /**
     * Screen width in pixels, set from outside. getFullScreenPortraitConfig sizes the login
     * button, the divider and the switch button from it, so it must be set before jiguang() runs;
     * left at 0, the computed button width comes out negative.
     */
    public int screenWidth;

    /**
     * Handle to the one-second timer started by intervalMethod; disposing it is the way to stop
     * the ticks.
     */
    public Disposable intervalDisposable;
    public Disposable userEventDisposable;

    /**
     * Set by the ringCarTag handler in registerRxBus, which also posts the vehicle's message on
     * lockEvent.
     */
    public CarEntity selectedCar;
    /**
     * Vehicle from the last successful requestCarInfo. beepCommand and unlockCommand prefer it
     * over the booked vehicle, while rideCommand uses it only when there is no booking in order
     * state "0".
     */
    public CarEntity scannedCar;
    public boolean isCarSelected;
    public String currentScanData;

    /**
     * When false, requestOrderInfo returns before calling the server, which also stops the
     * five-tick polling in intervalMethod from refreshing the order.
     */
    public Boolean orderRefreshEnabled = true;

    /**
     * mainActionCommand opens the booked vehicle's unlock page only while this is 1; any other
     * value makes the same tap reset the banner height to 0.
     */
    public int bookingStep = 0;
    /**
     * Sent as bicycleOperateModel by requestCar. normalModeCommand sets it to 1, zcModeCommand to
     * 2, and requestGetRegion maps a region model of 3 to 2 and copies any other value.
     * requestLatestCar opens UnlockZCFragment only when it is 2 or 3.
     */
    public int operateModel = 0;

    /**
     * Cleared by toggleLocationCommand before it flips locateFlag.
     */
    public LatLng pickedLatLng;
    public ObservableField<String> realName;
    public ObservableField<String> identityNumber;

    /**
     * Centre of the last requestCar call. normalModeCommand, zcModeCommand and requestLatestCar
     * reuse it, so before the first vehicle query all of them send 0.0, 0.0.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    /**
     * Red outlines drawn by drawPolygonsRegion, which takes every entry off the map before drawing
     * a new outline.
     */
    public List<Polygon> regionPolygons = new ArrayList<>();
    public PolygonOptions regionPolygonOptions;
    public PolygonOptions greenPolygonOptions;
    /**
     * Assigned in the constructor, so the field itself is never null, but its value is null
     * whenever there is no booking or ride. orderStatus fills it from a successful order response,
     * and requestCarCancel and the failure codes in orderStatus set it back to null.
     */
    public ObservableField<BookEntity> currentBooking;
    public Disposable locationDisposable;

    public ObservableInt bannerVisibility = new ObservableInt();
    public ObservableInt cardVisibility = new ObservableInt();
    /**
     * Starts hidden. The other ObservableInt visibilities start at 0, which equals View.VISIBLE.
     */
    public ObservableInt orderVisibility = new ObservableInt(View.GONE);

    /**
     * Banner height offset. requestBanner raises it to 345 when adverts come back and posts the
     * same number on bannerHeightEvent.
     */
    public int bannerOffset = 235;

    public ObservableField<UserEntity.DataBean> userData = new ObservableField<>();

    /**
     * Switches between "预约用车" and "取消预约" as bookings are made, loaded or cancelled.
     */
    public ObservableField<String> bookButtonText = new ObservableField<>("");
    /**
     * bicycleNumberText, priceText, mileageText and startPriceText are the vehicle card fields
     * that requestCarInfo fills on its scan "0" path when the vehicle has no rent configuration.
     */
    public ObservableField<String> bicycleNumberText = new ObservableField<>("");
    public ObservableField<String> priceText = new ObservableField<>("");

    public ObservableField<String> mileageText = new ObservableField<>("");
    public ObservableField<String> startPriceText = new ObservableField<>("");

    /**
     * Written once per second by intervalMethod while a booking is in state "0", and emptied when
     * the countdown passes zero, on cancel and on order code 5002.
     */
    public ObservableField<String> countdownText = new ObservableField<>("");
    public ObservableField<Drawable> batteryIcon = new ObservableField<>();

    public ObservableField<Drawable> scanIcon = new ObservableField<>();


    public float zoomLevel = 100.0f;

    /**
     * intervalMethod decrements this field but does not set it, so a positive value has to be
     * assigned before the countdown shows anything.
     */
    public long countdownSeconds = 0;    // 剩余预约时间（秒）
    public long lastSyncTime = 3;        // 上次刷新订单时的计时

    public Boolean loginFlag = false;

    public ObservableField<Drawable> myIcon = new ObservableField<>();

    /**
     * Map instance supplied by the view. requestCar, requestPark and the scan-park and
     * first-location handlers skip their map work when it is null, but drawPolygonsRegion and
     * drawPolygonsRegions do not check, so it must be set before region responses arrive.
     */
    public AMap aMap;


    // 用车指令
    public BindingCommand rideCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // A booking in order state "0" turns this button into a cancel; intervalMethod runs
            // its countdown for the same state.
            if (currentBooking.get() != null && currentBooking.get().getOrderState().equals("0")) {
                requestCarCancel(currentBooking.get().getBicycleSn());
            } else {
                //预约用车指令
                if (scannedCar != null) {
                    // Asks how many bookings remain for the scanned vehicle; the answer arrives on
                    // bookTimesEvent instead of a booking being made here.
                    requestBookTimes(scannedCar.getBicycleSn());
                }
            }

        }

    });


    //找车
    public BindingCommand beepCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // The scanned vehicle wins over a booked one; with neither, the tap does nothing.
            if (scannedCar != null) {
                requestCarBeep(scannedCar.getBicycleSn());
            } else if (currentBooking != null && currentBooking.get() != null && currentBooking.get().getOrderState().equals("0")) {
                requestCarBeep(currentBooking.get().getBicycleSn());
            }
        }
    });

    //开锁
    public BindingCommand unlockCommand = new BindingCommand<>(new Callback() {

        @Override
        public void call() {
            // Both branches open UnlockFragment with the same keys for number, range, position and
            // battery, but only the scanned branch adds isHelmetWear.
            if (null != scannedCar) {
                Bundle bundle = new Bundle();
                bundle.putString("entity", scannedCar.getBicycleSn());
                bundle.putString("range", scannedCar.getMileage());
                bundle.putInt("isHelmetWear", scannedCar.getIsHelmetWear());
                bundle.putDouble("lat", scannedCar.getLat());
                bundle.putDouble("lng", scannedCar.getLng());
                bundle.putInt("battery", scannedCar.getBattery());
                startContainerActivity(UnlockFragment.class.getCanonicalName(), bundle);
            } else if (currentBooking != null && currentBooking.get() != null && currentBooking.get().getOrderState().equals("0")) {
                //从预约进来
                Bundle bundle = new Bundle();
                bundle.putString("entity", currentBooking.get().getBicycleSn());
                bundle.putString("range", currentBooking.get().getMileage());
                bundle.putDouble("lat", currentBooking.get().getLat());
                bundle.putDouble("lng", currentBooking.get().getLng());
                bundle.putInt("battery", currentBooking.get().getBattery());
                startContainerActivity(UnlockFragment.class.getCanonicalName(), bundle);
            }
        }
    });
    /**
     * Flipped by toggleLocationCommand and forced to true when a picked place arrives on
     * scanParkTag.
     */
    public ObservableField<Boolean> locateFlag = new ObservableField<>(false);
    /**
     * tipPanelVisibility and mapPanelVisibility are switched as a pair: a picked place shows the
     * tip panel and hides the map panel.
     */
    public ObservableInt tipPanelVisibility = new ObservableInt();

    public ObservableInt mapPanelVisibility = new ObservableInt();
    public ObservableField<String> faultNotice = new ObservableField<>("");

    public ObservableInt messageDotVisibility = new ObservableInt(View.GONE);

    /**
     * Last order response, kept so orderStatus and initStatus can redraw the buttons without a new
     * request.
     */
    public ObservableField<BaseResponse<BookEntity>> orderResponse = new ObservableField<>();

    /**
     * Main button label. mainActionCommand and loginActionCommand branch on its exact text, so the
     * literals they compare must stay identical to the values assigned here and in orderStatus and
     * requestGetRegion.
     */
    public ObservableField<String> mainButtonText = new ObservableField<>("");

    public ObservableField<Drawable> normalModeBackground = new ObservableField<>();
    /**
     * Field initializers run after the super constructor, so getApplication() already returns the
     * application. This tab starts highlighted while normalModeBackground starts empty, even
     * though operateModel starts at 0.
     */
    public ObservableField<Drawable> zcModeBackground = new ObservableField<>(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cornor_5_fill_ffe41f));

    /**
     * Fallback text for the main button. orderStatus copies it into mainButtonText and keeps a
     * scan icon only while it is still "扫码用车"; requestGetRegion can replace it with "地图找最近车辆".
     */
    public ObservableField<String> defaultButtonText = new ObservableField<>("扫码用车");
    public UiEvents events = new UiEvents();

    public ObservableInt parkVisibility = new ObservableInt();
    public ObservableInt cyclingPanelVisibility = new ObservableInt();

    public String extraText = "";


    /**
     * Starts hidden; requestGetRegion shows it only when the region's operate model is 3, which is
     * when both mode commands below can be offered.
     */
    public ObservableField<Integer> operateVisibility = new ObservableField<>(View.GONE);

    public ObservableInt menuVisibility = new ObservableInt();

    /**
     * Opens the cycling-card page only after allInspect confirms a login; when logged out,
     * allInspect has already started a login flow.
     */
    public BindingCommand cyclingCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            if (allInspect()) {
                startContainerActivity(CyclingFragment.class.getCanonicalName());
            }
        }
    });

    //行程列表
    public BindingCommand strokeListCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Logged-out users get the one-tap login page when JVerification initialised and the
            // password login activity otherwise; the same check repeats in the commands below, in
            // mainActionCommand, loginActionCommand and allInspect.
            if (!model.isLogin()) {
                if (JVerificationInterface.isInitSuccess()) {
                    jiguang();
                } else {
                    startActivity(NewLoginActivity.class);
                }
            } else {
                startContainerActivity(StrokeListFragment.class.getCanonicalName());
            }
        }
    });

    //申请停车点
    public BindingCommand applyParkCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            if (!model.isLogin()) {
                if (JVerificationInterface.isInitSuccess()) {
                    jiguang();
                } else {
                    startActivity(NewLoginActivity.class);
                }
                return;
            }
            startContainerActivity(ApplyParkFragment.class.getCanonicalName());
        }
    });

    //计费规则
    public BindingCommand billingRulesCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            if (!model.isLogin()) {
                if (JVerificationInterface.isInitSuccess()) {
                    jiguang();
                } else {
                    startActivity(NewLoginActivity.class);
                }
                return;
            }
            startContainerActivity(BillingRulesFragment.class.getCanonicalName());
        }
    });

    //客服
    public BindingCommand customerServiceCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            if (!model.isLogin()) {
                if (JVerificationInterface.isInitSuccess()) {
                    jiguang();
                } else {
                    startActivity(NewLoginActivity.class);
                }
                return;
            }
            startContainerActivity(CustomerServiceFragment.class.getCanonicalName());
        }
    });

    //点击钱包图标事件
    public BindingCommand walletCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            if (!model.isLogin()) {
                if (JVerificationInterface.isInitSuccess()) {
                    jiguang();
                } else {
                    startActivity(NewLoginActivity.class);
                }
            } else {
                startContainerActivity(WalletFragment.class.getCanonicalName());
            }
        }
    });

    public BindingCommand refreshCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Only posts closeEvent; what closing means is up to the observer in the view.
            events.closeEvent.call();
        }
    });

    public BindingCommand toggleLocationCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Each tap clears any picked point, flips locateFlag and asks the view to refresh its
            // panel through panelEvent.
            pickedLatLng = null;
            locateFlag.set(!locateFlag.get());
            events.panelEvent.setValue(true);
        }
    });

    //扫码停车
    public BindingCommand scanParkCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Unlike the other menu commands here, scan parking makes no login check.
            startActivity(ScanParkActivity.class);
        }
    });

    //故障上报
    public BindingCommand faultCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            if (!model.isLogin()) {
                if (JVerificationInterface.isInitSuccess()) {
                    jiguang();
                } else {
                    startActivity(NewLoginActivity.class);
                }
                return;
            }
            startContainerActivity(FaultFragment.class.getCanonicalName());
        }
    });

    //点击违规图标事件
    public BindingCommand illegalStopCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            if (!model.isLogin()) {
                if (JVerificationInterface.isInitSuccess()) {
                    jiguang();
                } else {
                    startActivity(NewLoginActivity.class);
                }
                return;
            }
            startContainerActivity(IllegalStopFragment.class.getCanonicalName());
        }
    });

    //普通模式按钮事件
    public BindingCommand normalModeCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Highlights the normal-mode tab, sets operateModel to 1 and reloads vehicles around
            // the last requestCar centre; the ride-card strip is shown again only if requestCard
            // has filled cardItems.
            normalModeBackground.set(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cornor_5_fill_ffe41f));
            zcModeBackground.set(null);
            operateModel = 1;
            requestCar(new LocationEvent("", latitude, longitude));
            if (!cardItems.isEmpty()) {
                cardVisibility.set(View.VISIBLE);
            }
        }
    });

    //站长模式点击事件
    public BindingCommand zcModeCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // zc mode sets operateModel to 2, reloads vehicles for it and hides the ride-card
            // strip whatever it holds.
            zcModeBackground.set(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cornor_5_fill_ffe41f));
            normalModeBackground.set(null);
            operateModel = 2;
            requestCar(new LocationEvent("", latitude, longitude));
            cardVisibility.set(View.GONE);
        }
    });

    //点击主按钮事件
    public BindingCommand mainActionCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Dispatches on the text currently on the button. Any text not matched below,
            // including the default "扫码用车", falls through to scanBackEvent.
            if (mainButtonText.get().equals("您有一笔订单待支付")) {
                Bundle bundle = new Bundle();
                // The payment page is chosen by order type: 1 opens TraceZCFragment and any other
                // value TraceFragment, both with the order number.
                bundle.putString("orderSn", currentBooking.get().getOrderSn());
                // 去支付
                bundle.putString("jumpType", "2");
                if (currentBooking.get().getOrderType() == 1) {
                    startContainerActivity(TraceZCFragment.class.getCanonicalName(), bundle);
                } else {
                    startContainerActivity(TraceFragment.class.getCanonicalName(), bundle);
                }
            } else if (mainButtonText.get().equals("您有订单正在进行中")) {
                startContainerActivity(RunCarFragment.class.getCanonicalName());
            } else if (mainButtonText.get().equals("您有预约中订单")) {
                // 预约用车
                if (currentBooking != null && currentBooking.get() != null && bookingStep == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("entity", currentBooking.get().getBicycleSn());
                    bundle.putString("range", currentBooking.get().getMileage());
                    bundle.putInt("battery", currentBooking.get().getBattery());
                    // isHelmetWear is a String on the booking and is parsed here, so a non-numeric
                    // value throws NumberFormatException from the tap.
                    bundle.putInt("isHelmetWear", Integer.parseInt(currentBooking.get().getIsHelmetWear()));
                    startContainerActivity(UnlockZCFragment.class.getCanonicalName(), bundle);
                } else {
                    // Without an active booking at step 1, the banner height is reset to 0 instead
                    // of opening an unlock page.
                    events.bannerHeightEvent.setValue(0);
                }
            } else if (mainButtonText.get().equals("地图找最近车辆")) {
                requestLatestCar();
            } else if (mainButtonText.get().equals("登录/注册")) {
                // When the user is already logged in, this text leads to no action.
                if (!model.isLogin()) {
                    if (JVerificationInterface.isInitSuccess()) {
                        jiguang();
                    } else {
                        startActivity(NewLoginActivity.class);
                    }
                    return;
                }
            } else {
                events.scanBackEvent.call();
            }
        }
    });

    //登录按钮事件
    public BindingCommand loginActionCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Same login branch as mainActionCommand without the order cases: every other text
            // goes to scanBackEvent.
            if (mainButtonText.get().equals("登录/注册")) {
                if (!model.isLogin()) {
                    if (JVerificationInterface.isInitSuccess()) {
                        jiguang();
                    } else {
                        startActivity(NewLoginActivity.class);
                    }
                    return;
                }
            } else {
                events.scanBackEvent.call();
            }
        }
    });

    /**
     * Messenger tokens. registerRxBus registers a handler for each one, and requestCarInfo itself
     * sends on ringCarTag, so that handler also receives this view model's own messages.
     */
    public static String scanParkTag = "SCAN_PARK";
    public static String scanMainTag = "SCAN_MAIN";
    public static String orderRunTag = "ORDER_RUN";

    public static String ringCarTag = "RING_CAR";


    // 极光一键登陆
    public void jiguang() {
        // The custom page has to be installed before loginAuth so the auth page uses it; the
        // config reads screenWidth and the stored protocol links at this moment, not later.
        JVerifyUIConfig config = getFullScreenPortraitConfig();
        JVerificationInterface.setCustomUIWithConfig(config);
        // 请求授权
        JVerificationInterface.loginAuth(getApplication(), true, new VerifyListener() {
            @Override
            public void onResult(int i, String s, String s1, JSONObject jsonObject) {
                // Both listeners close any open progress dialog before handling their callback.
                dismissDialog();
                // 成功时 s 为登录令牌，不写入日志
                String logMessage = i == 6000 ? "***" : s;
                Log.d("极光一键登录", "[" + i + "]message=" + logMessage + ", operator=" + s1 + "其他" + jsonObject.toString());
                if (i == 6000) {
                    // initStatus runs before the network login so the buttons redraw at once;
                    // requestJgLogin runs initStatus again in its onNext once the server has
                    // answered.
                    initStatus();
                    requestJgLogin(s);
                } else {
                    // Only codes 2 and 6002 end here without any action.
                    if (i == 2 || i == 6002) {
                        // 取消复原状态

                    } else {
                        // 跳账号密码登录
                        startActivity(NewLoginActivity.class);
                        // The password page is launched before the one-tap page is dismissed, the
                        // same order the switch button in getFullScreenPortraitConfig uses.
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                }

            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                dismissDialog();
                Log.d("MyApp", "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    /**
     * Groups the one-shot signals this view model posts for the view to act on, such as navigation
     * hints, banner height, map markers, regions, error messages and version data.
     */
    public class UiEvents {
        public SingleLiveEvent<BookTimesEntity> bookTimesEvent;
        public SingleLiveEvent<BookEntity> bookEvent;
        public SingleLiveEvent<Integer> bannerHeightEvent;
        public SingleLiveEvent<String> messageEvent;
        public SingleLiveEvent<String> hintEvent;
        public SingleLiveEvent<List<AdvEntity>> advEvent;
        public SingleLiveEvent<Boolean> panelEvent;
        public SingleLiveEvent<Boolean> refreshEvent;
        public SingleLiveEvent<Boolean> menuEvent;
        public SingleLiveEvent closeEvent;
        public SingleLiveEvent scanBackEvent;
        public SingleLiveEvent<List<ParkEntity>> parkEvent;
        public SingleLiveEvent<List<CarEntity>> carEvent;
        public SingleLiveEvent<String> titleEvent;
        public SingleLiveEvent<String> tipEvent;
        public SingleLiveEvent finishEvent;
        public SingleLiveEvent<VersionEntity> versionEvent;
        public SingleLiveEvent<List<RegionEntity>> regionEvent;
        public SingleLiveEvent<List<ParkEntity>> latestParkEvent;
        public SingleLiveEvent<String> resetEvent;
        public SingleLiveEvent<String> refreshTextEvent;
        public SingleLiveEvent<String> errorMessageEvent;
        public SingleLiveEvent<String> lockEvent;

        /**
         * Unassigned SingleLiveEvent objects are created in order with the fields and are not reachable
         * afterwards.
         */
        public UiEvents() {
            // 未被引用的事件对象
            new SingleLiveEvent<>();
            bookTimesEvent = new SingleLiveEvent<>();
            bookEvent = new SingleLiveEvent<>();
            bannerHeightEvent = new SingleLiveEvent<>();
            messageEvent = new SingleLiveEvent<>();
            hintEvent = new SingleLiveEvent<>();
            advEvent = new SingleLiveEvent<>();
            panelEvent = new SingleLiveEvent<>();
            refreshEvent = new SingleLiveEvent<>();
            menuEvent = new SingleLiveEvent<>();
            closeEvent = new SingleLiveEvent<>();
            scanBackEvent = new SingleLiveEvent<>();
            parkEvent = new SingleLiveEvent<>();
            carEvent = new SingleLiveEvent<>();
            new SingleLiveEvent<>();
            new SingleLiveEvent<>();
            new SingleLiveEvent<>();
            titleEvent = new SingleLiveEvent<>();
            tipEvent = new SingleLiveEvent<>();
            finishEvent = new SingleLiveEvent<>();
            versionEvent = new SingleLiveEvent<>();
            regionEvent = new SingleLiveEvent<>();
            latestParkEvent = new SingleLiveEvent<>();
            new SingleLiveEvent<>();
            resetEvent = new SingleLiveEvent<>();
            refreshTextEvent = new SingleLiveEvent<>();
            errorMessageEvent = new SingleLiveEvent<>();
            lockEvent = new SingleLiveEvent<>();
        }
    }

    /**
     * Builds the full-screen JVerification page: a transparent navigation bar with a back image,
     * hidden logo, number field and login button at fixed dp offsets, two privacy links from
     * SPUtils, a custom return button for the privacy page, a "切换号码" button and a divider line.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setStatusBarColorWithNav(true);
        builder.setStatusBarDarkMode(true);
        // 设置自定义导航栏
        builder.setNavColor(0x00000000);
        builder.setNavText("");
        builder.setNavReturnImgPath("back");
        builder.setNavReturnBtnWidth(10);
        builder.setNavReturnBtnHeight(18);
        builder.setNavReturnBtnOffsetX(10);

        builder.setSloganTextColor(0x00000000);
        builder.setAuthBGImgPath("login_bg");

        builder.setLogBtnImgPath("shape_btn_yellow_radius50");
        builder.setLogBtnTextColor(0xff333333);
        builder.setLogBtnText("一键登录");
        // These calls come after the earlier background, button image and text colour setters, so
        // the builder ends up holding the "_lc" background and button with white button text.
        builder.setAuthBGImgPath("login_bg_lc");
        builder.setLogBtnImgPath("shape_btn_lc_radius50");
        builder.setLogBtnTextColor(0xffffffff);

        builder.setLogoHidden(true);

        builder.setNumberSize(20);
        builder.setNumFieldOffsetY(170);
        builder.setNumFieldOffsetX(26);
        builder.setCheckedImgPath("check_select");
        builder.setUncheckedImgPath("check_unselect");
        builder.setPrivacyState(false);
        builder.setNumberColor(0xff222328);
        builder.setLogBtnOffsetY(235);
        // Width is the screen minus 26 dp on each side, converted back to dp. With screenWidth
        // 1080 px at density 3: 52 dp is 156 px, 1080 − 156 = 924 px, and 924 / 3 + 0.5 = 308.5
        // truncates to 308 dp.
        builder.setLogBtnWidth(px2dip(getApplication(), screenWidth - dp2Pix(getApplication(), 52)));
        builder.setLogBtnHeight(45);

        builder.setAppPrivacyColor(0xff999999, 0xff333333);
        List<PrivacyBean> list = new ArrayList<>();
        // Both links come from keys that requestGetProtocol stores; if it has not yet succeeded
        // they hold whatever SPUtils returns for an absent key.
        list.add(new PrivacyBean("《用户协议》", SPUtils.getInstance().getString("PROTOCOL_USER_AGREEMENT"), ","));
        list.add(new PrivacyBean("《隐私政策》", SPUtils.getInstance().getString("PROTOCOL_PRIVACY_POLICY"), ","));
        builder.setPrivacyNameAndUrlBeanList(list);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(12);
        builder.setPrivacyTopOffsetY(300);
        builder.setPrivacyNavColor(0xffffffff);
        builder.setPrivacyCheckboxSize(15);
        builder.setPrivacyOffsetX(20);
        builder.enableHintToast(true, Toast.makeText(Utils.getContext(), "请先阅读并同意协议", Toast.LENGTH_LONG));
        builder.setPrivacyCheckboxInCenter(false);


        // A 10 by 18 dp view with the back drawable and 8 dp top and left margins serves as the
        // privacy page's return button.
        RelativeLayout returnLayout = new RelativeLayout(getApplication());
        Drawable drawable = Utils.getContext().getDrawable(R.drawable.back);
        returnLayout.setBackground(drawable);
        RelativeLayout.LayoutParams returnBtnLp = new RelativeLayout.LayoutParams(dp2Pix(getApplication(), 10), dp2Pix(getApplication(), 18));
        returnBtnLp.setMargins(dp2Pix(getApplication(), 8), dp2Pix(getApplication(), 8), 0, 0);
        returnLayout.setLayoutParams(returnBtnLp);
        builder.setPrivacyNavReturnBtn(returnLayout);

        // 添加切换登陆方式按钮
        Button mToggleLogin = new Button(getApplication());
        mToggleLogin.setText("切换号码");
        mToggleLogin.setTextColor(0xff999999);
        mToggleLogin.setTextSize(12);
        mToggleLogin.setBackgroundColor(Color.TRANSPARENT);

        // The switch button is 60 by 45 dp. Its left margin is the screen width minus 80 dp, so at
        // 1080 px and density 3 it starts at 1080 − 240 = 840 px and its 180 px width ends 60 px
        // from the right edge; it sits 165 dp from the top.
        RelativeLayout.LayoutParams mLoginRes = new RelativeLayout.LayoutParams(dp2Pix(getApplication(), 60), dp2Pix(getApplication(), 45));
        int dialogWidth = dp2Pix(getApplication(), 300);
        int sideMargin = (screenWidth - dialogWidth) / 2;
        mLoginRes.setMargins(screenWidth - dp2Pix(getApplication(), 80), dp2Pix(getApplication(), 165), 0, 0);
        mLoginRes.addRule(RelativeLayout.ALIGN_BOTTOM, RelativeLayout.TRUE);
        mToggleLogin.setLayoutParams(mLoginRes);
        builder.addCustomView(mToggleLogin, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // Opens the password login first and then closes the one-tap page.
                startActivity(NewLoginActivity.class);
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });

        RelativeLayout mView = new RelativeLayout(getApplication());//分隔线
        mView.setBackgroundColor(0xffebeaea);
        // The divider is 1 dp tall and screenWidth − 52 dp wide with a 26 dp left margin, so it is
        // inset 26 dp on both sides, 208 dp from the top; its click callback does nothing.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth - dp2Pix(getApplication(), 52), dp2Pix(getApplication(), 1));
        lp.setMargins(dp2Pix(getApplication(), 26), dp2Pix(getApplication(), 208), 0, 0);
        mView.setLayoutParams(lp);
        builder.addCustomView(mView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });


        return builder.build();
    }

    /**
     * Collects live activities by reading framework fields through reflection:
     * Application.mLoadedApk, then its mActivityThread, then that object's mActivities map, then
     * the activity field of each map value. Any missing field or access failure returns null
     * instead of a partial list, a non-Map mActivities gives an empty list, and the
     * StatusCodeEvent handler treats null as empty.
     */
    public static List<Activity> getActivitiesByApplication(Application application) {
        List<Activity> list = new ArrayList<>();
        try {
            Field mLoadedApkField = Application.class.getDeclaredField("mLoadedApk");
            mLoadedApkField.setAccessible(true);
            Object mLoadedApk = mLoadedApkField.get(application);

            Field mActivityThreadField = mLoadedApk.getClass().getDeclaredField("mActivityThread");
            mActivityThreadField.setAccessible(true);
            Object mActivityThread = mActivityThreadField.get(mLoadedApk);

            Field mActivitiesField = mActivityThread.getClass().getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Object mActivities = mActivitiesField.get(mActivityThread);

            if (mActivities instanceof Map) {
                Map<Object, Object> activities = (Map) mActivities;
                for (Map.Entry<Object, Object> entry : activities.entrySet()) {
                    Field mActivityField = entry.getValue().getClass().getDeclaredField("activity");
                    mActivityField.setAccessible(true);
                    list.add((Activity) mActivityField.get(entry.getValue()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }


    /**
     * px转换dip
     */
    private int px2dip(Context context, int pxValue) {
        // Adds 0.5 before truncating, which rounds positive values: 1080 px at density 2.75 is
        // 392.73, plus 0.5 is 393.23, giving 393 dp. Negative inputs truncate toward zero instead.
        final float scole = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scole + 0.5f);
    }

    /**
     * dip转换px
     */
    private int dp2Pix(Context context, float value) {
        // When the density cannot be read the raw value is returned unscaled. Example: 52 dp at
        // density 3 is 156 + 0.5 = 156.5, truncated to 156 px.
        float density = 0;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) value;
        }
        return (int) (value * density + 0.5f);
    }

    private void requestJgLogin(String loginToken) {

        // Sends the one-tap token together with the value stored under "registrationID".
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("loginToken", loginToken);
        datas.put("jgRegistrationId", SPUtils.getInstance().getString("registrationID"));

        model.jgLogin(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("一键登录...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<UserEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<UserEntity> response) {
                        if (response.isOk()) {
                            //关闭页面
                            AppApplication.removeActivity(new NewLoginActivity());

                            ToastUtils.showLong("登录成功");

                            // On success the session, region and key values are stored before the
                            // user data is saved, then the order and the current region are
                            // reloaded for the new session.
                            SPUtils.getInstance().put("sessionId", response.getResult().getSessionId());
                            SPUtils.getInstance().put("regionId", response.getResult().getRegionId());
                            SPUtils.getInstance().put("secretKey", response.getResult().getSecretKey());
                            model.saveUserInfo(response.getResult().getData());
                            userData.set(response.getResult().getData());

                            requestOrderInfo();
                            requestGetRegion();
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }

                        // Runs for success and refusal alike so the buttons match the login state
                        // either way; onError does not reach it.
                        initStatus();
                    }
                });
    }


    public boolean allInspect() {
        // Returns true only when logged in. Otherwise it starts the same login flow as the
        // commands above and returns false so the caller stops.
        if (!model.isLogin()) {
            if (JVerificationInterface.isInitSuccess()) {
                jiguang();
            } else {
                startActivity(NewLoginActivity.class);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 绘制区域
     */
    public void drawPolygonsRegion(List<List<Double>> list) {
        // Null or empty input leaves the existing outlines and camera untouched.
        if (list == null || list.size() == 0) {
            return;
        }

        // Earlier outlines are removed from the map before the new one is built.
        for (Polygon polygon : regionPolygons) {
            polygon.remove();
        }
        regionPolygonOptions = new PolygonOptions();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (int i = 0; i < list.size(); i++) {
            List<Double> pos = list.get(i);
            // Each entry is a [longitude, latitude] pair, so index 1 becomes the latitude: [10.0,
            // 20.0] maps to LatLng(20.0, 10.0). Every point also widens the bounds used for the
            // camera move.
            LatLng point = new LatLng(pos.get(1), pos.get(0));
            builder.include(point);
            regionPolygonOptions.add(point);
        }

        // 4 dp stroke in opaque (235, 71, 76) with the same colour at alpha 10 of 255 as a faint
        // fill.
        regionPolygonOptions.strokeWidth(DensityUtil.dp2px(Utils.getContext(), 4)).strokeColor(Color.argb(255, 235, 71, 76)).fillColor(Color.argb(10, 235, 71, 76));

        Polygon polygon = aMap.addPolygon(regionPolygonOptions);
        regionPolygons.add(polygon);


        // The camera fits this outline's points with 20 dp of padding on every side.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(Utils.getContext(), 20)));
    }


    /**
     * Draws a green outline (fill alpha 20) from the same [longitude, latitude] pairs. Unlike
     * drawPolygonsRegion it leaves existing polygons on the map, stores nothing in regionPolygons
     * and does not move the camera.
     */
    public void drawPolygonsRegions(List<List<Double>> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        greenPolygonOptions = new PolygonOptions();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (int i = 0; i < list.size(); i++) {
            List<Double> pos = list.get(i);
            LatLng point = new LatLng(pos.get(1), pos.get(0));
            builder.include(point);
            greenPolygonOptions.add(point);
        }

        greenPolygonOptions.strokeWidth(DensityUtil.dp2px(Utils.getContext(), 4)).strokeColor(Color.argb(255, 37, 197, 132)).fillColor(Color.argb(20, 37, 197, 132));

        aMap.addPolygon(greenPolygonOptions);
    }

    public void initStatus() {
        // Resets the fault notice text, then redraws icons, buttons and booking state from the
        // cached orderResponse.
        faultNotice.set("如有故障，请在60秒内还车");
        orderStatus();
    }

    /**
     * Ticks once per second on the main thread. While a booking is held it re-fetches the order
     * every five ticks and, for order state "0", counts countdownSeconds down and formats it as
     * mm:ss. Each call starts a new timer and overwrites intervalDisposable, so it should be
     * called once.
     */
    public void intervalMethod() {
        intervalDisposable = Observable.interval(
                        1,
                        TimeUnit.SECONDS
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        if (currentBooking != null && currentBooking.get() != null) {
                            // lastSyncTime starts at 3 and interval emits 0 after the first
                            // second, so with a booking already present the first refresh fires at
                            // tick 8, about 9 s after subscribing, then at ticks 13, 18 and so on.
                            if (number - lastSyncTime >= 5) {
                                lastSyncTime = number;
                                // Order state "-4" still moves lastSyncTime forward but skips the
                                // request.
                                if (!currentBooking.get().getOrderState().equals("-4"))
                                    requestOrderInfo();
                            }
                            if (currentBooking.get().getOrderState().equals("0")) {
                                // The decrement comes before the check, so a value of 0 becomes −1
                                // on the first tick and the label is emptied.
                                countdownSeconds--;
                                if (countdownSeconds < 0) {
                                    countdownText.set("");
                                    return;
                                }

                                // Example: countdownSeconds 125 becomes 124, giving minutes 2 and
                                // seconds 4, padded to "(预约剩余:02:04)".
                                int minutes = (int) (countdownSeconds / 60);
                                int seconds = (int) (countdownSeconds % 60);
                                String minutesText = "" + minutes;
                                String secondsText = "" + seconds;
                                if (seconds < 10) {
                                    secondsText = "0" + seconds;
                                }
                                if (minutes < 10) {
                                    minutesText = "0" + minutes;
                                }
                                countdownText.set("(预约剩余:" + minutesText + ":" + secondsText + ")");
                            }
                        }

                    }
                });
    }

    public void orderStatus() {
        // Draws login-dependent icons and button text, then applies the cached orderResponse. A
        // null response, or a successful one with a null result, leaves currentBooking as it was.
        BaseResponse<BookEntity> response = orderResponse.get();

        if (!model.isLogin()) {
            // Logged out: login text, the logged-out icon and no scan icon, and the cached order
            // is not looked at.
            mainButtonText.set("登录/注册");
            myIcon.set(Utils.getContext().getDrawable(R.mipmap.icon_my_no));
            scanIcon.set(null);
            return;
        }
        mainButtonText.set(defaultButtonText.get());
        myIcon.set(Utils.getContext().getDrawable(R.mipmap.icon_my));
        scanIcon.set(Utils.getContext().getDrawable(R.mipmap.map_scan));
        // The plain icons set just above are replaced at once by the "_lc" variants, so those are
        // the ones left bound.
        myIcon.set(Utils.getContext().getDrawable(R.mipmap.icon_my_lc));
        scanIcon.set(Utils.getContext().getDrawable(R.mipmap.map_scan_lc));
        // Only the default text "扫码用车" keeps a scan icon.
        if (!Objects.equals(defaultButtonText.get(), "扫码用车")) {
            scanIcon.set(null);
        }

        if (response == null) {
            return;
        } else if (response.isOk()) {
            if (response.getResult() == null) {
                return;
            }
            // A successful result becomes the current booking and is also pushed to the view on
            // bookEvent.
            currentBooking.set(response.getResult());
            bookButtonText.set("预约用车");
            events.bookEvent.setValue(currentBooking.get());
        } else {
            // Code 5002 clears the booking and countdown; 5011 keeps currentBooking and toasts the
            // server message; any other failure clears the booking without a toast. All three
            // reset the main button and scan icon the same way.
            if (response.getCode() == 5002) {
                countdownText.set("");
                bookButtonText.set("预约用车");
                mainButtonText.set(defaultButtonText.get());
                scanIcon.set(Utils.getContext().getDrawable(R.mipmap.map_scan));
                currentBooking.set(null);
                scanIcon.set(Utils.getContext().getDrawable(R.mipmap.map_scan_lc));
                if (!Objects.equals(defaultButtonText.get(), "扫码用车")) {
                    scanIcon.set(null);
                }
            } else if (response.getCode() == 5011) {
                mainButtonText.set(defaultButtonText.get());
                scanIcon.set(Utils.getContext().getDrawable(R.mipmap.map_scan));
                scanIcon.set(Utils.getContext().getDrawable(R.mipmap.map_scan_lc));
                if (!Objects.equals(defaultButtonText.get(), "扫码用车")) {
                    scanIcon.set(null);
                }
                ToastUtils.showLong(response.getMessage());
            } else {
                currentBooking.set(null);
                mainButtonText.set(defaultButtonText.get());
                scanIcon.set(Utils.getContext().getDrawable(R.mipmap.map_scan));
                scanIcon.set(Utils.getContext().getDrawable(R.mipmap.map_scan_lc));
                if (!Objects.equals(defaultButtonText.get(), "扫码用车")) {
                    scanIcon.set(null);
                }
            }
        }
    }

    public MapViewModel(Application application, ApiRepository repository) {
        super(application, repository);
        // Created here, after every field initializer has run; the commands only read it when
        // tapped, so they always see it assigned.
        currentBooking = new ObservableField<>();

        realName = new ObservableField<>("");
        identityNumber = new ObservableField<>("");

        // 以下对象创建后未被引用
        new ObservableInt();
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                Logger.i("测试的", "点击到了");
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                cyclingPanelVisibility.set(View.GONE);
            }
        });
        new ObservableInt();
        new ObservableField<>("");
        new ObservableInt();
        new ObservableField<>("");
        new ObservableField<>("");
        new ObservableField<>("");
        new ObservableField<>("");
        new ObservableField<>("");
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                startContainerActivity(WalletFragment.class.getCanonicalName());
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_CLOSE_LOCK"));
                bundle.putString("title", "如何还车");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                menuVisibility.set(View.GONE);
                events.menuEvent.setValue(false);
                startContainerActivity(SetListFragment.class.getCanonicalName());
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                startContainerActivity(InviteFragment.class.getCanonicalName());
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_USER_GUIDE"));
                bundle.putString("title", "用户指南");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_CHARGES"));
                bundle.putString("title", "收费标准");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_JOIN_US"));
                bundle.putString("title", "加入我们");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_USER_AGREEMENT"));
                bundle.putString("title", "用户协议");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_PRIVACY_POLICY"));
                bundle.putString("title", "隐私协议");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                events.menuEvent.setValue(false);
                menuVisibility.set(View.GONE);
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                startContainerActivity(UserInfoFragment.class.getCanonicalName());
            }
        });
        new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                pickedLatLng = null;
                events.refreshEvent.setValue(true);
                tipPanelVisibility.set(View.GONE);
                mapPanelVisibility.set(View.VISIBLE);
            }
        });
    }

    /**
     * Ride-card rows. requestCard refills them and normalModeCommand checks whether any exist
     * before showing the strip.
     */
    public ObservableList<CyclingItemViewModel> cardItems = new ObservableArrayList<>();
    /**
     * Uses the same binding variable id 3 as bottomAdvItemBinding.
     */
    public ItemBinding<CyclingItemViewModel> cardItemBinding = ItemBinding.of(3, R.layout.item_map_btn);

    //弹出实名认证事件
    public ObservableInt identityVisibility = new ObservableInt();
    public BindingCommand hideIdentityCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Hides the identity panel without sending anything.
            identityVisibility.set(View.GONE);
        }
    });

    public BindingCommand identityCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Submits the name and ID number bound to realName and identityNumber.
            requestaliIdentity();
        }
    });

    @Override
    public void registerRxBus() {
        // Base registration runs first. Four Messenger handlers keyed by this view model and two
        // RxBus subscriptions follow, and the two subscriptions are the ones removeRxBus releases.
        super.registerRxBus();

        Messenger.getDefault().register(this, ringCarTag, CarEntity.class, new ValueCallback<CarEntity>() {
            @Override
            public void call(CarEntity carEntity) {
                // requestCarInfo sends on this token for its blocked-vehicle codes, so this
                // handler receives those vehicles too.
                selectedCar = carEntity;
                events.lockEvent.setValue(carEntity.getMsg());
            }
        });

        Messenger.getDefault().register(this, scanParkTag, com.amap.api.services.help.Tip.class, new ValueCallback<Tip>() {
            @Override
            public void call(Tip obj) {
                Log.i("返回结果", obj.toString());
                // A picked place switches to the tip panel and centres the map on it at zoom 17,
                // keeping the current tilt and resetting bearing to 0.
                locateFlag.set(true);
                events.panelEvent.setValue(true);
                tipPanelVisibility.set(View.VISIBLE);
                mapPanelVisibility.set(View.GONE);
                if (null != aMap) {
                    CameraPosition cameraPosition = aMap.getCameraPosition();
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(obj.getPoint().getLatitude(), obj.getPoint().getLongitude()), 17.0f, cameraPosition.tilt, 0.0f)));
                }
            }
        });
        Messenger.getDefault().register(this, scanMainTag, String.class, new ValueCallback<String>() {
            @Override
            public void call(String obj) {
                //扫码结果
                Log.i("扫描结果", obj);
                // Only text containing '=' is handled, and the part after the last '=' must be
                // numeric. Example: "a=b=42" yields "42" and requests car info with scan "1"; text
                // without '=' is dropped without a message.
                if (obj.contains("=")) {
                    obj = obj.substring(obj.lastIndexOf("=") + 1, obj.length());
                    if (CommonUtils2.isNumeric(obj)) {
                        requestCarInfo(obj, "1");
                    } else {
                        ToastUtils.showLong("车辆不存在，或车辆设备不存在");
                    }
                }
            }
        });
        Messenger.getDefault().register(this, orderRunTag, String.class, new ValueCallback<String>() {
            @Override
            public void call(String obj) {
                //扫码结果
                Log.i("订单信息", obj);
                // Same parsing and request as the scanMainTag handler, so an order-run scan also
                // opens an unlock page.
                if (obj.contains("=")) {
                    obj = obj.substring(obj.lastIndexOf("=") + 1, obj.length());
                    if (CommonUtils2.isNumeric(obj)) {
                        requestCarInfo(obj, "1");
                    } else {
                        ToastUtils.showLong("车辆不存在，或车辆设备不存在");
                    }
                }
            }
        });
        //注册RxBus

        userEventDisposable = RxBus.getDefault().toObservable(StatusCodeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StatusCodeEvent>() {
                    @Override
                    public void accept(StatusCodeEvent busEvent) throws Exception {
                        // && binds tighter than ||, so this matches codes 1101 to 1199 or exactly
                        // 1001.
                        if (busEvent.code > 1100 && busEvent.code < 1200 || busEvent.code == 1001) {
                            // After the stored user is cleared, each activity other than
                            // MapActivity is finished, and orderStatus then redraws the map
                            // buttons for the new login state.
                            model.removeUserInfo();
                            List<Activity> activities = getActivitiesByApplication(getApplication());
                            if (activities == null) {
                                activities = new ArrayList<>();
                            }
                            Log.i("页面数量", "" + activities.size());
                            for (Activity activity : activities) {
                                Log.i("页面", "" + activity.getClass());
                                if (!activity.getClass().equals(MapActivity.class)) {
                                    activity.finish();
                                }
                            }
                            orderStatus();
                        }
                    }
                });

        // Both subscriptions go to RxSubscriptions so that removeRxBus can release them.
        RxSubscriptions.add(userEventDisposable);

        locationDisposable = RxBus.getDefault().toObservable(LocationEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LocationEvent>() {
                    @Override
                    public void accept(LocationEvent locationEvent) throws Exception {
                        // 首次定位后移动地图并加载区域信息
                        if (firstLocate) {
                            if (null != aMap) {
                                CameraPosition cameraPosition = aMap.getCameraPosition();
                                // Same camera move as the scan-park handler: zoom 17, current
                                // tilt, bearing 0.
                                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(locationEvent.latitude, locationEvent.longitude), 17.0f, cameraPosition.tilt, 0.0f)));
                            }
                            requestGetRegion();
                            requestGetRegions();
                            requestGetProtocol();
                            // Cleared only after the three requests are sent; later location
                            // events do nothing in this handler.
                            firstLocate = false;
                        }
                    }
                });
        RxSubscriptions.add(locationDisposable);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // The Messenger registrations made above are not removed here.
        RxSubscriptions.remove(userEventDisposable);
        RxSubscriptions.remove(locationDisposable);
    }


    /**
     * 刷新页面广告
     */
    public void requestBanner() {
        HashMap<String, Object> datas = new HashMap<>();
        // regionId defaults to "-1" when none is stored, the same value requestGetRegion treats as
        // no region.
        datas.put("regionId", SPUtils.getInstance().getString("regionId", "-1"));//地区编号
        datas.put("locationType", 2);
        datas.put("inputPlatform", 3);

        model.getAdvertisement(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<List<AdvEntity>>>() {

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
                        // locationType 2 fills the map banner. requestCard runs after any onNext,
                        // success or not, but an error skips both the banner and the card load.
                        if (response.isOk()) {
                            if (response.getResult() == null || response.getResult().size() == 0) {
                                bannerVisibility.set(View.GONE);
                            } else {
                                // 345 replaces the default 235 while a banner is shown; an empty
                                // result only hides the banner and keeps the previous offset.
                                bannerOffset = 345;
                                events.bannerHeightEvent.setValue(345);
                                bannerVisibility.set(View.VISIBLE);
                                events.advEvent.setValue(response.getResult());
                            }
                        }
                        requestCard();
                    }
                });
    }

    /**
     * 广告页
     */
    public void requestBanner1() {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("regionId", SPUtils.getInstance().getString("regionId", "-1"));//地区编号
        // locationType 4 opens BannerActivity when adverts exist and then chains to requestBanner2
        // from onNext; an error ends the chain here.
        datas.put("locationType", 4);
        datas.put("inputPlatform", 3);

        model.getAdvertisement(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<List<AdvEntity>>>() {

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
                        if (response.isOk() && response.getResult() != null && response.getResult().size() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("Banner", (ArrayList) response.getResult());
                            startActivity(BannerActivity.class, bundle);
                        }
                        requestBanner2();
                    }
                });
    }

    /**
     * 顶部广告
     */
    public void requestBanner2() {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("regionId", SPUtils.getInstance().getString("regionId", "-1"));//地区编号
        // locationType 5 opens TopAdvActivity with item 0 selected; this is the end of the chain
        // started by requestBanner1.
        datas.put("locationType", 5);
        datas.put("inputPlatform", 3);

        model.getAdvertisement(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<List<AdvEntity>>>() {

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
                        if (response.isOk() && response.getResult() != null && response.getResult().size() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("TopAdv", (ArrayList) response.getResult());
                            bundle.putInt("thisSelect", 0);
                            startActivity(TopAdvActivity.class, bundle);
                        }
                    }
                });
    }


    /**
     * 底部广告列表
     */
    public void requestBanner3() {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("regionId", SPUtils.getInstance().getString("regionId", "-1"));//地区编号
        // locationType 6 feeds the bottom list. A null result keeps the old rows, while an empty
        // list clears them.
        datas.put("locationType", 6);
        datas.put("inputPlatform", 3);

        model.getAdvertisement(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<List<AdvEntity>>>() {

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
                            if (response.getResult() == null) {
                                return;
                            }
                            bottomAdvItems.clear();
                            // 下方广告
                            for (AdvEntity entity : response.getResult()) {
                                ListItemViewModel itemViewModel = new ListItemViewModel(MapViewModel.this, entity);
                                bottomAdvItems.add(itemViewModel);
                            }

                        }
                    }
                });
    }

    /**
     * 可用次数
     */
    public void requestBookTimes(String bicycleSn) {
        HashMap<String, Object> datas = new HashMap<>();
        // Success posts the entity on bookTimesEvent; a refusal posts the server message on
        // errorMessageEvent.
        datas.put("bicycleSn", bicycleSn);
        model.getBookTimes(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("预约中...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<BookTimesEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<BookTimesEntity> response) {
                        if (response.isOk()) {
                            events.bookTimesEvent.setValue(response.getResult());
                        } else {
                            events.errorMessageEvent.setValue(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 附近车辆
     */
    public void requestCar(LocationEvent locationEvent) {
        // Without a map the visible region cannot be read, so no request is made and latitude and
        // longitude keep their old values.
        if (null == aMap) {
            return;
        }
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng farLeft = visibleRegion.farLeft;
        LatLng farRight = visibleRegion.farRight;
        LatLng nearLeft = visibleRegion.nearLeft;
        LatLng nearRight = visibleRegion.nearRight;

        HashMap<String, Object> datas = new HashMap<>();
        datas.put("longitude", locationEvent.longitude);
        datas.put("latitude", locationEvent.latitude);
        // Saved so later mode switches and requestLatestCar query around the same centre.
        latitude = locationEvent.latitude;
        longitude = locationEvent.longitude;
        // The far-left corner of the visible region is sent as the top-left and the near-right
        // corner as the lower-right of the query box.
        datas.put("topLeftLat", farLeft.latitude);
        datas.put("topLeftLng", farLeft.longitude);
        datas.put("lowerRightLat", nearRight.latitude);
        datas.put("lowerRightLng", nearRight.longitude);
        datas.put("bicycleOperateModel", operateModel);
        model.nearbicycle(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<List<CarEntity>>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<List<CarEntity>> response) {
                        Log.i("收到了", "车辆");
                        // Success posts the list on carEvent; a failure only toasts.
                        if (response.isOk()) {
                            events.carEvent.setValue(response.getResult());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    /**
     * 预约车辆
     */
    public void requestCarAppointment(String bicycleSn) {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("bicycleSn", bicycleSn);
        // Books with scan "0"; the response code then decides between success, an account page, a
        // logout or an error message.
        datas.put("scan", "0");
        model.appointmentBook(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("预约中...");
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
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isOk()) {
                            ToastUtils.showLong("预约成功");
                            // Posts an empty list on carEvent, switches the book button to the
                            // cancel text and reloads the order.
                            List<CarEntity> entityList = new ArrayList<>();
                            events.carEvent.setValue(entityList);
                            bookButtonText.set("取消预约");
                            requestOrderInfo();
                        } else if (response.getCode() == 2 || response.getCode() == 5) {
                            //未实名
                            startActivity(IdentityFragment.class);
                        } else if (response.getCode() == 6007) {
                            //保证金
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        } else if (response.getCode() == 6001) {
                            //余额
                            startContainerActivity(BalanceFragment.class.getCanonicalName());
                        } else if (response.getCode() == 6010) {
                            //保证金
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        } else if (response.getCode() > 1100 && response.getCode() < 1200) {
                            // Codes 1101 to 1199 clear the stored user, bring up MapActivity and
                            // start a login flow.
                            ToastUtils.showLong(response.getMessage());
                            model.removeUserInfo();
                            startActivity(MapActivity.class);
                            if (JVerificationInterface.isInitSuccess()) {
                                jiguang();
                            } else {
                                startActivity(NewLoginActivity.class);
                            }
                        } else {
                            events.errorMessageEvent.setValue(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 响铃
     */
    public void requestCarBeep(String bicycleSn) {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("bicycleSn", bicycleSn);
        model.rideBeepLock(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse>() {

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
                        // The server message is toasted for success and failure alike.
                        ToastUtils.showLong(response.getMessage());
                    }
                });
    }

    /**
     * 取消预约
     */
    public void requestCarCancel(String bicycleSn) {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("bicycleSn", bicycleSn);
        model.appointmentCancel(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("取消预约...");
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
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The booking is cleared locally before the reload, so the buttons reset
                        // even if the reload fails.
                        if (response.isOk()) {
                            ToastUtils.showLong("取消成功");
                            bookButtonText.set("预约用车");
                            countdownText.set("");
                            currentBooking.set(null);
                            events.resetEvent.call();
                            requestOrderInfo();
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 车辆详情
     */
    public void requestCarInfo(String bicycleSn, String scan) {

        // A booking in state "0" on a different vehicle blocks the lookup with a toast; the same
        // vehicle number passes.
        if (currentBooking.get() != null && currentBooking.get().getOrderState().equals("0") && !currentBooking.get().getBicycleSn().equals(bicycleSn)) {
            ToastUtils.showLong("您有预约中的车辆");
            return;
        }

        HashMap<String, Object> datas = new HashMap<>();
        datas.put("bicycleSn", bicycleSn);
        datas.put("scan", scan);
        model.rideScann(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取车辆信息...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<CarEntity>>() {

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
                            // scannedCar is replaced on every success before branching, so the
                            // ride, beep and unlock commands target this vehicle from now on.
                            scannedCar = response.getResult();
                            // scan "1" always opens an unlock page: UnlockZCFragment when a rent
                            // configuration is present, sent as JSON with the vehicle's operate
                            // model, otherwise UnlockFragment.
                            if (scan.equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("entity", scannedCar.getBicycleSn());
                                bundle.putString("range", scannedCar.getMileage());
                                bundle.putInt("battery", scannedCar.getBattery());
                                bundle.putInt("isHelmetWear", scannedCar.getIsHelmetWear());
                                bundle.putString("bicycleImg", scannedCar.getBicycleImg());
                                if (scannedCar.getRentConfig() != null) {
                                    bundle.putString("RentConfig", GsonFactory.getSingletonGson().toJson(scannedCar.getRentConfig()));
                                    bundle.putString("bicycleOperateModel", scannedCar.getBicycleOperateModel());
                                    startContainerActivity(UnlockZCFragment.class.getCanonicalName(), bundle);
                                } else {
                                    startContainerActivity(UnlockFragment.class.getCanonicalName(), bundle);
                                }
                            } else if (scan.equals("0")) {
                                // scan "0" opens UnlockZCFragment only with a rent configuration;
                                // without one it fills the map's vehicle card instead of
                                // navigating.
                                if (scannedCar.getRentConfig() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("entity", scannedCar.getBicycleSn());
                                    bundle.putString("range", scannedCar.getMileage());
                                    bundle.putInt("battery", scannedCar.getBattery());
                                    bundle.putInt("isHelmetWear", scannedCar.getIsHelmetWear());
                                    bundle.putString("bicycleImg", scannedCar.getBicycleImg());
                                    bundle.putString("RentConfig", GsonFactory.getSingletonGson().toJson(scannedCar.getRentConfig()));
                                    bundle.putString("bicycleOperateModel", scannedCar.getBicycleOperateModel());
                                    startContainerActivity(UnlockZCFragment.class.getCanonicalName(), bundle);
                                } else {
                                    events.bannerHeightEvent.setValue(0);

                                    String minAmount = SPUtils.getInstance().getString("minAmount");
                                    String firstStepTime = SPUtils.getInstance().getString("firstStepTime");
                                    // minAmount and firstStepTime are whatever requestGetRegion
                                    // last stored. Before that they are whatever SPUtils
                                    // returns for an absent key, so the text may show a null or
                                    // empty value.
                                    startPriceText.set("起步价" + minAmount + "元（" + firstStepTime + "分钟内）");
                                    bicycleNumberText.set("编号：" + CommonUtils2.strCipher(response.getResult().getBicycleSn()));
                                    mileageText.set(response.getResult().getMileage() + "");
                                    // setBattery picks the battery icon for the card from the
                                    // returned percentage.
                                    setBattery(response.getResult().getBattery());
                                }
                            }
                        } else {
                            // Failure codes: 6007 and 6001 open account pages, a fixed group of
                            // codes sends the vehicle on ringCarTag, 1101 to 1199 log out, and
                            // anything else goes to errorMessageEvent.
                            if (response.getCode() == 6007) {
                                startContainerActivity(DepositFragment.class.getCanonicalName());
                            } else if (response.getCode() == 6001) {
                                //余额不足
                                startContainerActivity(BalanceFragment.class.getCanonicalName());
                            } else if (response.getCode() == 2006 || response.getCode() == 2007 || response.getCode() == 2008 || response.getCode() == 2011 || response.getCode() == 2012 || response.getCode() == 2015 || response.getCode() == 2031) {
                                if (response.getResult() == null) {
                                    events.errorMessageEvent.setValue(response.getMessage());
                                    return;
                                }
                                CarEntity car = new CarEntity();
                                car.setLockSn(response.getResult().getLockSn());
                                car.setLng(response.getResult().getLng());
                                car.setDistance(response.getResult().getDistance());
                                car.setBicycleSn(response.getResult().getBicycleSn());
                                car.setBattery(response.getResult().getBattery());
                                car.setLat(response.getResult().getLat());
                                car.setMileage(response.getResult().getMileage());
                                car.setMsg(response.getMessage());
                                Messenger.getDefault().send(car, ringCarTag);
                                startActivity(MapActivity.class);
                            } else if (response.getCode() > 1100 && response.getCode() < 1200) {
                                ToastUtils.showLong(response.getMessage());
                                model.removeUserInfo();
                                startActivity(MapActivity.class);
                            } else {
                                events.errorMessageEvent.setValue(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 骑行卡
     */
    public void requestCard() {
        // Skipped when logged out, leaving cardItems and cardVisibility as they were.
        if (!model.isLogin()) {
            return;
        }
        HashMap<String, Object> datas = new HashMap<>();
        // Only page 1 with up to 100 cards is requested, so cardItems never holds more than the
        // first 100.
        datas.put("page", 1);
        datas.put("pageSize", 100);
        model.walletBicycleCard(datas)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<CyclingEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only ResponseThrowable errors produce a toast; other errors just close
                        // the dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<CyclingEntity> response) {
                        if (response.isOk()) {
                            // The list is rebuilt from scratch; the strip shows only when at least
                            // one card came back, and a failure response hides it.
                            cardItems.clear();
                            for (CyclingEntity.ItemsBean bean : response.getResult().getItems()) {
                                CyclingItemViewModel itemViewModel = new CyclingItemViewModel(MapViewModel.this, bean);
                                cardItems.add(itemViewModel);
                            }

                            if (cardItems.size() > 0) {
                                cardVisibility.set(View.VISIBLE);
                            } else {
                                cardVisibility.set(View.GONE);
                            }
                        } else {
                            cardVisibility.set(View.GONE);
                        }
                    }
                });
    }

    /**
     * 运营区域定界
     */
    public void requestGetBusinessBounds() {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("regionType", 3);
        model.getBusinessBounds(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取运营圈...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<RegionEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<RegionEntity> response) {
                        if (response.isOk()) {
                            String bounds = response.getResult().getBounds();
                            // Gson reads the untyped JSON array into nested lists whose numbers
                            // are Doubles, which is the shape drawPolygonsRegions reads.
                            List<List<Double>> list = GsonFactory.getSingletonGson().fromJson(bounds, List.class);
                            drawPolygonsRegions(list);
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    public void requestGetProtocol() {
        HashMap<String, Object> datas = new HashMap<>();
        model.getProtocol(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<ProtocolEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<ProtocolEntity> response) {
                        if (response.isOk()) {
                            JsonObject object;
                            // The entity is converted to JSON and back into a JsonObject so its
                            // entries can be read by key; each numbered key is copied under a
                            // named SPUtils key that the web-page commands and the login page read
                            // later.
                            String obj = GsonFactory.getSingletonGson().toJson(response.getResult());
                            object = GsonFactory.getSingletonGson().fromJson(obj, JsonObject.class);

                            SPUtils.getInstance().put("PROTOCOL_CLOSE_LOCK", object.get("12").getAsString());
                            SPUtils.getInstance().put("PROTOCOL_JOIN_US", object.get("11").getAsString());
                            SPUtils.getInstance().put("PROTOCOL_CHARGES", object.get("10").getAsString());
                            SPUtils.getInstance().put("PROTOCOL_ABOUT_US_SERVICEPHONE", object.get("8").getAsString());
                            SPUtils.getInstance().put("PROTOCOL_RECHARGE_AGREEMENT", object.get("5").getAsString());
                            SPUtils.getInstance().put("PROTOCOL_USER_GUIDE", object.get("6").getAsString());
                            SPUtils.getInstance().put("PROTOCOL_ABOUT_US_WEBSITE", object.get("9").getAsString());
                            SPUtils.getInstance().put("PROTOCOL_VIOLATION_RULES", object.get("2").getAsString());
                            SPUtils.getInstance().put("PROTOCOL_DEPOSIT_DESCRIPTION", object.get("4").getAsString());
                            SPUtils.getInstance().put("PROTOCOL_ABOUT_US", object.get("7").getAsString());
                            SPUtils.getInstance().put("PROTOCOL_BICYCLE_CARD", object.get("13").getAsString());
                            SPUtils.getInstance().put("PROTOCOL_DEPOSIT_CARD", object.get("14").getAsString());

                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 当前区域
     */
    public void requestGetRegion() {
        HashMap<String, Object> datas = new HashMap<>();
        model.getRegion(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取实时区域...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<RegionEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<RegionEntity> response) {
                        if (response.isOk()) {
                            // The verify flags, region id and name are stored before the "-1"
                            // check, so even an unassigned region updates them.
                            SPUtils.getInstance().put("ridingNeedSmartVerify", response.getResult().getRidingNeedSmartVerify());
                            SPUtils.getInstance().put("loginNeedSmartVerify", response.getResult().getLoginNeedSmartVerify());
                            SPUtils.getInstance().put("regionId", response.getResult().getRegionId());
                            SPUtils.getInstance().put("regionName", response.getResult().getRegionName()); //运营区域名称
                            // Region id "-1" stops here, leaving operate model, scan switch,
                            // prices, bounds and RentConfig as previously stored.
                            if (Objects.equals(response.getResult().getRegionId(), "-1")) {
                                return;
                            }

                            // Region model 3 becomes local model 2 and reveals the mode switch;
                            // any other value is copied and hides it.
                            if (response.getResult().getOperateModel() == 3) {
                                operateModel = 2;
                                operateVisibility.set(View.VISIBLE);
                            } else {
                                operateVisibility.set(View.GONE);
                                operateModel = response.getResult().getOperateModel();
                            }

                            // For a logged-in user with scanSwitch other than 1 the default text
                            // itself changes, so every later orderStatus also shows "地图找最近车辆" and
                            // no scan icon.
                            if (response.getResult().getScanSwitch() != 1 && model.isLogin()) {
                                defaultButtonText.set("地图找最近车辆");
                                mainButtonText.set(defaultButtonText.get());
                                scanIcon.set(null);
                            }

                            SPUtils.getInstance().put("operateModel", response.getResult().getOperateModel());
                            SPUtils.getInstance().put("depositValue", response.getResult().getDepositValue()); //保证金金额
                            SPUtils.getInstance().put("depositDesc", response.getResult().getDepositDesc()); //保证金描述
                            SPUtils.getInstance().put("minAmount", response.getResult().getMinAmount()); //起步价
                            SPUtils.getInstance().put("firstStepTime", response.getResult().getFirstStepTime()); //首次计时时间
                            SPUtils.getInstance().put("bounds", response.getResult().getBounds());
                            // This cached RentConfig is what requestLatestCar falls back to when
                            // the vehicle carries none.
                            SPUtils.getInstance().put("RentConfig", GsonFactory.getSingletonGson().toJson(response.getResult().getRentConfig()));

                            String bounds = response.getResult().getBounds();
                            // Empty or absent bounds end the update without redrawing or moving
                            // the camera.
                            if (bounds == null || bounds.length() == 0) return;
                            List<List<Double>> list = GsonFactory.getSingletonGson().fromJson(bounds, List.class);
                            drawPolygonsRegion(list);
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 区域列表
     */
    public void requestGetRegions() {
        HashMap<String, Object> datas = new HashMap<>();
        model.getRegions(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取实时区域...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<List<RegionEntity>>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RegionEntity>> response) {
                        if (response.isOk()) {
                            // An empty list is not posted on regionEvent.
                            if (response.getResult().size() == 0) return;
                            events.regionEvent.setValue(response.getResult());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    /**
     * 版本
     */
    public void requestGetVersion() {
        HashMap<String, Object> datas = new HashMap<>();
        // Requests with type 2; only a successful response reaches versionEvent, and failures are
        // dropped without a message.
        datas.put("type", 2);
        model.version(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取版本更新...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<VersionEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<VersionEntity> response) {
                        if (response.isOk()) {
                            events.versionEvent.setValue(response.getResult());
                        }
                    }
                });
    }

    /**
     * 区域主题图片
     */
    public void requestImg() {
        HashMap<String, Object> datas = new HashMap<>();
        // Sends the stored region id under the key "region". No dialog is shown and errors are
        // ignored; only a non-null successful theme is saved, as JSON under "theme".
        datas.put("region", SPUtils.getInstance().getString("regionId", "-1"));
        model.queryRegionImg(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<ThemeEntity>>() {

                    @Override
                    public void onNext(BaseResponse<ThemeEntity> response) {
                        if (response.isOk() && response.getResult() != null) {
                            SPUtils.getInstance().put("theme", GsonFactory.getSingletonGson().toJson(response.getResult()));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 最近车辆
     */
    public void requestLatestCar() {
        HashMap<String, Object> datas = new HashMap<>();
        // Uses the centre saved by the last requestCar, which is 0.0, 0.0 before any vehicle
        // query.
        datas.put("longitude", longitude);
        datas.put("latitude", latitude);
        model.latestBicycle(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<CarEntity>>() {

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
                        Log.i("收到了", "车辆");
                        if (response.isOk() && response.getResult() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("entity", response.getResult().getBicycleSn());
                            bundle.putString("range", response.getResult().getMileage());
                            bundle.putInt("battery", response.getResult().getBattery());
                            bundle.putInt("isHelmetWear", response.getResult().getIsHelmetWear());
                            bundle.putString("bicycleImg", response.getResult().getBicycleImg());
                            // UnlockZCFragment is chosen only when both the local operateModel and
                            // the vehicle's model are 2 or 3. RentConfig comes from the vehicle,
                            // else from the copy requestGetRegion cached, else an empty string.
                            // Example: local 2 with vehicle model "1" opens UnlockFragment.
                            if (operateModel == 2 || operateModel == 3) {
                                if (Objects.equals(response.getResult().getBicycleOperateModel(), "2") || Objects.equals(response.getResult().getBicycleOperateModel(), "3")) {
                                    if (response.getResult().getRentConfig() != null) {
                                        bundle.putString("RentConfig", GsonFactory.getSingletonGson().toJson(response.getResult().getRentConfig()));
                                    } else {
                                        bundle.putString("RentConfig", SPUtils.getInstance().getString("RentConfig", ""));
                                    }
                                    bundle.putString("bicycleOperateModel", response.getResult().getBicycleOperateModel());
                                    startContainerActivity(UnlockZCFragment.class.getCanonicalName(), bundle);
                                    return;
                                }
                            }

                            startContainerActivity(UnlockFragment.class.getCanonicalName(), bundle);

                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 当前订单信息
     */
    public void requestOrderInfo() {
        // Both guards return before any request, so orderResponse and the buttons stay as they are
        // while logged out or while refresh is off.
        if (!model.isLogin()) {
            return;
        }
        if (!orderRefreshEnabled) {
            return;
        }
        HashMap<String, Object> datas = new HashMap<>();
        model.rideBicycleinfo(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<BookEntity>>() {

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
                        // Every response, success or failure code, is cached before orderStatus
                        // reads it, so initStatus can redraw from it later.
                        orderResponse.set(response);

                        orderStatus();
                    }
                });
    }

    /**
     * 附近停车点
     */
    public void requestPark(LocationEvent locationEvent) {
        // Same visible-region box as requestCar, but the centre is not saved into latitude and
        // longitude.
        if (null == aMap) {
            return;
        }
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng farLeft = visibleRegion.farLeft;
        LatLng farRight = visibleRegion.farRight;
        LatLng nearLeft = visibleRegion.nearLeft;
        LatLng nearRight = visibleRegion.nearRight;

        HashMap<String, Object> datas = new HashMap<>();
        datas.put("longitude", locationEvent.longitude);
        datas.put("latitude", locationEvent.latitude);
        datas.put("topLeftLat", farLeft.latitude);
        datas.put("topLeftLng", farLeft.longitude);
        datas.put("lowerRightLat", nearRight.latitude);
        datas.put("lowerRightLng", nearRight.longitude);
        model.nearsite(datas)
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
                            // Success posts the list on parkEvent; a failure only toasts.
                            events.parkEvent.setValue(response.getResult());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    /**
     * 最近停车点
     */
    public void requestParks() {
        HashMap<String, Object> datas = new HashMap<>();
        // The nearest parks come from the "lat" and "lng" values in SPUtils, not from the
        // fields above.
        datas.put("longitude", SPUtils.getInstance().getString("lng"));
        datas.put("latitude", SPUtils.getInstance().getString("lat"));
        model.latestSite(datas)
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
                        Log.i("收到了", "最近停车点");
                        // Success posts the nearest spots on latestParkEvent; a failure only
                        // toasts.
                        if (response.isOk()) {
                            events.latestParkEvent.setValue(response.getResult());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 参数
     */
    public void requestSystemParam() {
        // Skipped when logged out.
        if (!model.isLogin()) {
            return;
        }
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("attrCode", "OSS_IMAGE");
        datas.put("subAttrCode", "SHARE_IMG");//子属性
        model.getSystemParam(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<List<AdvEntity>>>() {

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
                            // Only a result with exactly one entry is stored under "SHARE_IMG";
                            // zero or several entries are ignored.
                            if (response.getResult().size() != 1) return;
                            SPUtils.getInstance().put("SHARE_IMG", response.getResult().get(0).getAttrValue());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    /**
     * 获取用户信息
     */
    public void requestUserInfo() {
        if (!model.isLogin()) {
            // Logged out closes the menu and makes no request.
            events.menuEvent.setValue(false);
            menuVisibility.set(View.GONE);
            return;
        }

        HashMap<String, Object> datas = new HashMap<>();
        model.userInfo(datas)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<UserEntity.DataBean>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<UserEntity.DataBean> response) {
                        if (response.isOk()) {
                            if (response.getResult() != null) {
                                // The refreshed user is saved, and the message dot shows only when
                                // newMessage is "1".
                                model.saveUserInfo(response.getResult()); // 更新用户信息
                                userData.set(response.getResult());

                                if (userData.get().getNewMessage().equals("1")) {
                                    messageDotVisibility.set(View.VISIBLE);
                                } else {
                                    messageDotVisibility.set(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    /**
     * 支付宝实名
     */
    public void requestaliIdentity() {
        if (!model.isLogin()) {
            return;
        }
        // Logged-out users return before validation. The request goes out only when both fields
        // pass the checks below.
        HashMap map = new HashMap<>();
        String userInfo = SPUtils.getInstance().getString("userInfo");
        UserEntity.DataBean data = GsonFactory.getSingletonGson().fromJson(userInfo, UserEntity.DataBean.class);
        // The mobile number is added only when the stored userInfo string is longer than 10
        // characters; shorter values send no mobile.
        if (userInfo.length() > 10) {
            map.put("mobile", data.getMobile());//用户手机号
        }
        // realName needs at least one character and identityNumber at least 14; a 13-character ID
        // number stops here with a toast and no request.
        if (Objects.requireNonNull(realName.get()).length() >= 1) {
            map.put("realName", realName.get());//真实姓名
        } else {
            ToastUtils.showLong("请检查姓名是否正确");
            return;
        }

        if (Objects.requireNonNull(identityNumber.get()).length() >= 14) {
            map.put("identity", identityNumber.get());//身份证号
        } else {
            ToastUtils.showLong("请检查身份证是否正确");
            return;
        }


        // 调用接口
        model.aliIdentity(map)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("实名认证中...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<BookEntity>>() {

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
                        // Success hides the identity panel and reloads the user info.
                        if (response.isOk()) {
                            identityVisibility.set(View.GONE);
                            requestUserInfo();
                            ToastUtils.showLong("实名认证成功!");
                        } else {

                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Picks one of five icons by lower bounds: above 80 battery100, above 60 battery80, above 40
     * battery60, above 20 battery40, and 0 to 20 battery20. Example: 45 picks battery60. A
     * negative value leaves the current icon unchanged.
     */
    public void setBattery(int battery) {

        if (battery > 80) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery100));
        } else if (battery > 60) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery80));
        } else if (battery > 40) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery60));
        } else if (battery > 20) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery40));
        } else if (battery >= 0) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery20));
        }
    }
}
