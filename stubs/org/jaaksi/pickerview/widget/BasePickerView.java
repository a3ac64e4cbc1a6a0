/*
 * Stand-in for the jaaksi PickerView library (org.jaaksi.pickerview), which no registry serves: the
 * base of its wheels, a column of rows dragged up and down.
 */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of rows with the chosen one in the middle; dragging moves the choice, and on release the
 * listener hears the new position. The static settings apply to wheels made after they are set.
 */
public abstract class BasePickerView extends View {
    /** How many rows are shown. */
    public static int b = 5;
    /** The height of a row, in dp. */
    public static int c = 40;
    /** Whether the rows run round from the last to the first. */
    public static boolean d = false;

    /** Told the position a wheel has settled on. */
    public interface OnSelectedListener {
        void onSelected(BasePickerView picker, int position);
    }

    protected final int visibleCount = b;
    protected final float itemHeight;
    private final boolean cyclic = d;
    private int selected;
    private int downSelected;
    private float offset;
    private float lastY;
    private OnSelectedListener listener;

    public BasePickerView(Context context) {
        super(context);
        itemHeight = c * context.getResources().getDisplayMetrics().density;
    }

    public abstract int getItemCount();

    /** Draws the item at the position centred at y, distance rows away from the middle row. */
    protected abstract void drawItem(Canvas canvas, int position, float y, float distance);

    public int getSelectedPosition() {
        return selected;
    }

    public void setSelectedPosition(int position) {
        selected = position;
        offset = 0;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * visibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemCount();
        float center = getHeight() / 2f;
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int position = selected + i;
            if (cyclic) {
                position = (position % count + count) % count;
            } else if (position < 0 || position >= count) {
                continue;
            }
            float y = center + i * itemHeight + offset;
            drawItem(canvas, position, y, (y - center) / itemHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downSelected = selected;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by half a row brings the row above to the middle, and up the one below.
                while (offset > itemHeight / 2 && (cyclic || selected > 0)) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && (cyclic || selected < count - 1)) {
                    selected++;
                    offset += itemHeight;
                }
                if (cyclic && count > 0) {
                    selected = (selected % count + count) % count;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps to the middle row at once; the library's wheel also flings with
                // the finger's speed and slides to rest.
                offset = 0;
                invalidate();
                if (selected != downSelected && listener != null) {
                    listener.onSelected(this, selected);
                }
                break;
        }
        return true;
    }
}
