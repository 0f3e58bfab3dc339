package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's pie data set: a slice an entry, sized by its share of the total. */
public class PieDataSet extends DataSet<Entry> {
    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public float getYValueSum() {
        float sum = 0;
        for (Entry entry : yVals) {
            sum += entry.getVal();
        }
        return sum;
    }

    /** Slice spacing and the selection shift are drawing options that the plain rendering leaves out. */
    public void setSliceSpace(float space) {
    }

    public void setSelectionShift(float shift) {
    }
}
