/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * pie slices and their style.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Pie slices, with where their value labels go and the lines leading to outside labels.
 */
public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private float sliceSpace;
    private float selectionShift = 18f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private float valueLinePart1OffsetPercentage = 75f;
    private int valueLineColor = 0xff000000;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** Where value labels are drawn. */
    public void setYValuePosition(ValuePosition yValuePosition) {
        this.yValuePosition = yValuePosition;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    /** Space between slices in dp. */
    public void setSliceSpace(float sliceSpace) {
        // Any value is kept here; the library clamps the space to 0 to 20 dp.
        this.sliceSpace = sliceSpace;
    }

    /** How far a selected slice moves out, in dp. */
    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    /** Length of the first part of the line to an outside label. */
    public void setValueLinePart1Length(float valueLinePart1Length) {
        this.valueLinePart1Length = valueLinePart1Length;
    }

    /** Length of the second part of the line to an outside label. */
    public void setValueLinePart2Length(float valueLinePart2Length) {
        this.valueLinePart2Length = valueLinePart2Length;
    }

    /** Where the line to an outside label starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float valueLinePart1OffsetPercentage) {
        this.valueLinePart1OffsetPercentage = valueLinePart1OffsetPercentage;
    }

    /** Colour of the line to an outside label. */
    public void setValueLineColor(int valueLineColor) {
        this.valueLineColor = valueLineColor;
    }
}
