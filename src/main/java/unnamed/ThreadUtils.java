package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, for the lock SDKs' callbacks that come from other threads.
 */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
