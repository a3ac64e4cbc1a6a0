/*
 * Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: the base of the
 * dialogs, shown over android.app.Dialog.
 */
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A dialog whose view a subclass builds in {@link #onCreateView()} and fills before every show in
 * {@link #setUiBeforShow()}; its width and height are fractions of the
 * screen, and it can play an animation when shown and when dismissed.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    /** The context the dialog was made with. */
    protected Context mContext;
    private float widthScale;
    private float heightScale;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private boolean dismissing;
    protected View contentView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    /** Builds the dialog's view, once, on the first show. */
    public View onCreateView() {
        // The library declares this method abstract. Here it gives null, so a subclass must
        // override it.
        return null;
    }

    /** Fills the view before each show. */
    public void setUiBeforShow() {
    }

    /** Width as a fraction of the screen width; 0 wraps the content. */
    public T widthScale(float scale) {
        widthScale = scale;
        return self();
    }

    /** Height as a fraction of the screen height; 0 wraps the content. */
    public T heightScale(float scale) {
        heightScale = scale;
        return self();
    }

    /** Animation played when the dialog shows; null for none. */
    public T showAnim(BaseAnimatorSet anim) {
        showAnim = anim;
        return self();
    }

    /** Animation played before the dialog goes; null for none. */
    public T dismissAnim(BaseAnimatorSet anim) {
        dismissAnim = anim;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = onCreateView();
        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        getWindow().setLayout(
                widthScale > 0 ? (int) (dm.widthPixels * widthScale) : ViewGroup.LayoutParams.WRAP_CONTENT,
                heightScale > 0 ? (int) (dm.heightPixels * heightScale) : ViewGroup.LayoutParams.WRAP_CONTENT);
        // An earlier dismiss animation may have moved or faded the view.
        contentView.setAlpha(1f);
        contentView.setTranslationX(0f);
        contentView.setTranslationY(0f);
        if (showAnim != null) {
            showAnim.playOn(contentView, null);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || !isShowing()) {
            super.dismiss();
        } else if (!dismissing) {
            dismissing = true;
            dismissAnim.playOn(contentView, () -> {
                dismissing = false;
                super.dismiss();
            });
        }
    }
}
