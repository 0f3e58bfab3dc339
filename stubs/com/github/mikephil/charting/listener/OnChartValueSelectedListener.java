package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Highlight;

/** Stand-in for MPAndroidChart's selection listener: told of the value under a touch, with the touch. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex, Highlight h, MotionEvent event);

    void onNothingSelected();
}
