/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * settings shared by the chart's parts.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A part of the chart (description, legend, axis): shown or not, text colour and size.
 */
public class ComponentBase {

    /**
     * These are only stored, and none of these parts is drawn here.
     */
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Text colour. */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Text size in dp. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
