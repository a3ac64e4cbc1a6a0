/*
 * Fills JbFragment's four bound views (close icon, reason grid, reason field and submit button)
 * from the inflated view. Each id must be present and of the declared class, or binding fails at
 * once. unbind nulls those fields and the target reference, and a second call throws
 * IllegalStateException.
 */
package com.gartenix.android.view.fragment.subordinate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class JbFragment_ViewBinding implements Unbinder {
  private JbFragment target;

  @UiThread
  public JbFragment_ViewBinding(JbFragment target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    // The reason grid must be a RecyclerView, because JbFragment gives it a grid layout manager
    // and an adapter.
    target.jbRecy = Utils.findRequiredViewAsType(source, R.id.jb_recy, "field 'jbRecy'", RecyclerView.class);
    target.inputReson = Utils.findRequiredViewAsType(source, R.id.input_reson, "field 'inputReson'", EditText.class);
    target.submitDota = Utils.findRequiredViewAsType(source, R.id.submit_dota, "field 'submitDota'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above instead of touching
    // the fragment again.
    this.target = null;

    target.close = null;
    target.jbRecy = null;
    target.inputReson = null;
    target.submitDota = null;
  }
}
