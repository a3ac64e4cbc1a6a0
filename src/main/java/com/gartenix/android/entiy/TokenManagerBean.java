package com.gartenix.android.entiy;

import java.io.Serializable;

/**
 * Fields are public. The existing comments give the code meanings, and any value outside those
 * lists is passed through unchanged.
 */
public class TokenManagerBean implements Serializable {

    public int is_convenience;//是否开发微控制平台 1 开启 2 关闭
    public int is_set;//0:未设置不允许登录 1:已经设置 2:没有设置时间
    public int is_join;//是否加入社区 1：已申请 2 ：未申请 3.已加入未冻结 4.已加入已冻结
    public String token;
    public String uid;
}
