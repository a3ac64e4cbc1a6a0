/*
 * Binds tag beans to ad_one_tag rows showing each label name. Clicking a row reports the label
 * name, the id as a string and the row's current adapter position to the listener set through
 * setOnItemCallBackListener. When no listener is set, clicks do nothing.
 */
package com.gartenix.android.view.adapter.shop;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gartenix.android.R;
import com.gartenix.android.currency.interfaces.OnItemCallbakInfoListener;
import com.gartenix.android.entiy.OneTagBean;

import java.util.List;

public class TwoTagAdapter extends BaseQuickAdapter<OneTagBean, BaseViewHolder> {
    private TextView labelView;


    private OnItemCallbakInfoListener callBackListener;


    /**
     * The context argument is unused; the base adapter receives only the layout and data.
     */
    public TwoTagAdapter(Context context, @Nullable List<OneTagBean> data) {
        super(R.layout.ad_one_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneTagBean s) {
        labelView = helper.getView(R.id.tag_txt);
        labelView.setText(s.getLabel_name());
        helper.getView(R.id.item_tag_layout).setOnClickListener(view -> {
            // The field is read at click time, so a listener registered after binding still
            // receives clicks.
            OnItemCallbakInfoListener listener = this.callBackListener;
            if (listener != null) {
                // getAdapterPosition gives the position at click time, which can differ from the
                // bind-time position after the list changes.
                listener.onItemCallback(s.getLabel_name(), String.valueOf(s.getId()), helper.getAdapterPosition());
            }
        });

    }

    public void setOnItemCallBackListener(OnItemCallbakInfoListener callBackListener) {
        this.callBackListener = callBackListener;

    }
}
