/*
 * Wires the views of FullReductionActivity's coupon form to its fields by resource id, and clears
 * those fields on unbind. The form's views fall into groups: title, activity name, voucher and
 * full-reduction amounts, area choice with good pickers, issue count, start and end time,
 * use-limit period, get conditions, instructions and release, plus a refresh layout. Each binding
 * is required. If the layout lacks an id, or its view has a different type, construction throws,
 * so the activity's layout and these lookups must change together.
 */
package com.gartenix.android.view.activity.manager.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FullReductionActivity_ViewBinding implements Unbinder {
  private FullReductionActivity target;

  @UiThread
  public FullReductionActivity_ViewBinding(FullReductionActivity target) {
    // Searches the whole decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullReductionActivity_ViewBinding(FullReductionActivity target, View source) {
    this.target = target;

    // The quoted string after each id names the field only in the error raised for a missing or
    // mistyped view.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.editActivityName = Utils.findRequiredViewAsType(source, R.id.edit_activity_name, "field 'editActivityName'", EditText.class);
    // The field name and the id differ here (voucher against vouchers), so renaming either one
    // needs care to keep them paired.
    target.relativeVoucherSetMoney = Utils.findRequiredViewAsType(source, R.id.relative_vouchers_set_money, "field 'relativeVoucherSetMoney'", AutoRelativeLayout.class);
    target.editVoucherMoney = Utils.findRequiredViewAsType(source, R.id.edit_voucher_money, "field 'editVoucherMoney'", EditText.class);
    target.editVoucherFullAmountMoney = Utils.findRequiredViewAsType(source, R.id.edit_voucher_full_amount_money, "field 'editVoucherFullAmountMoney'", EditText.class);
    // Bound as AutoRelativeLayout, so the view with id linear_all_reduce in the layout must be
    // that type, whatever its name suggests.
    target.linearAllReduce = Utils.findRequiredViewAsType(source, R.id.linear_all_reduce, "field 'linearAllReduce'", AutoRelativeLayout.class);
    target.editAllMoney = Utils.findRequiredViewAsType(source, R.id.edit_all_money, "field 'editAllMoney'", EditText.class);
    target.editReduceMoney = Utils.findRequiredViewAsType(source, R.id.edit_reduce_money, "field 'editReduceMoney'", EditText.class);
    // The group and its two buttons are bound separately; the buttons are the children the group
    // selects between.
    target.radioGroupArea = Utils.findRequiredViewAsType(source, R.id.radio_group_area, "field 'radioGroupArea'", RadioGroup.class);
    target.radioAllGood = Utils.findRequiredViewAsType(source, R.id.radiobutton_all_good, "field 'radioAllGood'", RadioButton.class);
    target.radioSpecifiedGood = Utils.findRequiredViewAsType(source, R.id.radiobutton_specified_good, "field 'radioSpecifiedGood'", RadioButton.class);
    // Bound as Button although the field has a tv prefix and the id is coupon_set_good; the layout
    // element must be a Button.
    target.tvCouponChoiceGood = Utils.findRequiredViewAsType(source, R.id.coupon_set_good, "field 'tvCouponChoiceGood'", Button.class);
    target.tvShowChoiceGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_show_choice_good_num, "field 'tvShowChoiceGoodNum'", TextView.class);
    target.tvBuyChoiceGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_choice_good_num, "field 'tvBuyChoiceGoodNum'", TextView.class);
    // The issue-number row and each time row below pair a container with the EditText inside it,
    // and both are bound.
    target.relativeIssueNumber = Utils.findRequiredViewAsType(source, R.id.relative_issue_number, "field 'relativeIssueNumber'", AutoRelativeLayout.class);
    target.editSendNumber = Utils.findRequiredViewAsType(source, R.id.edit_send_number, "field 'editSendNumber'", EditText.class);
    target.relativeStartTime = Utils.findRequiredViewAsType(source, R.id.relative_start_time, "field 'relativeStartTime'", AutoRelativeLayout.class);
    target.editStartTime = Utils.findRequiredViewAsType(source, R.id.edit_start_time, "field 'editStartTime'", EditText.class);
    target.relativeEndTime = Utils.findRequiredViewAsType(source, R.id.relative_end_time, "field 'relativeEndTime'", AutoRelativeLayout.class);
    target.editEndTime = Utils.findRequiredViewAsType(source, R.id.edit_end_time, "field 'editEndTime'", EditText.class);
    // The use-limit group offers the from-day and fixed-day buttons. Their ids are
    // radiobutton_from_get_day and radiobutton_fixed_day.
    target.radiogroupUseLimit = Utils.findRequiredViewAsType(source, R.id.radiogroup_use_limit, "field 'radiogroupUseLimit'", RadioGroup.class);
    target.radioFromDay = Utils.findRequiredViewAsType(source, R.id.radiobutton_from_get_day, "field 'radioFromDay'", RadioButton.class);
    target.radioFixDay = Utils.findRequiredViewAsType(source, R.id.radiobutton_fixed_day, "field 'radioFixDay'", RadioButton.class);
    // The effective-day edit and the two use-limit date rows follow the use-limit radio buttons.
    target.editAllEffectiveDay = Utils.findRequiredViewAsType(source, R.id.edit_all_effective_day, "field 'editAllEffectiveDay'", EditText.class);
    target.relativeUseLimitStartTime = Utils.findRequiredViewAsType(source, R.id.relative_use_limit_start_time, "field 'relativeUseLimitStartTime'", AutoRelativeLayout.class);
    target.editUseLimitStartTime = Utils.findRequiredViewAsType(source, R.id.edit_use_limit_start_time, "field 'editUseLimitStartTime'", EditText.class);
    target.relativeUseLimitEndTime = Utils.findRequiredViewAsType(source, R.id.relative_use_limit_end_time, "field 'relativeUseLimitEndTime'", AutoRelativeLayout.class);
    target.editUseLimitEndTime = Utils.findRequiredViewAsType(source, R.id.edit_use_limit_end_time, "field 'editUseLimitEndTime'", EditText.class);
    // Four buttons share the get-conditions group, and their field names are shortened from their
    // ids: single_shopping, cumulative_shopping, buy_specified and self_collection.
    target.radiogroupGetConditions = Utils.findRequiredViewAsType(source, R.id.radiogroup_get_conditions, "field 'radiogroupGetConditions'", RadioGroup.class);
    target.radioSingleShop = Utils.findRequiredViewAsType(source, R.id.radiobutton_single_shopping, "field 'radioSingleShop'", RadioButton.class);
    target.radioCumulativeShop = Utils.findRequiredViewAsType(source, R.id.radiobutton_cumulative_shopping, "field 'radioCumulativeShop'", RadioButton.class);
    target.radioBuySpec = Utils.findRequiredViewAsType(source, R.id.radiobutton_buy_specified, "field 'radioBuySpec'", RadioButton.class);
    target.radioSelfCollect = Utils.findRequiredViewAsType(source, R.id.radiobutton_self_collection, "field 'radioSelfCollect'", RadioButton.class);
    // One money EditText each for the single, cumulative and buy-specified conditions.
    target.editSingleShoppingMoney = Utils.findRequiredViewAsType(source, R.id.edit_single_shopping_money, "field 'editSingleShoppingMoney'", EditText.class);
    target.editCumulativeShoppingMoney = Utils.findRequiredViewAsType(source, R.id.edit_cumulative_shopping_money, "field 'editCumulativeShoppingMoney'", EditText.class);
    target.editBuySpecifiedMoney = Utils.findRequiredViewAsType(source, R.id.edit_buy_specified_money, "field 'editBuySpecifiedMoney'", EditText.class);
    // Like tvCouponChoiceGood, a Button despite the tv prefix, and it is bound to a separate id.
    target.tvBuySpecifiedChoiceGood = Utils.findRequiredViewAsType(source, R.id.tv_buy_specified_choice_good, "field 'tvBuySpecifiedChoiceGood'", Button.class);
    target.editInstructions = Utils.findRequiredViewAsType(source, R.id.edit_instructions, "field 'editInstructions'", EditText.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    // SmartRefreshLayout comes from a third-party library, so its class must match the layout
    // element exactly.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullReductionActivity target = this.target;
    // The target is cleared first, so calling unbind twice throws IllegalStateException rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references, so any access after unbind
    // sees null.
    target.commonTitleLayout = null;
    target.editActivityName = null;
    target.relativeVoucherSetMoney = null;
    target.editVoucherMoney = null;
    target.editVoucherFullAmountMoney = null;
    target.linearAllReduce = null;
    target.editAllMoney = null;
    target.editReduceMoney = null;
    target.radioGroupArea = null;
    target.radioAllGood = null;
    target.radioSpecifiedGood = null;
    target.tvCouponChoiceGood = null;
    target.tvShowChoiceGoodNum = null;
    target.tvBuyChoiceGoodNum = null;
    target.relativeIssueNumber = null;
    target.editSendNumber = null;
    target.relativeStartTime = null;
    target.editStartTime = null;
    target.relativeEndTime = null;
    target.editEndTime = null;
    target.radiogroupUseLimit = null;
    target.radioFromDay = null;
    target.radioFixDay = null;
    target.editAllEffectiveDay = null;
    target.relativeUseLimitStartTime = null;
    target.editUseLimitStartTime = null;
    target.relativeUseLimitEndTime = null;
    target.editUseLimitEndTime = null;
    target.radiogroupGetConditions = null;
    target.radioSingleShop = null;
    target.radioCumulativeShop = null;
    target.radioBuySpec = null;
    target.radioSelfCollect = null;
    target.editSingleShoppingMoney = null;
    target.editCumulativeShoppingMoney = null;
    target.editBuySpecifiedMoney = null;
    target.tvBuySpecifiedChoiceGood = null;
    target.editInstructions = null;
    target.tvRelease = null;
    // Every field bound in the constructor is cleared here. A field added there also needs a line
    // here, or its view stays referenced after unbind.
    target.refreshLayout = null;
  }
}
