/*
 * Turns second counts into date strings in the device's locale and time zone, creating a new
 * SimpleDateFormat on each call.
 */
package com.lanletix.ota.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's times, which are seconds since 1970.
 */
public class DateTimeTool {

    /** For example 2024-05-01. */
    public static String getYMD(long seconds) {
        // Seconds times 1000 gives the milliseconds that Date expects; for example, 90 becomes
        // 90000.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /** For example 05-01 14:30; a value that is not a number is returned as it is. */
    public static String getMDHM(String seconds) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            // Long.parseLong also throws NumberFormatException for null, so a null input comes
            // back as null.
            return seconds;
        }
    }
}
