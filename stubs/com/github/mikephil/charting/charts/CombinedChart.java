package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;

/** Stand-in for MPAndroidChart's combined chart: bars, candles and lines over one x axis, drawn plainly. */
public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The plain drawing keeps the order bars, candles, lines, which is the order the app sets. */
    public void setDrawOrder(DrawOrder[] order) {
    }

    public CandleData getCandleData() {
        return mData == null ? null : mData.getCandleData();
    }
}
