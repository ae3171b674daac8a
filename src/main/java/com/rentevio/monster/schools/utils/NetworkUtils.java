/*
 * Reports whether the device lacks any active network interface other than loopback.
 */
package com.rentevio.monster.schools.utils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {
    /**
     * True when no network interface other than loopback is up, that is when the device has no
     * network at all.
     */
    public static boolean isOffline() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                    return false;
                }
            }
        } catch (SocketException e) {
            // A SocketException while listing interfaces is printed and falls through to true,
            // reporting the device as offline.
            e.printStackTrace();
        }
        return true;
    }
}
