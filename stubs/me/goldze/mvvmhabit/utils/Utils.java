/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.utils.Utils (the library is not served): holds the
 * application context, set by BaseApplication.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("Utils.init has not been called by the application");
        }
        return context;
    }
}
