package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

/**
 * Stand-in for AMap search's GeocodeSearch (the served one answers 1804 with no network): reverse
 * geocoding worked out from the small place list in Places. The address is that of the nearest
 * listed place, marked "附近" when it lies beyond the query's radius. The result reaches the
 * listener on the main thread, as AMap's does.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * No request reaches AMap's servers here: the address always comes from the fixed list in
     * Places and the code is always 1000, so none of AMap's error codes ever arrives.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Places.Place place = Places.nearest(query.getPoint());
        String address = place.address();
        if (Places.distance(query.getPoint(), place.point) > query.getRadius()) {
            address += "附近";
        }
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(address));
        handler.post(() -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
