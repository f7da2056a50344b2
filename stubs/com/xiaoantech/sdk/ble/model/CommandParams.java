package com.xiaoantech.sdk.ble.model;

/**
 * Stand-in for the XiaoAn Bluetooth lock SDK's command parameters: the reason for a command and
 * its second parameter, passed to the lock with it.
 */
public class CommandParams {
    public final int reason;
    public final int value;

    public CommandParams(int reason, int value) {
        this.reason = reason;
        this.value = value;
    }
}
