/*
 * Lists shop entries awaiting settlement page by page, with the pending amount shown above the
 * list. requestReviewList sends the current pageNum and a page size of 20 through the
 * CurrencyPresenter. onSuccess stops both refresh indicators and parses the reply into a
 * PendingReviewBean. showReviewData then shows the total and either replaces or extends the
 * adapter's list. Pull-to-refresh resets pageNum to 1, while load-more reuses pageNum as already
 * advanced by the last non-empty page.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.support.annotation.NonNull;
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
import com.gartenix.android.entiy.PendingReviewBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.data.RetentionDigitUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.shop.PendingReviewAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class PendingReviewActivity extends BaseActivity implements ICurrrencyView
{

    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.pendingreview_recy)
    RecyclerView pendingreviewRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PendingReviewAdapter adapter;
    @PresenterVariable
    CurrencyPresenter presenter;
    private boolean loadingMore;
    // Next page to request: it starts at 1, grows by one after each non-empty page and returns to
    // 1 on refresh.
    private int pageNum = 1;
    private Map<String,Object> params;
    private String extraStringOne,extraStringTwo,extraStringThree,extraStringFour,extraStringFive;
    private PendingReviewBean reviewBean;
    @BindView(R.id.pending_review_money)
    TextView pendingReviewMoney;

    @Override
    protected void initData()
    {
        initListeners();
    }

    @Override
    protected void initView()
    {
        // Setup runs only on the first call, so a repeated initView keeps the existing adapter and
        // map but still requests the current page.
        if (adapter == null) {
            params = new HashMap<>();
            adapter = new PendingReviewAdapter(activity,null);
            pendingreviewRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            pendingreviewRecy.setAdapter(adapter);
        }
        requestReviewList();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.ac_pending_review;
    }


    private void initListeners()
    {
        // 标题
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener()
        {
            @Override
            @SingleClick
            public void onClicked(View v, int action, String extra)
            {
                if(action == 2)
                {
                    finish();
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout)
            {
                loadingMore = false;
                // Refresh restarts from page 1, so showReviewData replaces the list instead of
                // appending to it.
                pageNum = 1;
                requestReviewList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout)
            {
                loadingMore = true;
                // pageNum is not changed here, because showReviewData already advanced it to the
                // next page after the last non-empty reply.
                requestReviewList();
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        // Both indicators are stopped because the same callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object o, int tag, int code)
    {
        // The code argument is not checked, so every success is parsed as a PendingReviewBean.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        KLog.json(JSONUtils.toJson(o));
        reviewBean = JSONUtils.fromJson(JSONUtils.toJson(o),PendingReviewBean.class);
        showReviewData();
    }

    private void showReviewData() {
        // Builds one styled text: a label line, then a currency sign, then the total in a larger
        // size after passing through formatTwoDecimalsFromString.
        pendingReviewMoney.setText(SpannableBuilder.create(UIUtils.getAppContext())
                .append("待结算金额\n", R.dimen.sp_14, R.color.font_colors2)
                .append("¥", R.dimen.sp_12, R.color.color_FF6450)
                .append("" + RetentionDigitUtils.formatTwoDecimalsFromString(reviewBean.getTotal_price()), R.dimen.f6, R.color.color_FF6450)
                .build());
        // An empty page 1 clears the list, while an empty later page ends load-more. E.g. after
        // two full pages pageNum is 3, and an empty reply to page 3 calls
        // finishLoadMoreWithNoMoreData with pageNum left at 3.
        if (reviewBean.getData().getData().size() == 0) {
            if (pageNum == 1) {
                adapter.setNewData(null);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            // Page 1 replaces the adapter data and later pages append; both advance pageNum so the
            // next load-more asks for the following page.
            if (pageNum == 1) {
                adapter.setNewData(reviewBean.getData().getData());
                pageNum++;
            }else{
                adapter.addData(reviewBean.getData().getData());
                pageNum++;
            }
        }
    }

    private void requestReviewList() {
        // The shared map is cleared so only page and list_rows are sent; the page size travels as
        // the string "20" while page is an int.
        params.clear();
        params.put("page",pageNum);
        params.put("list_rows","20");
        presenter.setCurrencyParms(true,
                false,
                "http://mini.shop.example/api/v4/store/waitSum",
                params,
                10044,
                false,
                true);
    }
}
