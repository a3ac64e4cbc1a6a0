/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * a selected value.
 */
package com.github.mikephil.charting.highlight;

/**
 * A selected value: its x value ({@link #getX()}) and the index of its data set ({@link #getDataSetIndex()}).
 */
public class Highlight {

    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
