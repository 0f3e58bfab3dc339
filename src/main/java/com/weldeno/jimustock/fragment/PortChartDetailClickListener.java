/*
 * Forwards a click to BaseCandlePortChart.startDetailLand. The DebouncingOnClickListener base
 * drops repeat clicks that arrive in quick succession.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PortChartDetailClickListener extends DebouncingOnClickListener {
    final BaseCandlePortChart$$ViewBinder binder;
    final BaseCandlePortChart chart;

    PortChartDetailClickListener(BaseCandlePortChart$$ViewBinder binder, BaseCandlePortChart chart) {
        this.binder = binder;
        this.chart = chart;
    }

    @Override
    public void doClick(View view) {
        chart.startDetailLand();
    }
}
