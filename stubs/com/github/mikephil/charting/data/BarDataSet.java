package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's bar data set: a bar an entry, with a share of each slot left as space. */
public class BarDataSet extends DataSet<BarEntry> {
    private float barSpace = 0.15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** The space between bars, as a percentage of a bar's slot. */
    public void setBarSpacePercent(float percent) {
        this.barSpace = percent / 100f;
    }

    public float getBarSpace() {
        return barSpace;
    }

    @Override
    protected float low(BarEntry entry) {
        return Math.min(0f, entry.getVal());
    }
}
