/*
 * Shows the shop's withdrawal records as a paged list with pull-to-refresh and load-more. Each
 * load sends the shared page counter and a page size of 20 through the presenter. onSuccess
 * replaces the list for page 1 or appends to it for later pages, then moves the counter forward.
 * Refresh resets the counter to 1 before loading. An empty page 1 clears the list so the empty
 * view shows, while an empty later page ends load-more.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.app.ProtocolHttp;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.WithdrawBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.shop.PresentationAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's withdrawals, paged 20 a page: amount and state, title and time.
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class PresentationDetailsActivity extends BaseActivity implements ICurrrencyView {

    /**
     * Request code that marks the list answer in onSuccess.
     */
    private static final int CODE_LIST = 10021;

    @PresenterVariable
    CurrencyPresenter presenter;

    private SmartRefreshLayout refreshLayout;
    private PresentationAdapter adapter;
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Next page to request, starting at 1. Only a non-empty answer moves it forward, so a failed
     * or empty load asks for the same page again.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_presentation_details;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.presentation_recy);
        // The adapter starts with no rows; setNewData fills it when page 1 arrives.
        adapter = new PresentationAdapter(activity, null);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // This view shows whenever the adapter holds no rows, for example when page 1 comes back
        // empty.
        View emptyView = UIUtils.inflateView(R.layout.view_empty_withdraw_layout);
        ((TextView) emptyView.findViewById(R.id.tv_empty_content)).setText("暂无提现记录");
        adapter.setEmptyView(emptyView);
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
        // The map is reused across requests, so it is cleared first and rebuilt with the current
        // page.
        params.clear();
        params.put("page", page);
        params.put("list_rows", "20");
        presenter.setCurrencyParms(true, false, ProtocolHttp.depositListUrl, params, CODE_LIST, true, true);
    }

    @Override
    public void onFailure(String msg) {
        // Both the refresh and the load-more spinner are stopped, because the callback does not
        // say which one started the request.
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
        // The response is turned back into JSON and parsed as a WithdrawBean; a null bean is
        // handled like an empty page.
        WithdrawBean bean = JSONUtils.fromJson(JSONUtils.toJson(data), WithdrawBean.class);
        List<WithdrawBean.DataBean> rows = bean == null ? null : bean.getData();
        if (rows == null || rows.isEmpty()) {
            if (page == 1) {
                adapter.setNewData(null);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        // Example: after pages 1 and 2 load, page is 3. A pull to refresh sets it to 1, the answer
        // replaces the list, and page becomes 2.
        if (page == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        page++;
    }
}
