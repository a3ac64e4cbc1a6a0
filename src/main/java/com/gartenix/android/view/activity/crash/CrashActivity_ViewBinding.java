/*
 * Binds CrashActivity's crashLayout field to the view with id crash_layout and clears it again in
 * unbind. The one-argument constructor searches the activity's window decor view, and the lookup
 * throws if the view is missing or is of another type.
 */
package com.gartenix.android.view.activity.crash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CrashActivity_ViewBinding implements Unbinder {
  private CrashActivity target;

  @UiThread
  public CrashActivity_ViewBinding(CrashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrashActivity_ViewBinding(CrashActivity target, View source) {
    this.target = target;

    target.crashLayout = Utils.findRequiredViewAsType(source, R.id.crash_layout, "field 'crashLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrashActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crashLayout = null;
  }
}
