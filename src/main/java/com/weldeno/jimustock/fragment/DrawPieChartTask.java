/*
 * Runnable that draws the funds fragment's pie chart, then a bar chart from
 * fundInformation.mainNetInAmount, then hides the loading scroll view.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

class DrawPieChartTask implements Runnable {
  final IndividualShareFundsFragment fragment;

  DrawPieChartTask(IndividualShareFundsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.drawPieChart();
    fragment.drawBarChart(fragment.fundInformation.mainNetInAmount);
    // The loader is hidden last, so it stays up until both charts are drawn.
    fragment.loadingScrollView.setVisibility(View.GONE);
  }
}
