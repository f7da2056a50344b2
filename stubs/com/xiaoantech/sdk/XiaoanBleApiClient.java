package com.xiaoantech.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaoantech.sdk.ble.model.CommandParams;
import com.xiaoantech.sdk.ble.model.Response;
import com.xiaoantech.sdk.listeners.BleCallback;
import com.xiaoantech.sdk.listeners.BleStateChangeListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the XiaoAn Bluetooth lock SDK's client and the lock it talks to (a device that
 * can't be had here), in place of the decompiled client in unnamed/BleClient. connectToIMEI
 * reaches the lock of that IMEI, which tells the listener it is connected and then ready. Each
 * lock keeps its own state, defended (locked) until told otherwise: setDefend locks it, setAcc
 * powers it on (unlocks), startHelemt opens the helmet lock, each answering code 0, and
 * getDetailInfo answers its state and position (the phone's, the setting
 * {@code -Dposition=LAT,LNG}, in millionths of a degree). With no lock connected every command
 * answers -1. Answers reach the callbacks on the main thread.
 */
public class XiaoanBleApiClient {
    private static final Map<String, Boolean> defended = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BleStateChangeListener listener;
    private String imei;
    private BluetoothDevice device;

    XiaoanBleApiClient(BleStateChangeListener listener) {
        this.listener = listener;
    }

    public void connectToIMEI(String imei) {
        this.imei = imei;
        if (!defended.containsKey(imei)) {
            defended.put(imei, true);
        }
        // Unlike the XiaoAn SDK, no Bluetooth link is made. The device is built from the IMEI's
        // last 12 digits, read as a MAC address, so IMEI 861234567890123 gives 23:45:67:89:01:23.
        // Connect and ready are then reported at once.
        String digits = ("000000000000" + imei.replaceAll("\\D", ""));
        digits = digits.substring(digits.length() - 12);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(digits.replaceAll("(..)(?!$)", "$1:"));
        BluetoothDevice connectedDevice = device;
        handler.post(() -> {
            listener.onConnect(connectedDevice);
            listener.onDeviceReady(connectedDevice);
        });
    }

    public boolean disConnect() {
        if (imei == null) {
            return false;
        }
        BluetoothDevice disconnected = device;
        imei = null;
        handler.post(() -> listener.onDisConnect(disconnected));
        return true;
    }

    public void setDefend(boolean defend, CommandParams params, BleCallback callback) {
        setDefend(defend, callback);
    }

    public void setDefend(boolean defend, BleCallback callback) {
        command(callback, defend);
    }

    public void setAcc(boolean on, CommandParams params, BleCallback callback) {
        setAcc(on, callback);
    }

    public void setAcc(boolean on, BleCallback callback) {
        command(callback, !on);
    }

    public void startHelemt(CommandParams params, BleCallback callback) {
        command(callback, null);
    }

    public void getDetailInfo(BleCallback callback) {
        if (imei == null) {
            answer(callback, -1, null);
            return;
        }
        String[] latLng = System.getProperty("position", "0,0").split(",");
        try {
            JSONObject info = new JSONObject()
                    .put("defend", defended.get(imei))
                    .put("latitude", Math.round(Double.parseDouble(latLng[0].trim()) * 1e6))
                    .put("longitude", Math.round(Double.parseDouble(latLng[1].trim()) * 1e6))
                    .put("timestamp", System.currentTimeMillis() / 1000);
            answer(callback, 0, info.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the lock's defended state when one is given, and answers 0; -1 with no lock. */
    private void command(BleCallback callback, Boolean defend) {
        if (imei == null) {
            answer(callback, -1, null);
            return;
        }
        if (defend != null) {
            defended.put(imei, defend);
        }
        answer(callback, 0, null);
    }

    private void answer(BleCallback callback, int code, String data) {
        Response response = new Response(code, data);
        handler.post(() -> callback.onResponse(response));
    }

    public static final class Builder {
        private BleStateChangeListener listener;

        public Builder(Context context) {
        }

        public Builder setBleStateChangeListener(BleStateChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setToken(int token) {
            return this;
        }

        public XiaoanBleApiClient build() {
            return new XiaoanBleApiClient(listener);
        }
    }
}
