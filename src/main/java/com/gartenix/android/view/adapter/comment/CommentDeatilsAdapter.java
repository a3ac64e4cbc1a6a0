/*
 * Adapts a list of strings to rows inflated from the ad_comment_deatils layout, with
 * BaseQuickAdapter creating the holders and calling convert once for each item as it is bound.
 */
package com.gartenix.android.view.adapter.comment;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;

import java.util.List;

public class CommentDeatilsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentDeatilsAdapter(Context context, @Nullable List<String> data) {
        // The layout id given to the superclass is the one inflated for every row, and the data
        // list is handed over as given.
        super(R.layout.ad_comment_deatils, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {

    }

}
