package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's combined data: line, bar and candle data over the same x labels. */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;
    private CandleData candleData;

    public CombinedData(List<String> xVals) {
        super(xVals);
    }

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public void setData(CandleData data) {
        candleData = data;
        rebuild();
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    private void rebuild() {
        dataSets.clear();
        // The list is rebuilt each time, bars first, then candles, then lines; the library appends
        // each kind's sets in the order they are set.
        for (ChartData<?> data : new ChartData<?>[]{barData, candleData, lineData}) {
            if (data != null) {
                dataSets.addAll(data.getDataSets());
            }
        }
    }
}
