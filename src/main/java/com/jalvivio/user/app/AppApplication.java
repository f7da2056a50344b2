/*
 * Starts the app's SDKs once per process and shares location fixes with the rest of the app.
 * onCreate runs its steps in a fixed order: crash screen, Bugly, JPush (saving its registration
 * id), JVerification, JShare, the map location client, AppInitializer and finally the WeChat API.
 * The location client is only configured at start. Fixes arrive after statLocation is called, and
 * onLocationChanged saves the accepted ones to SPUtils and posts them on RxBus. Static fields give
 * other code this instance, an activity list and the WeChat API object.
 */
package com.jalvivio.user.app;

import android.app.Activity;
import android.util.Log;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.milevio.user.R;
import com.jalvivio.user.event.LocationEvent;
import com.jalvivio.user.ui.login.LoginActivity;
import com.tencent.bugly.idasc.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;

import unnamed.InitCallback;
import unnamed.AppInitializer;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.bus.RxBus;

public class AppApplication extends BaseApplication implements AMapLocationListener {

    /**
     * Assigned first thing in onCreate; getBaseApplication returns null before that.
     */
    public static AppApplication baseApplication;
    /**
     * Shared static list; removeActivity finishes each activity it takes out of it.
     */
    public static ArrayList<Activity> activityStack = new ArrayList<>();

    /**
     * Null until registerToWX runs at the end of onCreate; each later call replaces it.
     */
    public static IWXAPI wxApi;

    /**
     * Built in locationInit, so statLocation and stopLocation need onCreate to have run first or
     * they hit a null client.
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;

    public static AppApplication getBaseApplication() {
        return baseApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any SDK starts, so code run during the following steps can reach this
        // instance through getBaseApplication.
        baseApplication = this;

        //            建造者模式构造Caoc
        initCrash();

        //异常上报
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);




        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // Saves whatever id JPush reports right after init under the key registrationID,
        // overwriting any earlier value.
        String registrationId = JPushInterface.getRegistrationID(this);
        SPUtils.getInstance().put("registrationID",registrationId);



        JVerificationInterface.setDebugMode(true);
        final long start = System.currentTimeMillis();
        JVerificationInterface.init(this, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                // Time from the init call to this callback; a start at 1000 ms and a callback at
                // 1350 ms give 350.
                final long consists = System.currentTimeMillis() - start;
              Log.d("MyApp","[init] code = " + code + " result = " + result + " consists = " + consists);

            }
        });

        // The result is only logged; nothing in onCreate branches on it.
        boolean debug = JVerificationInterface.checkVerifyEnable(this);

        Log.d("MyApp",""+debug);

        JShareInterface.init(this);



        // Only configures the client; no fixes arrive until statLocation is called.
        locationInit();
        AppInitializer.initialize(this, new InitCallback());
        // WXPayEntryActivity hands WeChat's answers to this API.
        registerToWX(null);

    }

    //            建造者模式构造Caoc
    private void initCrash(){
        // Crash handling restarts into LoginActivity, shows error details and tracks activities;
        // the settings take effect only at the final apply call.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(5000)
                .errorDrawable(R.mipmap.hc_rider_error_icon)
                .restartActivity(LoginActivity.class)
                .apply();
    }

    public void registerToWX(String APP_ID) {

        APP_ID = "YOUR_WX_APP_ID";
        // Creates a new API object on every call and registers the app id with WeChat through it.
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wxApi.registerApp(APP_ID);
    }

    /**
     * 从栈中清除某个Activity
     */
    public static void removeActivity(Activity activity) {
        // indexOf matches by equals, so only the first matching entry is removed and finished; an
        // activity not in the list is left alone.
        int index = -1;
        if ((index = activityStack.indexOf(activity)) != -1) {
            Activity activity1 = activityStack.remove(index);
            activity1.finish();
        }
    }
    /**
     * 定位
     */
    private void locationInit() {
        // The listener is this Application, and with the 1000 ms interval onLocationChanged runs
        // about once a second while locating is on.
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(1000);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    public void statLocation() {
        locationClient.startLocation();
    }

    public void stopLocation() {
        locationClient.stopLocation();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success; any other code is only logged, and the stored values keep
        // the last accepted fix.
        if (aMapLocation.getErrorCode() == 0) {
            // Only location types 1, 5 and 6 are saved and posted; other successful fixes are
            // dropped without a log.
            if (aMapLocation.getLocationType() == 1 ||
                    aMapLocation.getLocationType() == 5 ||
                    aMapLocation.getLocationType() == 6) {
                // Doubles become strings by concatenation, so a latitude of 30.25 is stored as the
                // string 30.25 and readers must parse it back.
                SPUtils.getInstance().put("lat", aMapLocation.getLatitude() + "");
                SPUtils.getInstance().put("lng", aMapLocation.getLongitude() + "");
                SPUtils.getInstance().put("city", aMapLocation.getCity());

                // Subscribers receive the same city and coordinates that were just written to
                // SPUtils.
                RxBus.getDefault().post(new LocationEvent(aMapLocation.getCity(), aMapLocation.getLatitude(), aMapLocation.getLongitude()));

            }
        } else {
            Logger.e("location Error, ErrCode:",
                    aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
        }

    }
}
