package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's y axis: the range it shows (set, or else that of the data), its
 * limit lines.
 */
public class YAxis extends ComponentBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final List<LimitLine> limitLines = new ArrayList<>();
    private float customMin = Float.NaN;
    private float customMax = Float.NaN;
    private boolean startAtZero = true;

    public void setAxisMinValue(float min) {
        this.customMin = min;
    }

    public void setAxisMaxValue(float max) {
        this.customMax = max;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    /** The lowest value shown, for data whose lowest value is dataMin. */
    public float getAxisMinimum(float dataMin) {
        if (!Float.isNaN(customMin)) {
            return customMin;
        }
        return startAtZero ? Math.min(0f, dataMin) : dataMin;
    }

    /** The highest value shown, for data whose highest value is dataMax. */
    public float getAxisMaximum(float dataMax) {
        return Float.isNaN(customMax) ? dataMax : customMax;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /** The plain rendering draws limit lines over the data, and no axis line, grid or labels. */
    public void setDrawLimitLinesBehindData(boolean behind) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setLabelCount(int count) {
    }
}
