package com.gartenix.android.utils.sensitive;

/**
 * Masks personal numbers for display.
 */
public class SensitiveInfoUtils {

    /**
     * Keeps the first 3 and last 4 digits, e.g. "13812345678" gives "138****5678".
     */
    public static String maskMobilePhone(String phone) {
        return mask(phone, 3, 4);
    }

    /**
     * Keeps the first 4 and last 4 digits, e.g. "6222021234567890" gives "6222********7890".
     */
    public static String maskBankCard(String cardNum) {
        return mask(cardNum, 4, 4);
    }

    private static String mask(String text, int head, int tail) {
        if (text == null || text.length() <= head + tail) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(text.length() - tail)).toString();
    }
}
