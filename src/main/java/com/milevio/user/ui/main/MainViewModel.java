/*
 * Drives the main map screen of a bike-rental app: login, nearby bikes and parking sites,
 * appointments, the ride in progress, helmet locks, the parking check, closing the lock and
 * Bluetooth lock control. The layout binds to the ObservableFields and BindingCommands, which
 * carry panel visibility and texts. One-shot SingleLiveEvents in MainUiEvents carry map data,
 * dialogs and navigation requests to the view. Most actions are DataRepository requests whose
 * results update shared fields such as currentOrder, selectedCar, backCarInfo and bleConnecting,
 * then call orderStatus to work out which panels show. While an order exists, intervalMethod polls
 * requestOrderInfo every five seconds, and that poll drives the unlocking, locking, helmet and
 * return-to-trace steps. The owner must assign aMap, screenWidth and context before the map, login
 * dialog and Bluetooth paths use them.
 */
package com.milevio.user.ui.main;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.helper.Logger;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.google.gson.Gson;
import com.milevio.user.R;
import com.milevio.user.entity.AdvEntity;
import com.milevio.user.entity.BackCarEntity;
import com.milevio.user.entity.BookEntity;
import com.milevio.user.entity.CarEntity;
import com.milevio.user.entity.CyclingEntity;
import com.milevio.user.entity.ParkEntity;
import com.milevio.user.entity.ProtocolEntity;
import com.milevio.user.entity.RegionEntity;
import com.milevio.user.entity.SMSEntity;
import com.milevio.user.entity.UserEntity;
import com.milevio.user.entity.VersionEntity;
import com.milevio.user.event.LocationEvent;
import com.milevio.user.ui.balance.BalanceFragment;
import com.milevio.user.ui.banner.BannerActivity;
import com.milevio.user.ui.cycling.CyclingFragment;
import com.milevio.user.ui.deposit.DepositFragment;
import com.milevio.user.ui.fault.FaultFragment;
import com.milevio.user.ui.identity.IdentityFragment;
import com.milevio.user.ui.illegalStop.IllegalStopFragment;
import com.milevio.user.ui.invite.InviteFragment;
import com.milevio.user.ui.myInfo.InfoListFragment;
import com.milevio.user.ui.set.SetListFragment;
import com.milevio.user.ui.strokeList.fragment.StrokeListFragment;
import com.milevio.user.ui.topAdv.TopAdvActivity;
import com.milevio.user.ui.trace.TraceFragment;
import com.milevio.user.ui.unlock.UnlockFragment;
import com.milevio.user.ui.userInfo.UserInfoFragment;
import com.milevio.user.ui.wallet.fragment.WalletFragment;
import com.milevio.user.ui.webView.WebViewFragment;
import com.milevio.user.zxing.CaptureActivity;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.AndroidSchedulers;
import unnamed.AppContext;
import unnamed.BikeState;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BleDevice;
import unnamed.BleLockManager;
import unnamed.BleResponse;
import unnamed.BleResponseCallback;
import unnamed.BleResultCallback;
import unnamed.BleStateListener;
import unnamed.BusCallback;
import unnamed.Action;
import unnamed.AppEvent;
import unnamed.DataRepository;
import unnamed.DateUtils;
import unnamed.Disposable;
import unnamed.Flowable;
import unnamed.Consumer;
import unnamed.ImageToast;
import unnamed.Observable;
import unnamed.Observer;
import unnamed.PhoneUtils;
import unnamed.PreferenceUtils;
import unnamed.ResponseObserver;
import unnamed.RxBus;
import unnamed.RxBusEvents;
import unnamed.RxManager;
import unnamed.RxTransformers;
import unnamed.Schedulers;
import unnamed.SingleLiveEvent;
import unnamed.StringCipherUtils;
import unnamed.ToastUtils;

/**
 * Extends the mvvmhabit BaseViewModel, so model is the DataRepository given to the constructor.
 * showDialog, dismissDialog, startActivity and startContainerActivity are inherited from that base
 * rather than defined here. The view reads and observes the public fields directly, so renaming a
 * field also means changing the layout bindings.
 */
public class MainViewModel extends BaseViewModel<DataRepository> {
    /**
     * Context handed to BleDevice.Builder in connectBle. Nothing in this class assigns it, so it
     * has to be set from outside before a type 4 lock is connected.
     */
    public Context context;
    //初始化状态
    public void initStatus() {
        //实名认证窗口隐藏
        identityVisibility.set(View.GONE);
        //车辆信息窗口隐藏
        cancelVisibility.set(View.GONE);
        // The helmet panel is hidden together with the identity, car, login and ride panels. A
        // login or identity panel shown right after this reset therefore does not overlap it.
        helmetPanelVisibility.set(View.GONE);
        //登录窗口隐藏
        loginVisibility.set(View.GONE);
        //行程信息
        orderInfoVisibility.set(View.GONE);
        // Resets the tip under the ride panel to its default text. orderStatus overwrites it with
        // the remaining power-restore count while the order is outside the operating circle.
        tipText.set("如有故障，请在60秒内还车");
    }

    /**
     * RxBus tag for scan results. scanCommand passes it to CaptureActivity under the bundle key
     * scan, and registerRxBus listens on the same tag, so a scan started from this screen comes
     * back to the handler here.
     */
    public static String scanMainEvent = "SCAN_MAIN";
    /**
     * Second RxBus tag. Its handler parses the payload exactly like the scan tag and requests car
     * info with scan set to 1, so it also ends on the unlock page.
     */
    public static String orderRunEvent = "ORDER_RUN";
    /**
     * RxBus tag on which any post runs checkParkingArea again. The string payload is ignored.
     */
    public static String photoHelmetEvent = "PHOTO_HELMENT";
    /**
     * Subscription of the 60-second SMS countdown started by countDown. requestSmsLogin disposes
     * it and sets it back to null after a successful login.
     */
    public Disposable countDownDisposable;
    /**
     * Subscription to AppEvent posts. registerRxBus adds it to RxManager and removeRxBus removes
     * it again.
     */
    public Disposable userEventDisposable;
    /**
     * Subscription to LocationEvent posts, registered and removed together with
     * userEventDisposable.
     */
    public Disposable locationDisposable;
    //车辆信息
    public CarEntity selectedCar;
    //行程信息
    public BookEntity currentOrder;
    /**
     * Set when a lock close or a paid lock close succeeds, and also on payment error code 2029.
     * When the next order poll returns code 5002, the trace page opens once for the finished order
     * and this flag is cleared.
     */
    public boolean traceOnReturn = false;

    //屏幕宽度（像素）
    public int screenWidth;
    /**
     * Subscription of the one-second poll started by intervalMethod.
     */
    public Disposable intervalDisposable;

    /**
     * Distance in metres, as AMapUtils.calculateLineDistance returns it, that the position must
     * move from lastLatLng before requestCar or requestPark query again. For example, a move of 80
     * m is ignored and a move of 120 m triggers a query.
     */
    public float minMoveDistance = 100f;        //地图移动多少距离之后重新加载数据
    /**
     * Anchor position of the last bike or site query, shared by requestCar and requestPark.
     * Setting it to null, as the locate commands and orderStatus do, makes the next query run
     * whatever the distance.
     */
    public LatLng lastLatLng;

    //用户信息
    public ObservableField<UserEntity.DataBean> userInfo = new ObservableField<>();
    /**
     * Gate read by requestOrderInfo. While it is false, neither the poll, the delayed timers nor
     * the booking callbacks fetch the order.
     */
    public Boolean canQueryOrder = true;           //能否查询行程

    public MainViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    /**
     * Counts openHelmet retries while the order sits in unlocking state -2 with isQueryHelmetLock
     * set to 1. It is capped at five and reset to zero when an order poll returns code 5002.
     */
    public int helmetRetryCount = 0;

