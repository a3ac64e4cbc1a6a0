/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * the view shown over a selected value.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A view made from a layout, refreshed with the selected value and drawn at its point plus
 * {@link #getOffset()}.
 */
public class MarkerView extends RelativeLayout {

    private Chart<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chartView) {
        this.chartView = chartView;
    }

    /** Offset from the selected point to the marker's top-left corner. */
    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    /** Called with the selected value; lays the marker out at its new size. */
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
