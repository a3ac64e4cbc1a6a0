/*
 * Lists the goods of one order, one ad_group_order_list row per item: the cover loads through
 * FrescoUtils, and the name, the ¥-prefixed price and the X-prefixed quantity are set as text.
 */
package com.gartenix.android.view.adapter.order;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.entiy.CommonOrderBean;

import java.util.List;

public class OrderOffDialogAdapter extends BaseQuickAdapter<CommonOrderBean.DataBean.OrderGoodsBean, BaseViewHolder> {

    /**
     * Holds only the image view of the most recently bound row; convert reassigns it on each bind.
     */
    private SimpleDraweeView goodsImage;

    public OrderOffDialogAdapter(Context context, @Nullable List<CommonOrderBean.DataBean.OrderGoodsBean> data) {
        super(R.layout.ad_group_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonOrderBean.DataBean.OrderGoodsBean item) {
        goodsImage = helper.getView(R.id.group_buy_order_imge);
        FrescoUtils.loadImage(goodsImage, item.getGoods_cover());
        helper.setText(R.id.group_buy_order_name, item.getGoods_name())
                .setText(R.id.group_buy_order_price, "¥" + item.getGoods_price())
                .setText(R.id.group_buy_order_num, "X" + item.getGoods_num());
    }
}
