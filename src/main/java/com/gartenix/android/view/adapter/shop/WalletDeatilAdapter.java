/*
 * Binds wallet-detail records to ad_wallet_deatils rows with an avatar, a content and time label,
 * and an amount label. The sign and color of the amount depend on the record type. Clicking a row
 * opens order or withdrawal details with order_sn as "id", using its own type test. The view
 * fields are reassigned on each convert and only track the last-bound row.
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
import com.gartenix.android.entiy.WalletDeatilsBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.view.activity.manager.shop.OrderDeatilsActivity;
import com.gartenix.android.view.activity.manager.shop.WithDrawDeatilsActivity;

import java.util.List;

public class WalletDeatilAdapter extends BaseQuickAdapter<WalletDeatilsBean.DataBeanX.DataBean,BaseViewHolder>{
    private SimpleDraweeView avatarView;
    private TextView timeView,moneyView;
    public WalletDeatilAdapter(Context context, @Nullable List<WalletDeatilsBean.DataBeanX.DataBean> data) {
        super(R.layout.ad_wallet_deatils, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletDeatilsBean.DataBeanX.DataBean s) {

        avatarView = (holder.getView(R.id.wallet_charge_avater));
        FrescoUtils.loadImage(avatarView, s.getAvatar());
        timeView = (holder.getView(R.id.wallet_charge_time));
        moneyView = (holder.getView(R.id.wallet_charge_money));
        // The content is on the first line at f8 and the creation time on the second at f11.
        timeView.setText(SpannableBuilder.create(UIUtils.getContext())
                .append(s.getContent() + "\n", R.dimen.f8, R.color.font_colors2)
                .append(s.getCreate_time(), R.dimen.f11, R.color.font_colors2)
                .build());

        // Type 1 is a credit: the distribution type, then "+price元" in sales_txt. Every other type
        // shows only "-price元" in color_FF6450, so price "30" with type 2 renders "-30元".
        if (s.getType() == 1){
            moneyView.setText(SpannableBuilder.create(UIUtils.getContext())
                    .append(s.getDistribut_type() + "\n", R.dimen.f8, R.color.font_colors2)
                    .append("+" + s.getPrice() + "元", R.dimen.sp_12, R.color.sales_txt)
                    .build()
            );
        }else {
            moneyView.setText(SpannableBuilder.create(UIUtils.getContext())
                    .append( "-" + s.getPrice() + "元", R.dimen.sp_12, R.color.color_FF6450)
                    .build()
            );
        }


        holder.getView(R.id.item_wallet_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Types 1 and 3 open order details, so a type 3 record shows a minus amount yet
                // opens order details. Every other type opens withdrawal details.
                if (s.getType() == 1 || s.getType() == 3){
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
