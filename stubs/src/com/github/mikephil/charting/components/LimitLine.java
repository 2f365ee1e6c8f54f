/*
 * Stand-in for the chart library's LimitLine: a labelled line at a value, with its style.
 */
package com.github.mikephil.charting.components;

/**
 * Keeps the line, label and style as plain values that nothing draws; unset styles stay zero or
 * null, not the library's defaults.
 */
public class LimitLine {
    public enum LimitLabelPosition {
        POS_LEFT
    }

    final float limit;
    final String label;
    int lineColor;
    float lineWidth;
    int textColor;
    float textSize;
    LimitLabelPosition labelPosition;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }
}
