/*
 * Publishes a coupon from a form. When the release text is tapped, onClick reads and validates the
 * inputs and submitCoupon posts them through CurrencyPresenter. With the "is_agin" extra, initView
 * first requests the coupon named by the "id" extra, and onSuccess passes the reply to
 * fillCouponDetails to prefill the form; the submit then also carries the old id. Two pairs of
 * radio buttons work as exclusive choices that set useCondition and useType and enable the
 * matching input. The shared string fields are rewritten in place, with times turned into
 * timestamp strings, before submitCoupon copies them into the reused requestParams map.
 */
package com.gartenix.android.view.activity.manager.coupon.news;

import android.graphics.Paint;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.CouponDeatilsBean;
import com.gartenix.android.utils.edittext.InputMaxMinFilter;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.operation.AppBigDecimal;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.system.AppSysDateMgr;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.pickview.news.TimeSelector;
import com.gartenix.android.view.wiget.pickview.news.utils.TextUtil;
import com.luck.picture.lib.tools.ToastManage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 发布卡券优惠券
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class NewPushCouponActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {

    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.btn_one)
    RadioButton btnOne;
    @BindView(R.id.btn_two)
    RadioButton btnTwo;
    @BindView(R.id.coupon_designation_money)
    EditText couponDesignationMoney;
    @BindView(R.id.btn_three)
    RadioButton btnThree;
    @BindView(R.id.coupon_effective_time)
    EditText couponEffectiveTime;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.btn_four)
    RadioButton btnFour;
    @BindView(R.id.coupon_user_start_times)
    TextView couponUserStartTimes;
    @BindView(R.id.coupon_user_end_times)
    TextView couponUserEndTimes;
    @BindView(R.id.edit_instructions)
    EditText editInstructions;
    @BindView(R.id.input_coupon_edt)
    EditText inputCouponEdt;
    @BindView(R.id.edit_use_limit_end_time)
    TextView editUseLimitEndTime;
    @BindView(R.id.edit_use_limit_start_time)
    TextView editUseLimitStartTime;
    @BindView(R.id.coupon_name_edt)
    EditText couponNameEdt;
    @BindView(R.id.coupon_number_issuesy)
    EditText couponNumberIssuesy;
    @BindView(R.id.coupon_max_number_issuesy)
    EditText couponMaxNumberIssuesy;
    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.coupon_name_txt)
    TextView couponNameTxt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One map is reused for both requests and cleared before each. initView creates it before it
     * can call requestCouponDetail.
     */
    private Map<String, Object> requestParams;

    /**
     * Read from the "type" extra with default 0. The value 5 selects the amount form and any other
     * value the discount form. It is sent as the "type" parameter.
     */
    private int couponType;

    /**
     * Set only when isAgain is true. It is sent as "coupon_id" to fetch details and as "old_id" on
     * submit.
     */
    private String couponId;

    private int useType = 1; //使用时间，1 固定有效期：自卡券领取日始，2 固定日期：使用时间段
    private int useCondition = 0; //0 无使用门槛，1 满减使用门槛（需指定满减金额）

    //接口参数
    private String couponName, faceValue, fullValue, sendStartTime, sendEndTime, createNum, grantNum, useDate,
            introduction, useStartTime, useEndTime;

    private TimeSelector timeSelector;
    /**
     * Formatted once in initView and passed as the earliest time to every picker. It is not
     * refreshed while the screen stays open.
     */
    private String currentTime;

    private boolean isAgain;
    private CouponDeatilsBean couponDetails;

    /**
     * Every date text is parsed to a timestamp through this pattern, which matches the one used
     * for currentTime.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    //填充数据
    private void fillCouponDetails() {
        // Needs couponDetails to be set first, which onSuccess does. Numeric fields become text by
        // concatenation with "".
        couponName = couponDetails.getName();
        faceValue = couponDetails.getFace_value();
        fullValue = couponDetails.getFull_value();
        sendStartTime = couponDetails.getSend_start_time();
        sendEndTime = couponDetails.getSend_end_time();
        createNum = couponDetails.getCreate_num() + "";
        grantNum = couponDetails.getGrant_num() + "";
        useType = couponDetails.getUse_type();
        useDate = couponDetails.getUse_date() + "";
        introduction = couponDetails.getIntroduce();
        useCondition = couponDetails.getUse_condition();
        useStartTime = couponDetails.getCreate_time();
        useEndTime = couponDetails.getUpdata_time();

        // Restores the threshold choice. The amount field is enabled and filled with fullValue
        // only when the condition is 1.
        if (useCondition == 0) {
            btnOne.setChecked(true);
            useCondition = 0;
            couponDesignationMoney.setEnabled(false);
        } else {
            couponDesignationMoney.setEnabled(true);
            btnTwo.setChecked(true);
            useCondition = 1;
            couponDesignationMoney.setText(fullValue);
        }

        if (useType == 1) {
            btnThree.setChecked(true);
            useType = 1;
            AppLogMessage.log(useDate + "===" + AppBigDecimal.divide(useDate, "86400", 0));
            // Integer division drops the remainder: "259200" shows 3 and "300000" also shows 3.
            // parseInt throws if useDate is not plain integer text.
            couponEffectiveTime.setText(Integer.parseInt(useDate) / 86400 + "");
            couponEffectiveTime.setEnabled(true);

        } else {
            btnFour.setChecked(true);
            useType = 2;
            couponEffectiveTime.setEnabled(false);

            useStartTime = DateUtils.getFormatDate(useStartTime, "yyyy年MM月dd日HH:mm:ss", "yyyy-MM-dd HH:mm");
            useEndTime = DateUtils.getFormatDate(useEndTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
            // Shown in the form's pattern, which release parses them with.
            couponUserStartTimes.setText(useStartTime);
            couponUserEndTimes.setText(useEndTime);


            long s1 = AppSysDateMgr.dateToTimestamp(useStartTime, dateFormat);
            long s3 = AppSysDateMgr.dateToTimestamp(useEndTime, dateFormat);
            // When start is later than end, this shows a toast and returns. The name, value,
            // counts and issue times are then left unfilled.
            if (s1 > s3) {
                ToastUtils.show(activity, "开始时间不能超过结束时间");
                return;
            }

            // The fields keep timestamps as text, the form submitCoupon sends.
            useStartTime = String.valueOf(s1);
            useEndTime = String.valueOf(s3);
        }
        couponNameEdt.setText(couponName);
        inputCouponEdt.setText(faceValue);
        couponNumberIssuesy.setText(createNum);
        couponMaxNumberIssuesy.setText(grantNum);

        // The issue times are shown in the same pattern the release handler parses.
        sendStartTime = DateUtils.getFormatDate(sendStartTime, "yyyy年MM月dd日HH:mm:ss", "yyyy-MM-dd HH:mm");
        sendEndTime = DateUtils.getFormatDate(sendEndTime, "yyyy年MM月dd日HH:mm:ss", "yyyy-MM-dd HH:mm");
        editUseLimitStartTime.setText(sendStartTime);
        editUseLimitEndTime.setText(sendEndTime);


        sendStartTime = DateUtils.getFormatDate(sendStartTime, "yyyy年MM月dd日HH:mm:ss", "yyyy-MM-dd HH:mm");
        sendEndTime = DateUtils.getFormatDate(sendEndTime, "yyyy年MM月dd日HH:mm:ss", "yyyy-MM-dd HH:mm");

        // The displayed issue times become timestamp strings in the fields.
        long s1 = AppSysDateMgr.dateToTimestamp(sendStartTime, dateFormat);
        long s2 = AppSysDateMgr.dateToTimestamp(sendEndTime, dateFormat);

        sendStartTime = String.valueOf(s1);
        sendEndTime = String.valueOf(s2);

    }

    //再次请求卡券详情
    private void requestCouponDetail() {
        // Clearing keeps params from an earlier call out of this request, so only coupon_id is
        // sent.
        requestParams.clear();
        requestParams.put("coupon_id", couponId);
        // Request code 10076 is what onSuccess matches to pass the reply to fillCouponDetails.
        presenter.setCurrencyParms(true, false, "https://mini.coupon-app.example/api/v4/circumCoupon/getCouponDetail", requestParams, 10076, true, true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_push_coupon;
    }

    @Override
    protected void initData() {
        tvRelease.setOnClickListener(this);
        editUseLimitStartTime.setOnClickListener(this);
        editUseLimitEndTime.setOnClickListener(this);
        couponEffectiveTime.setOnClickListener(this);
        couponUserStartTimes.setOnClickListener(this);
        couponUserEndTimes.setOnClickListener(this);
        // Each listener unchecks its partner, so the pair acts as one radio group. Unchecked
        // events are ignored, so that uncheck does not reset the state the checked button just
        // set.
        btnOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                useCondition = 0;
                btnTwo.setChecked(false);
                couponDesignationMoney.setEnabled(false);
            }
        });
        btnTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                useCondition = 1;
                btnOne.setChecked(false);
                couponDesignationMoney.setEnabled(true);
            }
        });
        // Same pairing for useType: option 1 enables the effective-days input and option 2
        // disables it.
        btnThree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                useType = 1;
                btnFour.setChecked(false);
                couponEffectiveTime.setEnabled(true);
            }
        });
        btnFour.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                useType = 2;
                btnThree.setChecked(false);
                couponEffectiveTime.setEnabled(false);
            }
        });

        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // action 2: title bar back text clicked
                if (action == 2) {
                    finish();
                }
            }
        });
    }


    @Override
    protected void initView() {
        isAgain = getIntent().getBooleanExtra("is_agin", false);

        // Current time in seconds, formatted in the form's pattern, so it works as the pickers'
        // lower bound.
        currentTime = DateUtils.timestampToDate((System.currentTimeMillis() / 1000), "yyyy-MM-dd HH:mm");
        AppLogMessage.log(currentTime);
        requestParams = new HashMap<>();
        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);
        couponType = getIntent().getIntExtra("type", 0);
        // Default choices are no threshold and validity in days. A later prefill can override
        // them.
        btnOne.setChecked(true);
        btnThree.setChecked(true);


        // Type 5 gets amount labels and an input filter with a larger limit and more decimals. Any
        // other value, including the default 0, gets the discount labels and limits.
        if (couponType == 5) {
            commonTitleLayout.getCenterTextView().setText("抵用券发布");
            couponNameTxt.setText("优惠券金额（元）：");
            inputCouponEdt.setHint("请输入金额");
            InputFilter[] filters = {new InputMaxMinFilter(0, 100000, ".", 2)};
            inputCouponEdt.setFilters(filters);
        } else {
            commonTitleLayout.getCenterTextView().setText("折扣券发布");
            couponNameTxt.setText("优惠券折扣：");
            inputCouponEdt.setHint("请输入折扣");
            InputFilter[] filters = {new InputMaxMinFilter(0, 10, ".", 1)};
            inputCouponEdt.setFilters(filters);
        }
        // The detail request is sent last, after requestParams exists and the form is set up for
        // the coupon type.
        if (isAgain) {
            couponId = getIntent().getStringExtra("id");
            requestCouponDetail();
        }

    }


    /**
     * 提交卡券
     */
    public void submitCoupon() {
        // Sends the fields as the release handler left them, so the times must already be
        // timestamp strings.
        requestParams.clear();

        //再次发放需要旧的卡券id
        if (isAgain) {
            // Only republishing adds "old_id", taken from the "id" extra.
            requestParams.put("old_id", couponId);
        }

        requestParams.put("name", couponName);
        requestParams.put("type", couponType + "");
        requestParams.put("face_value", faceValue);
        requestParams.put("full_value", fullValue);
        requestParams.put("send_start_time", sendStartTime);
        requestParams.put("send_end_time", sendEndTime);
        requestParams.put("create_num", createNum);
        requestParams.put("grant_num", grantNum);
        // The int state is turned into text, so every value in the map is a string.
        requestParams.put("use_type", useType + "");
        requestParams.put("use_date", useDate);
        requestParams.put("introduce", introduction);
        requestParams.put("use_condition", useCondition + "");
        requestParams.put("use_start_time", useStartTime);
        requestParams.put("use_end_time", useEndTime);

        // onSuccess matches request code 10070 to confirm publication and close the screen.
        presenter.setCurrencyParms(true, false, "https://mini.coupon-app.example/api/v4/circumCoupon/addCoupon", requestParams, 10070, true, true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coupon_user_end_times:
                // Each tap builds a new selector that writes the chosen text into its own view. It
                // allows times from currentTime up to the fixed end date and replaces the previous
                // selector reference.
                timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        couponUserEndTimes.setText(time);

                    }
                }, currentTime, "2070-12-1 23:59", 2);
                timeSelector.setMode(TimeSelector.MODE.YMDHM);
                timeSelector.show();
                break;
            case R.id.coupon_user_start_times:

                timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        couponUserStartTimes.setText(time);

                    }
                }, currentTime, "2070-12-1 23:59", 2);
                timeSelector.setMode(TimeSelector.MODE.YMDHM);
                timeSelector.show();
                break;
            case R.id.edit_use_limit_end_time:
                timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        editUseLimitEndTime.setText(time);

                    }
                }, currentTime, "2070-12-1 23:59", 2);
                timeSelector.setMode(TimeSelector.MODE.YMDHM);
                timeSelector.show();
                break;
            case R.id.edit_use_limit_start_time:
                timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        editUseLimitStartTime.setText(time);

                    }
                }, currentTime, "2070-12-1 23:59", 2);
                timeSelector.setMode(TimeSelector.MODE.YMDHM);
                timeSelector.show();
                break;
            case R.id.tv_release:

                // Every input is re-read and trimmed on each tap. A retry therefore starts from
                // the visible texts, not from timestamps stored by an earlier attempt.
                couponName = couponNameEdt.getText().toString().trim();
                faceValue = inputCouponEdt.getText().toString().trim();
                fullValue = couponDesignationMoney.getText().toString().trim();
                createNum = couponNumberIssuesy.getText().toString().trim();//卡券发布数量
                grantNum = couponMaxNumberIssuesy.getText().toString().trim(); //上限数量

                sendStartTime = editUseLimitStartTime.getText().toString().trim();
                sendEndTime = editUseLimitEndTime.getText().toString().trim();
                useDate = couponEffectiveTime.getText().toString().trim();


                useStartTime = couponUserStartTimes.getText().toString().trim();
                useEndTime = couponUserEndTimes.getText().toString().trim();
                introduction = editInstructions.getText().toString().trim();

                // All four times are parsed before any check. The results are used only after the
                // matching emptiness checks pass.
                long s1 = AppSysDateMgr.dateToTimestamp(sendStartTime, dateFormat);
                long s2 = AppSysDateMgr.dateToTimestamp(sendEndTime, dateFormat);

                long s3 = AppSysDateMgr.dateToTimestamp(useStartTime, dateFormat);
                long s4 = AppSysDateMgr.dateToTimestamp(useEndTime, dateFormat);

                if (StringUtils.isEmpty(couponName)) {
                    ToastUtils.show(activity, "优惠券名称还未填写");
                    return;
                }
                // The full-reduction amount is required only when the threshold option is chosen.
                if (useCondition == 1) {
                    if (fullValue.isEmpty()) {
                        ToastUtils.show(activity, "满减金额还没有输入");
                        return;
                    }

                }

                // Checks run in a fixed order and the first failure shows a toast and returns, so
                // nothing is sent.
                if (StringUtils.isEmpty(sendStartTime) || StringUtils.isEmpty(sendEndTime)) {
                    ToastUtils.show(activity, "开始时间或结束时间没有选择");
                    return;
                } else {
                    if (s1 > s2) {
                        ToastUtils.show(activity, "优惠券开始发放时间不能超过截止发放时间");
                        return;
                    }
                    // The issue end is compared with the current time in seconds, so a window that
                    // has already closed is rejected.
                    if (s2 < (System.currentTimeMillis() / 1000)) {
                        ToastManage.s(activity, "优惠券结束时间不能小于当前时间");
                        return;
                    }

                }
                // The issue times are stored as timestamps only after they pass validation.
                sendStartTime = String.valueOf(s1);
                sendEndTime = String.valueOf(s2);

                // Use type 1 needs a number of days. Use type 2 needs both use times, with start
                // no later than end.
                if (useType == 1) {
                    if (TextUtil.isEmpty(couponEffectiveTime.getText().toString().trim())) {
                        ToastUtils.show(activity, "请填写有效天数");
                        return;
                    }

                } else {

                    if (TextUtil.isEmpty(useStartTime)) {
                        ToastManage.s(activity, "请选择开始时间");
                        return;
                    }
                    if (TextUtil.isEmpty(useEndTime)) {
                        ToastManage.s(activity, "请选择结束时间");
                        return;
                    }
                    if (s3 > s4) {
                        ToastUtils.show(activity, "开始时间不能超过结束时间");
                        return;
                    }

                }
                // The listeners enable the days field together with btnThree, so this repeats the
                // type 1 check with a different message.
                if (couponEffectiveTime.isEnabled()) {
                    if (StringUtils.isEmpty(useDate)) {
                        ToastUtils.show(activity, "有效日期不能为空");
                        return;
                    }
                }
                // btnFour is checked together with useType 2, so this repeats the use-time checks
                // with its own messages.
                if (btnFour.isChecked()) {
                    if (StringUtils.isEmpty(useStartTime) || StringUtils.isEmpty(useEndTime)) {
                        ToastUtils.show(activity, "使用开始时间或结束时间没有选择");
                        return;
                    } else {
                        if (s3 > s4) {
                            ToastUtils.show(activity, "使用开始时间不能超过结束时间");
                            return;
                        }
                    }
                }
                // This runs for both use types, so a type 1 coupon also sends whatever the empty
                // use-time texts parsed to.
                useStartTime = String.valueOf(s3);
                useEndTime = String.valueOf(s4);
                // The description is checked last, so any earlier check that fails stops the
                // submission before this point.
                if (introduction.isEmpty()) {
                    ToastUtils.show(activity, "卡券说明还未填写");
                    return;
                }

                submitCoupon();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg) {
        // The presenter's message is logged and shown as it is.
        AppLogMessage.log(msg);
        ToastUtils.show(activity, msg);
    }

    @Override
    public void onSuccess(Object o, int statusCode, int requestCode) {
        // Every reply is logged. Request codes other than the two below are only logged.
        KLog.log(JSONUtils.toJson(o));

        if (10076 == requestCode) {
            //请求卡券详情
            couponDetails = JSONUtils.fromJson(JSONUtils.toJson(o), CouponDeatilsBean.class);
            fillCouponDetails();

        } else if (10070 == requestCode) {
            //添加卡券返回
            ToastUtils.show(activity, "卡券发布成功");
            finish();
        }
    }


}
