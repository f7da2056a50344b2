/*
 * Keeps navigation settings in one private SharedPreferences file named "NAVI_STRATEGY" and turns
 * route-planning and location error codes into Chinese user messages. Every setter funnels into
 * setBooleanPreference or setIntPreference, and every getter reads through getPreferences, which
 * opens the file once and caches it in a static field. Getters take the fallback value to return
 * when a key is missing. setMuteMode also updates a static flag on AmapRouteActivity, so that flag
 * and the stored value change together.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.navi.AmapRouteActivity;

public final class NaviSettings {
    /**
     * Null until the first getPreferences call and reused from then on; the Context passed to that
     * first call decides which application's file is opened.
     */
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences(Context context) {
        // Later calls ignore their Context and return the cached instance.
        if (preferences == null) {
            preferences = context.getSharedPreferences("NAVI_STRATEGY", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Each tab setter writes one boolean under its own key; the _MOTO variants use separate keys,
     * so the two groups never overwrite each other.
     */
    public static void setStrategyTab1(Context context, boolean flag) {
        setBooleanPreference(context, "NAVI_STRATEGY_TAB1", flag);
    }

    public static void setStrategyTab2(Context context, boolean flag) {
        setBooleanPreference(context, "NAVI_STRATEGY_TAB2", flag);
    }

    public static void setStrategyTab3(Context context, boolean flag) {
        setBooleanPreference(context, "NAVI_STRATEGY_TAB3", flag);
    }

    public static void setStrategyTab4(Context context, boolean flag) {
        setBooleanPreference(context, "NAVI_STRATEGY_TAB4", flag);
    }

    public static void setStrategyTab1Moto(Context context, boolean flag) {
        setBooleanPreference(context, "NAVI_STRATEGY_TAB1_MOTO", flag);
    }

    public static void setStrategyTab2Moto(Context context, boolean flag) {
        setBooleanPreference(context, "NAVI_STRATEGY_TAB2_MOTO", flag);
    }

    public static void setStrategyTab3Moto(Context context, boolean flag) {
        setBooleanPreference(context, "NAVI_STRATEGY_TAB3_MOTO", flag);
    }

    public static void setStrategyTab4Moto(Context context, boolean flag) {
        setBooleanPreference(context, "NAVI_STRATEGY_TAB4_MOTO", flag);
    }


    public static void setScaleAutoChange(Context context, boolean flag) {
        setBooleanPreference(context, "SCALE_AUTO_CHANGE", flag);
    }

    public static void setListenToVoiceDuringCall(Context context, boolean flag) {
        setBooleanPreference(context, "LISTEN_TO_VOICE_DURING_CALL", flag);
    }

    public static void setMusicShowEagleMapMode(Context context, boolean flag) {
        setBooleanPreference(context, "MUSIC_SHOW_EAGLE_MAP_MODE", flag);
    }


    public static void setScaleBroadcastChange(Context context, int para) {
        setIntPreference(context, "SCALE_BROADCAST_CHANGE", para);
    }

    public static void setCarDirectionMode(Context context, int para) {
        setIntPreference(context, "CAR_DIRECTION_MODE", para);
    }

    public static void setMusicVolumeMode(Context context, int para) {
        setIntPreference(context, "MUSIC_VOLUME_MODE", para);
    }

    public static void setBooleanPreference(Context context, String title, boolean text) {
        // apply() updates the in-memory map at once and writes to disk in the background without
        // reporting success, so a read right after this call already sees the new value.
        getPreferences(context).edit().putBoolean(title, text).apply();
    }

    public static void setMuteMode(Context context, boolean isMuteMode) {
        // The static flag is set before the value is stored, so code that reads
        // AmapRouteActivity.isMuteMode sees the new mode even before the background write ends.
        AmapRouteActivity.isMuteMode = isMuteMode;
        setBooleanPreference(context, "SCALE_MUTA_CHANGE", isMuteMode);

    }


    public static void setIntPreference(Context context, String title, int text) {
        getPreferences(context).edit().putInt(title, text).apply();
    }

    public static void setDayNightMode(Context context, int isDayNightMode) {
        setIntPreference(context, "DAY_NIGHT_MODE", isDayNightMode);
    }

    public static boolean getBooleanPreference(Context c, String title) {
        // A missing key reads as false.
        return getBooleanPreference(c, title, false);
    }

    public static int getIntPreference(Context c, String title, int defultText) {
        SharedPreferences prefs = getPreferences(c);
        // Returns defultText when the key is absent; a key stored as a boolean under the same name
        // makes getInt throw ClassCastException.
        return prefs.getInt(title, defultText);
    }

    public static boolean getBooleanPreference(Context context, String title, boolean para) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getBoolean(title, para);
    }


    // Maps a route calculation error code to a user message
    public static String getNaviErrorMessage(int errorCode) {
        // Each listed code returns a fixed message; for example 13 gives the
        // invalid-or-expired-key text, while an unlisted code such as 99 reaches the default
        // branch.
        switch (errorCode) {
            case 13://算路失败,key非法或过期
                return "算路失败,key非法或过期";
            case 2:
                return "网络不畅，请稍后重试";
            case 3://起点不在支持范围内
                return "起点不在支持范围内";
            case 10:
                return "起点附近无道路，请重新设置";
            case 6://终点不在支持范围内
                return "终点不在支持范围内";
            case 11:
                return "终点附近无道路，请重新设置";
            case 20://路线距离太长，超出最大范围
                return "路线距离太长，超出最大范围";
            case 28://参数错误，缺失有效的导航路径，无法开始导航
                return "参数错误，缺失有效的导航路径，无法开始导航";
            case 12:
                return "途经点附近无道路，请重新设置";
            case 17:
                return "算路失败,请求超出配额";
            case 22://算路失败,MD5安全码未通过验证
                return "算路失败,MD5安全码未通过验证";
            default:
                return "路线请求失败，请稍后重试";
        }
    }

    // Maps a location error code to a user message
    public static String getLocateErrorMessage(int errorCode) {
        // The numbers here mean something else than in getNaviErrorMessage: 13 here reports no
        // Wi-Fi or cell data with GPS unavailable, but 13 there reports an invalid key.
        switch (errorCode) {

            case 9:
                return "定位失败,初始化时出现异常";
            case 13:
                return "定位失败,未获得WIFI列表和基站信息，且GPS当前不可用";
            case 12:
                return "定位失败,缺少定位权限";
            case 11:
                return "定位失败,基站信息错误";
            case 2:
                return "定位失败,仅扫描到单个wifi";
            case 7:
                return "定位失败,key非法或过期";
            case 15:
                return "定位失败,定位结果被模拟导致定位失败";
            case 4:
                return "定位失败,请求服务器出现异常";
            case 5:
                return "定位失败,定位结果解析失败";
            case 6:
                return "定位失败,定位服务返回定位失败";

        }
        // Unlisted codes such as 1 or 8 leave the switch and get this text.
        return "算路失败,请稍后重试";
    }
}
