/*
 * Shows a paged list of coupons for one status tab and lets a coupon be withdrawn or taken off
 * sale. Pull-to-refresh, load-more and each visit call requestList, which gets the page number
 * from lazyLoadIfReady and posts the shared params map as request 10064. onSuccess then hands the
 * parsed bean to updateList. The refreshing flag is set by the refresh listeners and after a
 * withdraw or sold-out success. It decides which page is asked for and whether the adapter's rows
 * are replaced or appended to. Every request reuses the one params map, so each sender clears it
 * first.
 */
package com.gartenix.android.view.fragment.subordinate.coupon.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.NewCouponCommonBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.view.adapter.coupon.news.NewCommonCouponAdapter;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class NewCouponCommonFragment extends BaseFragment implements ICurrrencyView {
    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.classics)
    ClassicsHeader classics;
    @BindView(R.id.comment_list_recy)
    RecyclerView commentListRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last page number requested. It is changed only through lazyLoadIfReady and moved back one
     * step by onFailure.
     */
    private int page;
    /**
     * Tab status read from the "index" argument in initData, 0 when absent. It is sent with each
     * list request and handed to the adapter.
     */
    private int status;
    /**
     * True for a first-page reload, false for load-more. It is read when the request is built and
     * again when the reply arrives.
     */
    private boolean refreshing;
    private List<String> titles = new ArrayList<>();

    private NewCommonCouponAdapter adapter;
    private NewCouponCommonBean couponBean;
    private Map<String, Object> params;

    /**
     * 更新列表
     */
    private void updateList() {
        // A reload replaces the rows; a load-more appends the new page to the rows already shown.
        if (refreshing) {
            adapter.setNewData(couponBean.getData());
        } else {
            adapter.addData(couponBean.getData());
        }

        // Pages are asked for ten at a time, so a shorter page means the end: 7 rows closes
        // loading in the no-more-data state, while exactly 10 leaves load-more enabled.
        if (couponBean.getData().size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void requestList() {
        params.clear();
        // lazyLoadIfReady also moves the page counter, so each call here uses up one page step.
        params.put("page", lazyLoadIfReady());
        params.put("limit", "10");
        params.put("status", String.valueOf(status));
        presenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/circumCoupon/getCouList", params, 10064, true, true);
    }

    /**
     * 不卖了
     *
     * @param id
     */
    public void soldOut(int id) {
        params.clear();
        params.put("coupon_id", id);
        presenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/CircumCoupon/soldOutCoupon", params, 10072, true, true);
    }

    /**
     * 优惠券撤销
     */
    public void repeal(int id) {
        params.clear();
        params.put("coupon_id", id);
        presenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/CircumCoupon/repealCoupon", params, 10071, true, true);
    }

    @Override
    protected void initData() {
        status = getArguments().getInt("index", 0);
        params = new HashMap<>();
        // The adapter and list setup run only once, so a repeated initData keeps the existing
        // adapter and its rows.
        if (adapter == null) {

            adapter = new NewCommonCouponAdapter(this, null,status);

            commentListRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            commentListRecy.setAdapter(adapter);
            View view = getLayoutInflater().inflate(R.layout.layout_no_data, null);
            adapter.setEmptyView(view);
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshing = true;
                requestList();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshing = false;
                requestList();

            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        requestList();
    }

    /**
     * 返回要请求的页码，刷新时重置为第一页
     */
    public int lazyLoadIfReady() {
        // Example: with pages 1 and 2 loaded, a load-more returns 3; a refresh at any point
        // returns 1.
        if (!refreshing) {
            page += 1;
        } else {
            page = 1;
        }
        return page;
    }

    @Override
    public void onFailure(String msg) {
        AppLogMessage.log(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Moves the counter back only when the failed call was a load-more list request, so the
        // next load-more asks for the same page again: a failed request for page 3 leaves page at
        // 2. The key check skips this after a withdraw or sold-out call, whose map holds no page
        // entry.
        if (params != null && params.containsKey("page") && !refreshing && page > 1) {
            page -= 1;
        }
    }

    @Override
    public void onSuccess(Object result, int statusCode, int requestCode) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        KLog.json(JSONUtils.toJson(result));
        if (10064 == requestCode) {
            couponBean = JSONUtils.fromJson(JSONUtils.toJson(result),NewCouponCommonBean.class);
            updateList();
        } else if (requestCode == 10071) {

            // After a withdraw or sold-out succeeds, the list is reloaded from page 1 so the new
            // rows replace the old ones instead of being appended.
            refreshing = true;
            requestList();
        } else if (requestCode == 10072) {

            refreshing = true;
            requestList();

        }
    }

    public static NewCouponCommonFragment newInstance(Bundle bundle) {
        NewCouponCommonFragment fragment = new NewCouponCommonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_new_coupon_common;
    }
}
