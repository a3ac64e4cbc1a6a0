/*
 * Connects the print-settings screen's three view fields to views in its layout, and clears them
 * again on unbind. The constructor looks each one up by id in the given root view. unbind()
 * releases the screen and sets each field back to null.
 */
package com.gartenix.android.view.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.suke.widget.SwitchButton;

public class PrintSetActivity_ViewBinding implements Unbinder {
  private PrintSetActivity target;

  @UiThread
  public PrintSetActivity_ViewBinding(PrintSetActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintSetActivity_ViewBinding(PrintSetActivity target, View source) {
    this.target = target;

    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.printRecy = Utils.findRequiredViewAsType(source, R.id.print_recy, "field 'printRecy'", RecyclerView.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSetActivity target = this.target;
    // The target is taken first and then nulled, so a second unbind() call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
    target.printRecy = null;
    target.isOpen = null;
  }
}
