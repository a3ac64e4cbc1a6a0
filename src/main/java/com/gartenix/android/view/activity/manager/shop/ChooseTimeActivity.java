/*
 * Lets the user pick either a day range or a single month, and returns the choice to the calling
 * activity as timestamps in string extras. initView reads the starting day and month from the
 * launching intent, seeds two DatePicker widgets and their labels, and recolors their dividers.
 * The first picker's listener writes into whichever of two radio buttons is checked, and the
 * second writes a year-month label. A click on the mode switch flips monthMode and swaps the two
 * layouts. The confirm click reads the visible labels back, converts them with
 * AppDateMgr.toTimestamp and finishes with RESULT_OK.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.date.AppDateMgr;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.pickview.PickerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChooseTimeActivity extends BaseActivity implements View.OnClickListener {
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int MAX_MINUTE = 59;
    private static final int MAX_HOUR = 23;
    private static final int MONTHS_PER_YEAR = 12;
    private static final long DELAY_MILLIS = 100;

    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.dpv_year)
    PickerView mDpvYear;
    @BindView(R.id.dpv_month)
    PickerView mDpvMonth;
    @BindView(R.id.dpv_day)
    PickerView mDpvDay;
    @BindView(R.id.dpv_hour)
    PickerView mDpvHour;
    @BindView(R.id.dpv_minute)
    PickerView mDpvMinute;
    @BindView(R.id.tv_minute_unit)
    TextView tvMinuteUnit;
    @BindView(R.id.time_content)
    TextView timeContent;
    @BindView(R.id.tv_hour_unit)
    TextView tvHourUnit;
    @BindView(R.id.confirm_times)
    TextView confirmTimes;
    @BindView(R.id.time_content2)
    TextView timeContent2;
    @BindView(R.id.tp_datetimepicker_time)
    TimePicker tpDatetimepickerTime;
    @BindView(R.id.dp_datetimepicker_date)
    DatePicker dpDatetimepickerDate;
    @BindView(R.id.choose_time_one_btn)
    RadioButton chooseTimeOneBtn;
    @BindView(R.id.choose_time_two_btn)
    RadioButton chooseTimeTwoBtn;
    @BindView(R.id.change_status_type)
    TextView changeStatusType;
    @BindView(R.id.dp_datetimepicker_date2)
    DatePicker dpDatetimepickerDate2;
    @BindView(R.id.choose_time_one_layout)
    AutoLinearLayout chooseTimeOneLayout;
    @BindView(R.id.choose_time_two_layout)
    AutoLinearLayout chooseTimeTwoLayout;
    @BindView(R.id.choose_time_two_content)
    TextView chooseTimeTwoContent;
    private Calendar calendar;
    private Calendar startCalendar;
    private Calendar endCalendar;

    private int startYear;
    private int startMonthIndex;
    private int selectedMonth;
    private int startDayIndex;
    private int selectedDay;
    private int selectedHour;

    private int startHourIndex;
    private int selectedMinute;
    private int startMinuteIndex;
    private int selectedYear;
    private String startMonth;
    private String startDay;
    /**
     * False means the day-range layout is shown and true means the month layout is shown. It
     * starts false, only the change_status_type click flips it, and the confirm click reads it to
     * choose which labels to convert and which index extra to send.
     */
    private boolean monthMode;

    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();
    /**
     * Pads a number to at least two digits, so 7 formats as "07" and 12 stays "12".
     */
    private DecimalFormat dateFormat = new DecimalFormat("00");

    private int visibleItemCount = 3;

    /**
     * Recolors the selection divider of each NumberPicker inside the given DatePicker. It walks
     * the picker's first child, then that child's first child, and casts every child found there
     * to NumberPicker. A different view hierarchy makes these casts throw ClassCastException
     * before any color is set.
     */
    private void colorPickerDividers(DatePicker datePicker) {
        final ViewGroup vg = (ViewGroup) datePicker.getChildAt(0);
        final List<NumberPicker> npList = new ArrayList<>();
        final ViewGroup vg1 = (ViewGroup) vg.getChildAt(0);
        for (int j = 0; j < vg1.getChildCount(); j++) {
            final NumberPicker np = (NumberPicker) vg1.getChildAt(j);
            npList.add(np);
        }

        for (NumberPicker np : npList) {
            // The divider drawable is a private field of NumberPicker, so it is found by name
            // among the declared fields and made accessible. If no field has that name, the picker
            // is left unchanged.
            final java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (final java.lang.reflect.Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    // These three failure types are printed and swallowed, so a picker that cannot
                    // be recolored keeps its default divider and the screen still opens.
                    try {
                        // set the selection divider color via reflection
                        pf.set(np, new ColorDrawable(Color.parseColor("#cccccc")));
                    } catch (java.lang.IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (android.content.res.Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stops scanning fields once the divider has been handled for this picker.
                    break;
                }
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_times;
    }

    private void initListeners() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            @SingleClick
            public void onClicked(View view, int action, String extra) {
                // Only action code 2 closes the screen; every other title-bar action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        changeStatusType.setOnClickListener(this);
        confirmTimes.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initListeners();

    }

    @Override
    protected void initView() {
        // Every conversion below reads startDay with the yyyy-MM-dd pattern. The year, month and
        // day taken from it go through Integer.parseInt, which throws NumberFormatException on
        // non-numeric text.
        startDay = getIntent().getStringExtra("earlDay");
        startMonth = getIntent().getStringExtra("earlMonth");
        timeContent.setText(startDay);
        // Both radio buttons start with the same day in yyyy-M-d form, which is the form the
        // confirm step later parses. Confirming without touching the picker therefore sends equal
        // start and end values.
        chooseTimeOneBtn.setText(DateUtils.getFormatDate(startDay, "yyyy-MM-dd", "yyyy-M-d"));
        chooseTimeTwoBtn.setText(DateUtils.getFormatDate(startDay, "yyyy-MM-dd", "yyyy-M-d"));
        // DatePicker months are zero-based, so the one-based month from the string is reduced by 1
        // here and monthOfYear is increased by 1 in the listener. For example, month 3 is passed
        // as 2 and shown again as 3.
        dpDatetimepickerDate.init(Integer.parseInt(DateUtils.getFormatDate(startDay, "yyyy-MM-dd", "yyyy")),
                Integer.parseInt(DateUtils.getFormatDate(startDay, "yyyy-MM-dd", "M")) - 1,
                Integer.parseInt(DateUtils.getFormatDate(startDay, "yyyy-MM-dd", "d")), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The changed date goes to the first button when that button is checked,
                        // and to the second button otherwise, including when neither is checked.
                        // The radio buttons therefore select which end of the range the picker
                        // edits.
                        if (chooseTimeOneBtn.isChecked()) {
                            chooseTimeOneBtn.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else {
                            chooseTimeTwoBtn.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }
                });

        colorPickerDividers(dpDatetimepickerDate);
        //获得DatePicker内的主LinearLayout。
        ViewGroup mSpinners = (ViewGroup) ((ViewGroup) dpDatetimepickerDate2.getChildAt(0)).getChildAt(0);
        //隐藏“日”的控件，只按年月选择
        mSpinners.getChildAt(2).setVisibility(View.GONE);
        // The month label starts as the earlMonth extra exactly as given. The confirm step parses
        // it with the yyyy-M pattern, so it must already be in that form unless the second picker
        // has been moved.
        chooseTimeTwoContent.setText(startMonth);
        dpDatetimepickerDate2.init(Integer.parseInt(DateUtils.getFormatDate(startDay, "yyyy-MM-dd", "yyyy")),
                Integer.parseInt(DateUtils.getFormatDate(startDay, "yyyy-MM-dd", "M")) - 1,
                Integer.parseInt(DateUtils.getFormatDate(startDay, "yyyy-MM-dd", "d")), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Any date change recolors the label and replaces it with year-month, and
                        // the day value is dropped; for example, year Y with monthOfYear 0 gives
                        // "Y-1".
                        chooseTimeTwoContent.setTextColor(UIUtils.getColor2(R.color.land_txt));
                        chooseTimeTwoContent.setText(year + "-" + (monthOfYear + 1));
                    }
                });
        colorPickerDividers(dpDatetimepickerDate2);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_status_type:
                // Toggles the mode, and the label text and the visible layout follow the new mode.
                // Because monthMode starts false, the first click after opening switches to month
                // mode.
                if (monthMode) {
                    changeStatusType.setText("按日选择");
                    chooseTimeOneLayout.setVisibility(View.VISIBLE);
                    chooseTimeTwoLayout.setVisibility(View.GONE);
                    monthMode = false;
                } else {
                    changeStatusType.setText("按月选择");
                    chooseTimeOneLayout.setVisibility(View.GONE);
                    chooseTimeTwoLayout.setVisibility(View.VISIBLE);
                    monthMode = true;
                }
                break;
            case R.id.confirm_times:
                if (monthMode) {
                    String text = chooseTimeTwoContent.getText().toString().trim();
                    AppLogMessage.log(DateUtils.getFormatDate(text, "yyyy-M", "yyyy-MM-dd HH:mm:ss"));
                    // The yyyy-M text is reformatted to a full yyyy-MM-dd HH:mm:ss string before
                    // conversion. Only this single timestamp is returned, under the key time, and
                    // index 2 marks month mode.
                    long startNum = AppDateMgr.toTimestamp(DateUtils.getFormatDate(text, "yyyy-M", "yyyy-MM-dd HH:mm:ss"));
                    Intent intent = new Intent();
                    intent.putExtra("time", String.valueOf(startNum));
                    intent.putExtra("index", "2");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Both radio buttons must already hold "yyyy-M-d" text, set in initView and
                    // updated by the date listener. Text in any other form cannot be converted to a
                    // timestamp.
                    long startNum = AppDateMgr.toTimestamp(DateUtils.getFormatDate(chooseTimeOneBtn.getText().toString().trim(), "yyyy-M-d", "yyyy-MM-dd HH:mm:ss"));
                    long endNum = AppDateMgr.toTimestamp(DateUtils.getFormatDate(chooseTimeTwoBtn.getText().toString().trim(), "yyyy-M-d", "yyyy-MM-dd HH:mm:ss"));
                    Intent intent = new Intent();
                    // Day mode returns two timestamps with index 1: start comes from the first
                    // button and end from the second.
                    intent.putExtra("start", String.valueOf(startNum));
                    intent.putExtra("end", String.valueOf(endNum));
                    intent.putExtra("index", "1");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Callback contract that carries one chosen time as a long value.
     */
    public interface Callback {
        public void onTimeChosen(long time);
    }

}
