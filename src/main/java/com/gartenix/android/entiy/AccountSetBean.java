/*
 * Serializable holder for an account's phone number and its password-set flag, with plain getters
 * and setters.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class AccountSetBean implements Serializable {
    private String phone;
    private int is_set_pass;//是否设置密码 1是  0否

    public String getPhone() {
        return phone;
    }

    public int getIs_set_pass() {
        return is_set_pass;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIs_set_pass(int is_set_pass) {
        this.is_set_pass = is_set_pass;
    }
}
