/*
 * Shows a paged wallet transaction list under a header with the balance and the selected period.
 * loadData sends the current filter and page as action 10041, and onSuccess parses the reply into
 * walletBean. showData then fills the header and either replaces or appends list rows, advancing
 * page. Pull to refresh resets page to 1 and load more keeps it. Tapping the header opens
 * ChooseTimeActivity, whose result sets type plus either a start and end range or a single time
 * before reloading from page 1.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.gartenix.android.entiy.WalletDeatilsBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;
import com.gartenix.android.view.adapter.shop.WalletDeatilAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class WalletDeatilsActivity extends BaseActivity implements ICurrrencyView {


    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.wallet_recy)
    RecyclerView walletRecy;

    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Map<String, Object> params;

    private View headerView;
    private TextView moneyText;
    private TextView timeTitle;

    private WalletDeatilAdapter adapter;
    /**
     * Next page to request; it starts at 1 and showData advances it after each non-empty page, so
     * it is already one ahead when load more fires.
     */
    private int page = 1;
    private WalletDeatilsBean walletBean;
    private boolean isLoadMore;
    private String month;
    /**
     * type, time, startTime and endTime stay null until a period is chosen, and are put into every
     * request as they are.
     */
    private String type;
    private String time;
    private String startTime;
    private String endTime;

    private void initListeners() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // walletBean stays null until the first successful load, so taps before then are
                // ignored.
                if (walletBean == null) {
                    return;
                }
                // The picker receives the earliest day and month from the last response.
                bundle.putString("earlDay", walletBean.getEarlDay());
                bundle.putString("earlMonth", walletBean.getEarlMonth());
                JumpUtils.jumpForResult(activity, ChooseTimeActivity.class, 50000, bundle, false);
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 so showData replaces the list; load more keeps
                // page, which showData already advanced.
                isLoadMore = false;
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isLoadMore = true;
                loadData();
            }
        });

    }


    private void showData() {

        // The balance is rebuilt on every response, so it reflects the latest reply.
        moneyText.setText(SpannableBuilder.create(UIUtils.getAppContext())
                .append("钱包余额\n", R.dimen.sp_14, R.color.white)
                .append(walletBean.getWallet() + "", R.dimen.sp_18, R.color.white)
                .build());

        // An empty page 1 clears the list; an empty later page tells the layout there is no more
        // data, and page is not advanced.
        if (walletBean.getData().getData().size() == 0) {
            if (page == 1) {
                adapter.setNewData(null);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }

        // Example: the first load returns 20 rows, replaces the list, and page becomes 2; the next
        // load more requests page 2, appends, and page becomes 3.
        if (page == 1) {
            adapter.setNewData(walletBean.getData().getData());
            page++;
        } else {
            adapter.addData(walletBean.getData().getData());
            page++;
        }

    }

    private void loadData() {
        params.clear();
        params.put("type", type);
        params.put("time", time);
        params.put("page", page);
        // Page size is sent as the string 20, while page goes as an int.
        params.put("list_rows", "20");
        params.put("start_time", startTime);
        params.put("end_time", endTime);

        presenter.setCurrencyParms(true, false, "https://api.example/api/v4/store/shopFlowList", params, 10041, true, true);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_wallet_deatils;
    }

    @Override
    protected void initData() {
        initListeners();
    }

    @Override
    protected void initView() {

        month = getIntent().getStringExtra("month");

        // Adapter, header and params setup runs only while adapter is null; the title and the
        // first load below run on every call.
        if (adapter == null) {

            params = new HashMap<>();

            headerView = UIUtils.inflateView(R.layout.view_head_wallet_deatils);
            moneyText = ViewFindUtils.find(headerView, R.id.wallet_deatils_moeny);
            timeTitle = ViewFindUtils.find(headerView, R.id.wallet_time_title);

            adapter = new WalletDeatilAdapter(activity, null);
            walletRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            walletRecy.setAdapter(adapter);
            // The header is added as a list header, so it scrolls with the rows, and
            // setHeaderAndEmpty(true) keeps it shown when the list is empty.
            adapter.addHeaderView(headerView);
            adapter.setHeaderAndEmpty(true);
        }


        // The title starts from the month extra with the month suffix; onActivityResult replaces
        // it once a period is picked.
        timeTitle.setText(month + "月");
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            // An index of 1 takes a range from the start and end extras; any other value takes a
            // single time extra.
            type = data.getExtras().getString("index");

            if (type.equals("1")) {

                startTime = data.getExtras().getString("start");
                endTime = data.getExtras().getString("end");

                AppLogMessage.log(DateUtils.timestampToDate(Long.valueOf(startTime).longValue(), "MM-dd"));

                // Each timestamp is parsed with Long.valueOf, so the extras must be numeric
                // strings; a range shows as MM-dd日-MM-dd日, while a single time shows the month
                // number followed by 月.
                month = DateUtils.timestampToDate(Long.valueOf(startTime), "MM-dd") + "日-" + DateUtils.timestampToDate(Long.valueOf(endTime), "MM-dd") + "日";

            } else {
                time = data.getExtras().getString("time");
                month = DateUtils.timestampToDate(Long.valueOf(time), "M") + "月";
            }

            // Back to page 1 so the new period replaces the list instead of appending.
            page = 1;
            loadData();

            timeTitle.setText(month);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // Both the refresh and the load-more indicator are stopped, since the request may have
        // come from either.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(Object res, int requestType, int actionType) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        KLog.log(JSONUtils.toJson(res));

        // The reply is turned into JSON and read back as WalletDeatilsBean; this is the walletBean
        // that showData and the header click read.
        walletBean = JSONUtils.fromJson(JSONUtils.toJson(res), WalletDeatilsBean.class);

        showData();
    }
}
