/*
 * Binds PeripheryAboutMineActivity's title bar, its only @BindView field, under the given root,
 * and unbind clears it. The one-argument constructor uses the window's decor view as that root.
 */
package com.gartenix.android.view.activity.set.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;

public class PeripheryAboutMineActivity_ViewBinding implements Unbinder {
  private PeripheryAboutMineActivity target;

  @UiThread
  public PeripheryAboutMineActivity_ViewBinding(PeripheryAboutMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryAboutMineActivity_ViewBinding(PeripheryAboutMineActivity target, View source) {
    this.target = target;

    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryAboutMineActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
  }
}
