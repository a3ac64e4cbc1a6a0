/*
 * Binds the sort popup's recycler view field to the view with the recyclerView id and clears it on
 * unbind. The one-argument constructor uses the popup window's decor view as the search root, so
 * the window must exist by then.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class DataGoodsSortPop_ViewBinding implements Unbinder {
  private DataGoodsSortPop target;

  @UiThread
  public DataGoodsSortPop_ViewBinding(DataGoodsSortPop target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataGoodsSortPop_ViewBinding(DataGoodsSortPop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataGoodsSortPop target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
