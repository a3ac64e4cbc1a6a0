/*
 * Shows a form that creates a coupon, or loads an existing one for editing, as either a
 * full-reduction coupon or a voucher depending on the type extra. initView reads the type and id
 * extras. initData wires the listeners and the date picker and, when an id is present, requests
 * the coupon details, which onSuccess parses and fillCouponInfo writes back into the form. One
 * time picker and one goods-choice request code serve several fields, so pickTarget and
 * platformGoodsMode must be set before each is opened to route the answer. submitCoupon validates
 * the inputs, fills couponParams and sends them, and a successful save posts a bus event and
 * closes the screen.
 */
package com.gartenix.android.view.activity.manager.coupon;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.CouponInfoBean;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.edittext.InputMaxLengFilter;
import com.gartenix.android.utils.edittext.InputMaxMinFilter;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.system.AppSysDateMgr;
import com.gartenix.android.view.activity.manager.groupbuy.GoodChoiceActivity;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.timepicker.CustomTimePickerTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jaaksi.pickerview.picker.TimePicker;

/**
 * Both network calls go through the presenter field below and answer through the ICurrrencyView
 * callbacks onSuccess and onFailure, implemented in this class.
 */
@CreatePresenter(presenter = {CurrencyPresenter.class})
public class FullReductionActivity extends BaseActivity implements View.OnClickListener, ICurrrencyView {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;       //标题布局
    @BindView(R.id.edit_voucher_full_amount_money)
    EditText editVoucherFullAmountMoney;         //代金券满足金额
    @BindView(R.id.edit_voucher_money)
    EditText editVoucherMoney;           //代金券面额
    // initTitle makes this row visible only for vouchers.
    @BindView(R.id.relative_vouchers_set_money)
    AutoRelativeLayout relativeVoucherSetMoney;       //代金券金额布局
    // initTitle hides this row for vouchers, so only full-reduction coupons show the threshold and
    // reduce fields.
    @BindView(R.id.linear_all_reduce)
    AutoRelativeLayout linearAllReduce;              //满减金额布局
    @BindView(R.id.edit_all_money)
    EditText editAllMoney;          //满减满足的金额
    @BindView(R.id.edit_reduce_money)
    EditText editReduceMoney;               //减免的金额
    @BindView(R.id.edit_send_number)
    EditText editSendNumber;            //发放数量
    @BindView(R.id.relative_issue_number)
    AutoRelativeLayout relativeIssueNumber;      //发放数量所在布局

    @BindView(R.id.edit_activity_name)
    EditText editActivityName;           // 优惠券活动名称
    @BindView(R.id.edit_start_time)
    EditText editStartTime;               //开始时间
    @BindView(R.id.edit_end_time)
    EditText editEndTime;       //结束时间
    @BindView(R.id.relative_start_time)
    AutoRelativeLayout relativeStartTime;     //开始时间布局
    @BindView(R.id.relative_end_time)
    AutoRelativeLayout relativeEndTime;       //结束时间布局
    @BindView(R.id.radiobutton_from_get_day)
    RadioButton radioFromDay;              //从领取日起算
    @BindView(R.id.radiobutton_fixed_day)
    RadioButton radioFixDay;        //固定时间

    @BindView(R.id.edit_all_effective_day)
    EditText editAllEffectiveDay;      // 几天内有效
    @BindView(R.id.edit_use_limit_start_time)
    EditText editUseLimitStartTime;            //使用限制开始时间
    @BindView(R.id.edit_use_limit_end_time)
    EditText editUseLimitEndTime;              // 使用限制的结束时间
    @BindView(R.id.relative_use_limit_start_time)
    AutoRelativeLayout relativeUseLimitStartTime;     //使用限制开始布局
    @BindView(R.id.relative_use_limit_end_time)
    AutoRelativeLayout relativeUseLimitEndTime;    //使用限制结束布局

