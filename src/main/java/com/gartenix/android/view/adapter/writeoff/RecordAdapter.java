/*
 * Fills each row of a RecordBean list from the ad_record layout. convert copies the record's name,
 * its use time formatted as a full date and time, and the user name after a fixed label into three
 * text views.
 */
package com.gartenix.android.view.adapter.writeoff;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.RecordBean;
import com.gartenix.android.utils.fromat.DateUtils;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    public RecordAdapter(Context mContext, @Nullable List<RecordBean> data) {
        super(R.layout.ad_record, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {

        // The setters chain on the same holder, so the three views are filled in one statement.
        // The use time goes through DateUtils.timestampToDate with the pattern shown, so a change
        // of pattern changes every row.
        helper

                .setText(R.id.item_coupon_name_txt, item.getName())
                .setText(R.id.item_times_txt, DateUtils.timestampToDate(item.getUse_time(), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.item_user_name_txt, "使用用户：" + item.getUser_name());
    }
}
