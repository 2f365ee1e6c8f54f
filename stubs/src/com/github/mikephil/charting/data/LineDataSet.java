/*
 * Stand-in for the chart library's LineDataSet: it keeps the entries list it is given and its style.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis.AxisDependency;

import java.util.List;

/**
 * Keeps the entries and style as given; unlike the library, it computes no value range and sets no
 * default line width or circle size.
 */
public class LineDataSet {
    final List<Entry> entries;
    final String label;
    AxisDependency axisDependency;
    float lineWidth;
    float circleSize;
    boolean drawValues = true;
    int color;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setAxisDependency(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setCircleSize(float circleSize) {
        this.circleSize = circleSize;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
