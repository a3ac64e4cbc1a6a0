package com.gartenix.android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartenix.android.currency.http.mvp.presenter.BasePresenter;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId, binds the views, creates the presenters
 * named in @CreatePresenter and runs initData; onVisible runs each time the fragment is visible
 * to the user (the current page of a pager, or a subclass set isVisibleToUser) once its view
 * exists.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected Context context;

    private Unbinder unbinder;
    private List<BasePresenter> presenters;
    private boolean viewCreated;
    /**
     * Set by the pager as its pages change; a fragment that is not in a pager sets it itself
     * before its view is made (e.g. in initData) to get onVisible.
     */
    protected boolean isVisibleToUser;

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * Called each time the fragment becomes visible.
     */
    protected void onVisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is read here, as it is null before the fragment is attached.
        this.context = context;
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created once per fragment: the view can be made again (e.g. back from the back stack)
        // while the presenters live on until onDestroy.
        if (presenters == null) {
            presenters = BasePresenter.bind(this, activity);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before viewCreated is set, so onVisible never runs ahead of it.
        initData();
        viewCreated = true;
        // A visibility hint that came before the view existed is acted on here.
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Without a view yet, onViewCreated makes the call instead.
        if (isVisibleToUser && viewCreated) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // Reset so that a hint arriving without a view does not call onVisible.
        viewCreated = false;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Null when the view was never created.
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.detachView();
            }
        }
        super.onDestroy();
    }
}