    //实名认证窗口
    public ObservableInt identityVisibility = new ObservableInt();
    //真实姓名
    public ObservableField<String> realName = new ObservableField<>("");
    //身份证号
    public ObservableField<String> identityNumber = new ObservableField<>("");
    //隐藏
    public BindingCommand hideIdentityCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //隐藏
            identityVisibility.set(View.GONE);
        }
    });

    //实名认证
    public BindingCommand aliIdentityCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Validation and the request itself happen in requestaliIdentity, which also returns
            // without a message when no user is logged in.
            requestaliIdentity();
        }
    });

    public BindingCommand checkBattery = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand openble = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Logger.i("测试的", "点击到了");
        }
    });


    /**
     * Visibility flag of the cycling-card panel. In this class it is only ever hidden, through
     * hideCyclingCommand.
     */
    public ObservableInt cyclingVisibility = new ObservableInt();
    public BindingCommand cyclingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // allInspect opens a login path and returns false when nobody is logged in, so the
            // cycling page opens only for a logged-in user.
            if (allInspect()) {
                startContainerActivity(CyclingFragment.class.getCanonicalName());
            }
        }
    });

    //隐藏
    public BindingCommand hideCyclingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //隐藏
            cyclingVisibility.set(View.GONE);
        }
    });

    //登录界面
    //是否同意用户协议
    public Boolean protocolAgreed = false;
    //登录窗口显示
    public ObservableInt loginVisibility = new ObservableInt();
    //手机号码
    public ObservableField<String> phone = new ObservableField<>("");
    //短信验证码
    public ObservableField<String> smsCode = new ObservableField<>("");
    //短信验证码按钮文字
    public ObservableField<String> smsButtonText = new ObservableField<>("");

    //发送验证码
    public BindingCommand sendSmsCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // A number shorter than ten characters is rejected before any request. A full format
            // check happens only at login, in requestSmsLogin through PhoneUtils.isMobile.
            if (phone.get().length() < 10) {
                ToastUtils.showLong("请输入手机号");
                return;
            }
            // While the countdown runs, smsCoolingDown is true and further taps are ignored
            // without a message. requestSms sets the flag only after the server accepts the
            // request, so a failed send can be retried at once.
            if (!smsCoolingDown) {
                requestSms();
            }
        }
    });

    //登录
    public BindingCommand loginCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // protocolAgreed has to be set true by the view when the user ticks the agreement,
            // since nothing in this class sets it. Until then every login tap only shows the
            // agreement toast.
            if (protocolAgreed) {
                requestSmsLogin();
            } else {
                ToastUtils.showLong("请先同意用户协议和隐私政策");
            }
        }
    });

    //验证码倒计时中
    public boolean smsCoolingDown = false;
    //登录窗口隐藏
    public BindingCommand hideLoginCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //隐藏
            loginVisibility.set(View.GONE);
        }
    });

    //车辆信息窗口显示
    public ObservableInt cancelVisibility = new ObservableInt();
    //预约按钮文字
    public ObservableField<String> actionButtonText = new ObservableField<>("");
    //车辆编号
    public ObservableField<String> bikeNumberText = new ObservableField<>("");
    public ObservableField<String> infoText = new ObservableField<>("");
    //里程
    public ObservableField<String> mileageText = new ObservableField<>("");
    //预约消息文字
    public ObservableField<String> appointmentText = new ObservableField<>("");
    //预约或取消预约
    public BindingCommand appointmentCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // An existing appointment (order state 0) takes priority: the same button cancels it
            // instead of booking selectedCar.
            if (currentOrder != null) {
                //取消预约
                if (currentOrder.getOrderState().equals("0")) {
                    // Cancels using the order's own bike number, not selectedCar's, so it works
                    // even when no car panel is open.
                    requestCarCancel(currentOrder.getBicycleSn());
                    return;
                }
            }
            //预约
            if (selectedCar != null) {
                // Without a reserved order, booking needs a car chosen through requestCarInfo. If
                // selectedCar is null the tap does nothing.
                requestCarAppointment(selectedCar.getBicycleSn());
            }
        }
    });

    //寻车鸣笛
    public BindingCommand beepCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // selectedCar wins over the current order. Only when no car is selected does the
            // reserved bike beep, and then only while the order is in state 0.
            if (selectedCar != null) {
                requestCarBeep(selectedCar.getBicycleSn());
            } else if (currentOrder != null) {
                if (currentOrder.getOrderState().equals("0")) {
                    requestCarBeep(currentOrder.getBicycleSn());
                }
            }
        }
    });
    //蓝牙是否正在连接中
    public boolean bleConnecting = false;
    //蓝牙设备
    public BleDevice bleDevice;
    //解锁
    public BindingCommand unlockCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // delaySeconds is cleared so the first return-car check after a new unlock runs with
            // no wait. bleConnecting is cleared so the next poll may start a Bluetooth connection
            // again.
            delaySeconds = 0;
            bleConnecting = false;
            //解锁
            if (selectedCar != null) {
                // The unlock page receives the bike number under entity and its mileage under
                // range. The branch below builds the same bundle for a reserved bike.
                Bundle mBundle = new Bundle();
                mBundle.putString("entity", selectedCar.getBicycleSn());
                mBundle.putString("range", selectedCar.getMileage());
                startContainerActivity(UnlockFragment.class.getCanonicalName(), mBundle);
            } else if (currentOrder != null) {
                if (currentOrder.getOrderState().equals("0")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("entity", currentOrder.getBicycleSn());
                    mBundle.putString("range", currentOrder.getMileage());
                    startContainerActivity(UnlockFragment.class.getCanonicalName(), mBundle);
                }
            }
        }
    });
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The order and helmet panels are hidden first. orderStatus only shows order details
            // while the helmet panel is hidden, so it can then rebuild the normal panels.
            uiEvents.orderPanelVisible.setValue(false);
            helmetPanelVisibility.set(View.GONE);
            orderStatus();
        }
    });
    /**
     * Tracks whether the screen was in the no-order state. orderStatus makes it visible when there
     * is no order, and hides it again with a relocate request when an order is present.
     */
    public ObservableInt bookVisibility = new ObservableInt();
    /**
     * Options of the region outline drawn by drawPolygonsRegion, rebuilt on every call.
     */
    public PolygonOptions regionPolygonOptions;
    /**
     * Polygons added by drawPolygonsRegion. The next call removes them from the map before
     * drawing, so only the latest region outline is visible.
     */
    public List<Polygon> regionPolygons = new ArrayList<>();
    /**
     * Options of the operating circle that drawPolygonsRegions builds from the business-bounds
     * request.
     */
    public PolygonOptions businessPolygonOptions;     //当前运营区域多边形
    //是否处于临时停车
    public boolean isTempParked = false;
    /**
     * Extra charge shown when checkParkingArea finds that the bike must be moved or the helmet has
     * not been returned.
     */
    public ObservableField<String> moveAmountText = new ObservableField<>("");        //超出停车区计费
    /**
     * Seconds that returnCarCommand waits before checkParkingArea: 0 after unlockCommand, and 2
     * once a check has asked the rider to move the bike or return the helmet.
     */
    public int delaySeconds;                              //延时
    /**
     * Card offer fetched by recommendBicycleCard at the start of each parking check. It is null
     * when the server returned nothing or an error code.
     */
    public CyclingEntity.ItemsBean recommendedCard = null;           //推荐骑行卡
    /**
     * Result of the last parking check that returned code 0 or 2023. payCloseLock reads its
     * needMove, so it must be filled before a paid close.
     */
    public BackCarEntity backCarInfo;
    /**
     * Order number returned by a successful close or paid close.
     */
    public String returnOrderSn;
    //订单信息窗口
    public ObservableInt orderInfoVisibility = new ObservableInt();
    public ObservableField<String> rideBikeSnText = new ObservableField<>("");
    public ObservableField<String> tipText = new ObservableField<>("");
    public ObservableField<String> rideMileageText = new ObservableField<>("");
    public ObservableField<String> startTimeText = new ObservableField<>("");
    public ObservableField<String> amountText = new ObservableField<>("");
    public ObservableField<String> parkButtonText = new ObservableField<>("");
    //头盔操作
    public ObservableInt helmetVisibility = new ObservableInt();
    /**
     * Both helmet commands act on currentOrder, and their methods return without a request when
     * there is no order.
     */
    public BindingCommand openHelmetCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //打开头盔
            openHelmet();
        }
    });
    public BindingCommand closeHelmetCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //关闭头盔
            closeHelmet();
        }
    });
    //超出运营圈时恢复供电，否则临时停车或继续用车
    public BindingCommand parkCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // When the order is outside the operating circle and restores are still allowed (count
            // above zero), the same button restores power. This matches orderStatus, which
            // relabels the button only in that case.
            if (currentOrder != null && currentOrder.getOutOfCircleMap() != null
                    && currentOrder.getOutOfCircleMap().isOverRegion()
                    && currentOrder.getOutOfCircleMap().getCount() > 0) {
                openTenMinLock();
                return;
            }
            // Otherwise the parked state set by requestOrderInfo decides: a parked order resumes
            // and a running order parks. The button label changes only after the next poll updates
            // isTempParked.
            if (isTempParked) {
                goOnToUse();
            } else {
                temporaryParking();
            }
        }
    });
    //延时后检查停车区域
    public BindingCommand returnCarCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The loading dialog appears before the wait, so the delay looks like part of the
            // check. checkParkingArea then shows its own dialog.
            showDialog();
            // Observable.timer emits once after delaySeconds and completes, and onComplete runs
            // the parking check. A delay of 0 therefore checks almost at once, and a delay of 2
            // after two seconds.
            Observable.timer(delaySeconds, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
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
    /**
     * Visibility of the helmet panel. While it is visible, orderStatus hides both the ride and the
     * car panels.
     */
    public ObservableInt helmetPanelVisibility = new ObservableInt();

    /**
     * One-shot events that the view observes for map data, dialogs and navigation.
     */
    public MainUiEvents uiEvents = new MainUiEvents();

    //地图
    public AMap aMap;
    //当前车辆标记
    public Marker bikeMarker;
    //未完成订单号
    public String pendingOrderSn = "";
    //头盔提醒是否待弹出
    public Boolean helmetPromptPending = true;
    /**
     * Tick value of the last order poll in intervalMethod. Ticks start at 0, so with this initial
     * value the first poll happens at tick 5.
     */
    public long lastPollTime = 0;
    /**
     * Appointment time left, computed as yEndTime minus nowTime and then reduced by one on every
     * poll tick. Once it drops below zero the countdown text stops updating.
     */
    public long appointmentRemaining = 0;

    //侧边栏个人信息
    public BindingCommand userCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //个人资料
            startContainerActivity(UserInfoFragment.class.getCanonicalName());
        }
    });

    //骑行记录
    public BindingCommand listCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //骑行记录
            startContainerActivity(StrokeListFragment.class.getCanonicalName());
        }
    });

    //我的钱包
    public BindingCommand walletCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            //我的钱包
            startContainerActivity(WalletFragment.class.getCanonicalName());
        }
    });

    //如何还车
    public BindingCommand howToReturnCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //如何还车
            Bundle mBundle = new Bundle();
            // Protocol URLs are read from preferences that requestGetProtocol fills after the
            // first location fix. Before that the page gets whatever the preference store holds
            // for the key.
            mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_CLOSE_LOCK"));
            mBundle.putString("title", "如何还车");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
        }
    });

    //设置
    public BindingCommand settingsCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The panels are hidden before leaving, so the screen comes back without a stale
            // helmet or order panel.
            helmetPanelVisibility.set(View.GONE);
            uiEvents.orderPanelVisible.setValue(false);
            //设置
            startContainerActivity(SetListFragment.class.getCanonicalName());
        }
    });

    //账户信息
    public BindingCommand infoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //账户信息
            startContainerActivity(InfoListFragment.class.getCanonicalName());
        }
    });

    //邀请好友
    public BindingCommand inviteCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //邀请好友
            startContainerActivity(InviteFragment.class.getCanonicalName());
        }
    });

    //用户指南
    public BindingCommand guideCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //用户指南
            Bundle mBundle = new Bundle();
            mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_USER_GUIDE"));
            mBundle.putString("title", "用户指南");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
        }
    });

    //联系客服
    public BindingCommand callServiceCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Falls back to the built-in number when requestGetProtocol has not cached one. The
            // number is only posted; the view decides what to do with it.
            String tel = PreferenceUtils.getInstance().getString("PROTOCOL_ABOUT_US_SERVICEPHONE", "4000000000");
            uiEvents.servicePhone.setValue(tel);
        }
    });

    //我要报修
    public BindingCommand faultCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //我要报修
            startContainerActivity(FaultFragment.class.getCanonicalName());
        }
    });

    //违停上报
    public BindingCommand illegalStopCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //违停上报
            startContainerActivity(IllegalStopFragment.class.getCanonicalName());
        }
    });

    //收费标准
    public BindingCommand chargeStandardCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //收费标准
            Bundle mBundle = new Bundle();
            mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_CHARGES"));
            mBundle.putString("title", "收费标准");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
        }
    });

    //加入我们
    public BindingCommand joinUsCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle mBundle = new Bundle();
            mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_JOIN_US"));
            mBundle.putString("title", "加入我们");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
        }
    });
    //用户协议
    public BindingCommand userAgreementCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //用户协议
            Bundle mBundle = new Bundle();
            mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_USER_AGREEMENT"));
            mBundle.putString("title", "用户协议");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
        }
    });

    //隐私协议
    public BindingCommand privacyCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //隐私协议
            Bundle mBundle = new Bundle();
            mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_PRIVACY_POLICY"));
            mBundle.putString("title", "隐私协议");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
        }
    });

    public BindingCommand hointCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    //定位图标
    public BindingCommand locationCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Clearing lastLatLng lets the next bike or site query run even if the map has not
            // moved 100 m.
            lastLatLng = null;
            uiEvents.locateEvent.setValue(true);
        }
    });

    //定位图标
    public BindingCommand relocateCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Same reset of the query anchor as locationCommand, but it posts relocateEvent
            // instead of locateEvent.
            lastLatLng = null;
            uiEvents.relocateEvent.setValue(true);
        }
    });

    //未登录时弹出登录，已登录时切换面板
    public BindingCommand toggleOrderPanelCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // When logged out, the one-tap login opens if the JVerification SDK initialised,
            // otherwise the SMS panel shows. When logged in, the order panel toggles.
            if (!model.isLogin()) {
                //一键登录
                if (JVerificationInterface.isInitSuccess()) {
                    jiguang();
                } else {
                    //初始化状态
                    initStatus();
                    //登录窗口显示
                    loginVisibility.set(View.VISIBLE);
                }
            } else {
                // A null value, before anything was posted, counts as hidden, so the first tap
                // shows the panel. After that each tap flips the value.
                uiEvents.orderPanelVisible.setValue(uiEvents.orderPanelVisible.getValue() == null ? true : !uiEvents.orderPanelVisible.getValue());
                // Opening the order panel resets the other panels and shows the helmet panel.
                // orderStatus then hides the ride details, because the helmet panel is visible.
                if (uiEvents.orderPanelVisible.getValue()) {
                    //初始化状态
                    initStatus();
                    helmetPanelVisibility.set(View.VISIBLE);
                } else {
                    helmetPanelVisibility.set(View.GONE);
                }
                orderStatus();
            }
        }
    });

    public BindingCommand helmetTipCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only posts an event; what gets refreshed is up to the observer.
            uiEvents.refreshEvent.call();
        }
    });

    //扫描图标
    public BindingCommand scanCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // After the scan, CaptureActivity posts the result on scanMainEvent, and registerRxBus
            // turns it into requestCarInfo with scan 1.
            if (allInspect()) {
                Bundle mBundle = new Bundle();
                mBundle.putString("scan", scanMainEvent);
                startActivity(CaptureActivity.class, mBundle);
            }
        }
    });

    /**
     * Rebuilds panel visibility and texts from currentOrder, so call it after any change to
     * currentOrder. States 1, 4 and -3 show the ride panel, state 0 shows the appointment panel,
     * and any other state only resets the button label. A null order shows the booking state.
     */
    public void orderStatus() {
        //更新订单状态
        if (currentOrder != null) {
            // The helmet panel has priority: while it is visible, neither the ride nor the car
            // panel shows.
            if (helmetPanelVisibility.get() == View.VISIBLE) {
                orderInfoVisibility.set(View.GONE);
                cancelVisibility.set(View.GONE);
            } else {
                if (currentOrder.getOrderState().equals("1") ||
                        currentOrder.getOrderState().equals("4") ||
                        currentOrder.getOrderState().equals("-3")) {
                    orderInfoVisibility.set(View.VISIBLE);
                    if (cancelVisibility.get() == View.VISIBLE) {
                        cancelVisibility.set(View.GONE);
                    }
                    //头盔提醒只弹出一次
                    if (currentOrder.getOrderState().equals("-3") && helmetPromptPending || currentOrder.getHelmetWearStatus().equals("0") && helmetPromptPending) {
                        helmetPromptPending = false;
                        uiEvents.helmetStatus.setValue("1");
                    } else if (currentOrder.getOrderState().equals("1") || currentOrder.getOrderState().equals("4")) {
                        if (!currentOrder.getHelmetWearStatus().equals("0")) {
                            uiEvents.helmetStatus.setValue("0");
                        }
                    }
                } else if (currentOrder.getOrderState().equals("0")) {
                    //预约状态
                    cancelVisibility.set(View.VISIBLE);
                    actionButtonText.set("取消预约");
                    bookVisibility.set(View.VISIBLE);
                } else {
                    actionButtonText.set("预约车辆");
                }
            }
            // Whenever bookVisibility is visible here, either left so by the no-order branch or
            // just set by the appointment branch, it is hidden again. A relocate is then requested
            // with lastLatLng cleared.
            if (bookVisibility.get() == View.VISIBLE) {
                bookVisibility.set(View.GONE);
                lastLatLng = null;
                uiEvents.relocateEvent.setValue(true);
            }

            //区域判断
            if (currentOrder.getOutOfCircleMap() != null) {
                //超出运营圈
                if (currentOrder.getOutOfCircleMap().isOverRegion()) {
                    // The restore label appears only while the count is above zero, but the tip is
                    // set regardless. For example, a count of 2 gives a tip saying two restores
                    // are left and the rider must return within the time limit.
                    if (currentOrder.getOutOfCircleMap().getCount() > 0) {
                        parkButtonText.set("恢复供电");
                    }
                    tipText.set("剩余恢复供电次数" + currentOrder.getOutOfCircleMap().getCount() + "次,限时骑回运营圈");
                }
            }
        } else {
            // With no order, booking is offered, the ride and car panels close, helmet status goes
            // back to 0 and the bike marker is removed from the map.
            bookVisibility.set(View.VISIBLE);
            //可以预约车辆
            actionButtonText.set("预约车辆");
            orderInfoVisibility.set(View.GONE);
            cancelVisibility.set(View.GONE);
            uiEvents.helmetStatus.setValue("0");
            if (bikeMarker != null) {
                bikeMarker.remove();
            }
        }
    }

    /**
     * Emits 0 to 59 one second apart, starting immediately and observed on the main thread. The
     * label counts 60 down to 1 and is reset when the sequence completes.
     */
    public void countDown() {
        countDownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Tick 0 shows 60 and tick 59 shows 1, so the label never reads 0.
                        long count = 60 - aLong;
                        smsButtonText.set("重新获取(" + count + ")");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        //倒计时完毕置为false
                        smsCoolingDown = false;
                        // Completion restores the button text and clears smsCoolingDown, so a new
                        // code can be requested.
                        smsButtonText.set("获取验证码");
                    }
                }).subscribe();
    }

    @Override
    public void registerRxBus() {
        // Calls the base registration first, then adds the scan, order, helmet-photo, user-event
        // and location listeners.
        super.registerRxBus();
        //扫描二维码
        RxBus.getDefault().register(this, scanMainEvent, String.class,
                new BusCallback<String>() {
                    @Override
                    public void call(String content) {
                        Log.i("扫描结果", content);
                        // Only payloads that contain = are handled. The text after the last = is
                        // taken as the bike number, so no=123456 gives 123456. Text without = is
                        // dropped without a message.
                        if (content.contains("=")) {
                            String machineNO = content.substring(content.lastIndexOf("=") + 1, content.length());
                            // A non-numeric tail is rejected with a toast before any request is
                            // made.
                            if (StringCipherUtils.isNumeric(machineNO)) {
                                requestCarInfo(machineNO, "1");
                            } else {
                                ToastUtils.showLong("车辆不存在，或车辆设备不存在");
                            }
                        }
                    }
                });

        //订单信息
        RxBus.getDefault().register(this, orderRunEvent, String.class,
                new BusCallback<String>() {
                    @Override
                    public void call(String content) {
                        Log.i("订单信息", content);
                        if (content.contains("=")) {
                            String machineNO = content.substring(content.lastIndexOf("=") + 1, content.length());
                            if (StringCipherUtils.isNumeric(machineNO)) {
                                requestCarInfo(machineNO, "1");
                            } else {
                                ToastUtils.showLong("车辆不存在，或车辆设备不存在");
                            }
                        }
                    }
                });

        //头盔拍照
        RxBus.getDefault().register(this, photoHelmetEvent, String.class,
                new BusCallback<String>() {
                    @Override
                    public void call(String content) {
                        Log.i("头盔拍照", "");
                        // The helmet photo step only runs the parking check again; its payload is
                        // not used.
                        checkParkingArea();
                    }
                });

        //用户事件
        userEventDisposable = RxBusEvents.getDefault().toObservable(AppEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppEvent>() {
                    @Override
                    public void accept(AppEvent content) throws Exception {
                        int code = content.code;
                        // Codes from 1101 to 1199 log the user out: stored user info is removed,
                        // MainActivity is started again and a login path opens. Any other code is
                        // ignored here.
                        if (code > 1100 && code < 1200) {
                            //清除用户信息
                            model.removeUserInfo();
                            //刷新首页
                            startActivity(MainActivity.class);
                            //一键登录
                            if (JVerificationInterface.isInitSuccess()) {
                                jiguang();
                            } else {
                                //初始化状态
                                initStatus();
                                //登录窗口显示
                                loginVisibility.set(View.VISIBLE);
                            }
                        }
                    }
                });
        // Registered with RxManager so that removeRxBus can drop it by reference.
        RxManager.add(userEventDisposable);

        //定位
        locationDisposable = RxBusEvents.getDefault().toObservable(LocationEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LocationEvent>() {
                    @Override
                    public void accept(LocationEvent locationEvent) throws Exception {
                        //第一次定位才进行
                        if (awaitingFirstLocation) {
                            if (aMap != null) {
                                CameraPosition cameraPosition = aMap.getCameraPosition();
                                // Zooms to level 17 on the fix, keeps the current tilt and resets
                                // the bearing to 0. This is skipped when aMap is not set yet, but
                                // the region and protocol requests still run.
                                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                        new LatLng(locationEvent.latitude, locationEvent.longitude), 17f,
                                        cameraPosition.tilt, 0f)));
                            }
                            requestGetRegion();
                            requestGetProtocol();
                            // Cleared right after the requests start, so a failed region or
                            // protocol request is not retried by later fixes.
                            awaitingFirstLocation = false;
                        }
                    }
                });
        RxManager.add(locationDisposable);
    }

    @Override
    public void removeRxBus() {
        // Removes the two Rx subscriptions added in registerRxBus, after the base class has run
        // its own removal.
        super.removeRxBus();
        RxManager.remove(userEventDisposable);
        RxManager.remove(locationDisposable);
    }

    //是否是第一次定位
    public boolean awaitingFirstLocation = true;

    //显示一键登录窗口
    public void jiguang() {
        // 设置授权登录页面UI
        JVerificationInterface.setCustomUIWithConfig(getDialogPortraitConfig());
        // 一键登录授权
        JVerificationInterface.loginAuth(getApplication(), true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // The log masks the content when the code is 6000, because in that case the
                // content is the token passed to requestJgLogin.
                Log.d("MyApp", "[" + code + "]message=" + (code == 6000 ? "***" : content) + ", operator=" + operator);
                // Code 6000 goes on to the server login, codes 2 and 6002 do nothing, and every
                // other code closes the dialog and falls back to the SMS login panel.
                if (code == 6000) {
                    initStatus();
                    requestJgLogin(content);
                } else if (code == 2 || code == 6002) {
                } else {
                    dismissDialog();
                    //初始化状态
                    initStatus();
                    //登录窗口显示
                    loginVisibility.set(View.VISIBLE);
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Every auth page event only dismisses the loading dialog and writes a log line.
                dismissDialog();
                Log.d("MyApp", "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    //登录界面配置
    private JVerifyUIConfig getDialogPortraitConfig() {
        // screenWidth is in pixels and must be set before this runs. For example, 1080 px at
        // density 3 gives 360 dp, so the dialog is 330 dp wide.
        int screenWidthDp = px2dip(getApplication(), screenWidth);
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder()
                .setDialogTheme(screenWidthDp - 30, 330, 0, -150, false);

        //以下控件设置全都相对于dialog布局位置
        uiConfigBuilder.setLogoHidden(true); //隐藏logo
        // Vertical offsets place the number at 84, the slogan at 115 and the login button at 141,
        // in that order from the top of the dialog.
        uiConfigBuilder.setNumFieldOffsetY(84);
        uiConfigBuilder.setNumberColor(0xff000000);

        uiConfigBuilder.setSloganOffsetY(115);
        uiConfigBuilder.setSloganTextColor(0xffd0d0d9);

        uiConfigBuilder.setLogBtnOffsetY(141);

        uiConfigBuilder.setPrivacyOffsetY(15);

        uiConfigBuilder.setCheckedImgPath("umcsdk_check_image");
        uiConfigBuilder.setUncheckedImgPath("umcsdk_uncheck_image");

        uiConfigBuilder.setNumberColor((0xff222328));
        uiConfigBuilder.setLogBtnImgPath("selector_btn_normal");
        // The privacy checkbox starts unticked and stays visible, because setPrivacyCheckboxHidden
        // is false below.
        uiConfigBuilder.setPrivacyState(false);

        uiConfigBuilder.setLogBtnText("一键登录");
        uiConfigBuilder.setLogBtnHeight(44);
        uiConfigBuilder.setLogBtnWidth(250);

        uiConfigBuilder.setAppPrivacyColor((0xFFBBBCC5), (0xFF2A6BFF));
        // Both agreement links use the protocol URLs that requestGetProtocol cached.
        uiConfigBuilder.setAppPrivacyOne("用户协议", PreferenceUtils.getInstance().getString("PROTOCOL_USER_AGREEMENT"));
        uiConfigBuilder.setAppPrivacyTwo("隐私政策", PreferenceUtils.getInstance().getString("PROTOCOL_PRIVACY_POLICY"));

        uiConfigBuilder.setPrivacyCheckboxHidden(false);

        uiConfigBuilder.setPrivacyTextCenterGravity(true);
        uiConfigBuilder.setPrivacyTextSize(12);
        uiConfigBuilder.setPrivacyNavColor((0xffffffff));
        uiConfigBuilder.setPrivacyNavTitleTextColor(0xff000000);
        uiConfigBuilder.setPrivacyStatusBarColorWithNav(true);
        //协议页返回按钮
        ImageView imgReturnBtn = new ImageView(getApplication());
        // 通过RelativeLayout设置布局参数
        RelativeLayout.LayoutParams layoutParam2 = new RelativeLayout.LayoutParams(dp2Pix(getApplication(), 30f), dp2Pix(getApplication(), 30f));
        // Margins are converted from dp. The 30 dp square return button is aligned to the top left
        // of the privacy page.
        layoutParam2.setMargins(0, dp2Pix(getApplication(), 10f), dp2Pix(getApplication(), 10f), 0);
        layoutParam2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imgReturnBtn.setLayoutParams(layoutParam2);
        imgReturnBtn.setImageResource(R.mipmap.icon36);
        uiConfigBuilder.setPrivacyNavReturnBtn(imgReturnBtn);

        //标题
        LinearLayout layoutTitle = new LinearLayout(getApplication());
        RelativeLayout.LayoutParams layoutTitleParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutTitleParam.setMargins(0, dp2Pix(getApplication(), 50f), 0, 0);
        layoutTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutTitleParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutTitleParam.setLayoutDirection(0);
        layoutTitle.setLayoutParams(layoutTitleParam);


        TextView tvTitle = new TextView(getApplication());
        tvTitle.setText("云途");
        tvTitle.setTextSize(19);
        tvTitle.setTextColor(0xff000000);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams paramTitle = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutTitle.addView(tvTitle, paramTitle);
        // The title has no click callback and is added with false as the second argument, unlike
        // the exit and other-number buttons.
        uiConfigBuilder.addCustomView(layoutTitle, false, null);

        //关闭按钮
        ImageView imgExitBtn = new ImageView(getApplication());
        // 通过RelativeLayout设置布局参数
        RelativeLayout.LayoutParams layoutParam3 = new RelativeLayout.LayoutParams(dp2Pix(getApplication(), 30f), dp2Pix(getApplication(), 30f));
        layoutParam3.setMargins(0, dp2Pix(getApplication(), 10f), dp2Pix(getApplication(), 10f), 0);
        layoutParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParam3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imgExitBtn.setLayoutParams(layoutParam3);
        imgExitBtn.setImageResource(R.mipmap.icon26);
        // Exit button at the top right, added with true and no callback.
        uiConfigBuilder.addCustomView(imgExitBtn, true, null);


        //其他手机号登录
        Button otherPhoneBtn = new Button(getApplication());
        otherPhoneBtn.setText("其他手机号登录");
        otherPhoneBtn.setBackground(getApplication().getResources().getDrawable(R.drawable.login_button));
        // 通过RelativeLayout设置布局参数
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2Pix(getApplication(), 40f));
        // The left, top and right margins are converted from dp, while the bottom margin of 150 is
        // passed as plain pixels.
        layoutParam.setMargins(dp2Pix(getApplication(), 55f), dp2Pix(getApplication(), 210f), dp2Pix(getApplication(), 55f), 150);
        layoutParam.addRule(RelativeLayout.ALIGN_BOTTOM, RelativeLayout.TRUE);
        otherPhoneBtn.setLayoutParams(layoutParam);
        // Tapping it resets the other panels and shows this view model's SMS login panel.
        uiConfigBuilder.addCustomView(otherPhoneBtn, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                //初始化状态
                initStatus();
                //登录窗口显示
                loginVisibility.set(View.VISIBLE);
            }
        });

        // jiguang applies the built config with setCustomUIWithConfig before calling loginAuth, so
        // the auth page uses this layout.
        return uiConfigBuilder.build();
    }

    /**
     * Rounds dp times density to the nearest pixel: 30 dp at density 2.75 gives 82.5 + 0.5,
     * truncated to 83. If the density cannot be read, the dp value is returned unscaled.
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }

    /**
     * Reverse of dp2Pix with the same rounding, so 1080 px at density 3 gives 360.
     */
    private int px2dip(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    //获取广告
    public void requestBanner() {
        // Asks for advertisements with advType 2 and posts the list to uiEvents.adverts on code 0.
        // Other codes are ignored without a message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("advType", 2);
        // doOnSubscribe(this) works because this view model is itself a Consumer of Disposable, so
        // each subscription is handed to it. The second doOnSubscribe shows the loading dialog,
        // which onError and onComplete dismiss. Every request below follows this pattern.
        model.getAdvertisement(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<List<AdvEntity>>>() {
            @Override
            public void onNext(BaseResponse<List<AdvEntity>> response) {
                // Only code 0 posts; a null result is posted as it is.
                if (response.getCode() == 0) {
                    //成功
                    uiEvents.adverts.setValue(response.getResult());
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

    //获取广告
    public void requestBanner1() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses advType 4. A non-null result opens BannerActivity with the list under Banner.
        // requestBanner2 runs after every response, whatever its code, so the two advertisement
        // groups load one after the other.
        map.put("advType", 4);
        model.getAdvertisement(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<List<AdvEntity>>>() {
            @Override
            public void onNext(BaseResponse<List<AdvEntity>> response) {
                //有广告才跳转显示
                if (response.getCode() == 0 && response.getResult() != null) {
                    Bundle bundle = new Bundle();
                    // The cast requires the result to be an ArrayList of Parcelable entities.
                    bundle.putParcelableArrayList("Banner", (ArrayList<? extends Parcelable>) response.getResult());
                    startActivity(BannerActivity.class, bundle);
                }
                //加载下一组广告
                requestBanner2();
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

    //获取广告
    public void requestBanner2() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses advType 5. A non-null list on code 0 opens TopAdvActivity at index 0 with the list
        // under TopAdv.
        map.put("advType", 5);
        model.getAdvertisement(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<List<AdvEntity>>>() {
            @Override
            public void onNext(BaseResponse<List<AdvEntity>> response) {
                if (response.getCode() == 0) {
                    if (response.getResult() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("TopAdv", (ArrayList<? extends Parcelable>) response.getResult());
                        bundle.putInt("thisSelect", 0);
                        startActivity(TopAdvActivity.class, bundle);
                    }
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

    //获取协议
    public void requestGetProtocol() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty body. On code 0 every protocol URL and contact field is cached under its
        // own preference key, where the web-view commands and the login dialog read it.
        model.getProtocol(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ProtocolEntity>>() {
                    @Override
                    public void onNext(BaseResponse<ProtocolEntity> response) {
                        // On code 0 the result is used without a null check.
                        if (response.getCode() == 0) {
                            //缓存协议
                            PreferenceUtils.getInstance().put("PROTOCOL_CLOSE_LOCK", response.getResult().getPROTOCOL_CLOSE_LOCK());
                            PreferenceUtils.getInstance().put("PROTOCOL_JOIN_US", response.getResult().getPROTOCOL_JOIN_US());
                            PreferenceUtils.getInstance().put("PROTOCOL_CHARGES", response.getResult().getPROTOCOL_CHARGES());
                            PreferenceUtils.getInstance().put("PROTOCOL_ABOUT_US_SERVICEPHONE", response.getResult().getPROTOCOL_ABOUT_US_SERVICEPHONE());
                            PreferenceUtils.getInstance().put("PROTOCOL_PRIVACY_POLICY", response.getResult().getPROTOCOL_PRIVACY_POLICY());
                            PreferenceUtils.getInstance().put("PROTOCOL_RECHARGE_AGREEMENT", response.getResult().getPROTOCOL_RECHARGE_AGREEMENT());
                            PreferenceUtils.getInstance().put("PROTOCOL_USER_AGREEMENT", response.getResult().getPROTOCOL_USER_AGREEMENT());
                            PreferenceUtils.getInstance().put("PROTOCOL_ABOUT_US_WX", response.getResult().getPROTOCOL_ABOUT_US_WX());
                            PreferenceUtils.getInstance().put("PROTOCOL_SCAN_CHARGES", response.getResult().getPROTOCOL_SCAN_CHARGES());
                            PreferenceUtils.getInstance().put("PROTOCOL_USER_GUIDE", response.getResult().getPROTOCOL_USER_GUIDE());
                            PreferenceUtils.getInstance().put("PROTOCOL_ABOUT_US_WEBSITE", response.getResult().getPROTOCOL_ABOUT_US_WEBSITE());
                            PreferenceUtils.getInstance().put("PROTOCOL_APPOINTMENT_CHARGES", response.getResult().getPROTOCOL_APPOINTMENT_CHARGES());
                            PreferenceUtils.getInstance().put("PROTOCOL_ABOUT_US_PHONE", response.getResult().getPROTOCOL_ABOUT_US_PHONE());
                            PreferenceUtils.getInstance().put("PROTOCOL_VIOLATION_RULES", response.getResult().getPROTOCOL_VIOLATION_RULES());
                            PreferenceUtils.getInstance().put("PROTOCOL_DEPOSIT_DESCRIPTION", response.getResult().getPROTOCOL_DEPOSIT_DESCRIPTION());
                            PreferenceUtils.getInstance().put("PROTOCOL_ABOUT_US_EMIAL", response.getResult().getPROTOCOL_ABOUT_US_EMIAL());
                            PreferenceUtils.getInstance().put("PROTOCOL_ABOUT_US", response.getResult().getPROTOCOL_ABOUT_US());
                            PreferenceUtils.getInstance().put("PROTOCOL_BICYCLE_CARD", response.getResult().getPROTOCOL_BICYCLE_CARD());
                            PreferenceUtils.getInstance().put("PROTOCOL_DEPOSIT_CARD", response.getResult().getPROTOCOL_DEPOSIT_CARD());
                            PreferenceUtils.getInstance().put("PROTOCOL_CASH", response.getResult().getPROTOCOL_CASH());
                            PreferenceUtils.getInstance().put("PROTOCOL_INTEGRAL", response.getResult().getPROTOCOL_INTEGRAL());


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

    //获取新版本信息
    public void requestGetVersion() {
        HashMap<String, Object> map = new HashMap<>();
        // Asks with type 2 and posts the version entity on code 0; no version is compared here.
        map.put("type", 2);
        model.version(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取版本更新...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<VersionEntity>>() {
                    @Override
                    public void onNext(BaseResponse<VersionEntity> response) {
                        if (response.getCode() == 0) {
                            uiEvents.versionInfo.setValue(response.getResult());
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

    //获取当前区域
    public void requestGetRegion() {
        // Caches the current region's settings, then chains into requestGetRegions. A non-zero
        // code shows the message and stops the chain.
        HashMap<String, Object> map = new HashMap<>();
        model.getRegion(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取实时区域...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<RegionEntity>>() {
            @Override
            public void onNext(BaseResponse<RegionEntity> response) {
                if (response.getCode() == 0) {
                    //缓存当前区域信息
                    PreferenceUtils.getInstance().put("ridingNeedSmartVerify", response.getResult().getRidingNeedSmartVerify());
                    PreferenceUtils.getInstance().put("loginNeedSmartVerify", response.getResult().getLoginNeedSmartVerify());
                    PreferenceUtils.getInstance().put("regionId", response.getResult().getRegionId());
                    PreferenceUtils.getInstance().put("regionName", response.getResult().getRegionName());
                    PreferenceUtils.getInstance().put("depositValue", response.getResult().getDepositValue());
                    PreferenceUtils.getInstance().put("depositDesc", response.getResult().getDepositDesc());
                    // The region list is requested only after the current region has been cached
                    // successfully.
                    requestGetRegions();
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

    //获取区域列表
    public void requestGetRegions() {
        HashMap<String, Object> map = new HashMap<>();
        model.getRegions(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取实时区域...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<List<RegionEntity>>>() {
                    @Override
                    public void onNext(BaseResponse<List<RegionEntity>> response) {
                        if (response.getCode() == 0) {
                            // An empty list is not posted, so observers keep the previous list.
                            if (response.getResult().size() == 0) {
                                return;
                            }
                            uiEvents.regions.setValue(response.getResult());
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

    //运营圈
    public void requestGetBusinessBounds() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses regionType 3. The bounds JSON is parsed with raw List.class, which Gson fills with
        // lists of Double, and then drawn as the operating circle.
        map.put("regionType", 3);
        model.getBusinessBounds(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取运营圈...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<RegionEntity>>() {
                    @Override
                    public void onNext(BaseResponse<RegionEntity> response) {
                        if (response.getCode() == 0) {
                            //运营圈边界json
                            String bounds = response.getResult().getBounds();
                            // Each element is one [longitude, latitude] pair as
                            // drawPolygonsRegions expects.
                            List<List<Double>> list = new Gson().fromJson(bounds, List.class);
                            drawPolygonsRegions(list);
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

    //获取系统参数
    public void requestSystemParam() {
        // Skipped when logged out. The share image is cached only when exactly one entry comes
        // back; zero or several entries leave the cache unchanged.
        if (!model.isLogin()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("attrCode", "OSS_IMAGE");
        map.put("subAttrCode", "SHARE_IMG");
        model.getSystemParam(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<List<AdvEntity>>>() {
                    @Override
                    public void onNext(BaseResponse<List<AdvEntity>> response) {
                        if (response.getCode() == 0) {
                            if (response.getResult().size() == 1) {
                                //获取分享图片
                                PreferenceUtils.getInstance().put("SHARE_IMG", response.getResult().get(0).getAttrValue());
                            }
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

    //获取用户信息
    public void requestUserInfo() {
        // When logged out, the order and helmet panels close and nothing is requested.
        if (!model.isLogin()) {
            uiEvents.orderPanelVisible.setValue(false);
            helmetPanelVisibility.set(View.GONE);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        model.userInfo(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserEntity.DataBean>>() {
                    @Override
                    public void onNext(BaseResponse<UserEntity.DataBean> response) {
                        if (response.getCode() == 0) {
                            if (response.getResult() != null) {
                                // The user is both stored through the repository and pushed to the
                                // bound userInfo field, so the drawer updates at once.
                                model.saveUserInfo(response.getResult());
                                userInfo.set(response.getResult());
                            }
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

    //请求短信验证码
    private void requestSms() {
        HashMap<String, String> map = new HashMap<>();
        // Sends the bound phone number with fixed SMS type values.
        map.put("mobile", phone.get());
        map.put("smsTypeEnum", "SMS_TYPE_1");
        map.put("messageType", "1");
        model.sendMsg(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("发送验证码...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<SMSEntity>>() {
                    @Override
                    public void onNext(BaseResponse<SMSEntity> response) {
                        if (response.getCode() == 0) {
                            // The cool-down starts only after the server accepts the request, and
                            // countDown replaces countDownDisposable with a new subscription.
                            smsCoolingDown = true;
                            countDown();
                            ToastUtils.showLong(response.getResult().getAlert());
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

    //短信验证码登录
    private void requestSmsLogin() {
        // Checks the full mobile format before sending. The SMS code is sent as typed, without a
        // check.
        if (!PhoneUtils.isMobile(phone.get())) {
            ToastUtils.showLong("请正确输入手机号");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone.get());
        map.put("code", smsCode.get());
        // Also sends the push registration id stored under registrationID.
        map.put("jgRegistrationId", PreferenceUtils.getInstance().getString("registrationID"));
        model.userLogin(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("登录中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<UserEntity>>() {
                    @Override
                    public void onNext(BaseResponse<UserEntity> response) {
                        if (response.getCode() == 0) {
                            //置空当前发送验证码状态
                            if (countDownDisposable != null) {
                                smsCoolingDown = false;
                                countDownDisposable.dispose();
                                countDownDisposable = null;
                                smsButtonText.set("获取验证码");
                                phone.set("");
                                smsCode.set("");
                            }
                            //登录成功
                            ToastUtils.showLong("登录成功");
                            //缓存sessionId
                            PreferenceUtils.getInstance().put("sessionId", response.getResult().getSessionId());
                            //缓存regionId
                            PreferenceUtils.getInstance().put("regionId", response.getResult().getRegionId());
                            //缓存secretKey
                            PreferenceUtils.getInstance().put("secretKey", response.getResult().getSecretKey());
                            //保存用户信息
                            model.saveUserInfo(response.getResult().getData());
                            //显示用户信息
                            userInfo.set(response.getResult().getData());
                            //登录窗口隐藏
                            loginVisibility.set(View.GONE);
                            // Signals the view once everything is stored. The one-tap login path
                            // does not post this event.
                            uiEvents.loginSuccessEvent.call();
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

    //极光一键登录
    private void requestJgLogin(String authToken) {
        HashMap<String, Object> map = new HashMap<>();
        // Exchanges the one-tap token for a session. Success stores the same session, region and
        // secret-key fields as the SMS login.
        map.put("loginToken", authToken);
        map.put("jgRegistrationId", PreferenceUtils.getInstance().getString("registrationID"));
        model.jgLogin(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("一键登录...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<UserEntity>>() {
                    @Override
                    public void onNext(BaseResponse<UserEntity> response) {
                        if (response.getCode() == 0) {
                            //登录成功
                            ToastUtils.showLong("登录成功");
                            //缓存sessionId
                            PreferenceUtils.getInstance().put("sessionId", response.getResult().getSessionId());
                            //缓存regionId
                            PreferenceUtils.getInstance().put("regionId", response.getResult().getRegionId());
                            //缓存secretKey
                            PreferenceUtils.getInstance().put("secretKey", response.getResult().getSecretKey());
                            //保存用户信息
                            model.saveUserInfo(response.getResult().getData());
                            //显示用户信息
                            userInfo.set(response.getResult().getData());
                            //登录窗口隐藏
                            loginVisibility.set(View.GONE);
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

    //查询附近车辆
    public void requestCar(LocationEvent locationEvent) {
        //有订单时不查询
        if (currentOrder != null) {
            // Bikes are not listed while any order exists, including an appointment.
            return;
        }
        // The visible map corners are needed for the query, so without a map nothing is sent and
        // lastLatLng stays unchanged.
        if (aMap == null) {
            return;
        }
        LatLng latLng = new LatLng(locationEvent.latitude, locationEvent.longitude);
        //移动距离不足时不重复请求
        if (lastLatLng != null) {
            // Straight-line distance in metres from the last query's anchor.
            float distance = AMapUtils.calculateLineDistance(latLng, lastLatLng);
            if (distance < minMoveDistance) {
                return;
            }
        }
        // The anchor moves before the request is sent, so a failed request still blocks the next
        // one until the position moves 100 m further.
        lastLatLng = latLng;
        // The visible region supplies the box sent to the server: farLeft as the top-left corner
        // and nearRight as the bottom-right.
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng farLeft = visibleRegion.farLeft;     //左上角屏幕坐标点经纬度
        LatLng farRight = visibleRegion.farRight;   //右上角屏幕坐标点经纬度
        LatLng nearLeft = visibleRegion.nearLeft;   //左下角屏幕坐标点经纬度
        LatLng nearRight = visibleRegion.nearRight; //右下角屏幕坐标点经纬度

        HashMap<String, Object> map = new HashMap<>();
        // Sends the user position plus the visible box. The bike list goes to uiEvents.nearbyBikes
        // on code 0.
        map.put("longitude", locationEvent.longitude);
        map.put("latitude", locationEvent.latitude);
        map.put("topLeftLat", farLeft.latitude);
        map.put("topLeftLng", farLeft.longitude);
        map.put("lowerRightLat", nearRight.latitude);
        map.put("lowerRightLng", nearRight.longitude);
        model.nearbicycle(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<List<CarEntity>>>() {
                    @Override
                    public void onNext(BaseResponse<List<CarEntity>> response) {
                        Log.i("收到了", "车辆");
                        if (response.getCode() == 0) {
                            uiEvents.nearbyBikes.setValue(response.getResult());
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

    //停车点查询
    public void requestPark(LocationEvent locationEvent) {
        // Same throttle and box as requestCar, but it runs even while an order exists. Because
        // lastLatLng is shared, a bike query at one position stops a site query at the same
        // position.
        if (aMap == null) {
            return;
        }
        LatLng latLng = new LatLng(locationEvent.latitude, locationEvent.longitude);
        //移动距离不足时不重复请求
        if (lastLatLng != null) {
            float distance = AMapUtils.calculateLineDistance(latLng, lastLatLng);
            if (distance < minMoveDistance) {
                return;
            }
        }
        lastLatLng = latLng;
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng farLeft = visibleRegion.farLeft;     //左上角屏幕坐标点经纬度
        LatLng farRight = visibleRegion.farRight;   //右上角屏幕坐标点经纬度
        LatLng nearLeft = visibleRegion.nearLeft;   //左下角屏幕坐标点经纬度
        LatLng nearRight = visibleRegion.nearRight; //右下角屏幕坐标点经纬度

        HashMap<String, Object> map = new HashMap<>();
        map.put("longitude", locationEvent.longitude);
        map.put("latitude", locationEvent.latitude);
        map.put("topLeftLat", farLeft.latitude);
        map.put("topLeftLng", farLeft.longitude);
        map.put("lowerRightLat", nearRight.latitude);
        map.put("lowerRightLng", nearRight.longitude);
        model.nearsite(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<List<ParkEntity>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ParkEntity>> response) {
                        Log.i("收到了", "停车点");
                        if (response.getCode() == 0) {
                            //渲染地图
                            uiEvents.nearbySites.setValue(response.getResult());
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

    //最近停车点查询
    public void requestParks() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the lat and lng strings stored in preferences rather than the map. The result goes
        // to uiEvents.latestSites.
        map.put("longitude", PreferenceUtils.getInstance().getString("lng"));
        map.put("latitude", PreferenceUtils.getInstance().getString("lat"));
        model.latestSite(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<List<ParkEntity>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ParkEntity>> response) {
                        Log.i("收到了", "最近停车点");
                        if (response.getCode() == 0) {
                            //渲染地图
                            uiEvents.latestSites.setValue(response.getResult());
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

    //查询车辆信息
    public void requestCarInfo(String bicycleSn, String scan) {

        //查询是否有预约中订单
        if (currentOrder != null) {
            // A reserved order blocks looking up any other bike.
            if (currentOrder.getOrderState().equals("0")) {
                ToastUtils.showLong("您有预约中的车辆");
                return;
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn);
        map.put("scan", scan);
        model.rideScann(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取车辆信息...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<CarEntity>>() {
                    @Override
                    public void onNext(BaseResponse<CarEntity> response) {
                        // On success selectedCar is replaced, which then drives
                        // appointmentCommand, beepCommand and unlockCommand.
                        if (response.getCode() == 0) {
                            //保存车辆信息
                            selectedCar = response.getResult();
                            // Scan 1, from a QR scan, goes straight to the unlock page. Scan 0
                            // shows the car panel with the appointment-charge text, the masked
                            // bike number and the mileage.
                            if (scan.equals("1")) {
                                //扫码进入解锁页面
                                Bundle mBundle = new Bundle();
                                mBundle.putString("entity", selectedCar.getBicycleSn());
                                mBundle.putString("range", selectedCar.getMileage());
                                startContainerActivity(UnlockFragment.class.getCanonicalName(), mBundle);
                            } else if (scan.equals("0")) {
                                //显示车辆信息窗口
                                cancelVisibility.set(View.VISIBLE);
                                appointmentText.set(PreferenceUtils.getInstance().getString("PROTOCOL_APPOINTMENT_CHARGES"));
                                // The bike number is shown through StringCipherUtils.strCipher
                                // instead of the raw value.
                                bikeNumberText.set("车辆编号：" + StringCipherUtils.strCipher(response.getResult().getBicycleSn()));
                                mileageText.set(response.getResult().getMileage() + "km");
                            }
                        } else if (response.getCode() == 6007) {
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        } else if (response.getCode() == 6001) {
                            startContainerActivity(BalanceFragment.class.getCanonicalName());
                        } else if (response.getCode() == 1116) {
                            ToastUtils.showLong(response.getMessage());
                        } else {
                            //使用窗口提示
                            uiEvents.scanErrorMessage.setValue(response.getMessage());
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

    //寻车鸣笛
    public void requestCarBeep(String bicycleSn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn);
        model.rideBeepLock(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown whatever the code.
                        ToastUtils.showLong(response.getMessage());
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

    //预约请求
    public void requestCarAppointment(String bicycleSn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn);
        // Booking always sends scan 0.
        map.put("scan", "0");
        model.appointmentBook(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("预约中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            ToastUtils.showLong("预约成功");
                            //清空当前车辆集合
                            List<CarEntity> list = new ArrayList<>();
                            // Posting an empty list clears the bike markers, then requestOrderInfo
                            // loads the new appointment state.
                            uiEvents.nearbyBikes.setValue(list);
                            actionButtonText.set("取消预约");
                            cancelVisibility.set(View.GONE);
                            requestOrderInfo();
                        } else if (response.getCode() == 2 || response.getCode() == 5) {
                            // Codes 2 and 5 open identity verification, 6007 and 6010 the deposit
                            // page, and 6001 the balance page.
                            startActivity(IdentityFragment.class);
                        } else if (response.getCode() == 6007) {
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        } else if (response.getCode() == 6001) {
                            startContainerActivity(BalanceFragment.class.getCanonicalName());
                        } else if (response.getCode() == 6010) {
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        } else {
                            uiEvents.scanErrorMessage.setValue(response.getMessage());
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

    //取消预约请求
    public void requestCarCancel(String bicycleSn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn);
        model.appointmentCancel(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("取消预约...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            ToastUtils.showLong("取消成功");
                            // currentOrder is cleared locally before the new fetch, so
                            // requestCarInfo and requestCar stop seeing the appointment even
                            // before the new order info arrives.
                            actionButtonText.set("预约车辆");
                            //清空订单
                            currentOrder = null;
                            cancelVisibility.set(View.GONE);
                            requestOrderInfo();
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

    //查询行程信息
    public void requestOrderInfo() {
        // Fetches the latest order and reacts to its state. It returns early when logged out or
        // while canQueryOrder is false.
        if (!model.isLogin()) {
            return;
        }
        //是否可以请求行程信息
        if (!canQueryOrder) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        model.rideBicycleinfo(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<BookEntity>>() {
                    @Override
                    public void onNext(BaseResponse<BookEntity> response) {
                        if (response.getCode() == 0) {
                            // A null result returns before orderStatus, leaving the panels as they
                            // were.
                            if (response.getResult() == null) {
                                return;
                            }
                            //记录最新的行程信息
                            currentOrder = response.getResult();
                            // States 1, 4 and -3 count as an active ride: the ride panel is filled
                            // in and the bike marker placed.
                            if (response.getResult().getOrderState().equals("1") ||
                                    response.getResult().getOrderState().equals("4") ||
                                    response.getResult().getOrderState().equals("-3")) {
                                //是否需要头盔操作
                                if (response.getResult().getIsHelmetLock().equals("1")) {
                                    // isHelmetLock equal to 1 shows the helmet buttons, and any
                                    // other value hides them.
                                    helmetVisibility.set(View.VISIBLE);
                                } else {
                                    helmetVisibility.set(View.GONE);
                                }
                                //行程信息
                                orderInfoVisibility.set(View.VISIBLE);
                                //车辆编号
                                rideBikeSnText.set("车辆编号：" + StringCipherUtils.strCipher(response.getResult().getBicycleSn()));
                                //里程
                                rideMileageText.set(currentOrder.getMileage() + "km");
                                // A helmet status query is sent on every poll of an active ride
                                // while isQueryHelmetLock is 1.
                                if (response.getResult().getIsQueryHelmetLock() != null && response.getResult().getIsQueryHelmetLock().equals("1")) {
                                    queryHelmetStatus();
                                }
                                //骑行时长
                                long startTime = response.getResult().getNowTime() - response.getResult().getStartTime();
                                String mTime, hTime = "";
                                int mTimeI = (int) (startTime / 60) % 60;//分钟
                                int hTimeI = (int) (startTime / 3600);//小时
                                if (mTimeI < 10) {
                                    mTime = "0" + mTimeI;
                                } else {
                                    mTime = "" + mTimeI;
                                }
                                if (hTimeI < 10) {
                                    hTime = "0" + hTimeI;
                                } else {
                                    hTime = "" + hTimeI;
                                }
                                //开始时间
                                startTimeText.set(DateUtils.convertToDate1(response.getResult().getStartTime()));
                                // A start time of 0 replaces the formatted date with a not-started
                                // label.
                                if (response.getResult().getStartTime() == 0) {
                                    startTimeText.set("待开始");
                                }
                                //骑行费用
                                amountText.set(response.getResult().getAmount().setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                                // Only state 1 counts as riding. States 4 and -3 count as
                                // temporarily parked and offer continuing the ride.
                                if (response.getResult().getOrderState().equals("1")) {
                                    //临时停车
                                    isTempParked = false;
                                    parkButtonText.set("临时停车");
                                } else {
                                    //继续用车
                                    isTempParked = true;
                                    parkButtonText.set("继续用车");
                                }
                                //标记车辆位置
                                if (bikeMarker != null) {
                                    bikeMarker.remove();
                                }
                                // The marker is replaced on every poll. aMap must already be set,
                                // because this path does not check it.
                                bikeMarker = aMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(currentOrder.getLat().doubleValue(), currentOrder.getLng().doubleValue()))
                                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.mipmap.icon7))));
                            } else if (response.getResult().getOrderState().equals("-6")) {
                                //关锁中
                                showDialog("正在关锁中");
                                // Locking in progress: the marker is removed and, unless a
                                // connection is already running, a Bluetooth connection starts
                                // with openType 0 so the lock closes.
                                if (bikeMarker != null) {
                                    bikeMarker.remove();
                                }
                                // bleConnecting stops the five-second poll from starting a second
                                // connection while one is still pending.
                                if (!bleConnecting) {
                                    bleConnecting = true;
                                    connectBle(currentOrder.getControlType(), currentOrder.getLockSn(), currentOrder.getBelKey(), 0);
                                }
                            } else if (response.getResult().getOrderState().equals("-2")) {
                                //开锁中
                                showDialog("正在开锁...");
                                // Unlocking in progress: an order with a helmet lock retries
                                // openHelmet on each poll, up to five times. Otherwise Bluetooth
                                // connects with openType 1 to unlock.
                                String isQueryHelmetLock = response.getResult().getIsQueryHelmetLock();
                                if (isQueryHelmetLock != null && isQueryHelmetLock.equals("1")) {
                                    //最多重试5次打开头盔锁
                                    if (helmetRetryCount < 5) {
                                        helmetRetryCount++;
                                        openHelmet();
                                    }
                                } else {
                                    if (!bleConnecting) {
                                        bleConnecting = true;
                                        connectBle(currentOrder.getControlType(), currentOrder.getLockSn(), currentOrder.getBelKey(), 1);
                                    }
                                }

                            } else if (response.getResult().getOrderState().equals("-4")) {
                                //更新订单sn
                                pendingOrderSn = "" + response.getResult().getOrderSn();
                                // State -4 posts the unfinished order number to the view and
                                // clears currentOrder, which stops the poll from fetching again.
                                uiEvents.unfinishedOrderSn.setValue("" + response.getResult().getOrderSn());
                                //清空当前订单信息
                                currentOrder = null;
                            } else if (response.getResult().getOrderState().equals("0")) {
                                //预约中
                                cancelVisibility.set(View.VISIBLE);
                                bikeNumberText.set("车辆编号：" + StringCipherUtils.strCipher(response.getResult().getBicycleSn()));
                                mileageText.set(response.getResult().getMileage() + "km");
                                //预约剩余时间
                                appointmentRemaining = response.getResult().getyEndTime() - response.getResult().getNowTime();
                                if (bikeMarker != null) {
                                    bikeMarker.remove();
                                }
                                bikeMarker = aMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(currentOrder.getLat().doubleValue(), currentOrder.getLng().doubleValue()))
                                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.mipmap.icon7))));
                            }
                        } else if (response.getCode() == 5002) {
                            // Code 5002 ends the order: the helmet retry count and prompt are
                            // reset. If a close just succeeded, the trace page opens for that
                            // order before currentOrder is cleared.
                            helmetRetryCount = 0;
                            helmetPromptPending = true;
                            //还车后进入行程页面
                            if (traceOnReturn) {
                                // Cleared first so the page opens only once. If currentOrder is
                                // already null, no page opens.
                                traceOnReturn = false;
                                if (currentOrder != null) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("orderSn", currentOrder.getOrderSn());
                                    mBundle.putString("jumpType", "1");
                                    startContainerActivity(TraceFragment.class.getCanonicalName(), mBundle);
                                }
                            }
                            //清空订单
                            currentOrder = null;
                        } else if (response.getCode() == 5011) {
                            // Code 5011 only shows the message and keeps currentOrder as it was.
                            ToastUtils.showLong(response.getMessage());
                        } else {
                            //清空订单
                            currentOrder = null;
                        }
                        // Runs after every response except a null result, so the panels follow the
                        // new currentOrder.
                        orderStatus();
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

    //每秒轮询：刷新行程信息与预约倒计时
    public void intervalMethod() {
        // Emits 0, 1, 2 and so on, one per second, observed on the main thread; the first value
        // arrives after one second.
        intervalDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        if (currentOrder != null) {
                            //每5秒刷新一次行程
                            if (time - lastPollTime >= 5) {
                                // Polls every fifth tick: with lastPollTime at 0, ticks 5, 10 and
                                // 15 poll. Ticks keep counting while there is no order, so the
                                // first poll after an order appears can come on the very next
                                // tick.
                                lastPollTime = time;
                                //非行程结束阶段
                                if (!currentOrder.getOrderState().equals("-4")) {
                                    // An order in state -4 is not polled. requestOrderInfo already
                                    // clears such an order when it sees that state.
                                    requestOrderInfo();
                                }
                            }
                            if (currentOrder.getOrderState().equals("0")) {
                                //预约倒计时
                                appointmentRemaining--;
                                // The remaining time drops by one per tick. Below zero the text
                                // keeps its last value.
                                if (appointmentRemaining < 0) {
                                    return;
                                }
                                // hTimeI holds whole minutes and mTimeI the seconds, and both are
                                // zero-padded to two digits. For example, 125 gives 预约剩余:02:05.
                                int hTimeI = (int) (appointmentRemaining / 60);
                                int mTimeI = (int) (appointmentRemaining % 60);
                                String mTime, hTime = "";
                                mTime = "" + hTimeI;
                                hTime = "" + mTimeI;
                                if (mTimeI < 10) {
                                    hTime = "0" + mTimeI;
                                }
                                if (hTimeI < 10) {
                                    mTime = "0" + hTimeI;
                                }
                                appointmentText.set("预约剩余:" + mTime + ":" + hTime);
                            }
                        }
                    }

                });
    }

    //3秒后查询行程信息
    public void timerMethod() {
        // One-element arrays let the anonymous observer write the timestamps, because captured
        // locals must be effectively final.
        long[] startTime = {0L};
        long[] endTime = {0L};
        // After three seconds onComplete logs the elapsed time and fetches the order.
        Observable.timer(3, TimeUnit.SECONDS).subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                //记录开始时间
                startTime[0] = System.currentTimeMillis();
                Log.i("延时", "onSubscribe");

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
                //记录结束时间
                endTime[0] = System.currentTimeMillis();
                Log.i("延时", "程序执行时间： " + (endTime[0] - startTime[0]) + " 毫秒");
                Log.i("延时", "onComplete");
                requestOrderInfo();
            }
        });
    }


    //30秒后查询行程信息
    public void timerMethod60() {
        long[] startTime = {0L};
        long[] endTime = {0L};
        // Waits 30 seconds, then fetches the order in the same way as timerMethod.
        Observable.timer(30, TimeUnit.SECONDS).subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                //记录开始时间
                startTime[0] = System.currentTimeMillis();
                Log.i("延时", "onSubscribe");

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
                //记录结束时间
                endTime[0] = System.currentTimeMillis();
                Log.i("延时", "程序执行时间： " + (endTime[0] - startTime[0]) + " 毫秒");
                Log.i("延时", "onComplete");
                requestOrderInfo();
            }
        });
    }

    //打开头盔
    public void openHelmet() {
        // Needs an order to supply the bike and order numbers.
        if (currentOrder == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", currentOrder.getBicycleSn());
        map.put("orderSn", currentOrder.getOrderSn());
        model.openHelmet(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("打开头盔锁...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BookEntity>>() {
                    @Override
                    public void onNext(BaseResponse<BookEntity> response) {
                        if (response.getCode() == 0) {
                            ImageToast.showImageToast("请戴好头盔，安全骑行！");
                            // Success shows the helmet reminder toast and posts helmet status 2.
                            // Code 6009 posts the helmet amount from the result for the view to
                            // show.
                            uiEvents.helmetStatus.setValue("2");
                        } else if (response.getCode() == 6009) {
                            uiEvents.helmetAmount.setValue(response.getResult().getHelmetAmountValue());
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

    //关闭头盔
    public void closeHelmet() {
        if (currentOrder == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", currentOrder.getBicycleSn());
        map.put("orderSn", currentOrder.getOrderSn());
        model.closeHelmet(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("关闭头盔锁...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BookEntity>>() {
                    @Override
                    public void onNext(BaseResponse<BookEntity> response) {
                        // Success needs no handling here, and code 6009 posts the helmet amount as
                        // in openHelmet.
                        if (response.getCode() == 0) {
                        } else if (response.getCode() == 6009) {
                            uiEvents.helmetAmount.setValue(response.getResult().getHelmetAmountValue());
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

    //查询头盔状态
    public void queryHelmetStatus() {
        // Sends the same bike and order numbers as the open and close calls.
        if (currentOrder == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", currentOrder.getBicycleSn());
        map.put("orderSn", currentOrder.getOrderSn());
        model.queryHelmetStatus(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("查询头盔锁...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BookEntity>>() {
                    @Override
                    public void onNext(BaseResponse<BookEntity> response) {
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

    //临时停车
    public void temporaryParking() {
        // Like the other ride actions, it needs a current order for the request fields.
        if (currentOrder == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", currentOrder.getBicycleSn());
        map.put("orderSn", currentOrder.getOrderSn());
        model.rideTemporaryParking(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("临时停车...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        int code = response.getCode();
                        // Only the server message is shown. isTempParked and the button label
                        // change when the next poll returns state 4.
                        ImageToast.showImageToast(response.getMessage());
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

    //继续用车
    public void goOnToUse() {
        if (currentOrder == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", currentOrder.getBicycleSn());
        map.put("orderSn", currentOrder.getOrderSn());
        model.rideGoOnToUse(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("继续用车...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        int code = response.getCode();
                        // As with temporaryParking, the running state comes back through the next
                        // poll rather than from this response.
                        ImageToast.showImageToast(response.getMessage());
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

    //恢复供电
    public void openTenMinLock() {
        if (currentOrder == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", currentOrder.getBicycleSn());
        model.openTenMinLock(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("恢复供电...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        int code = response.getCode();
                        // The restore count shown by orderStatus updates on the next poll.
                        ImageToast.showImageToast(response.getMessage());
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

    //检查停车区域
    public void checkParkingArea() {
        // Without an order there is nothing to check, and no recommendation is fetched either.
        if (currentOrder == null) {
            return;
        }
        // The card recommendation is requested alongside the parking check and does not depend on
        // its outcome.
        recommendBicycleCard(currentOrder.getOrderSn());
        // Cleared so that the locking state -6 can start a Bluetooth close on the next poll.
        bleConnecting = false;
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", currentOrder.getBicycleSn());
        model.rideCheckParkingArea(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("检查位置中");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BackCarEntity>>() {
                    @Override
                    public void onNext(BaseResponse<BackCarEntity> response) {
                        if (response.getCode() == 0) {
                            backCarInfo = response.getResult();
                            // The lock closes directly only when no move is needed and
                            // isHelmetUnGive is 0. Then isPayBeforeCloseLock 0 closes at once,
                            // isFreeDuration 1 pays and closes, and any other combination asks the
                            // view through closeLockEvent.
                            if (response.getResult().getNeedMove() == 0 && response.getResult().getIsHelmetUnGive().equals("0")) {
                                if (response.getResult().getIsPayBeforeCloseLock() == 0) {
                                    //直接关锁
                                    closeLock("" + response.getResult().getNeedMove());
                                } else {
                                    if (response.getResult().getIsFreeDuration() == 1) {
                                        payCloseLock("" + response.getResult().getNeedMove());
                                    } else {
                                        uiEvents.closeLockEvent.call();
                                    }
                                }
                            } else {
                                // Otherwise the next return attempt waits two seconds, and the
                                // view gets the move charge and the illegal-stop flag.
                                delaySeconds = 2;
                                moveAmountText.set("" + response.getResult().getMoveAmount());
                                uiEvents.illegalStopFlag.setValue(response.getResult().getIsIllegalStop());
                            }
                        } else if (response.getCode() == 2023) {
                            // Code 2023 keeps the result and shows the alert, code 2026 shows the
                            // blocking message, and any other code shows a toast.
                            backCarInfo = response.getResult();
                            uiEvents.alertMessage.setValue(response.getMessage());
                        } else if (response.getCode() == 2026) {
                            uiEvents.blockedMessage.setValue(response.getMessage());
                        } else {
                            ImageToast.showImageToast(response.getMessage());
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

    //关锁
    public void closeLock(String needMove) {
        // lockingEvent is posted and the car panel and marker cleared before currentOrder is
        // checked, so the view reacts even when there is no order to close.
        uiEvents.lockingEvent.call();
        if (cancelVisibility.get() == View.VISIBLE) {
            cancelVisibility.set(View.GONE);
        }
        //清除车辆标记
        if (bikeMarker != null) {
            bikeMarker.remove();
        }
        if (currentOrder == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", currentOrder.getBicycleSn());
        map.put("orderSn", currentOrder.getOrderSn());
        // needMove is sent as the string the caller gives, for example 0 from checkParkingArea.
        map.put("needMove", needMove);
        model.rideCloseLock(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("还车中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BackCarEntity>>() {
                    @Override
                    public void onNext(BaseResponse<BackCarEntity> response) {
                        if (response.getCode() == 0) {
                            // On success a dialog stays up while requestOrderInfo fetches the
                            // final state. Its 5002 reply then opens the trace page, because
                            // traceOnReturn is set.
                            showDialog("停止计费...");
                            returnOrderSn = "" + response.getResult().getOrderSn();
                            //还车后标记
                            traceOnReturn = true;
                            orderInfoVisibility.set(View.GONE);
                            //重新查询行程信息
                            requestOrderInfo();
                        } else {
                            // A failed close clears traceOnReturn, so a later 5002 does not open
                            // the trace page.
                            traceOnReturn = false;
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

    //付费关锁
    public void payCloseLock(String needMove) {
        uiEvents.lockingEvent.call();
        if (cancelVisibility.get() == View.VISIBLE) {
            cancelVisibility.set(View.GONE);
        }
        //清除车辆标记
        if (bikeMarker != null) {
            bikeMarker.remove();
        }
        if (currentOrder == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", currentOrder.getBicycleSn());
        map.put("orderSn", currentOrder.getOrderSn());
        // needMove is read from backCarInfo, which checkParkingArea sets before it chooses this
        // path.
        map.put("needMove", backCarInfo.getNeedMove());
        model.payCloseLock(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("还车中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BackCarEntity>>() {
                    @Override
                    public void onNext(BaseResponse<BackCarEntity> response) {
                        if (response.getCode() == 0) {
                            showDialog("停止计费...");
                            returnOrderSn = "" + response.getResult().getOrderSn();
                            traceOnReturn = true;
                            orderInfoVisibility.set(View.GONE);
                            //重新查询行程信息
                            requestOrderInfo();
                        } else if (response.getCode() == 2029) {
                            // Code 2029 keeps traceOnReturn set and posts the payment error
                            // message.
                            traceOnReturn = true;
                            uiEvents.payErrorMessage.setValue(response.getMessage());
                        } else {
                            traceOnReturn = false;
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

    //推荐骑行卡
    public void recommendBicycleCard(String orderSn) {
        // The order number comes from checkParkingArea, which calls this before its own request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderSn);
        model.recommendBicycleCard(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<CyclingEntity.ItemsBean>>() {
                    @Override
                    public void onNext(BaseResponse<CyclingEntity.ItemsBean> response) {
                        // Any failure or empty result clears the previous recommendation.
                        if (response.getResult() != null && response.getCode() == 0) {
                            recommendedCard = response.getResult();
                        } else {
                            recommendedCard = null;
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

    //实名认证
    public void requestaliIdentity() {
        // Does nothing when logged out, without a message.
        if (!model.isLogin()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        //手机号
        String strSPF = PreferenceUtils.getInstance().getString("userInfo");
        UserEntity.DataBean entity = new Gson().fromJson(strSPF, UserEntity.DataBean.class);
        // The mobile number comes from the stored user JSON and is added only when that text is
        // longer than ten characters.
        if (strSPF.length() > 10) {
            map.put("mobile", entity.getMobile());
        }
        //检查 姓名
        if (realName.get().length() < 1) {
            // A name needs at least one character; otherwise a toast is shown and nothing is sent.
            ToastUtils.showLong("请检查姓名是否正确");
            return;
        }
        map.put("realName", realName.get());
        //检查 身份证
        if (identityNumber.get().length() < 14) {
            // The identity number needs at least 14 characters before the request is sent.
            ToastUtils.showLong("请检查身份证是否正确");
            return;
        }
        map.put("identity", identityNumber.get());
        model.aliIdentity(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("实名认证中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BookEntity>>() {
                    @Override
                    public void onNext(BaseResponse<BookEntity> response) {
                        if (response.getCode() == 0) {
                            //实名认证成功
                            identityVisibility.set(View.GONE);
                            //获取用户信息
                            requestUserInfo();
                            // Success closes the panel and reloads the user, so the bound userInfo
                            // shows the new status.
                            ToastUtils.showLong("实名认证成功!");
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

    //扣除头盔费用
    public void requestHelmet() {
        HashMap<String, Object> map = new HashMap<>();
        // Without an order nothing is charged, and the user is told to restart the app.
        if (currentOrder == null) {
            ImageToast.showImageToast("请退出APP重试");
            return;
        }
        map.put("orderSn", currentOrder.getOrderSn());
        model.deductionHelmetAmount(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            // After the helmet fee is deducted, the parking check runs again and
                            // can now reach the lock-close step.
                            ToastUtils.showLong("扣除成功");
                            //重新检查停车区域
                            checkParkingArea();
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        // Errors that are a ResponseThrowable show its message as a short toast.
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    //未登录时弹出登录
    public boolean allInspect() {
        // Returns true when logged in. Otherwise it opens the one-tap login if the SDK
        // initialised, or else the SMS panel, and returns false so the caller stops.
        if (!model.isLogin()) {
            //一键登录
            if (JVerificationInterface.isInitSuccess()) {
                jiguang();
            } else {
                //初始化状态
                initStatus();
                //登录窗口显示
                loginVisibility.set(View.VISIBLE);
            }
            return false;
        }
        return true;
    }

    //绘制区域多边形并移动镜头
    public void drawPolygonsRegion(List<List<Double>> data) {
        // Null or empty data leaves the map untouched.
        if (data != null && data.size() != 0) {
            //每次都删除之前所画的Polygon
            for (Polygon polygon : regionPolygons) {
                // Earlier region outlines are removed from the map before the new one is added.
                polygon.remove();
            }
            regionPolygonOptions = new PolygonOptions();
            LatLngBounds.Builder newbounds = new LatLngBounds.Builder();
            LatLng latLng;
            for (int i = 0; i < data.size(); i++) {
                // Each point is [longitude, latitude], so index 1 is the latitude. For example,
                // [120.1, 30.2] becomes LatLng(30.2, 120.1).
                List<Double> pointJsonList = data.get(i);
                //坐标为 [经度, 纬度]
                latLng = new LatLng(pointJsonList.get(1), pointJsonList.get(0));
                newbounds.include(latLng);
                regionPolygonOptions.add(latLng);
            }
            regionPolygonOptions.strokeWidth(DensityUtil.dp2px(AppContext.getContext(), 4))
                    .strokeColor(Color.argb(255, 235, 71, 76))
                    .fillColor(Color.argb(20, 235, 71, 76));
            Polygon polygon = aMap.addPolygon(regionPolygonOptions);
            regionPolygons.add(polygon);
            // The camera is fitted to the outline's bounds with 20 dp of padding.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(newbounds.build(), DensityUtil.dp2px(AppContext.getContext(), 20)));
        }
    }

    //绘制运营圈多边形
    public void drawPolygonsRegions(List<List<Double>> data) {
        // Same parsing as drawPolygonsRegion but in green, without removing earlier polygons or
        // moving the camera.
        if (data != null && data.size() != 0) {
            businessPolygonOptions = new PolygonOptions();
            LatLngBounds.Builder newbounds = new LatLngBounds.Builder();
            LatLng latLng;
            for (int i = 0; i < data.size(); i++) {
                List<Double> pointJsonList = data.get(i);
                //坐标为 [经度, 纬度]
                latLng = new LatLng(pointJsonList.get(1), pointJsonList.get(0));
                newbounds.include(latLng);
                businessPolygonOptions.add(latLng);
            }
            businessPolygonOptions.strokeWidth(DensityUtil.dp2px(AppContext.getContext(), 4))
                    .strokeColor(Color.argb(255, 37, 197, 132))
                    .fillColor(Color.argb(20, 37, 197, 132));
            aMap.addPolygon(businessPolygonOptions);
        }
    }


    //连接蓝牙锁，openType 为 1 时开锁，否则关锁
    public void connectBle(int lockType, String lockSn, String bleKey, int openType) {
        // Lock type 1 goes through BleLockManager and type 4 through BleDevice; other types do
        // nothing.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth turned off ends the call silently. bleConnecting is cleared so a later poll
        // can try again.
        if (!bluetoothAdapter.isEnabled()) {
            // With Bluetooth off the call ends and bleConnecting is cleared, so a later poll can
            // try again.
            bleConnecting = false;
            return;
        }
        if (lockType == 1) {
            if (bleKey == null || bleKey.length() < 1) {
                return;
            }
            // Spaces are removed from the key before connecting, so A1 B2 becomes A1B2.
            String key = bleKey.replace(" ", "");
            BleLockManager.connect(lockSn, key, new BleResultCallback() {
                @Override
                public void onResult(int code) {
                    // On a successful connection the open or close command follows at once. A
                    // failed connection clears bleConnecting so a later poll can retry.
                    if (code == 0) {
                        bleConnecting = true;
                        if (openType == 1) {
                            openSwitch(lockType);
                        } else {
                            closeSwitch(lockType);
                        }
                    } else {
                        bleConnecting = false;
                    }
                }
            }, new BleStateListener() {
                @Override
                public void onStateUpdated(BikeState bikeState) {
                }
            });
        } else if (lockType == 4) {
            // The builder gets a LockSwitchCallback that carries openType and lockType, so the
            // open or close step for type 4 runs from that callback.
            BleDevice.Builder bleBuilder = new BleDevice.Builder(context);
            bleBuilder.setBleStateChangeListener(new LockSwitchCallback(this, openType, lockType));
            if (bleKey == null || bleKey.length() < 1) {
                return;
            }
            // The key is parsed as hexadecimal, so 1A becomes 26. A key that is not valid hex
            // throws NumberFormatException.
            bleBuilder.setToken(Integer.parseInt(bleKey, 16));
            // The built device is kept in bleDevice for openSwitch, closeSwitch and disConnect.
            bleDevice = bleBuilder.build();
            bleDevice.connectToIMEI(lockSn);
        }
    }

    //断开蓝牙锁
    public void disConnect(int lockType) {
        if (lockType == 1) {
            BleLockManager.disConnect();
        } else if (lockType == 4) {
            // For type 4, nothing happens when no device was ever built.
            if (bleDevice == null) {
                return;
            }
            bleDevice.disConnect();
        }
    }

    //蓝牙开锁
    public void openSwitch(int lockType) {
        //发送时间
        long sendTime = System.currentTimeMillis();
        // sendTime is taken before the command and responseTime in the callback, both in
        // milliseconds, and both go to the server with the result.
        if (lockType == 1) {
            BleLockManager.unlock(new BleResultCallback() {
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
        } else if (lockType == 4) {
            if (bleDevice == null) {
                return;
            }
            //设置acc on
            bleDevice.setAcc(true, new BleResponseCallback() {
                @Override
                public void onResponse(BleResponse bleResponse) {
                    Log.d("acc : ", bleResponse.toString());
                    long responseTime = System.currentTimeMillis();
                    // A response code of 0 reports result 1, and anything else reports 0.
                    if (bleResponse.code == 0) {
                        bleOpenLock("1", responseTime, sendTime);
                    } else {
                        bleOpenLock("0", responseTime, sendTime);
                    }
                }
            });
        }
    }

    //蓝牙关锁
    public void closeSwitch(int lockType) {
        long sendTime = System.currentTimeMillis();
        if (lockType == 1) {
            BleLockManager.lock(new BleResultCallback() {
                @Override
                public void onResult(int code) {
                    // For type 1 the locking dialog closes as soon as the lock answers.
                    dismissDialog();
                    long responseTime = System.currentTimeMillis();
                    if (code == 0) {
                        bleCloseLock("1", responseTime, sendTime);
                    } else {
                        bleCloseLock("0", responseTime, sendTime);
                    }
                }
            });
        } else if (lockType == 4) {
            if (bleDevice == null) {
                return;
            }
            //设防
            bleDevice.setDefend(true, new BleResponseCallback() {
                @Override
                public void onResponse(BleResponse bleResponse) {
                    Log.d("设防 : ", bleResponse.toString());
                    long responseTime = System.currentTimeMillis();
                    if (bleResponse.code == 0) {
                        // The defend command's code maps to result 1 or 0 in the same way as the
                        // unlock path.
                        bleCloseLock("1", responseTime, sendTime);
                    } else {
                        bleCloseLock("0", responseTime, sendTime);
                    }
                }
            });
        }
    }

    //上报蓝牙开锁结果
    public void bleOpenLock(String result, Long responseTime, Long sendTime) {
        // Reports an unlock attempt for the current order and is skipped once the order is gone. A
        // successful report needs no action.
        if (currentOrder == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", currentOrder.getBicycleSn());
        map.put("result", result);  //是否成功 0:失败 1:成功
        map.put("operationType", 1);  //操作类型 1:开锁 2:关锁
        map.put("responseTime", responseTime);  //应答时间戳
        map.put("sendTime", sendTime);  //发送时间戳
        map.put("orderSn", currentOrder.getOrderSn());
        model.rideBleBook(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("蓝牙开锁结果...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BackCarEntity>>() {
                    @Override
                    public void onNext(BaseResponse<BackCarEntity> response) {
                        if (response.getCode() == 0) {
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

    //上报蓝牙关锁结果
    public void bleCloseLock(String result, Long responseTime, Long sendTime) {
        // Same report for a lock close, sent to a separate endpoint with operation type 2.
        if (currentOrder == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", currentOrder.getBicycleSn());
        map.put("result", result);  //是否成功 0:失败 1:成功
        map.put("operationType", 2);  //操作类型 1:开锁 2:关锁
        map.put("responseTime", responseTime);  //应答时间戳
        map.put("sendTime", sendTime);  //发送时间戳
        map.put("orderSn", currentOrder.getOrderSn());
        model.rideBleCloseLock(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("蓝牙关锁结果...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BackCarEntity>>() {
                    @Override
                    public void onNext(BaseResponse<BackCarEntity> response) {
                        if (response.getCode() == 0) {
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
     * Each field is a one-shot event: the view observes it and acts on each setValue or call.
     */
    public class MainUiEvents {
        //未完成订单号
        public SingleLiveEvent<String> unfinishedOrderSn = new SingleLiveEvent<>();

        public MainUiEvents() {
            new SingleLiveEvent<>();
            new SingleLiveEvent<>();
        }

        //停车点
        public SingleLiveEvent<List<ParkEntity>> nearbySites = new SingleLiveEvent<>();
        //车辆
        public SingleLiveEvent<List<CarEntity>> nearbyBikes = new SingleLiveEvent<>();
        //还车提示
        public SingleLiveEvent<String> alertMessage = new SingleLiveEvent<>();
        //违停提示
        public SingleLiveEvent<String> illegalStopFlag = new SingleLiveEvent<>();
        //关锁流程
        public SingleLiveEvent<String> closeLockEvent = new SingleLiveEvent<>();
        //付费关锁支付失败
        public SingleLiveEvent<String> payErrorMessage = new SingleLiveEvent<>();
        //客服电话
        public SingleLiveEvent<String> servicePhone = new SingleLiveEvent<>();
        //登录成功
        public SingleLiveEvent loginSuccessEvent = new SingleLiveEvent<>();
        //版本
        public SingleLiveEvent<VersionEntity> versionInfo = new SingleLiveEvent<>();
        //区域列表
        public SingleLiveEvent<List<RegionEntity>> regions = new SingleLiveEvent<>();
        //最近停车点
        public SingleLiveEvent<List<ParkEntity>> latestSites = new SingleLiveEvent<>();
        /**
         * Message shown when the parking check returns code 2026.
         */
        public SingleLiveEvent<String> blockedMessage = new SingleLiveEvent<>();
        //关锁中
        public SingleLiveEvent<String> lockingEvent = new SingleLiveEvent<>();
        //头盔状态
        public SingleLiveEvent<String> helmetStatus = new SingleLiveEvent<>();
        //广告
        public SingleLiveEvent<List<AdvEntity>> adverts = new SingleLiveEvent<>();
        //错误信息弹窗
        public SingleLiveEvent<String> scanErrorMessage = new SingleLiveEvent<>();
        //定位
        public SingleLiveEvent<Boolean> relocateEvent = new SingleLiveEvent<>();
        //定位
        public SingleLiveEvent<Boolean> locateEvent = new SingleLiveEvent<>();
        //头盔费用
        public SingleLiveEvent<String> helmetAmount = new SingleLiveEvent<>();
        /**
         * Whether the order panel is open. It is null before the first post, which
         * toggleOrderPanelCommand treats as closed.
         */
        public SingleLiveEvent<Boolean> orderPanelVisible = new SingleLiveEvent<>();
        /**
         * Posted by helmetTipCommand without a value.
         */
        public SingleLiveEvent refreshEvent = new SingleLiveEvent<>();
    }
}
