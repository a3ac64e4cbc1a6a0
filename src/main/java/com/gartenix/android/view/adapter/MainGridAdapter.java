/*
 * Binds grid cells for a home-screen menu. Each MainGridBean becomes one cell showing the bean's
 * name, with an icon drawn above the text. The icon is chosen by using the bean's type as an index
 * into a fixed table of six images.
 */
package com.gartenix.android.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.MainGridBean;

import java.util.List;

/**
 * 九宫格适配器
 */
public class MainGridAdapter extends BaseQuickAdapter<MainGridBean ,BaseViewHolder> {

    private TextView gridText;
    private Drawable icon;
    /**
     * Indexed by MainGridBean.type, so type must be 0 to 5; for example, type 2 picks the
     * group-buy icon, and 6 or more throws.
     */
    private int[] iconIds={
            R.mipmap.ic_grid_order_manger,
            R.mipmap.ic_grid_good_manger,
            R.mipmap.ic_grid_group_buy_manger,
            R.mipmap.ic_grid_activity_manger,
            R.mipmap.ic_grid_coupon_manger,
            R.mipmap.ic_grid_shop_manger,

    };
    private  Context mContext;
    public MainGridAdapter(Context context,@Nullable List<MainGridBean> data) {
        super(R.layout.ad_mian_item_grid, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainGridBean data) {
        gridText = helper.getView(R.id.item_grid_txt);
        icon=mContext.getResources().getDrawable(iconIds[data.type]);
        icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
        gridText.setCompoundDrawables(null,icon,null,null);
        gridText.setText(data.name);

    }




}