    @BindView(R.id.radiobutton_single_shopping)
    RadioButton radioSingleShop;   //单笔购物达到指定金额
    @BindView(R.id.edit_single_shopping_money)
    EditText editSingleShoppingMoney;            //单笔购物要达到的指定金额
    @BindView(R.id.radiobutton_cumulative_shopping)
    RadioButton radioCumulativeShop;       //累积购物达到指定金额
    @BindView(R.id.edit_cumulative_shopping_money)
    EditText editCumulativeShoppingMoney;           //累积购物达到指定金额
    @BindView(R.id.radiobutton_buy_specified)
    RadioButton radioBuySpec;           //购买指定商品满多少金额可领
    @BindView(R.id.edit_buy_specified_money)
    EditText editBuySpecifiedMoney;        //购买指定商品满多少金额可领
    @BindView(R.id.radiobutton_self_collection)
    RadioButton radioSelfCollect;           //自主领取
    @BindView(R.id.edit_instructions)
    EditText editInstructions;          //使用说明

    @BindView(R.id.tv_release)
    TextView tvRelease;                 //发布
    @BindView(R.id.radiogroup_use_limit)
    RadioGroup radiogroupUseLimit;              //使用限制RadioGroup
    @BindView(R.id.radiogroup_get_conditions)
    RadioGroup radiogroupGetConditions;              //获得条件

    // Built once in initTimePicker and shared by all four date fields; pickTarget decides which
    // field receives the chosen time.
    private TimePicker timePicker;      //日期选择器
    @PresenterVariable
    CurrencyPresenter presenter;

    // Raw value of the type extra, sent unchanged as the "type" parameter on submit.
    private int typeId;           //类型id
    // initView maps typeId 1 to 3, 2 to 2, 3 to 1 and 4 to 0; any other value keeps the default 0,
    // so a missing type extra yields a full-reduction form.
    private int couponType;       //由typeId换算，0和2为满减券，其余为代金券

    // Shared by both goods-choice buttons, so onActivityResult relies on platformGoodsMode to know
    // which selection the result belongs to.
    private static final int REQUEST_GOOD_CHOICE = 100;
    @BindView(R.id.coupon_set_good)
    Button tvCouponChoiceGood;       //指定商品的选择按钮
    @BindView(R.id.tv_show_choice_good_num)
    TextView tvShowChoiceGoodNum;      //选中商品数量

    @BindView(R.id.radio_group_area)
    RadioGroup radioGroupArea;
    @BindView(R.id.radiobutton_all_good)
    RadioButton radioAllGood;
    @BindView(R.id.radiobutton_specified_good)
    RadioButton radioSpecifiedGood;

    @BindView(R.id.tv_buy_specified_choice_good)
    Button tvBuySpecifiedChoiceGood;     //购买指定商品的选择按钮
    @BindView(R.id.tv_buy_choice_good_num)
    TextView tvBuyChoiceGoodNum;      //购买指定商品的选中数量
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    // Null or empty means a new coupon; otherwise initData loads the details for this id.
    private String couponId;    //修改优惠时，带入的id
    // Kept in step with radiogroupUseLimit by its listener and by fillCouponInfo; decides whether
    // the two fixed use times or the day count are validated and sent.
    private boolean fixedDayUse = false;       //是否选择了固定时间
    // Sent as gain_condition and decides which amount field is required and sent as gain_sum; it
    // holds 1 until a radio change or loaded details replace it.
    private int gainCondition = 1;          //获取优惠券的条件  1单笔购物达到指定金额  2累积购物达到金额 3购买指定商品满多少金额可领 4自主领取

    // Set just before a goods picker is opened, so the shared answer in onActivityResult or
    // onNewIntent updates the matching selection.
    private boolean platformGoodsMode = false;  //平台商品标识（如果为true会处理平台商品），false为指定商品（处理指定商品）
    // When true, updateGoodChoice disables the platform goods choose button.
    private boolean allGoodSelected;   //全部商品是否选择
    // Set by initData when editing so loaded goods survive the radio checks, and reset when all
    // goods is checked.
    private boolean specifiedGoodSelected;   //为true时切换范围不清空已选商品

    //选中商品票面id
    private String platformGoodsIds;
    //指定商品的id
    private String gainGoodIds;

