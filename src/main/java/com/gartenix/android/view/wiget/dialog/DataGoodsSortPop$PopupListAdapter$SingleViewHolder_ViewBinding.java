/*
 * Connects the single text view of one sort-list row holder to its layout and releases it again.
 * The constructor looks the view up inside the row's root and stores it on the holder, and unbind
 * clears that reference.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class DataGoodsSortPop$PopupListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private DataGoodsSortPop.PopupListAdapter.SingleViewHolder target;

  @UiThread
  public DataGoodsSortPop$PopupListAdapter$SingleViewHolder_ViewBinding(
      DataGoodsSortPop.PopupListAdapter.SingleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataGoodsSortPop.PopupListAdapter.SingleViewHolder target = this.target;
    // Target is set to null on the first unbind, so a second call throws and each binding is
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
