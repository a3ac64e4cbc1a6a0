/*
 * Lists the orders of one day or month, one page at a time. The date and view type come from the
 * launching bundle, and requestOrders posts them with a page number through the presenter;
 * responses tagged 20002 are passed to parseOrders. parseOrders replaces or extends orderList and
 * hands it to the RecyclerView adapter. Pull-to-refresh and load-more set the refreshing flag,
 * which requestOrders and parseOrders both read to decide whether the page resets to 1 and whether
 * the old list is dropped.
 */
package com.gartenix.android.view.activity.data;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.DataOrderBean;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.view.adapter.data.DataOrderListAdapter;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class DataOrderListActivity extends BaseActivity implements ICurrrencyView {
    @PresenterVariable
    private CurrencyPresenter presenter;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    private int dataType;
    private Map<String, Object> params = new HashMap<>();
    private String dateTime = "";
    List<DataOrderBean> orderList = new ArrayList<>();
    /**
     * The last page requested. It starts at 0, so the first request, made with refreshing false,
     * asks for page 1.
     */
    private int page;
    /**
     * True after a pull-to-refresh and false after a load-more; it is read when the request is
     * built and again when its result is merged.
     */
    private boolean refreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        initListeners();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            dataType = bundle.getInt("dataType");
            dateTime = bundle.getString("dateTime");
        }
        if (null != getSupportActionBar()) {
            // A missing bundle or dataType extra leaves 0, so any value other than 1 gets the
            // month title.
            getSupportActionBar().setTitle(dataType == 1 ? "本日订单详情" : "本月订单详情");
        }
        requestOrders();
    }

    @Override
    public void onFailure(String errmsg) {

    }

    @Override
    public void onSuccess(Object bean, int tasks, int what) {
        JSONObject obj = JSONUtils.toJSONObject(bean);
        KLog.debug("currentJson", JSONUtils.toJsonString(bean));
        switch (what) {
            case 20002:
                parseOrders(obj);
                break;
        }
    }

    private void parseOrders(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("data");
        // optInt gives 0 when total is absent.
        int total = data.optInt("total");
        List<DataOrderBean> orderBeanList = ICGson.getGson().fromJson(jsonArray.toString(),
                new TypeToken<List<DataOrderBean>>() {
                }.getType());

        // A refresh replaces the list, while a load-more appends the new page to the rows already
        // shown.
        if (refreshing) {
            orderList.clear();
        }
        orderList.addAll(orderBeanList);

        updateAdapter();

        // Once the list holds as many orders as the server's total, load-more is switched off. For
        // example, a total of 23 is reached after pages of 10, 10 and 3.
        if (orderList.size() == total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                // The indicator is closed after a 2000 ms delay, independently of the request it
                // starts.
                refreshLayout.finishRefresh(2000);
                requestOrders();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshing = false;
                refreshLayout.finishLoadMore(2000);
                requestOrders();
            }
        });
    }

    private void requestOrders() {
        // For example, a refresh after page 3 gives page 1, and a load-more after page 1 gives
        // page 2.
        page = refreshing ? 1 : 1 + page;
        // The map is reused between requests, so it is cleared before the four parameters are put.
        params.clear();
        params.put("time", dateTime);
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("type", dataType);
        presenter.setCurrencyParms(true, false, "https://api.example/api/v4/StoreData/todayOrder", params, 20002, true, true);
    }

    private void updateAdapter(){

        // create the adapter on first load, afterwards only refresh its data
        if (null == recyclerView.getAdapter()) {

            // The first load creates the adapter around orderList itself.
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
            DataOrderListAdapter ordersAdapter = new DataOrderListAdapter(this, orderList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(ordersAdapter);

        } else {

            // Later loads hand the same orderList to the existing adapter and redraw every row.
            DataOrderListAdapter ordersAdapter = (DataOrderListAdapter) recyclerView.getAdapter();
            ordersAdapter.setOrders(orderList);
            ordersAdapter.notifyDataSetChanged();

        }
    }
}
