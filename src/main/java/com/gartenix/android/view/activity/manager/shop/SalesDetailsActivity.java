/*
 * Shows the shop's sales as a paged list under a header that shows the chosen period and its
 * total. The period filter fields start unset and are filled from ChooseTimeActivity's result,
 * after which the list reloads from page 1; every load sends the filter, the page counter and a
 * size of 20. Each answer updates the header total and stores the whole response in salesBean. The
 * header click needs salesBean for the earliest day and month it passes to the picker. Page 1
 * replaces the rows, later pages append, and the counter moves forward only on a non-empty page.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.SalesDeatilsTwoBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.data.RetentionDigitUtils;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.shop.SalesDetailsAdaper;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's sales, paged 20 a page, for the month passed as "month" (or the period picked in
 * ChooseTimeActivity by tapping the header, which shows the period and its total).
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class SalesDetailsActivity extends BaseActivity implements ICurrrencyView {

    /**
     * Request code of the list answer in onSuccess.
     */
    private static final int CODE_LIST = 10033;
    /**
     * Request code for ChooseTimeActivity, matched in onActivityResult.
     */
    private static final int REQUEST_TIME = 50000;
    private static final String SALES_URL = "https://api.example/api/v4/store/salesDetails";

    @PresenterVariable
    CurrencyPresenter presenter;

    private SmartRefreshLayout refreshLayout;
    private SalesDetailsAdaper adapter;
    private TextView timeTitle, totalText;
    /**
     * Latest parsed answer. It is null until the first one arrives and is replaced by every later
     * one.
     */
    private SalesDeatilsTwoBean salesBean;
    private final Map<String, Object> params = new HashMap<>();
    private int page = 1;
    // The period filter as ChooseTimeActivity returns it: "1" a range (start/end), "2" one month (time).
    private String type, time, startTime, endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_sales_details;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.sales_recy);
        View headerView = UIUtils.inflateView(R.layout.view_head_wallet_deatils);
        timeTitle = headerView.findViewById(R.id.wallet_time_title);
        totalText = headerView.findViewById(R.id.wallet_deatils_moeny);
        adapter = new SalesDetailsAdaper(activity, null);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        // The header stays visible with no rows, so the period and total remain on screen and the
        // header can still be tapped.
        adapter.setHeaderAndEmpty(true);
        // The title starts from the month the caller passed, followed by 月.
        timeTitle.setText(getIntent().getStringExtra("month") + "月");
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker needs the earliest day and month, which come with the first answer.
                if (salesBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("earlDay", salesBean.getEarlDay());
                bundle.putString("earlMonth", salesBean.getEarlMonth());
                JumpUtils.jumpForResult(activity, ChooseTimeActivity.class, REQUEST_TIME, bundle, false);
            }
        });
    }

    @Override
    protected void initData() {
        ((CommonTitle) findViewById(R.id.common_title_layout)).setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitle.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        params.clear();
        // Until a period is picked, type, time, start_time and end_time all go into the map as
        // null.
        params.put("type", type);
        params.put("time", time);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("page", page);
        params.put("list_rows", "20");
        presenter.setCurrencyParms(true, false, SALES_URL, params, CODE_LIST, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled picker or missing data leaves the filter and the
        // list unchanged.
        if (requestCode != REQUEST_TIME || resultCode != RESULT_OK || data == null) {
            return;
        }
        type = data.getStringExtra("index");
        // Type "1" is a range: the start and end timestamps are kept and time is cleared, so only
        // one kind of filter is sent. The header then reads like "03-01日-03-15日". Any other type
        // is handled as a single month.
        if ("1".equals(type)) {
            startTime = data.getStringExtra("start");
            endTime = data.getStringExtra("end");
            time = null;
            timeTitle.setText(DateUtils.timestampToDate(Long.valueOf(startTime), "MM-dd") + "日-"
                    + DateUtils.timestampToDate(Long.valueOf(endTime), "MM-dd") + "日");
        } else {
            time = data.getStringExtra("time");
            startTime = null;
            endTime = null;
            // A month shows only its number, for example "3月".
            timeTitle.setText(DateUtils.timestampToDate(Long.valueOf(time), "M") + "月");
        }
        // A new filter restarts paging from page 1, so the first answer replaces the old rows.
        page = 1;
        loadData();
    }

    @Override
    public void onFailure(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object data, int total, int requestCode) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (requestCode != CODE_LIST) {
            return;
        }
        // salesBean is assigned before the null check, so a failed parse also clears what the
        // header click relies on until the next answer arrives.
        salesBean = JSONUtils.fromJson(JSONUtils.toJson(data), SalesDeatilsTwoBean.class);
        if (salesBean == null) {
            return;
        }
        // The total line is rebuilt from every answer, later pages included, with the sum
        // formatted to two decimals.
        totalText.setText(SpannableBuilder.create(UIUtils.getAppContext())
                .append("销售总额\n", R.dimen.sp_14, R.color.font_colors2)
                .append("¥" + RetentionDigitUtils.formatTwoDecimalsFromString(salesBean.getTotal_sale()),
                        R.dimen.sp_18, R.color.color_FF6450)
                .build());
        // Rows sit two levels down in the answer; a missing outer data object counts as an empty
        // page.
        List<SalesDeatilsTwoBean.DataBeanX.DataBean> rows =
                salesBean.getData() == null ? null : salesBean.getData().getData();
        if (rows == null || rows.isEmpty()) {
            if (page == 1) {
                adapter.setNewData(null);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        if (page == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        page++;
    }
}
