package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's BarData: the x labels and its BarDataSets. */
public class BarData extends ChartData<BarDataSet> {
    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public BarData(List<String> xVals, BarDataSet dataSet) {
        super(xVals, dataSet);
    }
}
