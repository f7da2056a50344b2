package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for JVerification's JVerifyUIClickCallback, for a view the app adds to the login page.
 */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
