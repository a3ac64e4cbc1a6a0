/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * its number formatting.
 */
package com.github.mikephil.charting.utils;

import java.util.Locale;

/**
 * Chart helpers.
 */
public final class Utils {

    /** The number with digitCount decimals, thousands separated by ',' if asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        return String.format(Locale.US, separateThousands ? "%,." + digitCount + "f" : "%." + digitCount + "f", number);
    }
}
