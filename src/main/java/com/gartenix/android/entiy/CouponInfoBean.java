/*
 * A flat record of a coupon's form values with plain accessors. Times are long seconds, goods ids
 * come as joined strings, and amounts and create_num are text, so every value needs converting
 * before it is used in sums, ids or dates. The types differ from the coupon details bean, where
 * send times are text and create_num is an int.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

/**
 * Detail of a full-reduction or cash coupon, read back into its form. Times are in seconds;
 * goods ids are joined with '^' or ','.
 */
public class CouponInfoBean implements Serializable {

    private String name;
    /**
     * Amounts stay text; parse them before comparing, for example, face_value with full_value.
     */
    private String face_value;
    private String full_value;
    /**
     * Both id lists are single strings. Because Java's split takes a regex, "3^7".split("\\^")
     * gives ["3", "7"], while "3,7".split(",") needs no escaping; check which separator a value
     * uses before splitting.
     */
    private String gain_gids;
    private String paltform_goods_ids;
    /**
     * Long seconds; multiply by 1000 for millisecond APIs, which is safe as a long.
     */
    private long send_start_time;
    private long send_end_time;
    /**
     * Text here, though the details bean stores create_num as an int, so parse it before any count
     * check.
     */
    private String create_num;
    private int use_type;
    /**
     * use_date is an int while use_start_time and use_end_time are long seconds; the bean stores
     * them all with no rule about which is filled.
     */
    private int use_date;
    private long use_start_time;
    private long use_end_time;
    /**
     * An int condition kept beside gain_sum, which is text; nothing here ties the two.
     */
    private int gain_condition;
    private String gain_sum;
    /**
     * Free text, stored as it comes and possibly null.
     */
    private String introduce;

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

    public String getGain_gids() {
        return gain_gids;
    }

    public void setGain_gids(String gain_gids) {
        this.gain_gids = gain_gids;
    }

    public String getPaltform_goods_ids() {
        return paltform_goods_ids;
    }

    public void setPaltform_goods_ids(String paltform_goods_ids) {
        this.paltform_goods_ids = paltform_goods_ids;
    }

    public long getSend_start_time() {
        return send_start_time;
    }

    public void setSend_start_time(long send_start_time) {
        this.send_start_time = send_start_time;
    }

    public long getSend_end_time() {
        return send_end_time;
    }

    public void setSend_end_time(long send_end_time) {
        this.send_end_time = send_end_time;
    }

    public String getCreate_num() {
        return create_num;
    }

    public void setCreate_num(String create_num) {
        this.create_num = create_num;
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

    public long getUse_start_time() {
        return use_start_time;
    }

    public void setUse_start_time(long use_start_time) {
        this.use_start_time = use_start_time;
    }

    public long getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(long use_end_time) {
        this.use_end_time = use_end_time;
    }

    public int getGain_condition() {
        return gain_condition;
    }

    public void setGain_condition(int gain_condition) {
        this.gain_condition = gain_condition;
    }

    public String getGain_sum() {
        return gain_sum;
    }

    public void setGain_sum(String gain_sum) {
        this.gain_sum = gain_sum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
