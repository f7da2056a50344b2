package com.moor.imkf.requesturl;

/**
 * Stand-in for the 7moor SDK's RequestUrl, the choice of chat server. The chat stand-in talks to
 * no server, so the choice changes nothing.
 */
public class RequestUrl {
    public static final int ALIYUN_REQUEST = 1;

    public static void setRequestBasic(int basic) {
    }
}
