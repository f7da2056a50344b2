package com.tbit.tbitblesdk.protocol.callback;

import com.tbit.tbitblesdk.protocol.Packet;

/**
 * Stand-in for the TBIT Bluetooth lock SDK's PacketCallback: the lock's answer packet to a
 * command.
 */
public interface PacketCallback {
    void onPacketReceived(Packet packet);
}
