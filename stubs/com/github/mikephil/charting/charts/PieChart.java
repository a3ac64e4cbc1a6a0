/*
 * Stand-in for the chart renderer library (com.github.mikephil.charting), which no registry serves:
 * the pie chart, drawn as plain slices (a ring when the hole is on) with their value labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Pie chart: slices sized by their share of the total, starting at the rotation angle, with an
 * optional centre hole and centre text. Value labels show percentages when percent values are on.
 */
public class PieChart extends Chart<PieData> {

    private boolean drawHole = true;
    private float holeRadius = 50f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize;
    /**
     * This is ignored here. The library fits the centre text within this share of the hole.
     */
    private float centerTextRadiusPercent = 100f;
    private Typeface centerTextTypeface;
    private float centerTextOffsetX;
    private float centerTextOffsetY;
    private float rotationAngle = 270f;
    /**
     * This is only stored. The library lets the user turn the pie by touch.
     */
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    /**
     * The entry label settings are only stored, and no entry labels are drawn, unlike the library.
     */
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private Typeface entryLabelTypeface;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerTextSize = dp(12f);
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
    }

    public void setDrawCenterText(boolean drawCenterText) {
        this.drawCenterText = drawCenterText;
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText;
    }

    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
    }

    public void setCenterTextSizePixels(float centerTextSize) {
        this.centerTextSize = centerTextSize;
    }

    public void setCenterTextRadiusPercent(float centerTextRadiusPercent) {
        this.centerTextRadiusPercent = centerTextRadiusPercent;
    }

    public void setCenterTextTypeface(Typeface centerTextTypeface) {
        this.centerTextTypeface = centerTextTypeface;
    }

    /** Offset of the centre text, in dp. */
    public void setCenterTextOffset(float x, float y) {
        centerTextOffsetX = dp(x);
        centerTextOffsetY = dp(y);
    }

    /** Angle, in degrees clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
    }

    public void setEntryLabelColor(int entryLabelColor) {
        this.entryLabelColor = entryLabelColor;
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float entryLabelTextSize) {
        this.entryLabelTextSize = entryLabelTextSize;
    }

    public void setEntryLabelTypeface(Typeface entryLabelTypeface) {
        this.entryLabelTypeface = entryLabelTypeface;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSetByIndex(0);
        List<PieEntry> values = set.getValues();
        float total = 0f;
        for (PieEntry e : values) {
            total += e.getY();
        }
        float radius = Math.min(area.width(), area.height()) / 2f;
        float cx = area.centerX();
        float cy = area.centerY();
        // Each slice is a thick arc: from the hole's edge (or the centre) out to the radius.
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float ring = radius - inner;
        RectF oval = new RectF(cx - inner - ring / 2f, cy - inner - ring / 2f, cx + inner + ring / 2f, cy + inner + ring / 2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setTypeface(set.getValueTypeface());
        float labelRadius = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                ? radius + dp(12f) : inner + ring / 2f;
        float angle = rotationAngle;
        for (int i = 0; total > 0f && i < values.size(); i++) {
            PieEntry e = values.get(i);
            float sweep = 360f * e.getY() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, false, paint);
            if (set.isDrawValuesEnabled()) {
                double middle = Math.toRadians(angle + sweep / 2f);
                canvas.drawText(formatValue(usePercentValues ? e.getY() / total * 100f : e.getY(), e, 0),
                        cx + labelRadius * (float) Math.cos(middle), cy + labelRadius * (float) Math.sin(middle), textPaint);
            }
            angle += sweep;
        }
        if (drawHole && drawCenterText && centerText.length() > 0) {
            textPaint.setColor(centerTextColor);
            textPaint.setTextSize(centerTextSize);
            textPaint.setTypeface(centerTextTypeface);
            // The text is drawn as one plain line, so spans and line breaks are lost. The library
            // keeps them.
            canvas.drawText(centerText.toString(), cx + centerTextOffsetX, cy + centerTextOffsetY, textPaint);
        }
    }
}
