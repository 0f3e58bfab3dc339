/*
 * Binds the seven chart, layout, progress and label fields of DetailTimeChartFragment by resource
 * id, and clears them again. inject must run before the fragment touches any of these fields, and
 * reset nulls each field that inject set.
 */
package com.weldeno.jimustock.fragment;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weldeno.jimustock.R;

public class DetailTimeChartFragment$$ViewInjector {
  /**
   * Looks up each view in source through the finder. findRequiredView fails when the id is absent,
   * and the quoted text names the field in that error. The casts must match the widget types in
   * the layout.
   */
  public static void inject(ButterKnife.Finder finder, final DetailTimeChartFragment target, Object source) {
    target.chart = (LineChart) finder.findRequiredView(source, R.id.linechart, "field 'chart'");
    target.barChart = (BarChart) finder.findRequiredView(source, R.id.bar_chart, "field 'barChart'");
    target.ll_chart_layout = (LinearLayout) finder.findRequiredView(source, R.id.ll_chart_layout, "field 'll_chart_layout'");
    target.loading_progress = (ProgressBar) finder.findRequiredView(source, R.id.loading_progress, "field 'loading_progress'");
    target.tv_start_time = (TextView) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_middle_time = (TextView) finder.findRequiredView(source, R.id.tv_middle_time, "field 'tv_middle_time'");
    target.tv_end_time = (TextView) finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
  }

  /**
   * Nulls every bound field so the fragment no longer holds the views. Any later use of these
   * fields before another inject gives a NullPointerException.
   */
  public static void reset(DetailTimeChartFragment target) {
    target.chart = null;
    target.barChart = null;
    target.ll_chart_layout = null;
    target.loading_progress = null;
    target.tv_start_time = null;
    target.tv_middle_time = null;
    target.tv_end_time = null;
  }
}
