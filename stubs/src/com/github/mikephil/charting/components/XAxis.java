/*
 * Stand-in for the chart library's XAxis: whether it draws labels, and where.
 */
package com.github.mikephil.charting.components;

public class XAxis {
    public enum XAxisPosition {
        TOP
    }

    boolean drawLabels = true;
    XAxisPosition position;

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
