package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/**
 * Stand-in for JVerification's VerifyListener: the result of a one-tap login, with its token.
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject extra);
}
