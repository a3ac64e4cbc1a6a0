/*
 * Looks up the wallet detail screen's title bar, list and refresh layout by id and assigns them to
 * the activity's fields, then sets those fields back to null on unbind.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the wallet detail views by id, and clears them on unbind.
 */
public class WalletDeatilsActivity_ViewBinding implements Unbinder
{
    private WalletDeatilsActivity target;

    @UiThread
    public WalletDeatilsActivity_ViewBinding(WalletDeatilsActivity target)
    {
        // With no root view given, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletDeatilsActivity_ViewBinding(WalletDeatilsActivity target, View source)
    {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field name labels
        // the error if it does not.
        target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
        target.walletRecy = Utils.findRequiredViewAsType(source, R.id.wallet_recy, "field 'walletRecy'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        WalletDeatilsActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleLayout = null;
        target.walletRecy = null;
        target.refreshLayout = null;
    }
}
