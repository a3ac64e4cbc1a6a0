/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * the axis label formatter.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Turns an axis value into its label.
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
