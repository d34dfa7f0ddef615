package org.fenvevel;

import java.util.Locale;

/**
 * Formats a speed given in bytes per second, e.g. 1536 gives "1.5 KB/s", or "12.0 Kb/s" in bits.
 */
public class SpeedFormatter {

    public static String format(double bytesPerSecond, boolean inBits) {
        double value = inBits ? bytesPerSecond * 8 : bytesPerSecond;
        String[] units = inBits ? new String[]{"b/s", "Kb/s", "Mb/s", "Gb/s"} : new String[]{"B/s", "KB/s", "MB/s", "GB/s"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
