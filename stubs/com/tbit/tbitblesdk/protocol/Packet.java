package com.tbit.tbitblesdk.protocol;

import java.util.Arrays;

/**
 * Stand-in for the TBIT Bluetooth lock SDK's Packet: a command and key with their value, as the
 * lock answers them.
 */
public class Packet {
    private final byte command;
    private final byte key;
    private final Byte[] value;

    public Packet(byte command, byte key, Byte[] value) {
        this.command = command;
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Packet{command=" + command + ", key=" + key + ", value=" + Arrays.toString(value) + "}";
    }
}
