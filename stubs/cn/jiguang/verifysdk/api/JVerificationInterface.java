package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

/**
 * Stand-in for JVerification's one-tap phone login (a sign-in service: the carriers' gateways
 * can't be had here). The phone counts as one with a SIM that can verify. init succeeds (8000) and
 * preLogin answers 7000. loginAuth answers at once, showing no page: 6000 with a fresh login
 * token, which the back-end stand-in takes as the phone number of its setting
 * (backend.oneTapMobile). Answers reach the callbacks on the main thread.
 */
public class JVerificationInterface {
    private static final String OPERATOR = "CM";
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
        return true;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        JSONObject extra = operator();
        post(() -> listener.onResult(7000, "preLogin success", extra));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        String token = "jv" + Long.toHexString(new SecureRandom().nextLong());
        JSONObject extra = operator();
        post(() -> listener.onResult(6000, token, OPERATOR, extra));
    }

    public static void dismissLoginAuthActivity() {
    }

    private static JSONObject operator() {
        try {
            return new JSONObject().put("operator", OPERATOR);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
