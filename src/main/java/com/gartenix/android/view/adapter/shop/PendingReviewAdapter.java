/*
 * Binds each pending-settlement record to a row of ad_pending_review. Each row shows an avatar
 * loaded through FrescoUtils, a two-line content and time label, and a two-line amount label, both
 * styled with SpannableBuilder. convert runs once per bound row and also installs a click
 * listener. The listener picks a detail screen from the record's type and passes the order number
 * under the key "id".
 */
package com.gartenix.android.view.adapter.shop;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.entiy.PendingReviewBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.view.activity.manager.shop.OrderDeatilsActivity;
import com.gartenix.android.view.activity.manager.shop.WithDrawDeatilsActivity;

import java.util.List;

public class PendingReviewAdapter extends BaseQuickAdapter<PendingReviewBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * These are overwritten on every convert call, so they only ever point at the views of the row
     * bound most recently, not at any particular row.
     */
    private SimpleDraweeView avatarView;
    private TextView timeView, moneyView;

    /**
     * The context argument is not used; only the row layout and the data list reach the base
     * adapter.
     */
    public PendingReviewAdapter(Context context, @Nullable List<PendingReviewBean.DataBeanX.DataBean> data) {
        super(R.layout.ad_pending_review, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PendingReviewBean.DataBeanX.DataBean s) {

        avatarView = (holder.getView(R.id.pending_review_avater));
        FrescoUtils.loadImage(avatarView, s.getAvatar());

        timeView = (holder.getView(R.id.pending_review_time));
        moneyView = (holder.getView(R.id.pending_review_money));
        // The "\n" appended to the content splits the label into two lines: the content at size
        // f8, then the creation time at the larger f11, both in font_colors2.
        timeView.setText(SpannableBuilder.create(UIUtils.getContext())
                .append(s.getContent() + "\n", R.dimen.f8, R.color.font_colors2)
                .append(s.getCreate_time(), R.dimen.f11, R.color.font_colors2)
                .build());
        // The first line is the distribution type, then a bracketed status word colored
        // color_FF6450. The second line is the order amount with a "+" prefix and a 元 suffix, so
        // an amount of "12.50" shows as "+12.50元".
        moneyView.setText(SpannableBuilder.create(UIUtils.getContext())
                .append(s.getDistribut_type(), R.dimen.f8, R.color.font_colors2)
                .append("(", R.dimen.f8, R.color.font_colors2)
                .append("待结算", R.dimen.f8, R.color.color_FF6450)
                .append(")\n", R.dimen.f8, R.color.font_colors2)
                .append("+" + s.getOrder_amount() + "元", R.dimen.sp_12, R.color.sales_txt)
                .build()
        );

        holder.getView(R.id.pending_review_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Types 1 and 3 open order details; every other value, unknown ones included,
                // opens withdrawal details. Both branches pass order_sn as "id".
                if (s.getType() == 1 || s.getType() == 3) {
                    bundle.putString("id", s.getOrder_sn());
                    JumpUtils.startActivity(holder.getConvertView().getContext(), OrderDeatilsActivity.class, bundle, false);
                } else {
                    bundle.putString("id", s.getOrder_sn());
                    JumpUtils.startActivity(holder.getConvertView().getContext(), WithDrawDeatilsActivity.class, bundle, false);
                }
            }
        });
    }
}
