/*
 * Binds PendingReviewActivity's title bar, list, refresh layout and amount text from its layout,
 * and clears them on unbind. Lookups throw if an ID is missing or has another view type, and
 * unbind may run only once.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PendingReviewActivity_ViewBinding implements Unbinder
{
    private PendingReviewActivity target;
    
    @UiThread
    public PendingReviewActivity_ViewBinding(PendingReviewActivity target)
    {
        // Uses the decor view as root, so lookups cover the whole activity content.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public PendingReviewActivity_ViewBinding(PendingReviewActivity target, View source)
    {
        this.target = target;
        
        target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
        target.pendingreviewRecy = Utils.findRequiredViewAsType(source, R.id.pendingreview_recy, "field 'pendingreviewRecy'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.pendingReviewMoney = Utils.findRequiredViewAsType(source, R.id.pending_review_money, "field 'pendingReviewMoney'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        PendingReviewActivity target = this.target;
        // A null target marks a binding that is already unbound, so a second call throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // These fields are nulled after the target reference is dropped, so the activity must not
        // use these views after unbind.
        target.commonTitleLayout = null;
        target.pendingreviewRecy = null;
        target.refreshLayout = null;
        target.pendingReviewMoney = null;
    }
}
