/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * the legend's settings, kept as given (the plain drawing draws no legend).
 */
package com.github.mikephil.charting.components;

/**
 * Legend layout and form.
 */
public class Legend extends ComponentBase {

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private LegendForm form = LegendForm.SQUARE;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private boolean drawInside;
    private float xEntrySpace = 6f;
    private float yEntrySpace;
    private float xOffset = 5f;
    private float yOffset = 3f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    /** Whether the legend is drawn inside the chart area. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    /** Horizontal space between entries, in dp. */
    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    /** Vertical space between entries, in dp. */
    public void setYEntrySpace(float yEntrySpace) {
        this.yEntrySpace = yEntrySpace;
    }

    /** Horizontal offset, in dp. */
    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    /** Vertical offset, in dp. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
