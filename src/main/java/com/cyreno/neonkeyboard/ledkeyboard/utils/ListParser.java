package com.cyreno.neonkeyboard.ledkeyboard.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the device's address and the address lists that come with the remote config.
 */
public class ListParser {

    /**
     * The first IPv4 address of an interface that is up and not loopback, or null when there is
     * none.
     */
    public static String getCurrentIp(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Splits a comma-separated config value into trimmed entries, keeping those of at least
     * minLength characters; "1.2.3.4, 5.6.7.8" gives both addresses, and an empty value gives an
     * empty list.
     */
    public static List<String> parseList(String value, int minLength) {
        List<String> entries = new ArrayList<>();
        for (String entry : value.split(",")) {
            if (entry.trim().length() >= minLength) {
                entries.add(entry.trim());
            }
        }
        return entries;
    }
}
