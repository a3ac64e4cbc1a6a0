/*
 * Binds the confirm and content text views of an OrderTipDialog from a view tree and clears them
 * on unbind. Lookups throw if either id is missing or is not a TextView. Unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class OrderTipDialog_ViewBinding implements Unbinder {
  private OrderTipDialog target;

  /**
   * Uses the dialog window's decor view as the search root, so the layout must already be
   * installed.
   */
  @UiThread
  public OrderTipDialog_ViewBinding(OrderTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTipDialog_ViewBinding(OrderTipDialog target, View source) {
    this.target = target;

    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvContent = null;
  }
}
