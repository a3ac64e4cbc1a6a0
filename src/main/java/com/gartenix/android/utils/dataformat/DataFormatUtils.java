/*
 * Formats numeric text with a DecimalFormat pattern, usually one of the PATTERN constants, and
 * keeps a leading non-digit character in front of the formatted number.
 */
package com.gartenix.android.utils.dataformat;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class DataFormatUtils {

    public static String formatNumber(String number, String pattern) {

        DecimalFormat df = new DecimalFormat(pattern);

        // Null or empty text formats zero, so PATTERN_TWO_DECIMALS yields 0.00.
        if (TextUtils.isEmpty(number))
            return df.format(0d);

        char symbol = number.charAt(0);

        // Only the first character is tested. "¥3.5" with PATTERN_TWO_DECIMALS gives ¥3.50, and
        // "-2" with PATTERN_INTEGER gives -2 because the minus sign is kept as the prefix.
        if (symbol < '0' || symbol > '9') {
            return symbol + df.format(Double.valueOf(number.substring(1)));
        } else {
            return df.format(Double.valueOf(number));
        }

    }


    /**
     *  整数，例如13,不会输出13.0，也不会输出13.00
     */
    public static final String PATTERN_INTEGER = "0";

    /**
     *  保留一位小数，例如12.0,12.5,12.3
     */
    public static final String PATTERN_ONE_DECIMAL = "0.0";

    /**
     *  保留两位小数，例如30.00,32.05
     */
    public static final String PATTERN_TWO_DECIMALS = "0.00";

    /**
     *  保留三位小数，例如21.000,21.340,21.264,21.057
     */
    public static final String PATTERN_THREE_DECIMALS = "0.000";

}
