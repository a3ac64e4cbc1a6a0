/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * a candle data point.
 */
package com.github.mikephil.charting.data;

/**
 * A candle point: its high ({@link #getHigh()}) and low, with y the middle of the two.
 */
public class CandleEntry extends Entry {

    private final float high;
    private final float low;

    public CandleEntry(float x, float high, float low) {
        super(x, (high + low) / 2f);
        this.high = high;
        this.low = low;
    }

    /** The high value. */
    public float getHigh() {
        return high;
    }
}
