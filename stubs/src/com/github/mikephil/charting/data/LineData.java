/*
 * Stand-in for the chart library's LineData: the x labels and the data sets, kept as given.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {
    final List<String> xLabels;
    final List<LineDataSet> dataSets;

    public LineData(List<String> xLabels, List<LineDataSet> dataSets) {
        this.xLabels = xLabels;
        this.dataSets = dataSets;
    }
}
