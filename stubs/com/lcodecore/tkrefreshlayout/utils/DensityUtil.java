/*
 * Replacement for tkrefreshlayout's DensityUtil (com.lcodecore.tkrefreshlayout.utils), which no
 * registry here serves: turns dp into whole pixels for the screen's density.
 */
package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
