package com.cyreno.neonkeyboard.ledkeyboard.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the device's country and the country lists that come with the remote config.
 */
public class ListParser {

    /**
     * The lower-case two-letter code of the country of the network the device is on, or null
     * when there is none.
     */
    public static String getCurrentIp(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getNetworkCountryIso();
        return country == null || country.isEmpty() ? null : country.toLowerCase(Locale.ROOT);
    }

    /**
     * Cuts a config value into pieces of pieceLength characters; "inilaezasa" with 2 gives in,
     * il, ae, za, sa, and an empty value gives an empty list.
     */
    public static List<String> parseList(String value, int pieceLength) {
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < value.length(); i += pieceLength) {
            entries.add(value.substring(i, Math.min(i + pieceLength, value.length())));
        }
        return entries;
    }
}
