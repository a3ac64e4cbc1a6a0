/*
 * Stand-in for the ExpansionPanel library (com.github.florent37.expansionpanel), which no registry
 * serves: the container that folds its content away and opens it again.
 */
package com.github.florent37.expansionpanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its content when expanded (as it starts) and takes no height when collapsed, telling its
 * listeners of each change.
 */
public class ExpansionLayout extends FrameLayout {

    /** Told when the layout opens or folds. */
    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean expanded = true;
    /** The share of the content's height shown, from 0 to 1. */
    private float shown = 1f;

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animated) {
        setExpanded(true, animated);
    }

    public void collapse(boolean animated) {
        setExpanded(false, animated);
    }

    public void toggle(boolean animated) {
        setExpanded(!expanded, animated);
    }

    private void setExpanded(boolean expand, boolean animated) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        float target = expand ? 1f : 0f;
        if (animated) {
            ValueAnimator animator = ValueAnimator.ofFloat(shown, target);
            animator.addUpdateListener(a -> {
                shown = (float) a.getAnimatedValue();
                requestLayout();
            });
            animator.start();
        } else {
            shown = target;
            requestLayout();
        }
        for (Listener listener : listeners) {
            listener.onExpansionChanged(this, expand);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredHeight() * shown));
    }
}
