/*
 * Reports whether the system's location service has either of its two providers switched on.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the phone's location service is on.
 */
public class GpsUtils {

    /** True when GPS or network location is enabled. */
    public static boolean isOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The || short-circuits, so the network provider is asked only when GPS is off.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
