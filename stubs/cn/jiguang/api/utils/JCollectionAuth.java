package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JCore's JCollectionAuth, the user's consent to JPush (the push switch in
 * settings). The consent is kept in the app's preferences; the push stand-in registers only with
 * it.
 */
public class JCollectionAuth {
    private static final String PREFS = "jpush";
    private static final String KEY_AUTH = "auth";

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AUTH, auth).apply();
    }

    public static boolean isAuth(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AUTH, false);
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
    }
}
