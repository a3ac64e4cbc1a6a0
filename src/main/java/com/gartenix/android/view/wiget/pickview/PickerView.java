/*
 * Draws a vertical wheel of strings around a selected index and turns it by touch. Each move event
 * goes to moveBy, which adds the drag to a pixel offset and steps selected whenever the offset
 * passes half an item. On release, settle brings the offset back to zero, animated or at once, and
 * reports the index. onDraw reads selected and offset to place, size and fade each row.
 */
package com.gartenix.android.view.wiget.pickview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text items: the selected item sits in the middle, larger and coloured, its
 * neighbours fade out above and below. Dragging turns the wheel; on release it settles on the
 * nearest item and tells the listener. With scroll loop on, the ends join.
 */
public class PickerView extends View {

    /**
     * The view is five rows tall, but onDraw paints seven (i from -3 to 3), so a row is already
     * there as it slides in during a drag.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * All three sizes scale with scaledDensity; at 2.0 a row is 72 px and text runs from 26 to 34
     * px.
     */
    private final float itemHeight;
    private final float maxTextSize;
    private final float minTextSize;
    private List<String> dataList = new ArrayList<>();
    private int selected;
    /**
     * Pixel shift of the rows from rest; positive moves them down. moveBy keeps it within half a
     * row except at a non-looping end.
     */
    private float offset;
    private float lastY;
    private boolean canScrollLoop;
    private boolean canShowAnim = true;
    private ValueAnimator settleAnimator;
    private OnSelectListener listener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        itemHeight = 36 * density;
        maxTextSize = 17 * density;
        minTextSize = 13 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        // Keeps selected in range for the new list; an empty list gives min(selected, -1) and then
        // 0, and onDraw skips every row.
        selected = Math.max(0, Math.min(selected, dataList.size() - 1));
        invalidate();
    }

    public void setSelected(int index) {
        selected = index;
        // A new selection starts centred, with no leftover drag.
        offset = 0;
        invalidate();
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
        invalidate();
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At scaledDensity 2.0 this asks for 136 px wide and 360 px (five rows) tall.
        setMeasuredDimension(resolveSize((int) (maxTextSize * 4), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = dataList.size();
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selected + i;
            if (canScrollLoop && size > 0) {
                // Wraps negative indexes too: selected 0, i -2 and size 12 give (-2 % 12 + 12) %
                // 12 = 10.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // 1 at the centre, falling linearly to 0 three rows away; one row off gives 0.67, so
            // text is about 15.7 sp-scaled and alpha 196.
            float nearness = Math.max(0f, 1f - Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2 + 1)));
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * nearness);
            // The row of the selected index is coloured even while it is dragged off centre.
            paint.setColor(i == 0 ? Color.parseColor("#FF6450") : Color.parseColor("#333333"));
            paint.setAlpha((int) (80 + 175 * nearness));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Ascent is negative, so this shifts the baseline to centre the glyphs on y.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running settle so the finger takes over from the current offset.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                // Keeps a scrolling parent from taking the vertical drag; returning true on down
                // is what brings the later events here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles the same way as a release.
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Turns the wheel by dy pixels, stepping the selection each half item passed. */
    private void moveBy(float dy) {
        int size = dataList.size();
        offset += dy;
        // Example with 72 px rows: offset 40 steps selected back one and leaves -32. Without loop
        // it stops at 0 and the offset grows freely; size > 0 keeps the modulo from dividing by
        // zero.
        while (offset > itemHeight / 2 && (canScrollLoop || selected > 0) && size > 0) {
            selected = (selected - 1 + size) % size;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2 && (canScrollLoop || selected < size - 1) && size > 0) {
            selected = (selected + 1) % size;
            offset += itemHeight;
        }
        invalidate();
    }

    private void settle() {
        if (canShowAnim) {
            // The listener below is told right away, before this 150 ms animation ends.
            settleAnimator = ValueAnimator.ofFloat(offset, 0f).setDuration(150);
            settleAnimator.addUpdateListener(a -> {
                offset = (float) a.getAnimatedValue();
                invalidate();
            });
            settleAnimator.start();
        } else {
            offset = 0;
            invalidate();
        }
        // Called on every release, even when the index did not change.
        if (listener != null && !dataList.isEmpty()) {
            listener.onSelect(this, selected);
        }
    }

    /** Told the index the wheel settled on. */
    public interface OnSelectListener {
        void onSelect(PickerView view, int index);
    }
}
