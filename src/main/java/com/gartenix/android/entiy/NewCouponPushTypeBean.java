/*
 * Plain Serializable holder of one coupon kind: id identifies it, name and remark are text, with
 * accessors only and no checks.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

/**
 * A kind of coupon the shop can issue.
 */
public class NewCouponPushTypeBean implements Serializable {

    private int id;
    private String name;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
