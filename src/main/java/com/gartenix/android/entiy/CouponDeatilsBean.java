/*
 * A flat record of an issued coupon with plain accessors and no conversions. It differs in type
 * from the coupon info bean: here the send times are text and create_num is an int, while there
 * the send times are long seconds and create_num is text. Values from one bean cannot be copied
 * into the other without converting them.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

/**
 * Detail of an issued coupon, read back to issue it again. Send times come as formatted text;
 * use_date is the validity in seconds.
 */
public class CouponDeatilsBean implements Serializable {

    private String name;
    /**
     * Both amounts are text and must be parsed, for example with BigDecimal, before any comparison
     * or sum.
     */
    private String face_value;
    private String full_value;
    private String send_start_time;
    private String send_end_time;
    /**
     * create_num and grant_num are separate ints; nothing here makes grant_num stay at or below
     * create_num.
     */
    private int create_num;
    private int grant_num;
    /**
     * use_type is an int code whose values are not defined here, and use_condition below is the
     * same.
     */
    private int use_type;
    /**
     * Seconds in an int; convert with use_date * 1000L. The plain use_date * 1000 overflows once
     * use_date passes 2,147,483: for 30 days, 2,592,000 * 1000 = 2,592,000,000, which is above
     * Integer.MAX_VALUE.
     */
    private int use_date;
    private String introduce;
    private int use_condition;
    /**
     * Text timestamps, never parsed here, unlike the long seconds used elsewhere.
     */
    private String create_time;
    private String updata_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFace_value() {
        return face_value;
    }

    public void setFace_value(String face_value) {
        this.face_value = face_value;
    }

    public String getFull_value() {
        return full_value;
    }

    public void setFull_value(String full_value) {
        this.full_value = full_value;
    }

    public String getSend_start_time() {
        return send_start_time;
    }

    public void setSend_start_time(String send_start_time) {
        this.send_start_time = send_start_time;
    }

    public String getSend_end_time() {
        return send_end_time;
    }

    public void setSend_end_time(String send_end_time) {
        this.send_end_time = send_end_time;
    }

    public int getCreate_num() {
        return create_num;
    }

    public void setCreate_num(int create_num) {
        this.create_num = create_num;
    }

    public int getGrant_num() {
        return grant_num;
    }

    public void setGrant_num(int grant_num) {
        this.grant_num = grant_num;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public int getUse_date() {
        return use_date;
    }

    public void setUse_date(int use_date) {
        this.use_date = use_date;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getUse_condition() {
        return use_condition;
    }

    public void setUse_condition(int use_condition) {
        this.use_condition = use_condition;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdata_time() {
        return updata_time;
    }

    public void setUpdata_time(String updata_time) {
        this.updata_time = updata_time;
    }
}
