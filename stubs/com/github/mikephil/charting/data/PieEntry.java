/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * one pie slice.
 */
package com.github.mikephil.charting.data;

/**
 * A pie slice: its value (the y value) and label.
 */
public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
