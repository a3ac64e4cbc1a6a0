/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * a pie chart's data.
 */
package com.github.mikephil.charting.data;

import java.util.Collections;

/**
 * The single slice set of a pie chart.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
