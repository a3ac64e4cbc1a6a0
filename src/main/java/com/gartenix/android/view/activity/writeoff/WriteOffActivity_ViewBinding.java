/*
 * Binds WriteOffActivity's views by id and routes clicks on the scan, record and submit views to
 * its single onClick method through debouncing listeners. The three clickable views are also kept
 * in fields of the binding, so unbind can detach their listeners as well as null the activity's
 * fields.
 */
package com.gartenix.android.view.activity.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;

public class WriteOffActivity_ViewBinding implements Unbinder {
  private WriteOffActivity target;

  private View hxClickView;
  private View recordClickView;
  private View submitClickView;

  @UiThread
  public WriteOffActivity_ViewBinding(WriteOffActivity target) {
    // Without an explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteOffActivity_ViewBinding(final WriteOffActivity target, View source) {
    this.target = target;

    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.hexTitle = Utils.findRequiredViewAsType(source, R.id.hex_title, "field 'hexTitle'", TextView.class);
    // The view is found untyped first so the same instance can take a listener here and, after
    // castView checks its class, fill the typed field.
    View hxClickView = Utils.findRequiredView(source, R.id.to_intent_hx, "field 'toIntentHx' and method 'onClick'");
    target.toIntentHx = Utils.castView(hxClickView, R.id.to_intent_hx, "field 'toIntentHx'", TextView.class);
    this.hxClickView = hxClickView;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity, so
    // one tap cannot submit twice.
    hxClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final, so the listener can call the activity; every clickable view shares this
        // onClick, which switches on the view id.
        target.onClick(view);
      }
    });
    View recordClickView = Utils.findRequiredView(source, R.id.to_intent_record, "field 'toIntentRecord' and method 'onClick'");
    target.toIntentRecord = Utils.castView(recordClickView, R.id.to_intent_record, "field 'toIntentRecord'", TextView.class);
    this.recordClickView = recordClickView;
    recordClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.inputMumberTxt = Utils.findRequiredViewAsType(source, R.id.input_mumber_txt, "field 'inputMumberTxt'", EditText.class);
    View submitClickView = Utils.findRequiredView(source, R.id.submit_dota, "field 'submitDota' and method 'onClick'");
    target.submitDota = Utils.castView(submitClickView, R.id.submit_dota, "field 'submitDota'", TextView.class);
    this.submitClickView = submitClickView;
    submitClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOffActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
    target.hexTitle = null;
    target.toIntentHx = null;
    target.toIntentRecord = null;
    target.inputMumberTxt = null;
    target.submitDota = null;

    // Removing the listeners drops their references to the activity; the views are then forgotten
    // so unbind cannot run on them again.
    hxClickView.setOnClickListener(null);
    hxClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
