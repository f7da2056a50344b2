package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/**
 * Stand-in for JPush's JPushMessageReceiver, the base of the app's receiver of operation results.
 * The push service stand-in sends no results, so the callbacks are only there to be overridden.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Broadcasts are dropped here; JPush's receiver passes each one to its matching callback.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
