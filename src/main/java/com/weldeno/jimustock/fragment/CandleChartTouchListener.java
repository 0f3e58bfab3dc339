/*
 * Crosshair touch handling for the candle chart. It maps the finger's x position to a candle index
 * in currList and draws a vertical line over that candle. While the finger moves, it fills the
 * detail bar with that candle's colour-coded price, change, high, low, open, moving averages, date
 * and volume. On release it hides the detail bar, shows the default bar again and sets the chart
 * itself back as mChart's touch listener. notifiedEnd stays true for the whole gesture and is
 * cleared on release.
 */
package com.weldeno.jimustock.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.model.GlobalQuote;

import java.math.BigDecimal;
import java.util.Date;

class CandleChartTouchListener implements View.OnTouchListener {
    final BaseCandleChart chart;

    CandleChartTouchListener(BaseCandleChart chart) {
        this.chart = chart;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        chart.notifiedEnd = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // index of the candle under the touch point
                BigDecimal decimal = new BigDecimal(event.getX() / (chart.mChart.getWidth() / chart.currList.size()));
                // The x position is divided by the width of one candle slot, and subtracting one
                // turns the formatted slot number into a zero-based index. A 1000-pixel chart with
                // 50 candles has 20-pixel slots, so x = 430 gives 21.5 before formatting.
                int index = Integer.parseInt(chart.integerFormat.format(decimal)) - 1;
                // Clamped to [0, size - 1] so touches past either edge still select the first or
                // last candle.
                index = Math.max(0, Math.min(index, chart.currList.size() - 1));
                // Value-space points: x is the candle index, and the line runs from the top at
                // getYMax down to 0. pointValuesToPixel rewrites them in place as screen pixels,
                // and only the two x coordinates are used for drawing.
                float[] positions = {index, chart.mChart.getYMax(), index, 0};
                chart.mChart.getTransformer(chart.mChart.getCandleData().getDataSetByIndex(0).getAxisDependency()).pointValuesToPixel(positions);
                // The line spans the full height of chartView at the converted x.
                chart.chartView.drawLine(positions[0], chart.chartView.getHeight(), positions[2], 0);
                chart.chartView.invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // The line from the previous position is cleared before drawing at the new index.
                chart.chartView.clearLine();
                decimal = new BigDecimal(event.getX() / (chart.mChart.getWidth() / (float) chart.currList.size()));
                index = Integer.parseInt(chart.integerFormat.format(decimal)) - 1;
                if (index > chart.currList.size() - 1) {
                    index = chart.currList.size() - 1;
                }
                if (index < 0) {
                    index = 0;
                }
                if (chart.currList != null) {
                    chart.ll_default_bar.setVisibility(View.GONE);
                    chart.ll_single_detail.setVisibility(View.VISIBLE);
                    final GlobalQuote globalQuote = chart.currList.get(index);
                    // A null change is coloured like a negative one; zero counts as up.
                    if (globalQuote.ChangeFromPreviousClose != null && globalQuote.ChangeFromPreviousClose.doubleValue() >= 0) {
                        chart.tv_current_price.setTextColor(chart.upColor);
                        chart.tv_percent_current_price.setTextColor(chart.upColor);
                    } else {
                        chart.tv_current_price.setTextColor(chart.downColor);
                        chart.tv_percent_current_price.setTextColor(chart.downColor);
                    }

                    chart.tv_percent_current_price.setText(BigDecimalUtility.ToDecimal2(globalQuote.PercentChangeFromPreviousClose) + "%");

                    chart.setCurentPrice(globalQuote.Last, chart.tv_current_price);
                    // StockType "3" and "1" use the ToDecimal3Nodata formatter, and every other
                    // type uses ToDecimal2.
                    if ("3".equals(chart.capitalSymbol.StockType)
                            || "1".equals(chart.capitalSymbol.StockType)) {
                        chart.tv_high.setText(BigDecimalUtility.ToDecimal3Nodata(globalQuote.High));
                        chart.tv_low.setText(BigDecimalUtility.ToDecimal3Nodata(globalQuote.Low));
                        chart.tv_open.setText(BigDecimalUtility.ToDecimal3Nodata(globalQuote.Open));
                        chart.tv_ma5.setText("MA5:" + BigDecimalUtility.ToDecimal3Nodata(globalQuote.MA5));
                        chart.tv_ma10.setText("MA10:" + BigDecimalUtility.ToDecimal3Nodata(globalQuote.MA10));
                        chart.tv_ma20.setText("MA20:" + BigDecimalUtility.ToDecimal3Nodata(globalQuote.MA20));
                        chart.tv_ma30.setText("MA30:" + BigDecimalUtility.ToDecimal3Nodata(globalQuote.MA30));
                    } else {
                        chart.tv_high.setText(BigDecimalUtility.ToDecimal2(globalQuote.High));
                        chart.tv_low.setText(BigDecimalUtility.ToDecimal2(globalQuote.Low));
                        chart.tv_open.setText(BigDecimalUtility.ToDecimal2(globalQuote.Open));
                        chart.tv_ma5.setText("MA5:" + BigDecimalUtility.ToDecimal2(globalQuote.MA5));
                        chart.tv_ma10.setText("MA10:" + BigDecimalUtility.ToDecimal2(globalQuote.MA10));
                        chart.tv_ma20.setText("MA20:" + BigDecimalUtility.ToDecimal2(globalQuote.MA20));
                        chart.tv_ma30.setText("MA30:" + BigDecimalUtility.ToDecimal2(globalQuote.MA30));
                    }

                    // tv_symbol is reused to show the candle's date. new Date treats
                    // globalQuote.Date as epoch milliseconds.
                    chart.tv_symbol.setText(chart.dateFormat.format(new Date(globalQuote.Date)));
                    chart.tv_volume.setVisibility(View.VISIBLE);
                    // getActivity is null once the fragment is detached, and the string lookups
                    // need it. The volume text is therefore set only while the activity exists and
                    // is not finishing.
                    if (chart.getActivity() != null && !chart.getActivity().isFinishing()) {
                        chart.tv_volume.setText(chart.getActivity().getString(R.string.detail_cjl) + BigDecimalUtility.getSuitedUnit(new BigDecimal(globalQuote.Volume.longValue())) + chart.getActivity().getString(R.string.detail_gu));
                    }
                }

                // Same value-to-pixel conversion as on ACTION_DOWN, now for the clamped move
                // index.
                positions = new float[]{index, chart.mChart.getYMax(), index, 0};
                chart.mChart.getTransformer(chart.mChart.getCandleData().getDataSetByIndex(0).getAxisDependency()).pointValuesToPixel(positions);
                chart.chartView.drawLine(positions[0], chart.chartView.getHeight(), positions[2], 0);
                chart.chartView.invalidate();
                break;
            // Release undoes what the gesture showed: the line, the detail bar and the volume
            // text.
            case MotionEvent.ACTION_UP:
                chart.chartView.clearLine();
                chart.ll_default_bar.setVisibility(View.VISIBLE);
                chart.ll_single_detail.setVisibility(View.GONE);
                chart.tv_volume.setVisibility(View.GONE);
                chart.mChart.highlightTouch(null, event);
                chart.notifiedEnd = false;
                // Later touches go back to the chart's own listener, so the next gesture is not
                // handled here unless this listener is installed again.
                chart.mChart.setOnTouchListener(chart);
                break;
        }
        // Returning false reports every event as not consumed.
        return false;
    }
}
