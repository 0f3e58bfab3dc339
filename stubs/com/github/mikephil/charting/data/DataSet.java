package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's data set (the library is not served): the entries it is given, its
 * colours and axis, and their value range.
 */
public class DataSet<T extends Entry> {
    protected final List<T> yVals;
    private List<Integer> colors = new ArrayList<>();
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> yVals, String label) {
        this.yVals = yVals == null ? new ArrayList<T>() : yVals;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getYVals() {
        return yVals;
    }

    public int getEntryCount() {
        return yVals.size();
    }

    /** The entry at this x index, or null. */
    public T getEntryForXIndex(int xIndex) {
        for (T entry : yVals) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T entry : yVals) {
            min = Math.min(min, low(entry));
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T entry : yVals) {
            max = Math.max(max, high(entry));
        }
        return max;
    }

    protected float low(T entry) {
        return entry.getVal();
    }

    protected float high(T entry) {
        return entry.getVal();
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The colour of the entry at this position: the colours repeat when there are fewer. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** The plain rendering draws no value labels. */
    public void setDrawValues(boolean enabled) {
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }
}
