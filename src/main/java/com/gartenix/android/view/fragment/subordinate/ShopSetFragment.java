/*
 * Shows a shop's settings screen, loads the current settings from the server, and lets the user
 * edit opening hours, delivery options and the shop name. Every request goes through
 * currencyPresenter with one shared parameter map and a request number, and onSuccess tells
 * replies apart by that number, filling shopInfo and the views from the settings reply. A load is
 * the settings request with an empty map (submitData(0)); it is sent when the fragment becomes
 * visible, on pull-to-refresh, on a bus event and after a name change. submitData(1) validates the
 * form and sends the edited values. initData must run before the click handlers and onDestroy,
 * because it creates the bottom sheet, its buttons and the date pickers they use.
 */
package com.gartenix.android.view.fragment.subordinate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.rxbus.RxBus;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.entiy.ShopSetBean;
import com.gartenix.android.utils.data.PreDataUtils;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.gartenix.android.view.wiget.pickview.CustomDatePicker;
import com.gartenix.android.view.wiget.pickview.DateFormatUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.suke.widget.SwitchButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class ShopSetFragment extends BaseFragment implements View.OnClickListener, ICurrrencyView {
    @BindView(R.id.set_shop_start_time)
    TextView setShopStartTime;
    @BindView(R.id.set_shop_end_time)
    TextView setShopEndTime;
    @BindView(R.id.set_distribution_scope)
    EditText setDistributionScope;
    @BindView(R.id.set_delivery_price)
    EditText setDeliveryPrice;
    @BindView(R.id.submit_set_data)
    TextView submitSetData;
    @BindView(R.id.set_shop_distribution)
    TextView setShopDistribution;
    // Both pickers are built in initDatePickers, and only the time of day of a pick is used,
    // because their callbacks format it as HH:mm.
    private CustomDatePicker endTimePicker, startTimePicker;
    // These fields are trimmed copies of the form text, refreshed at the start of each submitData
    // call; submitData strips the unit suffixes before sending.
    private String startTime;
    private String endTime;
    private String deliveryPrice;
    private String shopName;
    private String deliveryArea;
    private String deliveryTime;
    // One map is reused by every request, so each sender clears it first to keep keys from an
    // earlier request out of the next one; its null check in initData also marks whether one-time
    // setup has run.
    private Map<String, Object> requestParams;
    private QMUIBottomSheet bottomSheet;
    private TextView confirmButton, cancelButton;
    // Set once the wheel reports a pick and never reset afterwards; until then, the confirm button
    // fills in the first minute label.
    private boolean distributionChanged;
    // Null until the first settings reply that carries a body; handlers that read it check for
    // null before use.
    private ShopSetBean shopInfo;

    @PresenterVariable
    CurrencyPresenter currencyPresenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.set_shop_name)
    TextView setShopName;
    @BindView(R.id.modify_shop_name_layout)
    AutoRelativeLayout modifyShopNameLayout;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.open_notice_print_voice)
    SwitchButton openNoticePrintVoice;
    @BindView(R.id.full_reduction_txt)
    EditText fullReductionTxt;
    @BindView(R.id.sent_price_layout)
    AutoRelativeLayout sentPriceLayout;
    @BindView(R.id.full_reduction_layout)
    AutoRelativeLayout fullReductionLayout;
    @BindView(R.id.sent_price_txt)
    EditText sentPriceTxt;
    // Also filled from the form by submitData, and sent as typed, without any suffix stripping.
    private String fullReduction;
    private String deliveryCost;

    @BindView(R.id.sent_title_txt)
    TextView sentTitleTxt;

    @BindView(R.id.distribution_layout)
    AutoLinearLayout distributionLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fg_shop_set;

    }


    /*
     * 设置是否启用配送
     */
    private void setDispatching(int type) {
        // Callers pass 1 to turn delivery on and 2 to turn it off, and the value is sent as a
        // string; the request number 10048 has no branch in onSuccess, so its reply changes no
        // view.
        requestParams.clear();
        requestParams.put("is_dispatching", "" + type);
        // The kept flag follows the switch (sent 1 turns delivery on, stored as 2), so the next
        // toggle is sent too.
        shopInfo.setIs_dispatching(type == 1 ? 2 : 1);
        currencyPresenter.setCurrencyParms(true, false, "https://mini.shopapp.example/api/v4/store/isDispatching", requestParams, 10048, false, true);

    }

    /*
     *做数据提交操作
     *
     * @param type 0 提交已被存在的 数据 1 提交修改数据
     */
    private void submitData(int type) {

        // The form is read before the type check, so even a plain load overwrites these fields
        // with what the views show.
        startTime = setShopStartTime.getText().toString().trim();
        endTime = setShopEndTime.getText().toString().trim();
        deliveryArea = setDistributionScope.getText().toString().trim();
        deliveryPrice = setDeliveryPrice.getText().toString().trim();
        deliveryTime = setShopDistribution.getText().toString().trim();
        fullReduction = fullReductionTxt.getText().toString().trim();
        deliveryCost = sentPriceTxt.getText().toString().trim();

        // Type 0 sends an empty map; when its reply carries a body, onSuccess stores it in
        // shopInfo and refills the form.
        if (type == 0) {
            requestParams.clear();

        } else {
            requestParams.clear();
            // Each failed check shows a toast and returns before anything is sent; start time, end
            // time and delivery time are required whether or not delivery is on.
            if (AppStringUtils.isEmpty(startTime)) {
                ToastUtils.showToast(activity, "开始营业时间没有设置");
                return;
            }

            if (AppStringUtils.isEmpty(endTime)) {
                ToastUtils.showToast(activity, "结束营业时间没有设置");
                return;
            }

            if (AppStringUtils.isEmpty(deliveryTime)) {
                ToastUtils.showToast(activity, "请选择配送时长");
                return;
            }

            // The remaining checks apply only while the delivery switch is on; with it off, the
            // other fields are still sent as they stand, empty or not.
            if (openNoticePrintVoice.isChecked()) {
                if (AppStringUtils.isEmpty(deliveryArea)) {
                    ToastUtils.showToast(activity, "起送距离还没有设置");
                    return;
                }

                // The unit is stripped before parsing, so "2.5公里" gives 2.5 and passes, while "4"
                // is rejected; exactly 3 is allowed.
                if (Double.parseDouble((deliveryArea.replace("公里", ""))) > 3) {

                    ToastUtils.showToast(activity, "起送距离不超过3公里");
                    return;

                }


                if (AppStringUtils.isEmpty(deliveryPrice)) {
                    ToastUtils.showToast(activity, "起送价格还没有设置");
                    return;
                }
                if (deliveryCost.equals("")) {
                    ToastUtils.showToast(activity, "配送费不能为空");
                    return;
                }

                // Unparsable text becomes NaN, which then fails the range test below like any
                // out-of-range value.
                double cost;
                try {
                    cost = Double.parseDouble(deliveryCost);
                } catch (NumberFormatException e) {
                    cost = Double.NaN;
                }
                // The negated comparisons also catch NaN; for example, "5" passes, while "5.5" and
                // "-1" are rejected.
                if (!(cost >= 0) || !(cost <= 5)) {
                    ToastUtils.showToast(activity, "配送费在0～5元之间");
                    return;
                }

                if (fullReduction.isEmpty()) {
                    ToastUtils.showToast(activity, "满减费用不能为空");
                    return;
                }
            }


            // Suffixes added by showShopInfo or the wheel labels are removed here, so "15元" goes
            // out as "15" and "30分" as "30".
            requestParams.put("Scbtime", startTime);
            requestParams.put("Ocbtime", endTime);
            requestParams.put("delivery_area", deliveryArea.replace("公里", ""));
            requestParams.put("delivery_amount", deliveryPrice.replace("元", ""));
            requestParams.put("delivery_time", deliveryTime.replace("分", ""));
            requestParams.put("delivery_cost", deliveryCost);
            requestParams.put("expenditure", fullReduction);
        }

        // Load and save share request number 10024, so onSuccess tells them apart by whether the
        // reply object is null.
        currencyPresenter.setCurrencyParms(true, false, "https://mini.shopapp.example/api/v4/store/myStore", requestParams, 10024, false, true);
    }

    private void initDatePickers() {
        // 初始化开始时间
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        // Each picker's range ends at the current moment, computed separately for each one; the
        // callback keeps only hours and minutes and drops the date part of a pick.
        startTimePicker = new CustomDatePicker(activity, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                setShopStartTime.setText(DateUtils.getDateToString(timestamp, "HH:mm"));
            }
        }, "2018-10-17 00:00", beginTime);
        startTimePicker.setCancelable(true);
        startTimePicker.setCanShowPreciseTime(true);
        startTimePicker.setScrollLoop(true);
        startTimePicker.setCanShowAnim(true);

        // 初始化开结束时间
        String stopTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        endTimePicker = new CustomDatePicker(activity, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                setShopEndTime.setText(DateUtils.getDateToString(timestamp, "HH:mm"));
            }
        }, "2018-10-17 00:00", stopTime);
        endTimePicker.setCancelable(true);
        endTimePicker.setCanShowPreciseTime(true);
        endTimePicker.setScrollLoop(true);
        endTimePicker.setCanShowAnim(true);
        // The distance field takes whole numbers only, while the price and cost fields also accept
        // a decimal point.
        setDistributionScope.setInputType(InputType.TYPE_CLASS_NUMBER);
        setDeliveryPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        sentPriceTxt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        fullReductionTxt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    }

    private void registerListeners() {

        setShopStartTime.setOnClickListener(this);
        setShopEndTime.setOnClickListener(this);
        submitSetData.setOnClickListener(this);
        setShopDistribution.setOnClickListener(this);
        // confirmButton and cancelButton come from the bottom sheet built in initData, so this
        // must run after that setup.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        modifyShopNameLayout.setOnClickListener(this);
        // The sticky subscription also delivers the last RxBusBean posted before it, so an earlier
        // code 30010 event still triggers a reload; the activity is the subscriber.
        RxBus.getDefault().subscribeSticky(activity, new RxBus.Callback<RxBusBean>() {
            @Override
            public void onEvent(RxBusBean t) {

                if (t.code == 30010) {
                    submitData(0);
                }
            }
        });
    }

    private void showShopInfo() {

        setShopStartTime.setText(shopInfo.getOpen_time());

        setShopEndTime.setText(shopInfo.getClose_time());
        // submitData strips these units ("元", "分") again before sending; the distance field gets
        // no unit here.
        setDeliveryPrice.setText(shopInfo.getDelivery_amount() + "元");
        setDistributionScope.setText(shopInfo.getDelivery_area());
        setShopDistribution.setText(String.valueOf(shopInfo.getDelivery_time() + "分"));

        setShopName.setText(shopInfo.getName());
        sentPriceTxt.setText("" + shopInfo.getDelivery_cost());
        fullReductionTxt.setText("" + shopInfo.getExpenditure());
        // Flag 1 means delivery is off and any other value means on, which is the reverse of the
        // numbers sent by setDispatching.
        if (shopInfo.getIs_dispatching() == 1) {
            openNoticePrintVoice.setChecked(false);

            distributionLayout.setVisibility(View.GONE);
        } else {
            openNoticePrintVoice.setChecked(true);

            distributionLayout.setVisibility(View.VISIBLE);
        }
        // The name is editable only when getWantChange() is 1, and onClick uses the same value to
        // decide whether to open the rename dialog.
        if (shopInfo.getWantChange() == 1) {
            setShopName.setEnabled(true);
        } else {
            setShopName.setEnabled(false);

        }


    }

    @Override
    protected void initData() {
        // requestParams also serves as a first-run marker, so the bottom sheet and its wheel are
        // built once even if initData runs again; the listeners below are set on every run.
        if (requestParams == null) {
            requestParams = new HashMap<>();
            bottomSheet = new QMUIBottomSheet(activity);
            bottomSheet.setContentView(R.layout.view_wheelview_layout);

            confirmButton = ViewFindUtils.find(bottomSheet.getContentView(), R.id.confirm_btn);
            cancelButton = ViewFindUtils.find(bottomSheet.getContentView(), R.id.cancle_btn);

            WheelView wheelView = (WheelView) bottomSheet.getContentView().findViewById(R.id.wheelview);
            wheelView.setCyclic(false);
            // The adapter and the listener each call buildMinuteLabels, and the listener indexes
            // its own fresh result, so both calls must produce the same order.
            wheelView.setAdapter(new ArrayWheelAdapter<String>(PreDataUtils.buildMinuteLabels()));
            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                    distributionChanged = true;
                    setShopDistribution.setText(PreDataUtils.buildMinuteLabels().get(index));

                    // submitData overwrites deliveryTime from the text view, so the visible label
                    // is what actually gets sent.
                    deliveryTime = (PreDataUtils.buildMinuteLabels().get(index)).replace("分", "");


                }
            });
        }
        // Tapping the distance or price field re-enables the submit button, which a successful
        // save disables.
        setDistributionScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSetData.setEnabled(true);
            }
        });

        setDeliveryPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSetData.setEnabled(true);
            }
        });
        // A pull-to-refresh reloads the settings, and onSuccess or onFailure stops the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                AppLogMessage.debug("onRefresh");
                submitData(0);

            }
        });


        // This listener reads shopInfo, so toggling before the first settings reply sends no
        // request.
        openNoticePrintVoice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {

                    // Because of the inverted flag, turning on sends 1 only while the kept value is
                    // 1, and turning off sends 2 only while it is not 1.
                    if (shopInfo != null && shopInfo.getIs_dispatching() == 1) {
                        setDispatching(1);

                    }

                    // The section title and visibility follow the switch even when no request is
                    // sent.
                    sentTitleTxt.setText("启动配送:");

                    distributionLayout.setVisibility(View.VISIBLE);
                } else {
                    sentTitleTxt.setText("未启动配送:");

                    distributionLayout.setVisibility(View.GONE);

                    if (shopInfo != null && shopInfo.getIs_dispatching() != 1) {
                        setDispatching(2);

                    }
                }
            }
        });
        // Order matters here: registerListeners uses the bottom-sheet buttons created above.
        initDatePickers();


        registerListeners();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads each time the fragment becomes visible, so unsaved edits are replaced once the
        // reply refills the form.
        submitData(0);
    }


    // 提交新的店铺名称
    public void changeShopName() {
        // The rename dialog sets shopName just before this call; for reply number 10042, onSuccess
        // shows a notice and reloads.
        requestParams.clear();
        requestParams.put("name", shopName);
        currencyPresenter.setCurrencyParms(true, false, "https://mini.shopapp.example/api/v4/store/changeName", requestParams, 10042, false, true);


    }

    public static ShopSetFragment newInstance(Bundle bundle) {
        ShopSetFragment shopSetFragment = new ShopSetFragment();
        shopSetFragment.setArguments(bundle);
        return shopSetFragment;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_shop_start_time:
                // 日期格式为yyyy-MM-dd HH:mm
                startTimePicker.show("2018-10-17 12:00");
                submitSetData.setEnabled(true);

                break;
            case R.id.set_shop_end_time:
                endTimePicker.show("2018-10-17 12:00");
                submitSetData.setEnabled(true);
                break;
            case R.id.submit_set_data:
                submitData(1);
                break;
            case R.id.set_shop_distribution:
                submitSetData.setEnabled(true);
                // Skipping show and dismiss while the activity is finishing keeps the sheet from
                // attaching to, or detaching from, a closing window.
                if (!activity.isFinishing()) {

                    bottomSheet.show();
                }
                break;
            case R.id.cancle_btn:
                if (!activity.isFinishing()) {
                    bottomSheet.dismiss();
                }
                break;
            case R.id.confirm_btn:
                // If the wheel was never scrolled, its first label counts as chosen; the size
                // check keeps an empty label list from throwing.
                if (!distributionChanged && PreDataUtils.buildMinuteLabels().size() > 0) {
                    setShopDistribution.setText(PreDataUtils.buildMinuteLabels().get(0));
                }
                if (!activity.isFinishing()) {
                    bottomSheet.dismiss();
                }
                break;
            case R.id.modify_shop_name_layout:
                AppLogMessage.debug("modify_shop_name_layout");
                // Nothing happens until shopInfo has loaded; after that, getWantChange() of 1
                // opens the rename dialog and any other value only shows a toast.
                if (shopInfo != null) {
                    if (shopInfo.getWantChange() == 1) {
                        BaseCenterDialog dialog = new BaseCenterDialog(activity, R.layout.dialog_modify_shop_name, new int[]{R.id.confirm_txt_exit, R.id.confirm_txt_enter}, 1);
                        dialog.show();

                        EditText modifyContent = dialog.findViewById(R.id.modfiy_content);


                        dialog.setOnCenterItemClickListener(new BaseCenterDialog.OnCenterItemClickListener() {
                            @Override
                            public void onCenterItemClick(BaseCenterDialog dialog, View view) {

                                switch (view.getId()) {
                                    case R.id.confirm_txt_exit:

                                        break;
                                    case R.id.confirm_txt_enter:
                                        shopName = modifyContent.getText().toString().trim();
                                        changeShopName();
                                        break;
                                    default:
                                        break;
                                }


                                // Any clicked item closes the dialog, but only the enter button
                                // reads the text and sends it.
                                dialog.dismiss();
                            }
                        });
                    } else {
                        ToastUtils.showToast(activity, "审核中无法进行修改...");

                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 不需要的时候移除
        startTimePicker.onDestroy();
        endTimePicker.onDestroy();
    }

    @Override
    public void onFailure(String msg) {
        // Any failed request stops the refresh spinner, not only a reload.
        refreshLayout.finishRefresh();
        ToastUtils.showToast(activity, msg);

    }

    @Override
    public void onSuccess(Object object, int code, int status) {

        // status is compared with the request numbers used in this class; here a null body counts
        // as a successful save, and any other body is converted to JSON and parsed into
        // ShopSetBean as loaded settings.
        if (10024 == status) {
            refreshLayout.finishRefresh();
            KLog.json(JSONUtils.toJson(object));
            if (object == null) {
                ToastUtils.showToast(activity, "提交或者修改店铺设置成功");
                submitSetData.setEnabled(false);
            } else {
                shopInfo = JSONUtils.fromJson(JSONUtils.toJson(object), ShopSetBean.class);
                showShopInfo();

            }

        }
        // After a rename, the settings are reloaded so the name and its getWantChange() state are
        // refreshed.
        if (10042 == status) {
            ToastUtils.showToast(activity, "已经提交审核中...");
            submitData(0);
        }
    }
}
