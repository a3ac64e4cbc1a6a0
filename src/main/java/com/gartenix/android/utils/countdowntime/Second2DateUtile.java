/*
 * Turns a count of seconds into a three-field time string, with hours, minutes and seconds each
 * padded to two digits. The separators come from the caller or from the shared defaultSeparators.
 * Only formatDuration reads a separator array; dateSeparators and timeUnits are public static
 * arrays that the shown code does not read.
 */
package com.gartenix.android.utils.countdowntime;

public class Second2DateUtile {
    /**
     * 默认时分秒之间的分隔符，默认为":"
     */
    public static String[] defaultSeparators = new String[]{":"};


    /**
     * 默认年月日之间的分隔符，默认为"-"
     */
    public static String[] dateSeparators = new String[]{"-"};

    /**
     * 时分秒的单位，默认为"时","分","秒"
     */
    public static String[] timeUnits = new String[]{"时", "分", "秒"};


    /**
     * separators[0] goes between hours and minutes, and separators[1] goes between minutes and
     * seconds, or separators[0] again if there is no second entry. separators[2] is appended after
     * the seconds, so passing timeUnits turns 3725 into 01时02分05秒 and the default turns it into
     * 01:02:05.
     */
    public static String formatDuration(long second, String[] separators) {

        if (separators == null) {
            separators = defaultSeparators;
        }

        // Below a minute both the hour and minute fields are literal 00, and below an hour only
        // the hour field is. Hours are not capped, so 360000 seconds prints 100 in the hour field.
        if (second < 60) {
            String separator = "";
            if (separators.length > 2) {
                separator = separators[2];
            }
            return String.format("00" + separators[0] + "00" + (separators.length > 1 ? separators[1] : separators[0]) + "%02d" + separator, second % 60);
        } else if (second < 3600) {
            String separator = "";
            if (separators.length > 2) {
                separator = separators[2];
            }
            return String.format("00" + separators[0] + "%02d" + (separators.length > 1 ? separators[1] : separators[0]) + "%02d" + separator, second / 60, second % 60);
        } else {
            String separator = "";
            if (separators.length > 2) {
                separator = separators[2];
            }
            return String.format("%02d" + separators[0] + "%02d" + (separators.length > 1 ? separators[1] : separators[0]) + "%02d" + separator, second / 3600, second % 3600 / 60, second % 60);
        }
    }

}
