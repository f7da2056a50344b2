package com.xiaoantech.sdk.ble.model;

/**
 * Stand-in for the XiaoAn Bluetooth lock SDK's command parameters: the reason for a command and
 * its second parameter. The lock stand-in answers a command the same whatever they are.
 */
public class CommandParams {

    public CommandParams(int reason, int value) {
    }
}
