package unnamed;

import android.app.Application;

/**
 * Stand-in for the SDK initializer that the app's start calls last (AppApplication.onCreate): the
 * first commit names neither the SDK nor anything it offers, so it has nothing to start.
 */
public class AppInitializer {

    public static void initialize(Application app, InitCallback initCallback) {
    }
}
