/*
 * Connects the fields of PeripherySetActivity to the views of its layout in the ButterKnife
 * manner: the constructor looks up each id in the source view and assigns the typed result, and
 * unbind sets the same fields back to null. The one-argument constructor uses the activity's decor
 * view as the source, so it has to run after the layout is set.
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

public class PeripherySetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private PeripherySetActivity target;

  @UiThread
  public PeripherySetActivity_ViewBinding(PeripherySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripherySetActivity_ViewBinding(PeripherySetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is not of the given
    // class, and the quoted field name appears in that error.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.itemSetAccount = Utils.findRequiredViewAsType(source, R.id.item_set_account, "field 'itemSetAccount'", TextView.class);
    target.itemSetNotice = Utils.findRequiredViewAsType(source, R.id.item_set_notice, "field 'itemSetNotice'", TextView.class);
    target.itemSetAbountMine = Utils.findRequiredViewAsType(source, R.id.item_set_abount_mine, "field 'itemSetAbountMine'", TextView.class);
    target.itemSetSerivice = Utils.findRequiredViewAsType(source, R.id.item_set_serivice, "field 'itemSetSerivice'", TextView.class);
    target.itemSetVersion = Utils.findRequiredViewAsType(source, R.id.item_set_version, "field 'itemSetVersion'", TextView.class);
    target.itemLoginOut = Utils.findRequiredViewAsType(source, R.id.item_login_out, "field 'itemLoginOut'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'versionTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripherySetActivity target = this.target;
    // A second call throws here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
    target.itemSetAccount = null;
    target.itemSetNotice = null;
    target.itemSetAbountMine = null;
    target.itemSetSerivice = null;
    target.itemSetVersion = null;
    target.itemLoginOut = null;
    target.phoneTxt = null;
    target.versionTxt = null;
  }
}
