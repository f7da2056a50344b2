/*
 * Stand-in for MVVMHabit's crash settings, me.goldze.mvvmhabit.crash.CaocConfig (the library is not
 * served): when enabled, a crash restarts the app at the restart activity, unless the last crash
 * was less than minTimeBetweenCrashesMs ago. There is no error screen here, so the settings of that
 * screen (background mode, details, restart button, activity tracking, image) are taken and unused.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import me.goldze.mvvmhabit.utils.Utils;

public class CaocConfig {
    public static final int BACKGROUND_MODE_SILENT = 0;

    private boolean enabled = true;
    private int minTimeBetweenCrashesMs;
    private Class<? extends Activity> restartActivityClass;
    private static long lastCrashAt = -1;

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(int errorDrawable) {
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        /** Installs the crash handler of this configuration. */
        public void apply() {
            final CaocConfig c = config;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    long now = SystemClock.elapsedRealtime();
                    boolean repeated = lastCrashAt >= 0 && now - lastCrashAt < c.minTimeBetweenCrashesMs;
                    lastCrashAt = now;
                    if (!c.enabled || repeated) {
                        if (previous != null) {
                            previous.uncaughtException(t, e);
                        }
                        return;
                    }
                    Log.e("CaocConfig", "crash, restarting", e);
                    Context context = Utils.getContext();
                    context.startActivity(new Intent(context, c.restartActivityClass)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    Process.killProcess(Process.myPid());
                }
            });
        }
    }
}
