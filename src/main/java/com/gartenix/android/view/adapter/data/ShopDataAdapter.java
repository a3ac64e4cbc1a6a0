/*
 * Fills one goods statistics card per DataGoods item. Each card shows the image, name, purchase
 * and selling price, listing date, days on sale and sales figures. Labels and values are styled
 * with SpannableBuilder in two parts, each with its own size and color. Field values come from the
 * bean's getters as they are, joined into strings with fixed Chinese labels.
 */
package com.gartenix.android.view.adapter.data;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.entiy.DataGoods;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.span.SpannableBuilder;

import java.util.List;

/**
 * 商品数据adapter
 */
public class ShopDataAdapter extends BaseQuickAdapter<DataGoods, BaseViewHolder> {
    private final Context context;

    public ShopDataAdapter(Context context, @Nullable List<DataGoods> data) {
        super(R.layout.ad_shop_data, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataGoods item) {
        SimpleDraweeView imgGoods = helper.getView(R.id.imgGoods);
        // Parsing the image string into a Uri lets the drawee view start loading before the other
        // fields are set.
        imgGoods.setImageURI(Uri.parse(item.getImg()));

        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvIntoPrice, SpannableBuilder.create(context).append("进价：", R.dimen.sp_12, R.color.text_color_primary)
                .append("¥" + item.getPurchasing_price(), R.dimen.sp_12, android.R.color.holo_green_dark).build());
        helper.setText(R.id.tvPrice, SpannableBuilder.create(context).append("售价：", R.dimen.sp_12, R.color.text_color_primary)
                .append("¥" + item.getSelling_price(), R.dimen.sp_12, R.color.colorPrimary).build());
        // The listing timestamp is written as a Chinese date with year, month and day markers, per
        // the yyyy年MM月dd日 pattern.
        helper.setText(R.id.tvUpTime, "上架时间：" + DateUtils.timestampToDate(item.getCreate_time(), "yyyy年MM月dd日"));
        helper.setText(R.id.tvSellDay, SpannableBuilder.create(context)
                .append("已售时间：" + item.getDays() + "天", R.dimen.sp_12, R.color.text_color_primary)
                .append(item.getIs_show().contains("已下架") ? " (已下架)" : "", R.dimen.sp_12, R.color.colorPrimary).build());
        helper.setText(R.id.tvAllSell, SpannableBuilder.create(context).append(item.getRaeal_sales() + "\n", R.dimen.sp_12, R.color.colorPrimary)
                .append("总销量", R.dimen.sp_12, R.color.text_color_secondary).build());
        helper.setText(R.id.tvSellPrice, SpannableBuilder.create(context).append(item.getSum() + "元\n", R.dimen.sp_12, R.color.colorPrimary)
                .append("销售金额", R.dimen.sp_12, R.color.text_color_secondary).build());
        // Stock is shown as remaining over total, e.g. 5/20 when surplus is 5 and stock_num is 20,
        // above the label 总库存.
        helper.setText(R.id.tvStock, SpannableBuilder.create(context).append(item.getSurplus() + "/" + item.getStock_num() + "\n", R.dimen.sp_12, R.color.colorPrimary)
                .append("总库存", R.dimen.sp_12, R.color.text_color_secondary).build());

        // The same image string is also handed to FrescoUtils.loadImage for the same view.
        FrescoUtils.loadImage(imgGoods, item.getImg());
    }
}
