/*
 * ButterKnife binding that fills the fragment's RecyclerView and SmartRefreshLayout fields from
 * the inflated view and clears them again on unbind. findRequiredViewAsType throws if an id is
 * missing or has the wrong type, naming the quoted field in the message. unbind may run only once:
 * the target reference is nulled, so a second call throws IllegalStateException.
 */
package com.gartenix.android.view.fragment.subordinate.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CampaignPushTypeFragment_ViewBinding implements Unbinder {

    private CampaignPushTypeFragment target;

    @UiThread
    public CampaignPushTypeFragment_ViewBinding(CampaignPushTypeFragment target, View source) {
        this.target = target;

        target.campaignRecy = Utils.findRequiredViewAsType(source, R.id.coupon_recy, "field 'campaignRecy'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CampaignPushTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.campaignRecy = null;
        target.refreshLayout = null;
    }
}
