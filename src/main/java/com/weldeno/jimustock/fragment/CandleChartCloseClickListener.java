/*
 * Forwards a click to BaseCandleChart.closeClick. The DebouncingOnClickListener base drops repeat
 * clicks that arrive in quick succession.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CandleChartCloseClickListener extends DebouncingOnClickListener {
    final BaseCandleChart$$ViewBinder binder;
    final BaseCandleChart chart;

    CandleChartCloseClickListener(BaseCandleChart$$ViewBinder binder, BaseCandleChart chart) {
        this.binder = binder;
        this.chart = chart;
    }

    @Override
    public void doClick(View view) {
        chart.closeClick();
    }
}
