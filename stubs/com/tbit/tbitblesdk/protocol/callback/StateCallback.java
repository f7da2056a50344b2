package com.tbit.tbitblesdk.protocol.callback;

import com.tbit.tbitblesdk.Bike.model.BikeState;

/**
 * Stand-in for the TBIT Bluetooth lock SDK's StateCallback: the state the lock reports.
 */
public interface StateCallback {
    void onStateUpdated(BikeState state);
}
