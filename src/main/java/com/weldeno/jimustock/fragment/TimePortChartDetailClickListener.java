/*
 * Forwards a click to BaseTimePortChart.startDetailLand. The DebouncingOnClickListener base drops
 * repeat clicks that arrive in quick succession.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimePortChartDetailClickListener extends DebouncingOnClickListener {
    final BaseTimePortChart$$ViewBinder binder;
    final BaseTimePortChart chart;

    TimePortChartDetailClickListener(BaseTimePortChart$$ViewBinder binder, BaseTimePortChart chart) {
        this.binder = binder;
        this.chart = chart;
    }

    @Override
    public void doClick(View view) {
        chart.startDetailLand();
    }
}
