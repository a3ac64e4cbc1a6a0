/*
 * Shows a shop's wallet summary: the balance, today's sales, the amount pending settlement, a pie
 * chart of sales shares and a total sales amount. Whenever the base class reports the fragment
 * visible, and on each pull-to-refresh, it asks CurrencyPresenter for the wallet data. The
 * presenter answers through onSuccess or onFailure, and both of them end the refresh animation. A
 * successful answer is converted into walletBean, which the click handler and both update methods
 * then read. Until the first success walletBean is null, so the withdraw, apply and password
 * buttons show a toast instead of navigating, while the detail links work either way.
 */
package com.gartenix.android.view.fragment.subordinate;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.ShopWalletBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.data.RetentionDigitUtils;
import com.gartenix.android.utils.dataformat.DataFormatUtils;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.manager.shop.AddBankCardActivity;
import com.gartenix.android.view.activity.manager.shop.PasswordManagerActivity;
import com.gartenix.android.view.activity.manager.shop.PendingReviewActivity;
import com.gartenix.android.view.activity.manager.shop.PresentationDetailsActivity;
import com.gartenix.android.view.activity.manager.shop.SalesDetailsActivity;
import com.gartenix.android.view.activity.manager.shop.WalletDeatilsActivity;
import com.gartenix.android.view.activity.manager.shop.WithdrawActivity;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺钱包页面
 */
@CreatePresenter(presenter = CurrencyPresenter.class)

public class ShopWalletFragment extends BaseFragment implements View.OnClickListener, ICurrrencyView {

