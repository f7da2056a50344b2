package unnamed;

import okhttp3.internal.platform.Platform;

/**
 * Logging callback that takes a level, a tag and a message.
 */
public interface LogPrinter {
    void log(int level, String tag, String message);


    /**
     * Interface fields are static, so push runs once when the interface is initialized.
     */
    boolean started = push();

    static boolean push() {
        new LogPrinter() {
            @Override
            public void log(int level, String tag, String message) {
                // The tag is not passed on; only level and message reach the OkHttp Platform
                // logger.
                Platform.get().log(level, message, null);
            }
        };
        return true;
    }
}
