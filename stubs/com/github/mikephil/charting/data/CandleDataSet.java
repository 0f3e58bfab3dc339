package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

/** Stand-in for MPAndroidChart's candle data set: its range runs from the lowest low to the highest high. */
public class CandleDataSet extends DataSet<CandleEntry> {
    private int increasingColor;
    private int decreasingColor;
    private float shadowWidth = 1f;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected float low(CandleEntry entry) {
        return entry.getLow();
    }

    @Override
    protected float high(CandleEntry entry) {
        return entry.getHigh();
    }

    public void setIncreasingColor(int color) {
        this.increasingColor = color;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setDecreasingColor(int color) {
        this.decreasingColor = color;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setShadowWidth(float width) {
        this.shadowWidth = width;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    /** Candles are drawn filled in the plain rendering, whatever the style. */
    public void setIncreasingPaintStyle(Paint.Style style) {
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
    }
}
