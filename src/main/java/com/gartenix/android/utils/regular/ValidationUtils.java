package com.gartenix.android.utils.regular;

/**
 * Checks typed mainland mobile numbers and resident identity card numbers.
 */
public class ValidationUtils {

    /**
     * Weight of each of the first 17 digits in the check sum, by position.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * The check character is picked by the weighted sum modulo 11.
     */
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * An 11-digit mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isMobileNumber(String phone) {
        return isMobile(phone);
    }

    /**
     * True while the text typed so far can still become a mobile number, e.g. "138" or the full
     * eleven digits.
     */
    public static boolean isValidPhoneInput(String phone) {
        // Empty text is rejected. "1" alone passes, and "12" fails because the second digit must
        // be 3 to 9.
        return phone != null && phone.matches("1([3-9]\\d{0,9})?");
    }

    /**
     * An 18-character identity number (17 digits and a check digit or X, checked) or an old
     * 15-digit one.
     */
    public static boolean isIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // A 15-digit number has no check digit and passes on its length alone.
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A lower-case x counts as X.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    public static boolean isIdCardNumber(String idCard) {
        return isIdCard(idCard);
    }
}
