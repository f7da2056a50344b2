package cn.jpush.android.api;

/**
 * Stand-in for JPush's JPushMessage, the result of an alias, tag or mobile-number operation. The
 * app starts none of these operations, so the stand-in never makes one.
 */
public class JPushMessage {
}
