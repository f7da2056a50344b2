package unnamed;

import android.app.Activity;

/**
 * Stand-in for the phone's torch (a device that can't be had here): it keeps whether the light is
 * on, which is all the scanner screens ask of it.
 */
public class FlashLightManager {
    private static final FlashLightManager instance = new FlashLightManager();
    private boolean on;

    public static FlashLightManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
    }

    public void startFlashLight(boolean on) {
        this.on = on;
    }

    public boolean getFlashLightState() {
        return on;
    }

    public void killFlashLight() {
        on = false;
    }
}
