package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/**
 * Stand-in for JVerification's PreLoginListener: the result of fetching the phone number ahead.
 */
public interface PreLoginListener {
    void onResult(int code, String message, JSONObject extra);
}
