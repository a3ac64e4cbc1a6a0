/*
 * Shows the store's comments ten per page, with pull-to-refresh and load-more, and sends a reply
 * or a recommendation for a row. Each request clears and refills the one params map, then goes
 * through the presenter; the answer reaches onSuccess or onFailure and is told apart by the
 * request code. The page counter moves on only after a page that has rows, and a reply that
 * succeeds reloads the list from page 1.
 */
package com.gartenix.android.view.activity.comment;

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
import com.gartenix.android.currency.interfaces.OnItemCallbakInfoListener;
import com.gartenix.android.currency.interfaces.OnItemClickLitener;
import com.gartenix.android.entiy.CommentListBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.comment.CommentListAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comments of the community store, paged: reply, report (the JbFragment dialog the adapter opens,
 * which looks it up in this activity) and recommend on each row; "more" opens the detail.
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class CommentListActivity extends BaseActivity implements ICurrrencyView {

    /**
     * Request codes that tag each answer in onSuccess: the list, a reply, a recommendation.
     */
    private static final int CODE_LIST = 10061;
    private static final int CODE_REPLY = 10062;
    private static final int CODE_RECOMMEND = 10063;

    @PresenterVariable
    CurrencyPresenter presenter;

    private SmartRefreshLayout refreshLayout;
    private CommentListAdapter adapter;
    /**
     * Shared by every request; each one clears it first, so keys from the previous request are
     * never sent.
     */
    private final Map<String, Object> params = new HashMap<>();
    // The next page to ask for; it moves on only after a page with rows.
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_comment_list;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.comment_list_recy);
        adapter = new CommentListAdapter(activity, null);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Shown while the adapter has no rows, e.g. after the empty first page at
        // setNewData(null).
        View emptyView = UIUtils.inflateView(R.layout.view_empty_withdraw_layout);
        ((TextView) emptyView.findViewById(R.id.tv_empty_content)).setText("你还没有评价记录");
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
        adapter.setOnItemClickLitener(new OnItemCallbakInfoListener() {
            @Override
            public void onItemCallback(String text, String id, int position) {
                // The adapter passes the row id and the typed text; they go out as "id" and
                // "response".
                params.clear();
                params.put("id", id);
                params.put("response", text);
                presenter.setCurrencyParms(true, false, ProtocolHttp.shopEvaluateReplyUrl, params, CODE_REPLY, true, true);
            }

            // This variant of the callback is left without an action.
            @Override
            public void onItemCallback(String value, int position) {
            }
        });
        adapter.setItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, String id, int position) {
                params.clear();
                params.put("id", id);
                // Success only shows a toast; the list is not reloaded.
                presenter.setCurrencyParms(true, false, ProtocolHttp.evaluateRecommendUrl, params, CODE_RECOMMEND, true, true);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh restarts at page 1, so the answer replaces the rows instead of adding to
                // them.
                page = 1;
                loadComments();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Asks for the page after the last one that had rows.
                loadComments();
            }
        });
        // First load when the screen opens, page 1.
        loadComments();
    }

    private void loadComments() {
        params.clear();
        params.put("page", page);
        params.put("limit", "10");
        // Page 1 answers replace the rows, later pages are appended; see onSuccess.
        presenter.setCurrencyParms(true, false, ProtocolHttp.evaluateListUrl, params, CODE_LIST, true, true);
    }

    @Override
    public void onFailure(String msg) {
        // Both spinners stop for any failed request; page is unchanged, so the next load-more asks
        // for the same page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object data, int total, int requestCode) {
        // Stops both spinners for every request code, including reply and recommend answers.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (requestCode == CODE_LIST) {
            // The round trip through ICGson writes whole doubles as integers, so integer fields
            // parse; null data gives a null bean.
            CommentListBean bean = JSONUtils.fromJson(JSONUtils.toJson(data), CommentListBean.class);
            List<CommentListBean.DataBean> rows = bean == null ? null : bean.getData();
            // A missing bean, a missing list and an empty list are treated alike.
            if (rows == null || rows.isEmpty()) {
                if (page == 1) {
                    // An empty first page clears the list, so the empty view shows.
                    adapter.setNewData(null);
                } else {
                    // An empty later page ends load-more; page stays where it was.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            }
            if (page == 1) {
                adapter.setNewData(rows);
            } else {
                adapter.addData(rows);
            }
            // After page 1 has rows, page becomes 2, which the next load-more asks for.
            page++;
        } else if (requestCode == CODE_REPLY) {
            ToastUtils.showToast(activity, "回复成功");
            // Reloads from page 1 so the new reply shows; any pages loaded after it are dropped
            // until the user loads more again.
            page = 1;
            loadComments();
        } else if (requestCode == CODE_RECOMMEND) {
            // The recommendation is confirmed only by this toast.
            ToastUtils.showToast(activity, "推荐成功");
        }
    }
}
