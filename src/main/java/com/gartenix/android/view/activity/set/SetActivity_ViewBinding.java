/*
 * Connects the settings home screen's fifteen @BindView fields to views in its layout and clears
 * them on unbind. The constructor looks up each field by id under a root view, and unbind()
 * releases the screen and nulls the same fields. The presenter field is not touched here, so it
 * has to be filled some other way. Each field assigned in the constructor has a matching null
 * assignment in unbind().
 */
package com.gartenix.android.view.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so this form works once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    // The target is kept so that unbind() can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.itemSetPassword = Utils.findRequiredViewAsType(source, R.id.item_set_password, "field 'itemSetPassword'", TextView.class);
    target.itemSetPrinter = Utils.findRequiredViewAsType(source, R.id.item_set_printer, "field 'itemSetPrinter'", TextView.class);
    target.itemSetNotce = Utils.findRequiredViewAsType(source, R.id.item_set_notce, "field 'itemSetNotce'", TextView.class);
    target.itemSetCleanCach = Utils.findRequiredViewAsType(source, R.id.item_set_clean_cach, "field 'itemSetCleanCach'", RelativeLayout.class);
    target.itemSetAboutMine = Utils.findRequiredViewAsType(source, R.id.item_set_about_mine, "field 'itemSetAboutMine'", TextView.class);
    target.itemSetServicePhone = Utils.findRequiredViewAsType(source, R.id.item_set_service_phone, "field 'itemSetServicePhone'", RelativeLayout.class);
    target.itemSetVersionCode = Utils.findRequiredViewAsType(source, R.id.item_set_version_code, "field 'itemSetVersionCode'", RelativeLayout.class);
    target.itemSignOut = Utils.findRequiredViewAsType(source, R.id.item_sign_out, "field 'itemSignOut'", TextView.class);
    target.setCahceTxt = Utils.findRequiredViewAsType(source, R.id.set_cahce_txt, "field 'setCahceTxt'", TextView.class);
    target.setInfoAccount = Utils.findRequiredViewAsType(source, R.id.set_info_account, "field 'setInfoAccount'", TextView.class);
    target.setServicePhone = Utils.findRequiredViewAsType(source, R.id.set_service_phone, "field 'setServicePhone'", TextView.class);
    target.setVersionName = Utils.findRequiredViewAsType(source, R.id.set_version_name, "field 'setVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes a second unbind() call throw "Bindings
    // already cleared."
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so a field read after
    // unbind gives null.
    target.commonTitleLayout = null;
    target.header = null;
    target.refreshLayout = null;
    target.itemSetPassword = null;
    target.itemSetPrinter = null;
    target.itemSetNotce = null;
    target.itemSetCleanCach = null;
    target.itemSetAboutMine = null;
    target.itemSetServicePhone = null;
    target.itemSetVersionCode = null;
    target.itemSignOut = null;
    target.setCahceTxt = null;
    target.setInfoAccount = null;
    target.setServicePhone = null;
    target.setVersionName = null;
  }
}
