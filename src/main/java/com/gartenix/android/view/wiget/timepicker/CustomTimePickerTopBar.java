/*
 * Supplies the picker library's ITopBar with a header inflated from layout_time_picture_topbar,
 * and hands out its title, confirm and cancel views by id lookup inside that inflated root.
 */
package com.gartenix.android.view.wiget.timepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gartenix.android.R;

import org.jaaksi.pickerview.topbar.ITopBar;

public class CustomTimePickerTopBar implements ITopBar {
    private Context mContext;
    private View mRootView;

    public CustomTimePickerTopBar(Context context) {
        this.mContext = context;
    }

    @Override
    public View getTopBarView() {
        // Inflates a new root on each call and replaces mRootView, so the three getters below only
        // work after this has run, and they return views from the latest inflation.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_time_picture_topbar,null);
        return mRootView;
    }

    @Override
    public TextView getTitleView() {
        return mRootView.findViewById(R.id.tv_title);
    }

    @Override
    public View getBtnConfirm() {
        return mRootView.findViewById(R.id.btn_confirm);
    }

    @Override
    public View getBtnCancel() {
        return mRootView.findViewById(R.id.btn_cancel);
    }
}
