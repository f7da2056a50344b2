/*
 * Acts as a base page controller for an AMap route activity, holding the activity, the AMapNavi
 * instance and a root view, and listening to navigation events and clicks. The host calls
 * onCreate, which sets the content view from createContentView and registers this object as a
 * navigation listener, and onDestroy, which unregisters it; onResume and onPause only log. Among
 * the navigation callbacks, only init failure and the result-object route success and failure are
 * forwarded to the callback held by AmapNaviPage. The rest are empty hooks for subclasses to
 * override.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.INaviInfoCallback;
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

public class NaviPageController implements View.OnClickListener, AMapNaviListener {
    public AmapRouteActivity activity;
    public AMapNavi naviInstance;
    public View rootView;

    public NaviPageController(AmapRouteActivity activity) {
        this.activity = activity;
        try {
            // If getInstance throws, the trace is printed and naviInstance stays null.
            naviInstance = AMapNavi.getInstance(
                    this.activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onCreate(Bundle savedInstanceState) {
        // With the base createContentView this passes null; subclasses return their own view.
        activity.setContentView(createContentView());
        // Registration here is undone in onDestroy, so each onCreate needs a matching onDestroy to
        // stop events reaching this controller.
        naviInstance.addAMapNaviListener(this);
        // Logs at error level with the runtime subclass name, so the log shows which page was
        // created.
        Log.e("AmapRouteActivity", "onCreate: [" + getClass().getSimpleName() + "]");
    }

    public void onSaveInstanceState(Bundle outState) {

    }

    // Subclasses supply the page layout; the base page has none.
    public View createContentView() {
        return null;
    }

    public void onResume() {
        Log.e("AmapRouteActivity", "onResume: " + getClass().getSimpleName());
    }

    public void onPause() {
        Log.e("AmapRouteActivity", "onPause: " + getClass().getSimpleName());
    }

    public void onBack() {

    }


    /**
     * Looks up the page callback on each event, since none may be registered; any exception from
     * the lookup or the call is printed and swallowed.
     */
    @Override
    public void onInitNaviFailure() {
        try {
            INaviInfoCallback naviInfoCallback = AmapNaviPage.getInstance().getCallback();
            if (naviInfoCallback != null) {
                naviInfoCallback.onInitNaviFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitNaviSuccess() {

    }

    public void onDestroy() {
        naviInstance.removeAMapNaviListener(this);
        Log.e("AmapRouteActivity", "onDestroy: " + getClass().getSimpleName());
    }

    /**
     * The base page always allows going back; subclasses can return false.
     */
    public boolean isBackPressEnabled() {
        return true;
    }


    /**
     * This and the other empty listener methods below ignore the event in the base page.
     */
    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        try {
            INaviInfoCallback naviInfoCallback = AmapNaviPage.getInstance().getCallback();
            if (naviInfoCallback != null) {
                // Reports the route id first; a nonzero calculation type then also triggers
                // onReCalculateRoute, so a type of 0 yields one call and a type of 2 yields
                // onCalculateRouteSuccess followed by onReCalculateRoute(2).
                naviInfoCallback.onCalculateRouteSuccess(aMapCalcRouteResult.getRouteid());
                int routeType = aMapCalcRouteResult.getCalcRouteType();
                if (routeType != 0) {
                    naviInfoCallback.onReCalculateRoute(routeType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // Unlike the success path, this lookup and call are not wrapped in try, so an exception
        // here propagates out of this method.
        INaviInfoCallback naviInfoCallback = AmapNaviPage.getInstance().getCallback();
        if (naviInfoCallback != null) {
            naviInfoCallback.onCalculateRouteFailure(aMapCalcRouteResult.getErrorCode());
        }
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onGpsOpenStatus(boolean isOpen) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo startCameraInfo, AMapNaviCameraInfo endCameraInfo, int status) {

    }

    /**
     * Clicks are ignored here; a subclass that wires views to this listener overrides it.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onGpsSignalWeak(boolean isWeak) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo congestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * The int-code and int-array variants do nothing; only the AMapCalcRouteResult variants
     * forward results.
     */
    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }
}
