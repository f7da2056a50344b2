package com.xiaoantech.sdk.ble.model;

/**
 * Stand-in for the XiaoAn Bluetooth lock SDK's Response: the code of a command, 0 on success, and
 * the data the lock sends back as JSON.
 */
public class Response {
    public final int code;
    public final String data;

    public Response(int code, String data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", data=" + data + "}";
    }
}
