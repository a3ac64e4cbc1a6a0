/*
 * Holds a text wallet amount and one nested BankBean with num, bank, name and mobile strings, each
 * passed unchanged through plain accessors.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class WithInfoBean implements Serializable {

    private String wallet;
    /**
     * Null until setBank runs, so reading any bank detail needs a null check on getBank() first.
     */
    private BankBean bank;

    public String getWallet() {
        return wallet;
    }

    public BankBean getBank() {
        return bank;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public void setBank(BankBean bank) {
        this.bank = bank;
    }

    /**
     * Implements Serializable, so the outer bean can be serialized with a non-null bank.
     */
    public static class BankBean implements Serializable {

        private String num;
        /**
         * This inner bank field is a String and is separate from the outer field of the same name,
         * which holds the BankBean itself.
         */
        private String bank;
        private String name;
        private String mobile;

        public String getNum() {
            return num;
        }

        public String getBank() {
            return bank;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
