/*
 * Binds the title, tick and divider views of a BrandPop brand-row holder from its item view by id,
 * and clears them again in unbind. Each lookup throws when its view is missing, naming the field
 * in the message.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class BrandPop$PopupListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private BrandPop.PopupListAdapter.SingleViewHolder target;

  @UiThread
  public BrandPop$PopupListAdapter$SingleViewHolder_ViewBinding(
      BrandPop.PopupListAdapter.SingleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTick = Utils.findRequiredView(source, R.id.ivTick, "field 'ivTick'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPop.PopupListAdapter.SingleViewHolder target = this.target;
    // A second unbind throws, since the first one dropped the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.ivTick = null;
    target.line1 = null;
  }
}
