/*
 * Checks that AppDateMgr, DateUtils and AppSysDateMgr agree on converting "yyyy-MM-dd HH:mm:ss"
 * text to second timestamps and back. It also checks that text which does not parse gives 0 or
 * comes back unchanged.
 */
package com.gartenix.android.utils;

import static org.junit.Assert.assertEquals;

import com.gartenix.android.utils.date.AppDateMgr;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.system.AppSysDateMgr;

import java.text.SimpleDateFormat;

import org.junit.Test;

/** The backend speaks timestamps in seconds; the screens show and take dates as text. */
public class DateUtilsTest {

    /**
     * Both sides of each round trip use the default time zone, so the result does not depend on
     * which zone the host uses.
     */
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Test
    public void secondsAndTextConvertBothWays() {
        long seconds = AppDateMgr.toTimestamp("2019-01-07 15:14:51");
        assertEquals("2019-01-07 15:14:51", DateUtils.timestampToDate(seconds, PATTERN));
        assertEquals(seconds, AppSysDateMgr.dateToTimestamp("2019-01-07 15:14:51", new SimpleDateFormat(PATTERN)));
        // ten digits are seconds, more are milliseconds
        assertEquals("2019-01-07", DateUtils.getDateToString10(seconds, "yyyy-MM-dd"));
        assertEquals("2019-01-07", DateUtils.getDateToString10(seconds * 1000, "yyyy-MM-dd"));
    }

    @Test
    public void textThatDoesNotParseIsLeftAlone() {
        // Unparseable text gives 0 rather than an exception.
        assertEquals(0, AppDateMgr.toTimestamp("yesterday"));
        assertEquals("07/01/2019", DateUtils.getFormatDate("2019-01-07", "yyyy-MM-dd", "dd/MM/yyyy"));
        // getFormatDate returns input that does not fit the source pattern as it is.
        assertEquals("soon", DateUtils.getFormatDate("soon", "yyyy-MM-dd", "dd/MM/yyyy"));
    }
}
