/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * a data set's entries and common style.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entries with a label, their colours and how their value labels are drawn.
 */
public class DataSet<E extends Entry> {

    private List<E> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private boolean drawIcons = true;
    private boolean drawValues = true;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;

    public DataSet(List<E> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<E> getValues() {
        return values;
    }

    /** Replaces the entries. */
    public void setValues(List<E> values) {
        this.values = values;
    }

    /** Sets the colours, used in turn for the entries. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The colour of the entry at index. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** Whether icons are drawn. */
    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    /** Whether value labels are drawn. */
    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Value label size in dp. */
    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** Value label colour. */
    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTypeface(Typeface valueTypeface) {
        this.valueTypeface = valueTypeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }
}
