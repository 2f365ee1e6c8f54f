/*
 * Stand-in for the chart library's Entry: a value at an x index.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float value;
    private int xIndex;

    public Entry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public void setXIndex(int xIndex) {
        this.xIndex = xIndex;
    }
}
