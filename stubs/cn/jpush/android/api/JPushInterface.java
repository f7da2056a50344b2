package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

import cn.jiguang.api.utils.JCollectionAuth;

/**
 * Stand-in for the JPush push service (JPush's servers can't be had here). init registers the
 * device once the user has allowed collection (JCollectionAuth.setAuth): it is given a random
 * registration id, kept in the app's preferences as JPush keeps it. Until then the id is empty.
 * No push message ever arrives.
 */
public class JPushInterface {
    private static final String PREFS = "jpush";
    private static final String KEY_ID = "registrationID";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (JCollectionAuth.isAuth(context) && !prefs.contains(KEY_ID)) {
            prefs.edit().putString(KEY_ID, Long.toHexString(new SecureRandom().nextLong() >>> 4)).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ID, "");
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
    }
}
