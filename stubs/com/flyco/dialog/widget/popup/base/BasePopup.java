/*
 * Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: the base of the
 * popups, dialogs placed next to an anchor view.
 */
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

/**
 * A dialog shown below (or above) an anchor view; the subclass builds its view in
 * {@link #onCreatePopupView()}.
 */
public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private View anchor;
    private int gravity = Gravity.BOTTOM;
    private float offsetX;
    private float offsetY;
    private boolean alignCenter;
    private boolean dimEnabled = true;

    public BasePopup(Context context) {
        super(context);
    }

    /** Builds the popup's view. */
    public View onCreatePopupView() {
        return null;
    }

    @Override
    public View onCreateView() {
        return onCreatePopupView();
    }

    /** The view the popup is placed against. */
    public T anchorView(View anchorView) {
        anchor = anchorView;
        return self();
    }

    /** Gravity.BOTTOM puts the popup below the anchor, Gravity.TOP above it. */
    public T gravity(int gravity) {
        this.gravity = gravity;
        return self();
    }

    /** Shift from the anchor, in dp. */
    public T offset(float x, float y) {
        offsetX = x;
        offsetY = y;
        return self();
    }

    /** Whether the popup is centred on the anchor rather than aligned to its left edge. */
    public T alignCenter(boolean alignCenter) {
        this.alignCenter = alignCenter;
        return self();
    }

    /** Whether the screen behind the popup is dimmed. */
    public T dimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (dimEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (anchor == null) {
            return;
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = location[0];
        if (alignCenter) {
            x += (anchor.getWidth() - contentView.getMeasuredWidth()) / 2;
        }
        int y = gravity == Gravity.TOP ? location[1] - contentView.getMeasuredHeight()
                : location[1] + anchor.getHeight();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = Math.max(0, x + (int) (offsetX * density));
        params.y = Math.max(0, y + (int) (offsetY * density));
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        getWindow().setAttributes(params);
    }
}
