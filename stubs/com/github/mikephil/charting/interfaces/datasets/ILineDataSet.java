/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * the line data set type.
 */
package com.github.mikephil.charting.interfaces.datasets;

/**
 * A data set drawn as a line.
 */
public interface ILineDataSet {
}
