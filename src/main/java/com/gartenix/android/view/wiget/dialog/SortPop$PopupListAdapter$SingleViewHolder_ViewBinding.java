/*
 * Binds the tvTitle text view of one row holder in SortPop's list from the row's root view, and
 * nulls it on unbind. The lookup throws if the row layout lacks a TextView with that id, and
 * unbinding twice throws IllegalStateException.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class SortPop$PopupListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private SortPop.PopupListAdapter.SingleViewHolder target;

  @UiThread
  public SortPop$PopupListAdapter$SingleViewHolder_ViewBinding(SortPop.PopupListAdapter.SingleViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortPop.PopupListAdapter.SingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
