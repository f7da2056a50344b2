/*
 * Wraps an AMap location client and the platform LocationManager so one object can run periodic
 * positioning and relay raw NMEA sentences. Fixes arrive through onLocationChanged, which updates
 * LastLocationHelper's altitude, keeps some fixes for getBearingIfNear, and passes each successful
 * fix to the LocationCallback when one is set. NMEA lines reach the same callback through a
 * listener built for the running SDK level. One AMapLocationClientOption is edited and reapplied
 * by each setter, so settings carry over between calls. Callers start with startLocation or
 * startLocationWithInterval, pair registerNmeaListener with unregisterNmeaListener, and finish
 * with destroyClient.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;

public final class NaviLocationHelper implements AMapLocationListener {
    /**
     * Holds an OnNmeaMessageListener on API 24 and above, otherwise a GpsStatus.NmeaListener;
     * register and unregister cast it back by the same SDK test, so the construction branch and
     * those casts must stay in step.
     */
    public Object nmeaListener;
    public LocationCallback callback;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption clientOption;
    public LocationManager locationManager;
    /**
     * Set only by onLocationChanged, for successful fixes whose location type is 1, and read by
     * getBearingIfNear; getLastLocation does not use it.
     */
    public AMapLocation lastLocation = null;

    public NaviLocationHelper(Context context) {
        // If the client cannot be built the field stays null, and each client method below then
        // does nothing because of its null check.
        try {
            this.locationClient = new AMapLocationClient(context);
            this.locationClient.setLocationListener(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.clientOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //不返回地址
        clientOption.setNeedAddress(false);
        clientOption.setOffset(true);

        if (Build.VERSION.SDK_INT >= 24) {
            // Both listener variants read callback on every message, so a callback set after
            // construction still gets sentences, and none are passed on while it is null.
            this.nmeaListener = new OnNmeaMessageListener() {
                @Override
                public final void onNmeaMessage(String message, long timestamp) {
                    if (NaviLocationHelper.this.callback != null) {
                        NaviLocationHelper.this.callback.onNmeaReceived(timestamp, message);
                    }
                }
            };
        } else {
            this.nmeaListener = new GpsStatus.NmeaListener() {
                @Override
                public final void onNmeaReceived(long timestamp, String message) {
                    if (NaviLocationHelper.this.callback != null) {
                        NaviLocationHelper.this.callback.onNmeaReceived(timestamp, message);
                    }
                }
            };
        }
    }

    public final void startLocation() {
        startLocationWithInterval(1000);
    }

    public final void stopLocation() {
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
        }
    }

    public final void registerNmeaListener() {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                if (this.locationManager != null) {
                    // A main-looper Handler makes NMEA messages arrive on the main thread; a
                    // failure in either branch is printed and swallowed.
                    this.locationManager.addNmeaListener((OnNmeaMessageListener)this.nmeaListener, new Handler(Looper.getMainLooper()));
                    return;
                }
            } else {
                // the pre-24 listener method is looked up reflectively
                this.locationManager.getClass().getDeclaredMethod("addNmeaListener", new Class[]{GpsStatus.NmeaListener.class}).invoke(this.locationManager, (GpsStatus.NmeaListener)this.nmeaListener);
                return;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void unregisterNmeaListener() {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                if (this.locationManager != null) {
                    this.locationManager.removeNmeaListener((OnNmeaMessageListener)this.nmeaListener);
                    return;
                }
            } else {
                this.locationManager.getClass().getDeclaredMethod("removeNmeaListener", new Class[]{GpsStatus.NmeaListener.class}).invoke(this.locationManager, (GpsStatus.NmeaListener)this.nmeaListener);
                return;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void destroyClient() {
        if (this.locationClient != null) {
            this.locationClient.unRegisterLocationListener(this);
            this.locationClient.onDestroy();
        }
    }

    @Override
    public final void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null) {
            return;
        }
        // An error code of 0 means success; on any other code the code and error info are only
        // logged and the callback is not told.
        if (amapLocation.getErrorCode() == 0) {
            LastLocationHelper.updateAltitude(amapLocation.getAltitude());
            new StringBuilder("-->InternalLocation onLocationChanged ").append(amapLocation.toString());
            if(amapLocation.getLocationType() == 1) {
                this.lastLocation = amapLocation;
            }

            if (this.callback != null) {
                this.callback.onLocationChanged(amapLocation);
            }

        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("定位失败,");
            sb.append(amapLocation.getErrorCode());
            sb.append(": ");
            sb.append(amapLocation.getErrorInfo());
            Log.e("AmapErr", sb.toString());
        }
    }

    public final void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public final AMapLocation getLastLocation() {
        if (this.locationClient != null) {
            // Returns the client's own last known location, and null when the client could not be
            // built.
            return this.locationClient.getLastKnownLocation();
        }
        return null;
    }

    @TargetApi(24)
    public final void startLocationWithInterval(long interval) {
        if (this.locationClient != null) {
            // The option is shared with setLocationCacheEnabled, so it is reapplied before
            // starting and an earlier cache setting carries over; startLocation passes 1000.
            this.clientOption.setInterval(interval);
            this.locationClient.setLocationOption(this.clientOption);
            this.locationClient.startLocation();
        }
    }

    public final void setLocationCacheEnabled(boolean cacheEnabled) {
        if (this.locationClient != null) {
            // The same option object is reapplied, so the interval last given to
            // startLocationWithInterval is kept.
            this.clientOption.setLocationCacheEnable(cacheEnabled);
            this.locationClient.setLocationOption(this.clientOption);
        }
    }
    public final float getBearingIfNear(double lat, double lon) {
        if (this.lastLocation == null) {
            return 0.1111F;
        }
        float distance = DistanceFormatter.calculateDistance(
                new NaviLatLng(lat, lon),
                new NaviLatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude())
        );
        // The test is strict: a stored fix 30 away returns its bearing, one exactly 50 away
        // returns 0.1111F, the same value as when no fix is stored.
        if (distance < 50.0F) {
            return this.lastLocation.getBearing();
        }

        return 0.1111F;
    }
}
