package unnamed;

import android.app.Application;

/**
 * Stand-in for the SDK initializer that the app's start calls last (AppApplication.onCreate): the
 * first commit names neither the SDK nor anything it offers, so it only keeps the application and
 * the callback it was handed; nothing else reads them.
 */
public class AppInitializer {
    private static Application application;
    private static InitCallback callback;

    public static void initialize(Application app, InitCallback initCallback) {
        application = app;
        callback = initCallback;
    }
}
