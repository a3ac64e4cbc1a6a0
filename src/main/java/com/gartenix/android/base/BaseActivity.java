package com.gartenix.android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.gartenix.android.currency.http.mvp.presenter.BasePresenter;
import com.gartenix.android.view.wiget.dialog.loading.LoadingFramelayout;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout from getLayoutId, binds the views, creates the
 * presenters named in @CreatePresenter, lays a loading overlay over the content, then runs
 * initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Context context;
    /**
     * Overlay over the whole content (loading, no network, load failed); hidden at start.
     */
    public LoadingFramelayout loadingLayout;

    private Unbinder unbinder;
    private List<BasePresenter> presenters;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen itself serves as both activity and context.
        activity = this;
        context = this;
        // 0: a screen with no layout of its own (ImageUploadActivity)
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Added after setContentView so that it lies over the content.
        loadingLayout = new LoadingFramelayout(this);
        loadingLayout.hideAll();
        addContentView(loadingLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding follows setContentView, or the views are not found.
        unbinder = ButterKnife.bind(this);
        // Presenters exist before initView and initData run, as both may send requests.
        presenters = BasePresenter.bind(this, this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Detached first, so that replies arriving late no longer reach this screen.
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