    // A value outside 1 to 4 makes the picker callback fill no field.
    private int pickTarget;             //选择日期的标示 区分是哪个日期框     1开始日期  2结束日期  3使用限制开始时间  4使用限制结束时间
    // Body of the save request, rebuilt by each submitCoupon call.
    Map<String, Object> couponParams = new HashMap<>();
    // Holds only the id for the detail request.
    Map<String, Object> detailParams = new HashMap<>();
    // Uses the same pattern the picker callback writes, so picked text parses back into a
    // timestamp on submit.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected int getLayoutId() {
        return R.layout.ac_full_reduction;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Attaches the click handlers, keeps the mode fields in step with the radio groups, and
    // installs input filters that bound text lengths and numeric values.
    private void setListeners() {
        tvCouponChoiceGood.setOnClickListener(this);
        relativeStartTime.setOnClickListener(this);
        relativeEndTime.setOnClickListener(this);

        relativeUseLimitStartTime.setOnClickListener(this);   //使用限制，开始时间的布局
        relativeUseLimitEndTime.setOnClickListener(this);   // 使用限制，结束时间的布局
        tvBuySpecifiedChoiceGood.setOnClickListener(this);      // 购买指定商品，选择商品按钮

        tvRelease.setOnClickListener(this);             //发布按钮

        // 标题监听，返回键的监听
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 2 closes the screen; other title actions are ignored.
                switch (action) {
                    case 2:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        //使用期限
        radiogroupUseLimit.setOnCheckedChangeListener((group, checkedId) -> {

            // Any other checked button, including the from-claim-day one, counts as not fixed.
            fixedDayUse = checkedId == R.id.radiobutton_fixed_day;

        });

        // Checking specified goods makes allGoodSelected false; unchecking it makes it true.
        radioSpecifiedGood.setOnCheckedChangeListener((compoundButton, checked) -> {
            allGoodSelected = !checked;
            updateGoodChoice();
        });
        // Checking all goods also drops specifiedGoodSelected, so updateGoodChoice clears the
        // chosen platform goods and disables their choose button.
        radioAllGood.setOnCheckedChangeListener((compoundButton, checked) -> {
            allGoodSelected = checked;
            specifiedGoodSelected = false;
            updateGoodChoice();
        });

        //  获得条件
        radiogroupGetConditions.setOnCheckedChangeListener((group, checkedId) -> {
            // Each known id maps to a gainCondition code from 1 to 4; an unknown id keeps the
            // previous value.
            switch (checkedId) {
                case R.id.radiobutton_buy_specified:        //购买指定商品满多少金额可领
                    gainCondition = 3;
                    break;
                case R.id.radiobutton_cumulative_shopping:        //累积购物达到指定金额
                    gainCondition = 2;
                    break;
                case R.id.radiobutton_self_collection:        //  自主领取
                    gainCondition = 4;
                    break;
                case R.id.radiobutton_single_shopping:      //单笔购物达到指定金额
                    gainCondition = 1;
                    break;
                default:
                    break;

            }

        });

        editInstructions.setFilters(new InputFilter[]{new InputMaxLengFilter(80)});  // 优惠券使用说明，限制最大字符数80
        editActivityName.setFilters(new InputFilter[]{new InputMaxLengFilter(24)});  //优惠券名称，限制最大字符数24

        //优惠券发放数量限制，1-99999
        editSendNumber.setFilters(new InputFilter[]{new InputMaxMinFilter(1, 99999, "0", 0)});
        //代金券金额
        editVoucherMoney.setFilters(new InputFilter[]{new InputMaxMinFilter(0, 100000, ".", 2)});
        //满减活动满足的金额
        editAllMoney.setFilters(new InputFilter[]{new InputMaxMinFilter(0, 100000, ".", 2)});
        //满减减免的金额
        editReduceMoney.setFilters(new InputFilter[]{new InputMaxMinFilter(0, 100000, ".", 2)});
        // The three gain-amount fields use the same bounds as the coupon amounts above.
        editSingleShoppingMoney.setFilters(new InputFilter[]{new InputMaxMinFilter(0, 100000, ".", 2)});
        editBuySpecifiedMoney.setFilters(new InputFilter[]{new InputMaxMinFilter(0, 100000, ".", 2)});
        editCumulativeShoppingMoney.setFilters(new InputFilter[]{new InputMaxMinFilter(0, 100000, ".", 2)});
    }

    @Override
    protected void initData() {
        // Listeners are attached before the edit path checks a radio below, so that check already
        // runs through them.
        setListeners();
        initTitle();
        initTimePicker();

        //有id时为修改，先获取优惠券详情
        if (!TextUtils.isEmpty(couponId)) {
            // specifiedGoodSelected is still false here, so if this check fires the listener,
            // updateGoodChoice resets the platform goods. Setting the flag right after keeps later
            // radio changes, including those in fillCouponInfo, from wiping the loaded goods.
            radioSpecifiedGood.setChecked(true);
            specifiedGoodSelected = true;
            detailParams.put("id", couponId);
            // The details come back in onSuccess tagged Request_To_Detail and are written into the
            // form there.
            presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreCoupon/getOneInfo", detailParams,
                    Request_To_Detail, true, true);
        }
    }

