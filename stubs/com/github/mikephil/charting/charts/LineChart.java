/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * the line chart, drawn as plain polylines with their value labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Line chart over an x axis and left and right y axes. The lines span the data's x range and the
 * left axis's range (its fixed bottom and top, else the data's).
 */
public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Kept but never read: unlike MPAndroidChart, where these settings draw the grid background
     * and let the user drag and pinch-zoom the chart, this stub has no grid background, dragging
     * or scaling.
     */
    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : ((LineDataSet) data.getDataSetByIndex(i)).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        // All sets are scaled against the left axis, even sets that MPAndroidChart would plot
        // against the right axis; the right axis's range is never read.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : yMin;
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : yMax;
        float xRange = xMax > xMin ? xMax - xMin : 1f;
        float yRange = yMax > yMin ? yMax - yMin : 1f;
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            paint.setColor(set.getLineColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTypeface(set.getValueTypeface());
            Path path = new Path();
            for (Entry e : set.getValues()) {
                float x = area.left + (e.getX() - xMin) / xRange * area.width();
                float y = area.bottom - (e.getY() - yMin) / yRange * area.height();
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(formatValue(e.getY(), e, i), x, y - dp(5f), textPaint);
                }
            }
            // Only the line is drawn here, while MPAndroidChart also draws a circle at each entry
            // by default.
            canvas.drawPath(path, paint);
        }
    }
}
