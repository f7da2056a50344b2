package cn.jiguang.api;

import android.content.Context;

/**
 * Stand-in for JCore's JCoreInterface. Waking other apps is all it is asked to set, and nothing
 * here wakes them.
 */
public class JCoreInterface {

    public static void setWakeEnable(Context context, boolean enable) {
    }
}
