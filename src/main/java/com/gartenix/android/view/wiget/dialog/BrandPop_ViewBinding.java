/*
 * Binds BrandPop's recycler view and its reset and confirm views by id from a source view, which
 * the one-argument constructor takes as the popup window's decor view; unbind clears them. A
 * missing view throws, naming the field.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class BrandPop_ViewBinding implements Unbinder {
  private BrandPop target;

  @UiThread
  public BrandPop_ViewBinding(BrandPop target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandPop_ViewBinding(BrandPop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvReset = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset'");
    target.tvConfirm = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPop target = this.target;
    // Unbinding twice throws, since the first call dropped the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.tvReset = null;
    target.tvConfirm = null;
  }
}
