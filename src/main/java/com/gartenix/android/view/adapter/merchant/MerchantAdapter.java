/*
 * Binds merchant entry progress items into rows inflated from ad_merchant_entry_progress; besides
 * the base adapter's data, it keeps the context and the same list instance it was given, plus two
 * icon arrays.
 */
package com.gartenix.android.view.adapter.merchant;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.entiy.MerchantEntryProgressBean;

import java.util.List;

/**
 * 入驻进度适配器
 */
public class MerchantAdapter extends BaseQuickAdapter<MerchantEntryProgressBean, BaseViewHolder> {
    private Context mContext;
    private List<MerchantEntryProgressBean> entries;

    private int[] stepIcons = new int[]{
            R.mipmap.ic_merchant_step_one,
    };

    private int[] emptyIcons = new int[]{};

    public MerchantAdapter(Context context, @Nullable List<MerchantEntryProgressBean> data) {
        super(R.layout.ad_merchant_entry_progress, data);
        mContext = context;
        //拷贝的引用
        entries = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantEntryProgressBean item) {
        // Layout positions 0, 1 and 2 skip this branch; only rows from position 3 onward enter it,
        // where the layout position is read into a local.
        if (helper.getLayoutPosition() != 0 && helper.getLayoutPosition() != 1
                && helper.getLayoutPosition() != 2) {
            int position = helper.getLayoutPosition();
        }
    }
}
