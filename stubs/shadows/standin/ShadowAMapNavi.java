package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.enums.PathPlanningErrCode;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's navigation engine behind AMapNavi (its native core does not load under
 * Robolectric: UnsatisfiedLinkError, then NPEs inside the SDK, and no listener hears from it).
 * Only what the app calls: getInstance gives the one engine, which tells each listener added
 * onInitNaviSuccess on the main thread; calculateWalkRoute walks the straight line between the two
 * points, its length by the served map's own measure (AMapUtils) and its time at a walking pace,
 * and answers onCalculateRouteSuccess, or onCalculateRouteFailure without a start or an end point;
 * startNavi on a route answers onStartNavi; stopNavi and destroy end it. No route page, guidance
 * or voice. The route and the navigation go to standard error, which the start writes to its log.
 * robolectric.properties registers it (shadows=standin.ShadowAMapNavi,
 * instrumentedPackages=com.amap.api.navi.AMapNavi).
 */
@Implements(value = AMapNavi.class, isInAndroidSdk = false)
public class ShadowAMapNavi {
    /** Walking pace, metres a second. */
    private static final double PACE = 1.2;
    private static AMapNavi engine;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private int length = -1;
    private int naviType = NaviType.NONE;

    /** The native core is not started. */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected static AMapNavi getInstance(Context context) {
        if (engine == null) {
            engine = ReflectionHelpers.callConstructor(AMapNavi.class, ClassParameter.from(Context.class, context));
        }
        return engine;
    }

    @Implementation
    protected static void destroy() {
        if (engine != null) {
            ShadowAMapNavi shadow = Shadow.extract(engine);
            shadow.listeners.clear();
            engine = null;
        }
    }

    @Implementation
    protected void addAMapNaviListener(final AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    @Implementation
    protected void addParallelRoadListener(ParallelRoadListener listener) {
        // a walk has no parallel roads to report
    }

    @Implementation
    protected void setIsNaviTravelView(boolean travelView) {
    }

    /**
     * Both flags are ignored here, while AMapNavi uses them to switch its built-in voice and the
     * guidance text callbacks.
     */
    @Implementation
    protected void setUseInnerVoice(boolean voice, boolean callback) {
    }

    @Implementation
    protected boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        final AMapCalcRouteResult result = new AMapCalcRouteResult();
        if (from == null || to == null) {
            result.setErrorCode(from == null ? PathPlanningErrCode.ERROR_STARTPOINT : PathPlanningErrCode.ERROR_ENDPOINT);
            result.setErrorDescription(from == null ? "no start point" : "no end point");
            result.setErrorDetail("walking route " + from + " -> " + to);
            handler.post(() -> {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) listener.onCalculateRouteFailure(result);
            });
            return false;
        }
        // Unlike AMapNavi, which plans a walk along the road network, this takes the straight line
        // between the two points, and the success result carries nothing but a new
        // AMapCalcRouteResult.
        length = Math.round(AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude())));
        System.err.println("[navigation stand-in] walking route " + length + " m, " + Math.round(length / PACE) + " s: "
                + from.getLatitude() + "," + from.getLongitude() + " -> " + to.getLatitude() + "," + to.getLongitude());
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) listener.onCalculateRouteSuccess(result);
        });
        return true;
    }

    @Implementation
    protected boolean startNavi(final int type) {
        if (length < 0) return false;
        naviType = type;
        System.err.println("[navigation stand-in] navigation " + (type == NaviType.GPS ? "GPS" : type) + " started on the walking route of " + length + " m");
        // Unlike AMapNavi, nothing follows onStartNavi: no location updates, guidance or arrival
        // callbacks.
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) listener.onStartNavi(type);
        });
        return true;
    }

    @Implementation
    protected void stopNavi() {
        naviType = NaviType.NONE;
    }

    /** The length in metres of the route calculated last, -1 before any. */
    public int routeLength() {
        return length;
    }

    /** How the navigation runs (NaviType), NONE until it starts. */
    public int naviType() {
        return naviType;
    }
}
