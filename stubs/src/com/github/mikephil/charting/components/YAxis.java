/*
 * Stand-in for the chart library's YAxis: its maximum and limit lines.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis {
    public enum AxisDependency {
        LEFT
    }

    final List<LimitLine> limitLines = new ArrayList<>();
    float axisMaxValue = Float.NaN;

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }
}
