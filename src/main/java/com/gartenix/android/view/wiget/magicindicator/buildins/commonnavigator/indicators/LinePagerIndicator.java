/*
 * Stores the title bounds and the selected index pushed in by the navigator, and invalidates so
 * onDraw repaints a bar under the chosen title. The bar's height is fixed at 3 dp; its horizontal
 * extent depends on the mode, and its colour comes from the colour list indexed by tab.
 */
package com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * A line under the selected title, yOffset above the bottom. MODE_MATCH_EDGE spans the whole
 * title; MODE_EXACTLY is lineWidth wide, centred on it. Colours are used in turn per tab.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    /**
     * Any mode other than MODE_EXACTLY draws the bar across the full title width.
     */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float yOffset;
    private float lineHeight;
    private float lineWidth;
    /**
     * Left null, the paint keeps its default colour, black.
     */
    private Integer[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the navigator's first layout, so nothing is drawn before then.
     */
    private List<Rect> positions;
    private int selected;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        this.positions = positions;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A selection beyond the known titles draws nothing rather than failing.
        if (positions == null || selected >= positions.size()) {
            return;
        }
        Rect title = positions.get(selected);
        float left = title.left;
        float right = title.right;
        if (mode == MODE_EXACTLY) {
            // For a title spanning 100 to 300 with lineWidth 40: centre 200, so the bar spans 180
            // to 220.
            left = title.exactCenterX() - lineWidth / 2;
            right = left + lineWidth;
        }
        if (colors != null && colors.length > 0) {
            // Colours cycle by tab: with three colours, tab 4 uses colors[1].
            paint.setColor(colors[selected % colors.length]);
        }
        // With height 50, yOffset 5 and a 6 px line, the bar covers y 39 to 45.
        float bottom = getHeight() - yOffset;
        canvas.drawRect(left, bottom - lineHeight, right, bottom, paint);
    }
}
