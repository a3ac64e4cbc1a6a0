/*
 * Holds fixed, app-wide string constants: an app id, region names, a daily time window, agreement
 * text, after-sale option labels, a deadline, a default code and channel ids; each field is
 * public, static and final, so callers read it directly.
 */
package com.gartenix.android.utils.date;

public class Globals {
    public static final String appId = "YOUR_WECHAT_APP_ID";
    public static final String provinceName = "广东省";
    public static final String cityName = "广东";
    /**
     * Hours are written without a leading zero, so these values do not sort correctly as plain
     * strings.
     */
    public static final String startTime = "9:00";
    public static final String endTime = "18:00";
    public static final String agreementText = "我同意流程规则、服务条款，并且同意支付所显示的总金额包括预授产品押金。";
    public static final String deadlineTime = "2022-12-31 18:00";
    public static final String refundLabel = "退货退款";
    public static final String exchangeLabel = "退换产品";
    public static final String extendReturnLabel = "延期寄回";
    public static final String defaultCode = "654321";
    public static final String kefuChannelId = "YOUR_KEFU_IM_ID";
    /**
     * Holds the same value as kefuChannelId.
     */
    public static final String kefuChannelIdAlt = "YOUR_KEFU_IM_ID";
    public static final String defaultFlag = "1";
}
