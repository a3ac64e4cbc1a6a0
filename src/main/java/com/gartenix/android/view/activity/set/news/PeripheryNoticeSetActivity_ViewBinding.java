/*
 * Binds PeripheryNoticeSetActivity's title bar, push switch and status label from the given root,
 * and unbind nulls them. The one-argument constructor searches the window's decor view.
 */
package com.gartenix.android.view.activity.set.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.suke.widget.SwitchButton;

public class PeripheryNoticeSetActivity_ViewBinding implements Unbinder {
  private PeripheryNoticeSetActivity target;

  @UiThread
  public PeripheryNoticeSetActivity_ViewBinding(PeripheryNoticeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryNoticeSetActivity_ViewBinding(PeripheryNoticeSetActivity target, View source) {
    this.target = target;

    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    // Throws with the field name in its message if is_open is missing or is not a SwitchButton.
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", SwitchButton.class);
    target.statusNameTxt = Utils.findRequiredViewAsType(source, R.id.status_name_txt, "field 'statusNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryNoticeSetActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
    target.isOpen = null;
    target.statusNameTxt = null;
  }
}
