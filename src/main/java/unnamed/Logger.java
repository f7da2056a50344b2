/*
 * Declares a logger for EventBus messages and a factory that picks an implementation at run time.
 * The factory returns the Android logger tagged EventBus when Android logging and a main looper
 * are available, and otherwise a logger that writes to standard output.
 */
package unnamed;

import android.os.Looper;

import org.greenrobot.eventbus.android.AndroidLogger;

import java.util.logging.Level;

/**
 * Logger abstraction used by EventBus internally.
 */
public interface Logger extends org.greenrobot.eventbus.Logger {

    void log(Level level, String msg);

    void log(Level level, String msg, Throwable th);

    class LoggerFactory {

        public static org.greenrobot.eventbus.Logger get() {
            // Falls back to stdout when Android logging or the main looper is unavailable
            if (AndroidLogger.isAndroidLogAvailable() && getMainLooperOrNull() != null) {
                return new AndroidLogger("EventBus");
            } else {
                return new StdoutLogger();
            }
        }

        /**
         * Turns a RuntimeException from Looper.getMainLooper into null, so get() can fall back
         * rather than fail.
         */
        public static Object getMainLooperOrNull() {
            try {
                return Looper.getMainLooper();
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    class StdoutLogger implements Logger {

        @Override
        public void log(Level level, String msg) {
            System.out.println("[" + level + "] " + msg);
        }

        @Override
        public void log(Level level, String msg, Throwable th) {
            // Prints the same line as the two-argument form, for example "[WARNING] msg", then the
            // stack trace to System.out so both stay together.
            System.out.println("[" + level + "] " + msg);
            th.printStackTrace(System.out);
        }
    }
}
