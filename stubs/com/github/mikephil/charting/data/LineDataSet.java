/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * a line's entries and style.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Entries drawn as a line, with its colour, width, point circles and fill.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private int lineColor = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private int highlightColor = Color.rgb(255, 187, 115);
    private boolean dashedLine;
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleHoleColor = Color.WHITE;
    private float circleRadius = 8f;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Draws the line solid, not dashed. */
    public void disableDashedLine() {
        dashedLine = false;
    }

    /** Line colour. */
    public void setColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    /** Line width in dp. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Colour of the highlight lines. */
    public void setHighLightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    /** Point circle colour. */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    /** Point circle hole colour. */
    public void setCircleHoleColor(int circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    /** Point circle radius in dp. */
    public void setCircleRadius(float circleRadius) {
        // Any radius is kept here; the library ignores one below 1 dp.
        this.circleRadius = circleRadius;
    }

    /** Whether point circles have a hole. */
    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    /** Whether the area under the line is filled. */
    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }
}
