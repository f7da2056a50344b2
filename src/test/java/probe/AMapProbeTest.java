package probe;

import android.app.Activity;
import android.os.Bundle;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = standin.ShadowAMap.class, instrumentedPackages = "com.amap.api.maps.AMap")
public class AMapProbeTest {
    @Test
    public void probe() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TextureMapView v = new TextureMapView(a);
        a.setContentView(v);
        v.onCreate(null);
        AMap map = v.getMap();
        final int[] n = {0};
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            public void onCameraChange(CameraPosition p) { n[0]++; System.out.println("PROBE change " + p); }
            public void onCameraChangeFinish(CameraPosition p) { n[0]++; System.out.println("PROBE finish " + p); }
        });
        v.onResume();
        System.out.println("PROBE cam0 " + map.getCameraPosition());
        VisibleRegion r = map.getProjection().getVisibleRegion();
        System.out.println("PROBE vr " + r);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.259, 120.15), 17));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.259, 120.15), 17));
        for (int i = 0; i < 20; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); }
        System.out.println("PROBE cam1 " + map.getCameraPosition() + " n=" + n[0]);
        System.out.println("PROBE vr1 " + map.getProjection().getVisibleRegion());
        System.out.println("PROBE markers " + map.getMapScreenMarkers());
        map.addMarker(new com.amap.api.maps.model.MarkerOptions().position(new LatLng(30.259, 120.15)));
        System.out.println("PROBE markers2 " + map.getMapScreenMarkers());
        com.amap.api.maps.model.Marker mk = map.getMapScreenMarkers().get(0); mk.remove();
        System.out.println("PROBE markers3 " + map.getMapScreenMarkers() + " " + mk.isRemoved());
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(new com.amap.api.maps.model.LatLngBounds(new LatLng(30.22, 120.10), new LatLng(30.30, 120.20)), 40));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        System.out.println("PROBE cam2 " + map.getCameraPosition() + " n=" + n[0] + " vr " + map.getProjection().getVisibleRegion());
    }
}
