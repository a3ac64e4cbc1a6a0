/*
 * Binds CouponChoiceGoodBrandPop's recycler view by id from a source view, which the one-argument
 * constructor takes as the popup window's decor view; unbind clears it. A missing view throws,
 * naming the field.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class CouponChoiceGoodBrandPop_ViewBinding implements Unbinder {
  private CouponChoiceGoodBrandPop target;

  @UiThread
  public CouponChoiceGoodBrandPop_ViewBinding(CouponChoiceGoodBrandPop target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponChoiceGoodBrandPop_ViewBinding(CouponChoiceGoodBrandPop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChoiceGoodBrandPop target = this.target;
    // Unbinding twice throws, since the first call dropped the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
