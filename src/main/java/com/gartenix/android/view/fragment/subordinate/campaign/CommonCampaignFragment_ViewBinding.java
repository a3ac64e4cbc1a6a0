/*
 * ButterKnife binding that fills the fragment's RecyclerView, SmartRefreshLayout and
 * ClassicsFooter fields from the inflated view and nulls them on unbind. Each lookup throws if its
 * id is missing or has another type, so the layout must contain all three views. A second unbind
 * call throws IllegalStateException because the first call clears the target reference.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class CommonCampaignFragment_ViewBinding implements Unbinder {
    private CommonCampaignFragment target;

    @UiThread
    public CommonCampaignFragment_ViewBinding(CommonCampaignFragment target, View source) {
        this.target = target;

        target.campaignRecy = Utils.findRequiredViewAsType(source, R.id.coupon_recy, "field 'campaignRecy'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonCampaignFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.campaignRecy = null;
        target.refreshLayout = null;
        target.footer = null;
    }
}
