package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's CandleData: the x labels and its CandleDataSets. */
public class CandleData extends ChartData<CandleDataSet> {
    public CandleData(List<String> xVals, List<CandleDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public CandleData(List<String> xVals, CandleDataSet dataSet) {
        super(xVals, dataSet);
    }
}
