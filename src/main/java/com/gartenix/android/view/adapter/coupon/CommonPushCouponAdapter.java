/*
 * Lists coupon kinds that can be published, styling each row from the item's id and opening
 * FullReductionActivity for the tapped kind. The intro line uses the item's content when present
 * and falls back to its introduction.
 */
package com.gartenix.android.view.adapter.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.CouponStatusBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.view.activity.manager.coupon.FullReductionActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class CommonPushCouponAdapter extends BaseQuickAdapter<CouponStatusBean.DataBean, BaseViewHolder> {

    private Context mContext;
    private AutoRelativeLayout itemLayout;

    public CommonPushCouponAdapter(Context context, @Nullable List<CouponStatusBean.DataBean> data) {
        super(R.layout.ad_coupon_push_type, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CouponStatusBean.DataBean item) {
        // Reassigned on every bind and used at once for the click listener, so it refers only to
        // the row being bound.
        itemLayout = baseViewHolder.getView(R.id.item_coupon_layout);
        // Ids 1 and 3 get the cash style and ids 2 and 4 the full-reduction style; other ids keep
        // the layout defaults or the recycled row's earlier style.
        if (item.getId() == 3 || item.getId() == 1) {
            baseViewHolder.setBackgroundRes(R.id.item_coupon_layout, R.mipmap.ic_coupon_cash_bg);
            baseViewHolder.setTextColor(R.id.coupon_push_txt, UIUtils.getColor(R.color.coupon_txt));
            baseViewHolder.setImageResource(R.id.coupon_tag_imge, R.mipmap.ic_coupon_cash_tag);
        } else if (item.getId() == 4 || item.getId() == 2) {
            baseViewHolder.setBackgroundRes(R.id.item_coupon_layout, R.mipmap.ic_coupon_full_reduction_bg);
            baseViewHolder.setTextColor(R.id.coupon_push_txt, UIUtils.getColor(R.color.coupon_txt2));
            baseViewHolder.setImageResource(R.id.coupon_tag_imge, R.mipmap.ic_coupon_full_tag);

        }
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The item id is passed as type_id, and no coupon id is added, unlike in the
                    // coupon list adapter.
                    bundle.putInt("type_id", item.getId());
                    JumpUtils.startActivity(mContext, FullReductionActivity.class,
                            bundle, false);
            }
        });
        baseViewHolder.setText(R.id.coupon_type_title, item.getName());

        // Falls back to the introduction when StringUtils reports the content as empty.
        baseViewHolder.setText(R.id.coupon_type_intro, StringUtils.isEmpty(item.getContent()) ? item.getIntroduce() : item.getContent());

    }
}
