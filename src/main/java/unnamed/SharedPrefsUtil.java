/*
 * Reads and writes single values in a named, app-private SharedPreferences file. The typed put or
 * get is picked from the runtime class of the value being stored or of the default passed in.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 封装SharedPreferences类，设置/获取int,String,float,long,boolean类型的参数
 */
public final class SharedPrefsUtil {

    /**
     * @param context 上下文
     * @param key     存储节点名称
     * @param object  存储节点值
     */
    public static void putValue(Context context, String FILE_NAME, String key, Object object) {
        // With no context, nothing is written.
        if (context == null) return;
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString() text, so it can only be read back through
            // a String default.
            editor.putString(key, object.toString());
        }
        // apply() writes to disk in the background; the in-memory value is updated at once.
        editor.apply();
    }


    /**
     * 获取保存的数据
     *
     * @param context       上下文
     * @param key           存储节点名称
     * @param defaultObject 存储节点默认值
     */
    public static Object getValue(Context context, String FILE_NAME, String key, Object defaultObject) {
        // A null context yields null rather than the default.
        if (context == null) return null;
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        //defaultObject默认值，如果当前获取不到数据就返回它
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other type, or a null default, returns null even when the key exists.
        return null;
    }

    public static String getString(Context context, String FILE_NAME, String key, String defaultValue) {
        Object o = getValue(context, FILE_NAME, key, defaultValue);
        // A null result, from a null context, falls back to defaultValue. A key stored with
        // another type makes getString throw ClassCastException.
        return o != null ? (String) o : defaultValue;
    }

    public static Long getLong(Context context, String FILE_NAME, String key, Long defaultValue) {
        Object o = getValue(context, FILE_NAME, key, defaultValue);
        // Uses the same fallback as getString; with a null defaultValue, getValue returns null and
        // so does this method.
        return o != null ? (Long) o : defaultValue;
    }
}
