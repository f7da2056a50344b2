/*
 * Static helpers that format text for display. Each masking helper returns its input unchanged
 * when it is null or too short to mask. theme is shared static state that any screen reads.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jalvivio.user.entity.ThemeEntity;

import java.util.Locale;

/**
 * Display helpers of the screens: masked phone and bike numbers, durations, the version, and the
 * region's theme (icons loaded from the server), null until one is set.
 */
public class CommonUtils2 {

    public static ThemeEntity theme;

    /** The number with its middle four digits hidden, e.g. 13800001234 as 138****1234. */
    public static String strPhone(String mobile) {
        // Inputs shorter than 11 characters come back as given. Longer ones keep everything from
        // the eighth character on, so a 13-character input shows six trailing characters.
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** The bike number with its middle hidden, keeping the first three and last three characters. */
    public static String strCipher(String sn) {
        // Six characters or fewer are returned unmasked. "ABC1234" becomes "ABC****234", with four
        // stars even though only one character is hidden.
        if (sn == null || sn.length() <= 6) {
            return sn;
        }
        return sn.substring(0, 3) + "****" + sn.substring(sn.length() - 3);
    }

    /** True for a non-empty run of digits, such as the bike number at the end of a QR code. */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /** Seconds as hours, minutes and seconds, e.g. 3725 as 01:02:05. */
    public static String secToHour(long seconds) {
        // Hours are not capped at 24, so 90000 seconds gives 25:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives an empty string.
            return "";
        }
    }

    public static String getVersionCode() {
        return CommonUtils.getVersionCode();
    }
}
