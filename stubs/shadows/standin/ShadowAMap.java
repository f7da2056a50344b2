/*
 * Keeps the camera, listeners, markers and lines in fields of the shadow, and passes markers,
 * lines and the location settings on to the served map through AMapReflector. Unlike the engine, a
 * move shows no frames between its start and end: getCameraPosition gives the new position at
 * once, and listeners hear of each move only when it ends. A later move cancels nothing, so an
 * earlier move's callback still gets onFinish and onCancel is never called.
 */
package standin;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.AMapCameraInfo;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileProjection;
import com.amap.api.maps.model.VisibleRegion;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.interfaces.IProjection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map engine's camera (AMap's native GL engine, which does not run under
 * Robolectric: there the served AMap keeps its default camera, reports no move and sees an empty
 * screen). The camera follows moveCamera and animateCamera and tells the camera-change listeners on
 * the main thread when the move ends: at once, or after the animation's time (250 ms unless given),
 * as the engine does; the projection sees the
 * display's pixels around the camera's target at its zoom (256-pixel Web Mercator tiles); and
 * getMapScreenMarkers lists the markers added, not removed and visible on that screen. Markers
 * themselves stay the served map's. The location layer with the LOCATE style brings the camera to
 * the device's position. A person's tap on a marker reaches the app's listener through
 * tap. robolectric.properties registers it for the start and the tests
 * (shadows=standin.ShadowAMap, instrumentedPackages=com.amap.api.maps.AMap).
 */
@Implements(value = AMap.class, isInAndroidSdk = false)
public class ShadowAMap {
    @RealObject
    private AMap map;
    private static final long ANIMATION = 250;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private final List<AMap.OnCameraChangeListener> listeners = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private AMap.OnMarkerClickListener markerClick;
    private MyLocationStyle locationStyle;

    @Implementation
    protected CameraPosition getCameraPosition() {
        return camera;
    }

