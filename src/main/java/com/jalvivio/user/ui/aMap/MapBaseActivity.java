/*
 * Shared base screen for AMap navigation: onCreate fetches the AMapNavi instance, registers this
 * activity as navigation and parallel-road listener and turns on built-in voice, while subclasses
 * inflate a layout and assign naviView. Pause, resume and destroy are forwarded to naviView, and
 * destroy also stops navigation and destroys the SDK instance. Most listener callbacks are empty,
 * so a subclass overrides only the events it needs, such as init or route success; the rest log,
 * toast or close the screen.
 */
package com.jalvivio.user.ui.aMap;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class MapBaseActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener, ParallelRoadListener {
    /**
     * naviView is never created here; a subclass must assign it during onCreate, since onResume,
     * onPause and onDestroy call it directly.
     */
    public AMapNaviView naviView;
    public AMapNavi aMapNavi;

    /**
     * 平行路切换
     *
     * @param aMapNaviParallelRoadStatus
     */
    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {
        // The elevated and parallel flags are checked independently, so one update can show two
        // toasts, and values other than 1 or 2 show nothing. Example: elevated flag 2 with
        // parallel flag 1 toasts "below the elevated road" and then "on the main road".
        if (aMapNaviParallelRoadStatus.getmElevatedRoadStatusFlag() == 1) {
            Toast.makeText(MapBaseActivity.this, "当前在高架上", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在高架上");
        } else if (aMapNaviParallelRoadStatus.getmElevatedRoadStatusFlag() == 2) {
            Toast.makeText(MapBaseActivity.this, "当前在高架下", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在高架下");
        }

        if (aMapNaviParallelRoadStatus.getmParallelRoadStatusFlag() == 1) {
            Toast.makeText(MapBaseActivity.this, "当前在主路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主路");
        } else if (aMapNaviParallelRoadStatus.getmParallelRoadStatusFlag() == 2) {
            Toast.makeText(MapBaseActivity.this, "当前在辅路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在辅路");
        }
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult arg0) {
        Log.e("dm", "--------------------------------------------");
        // The log shows getErrorCode while the toast shows getErrorDetail, so the two report
        // different fields of the same result.
        Log.i("dm", "路线计算失败：错误码=" + arg0.getErrorCode() + ",Error Message= " + arg0.getErrorDescription());
        Log.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        Log.e("dm", "--------------------------------------------");
        Toast.makeText(MapBaseActivity.this, "errorInfo：" + arg0.getErrorDetail() + ", Message：" + arg0.getErrorDescription(),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title request comes after super.onCreate but before any setContentView, because
        // subclasses call setContentView only after this returns, and Android requires
        // requestWindowFeature before content is set.
        super.onCreate(savedInstanceState);
        // 去除title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏状态栏，全屏化
        if (Build.VERSION.SDK_INT >= 19) {
            // Below API 19 this step is skipped; the two layout flags let content draw under the
            // status bar while keeping a stable layout.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        try {
            // Travel-view mode is set through the application-context instance before this
            // activity's instance is fetched; both calls share one try because getInstance can
            // throw AMapException.
            AMapNavi.getInstance(getApplicationContext()).setIsNaviTravelView(true);
            //得到AMapNavi对象
            aMapNavi = AMapNavi.getInstance(this);
        } catch (AMapException e) {
            // On failure the message is logged and shown as a short toast, and execution continues
            // to the listener registration below.
            Log.e("AMapException", e.getMessage());
            ToastUtils.showShort(e.getMessage());
        }
        //添加监听器
        aMapNavi.addAMapNaviListener(this);
        //设置平行路监听
        aMapNavi.addParallelRoadListener(this);
        // Both listeners are registered in onCreate, so every subclass gets navigation and
        // parallel-road callbacks with no setup of its own; this line then enables the SDK's
        // built-in voice.
        aMapNavi.setUseInnerVoice(true, true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is destroyed before navigation is stopped and the SDK instance destroyed; after
        // AMapNavi.destroy a later screen must fetch a fresh instance, which this class's onCreate
        // does.
        naviView.onDestroy();

        //不再使用导航的时候一定要执行stopNavi，销毁SDK的资源。
        aMapNavi.stopNavi();
        //离开页面时销毁导航SDK对象。
        AMapNavi.destroy();
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviCancel() {
        // Cancelling from the navigation view closes the screen, which then runs onDestroy and
        // releases the SDK.
        finish();
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNaviViewLoaded() {
        Log.d("wlx", "导航页面加载成功");
        // Both lines only log; the second warns that setting a map-loaded listener on the navi
        // view would replace the SDK's own route drawing.
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed on to naviView so the map view follows the activity
        // lifecycle.
        naviView.onPause();
    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {
        Log.i("hideModeCross", "hideModeCross");
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

        // Only the first camera info is logged; the second camera and the int argument are
        // ignored.
        Log.i("aMapNaviCameraInfo", aMapNaviCameraInfo.toString());

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        // The single-object lane overload logs the lane info, while the array overload at the end
        // of the class does nothing.
        Log.i("showLaneInfo", aMapLaneInfo.toString());


    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }
}
