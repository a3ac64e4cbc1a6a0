/*
 * Binds the list and the refresh layout of CommonDataFragment and clears them on unbind. Each
 * lookup fails with the field name if the id is missing or the view has another type. A second
 * unbind throws because target is already null.
 */
package com.gartenix.android.view.fragment.subordinate.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonDataFragment_ViewBinding implements Unbinder {
  private CommonDataFragment target;

  @UiThread
  public CommonDataFragment_ViewBinding(CommonDataFragment target, View source) {
    this.target = target;

    target.dataRecy = Utils.findRequiredViewAsType(source, R.id.data_recy, "field 'dataRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRecy = null;
    target.refreshLayout = null;
  }
}
