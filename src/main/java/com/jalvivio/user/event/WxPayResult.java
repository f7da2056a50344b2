/*
 * Holds one integer error code, fixed at construction but left publicly writable.
 */
package com.jalvivio.user.event;

public class WxPayResult {
    public WxPayResult(int error_code) {
        this.error_code = error_code;
    }

    public int error_code;
}
