package com.gartenix.android.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of dialog fragments: inflates getLayoutId and binds its views; when the dialog starts it
 * keeps the dialog's window and the screen size ({width, height}) for subclasses to place the
 * window, and runs initImmersionBar.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Window window;
    /**
     * Screen width and height in pixels, e.g. {1080, 1920}.
     */
    protected int[] navigationBarSize;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * Status bar setup for the dialog; subclasses style it.
     */
    protected void initImmersionBar() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read here rather than in onCreateView, as the dialog's window is first available at
        // start.
        window = getDialog().getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        navigationBarSize = new int[]{metrics.widthPixels, metrics.heightPixels};
        // Runs after window is set, as it styles that window.
        initImmersionBar();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
