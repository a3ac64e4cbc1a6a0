/*
 * Holds a store's display record as private fields with plain accessors; values are stored as
 * given and nothing is derived. score is a float while last_score is a String, so the two need
 * converting before they can be compared.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class PeripheryStoreBean implements Serializable{

    private String name;
    private int is_up;
    /**
     * As a float, score keeps about seven significant digits. A value like 4.8 is therefore stored
     * approximately, and 4.8f widened to double is not equal to 4.8.
     */
    private float score;
    private String logo_pic;
    private String address;
    /**
     * id is a String here, so equality checks need equals rather than ==.
     */
    private String id;
    private String plateform_tel;
    private String phone;
    private String last_score;
    private String shop_front;

    public String getName() {
        return name;
    }

    public int getIs_up() {
        return is_up;
    }

    public float getScore() {
        return score;
    }

    public String getLogo_pic() {
        return logo_pic;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getPlateform_tel() {
        return plateform_tel;
    }

    public String getPhone() {
        return phone;
    }

    public String getLast_score() {
        return last_score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setLogo_pic(String logo_pic) {
        this.logo_pic = logo_pic;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlateform_tel(String plateform_tel) {
        this.plateform_tel = plateform_tel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLast_score(String last_score) {
        this.last_score = last_score;
    }

    public String getShop_front() {
        return shop_front;
    }

    public void setShop_front(String shop_front) {
        this.shop_front = shop_front;
    }
}
