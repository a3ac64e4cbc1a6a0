package com.gartenix.android.view.wiget.pickview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Converts between timestamps and the picker's text forms, "yyyy-MM-dd HH:mm" or "yyyy-MM-dd".
 */
public final class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT_PATTERN = "yyyy-MM-dd HH:mm";

    private DateFormatUtils() {
    }

    /** Millisecond timestamp to text, with hour and minute when showTime. */
    public static String long2Str(long timestamp, boolean showTime) {
        // A new SimpleDateFormat per call, since instances are not thread-safe. The default time
        // zone is used.
        return new SimpleDateFormat(showTime ? DATE_TIME_FORMAT_PATTERN : DATE_FORMAT_PATTERN, Locale.CHINA)
                .format(timestamp);
    }

    /** Text to millisecond timestamp, 0 when it doesn't parse. */
    public static long str2Long(String dateStr, boolean showTime) {
        try {
            // showTime must match the text, or parsing fails. Default lenient parsing rolls over
            // out-of-range fields, e.g. month 13.
            return new SimpleDateFormat(showTime ? DATE_TIME_FORMAT_PATTERN : DATE_FORMAT_PATTERN, Locale.CHINA)
                    .parse(dateStr).getTime();
        } catch (ParseException e) {
            // Failure gives 0, which is also a valid instant, the epoch.
            return 0;
        }
    }
}
