/*
 * Looks up the close image in a MerchantDialog's view tree, stores it in the dialog's field, and
 * clears it again on unbind. The one-argument constructor searches the dialog window's decor view.
 * The lookup throws if no ImageView with that id exists, and a second unbind throws
 * IllegalStateException.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class MerchantDialog_ViewBinding implements Unbinder {
  private MerchantDialog target;

  @UiThread
  public MerchantDialog_ViewBinding(MerchantDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantDialog_ViewBinding(MerchantDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
  }
}
