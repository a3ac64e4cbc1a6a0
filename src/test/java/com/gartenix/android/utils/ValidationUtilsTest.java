/*
 * Pins what the input checks accept. Mobile numbers and partial phone input, 18- and 15-digit
 * identity numbers with their check digit, and bank card numbers with the bank name found for
 * them.
 */
package com.gartenix.android.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gartenix.android.utils.bank.BankInfoUtil;
import com.gartenix.android.utils.regular.ValidationUtils;

import org.junit.Test;

/** The checks the login, withdrawal-account and identity screens run before they send anything. */
public class ValidationUtilsTest {

    @Test
    public void mobileNumbersAreElevenDigitsStartingWithOneAndThreeToNine() {
        assertTrue(ValidationUtils.isMobile("13800000001"));
        // A second digit of 2 is refused, as are ten digits and null, which gives false and does
        // not throw.
        assertFalse(ValidationUtils.isMobile("12800000001"));
        assertFalse(ValidationUtils.isMobile("1380000000"));
        assertFalse(ValidationUtils.isMobile(null));
        // Checks a number still being typed: "138" may go on, "2" cannot start one.
        assertTrue(ValidationUtils.isValidPhoneInput("138"));
        assertFalse(ValidationUtils.isValidPhoneInput("2"));
    }

    @Test
    public void identityNumbersCarryTheirCheckDigit() {
        assertTrue(ValidationUtils.isIdCard("11010519491231002X"));
        // The check digit X passes in either case; changing the last digit to 1 breaks the check.
        assertTrue(ValidationUtils.isIdCard("11010519491231002x"));
        assertFalse(ValidationUtils.isIdCard("110105194912310021"));
        // The 15-digit form has no check digit and passes.
        assertTrue(ValidationUtils.isIdCard("110105491231002"));
    }

    @Test
    public void bankCardsPassTheLuhnCheckAndNameTheirBank() {
        assertTrue(BankInfoUtil.checkBankCard("6222021234567890128"));
        // Changing only the last digit from 8 to 7 fails the Luhn sum; an 11-digit number is
        // refused too.
        assertFalse(BankInfoUtil.checkBankCard("6222021234567890127"));
        assertFalse(BankInfoUtil.checkBankCard("62220212345"));
        assertTrue(new BankInfoUtil("6222021234567890128").getBankName().contains("工商"));
        // A number the lookup does not know gets the fixed fallback name.
        assertTrue(new BankInfoUtil("9999991234567890").getBankName().equals("未知银行"));
    }
}
