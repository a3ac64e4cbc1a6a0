/*
 * Builds a form for creating, or editing and resubmitting, a store campaign of one of three kinds,
 * chosen by the integer "type" extra (1, 2 or 3). initView reads the extras and orders the four
 * poster-area checkboxes. initData then shows the block for the chosen type, wires listeners and
 * the shared time picker, and either loads an existing campaign (task 30005) or asks for remaining
 * poster slots (task 30007). In edit mode the slot request is sent only after the loaded campaign
 * fills the form. Goods choices and the poster image come back through onActivityResult or
 * onNewIntent into shared fields (goodsIds, imagePath, areaIndex, posterType, allGoods).
 * submitCampaign validates those fields, packs them into requestParams and sends task 30004; an
 * RxBus event can resend the same params.
 */
package com.gartenix.android.view.activity.manager.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.glide.GlideUtils;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.CampaignInfoBean;
import com.gartenix.android.entiy.CampaignPosterLocationBean;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.edittext.InputMaxLengFilter;
import com.gartenix.android.utils.edittext.InputMaxMinFilter;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.system.AppSysDateMgr;
import com.gartenix.android.view.activity.manager.groupbuy.GoodChoiceActivity;
import com.gartenix.android.view.activity.manager.imge.AreaReviewActivity;
import com.gartenix.android.view.activity.manager.imge.ImageManagerActivity;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.dialog.ChoiceActivityPictureDialog;
import com.gartenix.android.view.wiget.pickview.CustomDatePicker2;
import com.gartenix.android.view.wiget.timepicker.CustomTimePickerTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * Every request goes through the presenter field and carries a task id (30004, 30005 or 30007),
 * and onSuccess uses that id to decide how to handle the response.
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class PushCamPaignActivity extends BaseActivity
        implements View.OnClickListener, ICurrrencyView {


    @BindView(R.id.btn_choice_good)
    Button buttonFullDisChoiceGood;

    @BindView(R.id.btn_second_kill_choice_good)
    Button buttonSecondKillChoiceGood;

    @BindView(R.id.tv_show_choice_good_num)
    TextView tvShowFullDisChoiceGoodNum;

    @BindView(R.id.tv_show_second_kill_choice_good_num)
    TextView tvShowSecondKillChoiceGoodNum;

    @BindView(R.id.linear_activity_poster)
    AutoLinearLayout linearActivityPoster;

    @BindView(R.id.edit_activity_discount)
    EditText editDiscount;

    @BindView(R.id.edit_eveone_limit_buy)
    EditText editEveryOneLimitBuy;

    @BindView(R.id.edit_reduce_money)
    EditText editFullReduceMoney;

    @BindView(R.id.edit_second_kill_num)
    EditText editSecondKillNum;

    @BindView(R.id.edit_second_kill_price)
    EditText editSecondKillPrice;

    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;

    @BindView(R.id.edit_activity_name)
    EditText editActivityName;

    @BindView(R.id.edit_all_money)
    EditText editAllFullMoney;

    @BindView(R.id.edit_start_time)
    EditText editStartTime;

    @BindView(R.id.tv_relese)
    TextView tvRelese;

    @PresenterVariable
    CurrencyPresenter presenter;

    @BindView(R.id.image_activity_poster)
    ImageView imageActivityPoster;

    @BindView(R.id.relative_choice_picture)
    AutoRelativeLayout relativeChoicePicture;
    @BindView(R.id.linear_full_reduce)
    AutoLinearLayout linearFullReduce;
    @BindView(R.id.linear_second_kill)
    AutoLinearLayout linearSecondKill;
    @BindView(R.id.linear_discount)
    AutoLinearLayout linearDiscount;

    @BindView(R.id.relative_end_time)
    AutoRelativeLayout rlChoiceEndTime;

    @BindView(R.id.edit_end_time)
    EditText editEndTime;

    @BindView(R.id.relative_start_time)
    AutoRelativeLayout rlChoiceStartTime;
    @BindView(R.id.edit_instructions)
    EditText editInstructions;

    @BindView(R.id.relative_full_discount_use_area)
    AutoRelativeLayout relativeFullDisUseArea;

    @BindView(R.id.relative_second_kill_use_area)
    AutoRelativeLayout relativeSecondKillUseArea;


    /**
     * 海报区域选择
     */
    @BindView(R.id.radiobutton_area_one)
    CheckBox radioButtonAreaOne;

    @BindView(R.id.radiobutton_area_two)
    CheckBox radioButtonAreaTwo;

    @BindView(R.id.radiobutton_area_three)
    CheckBox radioButtonAreaThree;

    @BindView(R.id.radiobutton_area_four)
    CheckBox radioButtonAreaFour;

    @BindView(R.id.tv_area_view)
    TextView tvAreaView;

    @BindView(R.id.image_change)
    ImageView imageChangePicture;

    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.view_line_two)
    View view_line_two;

    @BindView(R.id.tv_area_num)
    TextView tvAreaNumDec;


    @BindView(R.id.radio_group_area)
    RadioGroup radio_group_area;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Order matters: index i holds the checkbox for area i + 1, and both applyPosterLocations and
     * its restore step rely on get(areaIndex - 1).
     */
    private ArrayList<CheckBox> areaCheckBoxes;


    /**
     * 0 means no area is selected; values 1 to 4 name the checked box and are sent as "area" only
     * when an image is present.
     */
    private int areaIndex;

    /**
     * Set from the image chooser result or from the loaded campaign; resetPoster nulls it, so any
     * change of area discards the chosen image.
     */
    private String imagePath;

    /**
     * 0 means no area chosen; areas one and two set 1, areas three and four set 2; sent as
     * "is_long" to the image chooser and used by submit to demand an image.
     */
    private int posterType = 0;

    /**
     * 所选择单品的id，多个商品以，隔开 0代表全部商品
     */
    private String goodsIds = "0";

    /**
     * Both goods buttons use this code, so onActivityResult updates both goods-count labels.
     */
    private static final int REQUEST_CODE_CHOICE_GOOD = 100;

    private static final int REQUEST_CODE_CHOICE_IMAGE = 101;

    /**
     * Read from the "type" extra with default 0; 0 or any value other than 1 to 3 matches no case
     * in setupViewsByType or the submit switches.
     */
    private int activityType;

    /**
     * Shared by the info load, the submit and requestByCode, so a retry resends whatever this map
     * holds when the bus event arrives.
     */
    Map<String, Object> requestParams = new HashMap<>();

    /**
     * Stays false until the slot response shows at least one free area, so tapping the poster box
     * before that only shows a toast.
     */
    private boolean hasPosterArea;

    /**
     * Same pattern the time picker writes into the start and end fields, so submit can parse that
     * text back into longs.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private CustomDatePicker2 datePicker;

    private TimePicker timePicker;

    /**
     * 目标控件
     */
    private int pickerTarget;

    /**
     * A non-empty value switches initData into edit mode and turns on the slot-based area restore
     * in applyPosterLocations.
     */
    private String activityId;

    @BindView(R.id.linear_choice_location)
    AutoLinearLayout linear_choice_location;

    @BindView(R.id.linear_scribe)
    AutoLinearLayout linear_scribe;



    /**
     * 是否是预设商品
     */
    private boolean isPresetGoods;

    /**
     * 原价
     */
    private String salePrice;

    /**
     * 是否选择了全部商品
     */
    private boolean allGoods = true;

    /**
     * Checks run in a fixed order (name, type-specific fields, goods, then poster), and each
     * failure shows a toast and returns without sending anything. When every check passes, the
     * fields are packed into requestParams and sent as task 30004.
     */
    private void submitCampaign() {


        String name = editActivityName.getText().toString().trim();

        String allMoney = editAllFullMoney.getText().toString().trim();
        String reduce = editFullReduceMoney.getText().toString().trim();

        String discount = editDiscount.getText().toString().trim();
        String secondKillNum = editSecondKillNum.getText().toString().trim();
        String everyoneLimitBuy = editEveryOneLimitBuy.getText().toString().trim();
        String secondKillPrice = editSecondKillPrice.getText().toString().trim();

        // Both times are parsed with dateFormat even if the fields are empty or were filled from
        // the loaded campaign; the parsed values are sent as stime and otime.
        long startStr = AppSysDateMgr.parseToMillis(editStartTime.getText().toString().trim(), dateFormat);
        long endStr = AppSysDateMgr.parseToMillis(editEndTime.getText().toString().trim(), dateFormat);

        Log.e("开始时间", DateUtils.getDateToString10(startStr, "yyyy-MM-dd HH:mm"));
        Log.e("结束时间", DateUtils.getDateToString10(endStr, "yyyy-MM-dd HH:mm"));


        String intro = editInstructions.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            Toast.makeText(activity, "请填写活动名称", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each type checks only its own required fields. For example, type 2 with a count filled
        // but an empty per-person limit stops at the second toast and never checks the price.
        switch (activityType) {
            case 1:
                if (StringUtils.isEmpty(reduce)) {
                    Toast.makeText(activity, "请填写满减的金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 2:
                if (StringUtils.isEmpty(secondKillNum)) {
                    Toast.makeText(activity, "请填写秒杀的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(everyoneLimitBuy)) {
                    Toast.makeText(activity, "请填写每人限购的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(secondKillPrice)) {
                    Toast.makeText(activity, "请填写秒杀的价格", Toast.LENGTH_SHORT).show();
                    return;
                }


                break;
            case 3:
                if (StringUtils.isEmpty(discount)) {
                    Toast.makeText(activity, "请填写活动的折扣", Toast.LENGTH_SHORT).show();
                    return;
                }

                break;
        }
        //满减和折扣活动
        if (activityType == 1 || activityType == 3) {

            // When "all goods" is selected goodsIds stays "0", which means every product, so only
            // a specific-goods choice needs a non-empty list other than "0".
            if (!allGoods && (StringUtils.isEmpty(goodsIds) || "0".equals(goodsIds))) {
                Toast.makeText(activity, "请选择指定的商品", Toast.LENGTH_SHORT).show();
                return;
            }
            // Logs the poster path before the poster check below.
            AppLogMessage.log("mIslong" + imagePath);
            //如果活动需要海报，却没提交则弹框
            if (posterType != 0 && TextUtils.isEmpty(this.imagePath)) {
                // A chosen area without an image opens a dialog whose confirm starts the same
                // image chooser as tapping the poster box. Submission stops here, so after picking
                // an image the user must press release again.
                ChoiceActivityPictureDialog dialog = new ChoiceActivityPictureDialog();
                dialog.setSureListener(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("is_long", posterType);
                    bundle.putInt("type", activityType);
                    JumpUtils.startForResult(activity, ImageManagerActivity.class, REQUEST_CODE_CHOICE_IMAGE, bundle, false);
                });
                dialog.show(getSupportFragmentManager(), null);
                return;
            }
        } else if (StringUtils.isEmpty(goodsIds)) {
            // For type 2 only an empty id string is rejected here, so the default "0" passes this
            // check.
            Toast.makeText(activity, "请选择指定的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared first so keys left over from an earlier request, such as "id" from the info
        // load, are not sent with the new campaign.
        requestParams.clear();


        requestParams.put("discounts_id", activityType);
        requestParams.put("name", name);
        requestParams.put("content", intro);
        requestParams.put("goodstr", goodsIds);
        requestParams.put("stime", startStr);
        requestParams.put("otime", endStr);


        // Only the current type's keys are added. img and area are sent only when an image path
        // exists, and for type 2 the goods ids go out both as seckill_gid and as goodstr.
        switch (activityType) {
            case 1:
                requestParams.put("enough", allMoney);
                requestParams.put("subtract", reduce);

                if (!TextUtils.isEmpty(this.imagePath)) {
                    requestParams.put("img", this.imagePath);
                    requestParams.put("area", areaIndex);
                }
                break;
            case 2:
                requestParams.put("seckill_num", secondKillNum);
                requestParams.put("seckill_limit", everyoneLimitBuy);
                requestParams.put("seckill_price", secondKillPrice);
                requestParams.put("seckill_gid", goodsIds);
                requestParams.put("goodstr", goodsIds);

                break;
            case 3:
                requestParams.put("strength", discount);
                if (!TextUtils.isEmpty(this.imagePath)) {
                    requestParams.put("img", this.imagePath);
                    requestParams.put("area", areaIndex);
                }
                break;
        }

        // The map stays filled after this call so requestByCode can resend task 30004 unchanged.
        presenter.setCurrencyParms(true, false, "https://mini.community.example/api/v4/StoreActivity/addDiscount", requestParams, 30004, true, true, loadingLayout);
    }

    /**
     * 重置活动海报选择的状态
     */
    private void resetPoster() {
        // The caller's own checkbox listener re-checks its box after this loop, so at most one
        // area box stays checked. Unchecking a box that was checked fires that box's listener,
        // which zeroes areaIndex and posterType before the caller assigns its own values.
        imageActivityPoster.setImageResource(R.mipmap.ic_campaign_imge);
        imageChangePicture.setVisibility(View.GONE);
        imagePath = null;

        for (CheckBox checkBox : areaCheckBoxes) {
            checkBox.setChecked(false);
        }
    }


    private void initPickerStyle() {

        // These fields are static, so the values are shared across the process rather than held
        // per picker; initView calls this before anything else.
        BasePickerView.b = 4;
        BasePickerView.c = 50;
        BasePickerView.d = true;

        PickerView.R_2 = 18;
        PickerView.S = 22;

        PickerView.U = 0xff888888;
        PickerView.T = 0xffff0000;

        DefaultCenterDecoration.b = 1;
        DefaultCenterDecoration.a = 0xffff0000;

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id bound above.
        return R.layout.ac_push_campaign;
    }

    private void initListeners() {
        buttonFullDisChoiceGood.setOnClickListener(this);
        buttonSecondKillChoiceGood.setOnClickListener(this);
        rlChoiceStartTime.setOnClickListener(this);
        rlChoiceEndTime.setOnClickListener(this);
        tvRelese.setOnClickListener(this);
        relativeChoicePicture.setOnClickListener(this);
        tvAreaView.setOnClickListener(this);
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 from the title bar is handled, and it closes the screen; other
                // actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        //区域选择
        radioButtonAreaOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Tapping box one resets the poster, keeps only this box checked and maps it to
                // area 1 with poster type 1; unchecking it sets both back to 0.
                resetPoster();
                radioButtonAreaOne.setChecked(isChecked);
                if (isChecked) {
                    areaIndex = 1;
                    posterType = 1;
                } else {
                    areaIndex = 0;
                    posterType = 0;
                }
            }
        });

        radioButtonAreaTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same as box one, but for area 2; it still uses poster type 1.
                resetPoster();
                radioButtonAreaTwo.setChecked(isChecked);
                if (isChecked) {
                    areaIndex = 2;
                    posterType = 1;
                } else {
                    areaIndex = 0;
                    posterType = 0;
                }
            }
        });

        radioButtonAreaThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Areas three and four use poster type 2, so for example checking box three gives
                // areaIndex 3 and posterType 2.
                resetPoster();
                radioButtonAreaThree.setChecked(isChecked);
                if (isChecked) {
                    areaIndex = 3;
                    posterType = 2;
                } else {
                    areaIndex = 0;
                    posterType = 0;
                }
            }
        });

        radioButtonAreaFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                resetPoster();
                radioButtonAreaFour.setChecked(isChecked);

                if (isChecked) {
                    areaIndex = 4;
                    posterType = 2;
                } else {
                    areaIndex = 0;
                    posterType = 0;
                }
            }
        });

        // The listener also runs when code calls check on the group, and RadioGroup only fires it
        // when the checked id actually changes. Any such change runs clearGoodChoice, which resets
        // goodsIds unless the goods are preset.
        radio_group_area.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radiobutton_all_good:
                    isPresetGoods = false;
                    allGoods = true;
                    break;
                case R.id.radiobutton_specified_good:
                    allGoods = false;
                    break;
            }
            clearGoodChoice();
        });

        //添加限制  说明
        editInstructions.setFilters(new InputFilter[]{new InputMaxLengFilter(80)});
        editActivityName.setFilters(new InputFilter[]{new InputMaxLengFilter(24)});

        // All three money fields use the same InputMaxMinFilter with bounds 0 and 100000 and an
        // argument of 2.
        editAllFullMoney.setFilters(new InputFilter[]{new InputMaxMinFilter(0, 100000, ".", 2)});
        editFullReduceMoney.setFilters(new InputFilter[]{new InputMaxMinFilter(0, 100000, ".", 2)});
        editSecondKillPrice.setFilters(new InputFilter[]{new InputMaxMinFilter(0, 100000, ".", 2)});


        // An event with code 9999 carries a task id as text, which is passed to requestByCode.
        // Non-numeric content makes Integer.valueOf throw NumberFormatException inside this
        // consumer.
        Disposable disposable = RxBus.getInstance().subscribe(RxBusBean.class, new Consumer<RxBusBean>() {
            @Override
            public void accept(@NonNull RxBusBean rxBusBean) {

                if (9999 == rxBusBean.code) {
                    int requestCode = Integer.valueOf(rxBusBean.content);
                    requestByCode(requestCode);
                }
            }
        });

        // Registered under this activity so the unsubscribe in onDestroy releases it.
        RxBus.getInstance().addSubscription(this, disposable);

        // The discount field uses InputMaxMinFilter with bounds 1 and 10 and an argument of 1.
        editDiscount.setFilters(new InputFilter[]{new InputMaxMinFilter(1, 10, "0", 1)});
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        long nowT = System.currentTimeMillis();
        // One picker serves both time fields; pickerTarget, set by onClick, picks which field
        // receives the formatted "yyyy-MM-dd HH:mm" text.
        TimePicker.Builder builder = new TimePicker.Builder(this, 31, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker timePicker, Date date) {
                switch (pickerTarget) {
                    case 1:
                        editStartTime.setText(DateUtils.getDateToString(date, "yyyy-MM-dd HH:mm"));
                        break;
                    case 2:
                        editEndTime.setText(DateUtils.getDateToString(date, "yyyy-MM-dd HH:mm"));
                        break;
                }

            }
        });

        builder.setContainsStartDate(true);
        builder.setContainsEndDate(true);
        builder.setTimeMinuteOffset(5);

        // The selectable range starts at the current time and ends at DateUtils.getFetureDate(50),
        // and the picker opens on the start of that range.
        long startTime = nowT;

        long endTime = DateUtils.getFetureDate(50);

        builder.setSelectedDate(startTime);
        builder.setRangDate(startTime, endTime);

        timePicker = builder.create();
        timePicker.setTopBar(new CustomTimePickerTopBar(this));
    }

    private void clearGoodChoice() {
        // Skipped when the goods came with a loaded campaign, so group changes made while filling
        // the form keep the loaded ids. Only the first goods label is reset, and the choose button
        // is enabled only when allGoods is false. For example, picking "all" gives goodsIds "0"
        // and a disabled button.
        if (!isPresetGoods) {
            goodsIds = "0";
            buttonFullDisChoiceGood.setText("选择商品");
            tvShowFullDisChoiceGoodNum.setText("(已选0件商品)");
            buttonFullDisChoiceGood.setEnabled(!allGoods);
        }
    }

    /**
     * 根据不同的类型刷新界面
     */
    private void setupViewsByType() {
        // Only views for the current type are made visible. Type 2 also hides the poster block and
        // location row, so a flash-sale campaign never sends img or area.
        TextView tvLeft = commonTitleLayout.getCenterTextView();
        switch (activityType) {

            //满减
            case 1:
                tvLeft.setText("满减活动设置");
                linearFullReduce.setVisibility(View.VISIBLE);
                relativeFullDisUseArea.setVisibility(View.VISIBLE);
                radio_group_area.setVisibility(View.VISIBLE);
                view_line_two.setVisibility(View.GONE);
                linear_scribe.setVisibility(View.GONE);
                break;
            case 2:
                tvLeft.setText("秒杀活动设置");
                linearSecondKill.setVisibility(View.VISIBLE);
                relativeSecondKillUseArea.setVisibility(View.VISIBLE);
                //隐藏掉配图
                linearActivityPoster.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                linear_choice_location.setVisibility(View.GONE);
                view_line_two.setVisibility(View.GONE);
                linear_scribe.setVisibility(View.GONE);
                break;
            case 3:
                tvLeft.setText("折扣活动设置");
                linearDiscount.setVisibility(View.VISIBLE);
                relativeFullDisUseArea.setVisibility(View.VISIBLE);
                radio_group_area.setVisibility(View.VISIBLE);
                view_line_two.setVisibility(View.GONE);
                linear_scribe.setVisibility(View.GONE);
                break;
        }

    }

    private void showTimePicker() {
        timePicker.show();
    }


    @Override
    protected void initData() {
        // Listeners must exist before the group check below so that it runs clearGoodChoice, and
        // the picker must exist before any time field can be tapped.
        setupViewsByType();
        initListeners();
        initTimePicker();

        //如果存在活动id,则去请求活动信息
        if (!StringUtils.isEmpty(activityId)) {
            // In edit mode the group is checked first, while isPresetGoods is still false. That
            // sets allGoods to false, resets goods to "0" and enables the choose button, and only
            // afterwards are the goods marked as preset.
            radio_group_area.check(R.id.radiobutton_specified_good);
            isPresetGoods = true;
            requestParams.clear();
            requestParams.put("id", activityId);
            // Task 30005 fills the form in fillFromInfo, which then requests poster slots, so the
            // slot result sees the loaded area and image.
            presenter.setCurrencyParms(true, false, "https://mini.community.example/api/v4/StoreActivity/getOneInfo", requestParams, 30005, true, true, loadingLayout);
        } else {
            isPresetGoods = false;
            // New campaigns request slots at once, with no params and no loading layout.
            presenter.setCurrencyParms(true, false, "https://mini.community.example/api/v4/StoreActivity/remainingSpots", null, 30007, false, true);
        }
    }

    @Override
    protected void initView() {
        // Must run before any picker is built, since it sets the shared static style.
        initPickerStyle();
        activityType = getIntent().getIntExtra("type", 0);

        activityId = getIntent().getStringExtra("activity_id");

        // Filled in area order, one to four, to match the slot counts read in
        // applyPosterLocations.
        areaCheckBoxes = new ArrayList<>();
        areaCheckBoxes.add(radioButtonAreaOne);
        areaCheckBoxes.add(radioButtonAreaTwo);
        areaCheckBoxes.add(radioButtonAreaThree);
        areaCheckBoxes.add(radioButtonAreaFour);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOICE_GOOD:
                if (null != data && data.getBooleanExtra("result", false)) {
                    // The group is checked before goodsIds is assigned because a change fires
                    // clearGoodChoice, which would otherwise overwrite the new ids with "0".
                    radio_group_area.check(R.id.radiobutton_specified_good);
                    goodsIds = data.getStringExtra("goods_id");
                    // A missing "size" extra shows zero selected goods on both labels.
                    int size = data.getIntExtra("size", 0);
                    tvShowFullDisChoiceGoodNum.setText("(已选" + size + "件商品)");
                    tvShowSecondKillChoiceGoodNum.setText("(已选" + size + "件商品)");
                }
                break;
            case REQUEST_CODE_CHOICE_IMAGE:
                if (null != data && data.getBooleanExtra("result", false)) {
                    // Results without the "result" flag are ignored, leaving the earlier image.
                    // The change icon is shown only once an image is set.
                    imagePath = data.getStringExtra("image");
                    GlideUtils.loadImage(imageActivityPoster, imagePath);
                    imageChangePicture.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * @param v 每个控件的点击事件
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_choice_good:
            case R.id.btn_second_kill_choice_good:
                // Both goods buttons open the same chooser with the current ids and campaign type,
                // and the result comes back under REQUEST_CODE_CHOICE_GOOD.
                GoodChoiceActivity.start(this, REQUEST_CODE_CHOICE_GOOD, goodsIds, activityType, 2);
                break;
            case R.id.relative_end_time:
                pickerTarget = 2;
                showTimePicker();
                break;
            case R.id.relative_start_time:
                pickerTarget = 1;
                showTimePicker();
                break;
            case R.id.tv_relese:
                submitCampaign();
                break;
            case R.id.relative_choice_picture:
                // Two gates come in order: first any free slot at all, then a chosen area;
                // posterType then tells the image chooser which area type is needed.
                if (!hasPosterArea) {
                    Toast.makeText(activity, "已无活动海报位置可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (posterType == 0) {
                    Toast.makeText(activity, "请先选择海报位置", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("is_long", posterType);
                bundle.putInt("type", activityType);
                JumpUtils.startForResult(activity, ImageManagerActivity.class, REQUEST_CODE_CHOICE_IMAGE, bundle, false);

                break;
            case R.id.tv_area_view:
                AreaReviewActivity.start(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (datePicker != null)
            datePicker.destroy();
        // Releases the bus subscription added in initListeners.
        RxBus.getInstance().unsubscribe(this);
        super.onDestroy();
    }

    @Override

    public void onSuccess(Object object, int url, int taskId) {
        // A successful add posts a bus event with code 40001 and closes the screen.
        if (30004 == taskId) {
            Toast.makeText(activity, "活动添加成功", Toast.LENGTH_SHORT).show();
            RxBusBean bean = new RxBusBean();
            bean.code = 40001;
            RxBus.getInstance().post(bean);
            finish();

        } else if (30005 == taskId) {
            // The response object is turned back into JSON text and parsed with Gson into the
            // typed bean.
            String strObj = JSONUtils.toJson(object);
            KLog.print(strObj);
            CampaignInfoBean bean = ICGson.getGson().fromJson(strObj, CampaignInfoBean.class);
            fillFromInfo(bean);
        } else if (30007 == taskId) {
            KLog.print(JSONUtils.toJson(object));
            String strObj = JSONUtils.toJson(object);
            // The slot counts are parsed the same way as the info response.
            CampaignPosterLocationBean posterLocationBean = ICGson.getGson().fromJson(strObj, CampaignPosterLocationBean.class);
            applyPosterLocations(posterLocationBean);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Any failed request only shows its message; the form and requestParams stay as they are.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so the getIntent calls below read the new extras instead of the ones
        // that first started the screen.
        setIntent(intent);
        salePrice = getIntent().getStringExtra("salse_price");
        // As in onActivityResult, the group is checked before goodsIds is set so the group
        // listener cannot reset the new ids.
        radio_group_area.check(R.id.radiobutton_specified_good);
        goodsIds = getIntent().getStringExtra("good_id");
        int size = getIntent().getIntExtra("size", 0);
        tvShowFullDisChoiceGoodNum.setText("(已选" + size + "件商品)");
        tvShowSecondKillChoiceGoodNum.setText("(已选" + size + "件商品)");

    }

    /**
     * 根据请求码重新发起请求
     */
    private void requestByCode(int buttonFlag) {
        // Resends using the current contents of requestParams; codes other than 30004 and 30005
        // are ignored.
        switch (buttonFlag) {

            case 30004:
                // This retry uses the loading layout of this screen.
                presenter.setCurrencyParms(true, false, "https://mini.community.example/api/v4/StoreActivity/addDiscount", requestParams, 30004, true, true, loadingLayout);
                break;
            case 30005:
                presenter.setCurrencyParms(true, false, "https://mini.community.example/api/v4/StoreActivity/getOneInfo", requestParams, 30005, true, true, loadingLayout);
                break;
        }
    }


    public static void launch(Context context, String good_id, int size, String salePrice) {
        // Sets only the goods extras that onNewIntent reads; no "type" or "activity_id" extra is
        // set.
        Intent intent = new Intent(context, PushCamPaignActivity.class);
        intent.putExtra("good_id", good_id);
        intent.putExtra("size", size);
        intent.putExtra("salse_price", salePrice);
        context.startActivity(intent);
    }


    /**
     * 根据海报位置余量，没有余量的设置为不可选择
     */
    private void applyPosterLocations(CampaignPosterLocationBean bean) {
        // An area with a count of 0 or less has its checkbox disabled and its label added to a
        // list. Nothing here re-enables a box once disabled.
        ArrayList<String> areas = new ArrayList<>();
        int areaOne = bean.getArea_one();   //区域一
        int areaTwo = bean.getArea_two();   //和下同理
        int areaThree = bean.getArea_three();
        int areaFour = bean.getArea_four();

        int[] areaNums = {areaOne, areaTwo, areaThree, areaFour};

        for (int i = 0; i < areaNums.length; i++) {
            if (areaNums[i] <= 0) {
                areas.add("区域" + (i + 1));
                areaCheckBoxes.get(i).setEnabled(false);
            }
        }

        // For example, counts {2, 0, 1, 0} disable boxes two and four and build "区域2,区域4".
        String areaList = StringUtils.join(areas, ",");

        // Poster areas are usable unless all four counts are used up. With the example above, 2 of
        // 4 are full, so hasPosterArea is true and the limit message is shown.
        hasPosterArea = areas.size() != areaNums.length;
        if (hasPosterArea) {
            tvAreaNumDec.setText(areas.size() == 0 ? "" : areaList + ",活动数量已达上限");

            if (!StringUtils.isEmpty(activityId)) {
                // The loaded area is restored only if it still has free slots. For example, area 3
                // checks get(2) and sets posterType 2.
                if (areaIndex != 0 && areaNums[areaIndex - 1] > 0) {
                    GlideUtils.loadImage(imageActivityPoster, imagePath);

                    // Checking the box runs its listener, which calls resetPoster and nulls
                    // imagePath, so the loaded path is saved and restored around the call.
                    String savedImage = imagePath;
                    areaCheckBoxes.get(areaIndex - 1).setChecked(true);
                    imagePath = savedImage;
                    posterType = areaIndex == 1 || areaIndex == 2 ? 1 : 2;
                }
            }
        } else {
            tvAreaNumDec.setText("已无活动海报位置");
        }

    }

    //填充数据
    private void fillFromInfo(CampaignInfoBean bean) {
        // Type 3 and type 2 counts come as numbers and are turned into text by concatenation;
        // other values are set directly.
        editActivityName.setText(bean.getName());
        if (activityType == 1) {
            editAllFullMoney.setText(bean.getEnough());
            editFullReduceMoney.setText(bean.getSubtract());
        } else if (activityType == 3) {
            editDiscount.setText("" + bean.getStrength());
        } else {
            editSecondKillNum.setText("" + bean.getSeckill_num());
            editEveryOneLimitBuy.setText("" + bean.getSeckill_limit());
            editSecondKillPrice.setText(bean.getSeckill_price());
        }

        if (activityType == 1 || activityType == 3) {
            // The loaded id string must not be null here. Ids split on "^" or ","; for example
            // "12^15^20" counts as 3 selected goods.
            goodsIds = bean.getGoodstr();
            String[] sgoods = goodsIds.replace("^", ",").split(",");
            tvShowFullDisChoiceGoodNum.setText("(已选" + sgoods.length + "件商品)");
            // The group check runs clearGoodChoice, but isPresetGoods is already true in edit
            // mode, so the loaded ids stay.
            allGoods = false;
            radio_group_area.check(R.id.radiobutton_specified_good);
        } else {
            goodsIds = bean.getSeckill_gid();
            String[] sgoods = goodsIds.replace("^", ",").split(",");
            tvShowSecondKillChoiceGoodNum.setText("(已选" + sgoods.length + "件商品)");

        }


        // Times are set as returned and must match dateFormat for submitCampaign to parse them
        // back.
        editStartTime.setText(bean.getStime());
        editEndTime.setText(bean.getOtime());
        editInstructions.setText(bean.getContent());
        // areaIndex and imagePath must be set before the slot request below, since
        // applyPosterLocations uses them to restore the area.
        areaIndex = bean.getArea();
        imagePath = bean.getImg();

        presenter.setCurrencyParms(true, false, "https://mini.community.example/api/v4/StoreActivity/remainingSpots", null, 30007, false, true);
    }


}
