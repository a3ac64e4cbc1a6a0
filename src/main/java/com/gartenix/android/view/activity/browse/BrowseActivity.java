/*
 * Shows a paged list of visit records for the year and month in which the screen opened, filtered
 * by one of three tabs. initView fixes startTime, creates the shared params map, selects the first
 * tab and loads page 1. The tab listener, pull to refresh and pull up each adjust visitType or
 * page and call loadVisitList, which sends request code 10060 through the presenter. The reply
 * arrives in onSuccess, is parsed into browseBean and drawn by showVisitData, which replaces the
 * list on page 1 and appends on later pages; onFailure stops the indicators and undoes the page
 * step.
 */
package com.gartenix.android.view.activity.browse;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.BrowseBean;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.view.adapter.browse.BrowseAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 访客记录
 */
@CreatePresenter(presenter = {CurrencyPresenter.class})
public class BrowseActivity extends BaseActivity implements ICurrrencyView {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.tab_btn_one)
    RadioButton tabBtnOne;
    @BindView(R.id.tab_btn_two)
    RadioButton tabBtnTwo;
    @BindView(R.id.tab_btn_three)
    RadioButton tabBtnThree;
    @BindView(R.id.tab_groups_layout)
    RadioGroup tabGroupsLayout;
    @BindView(R.id.classics)
    ClassicsHeader classics;
    @BindView(R.id.browser_list_recy)
    RecyclerView browserListRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.browser_history_num)
    TextView browserHistoryNum;

    private List<String> yearList = new ArrayList<>();
    // Visit filter sent as "type": 1, 2 or 3 for the first, second and third tab.
    private int visitType = 1;
    private BrowseAdapter adapter;
    private BrowseBean browseBean;
    // Taken once in initView, so every page and tab asks for the same year and month even if the
    // screen stays open past the month's end.
    private long startTime;
    // One-based page number shared by all loading paths; 1 makes the reply replace the list,
    // anything higher appends it.
    private int page = 1;
    // One map reused for every request and cleared before each fill.
    private Map<String, Object> params;



    @PresenterVariable
    CurrencyPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_browser;
    }

    @Override
    protected void initData() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 from the title bar closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        tabGroupsLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tab_btn_one:
                        visitType = 1;
                        break;
                    case R.id.tab_btn_two:
                        visitType = 2;
                        break;
                    case R.id.tab_btn_three:
                        visitType = 3;
                        break;

                }
                // A new tab starts again from page 1, so its results replace the old tab's list
                // instead of being appended to it.
                page = 1;
                loadVisitList();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                loadVisitList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // For example, from page 2 the next request asks for page 3.
                page++;
                loadVisitList();
            }
        });
    }


    @Override
    protected void initView() {
        startTime = System.currentTimeMillis();
        params = new HashMap<>();
        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);
        tabGroupsLayout.check(R.id.tab_btn_one);
        // The adapter is built once with no data; the first reply fills it through setNewData.
        if (adapter == null) {
            adapter = new BrowseAdapter(activity, null);
            browserListRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            browserListRecy.setAdapter(adapter);
        }

        loadVisitList();
    }

    // On failure the list keeps whatever it last showed; the indicators stop and the page
    // that was not loaded is not counted.
    @Override
    public void onFailure(String err) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, a failed pull up that moved page from 3 to 4 resets it to 3, so the next
        // pull up asks for page 4 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onSuccess(Object name, int id, int requestCode) {
        KLog.log(JSONUtils.toJson(name));
        // Replies with any other request code are only logged.
        if (10060 == requestCode) {
            String json = JSONUtils.toJson(name);
            browseBean = JSONUtils.fromJson(json, BrowseBean.class);
            showVisitData();
        }
    }

    private void showVisitData() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Load more is disabled once the current page reaches the last page; for example,
        // current_page 2 of last_page 2 stops further pull ups.
        refreshLayout.setNoMoreData(browseBean.getCurrent_page() >= browseBean.getLast_page());
        if (page > 1) {
            adapter.addData(browseBean.getData());
        } else {
            adapter.setNewData(browseBean.getData());
        }
        // The header shows the server's total count, not the number of rows loaded.
        browserHistoryNum.setText("历史访客:" + browseBean.getCount() + "人");
    }

    /**
     * 请求访客列表
     */
    private void loadVisitList() {
        params.clear();
        params.put("type", visitType);
        // startTime is in milliseconds and is divided by 1000 before being formatted into the year
        // and month fields.
        params.put("year", DateUtils.timestampToDate(startTime / 1000, "yyyy"));
        params.put("mouth", DateUtils.timestampToDate(startTime / 1000, "M"));
        // Pages of 20: a pull up asks for the next one, which showVisitData appends.
        params.put("page", page + "");
        params.put("limit", "20");
        presenter.setCurrencyParms(true, false,
                "https://api.example/api/v4/circumVisit/getVisitList", params, 10060, true, true);
    }
}
