package com.xiaoantech.sdk.listeners;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the XiaoAn Bluetooth lock SDK's BleStateChangeListener: the connection to the lock.
 */
public interface BleStateChangeListener {
    void onBleAdapterStateChanged(int state);

    void onConnect(BluetoothDevice device);

    void onDeviceReady(BluetoothDevice device);

    void onDisConnect(BluetoothDevice device);

    void onError(BluetoothDevice device, String message, int errorCode);

    void onReadRemoteRssi(int rssi);
}
