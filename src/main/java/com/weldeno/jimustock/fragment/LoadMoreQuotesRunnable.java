/*
 * Prepends a batch of fetched quotes to the candle chart's list and shifts the visible range so
 * the same candles stay on screen.
 */
package com.weldeno.jimustock.fragment;

import com.weldeno.jimustock.model.GlobalQuote;
import com.weldeno.jimustock.model.ResponseInfo;

import java.util.List;

class LoadMoreQuotesRunnable implements Runnable {
    final BaseCandleChart chart;
    final ResponseInfo info;

    LoadMoreQuotesRunnable(BaseCandleChart chart, ResponseInfo info) {
        this.chart = chart;
        this.info = info;
    }

    @Override
    public void run() {
        List<GlobalQuote> globalQuotes = info.GlobalQuotes;
        // meargeGlobalQuote decides which fetched quotes are kept; only its result is added to
        // list.
        List<GlobalQuote> meagelist = chart.meargeGlobalQuote(globalQuotes, chart.list);
        chart.list.addAll(0, meagelist);

        // start moves forward by the number of prepended quotes so it still points at the same
        // candle. With start 0 and 30 quotes added, start becomes 30 and the range becomes 30 to
        // 30 + getValueCount.
        chart.start = chart.start + meagelist.size();
        chart.loadAll = false;
        chart.updateRange(chart.start, chart.start + chart.barChart.getValueCount());
    }
}
