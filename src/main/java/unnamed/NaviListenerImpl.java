/*
 * Listens to AMap navigation events, forwards the ones in use to a NaviCallback and plays short
 * alert sounds from app assets. The constructor registers this object with the shared AMapNavi
 * instance for navigation and parallel-road events; release() removes both registrations and frees
 * the sound pools. Many callbacks are empty, and the rest pass their arguments straight through.
 * onPlayRing picks an asset by ring type, then playSound lazily creates a SoundPool and
 * SoundLoader and loads the file, and the loader plays it once loading completes.
 */
package unnamed;

import android.content.Context;
import android.media.SoundPool;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.MyNaviListener;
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
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;

import java.io.IOException;

/**
 * 导航事件监听器，转发回调并播放提示音
 */
public final class NaviListenerImpl implements MyNaviListener, ParallelRoadListener {

    /**
     * Application context taken in the constructor; every asset load in playSound uses it.
     */
    public Context appContext;

    public NaviCallback callback;

    public AMapNavi naviInstance;

    /**
     * Created on the first sound request and reused afterwards; release() frees it and sets it
     * back to null.
     */
    public SoundPool soundPool;

    /**
     * Set by the loader's completion callback to the pool that reported the load, so release() can
     * free it.
     */
    public SoundPool secondSoundPool;

    public SoundLoader loadListener;

    public final class SoundLoader implements SoundPool.OnLoadCompleteListener {

        /**
         * -1 until a load succeeds. Each load overwrites it, and onLoadComplete plays this stored
         * id rather than the sampleId it receives.
         */
        public int soundId = -1;

        @Override
        public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            secondSoundPool = soundPool;
            // Plays at full volume on both channels, priority 1, no looping (0) and normal rate
            // (1).
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }

        /**
         * 加载音频
         */
        public final void load(Context context, String path) {
            try {
                // Opens the file from the app's assets; on IOException the stack trace is printed
                // and soundId keeps its previous value.
                soundId = soundPool.load(context.getAssets().openFd(path), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Registration errors are caught and printed, so construction still succeeds when naviInstance
     * is null or unregistered; release() checks for null before removing listeners.
     */
    public NaviListenerImpl(Context context, NaviCallback callback) {
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        try {
            naviInstance = AMapNavi.getInstance(appContext);
            naviInstance.addAMapNaviListener(this);
            naviInstance.addParallelRoadListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onArriveDestination() {
        callback.onNaviEnd();
    }

    @Override
    public final void onArrivedWayPoint(int i) {

    }

    @Override
    public final void onCalculateRouteFailure(int i) {

    }

    @Override
    public final void onCalculateRouteSuccess(int[] ints) {

    }

    /**
     * Only the AMapCalcRouteResult overloads forward route results; the int-based overloads above
     * are empty.
     */
    @Override
    public final void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        callback.onCalculateRouteFailure();
    }

    @Override
    public final void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // onCalculateRouteSuccess always runs before afterCalculateRouteSuccess on the same
        // callback.
        callback.onCalculateRouteSuccess();
        callback.afterCalculateRouteSuccess();
    }

    @Override
    public final void onEndEmulatorNavi() {
        // Reaching the destination and ending emulated navigation both report onNaviEnd.
        callback.onNaviEnd();
    }

    @Override
    public final void onGetNavigationText(int i, String s) {

    }

    @Override
    public final void onGetNavigationText(String s) {

    }

    @Override
    public final void onGpsOpenStatus(boolean opened) {

    }

    @Override
    public final void onGpsSignalWeak(boolean b) {

    }

    @Override
    public final void onInitNaviFailure() {

    }

    @Override
    public final void onInitNaviSuccess() {

    }

    @Override
    public final void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo) {
        // Only this single-object overload forwards; the array overload below is empty.
        callback.onInnerNaviInfoUpdate(innerNaviInfo);
    }

    @Override
    public final void onInnerNaviInfoUpdate(InnerNaviInfo[] innerNaviInfos) {

    }

    @Override
    public final void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        callback.onLocationChange(aMapNaviLocation);
    }

    @Override
    public final void onNaviInfoUpdate(NaviInfo naviInfo) {
        callback.onNaviInfoUpdate(naviInfo);
    }

    @Override
    public final void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public final void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        callback.onServiceAreaUpdate(aMapServiceAreaInfos);
    }

    @Override
    public final void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public final void onReCalculateRouteForYaw() {

    }

    @Override
    public final void onStartNavi(int i) {
        callback.onStartNavi(i);
    }

    @Override
    public final void onStopNavi() {

    }

    @Override
    public final void onTrafficStatusUpdate() {

    }

    @Override
    public final void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public final void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public final void hideCross() {

    }

    @Override
    public final void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public final void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public final void hideLaneInfo() {

    }

    @Override
    public final void notifyParallelRoad(int i) {
    }

    @Override
    public final void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public final void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public final void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public final void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public final void onPlayRing(int type) {
        // Sound plays only when both AmapRouteActivity's global mute flag and callback.isMuted()
        // are false; ring types not listed fall to default and stay silent.
        if ((!AmapRouteActivity.isMuteMode) && (!callback.isMuted())) {
            switch (type) {
                case 1:
                    playSound(appContext, "ring/autoreroute.ogg");
                    break;
                case 100:
                    playSound(appContext, "ring/navi_warning.ogg");
                    break;
                case 101:
                    playSound(appContext, "ring/camera.ogg");
                    break;
                case 102:
                // Types 102 and 103 share one sound file.
                case 103:
                    playSound(appContext, "ring/edog_dingdong.mp3");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {
        callback.notifyParallelRoad(aMapNaviParallelRoadStatus);
    }

    @Override
    public final void onSuggestChangePath(long l, long l1, int i, String s) {
        callback.onSuggestChangePath(l, l1, i, s);
    }

    @Override
    public final void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        callback.onNaviRouteNotify(aMapNaviRouteNotifyData);
    }

    @Override
    public final void updateBackupPath(NaviPath[] naviPaths) {

    }

    @Override
    public final void onSelectRouteId(int i) {
        // Stores the id offset by 12; for example, route id 0 is saved as 12.
        callback.selectedRouteId = i + 12;
    }

    @Override
    public final void onUpdateTmcStatus(NaviCongestionInfo naviCongestionInfo) {

    }

    @Override
    public final void onUpdateNaviPath() {

    }

    @Override
    public final void onUpdateGpsSignalStrength(int i) {
        callback.onUpdateGpsSignalStrength(i);
    }

    @Override
    public final void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public final void hideModeCross() {

    }

    /**
     * After this runs, a later playSound call would build a fresh pool and loader, since both are
     * null again.
     */
    public final void release() {
        if (null != soundPool) {
            soundPool.release();
            soundPool = null;
        }
        if (null != secondSoundPool) {
            secondSoundPool.release();
            secondSoundPool = null;
        }
        if (null != naviInstance) {
            naviInstance.removeAMapNaviListener(this);
            naviInstance.removeParallelRoadListener(this);
        }
        loadListener = null;
    }

    /**
     * 播放声音
     */
    private void playSound(Context context, String s) {
        try {
            // Allows at most 5 streams playing at once; the pool is built once and reused across
            // calls.
            if (null == soundPool) soundPool = new SoundPool(5, 3, 5);
            if (null == loadListener) loadListener = new SoundLoader();
            // The listener is set before loading so this load's completion reaches loadListener.
            // Each call loads the file again as a new sample, so playback starts only after that
            // load finishes.
            soundPool.setOnLoadCompleteListener(loadListener);
            loadListener.load(context, s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
