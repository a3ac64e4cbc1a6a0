/*
 * Binds sales-detail records to ad_sales_deatils rows with an avatar, a content and time label,
 * and a type and amount label. Clicking a row opens order or withdrawal details, chosen from the
 * record type, with order_sn passed as "id". The view fields are reassigned on each convert and
 * only track the last-bound row.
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
import com.gartenix.android.entiy.SalesDeatilsTwoBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.view.activity.manager.shop.OrderDeatilsActivity;
import com.gartenix.android.view.activity.manager.shop.WithDrawDeatilsActivity;

import java.util.List;

public class SalesDetailsAdaper extends BaseQuickAdapter<SalesDeatilsTwoBean.DataBeanX.DataBean,BaseViewHolder> {
    private SimpleDraweeView avatarView;
    private TextView timeView,moneyView;
    /**
     * The context argument is unused; the base adapter receives only the layout and data.
     */
    public SalesDetailsAdaper(Context context, @Nullable List<SalesDeatilsTwoBean.DataBeanX.DataBean> data) {
        super(R.layout.ad_sales_deatils, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SalesDeatilsTwoBean.DataBeanX.DataBean s) {

        avatarView = (holder.getView(R.id.item_sales_avater));
        FrescoUtils.loadImage(avatarView, s.getAvatar());
        timeView = (holder.getView(R.id.item_sales_time));
        moneyView = (holder.getView(R.id.item_sales_money));

        // The content sits on the first line at f8 and the creation time on the second at f11. The
        // "\n" suffix on the content splits the two.
        timeView.setText(SpannableBuilder.create(UIUtils.getContext())
                .append(s.getContent() + "\n", R.dimen.f8, R.color.font_colors2)
                .append(s.getCreate_time(), R.dimen.f11, R.color.font_colors2)
                .build());
        // Unlike the pending adapter, this shows no status bracket and uses sale_price. A sale
        // price of "8" renders "+8元" under the distribution type.
        moneyView.setText(SpannableBuilder.create(UIUtils.getContext())
                .append(s.getDistribut_type() + "\n", R.dimen.f8, R.color.font_colors2)
                .append("+" + s.getSale_price() + "元", R.dimen.sp_12, R.color.sales_txt)
                .build()
        );
        holder.getView(R.id.item_wallet_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Only type 1 goes to order details; type 3 and any other value open withdrawal
                // details.
                if (s.getType() == 1){
                    bundle.putString("id", s.getOrder_sn());
                    JumpUtils.startActivity(holder.getConvertView().getContext(), OrderDeatilsActivity.class, bundle, false);
                }else {
                    bundle.putString("id", s.getOrder_sn());
                    JumpUtils.startActivity(holder.getConvertView().getContext(), WithDrawDeatilsActivity.class, bundle, false);
                }

            }
        });

    }
}
