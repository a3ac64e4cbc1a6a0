package com.gartenix.android.utils.operation;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amounts and counts, rounded half up to the given scale.
 */
public class AppBigDecimal {

    /**
     * a - b, e.g. ("100", "30", 0) gives "70".
     */
    public static String subtract(String a, String b, int scale) {
        // Text that is not a decimal number throws. toPlainString avoids exponent forms such as
        // 1E+3.
        return new BigDecimal(a).subtract(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a / b, e.g. ("604800", "86400", 0) gives "7".
     */
    public static String divide(String a, String b, int scale) {
        // A zero divisor throws ArithmeticException.
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a / b, e.g. (1234, 1000, 2) gives 1.23.
     */
    public static double divide(double a, double b, int scale) {
        // valueOf goes through the double's shortest text, so 0.1 is taken as exactly 0.1.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
