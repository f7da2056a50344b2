package com.xiaoantech.sdk.listeners;

import com.xiaoantech.sdk.ble.model.Response;

/**
 * Stand-in for the XiaoAn Bluetooth lock SDK's BleCallback: the lock's response to a command.
 */
public interface BleCallback {
    void onResponse(Response response);
}
