package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's RequestCallback: the code and result of a request.
 */
public interface RequestCallback<T> {
    void onResult(int code, T result);
}
