package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

/**
 * Stand-in for JVerification's one-tap phone login (a sign-in service: the carriers' gateways
 * can't be had here). The phone counts as one with a SIM that can verify. init succeeds (8000) and
 * preLogin answers 7000. loginAuth shows the login page (LoginAuthActivity): its login button
 * answers 6000 with a fresh login token, which the back-end stand-in takes as the phone number of
 * its setting (backend.oneTapMobile); back answers 6002 (cancelled). Answers reach the callbacks
 * on the main thread.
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

    /**
     * The timeout is ignored and 7000 is always posted; JVerification's preLogin can also answer a
     * failure or run out of time.
     */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        JSONObject extra = operator();
        post(() -> listener.onResult(7000, "preLogin success", extra));
    }

    static JVerifyUIConfig config = new JVerifyUIConfig.Builder().build();
    static VerifyListener listener;
    static boolean autoFinish;
    static LoginAuthActivity page;

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        JVerificationInterface.config = config;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        JVerificationInterface.listener = listener;
        JVerificationInterface.autoFinish = autoFinish;
        context.startActivity(new Intent(context, LoginAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The page's login button: a fresh token. */
    static void login() {
        String token = "jv" + Long.toHexString(new SecureRandom().nextLong());
        listener.onResult(6000, token, OPERATOR, operator());
    }

    /** The page was left without logging in. */
    static void cancel() {
        listener.onResult(6002, "login cancelled", OPERATOR, operator());
    }

    public static void dismissLoginAuthActivity() {
        if (page != null) {
            page.finish();
        }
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
