package com.gartenix.android.utils.date;

/**
 * Date and time helper held by the shop management screen.
 */
public class DateTimeUtil {
}
