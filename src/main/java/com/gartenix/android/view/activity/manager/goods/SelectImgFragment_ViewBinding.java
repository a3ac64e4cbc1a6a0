/*
 * Binds SelectImgFragment's views for ButterKnife: the constructor finds the RecyclerView in the
 * inflated view and stores it in the fragment's field, and unbind clears that field. A second
 * unbind throws, because the first one drops the target reference.
 */
package com.gartenix.android.view.activity.manager.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class SelectImgFragment_ViewBinding implements Unbinder {
  private SelectImgFragment target;

  @UiThread
  public SelectImgFragment_ViewBinding(SelectImgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no R.id.recyclerView or that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
