/*
 * Binds the views of one order row in DataOrderListAdapter.GoodsSellViewHolder by id and clears
 * them again. The constructor looks up each field's view in the row's root view. The tvGoodsPrice
 * field is filled from the view with id tvPrice. unbind releases the holder's references, and it
 * may run only once per binding.
 */
package com.gartenix.android.view.adapter.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;

public class DataOrderListAdapter$GoodsSellViewHolder_ViewBinding implements Unbinder {
    private DataOrderListAdapter.GoodsSellViewHolder target;

    @UiThread
    public DataOrderListAdapter$GoodsSellViewHolder_ViewBinding(DataOrderListAdapter.GoodsSellViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once with an exception naming the field if the id is absent or the
        // view is of another type. A layout lacking any of these ids cannot be bound.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvGoodsPrice'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
        target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tvBuyCount, "field 'tvBuyCount'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
        target.lyChild = Utils.findRequiredViewAsType(source, R.id.lyChild, "field 'lyChild'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataOrderListAdapter.GoodsSellViewHolder target = this.target;
        // A second unbind call hits this check and throws, because the target was set to null on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the holder from keeping the row's views after unbinding.
        target.ivImage = null;
        target.tvTitle = null;
        target.tvGoodsPrice = null;
        target.tvOrderTime = null;
        target.tvStatus = null;
        target.tvOrderNum = null;
        target.tvOrderPrice = null;
        target.tvUser = null;
        target.tvBuyCount = null;
        target.tvAddress = null;
        target.tvGoodsNum = null;
        target.lyChild = null;
    }
}
