/*
 * Handles messages for the portrait time chart. Code 55555 calls updateTimeChart, and every other
 * code is ignored.
 */
package com.weldeno.jimustock.fragment;

import android.os.Handler;
import android.os.Message;

class TimePortChartHandler extends Handler {
    final BaseTimePortChart chart;

    TimePortChartHandler(BaseTimePortChart chart) {
        this.chart = chart;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 55555:
                chart.updateTimeChart();
                break;
            default:
                break;
        }
    }
}
