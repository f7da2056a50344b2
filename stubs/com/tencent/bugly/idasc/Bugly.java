/*
 * Stand-in for the idasc flavour of Tencent Bugly (com.tencent.bugly.idasc), which no registry
 * here serves; the served crashreport_upgrade has only com.tencent.bugly.Bugly. Crash reports go
 * to Tencent's servers, which can't be had: init only records to the log that it was called.
 */
package com.tencent.bugly.idasc;

import android.content.Context;
import android.util.Log;

public final class Bugly {

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean isDebug) {
        Log.i("Bugly", "init appId=" + appId + " debug=" + isDebug + " package=" + context.getPackageName());
    }
}
