package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's LineData: the x labels and its LineDataSets. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public LineData(List<String> xVals, LineDataSet dataSet) {
        super(xVals, dataSet);
    }
}
