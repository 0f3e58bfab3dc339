/*
 * Handles time chart messages. Code 100 resets the chart state and, if an eventModel is stored,
 * replays it through onEvent. Code 55555 updates the time chart, and other codes do nothing.
 */
package com.weldeno.jimustock.fragment;

import android.os.Handler;
import android.os.Message;

class TimeChartHandler extends Handler {
    final BaseTimeChart chart;

    TimeChartHandler(BaseTimeChart chart) {
        this.chart = chart;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            chart.resetChartState();
            if (chart.eventModel != null) {
                chart.onEvent(chart.eventModel);
            }
        } else if (msg.what == 55555) {
            chart.updateTimeChart();
        }
    }
}
