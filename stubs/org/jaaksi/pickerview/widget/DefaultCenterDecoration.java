/*
 * Stand-in for the jaaksi PickerView library (org.jaaksi.pickerview), which no registry serves: the
 * lines that mark a wheel's middle row.
 */
package org.jaaksi.pickerview.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws a line above and below the middle row; the static settings apply to every wheel. */
public class DefaultCenterDecoration {
    /** The line colour. */
    public static int a = 0xFFCCCCCC;
    /** The line width, in dp. */
    public static float b = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void drawIndicator(BasePickerView picker, Canvas canvas, float left, float top, float right,
                              float bottom) {
        paint.setColor(a);
        paint.setStrokeWidth(b * picker.getResources().getDisplayMetrics().density);
        canvas.drawLine(left, top, right, top, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
    }
}
