package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/** Stand-in for MPAndroidChart's gesture listener: told of a pinch on the chart. */
public interface OnChartGestureListener {
    void onChartScale(MotionEvent me, float scaleX, float scaleY);
}
