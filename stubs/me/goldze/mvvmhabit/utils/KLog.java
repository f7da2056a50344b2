/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.utils.KLog (the library is not served): writes to
 * the Android log.
 */
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public final class KLog {
    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
