/*
 * Stand-in for the idasc flavour of Bugly's CrashReport (com.tencent.bugly.idasc.crashreport), which
 * no registry here serves. Reports can't reach Tencent's servers here, so each one handed in is
 * written to the log, with its stack trace.
 */
package com.tencent.bugly.idasc.crashreport;

import android.util.Log;

public final class CrashReport {

    private CrashReport() {
    }

    public static void postCatchedException(Throwable thr) {
        Log.e("CrashReport", "caught exception reported", thr);
    }
}
