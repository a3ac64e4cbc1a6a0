/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * one data point.
 */
package com.github.mikephil.charting.data;

/**
 * A data point: x value and y value ({@link #getY()}).
 */
public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    /** The y value. */
    public float getY() {
        return y;
    }
}
