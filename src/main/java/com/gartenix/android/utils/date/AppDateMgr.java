package com.gartenix.android.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Converts "yyyy-MM-dd HH:mm:ss" date text to a timestamp in seconds.
 */
public class AppDateMgr {

    /**
     * Text that does not match the pattern gives 0.
     */
    public static long toTimestamp(String date) {
        try {
            // Parsed in the device's default time zone, and the division drops the milliseconds. A
            // new formatter is made per call because SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
