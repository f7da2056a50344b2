package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's AuthPageEventListener, told of the events of the login page. The
 * stand-in's page (LoginAuthActivity) tells of none.
 */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
