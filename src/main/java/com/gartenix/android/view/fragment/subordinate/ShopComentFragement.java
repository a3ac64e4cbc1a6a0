/*
 * Shows a store's review summary above a paged review list, with tag filters that change which
 * reviews are requested. initData builds the list adapter once, with a header view holding scores,
 * rating bars and a tag grid, plus an empty view. onVisible, tag taps, pull-to-refresh and
 * load-more all go through requestComments using the shared condition and page fields. onSuccess
 * parses the 10022 response into a CommentDetailBean, advances page, and showDetail then either
 * replaces or appends the list according to loadingMore. Reply callbacks from the list go out
 * through replyComment.
 */
package com.gartenix.android.view.fragment.subordinate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.interfaces.OnItemCallbakInfoListener;
import com.gartenix.android.currency.interfaces.OnItemClickLitener;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.CommentDetailBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;
import com.gartenix.android.view.adapter.shop.CommentListAdapter;
import com.gartenix.android.view.adapter.shop.CommentTagAdapter;
import com.gartenix.android.view.wiget.itemdecoration.GridAverageGapItemDecoration;
import com.gartenix.android.view.wiget.layoutmanager.FullyGridLayoutManager;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.gartenix.android.view.wiget.stabar.ScaleRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class ShopComentFragement extends BaseFragment implements ICurrrencyView {
    // These @BindView fields are package-private so the generated binding class can assign them.
    @BindView(R.id.comment_list_recy)
    RecyclerView commentListRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classics)
    ClassicsHeader classics;
    private CommentListAdapter commentAdapter;
    // Holds the latest parsed response; showDetail reads every header value and the list page from
    // it.
    private CommentDetailBean detail;
    private TextView totalScoreText, shopScoreTitle, serviceScoreTitle, sentScoreText;
    private RecyclerView tagRecy;
    private View headerView;

    private FullyGridLayoutManager tagLayoutManager;
    private FullyLinearLayoutManager listLayoutManager;
    @PresenterVariable
    private CurrencyPresenter presenter;
    private Map<String, Object> params;
    private ScaleRatingBar shopScoreBar, serviceScoreBar;
    // This is the tag position plus 1, so the starting value of 1 matches the first tag, which
    // initData marks selected.
    private int condition = 1;
    private CommentTagAdapter tagAdapter;
    // This is the next page to request: it is reset to 1 by refresh, tag taps and onVisible, and
    // increased after each 10022 response.
    private int page = 1;
    private View emptyView;
    // Decides in showDetail whether new items are appended (true) or replace the list (false).
    private boolean loadingMore;

    private void initListeners() {
        tagAdapter.setOnItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, String text, int position) {
                tagAdapter.setSelectedPosition(position);
                // For example, tapping the third tag (position 2) requests condition 3 from page 1
                // and replaces the list.
                condition = position + 1;
                page = 1;
                loadingMore = false;
                requestComments();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        commentAdapter.setOnItemClickLitener(new OnItemCallbakInfoListener() {
            @Override
            public void onItemCallback(String s, String callbackInfo, int position) {
                // The adapter's first string becomes the reply text and callbackInfo the id it is
                // sent for.
                replyComment(s, callbackInfo);
            }

            @Override
            public void onItemCallback(String s, int position) {

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadingMore = false;
                page = 1;
                requestComments();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is not reset here; after the first load it is already 2, so this requests
                // page 2.
                loadingMore = true;
                requestComments();
            }
        });
    }

    // The header values are rewritten on every successful 10022 response, including load-more
    // ones.
    private void showDetail() {
        // Each score block is a span with the number on the first line in a larger size and its
        // label on the second.
        totalScoreText.setText(SpannableBuilder.create(context)
                .append(detail.getOverall() + "\n", R.dimen.f3, R.color.shop_txt)
                .append("整体评分", R.dimen.f8, R.color.font_colors2).build());
        sentScoreText.setText(SpannableBuilder.create(context)
                .append(detail.getSpeed() + "\n", R.dimen.f3, R.color.shop_txt)
                .append("配送评分", R.dimen.f8, R.color.font_colors2).build());
        shopScoreBar.setRating(detail.getShop_score());
        serviceScoreBar.setRating(detail.getAttitude());
        // The tag list is replaced from each response, but the selected position set on the
        // adapter is left as it was.
        tagAdapter.setOptions(detail.getOption());
        if (loadingMore) {
            commentAdapter.addData(detail.getInfo().getData());
        } else {
            AppLogMessage.log("AppLogMessage");
            commentAdapter.setNewData(detail.getInfo().getData());
        }
    }

    private void requestComments() {
        // params is shared with replyComment, so clearing it keeps a reply's id and response keys
        // out of this query.
        params.clear();
        params.put("condition", condition);
        params.put("key", "");
        params.put("page", page);
        params.put("limit", "10");
        // 10022 is the request code that onSuccess matches to parse the review list.
        presenter.setCurrencyParms(true, false, "http://api.example/api/v4/store/comment", params, 10022, true, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_shop_comment;
    }

    @Override
    protected void initData() {
        params = new HashMap<>();
        // The null check builds views and adapters once when initData runs again, while
        // initListeners below runs every time.
        if (commentAdapter == null) {
            listLayoutManager = new FullyLinearLayoutManager(context);
            commentAdapter = new CommentListAdapter(activity, null);
            commentListRecy.setLayoutManager(listLayoutManager);
            commentListRecy.setAdapter(commentAdapter);
            // The header and empty view are inflated on their own, so their children are looked up
            // in them rather than in the fragment layout.
            headerView = UIUtils.inflateView(R.layout.view_head_comment);
            /***初始化空页面**/
            emptyView = UIUtils.inflateView(R.layout.view_empty_withdraw_layout);
            TextView textView = emptyView.findViewById(R.id.tv_empty_content);
            tagRecy = ViewFindUtils.find(headerView, R.id.comment_tag_recy);
            totalScoreText = ViewFindUtils.find(headerView, R.id.comment_total_score);
            shopScoreTitle = ViewFindUtils.find(headerView, R.id.comment_shop_score_title);
            shopScoreBar = ViewFindUtils.find(headerView, R.id.comment_shop_score);
            serviceScoreTitle = ViewFindUtils.find(headerView, R.id.comment_serivce_score_title);
            serviceScoreBar = ViewFindUtils.find(headerView, R.id.comment_serivce_score);
            sentScoreText = ViewFindUtils.find(headerView, R.id.comment_sent_score);
            textView.setText("你还没有评价记录");
            if (tagAdapter == null) {
                // The tag grid uses four columns.
                tagLayoutManager = new FullyGridLayoutManager(activity, 4);
                tagAdapter = new CommentTagAdapter(null);
                tagRecy.setLayoutManager(tagLayoutManager);
                tagAdapter = new CommentTagAdapter(null);
                tagRecy.setLayoutFrozen(true);
                tagRecy.setLayoutManager(tagLayoutManager);
                tagRecy.setAdapter(tagAdapter);
                tagRecy.addItemDecoration(new GridAverageGapItemDecoration(8, 8, 13));
                // Marking tag 0 selected keeps the highlighted tag consistent with the starting
                // condition of 1.
                tagAdapter.setSelectedPosition(0);
                tagRecy.setFocusable(false);
                tagRecy.setFocusableInTouchMode(false);
            }
            commentListRecy.setFocusable(false);
            commentListRecy.setFocusableInTouchMode(false);
            // Added after setup, the header sits above the review items and stays visible with the
            // empty view because of setHeaderAndEmpty in onSuccess.
            commentAdapter.addHeaderView(headerView);

        }
        initListeners();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Coming back to the page loads its first page again.
        page = 1;
        loadingMore = false;
        // Each time the page becomes visible, the list restarts from page 1 under the current
        // condition.
        requestComments();
    }

    @Override
    public void onFailure(String msg) {
        // Both indicators are stopped because the failed request may have come from refresh,
        // load-more or a reply.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object data, int type, int requestCode) {
        // Indicators stop for any request code, so a reply success (10023) has this as its only
        // effect.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (10022 == requestCode) {
            KLog.json(ShopComentFragement.class.getSimpleName(), JSONUtils.toJson(data));
            // The response object is serialized back to JSON and parsed with the shared Gson into
            // the bean.
            detail = ICGson.getGson().fromJson(JSONUtils.toJson(data), CommentDetailBean.class);
            // On page 1 the empty view is installed and the list cleared, so an empty data list
            // shows the header above the empty view.
            if (page == 1) {
                commentAdapter.setEmptyView(emptyView);
                commentAdapter.setHeaderAndEmpty(true);
                commentAdapter.setNewData(null);
            } else {
                // A response for page 2 or later marks load-more as having no more data, so the
                // footer offers no further pages.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // page advances before showDetail, and loadingMore, not page, decides whether
            // showDetail appends.
            page++;
            showDetail();
        }
    }

    // The given Bundle is attached unchanged; this fragment reads nothing from it.
    public static ShopComentFragement newInstance(Bundle args) {
        ShopComentFragement fragment = new ShopComentFragement();
        fragment.setArguments(args);
        return fragment;
    }

    // Sends s as response and callbackInfo as id. Clearing params drops the list query keys, and
    // onSuccess does not parse request code 10023.
    private void replyComment(String s, String callbackInfo) {
        params.clear();
        params.put("id", callbackInfo);
        params.put("response", s);
        presenter.setCurrencyParms(true, false, "http://api.example/api/v4/store/response", params, 10023, true, true);
    }
}
