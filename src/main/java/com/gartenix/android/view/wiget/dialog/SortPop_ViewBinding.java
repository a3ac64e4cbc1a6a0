/*
 * Binds a SortPop's recycler view and its lyControl view from a view tree into the popup's fields,
 * and nulls them on unbind. The one-argument constructor searches the popup window's decor view.
 * lyControl is looked up without a type check since its field is a plain View, and any missing id
 * throws.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class SortPop_ViewBinding implements Unbinder {
  private SortPop target;

  @UiThread
  public SortPop_ViewBinding(SortPop target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortPop_ViewBinding(SortPop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyControl = Utils.findRequiredView(source, R.id.lyControl, "field 'lyControl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lyControl = null;
  }
}
