package com.weldeno.jimustock.fragment;

/**
 * Judges a pending move against the down point. A shift of more than 200 scrolls the chart, and a
 * hold of over 1000 ms hands touches to the crosshair listener.
 */
class ChartTouchMoveRunnable implements Runnable {
    final BaseCandleChart chart;
    final float touchX;
    final float touchY;

    ChartTouchMoveRunnable(BaseCandleChart chart, float touchX, float touchY) {
        this.chart = chart;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void run() {
        chart.lastSpacing = touchX;
        chart.lastScale = touchY;
        chart.pendingTime = System.currentTimeMillis();
        // A downX or downY of 0 is treated as having no down point.
        if (chart.downX == 0 || chart.downY == 0) {
            return;
        } else if (chart.downX - chart.lastSpacing > 200) {
            // moved more than 200 to the left of the down point
            chart.downTime = chart.pendingTime;
            // In touchMode 2 nothing scrolls, but downTime has already been reset.
            if (chart.touchMode == 2) {
                return;
            }
            // Scrolls by the drag distance. Example: downX 500, current x 250 gives
            // scrollForward(250).
            chart.scrollForward(Math.abs(chart.downX - chart.lastSpacing));
            return;
        } else if (chart.lastSpacing - chart.downX > 200) {
            // moved more than 200 to the right of the down point
            chart.downTime = chart.pendingTime;
            if (chart.touchMode == 2) {
                return;
            }
            chart.scrollBackward(Math.abs(chart.downX - chart.lastSpacing));
            return;
        } else if (chart.pendingTime - chart.downTime > 1000) {
            // held for more than a second without scrolling: hand touches to the crosshair listener
            if (chart.touchMode == 2) {
                return;
            }
            chart.mChart.setOnTouchListener(chart.touchListener);
            return;
        }

    }
}
