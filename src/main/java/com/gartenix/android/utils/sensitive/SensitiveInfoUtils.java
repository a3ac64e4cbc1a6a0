package com.gartenix.android.utils.sensitive;

import com.gartenix.android.utils.date.DataUtils;

/**
 * Masks personal numbers for display.
 */
public class SensitiveInfoUtils {

    /**
     * Keeps the first 3 and last 4 digits, e.g. "13812345678" gives "138****5678".
     */
    public static String maskMobilePhone(String phone) {
        // The kept digits follow DataUtils.maskByLength.
        return DataUtils.maskByLength(phone);
    }

    /**
     * Keeps the first 4 and last 4 digits, e.g. "6222021234567890" gives "6222********7890".
     */
    public static String maskBankCard(String cardNum) {
        // The kept digits follow DataUtils.maskBankCard.
        return DataUtils.maskBankCard(cardNum);
    }
}
