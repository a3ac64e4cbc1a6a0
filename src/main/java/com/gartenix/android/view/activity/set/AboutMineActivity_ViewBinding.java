/*
 * Looks up the title bar and the version TextView of AboutMineActivity by ID and stores them in
 * its fields; unbind sets both back to null.
 */
package com.gartenix.android.view.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;

public class AboutMineActivity_ViewBinding implements Unbinder {
  private AboutMineActivity target;

  @UiThread
  public AboutMineActivity_ViewBinding(AboutMineActivity target) {
    // Uses the decor view as the search root, so the activity's content view has to be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMineActivity_ViewBinding(AboutMineActivity target, View source) {
    this.target = target;

    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.aboutCurrentVersion = Utils.findRequiredViewAsType(source, R.id.about_current_version, "field 'aboutCurrentVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMineActivity target = this.target;
    // The target reference is cleared before the fields, so calling unbind twice throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
    target.aboutCurrentVersion = null;
  }
}