    /**
     * 修改标题文字
     */
    private void initTitle() {
        // couponType 0 and 2 mean full reduction; every other value builds the voucher form by
        // showing the voucher amount row and hiding the full-reduction row.
        if (couponType == 0 || couponType == 2) {
            commonTitleLayout.getCenterTextView().setText("满减券设置");
            relativeIssueNumber.setVisibility(View.VISIBLE);
        } else {
            commonTitleLayout.getCenterTextView().setText("代金券设置");
            relativeVoucherSetMoney.setVisibility(View.VISIBLE);
            linearAllReduce.setVisibility(View.GONE);
            relativeIssueNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        typeId = getIntent().getIntExtra("type_id", 0);
        // couponId stays null without an id extra, which initData treats as a new coupon.
        couponId = getIntent().getStringExtra("id");

        switch (typeId) {
            case 1://代金券
                couponType = 3;
                break;
            case 2://满减
                couponType = 2;
                break;
            case 3:
                couponType = 1;
                break;
            case 4:
                couponType = 0;
                break;
        }

    }

    //选择商品结果的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both goods buttons share one request code. resultCode is not checked; only
        // a true "result" extra changes anything.
        if (requestCode == REQUEST_GOOD_CHOICE && data != null) {
            boolean result = data.getBooleanExtra("result", false);
            if (result) {
                if (platformGoodsMode) {
                    // A size of 0 or less resets the button text to the unchosen label while still
                    // showing the count.
                    int size = data.getIntExtra("size", 0);
                    // Checking "specified goods" fires the range listener, which clears the
                    // choice: it is checked before the chosen goods are set.
                    radioGroupArea.check(R.id.radiobutton_specified_good);
                    platformGoodsIds = data.getStringExtra("goods_id");
                    tvCouponChoiceGood.setText(size <= 0 ? "选择商品" : "已选择");
                    tvShowChoiceGoodNum.setText("(已选" + size + "件商品)");
                } else {
                    int size = data.getIntExtra("size", 0);
                    gainGoodIds = data.getStringExtra("goods_id");
                    tvBuySpecifiedChoiceGood.setText(size <= 0 ? "选择商品" : "已选择");
                    tvBuyChoiceGoodNum.setText("(已选" + size + "件商品)");
                    // Checking the buy-specified condition fires the gain listener, which sets
                    // gainCondition to 3, so the chosen goods are validated and sent.
                    radiogroupGetConditions.check(R.id.radiobutton_buy_specified);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                //发布按钮
                submitCoupon();
                break;
            case R.id.coupon_set_good:
                //指定商品
                platformGoodsMode = true;
                GoodChoiceActivity.start(this, REQUEST_GOOD_CHOICE, platformGoodsIds, 0, 1);
                break;
            case R.id.tv_buy_specified_choice_good:
                //购买指定商品--选择商品按钮
                platformGoodsMode = false;
                // Mode false routes the result to gainGoodIds and the buy-specified row.
                GoodChoiceActivity.start(this, REQUEST_GOOD_CHOICE, gainGoodIds, 0, 1);
                break;
            case R.id.relative_start_time:      //开始时间布局
                // pickTarget tells the shared picker callback which field to fill.
                pickTarget = 1;
                showTimePicker();
                break;
            case R.id.relative_end_time:       //结束时间布局
                pickTarget = 2;
                showTimePicker();
                break;
            case R.id.relative_use_limit_start_time:     //使用限制，开始时间
                pickTarget = 3;
                showTimePicker();
                break;

            case R.id.relative_use_limit_end_time:      //使用限制，结束时间
                pickTarget = 4;
                showTimePicker();
                break;

            // These two cases only switch the mode and open nothing.
            case R.id.tv_buy_choice_good_num:      //购买指定商品的选中数量
                platformGoodsMode = false;
                break;
            case R.id.tv_show_choice_good_num:     //选中商品数量
                platformGoodsMode = true;
                break;

        }

    }


    //点击提交时，提交优惠券
    private void submitCoupon() {
        String activityName = editActivityName.getText().toString().trim();  // 获取到优惠券活动名称
        String voucherMoney, voucherFullAmount;      //优惠额度，满足金额（代金券使用）
        String fullReductionMoney, reductionMoney;     //满减券满金额，减的金额
        // Only the amount pair for the current coupon kind is read; the other pair stays empty and
        // is not sent.
        if (couponType == 0 || couponType == 2) {
            fullReductionMoney = editAllMoney.getText().toString().trim();
            reductionMoney = editReduceMoney.getText().toString().trim();

            voucherMoney = "";
            voucherFullAmount = "";
        } else {
            //代金券使用
            voucherMoney = editVoucherMoney.getText().toString().trim();
            voucherFullAmount = editVoucherFullAmountMoney.getText().toString().trim(); // 代金券的满足金额

            //满减券
            fullReductionMoney = "";
            reductionMoney = "";
        }
        String sendNumber = editSendNumber.getText().toString().trim();  // 发放数量

        //输入格式为 yyyy-MM-dd HH:mm，转换为时间戳

        String sendStartTime = String.valueOf(AppSysDateMgr.dateToTimestamp(
                editStartTime.getText().toString().trim(), dateFormat));   //发放优惠券的开始时间
        // Each time text is parsed with dateFormat; the checks below treat an empty or "0" result
        // as no date picked.
        String sendEndTime = String.valueOf(AppSysDateMgr.dateToTimestamp(
                editEndTime.getText().toString().trim(), dateFormat));  //发放优惠券的结束时间

        String allEffectiveDay = editAllEffectiveDay.getText().toString().trim();           //几天内有效
        String useLimitStartTime = String.valueOf(AppSysDateMgr.dateToTimestamp(
                editUseLimitStartTime.getText().toString().trim(), dateFormat));      //使用限制，开始时间
        String useLimitEndTime = String.valueOf(AppSysDateMgr.dateToTimestamp(
                editUseLimitEndTime.getText().toString().trim(), dateFormat));        //使用限制，结束时间

        //获取优惠券的条件  1单笔购物达到指定金额  2累积购物达到金额 3购买指定商品满多少金额可领 4自主领取
        String singleShoppingMoney = editSingleShoppingMoney.getText().toString().trim();       //单笔购物到达的指定金额
        String cumulativeShoppingMoney = editCumulativeShoppingMoney.getText().toString().trim();      //累积购物到达的指定金额
        String buySpecifiedMoney = editBuySpecifiedMoney.getText().toString().trim();               //购买指定金额
        String instructions = editInstructions.getText().toString().trim();                         //卡券使用说明

        // Checks stop at the first missing value and show one toast, so nothing is sent until all
        // of them pass.
        if (TextUtils.isEmpty(activityName)) {
            Toast.makeText(FullReductionActivity.this, "请填写券名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the reduce amount or the voucher amount is required; the threshold amounts and the
        // send count are sent as typed, even when empty.
        if (couponType == 0 || couponType == 2) {
            if (TextUtils.isEmpty(reductionMoney)) {
                Toast.makeText(FullReductionActivity.this, "请填写满减的金额", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (TextUtils.isEmpty(voucherMoney)) {
                Toast.makeText(FullReductionActivity.this, "请填写代金券金额", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (TextUtils.isEmpty(sendStartTime) || "0".equals(sendStartTime)) {
            Toast.makeText(FullReductionActivity.this, "请选择活动开始的时间", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(sendEndTime) || "0".equals(sendEndTime)) {
            Toast.makeText(FullReductionActivity.this, "请选择活动结束的时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // Fixed dates need both use-limit times; otherwise the day count is required instead.
        if (fixedDayUse) {           //当为固定时期时，
            if (TextUtils.isEmpty(useLimitStartTime) || "0".equals(useLimitStartTime)) {
                Toast.makeText(FullReductionActivity.this, "请选择固定时间的开始时间", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(useLimitEndTime) || "0".equals(useLimitEndTime)) {
                Toast.makeText(FullReductionActivity.this, "请选择固定时间的结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {             //当为从领取开始算时间,要判断是否填入了几天内有效
            if (TextUtils.isEmpty(allEffectiveDay)) {
                Toast.makeText(FullReductionActivity.this, "请填写几天内有效", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        //获取优惠券的方式  1单笔购物达到指定金额  2累积购物达到金额 3购买指定商品满多少金额可领 4自主领取
        if (gainCondition == 1) {
            if (TextUtils.isEmpty(singleShoppingMoney)) {
                Toast.makeText(FullReductionActivity.this, "请填写单笔购物达到的指定金额", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (gainCondition == 2) {
            if (TextUtils.isEmpty(cumulativeShoppingMoney)) {
                Toast.makeText(FullReductionActivity.this, "请填写累积购物达到指定金额", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (gainCondition == 3) {
            // Condition 3 needs both chosen goods and an amount; condition 4 has no extra input to
            // check.
            if (TextUtils.isEmpty(gainGoodIds)) {
                Toast.makeText(FullReductionActivity.this, "请选择指定商品", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(buySpecifiedMoney)) {
                Toast.makeText(FullReductionActivity.this, "请填写购买指定商品满多少金额", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // couponParams is kept between attempts, so clearing drops keys such as use_date or
        // gain_gids left over from an earlier submit made with other choices.
        couponParams.clear();

        couponParams.put("name", activityName);
        // The raw typeId is sent, not couponType.
        couponParams.put("type", typeId);
        if (couponType == 0 || couponType == 2) {
            couponParams.put("full_value", fullReductionMoney);
            couponParams.put("face_value", reductionMoney);
        } else {

            //代金券
            couponParams.put("face_value", voucherMoney);   //优惠额度
            couponParams.put("full_value", voucherFullAmount);//满足金额


        }

        // The count and the platform goods ids are sent for both coupon kinds; platformGoodsIds
        // may be null or empty when no goods were chosen.
        couponParams.put("create_num", sendNumber);

        couponParams.put("paltform_goods_ids", platformGoodsIds);
        couponParams.put("send_start_time", sendStartTime);

        couponParams.put("send_end_time", sendEndTime);
        //1按时间起　，2按固定
        couponParams.put("use_type", fixedDayUse ? 2 : 1);
        // Only the fields for the chosen validity kind are added.
        if (fixedDayUse) {
            couponParams.put("use_start_time", useLimitStartTime);
            couponParams.put("use_end_time", useLimitEndTime);
        } else {
            couponParams.put("use_date", allEffectiveDay);
        }
        couponParams.put("gain_condition", gainCondition);          // 获取优惠券的方式

        // Condition 4 adds no gain_sum.
        if (gainCondition == 1) {
            couponParams.put("gain_sum", singleShoppingMoney);
        } else if (gainCondition == 2) {
            couponParams.put("gain_sum", cumulativeShoppingMoney);
        } else if (gainCondition == 3) {
            couponParams.put("gain_gids", gainGoodIds);
            couponParams.put("gain_sum", buySpecifiedMoney);
        }

        couponParams.put("introduce", instructions);            //优惠券介绍

        // The answer comes back in onSuccess tagged Request_To_Save.
        presenter.setCurrencyParms(true, false, "http://shop.example/api/v4/StoreCoupon/addCoupon", couponParams,
                Request_To_Save, true, true);

    }

    // Clears the platform goods only while specifiedGoodSelected is false, and enables the choose
    // button only while all goods is not selected. For example, after all goods is checked the ids
    // become "" and the button is disabled.
    private void updateGoodChoice() {
        if (!specifiedGoodSelected) {
            //清空已选的商品
            platformGoodsIds = "";
            tvCouponChoiceGood.setText("选择商品");
            tvShowChoiceGoodNum.setText("(已选0件商品)");
            tvCouponChoiceGood.setEnabled(!allGoodSelected);
        }
    }

    private void initTimePicker() {
        final long time = System.currentTimeMillis();
        // The callback formats with the same pattern dateFormat parses in submitCoupon, so picked
        // text converts back to a timestamp.
        final TimePicker.Builder builder = new TimePicker.Builder(this, 31,
                new TimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimePicker timePicker, Date date) {
                        String dateString = DateUtils.getDateToString(date, "yyyy-MM-dd HH:mm");

                        switch (pickTarget) {
                            case 1:
                                editStartTime.setText(dateString);
                                break;
                            case 2:
                                editEndTime.setText(dateString);
                                break;
                            case 3:
                                editUseLimitStartTime.setText(dateString);
                                break;
                            case 4:
                                editUseLimitEndTime.setText(dateString);
                                break;
                        }
                    }
                });
        builder.setContainsStartDate(true);
        builder.setContainsEndDate(true);

        builder.setTimeMinuteOffset(5);
        // Opens at the current time; the range set below runs from now to 50 days ahead.
        builder.setSelectedDate(time);
        //可选范围：当前时间到50天后
        builder.setRangDate(time, DateUtils.getFetureDate(50));
        // The picker is created once here and only shown later, so showTimePicker depends on
        // initData having run first.
        timePicker = builder.create();
        timePicker.setTopBar(new CustomTimePickerTopBar(this));

    }

    private void showTimePicker() {
        timePicker.show();
    }

    // Request codes passed to the presenter; onSuccess compares resultCode with them to tell a
    // save from a detail load.
    private static final int Request_To_Save = 30000;
    private static final int Request_To_Detail = 30003;

    @Override
    public void onFailure(String errorMessage) {
        // A failed save or detail request only shows the message; the form keeps its current
        // state.
        Toast.makeText(FullReductionActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read the new extras sent by start instead of
        // the launch intent.
        setIntent(intent);

        String goodId = getIntent().getStringExtra("good_id");
        final int size = getIntent().getIntExtra("size", 0);
        // platformGoodsMode, set when a goods button was pressed, chooses which selection the
        // delivered goods replace, using the same routing as onActivityResult.
        if (platformGoodsMode) {
            radioGroupArea.check(R.id.radiobutton_specified_good);
            platformGoodsIds = goodId;
            tvCouponChoiceGood.setText(size <= 0 ? "选择商品" : "已选择");
            tvShowChoiceGoodNum.setText("(已选" + size + "件商品)");
        } else {
            gainGoodIds = goodId;
            tvBuySpecifiedChoiceGood.setText(size <= 0 ? "选择商品" : "已选择");
            tvBuyChoiceGoodNum.setText("(已选" + size + "件商品)");
            radiogroupGetConditions.check(R.id.radiobutton_buy_specified);
        }
    }

    @Override
    public void onSuccess(Object result, int type, int resultCode) {
        // The result is turned into JSON and, for a detail request, parsed back into
        // CouponInfoBean through Gson.
        String resultString = JSONUtils.toJson(result);


        if (Request_To_Save == resultCode) {
            Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
            RxBusBean rxBus = new RxBusBean();
            // Posts code 40000 on the bus for any subscriber before the screen closes.
            rxBus.code = 40000;
            RxBus.getInstance().post(rxBus);
            FullReductionActivity.this.finish();
        } else if (Request_To_Detail == resultCode) {
            CouponInfoBean couponInfoBean = ICGson.getGson().fromJson(resultString, CouponInfoBean.class);
            fillCouponInfo(couponInfoBean);

        }

    }


    // Sends good_id and size, which onNewIntent reads when the intent reaches an existing
    // instance.
    public static void start(Context context, String goodsId, int size) {
        Intent intent = new Intent(context, FullReductionActivity.class);
        intent.putExtra("good_id", goodsId);
        intent.putExtra("size", size);
        context.startActivity(intent);
    }

    /**
     * 数据填充
     *
     * @param couponBean
     */
    private void fillCouponInfo(CouponInfoBean couponBean) {
        // Server amounts go into both the voucher fields and the full-reduction fields; submit
        // reads back only the pair that matches couponType.
        editActivityName.setText(couponBean.getName());

        editVoucherMoney.setText(couponBean.getFace_value());  // 代金券面额
        editVoucherFullAmountMoney.setText(couponBean.getFull_value());  //代金券满金额

        //满减券时
        editAllMoney.setText(couponBean.getFull_value());   //满减金额
        editReduceMoney.setText(couponBean.getFace_value());    // 减多少

        gainGoodIds = couponBean.getGain_gids();
        if (!TextUtils.isEmpty(gainGoodIds)) {

            // Ids may be joined by ^ or by commas; replacing ^ with a comma and splitting counts
            // them, so "5^8,9" gives three ids.
            int length = gainGoodIds.replace("^", ",").split(",").length;
            tvBuySpecifiedChoiceGood.setTag("已选择");
            tvBuyChoiceGoodNum.setText("(已选择" + length + "件商品)");
        }

        //选择商品
        platformGoodsIds = couponBean.getPaltform_goods_ids();
        // A null or empty id string counts as 0 goods.
        int length = TextUtils.isEmpty(platformGoodsIds) ? 0 : platformGoodsIds.replace("^", ",").split(",").length;
        tvCouponChoiceGood.setText("已选择");
        tvShowChoiceGoodNum.setText("(已选择" + length + "件商品)");

        // initData already set specifiedGoodSelected, so checking specified goods here does not
        // clear the ids just loaded.
        allGoodSelected = false;
        radioSpecifiedGood.setChecked(true);

        //发放开始时间,发放结束时间
        editStartTime.setText(DateUtils.timestampToDate(
                couponBean.getSend_start_time(), "yyyy-MM-dd"));
        editEndTime.setText(DateUtils.timestampToDate(
                couponBean.getSend_end_time(), "yyyy-MM-dd"));

        /*发放开始时间和结束时间*/
        editStartTime.setText(DateUtils.timestampToDate(
                couponBean.getSend_start_time(), "yyyy-MM-dd HH:mm:ss"));
        editEndTime.setText(DateUtils.timestampToDate(
                couponBean.getSend_end_time(), "yyyy-MM-dd HH:mm:ss"));

        //发行数量
        String create_num = couponBean.getCreate_num();
        // The count may arrive with a decimal part: "100.0" parses to 100.0 and is shown as 100.
        if (!create_num.isEmpty()) {
            int count = Double.valueOf(create_num).intValue();
            editSendNumber.setText(count + "");
        }
        //使用限制开始时间，结束时间
        //固定时间使用、从领取算起
        //1按时间起　，2按固定
        fixedDayUse = couponBean.getUse_type() == 2;

        // use_type 1 fills the day count; any other value checks the fixed-date radio and fills
        // the two use-limit times from timestamps.
        if (couponBean.getUse_type() == 1) { //从领取日起算
            radioFromDay.setChecked(true);
            editAllEffectiveDay.setText(couponBean.getUse_date() + "");

        } else {
            radioFixDay.setChecked(true);
            editUseLimitStartTime.setText(
                    DateUtils.timestampToDate(couponBean.getUse_start_time(), "yyyy-MM-dd HH:mm"));
            editUseLimitEndTime.setText(
                    DateUtils.timestampToDate(couponBean.getUse_end_time(), "yyyy-MM-dd HH:mm"));
        }

        // gainCondition is set directly because checking a radio that is already checked fires no
        // change; condition 3 also reloads gainGoodIds so submit passes its goods check.
        gainCondition = couponBean.getGain_condition();
        //获取优惠券条件,1 单笔 2累积 3购买指定  4自主领取
        String gainSum = couponBean.getGain_sum();
        switch (gainCondition) {
            case 1:
                radioSingleShop.setChecked(true);
                editSingleShoppingMoney.setText(gainSum);
                break;

            case 2:
                radioCumulativeShop.setChecked(true);
                editCumulativeShoppingMoney.setText(gainSum);
                break;

            case 3:
                radioBuySpec.setChecked(true);
                gainGoodIds = couponBean.getGain_gids();
                editBuySpecifiedMoney.setText(gainSum);
                tvBuySpecifiedChoiceGood.setText("已选择");
                break;

            case 4:
                radioSelfCollect.setChecked(true);
                break;

            default:
                break;
        }

        //使用说明
        editInstructions.setText(couponBean.getIntroduce());

    }
}
