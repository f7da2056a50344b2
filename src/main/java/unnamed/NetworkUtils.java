/*
 * Checks connectivity through the system ConnectivityManager, reached through the context that
 * Utils.getContext() returns.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import me.goldze.mvvmhabit.utils.Utils;

public class NetworkUtils {

    /** Whether the device has a connected network now. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
