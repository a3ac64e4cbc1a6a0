/*
 * Formats numbers with one or two decimals, tests text for blank or literal "null" content, splits
 * strings on commas or carets, trims trailing zeros from percentage text and joins list items. The
 * one-decimal string formatters call isNullOrBlankText, which calls isBlank, to pick a fallback
 * before parsing.
 */
package com.gartenix.android.utils.data;

import com.gartenix.android.utils.string.AppStringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: RetentionDigitUtils
 * @PackageName: com.gartenix.android.utils.data
 * @Description: 小数点保留几位
 */
public class RetentionDigitUtils {

    /**
     * 小数点保留两位
     *
     * @param value
     * @return
     */
    public static String formatTwoDecimals(double value) {
        // Pattern #.00 omits a zero integer part, so values whose text starts with 0 switch to
        // 0.00: 0.5 gives 0.50 and 3.14159 gives 3.14.
        DecimalFormat format;
        if (("" + value).startsWith("0")) {
            format = new DecimalFormat("0.00");
        } else {
            format = new DecimalFormat("#.00");
        }
        return format.format(value);
    }

    /**
     * 保留一位小数
     *
     * @param number
     * @return
     */
    public static String formatOneDecimal(double number) {
        // Pattern ######0.0 keeps at least one integer digit and exactly one decimal, so 2.76
        // gives 2.8.
        if (number == 0) {
            return "0.0";
        }
        return new DecimalFormat("######0.0").format(Double.parseDouble(String.valueOf(number)));
    }

    /**
     * 检测String是否为空字符串("" or " ")
     *
     * @param
     * @return
     */
    public static boolean isBlank(String str) {
        return null == str || str.trim().length() == 0;
    }


    //是否空
    public static boolean isNullOrBlankText(String text) {
        // Text that is blank after trimming, or that is the word null in any letter case, counts
        // as empty, so " NULL " returns true.
        if ((null == text) || (isBlank(text.trim())) || ("null".equals(text.trim().toLowerCase())))
            return true;
        return false;
    }

    /**
     * 保留一位小数为0
     *
     * @param number
     * @return
     */
    public static String formatOneDecimalOrZero(String number) {
        // Text that passes the check must parse as a double, or Double.parseDouble throws
        // NumberFormatException.
        if (isNullOrBlankText(number)) {
            return "0.0";
        }
        return new DecimalFormat("######0.0").format(Double.parseDouble(number));
    }

    /**
     * 保留一位小数为破折号
     *
     * @param number
     * @return
     */
    public static String formatOneDecimalOrDash(String number) {
        if (isNullOrBlankText(number)) {
            return "--";
        }
        String num = new DecimalFormat("######0.0").format(Double.parseDouble(number));
        // Under this pattern zero formats as 0.0, so both "0" and "0.04" end up as "--".
        return (!num.equals("0") && !num.equals("0.0")) ? num : "--";
    }


    //以‘,’ 分割开
    public static List<String> splitCommaToList(String str) {
        // String.split drops trailing empty strings, so "a,b," gives [a, b], while ",a" keeps a
        // leading empty item.
        String[] split = str.split(",");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }
        return list;

    }


    //以‘^’ 分割开
    public static List<String> splitCaretToList(String str) {
        // The caret is escaped because split takes a regular expression, in which ^ is an anchor.
        String[] split = str.split("\\^");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }
        return list;

    }


    //    去除百分比后面的特定字符
    public static String formatPercent(String discount) {
        // The checks run in order and each can reshape the text for the next one: "10.00" becomes
        // "10%" and "12.50" becomes "12.5%".
        if (discount.endsWith(".00"))
            discount = discount.replace(".00", "");
        if (discount.endsWith(".0"))
            discount = discount.replace(".0", "");
        if (discount.endsWith("0") && discount.contains("."))
            discount = discount.substring(0, discount.length() - 1);
        discount += "%";
        return discount;
    }

    public static String formatTwoDecimalsFromString(String value) {
        if (AppStringUtils.isEmpty(value))
            return "0.00";

        double aDoubleValue = Double.parseDouble(value);

        // The pattern is chosen from the raw text rather than the parsed value, so "0.456" gives
        // 0.46 and "7.1" gives 7.10.
        DecimalFormat format;
        if (value.startsWith("0")) {
            format = new DecimalFormat("0.00");
        } else {
            format = new DecimalFormat("#.00");
        }
        return format.format(aDoubleValue);
    }

    /**
     * 把List里面的数据拼接起来
     *
     * @param list
     * @return
     */
    public static String joinListItems(List list, int type) {
        StringBuilder sb = new StringBuilder();
        // A null or empty list gives an empty string. Type 0 joins items with 、 and type 1 with a
        // comma, so [a, b, c] with type 1 gives a,b,c. With any other type, only the last item is
        // appended.
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    if (type == 0) {
                        sb.append(list.get(i))
                                .append("、");
                    } else if (type == 1) {
                        sb.append(list.get(i))
                                .append(",");
                    }
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }
}
