/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * the x axis.
 */
package com.github.mikephil.charting.components;

/**
 * The x axis and where it sits.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
