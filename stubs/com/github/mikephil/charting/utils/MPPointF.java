/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * a point.
 */
package com.github.mikephil.charting.utils;

/**
 * A point in pixels.
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
