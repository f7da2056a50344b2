/*
 * Static helpers for two SharedPreferences files. The typed get and put methods read and write the
 * tts_config file through one cached instance, and their writes are applied asynchronously. The
 * search history methods store one fu object in the search_history file under a key of the same
 * name. They turn it into text with Java serialization followed by Base64, and reverse that on
 * load. Every failure is printed and yields null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.amap.api.col._3nsl.fu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class PreferenceHelper {

    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context c) {
        // Cached on the first call, so a Context passed in later calls is not used again; mode 0
        // is MODE_PRIVATE.
        if (prefs == null) prefs = c.getSharedPreferences("tts_config", 0);
        return prefs;
    }

    public static boolean getBoolean3(Context c, String key, boolean def) {
        return getPrefs(c).getBoolean(key, def);
    }

    public static String getString2(Context c, String key, String def) {
        return getPrefs(c).getString(key, def);
    }

    public static int getInt3(Context c, String key, int def) {
        return getPrefs(c).getInt(key, def);
    }

    public static void putBoolean2(Context c, String key, boolean b) {
        getPrefs(c).edit().putBoolean(key, b).apply();
    }

    public static void putString2(Context c, String key, String s) {
        getPrefs(c).edit().putString(key, s).apply();
    }

    public static void putInt2(Context c, String key, int i) {
        getPrefs(c).edit().putInt(key, i).apply();
    }

    public static void putLong2(Context c, String key, long l) {
        getPrefs(c).edit().putLong(key, l).apply();
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static long getLong2(Context c, String key) {
        return getPrefs(c).getLong(key, 0L);
    }


    public static String serialize(fu address) {
        //base64转换
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(address);
            byte[] bytes = baos.toByteArray();
            // Base64.DEFAULT inserts line breaks in long output; deserialize decodes with the same
            // flag, so the two round-trip.
            String addressBase64 = new String(Base64.encode(bytes, Base64.DEFAULT), "utf-8");
            return addressBase64;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null)
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        // Reached only after an IOException, in which case saveSearchHistory stores null.
        return null;
    }

    public static fu deserialize(String addressBase64) {


        //base64转换
        byte[] bytes3 = new byte[0];
        try {
            // A null argument throws here and is caught by the outer handler, so the result is
            // null.
            bytes3 = addressBase64.getBytes("utf-8");
            byte[] base64 = Base64.decode(bytes3, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream ois = null;

            try {
                ois = new ObjectInputStream(bais);
                // The cast fails if the stream holds another type; that ClassCastException is
                // caught below and gives null.
                fu address = (fu) ois.readObject();
                return address;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ois != null)
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 保存输入历史
     */
    public static void saveSearchHistory(Context c, fu sugList) {
        try {
            SharedPreferences.Editor edit = c.getSharedPreferences("search_history", Context.MODE_PRIVATE).edit();
            String serialize = serialize(sugList);

            // If serialize returned null, putString with null removes the key, so the next load
            // returns null.
            edit.putString("search_history", serialize);//数据还原时，需要的解析数据
            edit.apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载历史
     */
    public static fu loadSearchHistory(Context c) {
        try {


            SharedPreferences sp = c.getSharedPreferences("search_history", Context.MODE_PRIVATE);
            // A missing key gives null without any attempt to decode.
            String sugList = sp.getString("search_history", null);

            if (sugList != null) {
                fu nullListModel = deserialize(sugList);

                return nullListModel;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

}
