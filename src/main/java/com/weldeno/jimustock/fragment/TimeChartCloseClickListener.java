/*
 * Forwards a click to BaseTimeChart.closeClick. The DebouncingOnClickListener base drops repeat
 * clicks that arrive in quick succession.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeChartCloseClickListener extends DebouncingOnClickListener {
    final BaseTimeChart$$ViewBinder binder;
    final BaseTimeChart chart;

    TimeChartCloseClickListener(BaseTimeChart$$ViewBinder binder, BaseTimeChart chart) {
        this.binder = binder;
        this.chart = chart;
    }

    @Override
    public void doClick(View view) {
        chart.closeClick();
    }
}
