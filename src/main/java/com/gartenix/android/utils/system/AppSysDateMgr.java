package com.gartenix.android.utils.system;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Reads date text typed or picked on the forms into timestamps; empty or unmatched text gives 0.
 */
public class AppSysDateMgr {

    /**
     * The timestamp in seconds, the form the backend takes.
     */
    public static long dateToTimestamp(String date, SimpleDateFormat format) {
        // Integer division drops the milliseconds. Unparsed text gives 0 in both methods.
        return parseToMillis(date, format) / 1000;
    }

    public static long parseToMillis(String date, SimpleDateFormat format) {
        try {
            // parse reads a leading match, and any text after it is ignored.
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
