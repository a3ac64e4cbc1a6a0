/*
 * Binds each province entry to a row's text view with its label, coloring the text by the entry's
 * status flag; the caller's row layout must contain R.id.textview.
 */
package com.gartenix.android.view.adapter.merchant;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.AddressBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public ProvinceAdapter(int layoutResId, @Nullable List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.textview, item.getLabel());
        // Both branches yield a color, so recycled rows are always repainted.
        int color = item.isStatus() ? Color.parseColor("#65C15C") : Color.parseColor("#444444");
        helper.setTextColor(R.id.textview, color);
    }
}
