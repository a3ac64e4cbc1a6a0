/*
 * Binds the title text view of a CouponChoiceGoodBrandPop row holder from its item view by id, and
 * clears it in unbind; the lookup throws if the view is missing, naming the field.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class CouponChoiceGoodBrandPop$PopupListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private CouponChoiceGoodBrandPop.PopupListAdapter.SingleViewHolder target;

  @UiThread
  public CouponChoiceGoodBrandPop$PopupListAdapter$SingleViewHolder_ViewBinding(
      CouponChoiceGoodBrandPop.PopupListAdapter.SingleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChoiceGoodBrandPop.PopupListAdapter.SingleViewHolder target = this.target;
    // A second unbind throws, since the first one dropped the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
  }
}
