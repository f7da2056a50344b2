/*
 * Shares one main-thread Handler across the app.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's Handler, to which the navigation observers and ThreadUtils post their work.
 */
public final class HandlerHolder {
    /**
     * Built once when the class loads, so every caller gets this same instance.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return MAIN;
    }
}
