/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * a y axis.
 */
package com.github.mikephil.charting.components;

/**
 * A y axis, with its zero line and limit lines.
 */
public class YAxis extends AxisBase {

    private boolean drawZeroLine;
    private boolean drawLimitLinesBehindData;

    /** Removes all limit lines; none are kept here, so there is nothing to remove. */
    public void removeAllLimitLines() {
    }

    /** Whether the zero line is drawn. */
    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    /** Whether limit lines are drawn behind the data. */
    public void setDrawLimitLinesBehindData(boolean drawLimitLinesBehindData) {
        this.drawLimitLinesBehindData = drawLimitLinesBehindData;
    }
}
