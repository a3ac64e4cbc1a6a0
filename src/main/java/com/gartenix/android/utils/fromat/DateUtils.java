package com.gartenix.android.utils.fromat;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and converts dates: second and millisecond timestamps to text, text from one pattern
 * to another, a number of years back and of days ahead from now, and the year/month/day picker.
 */
public class DateUtils {

    /**
     * Formats a timestamp in seconds, e.g. 1546874091 with "yyyy-MM-dd" gives "2019-01-07".
     */
    public static String timestampToDate(long seconds, String pattern) {
        // Seconds are multiplied by 1000 and then formatted in the device's default time zone.
        return getDateToString(seconds * 1000, pattern);
    }

    /**
     * Formats a timestamp in milliseconds.
     */
    public static String getDateToString(long millis, String pattern) {
        return getDateToString(new Date(millis), pattern);
    }

    public static String getDateToString(Date date, String pattern) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Formats a timestamp that has 10 digits (seconds); a longer one is taken as milliseconds.
     */
    public static String getDateToString10(long time, String pattern) {
        // 10^10 is the first 11-digit value, so 1546874091 is read as seconds and 1546874091000 as
        // milliseconds.
        return time < 10000000000L ? timestampToDate(time, pattern) : getDateToString(time, pattern);
    }

    /**
     * Rewrites date text from one pattern to another; text that does not match fromPattern is
     * returned unchanged.
     */
    public static String getFormatDate(String date, String fromPattern, String toPattern) {
        try {
            // parse() may stop before the end of the text, so trailing text after a match is
            // ignored rather than refused.
            Date parsed = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return getDateToString(parsed, toPattern);
        } catch (ParseException | NullPointerException e) {
            // A null date or pattern also returns the date as given.
            return date;
        }
    }

    public static String getCurrentTimeFormat(String pattern) {
        return getDateToString(System.currentTimeMillis(), pattern);
    }

    /**
     * The time in milliseconds the given number of years ago.
     */
    public static long getBeforeDate(int years) {
        Calendar calendar = Calendar.getInstance();
        // Calendar moves by calendar years, so Feb 29 goes back to Feb 28.
        calendar.add(Calendar.YEAR, -years);
        return calendar.getTimeInMillis();
    }

    /**
     * The time in milliseconds the given number of days from now.
     */
    public static long getFetureDate(int days) {
        // 24L makes the product long: with int, 25 days (2,160,000,000 ms) would overflow past
        // 2,147,483,647.
        return System.currentTimeMillis() + days * 24L * 60 * 60 * 1000;
    }

    /**
     * A duration in seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String secToTime(int seconds) {
        // Hours do not wrap at 24: 90000 gives "25:00:00".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Builds a date picker showing the fields flagged in type (year, month, day, hour, minute,
     * second) with the six given labels.
     */
    public static TimePickerView showTimePicker(Context context, boolean[] type, String[] labels,
                                                OnTimeSelectListener listener) {
        // labels needs at least six entries or this throws ArrayIndexOutOfBoundsException. The
        // picker is built here but not shown.
        return new TimePickerBuilder(context, listener)
                .setType(type)
                .setLabel(labels[0], labels[1], labels[2], labels[3], labels[4], labels[5])
                .build();
    }
}
