/*
 * Both checks compare the manufacturer without regard to case, and Honor phones count as Huawei.
 */
package unnamed;

import android.os.Build;

/**
 * The phone's maker, from Build.MANUFACTURER.
 */
public class RomUtils {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
