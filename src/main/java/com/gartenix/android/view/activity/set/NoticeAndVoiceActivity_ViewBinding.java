/*
 * Wires the six views of NoticeAndVoiceActivity (title bar, three SwitchButtons, a header TextView
 * and a SmartRefreshLayout) to its fields by view ID, and releases them in unbind.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

public class NoticeAndVoiceActivity_ViewBinding implements Unbinder {
  private NoticeAndVoiceActivity target;

  @UiThread
  public NoticeAndVoiceActivity_ViewBinding(NoticeAndVoiceActivity target) {
    // The one-argument form searches the activity's decor view, so it has to run after the layout
    // is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeAndVoiceActivity_ViewBinding(NoticeAndVoiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from the layout or the view is of another class; the
    // string names the field in that message.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", SwitchButton.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.openNoticePrintVoice = Utils.findRequiredViewAsType(source, R.id.open_notice_print_voice, "field 'openNoticePrintVoice'", SwitchButton.class);
    target.openOrderPrintVoice = Utils.findRequiredViewAsType(source, R.id.open_order_print_voice, "field 'openOrderPrintVoice'", SwitchButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAndVoiceActivity target = this.target;
    // Guards against a second unbind: target is nulled before the fields are, so a repeated call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
    target.isOpen = null;
    target.header = null;
    target.openNoticePrintVoice = null;
    target.openOrderPrintVoice = null;
    target.refreshLayout = null;
  }
}
