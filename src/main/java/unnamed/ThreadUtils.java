/*
 * Runs the runnable at once when called on the main thread; otherwise posts it to HandlerHolder's
 * handler and returns without waiting for it.
 */
package unnamed;

import android.os.Looper;

/**
 * Runs work on the main thread, for the lock SDKs' callbacks that come from other threads.
 */
public class ThreadUtils {

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HandlerHolder.getHandler().post(runnable);
        }
    }
}
