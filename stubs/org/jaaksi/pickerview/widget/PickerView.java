/*
 * Stand-in for the jaaksi PickerView library (org.jaaksi.pickerview), which no registry serves: the
 * wheel of text rows.
 */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings: the middle row in the centre size and colour, the others in the outer ones.
 * The static settings apply to every wheel.
 */
public class PickerView extends BasePickerView {
    /** The text size of the outer rows, in sp. */
    public static float R_2 = 14;
    /** The text size of the middle row, in sp. */
    public static float S = 18;
    /** The text colour of the middle row. */
    public static int T = 0xFF333333;
    /** The text colour of the outer rows. */
    public static int U = 0xFF999999;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DefaultCenterDecoration decoration = new DefaultCenterDecoration();
    private List<String> items = new ArrayList<>();

    public PickerView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items = items;
        invalidate();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected void drawItem(Canvas canvas, int position, float y, float distance) {
        float far = Math.min(1f, Math.abs(distance));
        paint.setTextSize((S + (R_2 - S) * far) * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(far < 0.5f ? T : U);
        canvas.drawText(items.get(position), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getHeight() / 2f;
        decoration.drawIndicator(this, canvas, 0, center - itemHeight / 2, getWidth(), center + itemHeight / 2);
    }
}
