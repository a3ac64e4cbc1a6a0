package com.gartenix.android.entiy;

import java.io.Serializable;

/**
 * Plain public fields with no accessors, so readers and writers touch the values directly.
 */
public class RxBusBean implements Serializable {
    public String id;
    public String content;//广告标题
    public int code;//广告状态 1 开启中 2 未开启广告
    public String tipCode;//闭店状态码：1 休息提示，2 提示关门
}
