/*
 * Renders group-buy orders, one row per order, in a mode fixed at construction: status 0 shows the
 * pending label and icon, and any other value shows the verified ones plus the pickup time. The
 * first goods item fills the row's own views, and each further item is inflated from a separate
 * layout and appended to a container that is emptied at the start of every bind. Taps on the phone
 * view, and in pending mode on the status image, go to the listener with tags "0" and "10000" and
 * the row's adapter position.
 */
package com.gartenix.android.view.adapter.groupbuy;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.currency.interfaces.OnItemCallbakInfoListener;
import com.gartenix.android.entiy.GroupBuyBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class GroupbuyAdapter extends BaseQuickAdapter<GroupBuyBean.DataBean, BaseViewHolder> {
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemCallbakInfoListener itemClickListener;
    private Context mContext;
    private int status;//0：未核销  1：已核销
    /**
     * This and the view fields below keep only the views from the latest convert call and are
     * overwritten on each bind.
     */
    private AutoLinearLayout groupView;
    private BaseCenterDialog dialog;
    private TextView buyerNameView;
    private View headView;
    private SimpleDraweeView goodsImage;
    private TextView goodsTitleView;
    private TextView goodsPriceView;
    private TextView goodsNumView;
    private TextView goodsTotalPriceView;

    public GroupbuyAdapter(Context context, @Nullable List<GroupBuyBean.DataBean> data, int status) {
        super(R.layout.ad_group_buy, data);
        mContext = context;
        this.status = status;
    }

    /**
     * Only the two views wired in convert report through this listener.
     */
    public void setOnItemClickListener(OnItemCallbakInfoListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyBean.DataBean item) {
        groupView = helper.getView(R.id.group_buy_view);
        // Rows are recycled, so without clearing, extra goods views from the order a row showed
        // before would remain.
        groupView.removeAllViews();
        if (status == 0) {
            helper.setText(R.id.group_buy_order_status, "待核销");
            helper.setImageResource(R.id.group_buy_imge, R.mipmap.ic_group_buy_hx);
        } else {
            // The confirm timestamp is formatted as year-month-day and 24-hour time.
            helper.setText(R.id.group_buy_delivery_times, "提货时间:" + DateUtils.timestampToDate(item.getConfirm_time(), "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.group_buy_order_status, "已核销");
            helper.setImageResource(R.id.group_buy_imge, R.mipmap.ic_group_buy_hx_ed);
        }
        // For an order with three goods, index 0 fills the row's own views and indices 1 and 2
        // each append one inflated view. Every goods view shows the whole order amount as its
        // total. An empty goods list fills none of them.
        for (int i = 0; i < item.getOrder_goods().size(); i++) {
            if (i == 0) {
                helper.setText(R.id.group_buy_order_title, item.getOrder_goods().get(0).getGoods_name())
                        .setText(R.id.group_buy_order_price, "¥\t" + item.getOrder_goods().get(0).getGoods_price())
                        .setText(R.id.group_buy_order_num, "X" + item.getOrder_goods().get(0).getGoods_num())
                        .setText(R.id.group_buy_order_total_price, "¥" + item.getOrder_amount());
                goodsImage = helper.getView(R.id.group_buy_order_imge);
                FrescoUtils.loadImage(goodsImage, item.getOrder_goods().get(0).getGoods_cover());
            } else {
                headView = UIUtils.inflateView(R.layout.view_item_group_head_view);
                goodsTitleView = ViewFindUtils.find(headView, R.id.group_buy_order_title);
                goodsPriceView = ViewFindUtils.find(headView, R.id.group_buy_order_price);
                goodsNumView = ViewFindUtils.find(headView, R.id.group_buy_order_num);
                goodsTotalPriceView = ViewFindUtils.find(headView, R.id.group_buy_order_total_price);
                // Extra items load their cover into the image view of their own inflated view.
                goodsImage = ViewFindUtils.find(headView, R.id.group_buy_order_imge);

                goodsTitleView.setText(item.getOrder_goods().get(i).getGoods_name());
                goodsPriceView.setText("¥\t" + item.getOrder_goods().get(i).getGoods_price());
                goodsNumView.setText("X" + item.getOrder_goods().get(i).getGoods_num());
                goodsTotalPriceView.setText("¥" + item.getOrder_amount());
                FrescoUtils.loadImage(goodsImage, item.getOrder_goods().get(i).getGoods_cover());
                groupView.addView(headView);

            }
        }

        helper.setText(R.id.group_buy_order_times, "下单时间:" + DateUtils.timestampToDate(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss") + "\n" + "订单编号：" + item.getOrder_sn());
        // Counts goods entries, not quantities: three entries show "(3)" whatever their X counts.
        helper.setText(R.id.group_buy_order_good_total_num, "商品\t(" + item.getOrder_goods().size() + ")");
        buyerNameView = helper.getView(R.id.group_buy_order_name);
        // Buyer name on a larger first line, and the order count on a smaller second line, each
        // with its own size and color resource.
        buyerNameView.setText(SpannableBuilder.create(mContext)
                .append(item.getBuyer_name() + "\n", R.dimen.sp_18, R.color.font_colors2)
                .append("第" + item.getSum() + "次下单", R.dimen.sp_10, R.color.font_colors6)
                .build()
        );
        // The position is read when the tap happens, not at bind time, and the callback fires only
        // when the mobile number is non-empty.
        helper.getView(R.id.group_buy_order_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    if (!AppStringUtils.isEmpty(item.getBuyer_mobile()))
                        itemClickListener.onItemCallback(item.getBuyer_mobile(), "0", helper.getLayoutPosition());
                }
            }
        });
        // Only active in pending mode, and it also needs a non-empty mobile. It sends delivery
        // code and order id joined by a comma: code "A12" with order 55 gives "A12,55".
        helper.getView(R.id.group_buy_imge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    if (itemClickListener != null) {
                        if (!AppStringUtils.isEmpty(item.getBuyer_mobile()))
                            itemClickListener.onItemCallback(item.getDelivery_code() + "," + item.getOrder_id(), "10000", helper.getLayoutPosition());
                    }
                }
            }
        });
    }

}
