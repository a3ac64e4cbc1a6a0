/*
 * Connects the single text view of one classify-list row holder to its layout and releases it
 * again. The constructor looks the view up inside the row's root and stores it on the holder, and
 * unbind clears that reference.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class DataGoodsClassifyPop$PopupListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private DataGoodsClassifyPop.PopupListAdapter.SingleViewHolder target;

  @UiThread
  public DataGoodsClassifyPop$PopupListAdapter$SingleViewHolder_ViewBinding(
      DataGoodsClassifyPop.PopupListAdapter.SingleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataGoodsClassifyPop.PopupListAdapter.SingleViewHolder target = this.target;
    // Target is cleared on the first unbind, so a second call finds null and throws, and each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
