/*
 * Looks up by id each view that PushCamPaignActivity declares a field for, casts it to that
 * field's type and stores it in the activity, and unbind sets the same fields back to null. The
 * one-argument constructor searches the window's decor view, so it must be used only after the
 * activity's content view is set. Every lookup is required, so a missing id or a view of another
 * type stops binding with an exception.
 */
package com.gartenix.android.view.activity.manager.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PushCamPaignActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and this also serves as the guard against unbinding twice.
   */
  private PushCamPaignActivity target;

  @UiThread
  public PushCamPaignActivity_ViewBinding(PushCamPaignActivity target) {
    // Delegates with the decor view as the root, which contains the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushCamPaignActivity_ViewBinding(PushCamPaignActivity target, View source) {
    // Kept only so that unbind can find the activity whose fields it must clear.
    this.target = target;

    // The quoted string names the field in the error thrown when the lookup fails, and bindings
    // are made in this order, so a failure leaves every field after the failing one unset.
    target.editActivityName = Utils.findRequiredViewAsType(source, R.id.edit_activity_name, "field 'editActivityName'", EditText.class);
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    // Bound as SmartRefreshLayout, so the layout must declare that type or a subclass at this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Containers are bound as AutoLinearLayout or AutoRelativeLayout, so the layout must use those
    // exact types or subclasses at these ids.
    target.linearDiscount = Utils.findRequiredViewAsType(source, R.id.linear_discount, "field 'linearDiscount'", AutoLinearLayout.class);
    target.editDiscount = Utils.findRequiredViewAsType(source, R.id.edit_activity_discount, "field 'editDiscount'", EditText.class);
    target.linearFullReduce = Utils.findRequiredViewAsType(source, R.id.linear_full_reduce, "field 'linearFullReduce'", AutoLinearLayout.class);
    target.editAllFullMoney = Utils.findRequiredViewAsType(source, R.id.edit_all_money, "field 'editAllFullMoney'", EditText.class);
    target.editFullReduceMoney = Utils.findRequiredViewAsType(source, R.id.edit_reduce_money, "field 'editFullReduceMoney'", EditText.class);
    target.linearSecondKill = Utils.findRequiredViewAsType(source, R.id.linear_second_kill, "field 'linearSecondKill'", AutoLinearLayout.class);
    target.editSecondKillNum = Utils.findRequiredViewAsType(source, R.id.edit_second_kill_num, "field 'editSecondKillNum'", EditText.class);
    target.editEveryOneLimitBuy = Utils.findRequiredViewAsType(source, R.id.edit_eveone_limit_buy, "field 'editEveryOneLimitBuy'", EditText.class);
    target.editSecondKillPrice = Utils.findRequiredViewAsType(source, R.id.edit_second_kill_price, "field 'editSecondKillPrice'", EditText.class);
    target.relativeFullDisUseArea = Utils.findRequiredViewAsType(source, R.id.relative_full_discount_use_area, "field 'relativeFullDisUseArea'", AutoRelativeLayout.class);
    // The underscore field names are used exactly as the activity declares them, since these
    // binding names must match the activity's fields.
    target.radio_group_area = Utils.findRequiredViewAsType(source, R.id.radio_group_area, "field 'radio_group_area'", RadioGroup.class);
    target.tvShowFullDisChoiceGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_show_choice_good_num, "field 'tvShowFullDisChoiceGoodNum'", TextView.class);
    target.buttonFullDisChoiceGood = Utils.findRequiredViewAsType(source, R.id.btn_choice_good, "field 'buttonFullDisChoiceGood'", Button.class);
    target.relativeSecondKillUseArea = Utils.findRequiredViewAsType(source, R.id.relative_second_kill_use_area, "field 'relativeSecondKillUseArea'", AutoRelativeLayout.class);
    target.tvShowSecondKillChoiceGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_show_second_kill_choice_good_num, "field 'tvShowSecondKillChoiceGoodNum'", TextView.class);
    target.buttonSecondKillChoiceGood = Utils.findRequiredViewAsType(source, R.id.btn_second_kill_choice_good, "field 'buttonSecondKillChoiceGood'", Button.class);
    // The start and end time each bind a container row and an edit field, and both parts are
    // required.
    target.rlChoiceStartTime = Utils.findRequiredViewAsType(source, R.id.relative_start_time, "field 'rlChoiceStartTime'", AutoRelativeLayout.class);
    target.editStartTime = Utils.findRequiredViewAsType(source, R.id.edit_start_time, "field 'editStartTime'", EditText.class);
    target.rlChoiceEndTime = Utils.findRequiredViewAsType(source, R.id.relative_end_time, "field 'rlChoiceEndTime'", AutoRelativeLayout.class);
    target.editEndTime = Utils.findRequiredViewAsType(source, R.id.edit_end_time, "field 'editEndTime'", EditText.class);
    target.editInstructions = Utils.findRequiredViewAsType(source, R.id.edit_instructions, "field 'editInstructions'", EditText.class);
    target.tvRelese = Utils.findRequiredViewAsType(source, R.id.tv_relese, "field 'tvRelese'", TextView.class);
    // These four are bound as CheckBox, so the layout must declare check boxes or subclasses at
    // these ids whatever the field names suggest.
    target.radioButtonAreaOne = Utils.findRequiredViewAsType(source, R.id.radiobutton_area_one, "field 'radioButtonAreaOne'", CheckBox.class);
    target.radioButtonAreaTwo = Utils.findRequiredViewAsType(source, R.id.radiobutton_area_two, "field 'radioButtonAreaTwo'", CheckBox.class);
    target.radioButtonAreaThree = Utils.findRequiredViewAsType(source, R.id.radiobutton_area_three, "field 'radioButtonAreaThree'", CheckBox.class);
    target.radioButtonAreaFour = Utils.findRequiredViewAsType(source, R.id.radiobutton_area_four, "field 'radioButtonAreaFour'", CheckBox.class);
    target.linearActivityPoster = Utils.findRequiredViewAsType(source, R.id.linear_activity_poster, "field 'linearActivityPoster'", AutoLinearLayout.class);
    target.relativeChoicePicture = Utils.findRequiredViewAsType(source, R.id.relative_choice_picture, "field 'relativeChoicePicture'", AutoRelativeLayout.class);
    // The poster image and the change image are bound as separate ImageViews, each at its own
    // required id.
    target.imageActivityPoster = Utils.findRequiredViewAsType(source, R.id.image_activity_poster, "field 'imageActivityPoster'", ImageView.class);
    target.imageChangePicture = Utils.findRequiredViewAsType(source, R.id.image_change, "field 'imageChangePicture'", ImageView.class);
    target.tvAreaNumDec = Utils.findRequiredViewAsType(source, R.id.tv_area_num, "field 'tvAreaNumDec'", TextView.class);
    // Bound with findRequiredView and no cast, so any View type is accepted at view_line and,
    // below, at view_line_two.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.linear_choice_location = Utils.findRequiredViewAsType(source, R.id.linear_choice_location, "field 'linear_choice_location'", AutoLinearLayout.class);
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.linear_scribe = Utils.findRequiredViewAsType(source, R.id.linear_scribe, "field 'linear_scribe'", AutoLinearLayout.class);
    target.tvAreaView = Utils.findRequiredViewAsType(source, R.id.tv_area_view, "field 'tvAreaView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushCamPaignActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail at the check above
    // instead of repeating the work.
    this.target = null;

    // Nulls every bound field so that the activity stops holding these views after unbinding, and
    // none of the fields may be used afterwards without binding again.
    target.editActivityName = null;
    target.commonTitleLayout = null;
    target.refreshLayout = null;
    target.linearDiscount = null;
    target.editDiscount = null;
    target.linearFullReduce = null;
    target.editAllFullMoney = null;
    target.editFullReduceMoney = null;
    target.linearSecondKill = null;
    target.editSecondKillNum = null;
    target.editEveryOneLimitBuy = null;
    target.editSecondKillPrice = null;
    target.relativeFullDisUseArea = null;
    target.radio_group_area = null;
    target.tvShowFullDisChoiceGoodNum = null;
    target.buttonFullDisChoiceGood = null;
    target.relativeSecondKillUseArea = null;
    target.tvShowSecondKillChoiceGoodNum = null;
    target.buttonSecondKillChoiceGood = null;
    target.rlChoiceStartTime = null;
    target.editStartTime = null;
    target.rlChoiceEndTime = null;
    target.editEndTime = null;
    target.editInstructions = null;
    target.tvRelese = null;
    target.radioButtonAreaOne = null;
    target.radioButtonAreaTwo = null;
    target.radioButtonAreaThree = null;
    target.radioButtonAreaFour = null;
    target.linearActivityPoster = null;
    target.relativeChoicePicture = null;
    target.imageActivityPoster = null;
    target.imageChangePicture = null;
    target.tvAreaNumDec = null;
    target.view_line = null;
    target.linear_choice_location = null;
    target.view_line_two = null;
    target.linear_scribe = null;
    target.tvAreaView = null;
  }
}
