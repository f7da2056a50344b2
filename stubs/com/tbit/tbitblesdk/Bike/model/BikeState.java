package com.tbit.tbitblesdk.Bike.model;

import java.util.Arrays;

/**
 * Stand-in for the TBIT Bluetooth lock SDK's BikeState: whether the lock is locked, and its
 * position as {longitude, latitude}.
 */
public class BikeState {
    private final boolean locked;
    private final double[] location;

    public BikeState(boolean locked, double[] location) {
        this.locked = locked;
        this.location = location;
    }

    public double[] getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "BikeState{locked=" + locked + ", location=" + Arrays.toString(location) + "}";
    }
}
