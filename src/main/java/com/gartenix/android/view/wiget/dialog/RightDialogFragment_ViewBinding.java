/*
 * Binds a RightDialogFragment's toolbar from the given root view and clears it on unbind. The
 * lookup throws if the id is missing or is not a Toolbar, and a second unbind throws
 * IllegalStateException.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class RightDialogFragment_ViewBinding implements Unbinder {
  private RightDialogFragment target;

  @UiThread
  public RightDialogFragment_ViewBinding(RightDialogFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
