package com.tbit.tbitblesdk.Bike;

import android.os.Handler;
import android.os.Looper;

import com.tbit.tbitblesdk.Bike.model.BikeState;
import com.tbit.tbitblesdk.protocol.Packet;
import com.tbit.tbitblesdk.protocol.callback.PacketCallback;
import com.tbit.tbitblesdk.protocol.callback.ResultCallback;
import com.tbit.tbitblesdk.protocol.callback.StateCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TBIT Bluetooth lock SDK and the lock it talks to (a device that can't be had
 * here). connect reaches the lock named by its serial when a key is given; each lock keeps its own
 * state, locked until it is told otherwise. unlock, lock and the temporary-lock command (0x03,
 * 0x01, value 0x30 to lock, 0x31 to unlock) change that state and answer 0; any other command
 * answers -1, and every command with no lock connected answers -1004, as a lost connection. The
 * lock's position is the phone's, the setting {@code -Dposition=LAT,LNG}. Answers reach the
 * callbacks on the main thread.
 */
public class TbitBle {
    private static final int NOT_CONNECTED = -1004;
    private static final Map<String, Boolean> locks = new HashMap<>();
    private static String connected;

    public static void connect(String machineNo, String key, ResultCallback resultCallback, StateCallback stateCallback) {
        if (key == null || key.isEmpty()) {
            post(() -> resultCallback.onResult(-1));
            return;
        }
        connected = machineNo;
        if (!locks.containsKey(machineNo)) {
            locks.put(machineNo, true);
        }
        BikeState state = state();
        post(() -> {
            resultCallback.onResult(0);
            stateCallback.onStateUpdated(state);
        });
    }

    public static void disConnect() {
        connected = null;
    }

    public static void unlock(ResultCallback callback) {
        setLocked(false, callback);
    }

    public static void lock(ResultCallback callback) {
        setLocked(true, callback);
    }

    public static void commonCommand(byte command, byte key, Byte[] value, ResultCallback resultCallback, PacketCallback packetCallback) {
        // Only the temporary-lock command is acted on; the TBIT SDK sends any command to the lock,
        // while here every other one answers -1 and no packet comes back.
        if (command == 0x03 && key == 0x01 && value.length == 1 && (value[0] == 0x30 || value[0] == 0x31)) {
            setLocked(value[0] == 0x30, resultCallback);
            if (connected != null) {
                post(() -> packetCallback.onPacketReceived(new Packet(command, key, value)));
            }
        } else {
            post(() -> resultCallback.onResult(-1));
        }
    }

    public static void update(ResultCallback resultCallback, StateCallback stateCallback) {
        if (connected == null) {
            post(() -> resultCallback.onResult(NOT_CONNECTED));
            return;
        }
        BikeState state = state();
        post(() -> {
            resultCallback.onResult(0);
            stateCallback.onStateUpdated(state);
        });
    }

    private static void setLocked(boolean locked, ResultCallback callback) {
        if (connected == null) {
            post(() -> callback.onResult(NOT_CONNECTED));
            return;
        }
        locks.put(connected, locked);
        post(() -> callback.onResult(0));
    }

    private static BikeState state() {
        String position = System.getProperty("position", "0,0");
        String[] latLng = position.split(",");
        return new BikeState(locks.get(connected),
                new double[]{Double.parseDouble(latLng[1].trim()), Double.parseDouble(latLng[0].trim())});
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
