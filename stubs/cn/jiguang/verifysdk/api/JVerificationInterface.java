package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for JVerification's one-tap phone login (a sign-in service: the carriers' gateways
 * can't be had here). The phone's own number is the setting {@code -Dphone=NUMBER} (a Java system
 * property); without it the phone counts as one with no SIM data, which cannot verify. init
 * always succeeds (8000). preLogin answers 7000 with the masked number, loginAuth answers at once,
 * showing no page: 6000 with the number itself as the login token, which the back-end stand-in
 * takes as the phone number. Without the setting both answer 2016 (network not supported).
 * Answers reach the callbacks on the main thread.
 */
public class JVerificationInterface {
    private static boolean initSuccess;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = true;
        post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return phone() != null;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        String phone = phone();
        JSONObject extra = new JSONObject();
        if (phone == null) {
            post(() -> listener.onResult(2016, "当前网络环境不支持认证", extra));
            return;
        }
        try {
            extra.put("securityNum", phone.substring(0, Math.min(3, phone.length())) + "****"
                    + phone.substring(Math.min(phone.length(), Math.max(3, phone.length() - 4))));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.onResult(7000, "preLogin success", extra));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        String phone = phone();
        if (phone == null) {
            post(() -> listener.onResult(2016, "当前网络环境不支持认证", null, new JSONObject()));
        } else {
            post(() -> listener.onResult(6000, phone, "CM", new JSONObject()));
        }
    }

    public static void dismissLoginAuthActivity() {
    }

    private static String phone() {
        String phone = System.getProperty("phone");
        return phone == null || phone.trim().isEmpty() ? null : phone.trim();
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
