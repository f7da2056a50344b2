package com.tbit.tbitblesdk.protocol.callback;

/**
 * Stand-in for the TBIT Bluetooth lock SDK's ResultCallback: the result code of a command, 0 on
 * success.
 */
public interface ResultCallback {
    void onResult(int code);
}
