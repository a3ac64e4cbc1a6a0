/*
 * Binds withdrawal records to ad_presentation rows: one spannable price-and-state label, plus the
 * plain content and creation time set through the holder.
 */
package com.gartenix.android.view.adapter.shop;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.WithdrawBean;
import com.gartenix.android.utils.span.SpannableBuilder;

import java.util.List;

public class PresentationAdapter  extends BaseQuickAdapter<WithdrawBean.DataBean,BaseViewHolder>{


    private TextView priceView;

    public PresentationAdapter(Context context, @Nullable List<WithdrawBean.DataBean> data) {
        super(R.layout.ad_presentation, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,  WithdrawBean.DataBean s) {
        // The price is shown negated and followed by a tab, then the state in brackets in a second
        // color. For example, price "100" with state X renders as "-100\t(X)". mContext is the
        // base adapter's context.
        priceView=(holder.getView(R.id.withdraw_price));
        priceView.setText(SpannableBuilder.create(mContext)
                .append("-" + s.getPrice() + "\t", R.dimen.sp_14, R.color.land_txt)
                .append("(" + s.getState() + ")", R.dimen.sp_14, R.color.font_colors4)
                .build());
        // setText returns the holder, which lets the title and time calls chain.
        holder.setText(R.id.withdraw_title,s.getContent())
                .setText(R.id.withdraw_times,s.getCreate_time());

    }
}
