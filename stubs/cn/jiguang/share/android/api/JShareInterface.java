package cn.jiguang.share.android.api;

import android.content.Context;

/**
 * Stand-in for JShare's JShareInterface. The app only initialises it and shares nothing through
 * it.
 */
public class JShareInterface {

    public static void init(Context context) {
    }
}
