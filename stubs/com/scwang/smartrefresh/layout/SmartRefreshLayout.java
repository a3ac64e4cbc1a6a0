/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no registry
 * serves: a vertical layout that refreshes on a pull down and loads more on a pull up.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hosts a header, its content and a footer. Pulling the content down past its top (or
 * {@link #autoRefresh()}) runs the refresh listener and shows the header until the refresh is
 * finished; pulling it up past its bottom (or {@link #autoLoadMore()}) runs the load-more listener
 * and shows the footer until loading is finished.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private View header;
    private View footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = child;
            } else if (child instanceof RefreshFooter) {
                footer = child;
            } else {
                content = child;
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                params.height = 0;
                params.weight = 1f;
            }
        }
        // Only a footer is supplied when the layout has none; the library also supplies a default
        // header, which this stub does not.
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        updateViews();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        removeView(header);
        header = (View) refreshHeader;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateViews();
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        removeView(footer);
        footer = (View) refreshFooter;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateViews();
        return this;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return (RefreshFooter) footer;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            getRefreshFooter().setNoMoreData(noMoreData);
        }
        updateViews();
        return this;
    }

    /** Starts a refresh as a pull would; returns whether one started. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        updateViews();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts loading more as a pull up would; returns whether it started. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        updateViews();
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        updateViews();
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        updateViews();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    /**
     * The header and footer just appear and vanish by visibility here, with no animation and no
     * pull offset, unlike the library, which slides them in with the content.
     */
    private void updateViews() {
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.setVisibility(loading || noMoreData ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            return dy > slop && !content.canScrollVertically(-1)
                    || dy < -slop && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            // A release more than 60 dp from the press starts the action at once; the library
            // instead measures the pull against the header or footer height and lets the content
            // follow the finger.
            float trigger = 60 * getResources().getDisplayMetrics().density;
            if (dy > trigger) {
                autoRefresh();
            } else if (dy < -trigger) {
                autoLoadMore();
            }
        }
        return true;
    }
}
