/*
 * Shows a grid of text labels, each with an icon drawn above its text. Each icon is taken from a
 * fixed six-entry array by the row's adapter position, so labels and icons match only by their
 * order.
 */
package com.gartenix.android.view.adapter.perioherystore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;

import java.util.List;

public class PeripheryStoreAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * One icon for each position from 0 to 5. A position of 6 or more has no entry, and indexing
     * this array with it throws ArrayIndexOutOfBoundsException.
     */
    private int[] iconIds = new int[]{R.mipmap.ic_periphery_coupon,R.mipmap.ic_periphery_hex
            ,R.mipmap.ic_periphery_good,R.mipmap.ic_periphery_shop,R.mipmap.ic_periphery_browse
            ,R.mipmap.ic_periphery_comment};

    private Context mContext;

    private Drawable drawable;

    private TextView textView;

    public PeripheryStoreAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.ad_periphery_store, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        textView=holder.getView(R.id.item_grid_txt);
        drawable = holder.getConvertView().getContext().getResources()
                .getDrawable(iconIds[holder.getAdapterPosition()]);
        // setCompoundDrawables draws the drawable within its own bounds, so the bounds are set to
        // its minimum size first; otherwise the icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the top slot is filled, which places the icon above the text.
        textView.setCompoundDrawables(null,drawable,null,null);
        textView.setText(item);
    }
}
