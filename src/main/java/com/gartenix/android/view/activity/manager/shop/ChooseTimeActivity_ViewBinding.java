/*
 * Connects ChooseTimeActivity's annotated view fields to views found by id under a source view,
 * and clears them again on unbind. Construction binds every field at once. unbind nulls them all
 * and detaches the target, so the two must run in that order and unbind can succeed only once.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.pickview.PickerView;
import com.zhy.autolayout.AutoLinearLayout;

public class ChooseTimeActivity_ViewBinding implements Unbinder {
  private ChooseTimeActivity target;

  @UiThread
  public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content must be
    // set before this constructor runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing
    // view or a view of another class throws an exception, and the quoted field description is
    // what the error message names.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.mDpvYear = Utils.findRequiredViewAsType(source, R.id.dpv_year, "field 'mDpvYear'", PickerView.class);
    target.mDpvMonth = Utils.findRequiredViewAsType(source, R.id.dpv_month, "field 'mDpvMonth'", PickerView.class);
    target.mDpvDay = Utils.findRequiredViewAsType(source, R.id.dpv_day, "field 'mDpvDay'", PickerView.class);
    target.mDpvHour = Utils.findRequiredViewAsType(source, R.id.dpv_hour, "field 'mDpvHour'", PickerView.class);
    target.mDpvMinute = Utils.findRequiredViewAsType(source, R.id.dpv_minute, "field 'mDpvMinute'", PickerView.class);
    target.tvMinuteUnit = Utils.findRequiredViewAsType(source, R.id.tv_minute_unit, "field 'tvMinuteUnit'", TextView.class);
    target.timeContent = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'timeContent'", TextView.class);
    target.tvHourUnit = Utils.findRequiredViewAsType(source, R.id.tv_hour_unit, "field 'tvHourUnit'", TextView.class);
    target.confirmTimes = Utils.findRequiredViewAsType(source, R.id.confirm_times, "field 'confirmTimes'", TextView.class);
    target.timeContent2 = Utils.findRequiredViewAsType(source, R.id.time_content2, "field 'timeContent2'", TextView.class);
    target.tpDatetimepickerTime = Utils.findRequiredViewAsType(source, R.id.tp_datetimepicker_time, "field 'tpDatetimepickerTime'", TimePicker.class);
    target.dpDatetimepickerDate = Utils.findRequiredViewAsType(source, R.id.dp_datetimepicker_date, "field 'dpDatetimepickerDate'", DatePicker.class);
    target.chooseTimeOneBtn = Utils.findRequiredViewAsType(source, R.id.choose_time_one_btn, "field 'chooseTimeOneBtn'", RadioButton.class);
    target.chooseTimeTwoBtn = Utils.findRequiredViewAsType(source, R.id.choose_time_two_btn, "field 'chooseTimeTwoBtn'", RadioButton.class);
    target.changeStatusType = Utils.findRequiredViewAsType(source, R.id.change_status_type, "field 'changeStatusType'", TextView.class);
    target.dpDatetimepickerDate2 = Utils.findRequiredViewAsType(source, R.id.dp_datetimepicker_date2, "field 'dpDatetimepickerDate2'", DatePicker.class);
    target.chooseTimeOneLayout = Utils.findRequiredViewAsType(source, R.id.choose_time_one_layout, "field 'chooseTimeOneLayout'", AutoLinearLayout.class);
    target.chooseTimeTwoLayout = Utils.findRequiredViewAsType(source, R.id.choose_time_two_layout, "field 'chooseTimeTwoLayout'", AutoLinearLayout.class);
    target.chooseTimeTwoContent = Utils.findRequiredViewAsType(source, R.id.choose_time_two_content, "field 'chooseTimeTwoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTimeActivity target = this.target;
    // The target is read into a local and the field is nulled first, so a second call fails with
    // IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds view references after
    // unbind.
    target.commonTitleLayout = null;
    target.mDpvYear = null;
    target.mDpvMonth = null;
    target.mDpvDay = null;
    target.mDpvHour = null;
    target.mDpvMinute = null;
    target.tvMinuteUnit = null;
    target.timeContent = null;
    target.tvHourUnit = null;
    target.confirmTimes = null;
    target.timeContent2 = null;
    target.tpDatetimepickerTime = null;
    target.dpDatetimepickerDate = null;
    target.chooseTimeOneBtn = null;
    target.chooseTimeTwoBtn = null;
    target.changeStatusType = null;
    target.dpDatetimepickerDate2 = null;
    target.chooseTimeOneLayout = null;
    target.chooseTimeTwoLayout = null;
    target.chooseTimeTwoContent = null;
  }
}
