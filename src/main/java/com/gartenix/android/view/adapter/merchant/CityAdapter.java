/*
 * Binds each city entry to a row's single text view, showing its label and choosing between two
 * text colors by the entry's status flag; the caller supplies the row layout.
 */
package com.gartenix.android.view.adapter.merchant;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.AddressBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<AddressBean.CityBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, @Nullable List<AddressBean.CityBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean item) {
        helper.setText(R.id.textview, item.getLabel());
        // A color is set for both branches, so a reused row never keeps the highlight from an
        // earlier item.
        int color = item.isStatus() ? Color.parseColor("#65C15C") : Color.parseColor("#444444");
        helper.setTextColor(R.id.textview, color);
    }
}
