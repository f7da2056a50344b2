package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's position, in place of the AMapLocationClient served in navi-3dmap,
 * whose location service never calls back under Robolectric. It has the same name and the members
 * that the app and the served map, navi and fence code call, so every AMapLocationListener that
 * they register gets the position: the setting {@code -Dposition=LAT,LNG} (a Java system
 * property, read at each fix, so it can change while the app runs), as a GPS fix named after the
 * nearest place of the small list in Places. Without the location permission the fix is error 12,
 * without the setting error 13, as AMap's client answers. Fixes reach the listeners on the main
 * thread at start and then every option interval, unless the option asks for one fix only.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation lastLocation;
    private boolean started;
    private final Runnable fix = this::locate;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public AMapLocation getLastKnownLocation() {
        return lastLocation;
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void locate() {
        AMapLocation location = new AMapLocation("gps");
        String position = System.getProperty("position");
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.setErrorCode(12);
            location.setErrorInfo("缺少定位权限");
        } else if (position == null || !position.contains(",")) {
            location.setErrorCode(13);
            location.setErrorInfo("定位失败，没有位置信息");
        } else {
            String[] latLng = position.split(",");
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
            location.setErrorCode(0);
            location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            Places.Place place = Places.nearest(new LatLonPoint(location.getLatitude(), location.getLongitude()));
            location.setProvince(place.province);
            location.setCity(place.city);
            location.setDistrict(place.district);
            location.setAddress(place.address());
            lastLocation = location;
        }
        for (AMapLocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
        if (started && !option.isOnceLocation()) {
            handler.postDelayed(fix, Math.max(option.getInterval(), 1000));
        }
    }
}
