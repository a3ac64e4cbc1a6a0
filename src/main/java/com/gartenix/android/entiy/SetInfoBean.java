/*
 * Holds two contact strings, phone and plateform_tel, each set and read through a plain setter and
 * getter with no format check. Either stays null until set.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

/**
 * 基础设置信息
 */
public class SetInfoBean implements Serializable {

    private String phone;
    private String plateform_tel;

    public String getPhone() {
        return phone;
    }

    public String getPlateform_tel() {
        return plateform_tel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlateform_tel(String plateform_tel) {
        this.plateform_tel = plateform_tel;
    }
}
