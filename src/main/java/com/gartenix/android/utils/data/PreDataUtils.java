/*
 * Builds hard-coded preset lists for display: four merchant onboarding steps, six main grid
 * entries and twelve minute labels. Each builder allocates a new list, stores it in a private
 * static field and returns that same list. A later call replaces the field, while earlier callers
 * keep the list they already received. In every bean list, each bean's type equals its position.
 */
package com.gartenix.android.utils.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.entiy.MainGridBean;
import com.gartenix.android.entiy.MerchantEntryProgressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PreDataUtils
 * @PackageName: com.gartenix.android.utils.data
 * @Description: 预制数据
 */
public class PreDataUtils {

    /**
     * Holds the list last returned by buildMerchantEntryProgress, and it is the same object the
     * caller received, so any change the caller makes to it shows here until the next build.
     */
    private static List<MerchantEntryProgressBean> merchantEntryProgressBeans;

    private static List<String> minuteLabels;
    private static List<MainGridBean> mainGridBeans;

    /**
     * 创建商户入驻进度列表
     *
     * @return
     */
    public static List<MerchantEntryProgressBean> buildMerchantEntryProgress() {
        merchantEntryProgressBeans = new ArrayList<>();
        MerchantEntryProgressBean bean = null;
        // Loop index i becomes both the step's type and its position, from 0 (提交资料) to 3 (等待审核).
        // isIndex is false for every step, and progressIntro is empty only for step 0.
        for (int i = 0; i < 4; i++) {
            bean = new MerchantEntryProgressBean();
            if (i == 0) {
                bean.isIndex = false;
                bean.type = i;
                bean.progressIntro = "";
                bean.progressName = "提交资料";
            } else if (i == 1) {
                bean.isIndex = false;
                bean.type = i;
                bean.progressIntro = "(3-5个工作日内完成审核)";
                bean.progressName = "资料审核";
            } else if (i == 2) {
                bean.isIndex = false;
                bean.type = i;
                bean.progressIntro = "(业务经理即将与您联系)";
                bean.progressName = "平台巡店";
            } else if (i == 3) {
                bean.isIndex = false;
                bean.type = i;
                bean.progressIntro = "(巡店结束，3-5个工作日给予回复)";
                bean.progressName = "等待审核";
            }
            merchantEntryProgressBeans.add(bean);
        }
        return merchantEntryProgressBeans;
    }

    /**
     * 创建Grid
     *
     * @return
     */
    public static List<MainGridBean> buildMainGridItems() {
        mainGridBeans = new ArrayList<>();
        // Type runs from 0 (订单管理) to 5 (店铺管理) in list order, so a bean's type is also its grid
        // position.
        for (int i = 0; i < 6; i++) {
            MainGridBean bean = new MainGridBean();
            if (i == 0) {
                bean.name = "订单管理";
                bean.type = i;
            } else if (i == 1) {
                bean.name = "商品管理";
                bean.type = i;
            } else if (i == 2) {
                bean.name = "团购管理";
                bean.type = i;
            } else if (i == 3) {
                bean.name = "活动管理";
                bean.type = i;
            } else if (i == 4) {
                bean.name = "卡券管理";
                bean.type = i;
            } else if (i == 5) {
                bean.name = "店铺管理";
                bean.type = i;
            }
            mainGridBeans.add(bean);
        }
        return mainGridBeans;
    }


    /**
     * 预制分钟数
     * @return
     */
    public static List<String> buildMinuteLabels() {
        minuteLabels = new ArrayList<>();
        // Steps by 5 from 5 up to 60, because 65 is excluded, giving twelve labels from 5分 to 60分.
        for (int i = 5; i < 65; i = i + 5) {
            minuteLabels.add(i + "分");
        }
        return minuteLabels;
    }

    private static JSONArray cachedJsonArray;
    private static JSONObject cachedJsonObject;
    private static int count;
}
