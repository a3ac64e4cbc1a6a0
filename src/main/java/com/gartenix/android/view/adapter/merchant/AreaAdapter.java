/*
 * Binds each area of a city to a row's text view, showing the area's label and choosing between
 * two text colors by its status flag, so that a flagged area stands out from the rest.
 */
package com.gartenix.android.view.adapter.merchant;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.AddressBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AddressBean.CityBean.AreaBean, BaseViewHolder> {

    public AreaAdapter(int layoutResId, @Nullable List<AddressBean.CityBean.AreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean.AreaBean item) {
        helper.setText(R.id.textview, item.getLabel());
        // A status of true picks the first color string and false picks the second; a color is set
        // in both cases, so a recycled row's color is always replaced.
        int color = item.isStatus() ? Color.parseColor("#65C15C") : Color.parseColor("#444444");
        helper.setTextColor(R.id.textview, color);
    }
}