    @Implementation
    protected void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        listeners.clear();
        addOnCameraChangeListener(listener);
    }

    @Implementation
    protected void addOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        if (listener != null) listeners.add(listener);
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        move(update, 0, null);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        move(update, ANIMATION, null);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        move(update, ANIMATION, callback);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, long duration, AMap.CancelableCallback callback) {
        move(update, duration, callback);
    }

    @Implementation
    protected void setMyLocationStyle(MyLocationStyle style) {
        locationStyle = style;
        reflector(AMapReflector.class, map).setMyLocationStyle(style);
    }

    /**
     * The engine's location layer: with the LOCATE style it moves the camera once to the device's
     * position (the setting position), as its first fix does.
     */
    @Implementation
    protected void setMyLocationEnabled(boolean enabled) {
        reflector(AMapReflector.class, map).setMyLocationEnabled(enabled);
        // Only the LOCATE type, set before this call, moves the camera here, and only once; the
        // engine also moves it for its follow types.
        String position = System.getProperty("position");
        if (enabled && position != null && locationStyle != null
                && locationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            String[] latLng = position.split(",");
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]))));
        }
    }

    @Implementation
    protected void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        markerClick = listener;
    }

    /** A tap on the marker, as the engine reports it. */
    public void tap(Marker marker) {
        if (markerClick != null) markerClick.onMarkerClick(marker);
    }

    @Implementation
    protected Projection getProjection() {
        return new Projection(new ScreenProjection());
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Marker marker = reflector(AMapReflector.class, map).addMarker(options);
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected Polyline addPolyline(PolylineOptions options) {
        Polyline line = reflector(AMapReflector.class, map).addPolyline(options);
        polylines.add(line);
        return line;
    }

    /** The lines drawn on the map, in the order they were added. */
    public List<Polyline> polylines() {
        return polylines;
    }

    /** The markers added, not removed and visible, whose position lies on the screen. */
    @Implementation
    protected List<Marker> getMapScreenMarkers() {
        LatLngBounds screen = new ScreenProjection().getVisibleRegion().latLngBounds;
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (!marker.isRemoved() && marker.isVisible() && screen.contains(marker.getPosition())) shown.add(marker);
        }
        return shown;
    }

    private void move(CameraUpdate update, long duration, final AMap.CancelableCallback callback) {
        AbstractCameraUpdateMessage m = update.getCameraUpdateFactoryDelegate();
        LatLng target = camera.target;
        float zoom = camera.zoom, tilt = camera.tilt, bearing = camera.bearing;
        // Update types other than these three leave the camera unchanged here, where the engine
        // applies every type.
        if (m.nowType == AbstractCameraUpdateMessage.Type.newCameraPosition) {
            CameraPosition to = m.cameraPosition;
            if (to != null && to.target != null) target = to.target;
            if (!Float.isNaN(m.zoom)) zoom = m.zoom;
            if (to != null && !Float.isNaN(to.tilt)) tilt = to.tilt;
            if (to != null && !Float.isNaN(to.bearing)) bearing = to.bearing;
        } else if (m.nowType == AbstractCameraUpdateMessage.Type.newLatLngBounds
                || m.nowType == AbstractCameraUpdateMessage.Type.newLatLngBoundsWithSize) {
            LatLngBounds b = m.bounds;
            // The fit ignores tilt and bearing, puts the left padding on both sides, and puts the
            // top padding above and below.
            double x0 = x(b.southwest.longitude, 0), x1 = x(b.northeast.longitude, 0);
            double y0 = y(b.northeast.latitude, 0), y1 = y(b.southwest.latitude, 0);
            int w = m.width > 0 ? m.width : screen().widthPixels, h = m.height > 0 ? m.height : screen().heightPixels;
            double fit = Math.min((w - 2.0 * m.paddingLeft) / (x1 - x0), (h - 2.0 * m.paddingTop) / (y1 - y0));
            target = new LatLng(lat((y0 + y1) / 2, 0), lng((x0 + x1) / 2, 0));
            zoom = (float) Math.max(3, Math.min(20, Math.log(fit) / Math.log(2)));
        }
        camera = new CameraPosition(target, zoom, tilt, bearing);
        final CameraPosition moved = camera;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                for (AMap.OnCameraChangeListener listener : new ArrayList<>(listeners)) {
                    listener.onCameraChange(moved);
                    listener.onCameraChangeFinish(moved);
                }
                if (callback != null) callback.onFinish();
            }
        }, duration);
    }

    private static DisplayMetrics screen() {
        return Resources.getSystem().getDisplayMetrics();
    }

    // Web Mercator pixels of 256-pixel tiles at a zoom level
    private static double x(double lng, double zoom) {
        return (lng + 180) / 360 * 256 * Math.pow(2, zoom);
    }

    private static double y(double lat, double zoom) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }

    private static double lng(double x, double zoom) {
        return x / (256 * Math.pow(2, zoom)) * 360 - 180;
    }

    private static double lat(double y, double zoom) {
        double n = Math.PI - 2 * Math.PI * y / (256 * Math.pow(2, zoom));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /** The display's pixels around the camera's target. */
    private class ScreenProjection implements IProjection {
        /**
         * Flat display pixels at the camera's zoom: unlike the engine, tilt and bearing are not
         * applied, and the whole display, not the map view, sets the screen's size and centre.
         */
        private LatLng at(double dx, double dy) {
            double cx = x(camera.target.longitude, camera.zoom), cy = y(camera.target.latitude, camera.zoom);
            return new LatLng(lat(cy + dy, camera.zoom), lng(cx + dx, camera.zoom));
        }

        @Override
        public LatLng fromScreenLocation(Point p) {
            return at(p.x - screen().widthPixels / 2.0, p.y - screen().heightPixels / 2.0);
        }

        @Override
        public Point toScreenLocation(LatLng l) {
            double dx = x(l.longitude, camera.zoom) - x(camera.target.longitude, camera.zoom);
            double dy = y(l.latitude, camera.zoom) - y(camera.target.latitude, camera.zoom);
            return new Point((int) Math.round(screen().widthPixels / 2.0 + dx), (int) Math.round(screen().heightPixels / 2.0 + dy));
        }

        @Override
        public VisibleRegion getVisibleRegion() {
            double w = screen().widthPixels / 2.0, h = screen().heightPixels / 2.0;
            LatLng nearLeft = at(-w, h), nearRight = at(w, h), farLeft = at(-w, -h), farRight = at(w, -h);
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }

        /**
         * This method and those below answer fixed values (null, 0, or the camera's zoom whatever
         * they are given), where the engine computes them from the map.
         */
        @Override
        public PointF toMapLocation(LatLng l) {
            return null;
        }

        @Override
        public float toMapLenWithWin(int i) {
            return 0;
        }

        @Override
        public TileProjection fromBoundsToTile(LatLngBounds b, int i, int j) {
            return null;
        }

        @Override
        public LatLngBounds getMapBounds(LatLng l, float zoom) {
            return null;
        }

        @Override
        public AMapCameraInfo getCameraInfo() {
            return null;
        }

        @Override
        public float calculateMapZoomer(LatLng l, int i) {
            return camera.zoom;
        }
    }

    @ForType(AMap.class)
    interface AMapReflector {
        @Direct
        Marker addMarker(MarkerOptions options);

        @Direct
        void setMyLocationStyle(MyLocationStyle style);

        @Direct
        void setMyLocationEnabled(boolean enabled);

        @Direct
        Polyline addPolyline(PolylineOptions options);
    }
}
