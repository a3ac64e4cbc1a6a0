/*
 * Looks up the fragment's RecyclerView and refresh layout by id in the inflated view and assigns
 * them to its fields, then clears them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.gartenix.android.view.fragment.subordinate.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonImageFragment_ViewBinding implements Unbinder {
  private CommonImageFragment target;

  @UiThread
  public CommonImageFragment_ViewBinding(CommonImageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // the message names the field.
    target.imgeRecy = Utils.findRequiredViewAsType(source, R.id.imge_recy, "field 'imgeRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonImageFragment target = this.target;
    // A second unbind is rejected, because target is nulled before the fields and the guard sees
    // the earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgeRecy = null;
    target.refreshLayout = null;
  }
}
