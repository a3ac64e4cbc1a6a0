/*
 * Builds the summary tiles of a day or month data page, where each string in the list is one
 * figure (sales, orders, members) chosen by its position. Each figure is shown under a period
 * label and title on a per-position background. Tapping a tile opens DataChartActivity for that
 * figure. The constructor fixes dataType and the current date string once, so the label and the
 * dateTime sent to the chart are those of when the adapter was created.
 */
package com.gartenix.android.view.adapter.data;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.view.activity.data.DataChartActivity;

import java.util.List;

/**
 * 数据基本的adapter
 */
public class CommonDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    /**
     * The titles, dataSorts and prefixes arrays line up and are indexed by the row's layout
     * position. The list must therefore hold at most three items, or binding a fourth row throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"销售额\n", "订单数\n", "会员数\n"};
    private int[] dataSorts = {1, 3, 4};
    private String[] prefixes = {"¥", "", ""};
    private int[] bgResources = {R.mipmap.ic_coupon_full_reduction_bg, R.mipmap.ic_coupon_cash_bg, R.mipmap.ic_data_item_bg,
            R.mipmap.ic_coupon_delivery_bg};
    private final int dataType;
    private String dateTime;

    public CommonDataAdapter(Context context, @Nullable List<String> data, int dataType) {
        super(R.layout.ad_common_data, data);
        this.mContext = context;
        this.dataType = dataType;
        // A dataType of 1 gives a date in yyyy-MM-dd form; any other value gives a month in
        // yyyy-MM form.
        if (1 == dataType) {
            dateTime = DateUtils.getCurrentTimeFormat("yyyy-MM-dd");
        } else {
            dateTime = DateUtils.getCurrentTimeFormat("yyyy-MM");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String timeName = 1 == dataType ? "本日" : "本月";
        // The position is read at bind time and captured by the click listener below, so the
        // dataSort sent matches the tile as it was bound.
        int layoutPosition = helper.getLayoutPosition();
        if (titles[layoutPosition].contains("数")) {
            // Example: dataType 1, position 0 and item "120" show 本日销售额 in small text, then ¥120
            // in larger text on the next line.
            helper.setText(R.id.tvTitle, SpannableBuilder.create(mContext).append(timeName + titles[layoutPosition], R.dimen.sp_14, R.color.white)
                    .append(prefixes[layoutPosition] + item, R.dimen.sp_24, android.R.color.white).build());
        } else {
            helper.setText(R.id.tvTitle, SpannableBuilder.create(mContext).append(timeName + titles[layoutPosition], R.dimen.sp_14, R.color.white)
                    .append(prefixes[layoutPosition] + item, R.dimen.sp_24, android.R.color.white).build());
        }
        helper.setBackgroundRes(R.id.item_coupon_layout, bgResources[layoutPosition]);
        // The chart screen gets the same dataType, the sort code for this tile (1, 3 or 4) and the
        // period string from the constructor.
        helper.getView(R.id.data_layout).setOnClickListener(view -> {
            Bundle data = new Bundle();
            data.putInt("dataType", dataType);
            data.putInt("dataSort", dataSorts[layoutPosition]);
            data.putString("dateTime", dateTime);
            JumpUtils.jump(mContext, DataChartActivity.class, data, false);
        });
    }
}
