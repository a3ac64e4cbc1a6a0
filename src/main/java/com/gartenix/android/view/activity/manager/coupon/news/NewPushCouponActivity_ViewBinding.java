/*
 * Connects the fields of NewPushCouponActivity to views in its layout, and later detaches them.
 * The constructor looks up each resource id under a root view, checks the view's class, and stores
 * it in the matching activity field. unbind nulls those same fields and drops the activity
 * reference. Each binding object allows one bind and one unbind.
 */
package com.gartenix.android.view.activity.manager.coupon.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewPushCouponActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private NewPushCouponActivity target;

  @UiThread
  public NewPushCouponActivity_ViewBinding(NewPushCouponActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPushCouponActivity_ViewBinding(NewPushCouponActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is not found under source or the
    // view has a different class, so a missing layout id shows up when the binding is created.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.editUseLimitStartTime = Utils.findRequiredViewAsType(source, R.id.edit_use_limit_start_time, "field 'editUseLimitStartTime'", TextView.class);
    target.editUseLimitEndTime = Utils.findRequiredViewAsType(source, R.id.edit_use_limit_end_time, "field 'editUseLimitEndTime'", TextView.class);
    target.editInstructions = Utils.findRequiredViewAsType(source, R.id.edit_instructions, "field 'editInstructions'", EditText.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.couponNameTxt = Utils.findRequiredViewAsType(source, R.id.coupon_name_txt, "field 'couponNameTxt'", TextView.class);
    target.inputCouponEdt = Utils.findRequiredViewAsType(source, R.id.input_coupon_edt, "field 'inputCouponEdt'", EditText.class);
    target.couponNameEdt = Utils.findRequiredViewAsType(source, R.id.coupon_name_edt, "field 'couponNameEdt'", EditText.class);
    target.couponDesignationMoney = Utils.findRequiredViewAsType(source, R.id.coupon_designation_money, "field 'couponDesignationMoney'", EditText.class);
    target.couponNumberIssuesy = Utils.findRequiredViewAsType(source, R.id.coupon_number_issuesy, "field 'couponNumberIssuesy'", EditText.class);
    target.couponMaxNumberIssuesy = Utils.findRequiredViewAsType(source, R.id.coupon_max_number_issuesy, "field 'couponMaxNumberIssuesy'", EditText.class);
    target.couponEffectiveTime = Utils.findRequiredViewAsType(source, R.id.coupon_effective_time, "field 'couponEffectiveTime'", EditText.class);
    target.couponUserStartTimes = Utils.findRequiredViewAsType(source, R.id.coupon_user_start_times, "field 'couponUserStartTimes'", TextView.class);
    target.couponUserEndTimes = Utils.findRequiredViewAsType(source, R.id.coupon_user_end_times, "field 'couponUserEndTimes'", TextView.class);
    // The four radio buttons are bound by id only; this class sets no listeners on them.
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", RadioButton.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", RadioButton.class);
    target.btnThree = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btnThree'", RadioButton.class);
    target.btnFour = Utils.findRequiredViewAsType(source, R.id.btn_four, "field 'btnFour'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets the method clear the field first and still null the
    // activity's views.
    NewPushCouponActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a new binding needs a matching
    // line in both places.
    target.commonTitleLayout = null;
    target.header = null;
    target.editUseLimitStartTime = null;
    target.editUseLimitEndTime = null;
    target.editInstructions = null;
    target.tvRelease = null;
    target.refreshLayout = null;
    target.couponNameTxt = null;
    target.inputCouponEdt = null;
    target.couponNameEdt = null;
    target.couponDesignationMoney = null;
    target.couponNumberIssuesy = null;
    target.couponMaxNumberIssuesy = null;
    target.couponEffectiveTime = null;
    target.couponUserStartTimes = null;
    target.couponUserEndTimes = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;
  }
}