    /**
     * Filled by ShopWalletFragment_ViewBinding, these view fields are null before binding and
     * after unbind, so they may only be used while the layout is bound.
     */
    @BindView(R.id.shop_wallet_balance)
    TextView shopWalletBalance;
    @BindView(R.id.shop_wallet_date_profit)
    TextView shopWalletDateProfit;
    @BindView(R.id.shop_wallet_month_profit)
    TextView shopWalletMonthProfit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.to_presentation_txt)
    TextView toPresentationTxt;
    @BindView(R.id.to_apply_withdraw_txt)
    TextView toApplyWithdrawTxt;
    @BindView(R.id.to_manager_password)
    ImageView toManagerPassword;
    @BindView(R.id.pie_chat2)
    PieChart pie_chat2;
    @BindView(R.id.to_shop_sales_deatils)
    TextView toShopSalesDeatils;
    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R.id.shop_wallet_month_profit_intro)
    ImageView shopWalletMonthProfitIntro;

    /**
     * Holds the banner URLs from the latest successful load. It is created only in initData, so
     * updateWalletViews relies on initData having run first.
     */
    private List<String> bannerUrls;

    /**
     * Holds the latest wallet data and is null until the first successful request. A failed
     * refresh leaves the previous value in place.
     */
    private ShopWalletBean walletBean;

    @PresenterVariable
    private CurrencyPresenter currencyPresenter;

    /**
     * 创建一个实例
     */
    public static ShopWalletFragment newInstance(Bundle bundle) {
        ShopWalletFragment fragment = new ShopWalletFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_shop_wallet;
    }

    @Override
    protected void initData() {
        // The list must exist before the first onSuccess, because updateWalletViews adds to it
        // without creating it.
        bannerUrls = new ArrayList<>();
        initListeners();
    }

    @Override
    protected void onVisible() {
        // Reloads on every visibility change the base class reports, so returning to this page
        // shows fresh figures.
        super.onVisible();
        Log.e("lazyLoadData", "lazyLoadData");
        requestWalletData();
    }

    private void initListeners() {
        // The selection listener only logs the picked slice's value, its x index and its data set
        // index. Selecting nothing does nothing.
        pie_chat2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A null entry has no value to log, so the callback returns early.
                if (e == null)
                    return;
                Log.i("VAL SELECTED",
                        "Value: " + e.getY() + ", index: " + h.getX()
                                + ", DataSet index: " + h.getDataSetIndex());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Pull-to-refresh reuses the same request. onSuccess or onFailure must call finishRefresh,
        // or the spinner keeps turning.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestWalletData();
            }
        });

        // All eight views share onClick, which tells them apart by view id.
        toPresentationTxt.setOnClickListener(this);
        toApplyWithdrawTxt.setOnClickListener(this);
        toManagerPassword.setOnClickListener(this);
        shopWalletBalance.setOnClickListener(this);
        shopWalletDateProfit.setOnClickListener(this);
        shopWalletMonthProfit.setOnClickListener(this);
        toShopSalesDeatils.setOnClickListener(this);
        shopWalletMonthProfitIntro.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // A fresh Bundle is made for each click, so extras from one target never reach another.
        // Only the cases that pass extras fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.to_presentation_txt://去提现
                // walletBean stays null until a request succeeds, so tapping before that only
                // shows a toast.
                if (walletBean != null) {
                    // Only an is_bank of exactly 1 opens the target; any other value, including 0,
                    // shows the bind-card dialog.
                    if (walletBean.getIs_bank() == 1) {//已绑卡
                        JumpUtils.jumpTo(activity, PresentationDetailsActivity.class, null, false);
                    } else {//没有绑卡
                        // The dialog offers cancel and confirm, and only confirm goes on to
                        // AddBankCardActivity.
                        BaseCenterDialog baseCenterDialog = new BaseCenterDialog(activity, R.layout.dialog_bind_card, new int[]{R.id.dialog_cancle, R.id.dialog_confirm}, 1);
                        baseCenterDialog.show();
                        baseCenterDialog.setOnCenterItemClickListener(new BaseCenterDialog.OnCenterItemClickListener() {
                            @Override
                            public void onCenterItemClick(BaseCenterDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_cancle:
                                        break;
                                    case R.id.dialog_confirm:
                                        JumpUtils.jumpTo(activity, AddBankCardActivity.class, null, false);
                                        break;
                                }
                                // Dismisses after either button, so cancel just closes the dialog.
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    ToastUtils.showToast(activity, "后台小哥哥的数据又出问题了");
                }
                break;
            case R.id.to_apply_withdraw_txt:
                if (walletBean != null) {
                    if (walletBean.getIs_bank() == 1) {
                        // WithdrawActivity receives the raw wallet string under "balance", not the
                        // formatted text shown on screen.
                        bundle.putString("balance", walletBean.getWallet());
                        JumpUtils.jumpTo(activity, WithdrawActivity.class, bundle, false);
                    } else {
                        BaseCenterDialog baseCenterDialog = new BaseCenterDialog(activity, R.layout.dialog_bind_card, new int[]{R.id.dialog_cancle, R.id.dialog_confirm}, 1);
                        baseCenterDialog.show();
                        baseCenterDialog.setOnCenterItemClickListener(new BaseCenterDialog.OnCenterItemClickListener() {
                            @Override
                            public void onCenterItemClick(BaseCenterDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_cancle:
                                        break;
                                    case R.id.dialog_confirm:
                                        JumpUtils.jumpTo(activity, AddBankCardActivity.class, null, false);
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });

                    }
                } else {
                    ToastUtils.showToast(activity, "后台小哥哥的数据又出问题了");
                }
                break;
            case R.id.to_manager_password:
                if (walletBean != null) {
                    // Password management also needs a bound card and uses the same bind-card
                    // dialog as the two cases above.
                    if (walletBean.getIs_bank() == 1) {
                        JumpUtils.jumpTo(activity, PasswordManagerActivity.class, null, false);
                    } else {
                        BaseCenterDialog baseCenterDialog = new BaseCenterDialog(activity, R.layout.dialog_bind_card, new int[]{R.id.dialog_cancle, R.id.dialog_confirm}, 1);
                        baseCenterDialog.show();
                        baseCenterDialog.setOnCenterItemClickListener(new BaseCenterDialog.OnCenterItemClickListener() {
                            @Override
                            public void onCenterItemClick(BaseCenterDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_cancle:
                                        break;
                                    case R.id.dialog_confirm:
                                        JumpUtils.jumpTo(activity, AddBankCardActivity.class, null, false);
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    ToastUtils.showToast(activity, "后台小哥哥的数据又出问题了");
                }
                break;
            case R.id.shop_wallet_balance://当前余额
                // Opens wallet details with the current month, written with date pattern "M". The
                // today's sales tile below opens the same screen with the same extra.
                bundle.putString("month", DateUtils.getDateToString(System.currentTimeMillis(), "M"));
                JumpUtils.jumpTo(activity, WalletDeatilsActivity.class, bundle, false);
                break;
            case R.id.shop_wallet_date_profit://本日销售额
                bundle.putString("month", DateUtils.getDateToString(System.currentTimeMillis(), "M"));
                JumpUtils.jumpTo(activity, WalletDeatilsActivity.class, bundle, false);
                break;
            case R.id.shop_wallet_month_profit://待结算收益
                // Pending settlement passes no extras and, unlike the withdraw buttons, needs no
                // loaded walletBean.
                JumpUtils.jumpTo(activity, PendingReviewActivity.class, null, false);
                break;
            case R.id.to_shop_sales_deatils://销售明细
                bundle.putString("month", DateUtils.getDateToString(System.currentTimeMillis(), "M"));
                JumpUtils.jumpTo(activity, SalesDetailsActivity.class, bundle, false);
                break;
            case R.id.shop_wallet_month_profit_intro:
                // An information dialog with a single confirm button; tapping it only dismisses
                // the dialog.
                BaseCenterDialog baseCenterDialog = new BaseCenterDialog(activity,
                        R.layout.dialog_wait_profit_money, new int[]{R.id.dialog_confirm}, 1);
                baseCenterDialog.show();
                baseCenterDialog.setOnCenterItemClickListener(new BaseCenterDialog.OnCenterItemClickListener() {
                    @Override
                    public void onCenterItemClick(BaseCenterDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.dialog_confirm:
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * The request code 10015 passed here must match the check in onSuccess, or the result is
     * ignored. The other arguments go to the presenter as given.
     */
    private void requestWalletData() {
        currencyPresenter.setCurrencyParms(true, false, "https://shop.example/api/v4/store/index",
                null, 10015, false, true);
    }

    @Override
    public void onFailure(String errorMsg) {
        // Stops the refresh spinner and logs the message. The views keep showing the previous
        // data.
        refreshLayout.finishRefresh();
        AppLogMessage.logError(errorMsg);
    }

    @Override
    public void onSuccess(Object result, int code, int requestCode) {
        refreshLayout.finishRefresh();
        // Only results tagged with this request code update the wallet. Other results still end
        // the refresh above.
        if (10015 == requestCode) {
            KLog.json(JSONUtils.toJson(result));
            // Serializes the result to JSON and parses it back as ShopWalletBean, which converts
            // whatever object type the presenter returns. The same JSON string is logged on the
            // line above.
            walletBean = JSONUtils.fromJson(JSONUtils.toJson(result), ShopWalletBean.class);
            updateWalletViews();
        }
    }

    /**
     * Writes each tile as a span: the formatted amount followed by a newline, then a smaller white
     * label. The today's sales tile also adds the current date in the pattern "yyyy年MM月dd日".
     * Requires walletBean to be non-null, and afterwards rebuilds the banner URLs and the pie
     * chart.
     */
    private void updateWalletViews() {
        //我的钱包
        shopWalletBalance.setText(SpannableBuilder.create(UIUtils.getAppContext())
                .append(RetentionDigitUtils.formatTwoDecimalsFromString(walletBean.getWallet()) + "\n", R.dimen.f3, R.color.white)
                .append("当前余额", R.dimen.f7, R.color.white)
                .build());

        //销售额统计
        shopWalletDateProfit.setText(SpannableBuilder.create(UIUtils.getAppContext())
                .append(DataFormatUtils.formatNumber(walletBean.getDearnings(), "0.00") + "\n", R.dimen.f6, R.color.white)
                .append("本日销售额\n", R.dimen.f9, R.color.white)
                .append(DateUtils.getDateToString(System.currentTimeMillis(), "yyyy年MM月dd日"), R.dimen.f10, R.color.white)
                .build());

        //待结算收益
        shopWalletMonthProfit.setText(SpannableBuilder.create(UIUtils.getAppContext())
                .append(RetentionDigitUtils.formatTwoDecimalsFromString(walletBean.getWaitMoney()) + "\n", R.dimen.f6, R.color.white)
                .append("待结算\n", R.dimen.f9, R.color.white)
                .build());


        // Clearing before refilling stops repeated refreshes from appending to the list. With two
        // banners, every refresh leaves exactly two URLs.
        if (bannerUrls != null) {
            bannerUrls.clear();
        }
        // Copies only each banner's URL, in the order the server sent them.
        for (int i = 0; i < walletBean.getBanner().size(); i++) {
            bannerUrls.add(walletBean.getBanner().get(i).getUrl());
        }
        updatePieChart();
    }

    private void updatePieChart() {
        // entries and colors are filled in step, so slice i is drawn with color i.
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // For a sale_info item with percentage 40, name "A" and color "#FF6450", the loop adds a
        // slice of value 40 labeled "A" drawn in that color.
        for (int i = 0; i < walletBean.getSale_info().size(); i++) {
            entries.add(new PieEntry(walletBean.getSale_info().get(i).getPercentage(), String.valueOf(walletBean.getSale_info().get(i).getName())));
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // stops the chart update part way through.
            colors.add(Color.parseColor(walletBean.getSale_info().get(i).getColor()));
        }
        // A new PieChartManagger wraps pie_chat2 on each refresh, and setInsidePieData receives
        // the two lists in matching order.
        PieChartManagger pieChartManagger = new PieChartManagger(pie_chat2);
        pieChartManagger.setInsidePieData(entries, colors);
        // The sales total line has a label, then a small currency sign, then the sell amount in
        // the larger f6 size. The sign and the amount both use color_FF6450.
        tvSalePrice.setText(
                SpannableBuilder.create(UIUtils.getAppContext())
                        .append("销售额度\n", R.dimen.sp_14, R.color.font_colors2)
                        .append("¥", R.dimen.sp_12, R.color.color_FF6450)
                        .append("" + RetentionDigitUtils.formatTwoDecimalsFromString(walletBean.getSellMoney()), R.dimen.f6, R.color.color_FF6450)
                        .build()
        );
    }
}
