/*
 * Fills each row of the interested-buyer list with the visitor's name, their visit count and when
 * they visited.
 */
package com.gartenix.android.view.adapter.browse;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.BrowseBean;
import com.gartenix.android.utils.fromat.DateUtils;

import java.util.List;

/**
 * 意向买家的适配器
 */
public class BrowseAdapter  extends BaseQuickAdapter<BrowseBean.DataBean, BaseViewHolder> {
    public BrowseAdapter(Context mContext, @Nullable List<BrowseBean.DataBean> data) {
        super(R.layout.ad_browser, data);




    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseBean.DataBean item) {

        // The visit count renders as 第N次访问, so num 3 shows 第3次访问. The visit timestamp is formatted
        // by DateUtils as yyyy-MM-dd HH:mm, followed by the store-visit suffix.
        helper.setText(R.id.browser_name,item.getUser_name())
                .setText(R.id.browser_count,"第"+item.getNum()+"次访问")
                .setText(R.id.browser_times, DateUtils.timestampToDate(item.getVisit_time(),"yyyy-MM-dd HH:mm")+"访问您的门店");
    }


}
