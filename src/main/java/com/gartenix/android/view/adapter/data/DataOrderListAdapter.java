/*
 * Shows a list of orders, one row per DataOrderBean, each with its time, status, number, amount,
 * buyer, order count and address. Every row is built from one layout and held by
 * GoodsSellViewHolder, whose fields are bound by id. The first product of an order fills the row's
 * fixed image, title and price views. Each further product is inflated as its own child view and
 * added to lyChild. The list reference can be swapped with setOrders, and getItemCount reads
 * whatever list is current, so it must not be null.
 */
package com.gartenix.android.view.adapter.data;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.entiy.DataOrderBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.fromat.DateUtils;

import java.util.List;

/**
 * 数据订单列表的适配器
 */
public class DataOrderListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DataOrderBean> orders;

    public DataOrderListAdapter(Context context, List<DataOrderBean> orders) {
        this.orders = orders;
        this.context = context;
    }

    /**
     * This only swaps the reference, with no notify call made here. Rows already on screen change
     * only when the adapter is next told to refresh.
     */
    public void setOrders(List<DataOrderBean> orders){
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder comes from onCreateViewHolder as a GoodsSellViewHolder, so this check
        // passes for each row.
        if (holder instanceof GoodsSellViewHolder){
            DataOrderBean item = orders.get(position);
            GoodsSellViewHolder viewHolder = (GoodsSellViewHolder) holder;
            viewHolder.tvOrderTime.setText(String.format("下单时间：%s",
                    DateUtils.timestampToDate(item.getCreate_time(),"yyyy-MM-dd HH:mm:ss")));
            viewHolder.tvStatus.setText(item.getStatus());

            viewHolder.tvOrderNum.setText(String.format("订单编号：%s", item.getOrder_sn()));
            viewHolder.tvOrderPrice.setText(item.getOrder_amount());

            viewHolder.tvUser.setText(item.getBuyer_name());
            // The 一 in the template is replaced by the buyer's order count, so a sum of 3 reads
            // 第3次下单.
            viewHolder.tvBuyCount.setText("第一次下单".replace("一",item.getSum()+""));
            viewHolder.tvAddress.setText(item.getConsignee_address());

            List<DataOrderBean.OrderGoodsBean> orderGoods = item.getOrder_goods();
            // The 1 in the template becomes the product count, so an order with 2 products shows
            // 商品（2）.
            viewHolder.tvGoodsNum.setText("商品（1）".replace("1",orderGoods.size()+""));
            // Holders are reused when rows scroll, so extra product views left from the order last
            // bound here must be cleared first, or they would pile up.
            viewHolder.lyChild.removeAllViews();
            for (int i = 0;i<orderGoods.size();i++){
                DataOrderBean.OrderGoodsBean item2 = orderGoods.get(i);
                if (i==0){
                    viewHolder.ivImage.setImageURI(Uri.parse(item2.getGoods_cover()));
                    viewHolder.tvTitle.setText(item2.getGoods_name());
                    // Price and quantity sit on two lines, e.g. a price of 9.90 and a count of 2
                    // give 9.90 and then x2 beneath it.
                    viewHolder.tvGoodsPrice.setText(String.format("%s\nx%s",item2.getGoods_price(),item2.getGoods_num()));
                }else {
                    // Products after the first each get a new list_item_order_goods view, filled
                    // the same way as the fixed views and added to lyChild in list order.
                    View view = UIUtils.inflate(R.layout.list_item_order_goods);
                    SimpleDraweeView ivImage = view.findViewById(R.id.ivImage);
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    TextView tvPrice = view.findViewById(R.id.tvPrice);
                    ivImage.setImageURI(Uri.parse(item2.getGoods_cover()));
                    tvTitle.setText(item2.getGoods_name());
                    tvPrice.setText(String.format("%s\nx%s",item2.getGoods_price(),item2.getGoods_num()));
                    viewHolder.lyChild.addView(view);
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_analysis_order_detail, parent, false);
        return new GoodsSellViewHolder(view);
    }

    /**
     * Holds one order row; ButterKnife.bind in the constructor fills the annotated fields from the
     * row's views.
     */
    class GoodsSellViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        SimpleDraweeView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.tvOrderTime)
        TextView tvOrderTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvOrderNum)
        TextView tvOrderNum;
        @BindView(R.id.tvOrderPrice)
        TextView tvOrderPrice;
        @BindView(R.id.tvUser)
        TextView tvUser;
        @BindView(R.id.tvBuyCount)
        TextView tvBuyCount;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvGoodsNum)
        TextView tvGoodsNum;
        @BindView(R.id.lyChild)
        LinearLayout lyChild;


        GoodsSellViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
