/*
 * A single instance is shared through getInstance. Each callback only writes the JPushMessage's
 * string form to the log under the PushManager tag, and the context argument is unused.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Takes the results of JPush's alias, tag and mobile-number operations from the app's receiver.
 * The app starts none of these operations, so there is nothing to retry: each result is logged.
 */
public class PushManager {
    private static final String TAG = "PushManager";
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "alias result " + message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "check tag result " + message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "mobile number result " + message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "tag result " + message);
    }
}
