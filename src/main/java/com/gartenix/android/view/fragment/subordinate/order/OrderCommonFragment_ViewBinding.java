/*
 * Connects the order fragment's refresh layout and recycler view to its bound fields after
 * inflation, and clears them again in unbind.
 */
package com.gartenix.android.view.fragment.subordinate.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderCommonFragment_ViewBinding implements Unbinder {
    private OrderCommonFragment target;

    @UiThread
    public OrderCommonFragment_ViewBinding(OrderCommonFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Can run once only: target is nulled first, so a second call throws, and the fragment's view
     * fields return to null, so it no longer holds the released views.
     */
    @CallSuper
    @Override
    public void unbind() {
        OrderCommonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
