/*
 * Binds the classify popup's recycler view field to the view with the recyclerView id and clears
 * it on unbind. The one-argument constructor searches the popup window's decor view, so the window
 * must already exist; the two-argument form searches any given root.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class DataGoodsClassifyPop_ViewBinding implements Unbinder {
  private DataGoodsClassifyPop target;

  @UiThread
  public DataGoodsClassifyPop_ViewBinding(DataGoodsClassifyPop target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataGoodsClassifyPop_ViewBinding(DataGoodsClassifyPop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataGoodsClassifyPop target = this.target;
    // Because target is cleared on the first unbind, a repeated call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
