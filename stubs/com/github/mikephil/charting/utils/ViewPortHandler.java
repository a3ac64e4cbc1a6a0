/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * the chart's zoom matrix, kept as given (the plain drawing always shows the whole data).
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Holds the chart's zoom and pan matrix.
 */
public class ViewPortHandler {

    private final Matrix matrix = new Matrix();

    /** Takes the new matrix, redrawing the chart if asked; returns the matrix held. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrix;
    }
}
