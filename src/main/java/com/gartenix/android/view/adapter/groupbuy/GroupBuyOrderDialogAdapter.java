/*
 * Lists the goods of one order through BaseQuickAdapter, which calls convert for each item with
 * the row layout given to super. Each row shows the cover, the name, the price after a yuan sign
 * and the quantity after "X".
 */
package com.gartenix.android.view.adapter.groupbuy;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.entiy.WriteoffOrderBean;

import java.util.List;

public class GroupBuyOrderDialogAdapter extends BaseQuickAdapter<WriteoffOrderBean.DataBean.OrderGoodsBean, BaseViewHolder> {

    /**
     * Holds only the image view of the most recently bound row.
     */
    private SimpleDraweeView goodsImage;
    /**
     * The same list reference handed to the base adapter.
     */
    private List<WriteoffOrderBean.DataBean.OrderGoodsBean> mData;

    public GroupBuyOrderDialogAdapter(Context context, @Nullable List<WriteoffOrderBean.DataBean.OrderGoodsBean> data) {
        super(R.layout.ad_group_order_list, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteoffOrderBean.DataBean.OrderGoodsBean item) {
        goodsImage = helper.getView(R.id.group_buy_order_imge);
        FrescoUtils.loadImage(goodsImage,item.getGoods_cover());

        helper.setText(R.id.group_buy_order_name, item.getGoods_name());
        helper.setText(R.id.group_buy_order_price, "¥" + item.getGoods_price());
        helper.setText(R.id.group_buy_order_num, "X" + item.getGoods_num());

        // The divider is made visible whenever the list has any element; with a null list the
        // divider keeps its layout default.
        if (mData != null) {
            if (mData.size() > 0) {
                helper.setVisible(R.id.group_buy_item_line, true);
            } else {
                helper.setGone(R.id.group_buy_item_line, false);
            }
        }
    }
}
