/*
 * Pins the text the formatting helpers give for prices, percentages, joined lists, masked numbers
 * and durations. It also checks that the decimal helpers come out exact where plain double
 * arithmetic would not.
 */
package com.gartenix.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gartenix.android.utils.countdowntime.Second2DateUtile;
import com.gartenix.android.utils.data.RetentionDigitUtils;
import com.gartenix.android.utils.dataformat.DataFormatUtils;
import com.gartenix.android.utils.date.DataUtils;
import com.gartenix.android.utils.operation.AppBigDecimal;
import com.gartenix.android.utils.sensitive.SensitiveInfoUtils;

import java.util.Arrays;

import org.junit.Test;

/** The money, digit and duration rules that prices, wallet figures and countdowns are shown with. */
public class MoneyAndDigitsTest {

    @Test
    public void twoDecimalsKeepALeadingZeroBelowOne() {
        assertEquals("0.50", RetentionDigitUtils.formatTwoDecimals(0.5));
        assertEquals("1234.50", RetentionDigitUtils.formatTwoDecimals(1234.5));
        // null and "" both come back as "0.00".
        assertEquals("0.00", RetentionDigitUtils.formatTwoDecimalsFromString(null));
        assertEquals("0.50", RetentionDigitUtils.formatTwoDecimalsFromString("0.5"));
        assertEquals("0.00", DataUtils.formatTwoDecimals(""));
        assertEquals("12.30", DataFormatUtils.formatNumber("12.3", DataFormatUtils.PATTERN_TWO_DECIMALS));
    }

    @Test
    public void oneDecimalShowsADashForNothing() {
        // The literal text "null" gets a dash, and so does 0.04, which rounds to 0.0.
        assertEquals("--", RetentionDigitUtils.formatOneDecimalOrDash("null"));
        assertEquals("--", RetentionDigitUtils.formatOneDecimalOrDash("0.04"));
        assertEquals("4.5", RetentionDigitUtils.formatOneDecimalOrDash("4.5"));
        assertEquals("0.0", RetentionDigitUtils.formatOneDecimalOrZero(" "));
        // Trailing zeros are dropped: 12.50 gives 12.5%, 10.00 gives 10%.
        assertEquals("12.5%", RetentionDigitUtils.formatPercent("12.50"));
        assertEquals("10%", RetentionDigitUtils.formatPercent("10.00"));
    }

    @Test
    public void listsJoinWithTheChosenSeparator() {
        // The int picks the separator: 1 a comma, 0 the enumeration comma "、".
        assertEquals("a,b,c", RetentionDigitUtils.joinListItems(Arrays.asList("a", "b", "c"), 1));
        assertEquals("a、b", RetentionDigitUtils.joinListItems(Arrays.asList("a", "b"), 0));
        // A trailing comma adds no empty item.
        assertEquals(Arrays.asList("a", "b"), RetentionDigitUtils.splitCommaToList("a,b,"));
    }

    @Test
    public void decimalArithmeticIsExact() {
        // Delta 0 demands equality; plain 0.1 + 0.2 in double is 0.30000000000000004 and would
        // fail.
        assertEquals(0.3, DataUtils.add2(0.1, 0.2), 0);
        assertEquals(0.1, DataUtils.subtract2(0.3, 0.2), 0);
        assertEquals(0.33, DataUtils.divideAndRound(1.0, 3.0, 2), 0);
        // 1.9 * 1.3 is 2.47 exactly; 1/3 above rounds to 0.33 at two places.
        assertEquals(2.47, DataUtils.multiplyAndRound(1.9, 1.3, 2), 0);
        assertEquals("70.55", AppBigDecimal.subtract("100.05", "29.5", 2));
        assertEquals("0.67", AppBigDecimal.divide("2", "3", 2));
        // 1234 / 1000 = 1.234, rounded to 1.23.
        assertEquals(1.23, AppBigDecimal.divide(1234, 1000, 2), 0);
    }

    @Test
    public void digitsAreMasked() {
        // Phone keeps 3 leading and 4 trailing digits; bank card keeps 4 and 4 around eight stars.
        assertEquals("138****5678", DataUtils.maskByLength("13812345678"));
        assertEquals("6222********1234", DataUtils.maskBankCard("6222333344441234"));
        assertNull(DataUtils.maskIdCard(""));
        assertEquals("138****5678", SensitiveInfoUtils.maskMobilePhone("13812345678"));
        assertEquals("6222********1234", SensitiveInfoUtils.maskBankCard("6222333344441234"));
        // The standard MD5 of "abc", as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DataUtils.md5("abc"));
    }

    @Test
    public void durationsPrintAsClockTime() {
        // 3725 s is 1 h 2 min 5 s; null separators print the same colons as defaultSeparators.
        assertEquals("01:02:05", Second2DateUtile.formatDuration(3725, null));
        assertEquals("00:00:09", Second2DateUtile.formatDuration(9, Second2DateUtile.defaultSeparators));
        // 300 s with the unit labels between the fields.
        assertEquals("00时05分00秒", Second2DateUtile.formatDuration(300, Second2DateUtile.timeUnits));
    }
}
