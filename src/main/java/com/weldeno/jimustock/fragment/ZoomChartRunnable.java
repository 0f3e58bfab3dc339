/*
 * Deferred move handling for the candle chart. It logs and then passes the stored event to
 * handleMove, but only when the chart's list holds more than 20 quotes.
 */
package com.weldeno.jimustock.fragment;

import android.view.MotionEvent;

import com.orhanobut.logger.LoggerOrhanobut;

class ZoomChartRunnable implements Runnable {
    final BaseCandleChart chart;
    final MotionEvent event;

    ZoomChartRunnable(BaseCandleChart chart, MotionEvent event) {
        this.chart = chart;
        this.event = event;
    }

    @Override
    public void run() {
        LoggerOrhanobut.i("scale", " performZoom(event);");
        if (chart.list.size() > 20)
            chart.handleMove(event);
    }
}
