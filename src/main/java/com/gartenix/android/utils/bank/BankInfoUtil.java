package com.gartenix.android.utils.bank;

/**
 * Checks a bank card number and names the issuing bank from its leading digits.
 */
public class BankInfoUtil {

    /** Common card prefixes and their banks. */
    private static final String[][] PREFIXES = {
            {"622202", "中国工商银行"}, {"622208", "中国工商银行"}, {"621226", "中国工商银行"},
            {"622700", "中国建设银行"}, {"621700", "中国建设银行"}, {"436742", "中国建设银行"},
            {"622848", "中国农业银行"}, {"622845", "中国农业银行"},
            {"621661", "中国银行"}, {"456351", "中国银行"}, {"601382", "中国银行"},
            {"622588", "招商银行"}, {"622575", "招商银行"}, {"621286", "招商银行"},
            {"622260", "交通银行"}, {"622262", "交通银行"},
            {"621799", "中国邮政储蓄银行"}, {"622188", "中国邮政储蓄银行"},
            {"622908", "兴业银行"}, {"622909", "兴业银行"},
            {"622521", "浦发银行"}, {"622522", "浦发银行"},
            {"622615", "民生银行"}, {"622617", "民生银行"},
            {"622690", "中信银行"}, {"622691", "中信银行"},
            {"622660", "光大银行"}, {"622661", "光大银行"},
            {"622155", "平安银行"}, {"622156", "平安银行"},
            {"622568", "广发银行"},
    };

    private final String cardNum;

    public BankInfoUtil(String cardNum) {
        this.cardNum = cardNum;
    }

    /**
     * The bank whose prefix the number starts with, or "未知银行".
     */
    public String getBankName() {
        // The first matching prefix wins, so order matters if a shorter prefix is ever added ahead
        // of a longer one.
        for (String[] entry : PREFIXES) {
            if (cardNum.startsWith(entry[0])) {
                return entry[1];
            }
        }
        return "未知银行";
    }

    /**
     * 15 to 19 digits passing the Luhn check digit test.
     */
    public static boolean checkBankCard(String cardNum) {
        // Here \d matches ASCII digits only, so spaces, dashes or full-width digits fail. Strip
        // separators before calling.
        if (cardNum == null || !cardNum.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        // pos counts from the rightmost digit, so the check digit at pos 0 is never doubled.
        for (int i = cardNum.length() - 1, pos = 0; i >= 0; i--, pos++) {
            int digit = cardNum.charAt(i) - '0';
            if (pos % 2 == 1) {
                digit *= 2;
                // Subtracting 9 is the same as adding the two digits: 7 doubled is 14, 1 + 4 = 5 =
                // 14 − 9.
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
