/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * an axis's settings; its range is used when the chart is drawn.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * An axis: its line, grid lines, range, label step and label formatter.
 */
public class AxisBase extends ComponentBase {

    /**
     * These settings are only stored. No axis line, grid or labels are drawn here, unlike the
     * library.
     */
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float gridLineWidth = 1f;
    private float granularity = 1f;
    private Float axisMinimum;
    private Float axisMaximum;
    private IAxisValueFormatter valueFormatter;

    /** Whether the axis line is drawn. */
    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    /** Whether grid lines are drawn. */
    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /** Grid line width in dp. */
    public void setGridLineWidth(float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
    }

    /** Fixed top of the axis. */
    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    /** Fixed bottom of the axis. */
    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    /** The fixed bottom, or null if it follows the data. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    /** The fixed top, or null if it follows the data. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    /** Smallest step between labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** Label formatter. */
    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
