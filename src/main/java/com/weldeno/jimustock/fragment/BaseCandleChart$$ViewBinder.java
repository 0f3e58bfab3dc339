/*
 * Wires the candle chart fragment's annotated fields to the views of its inflated layout and
 * clears them again. The bind method looks up every required view by resource id, casts it to the
 * field's type and stores it on the target, then puts a click listener on the close icon. The
 * unbind method sets the same fields back to null. Bind has to run before the fragment touches any
 * of these fields, and unbind ends that period.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.view.weight.MyRelativeLayout;

// Generated code from Butter Knife. Do not modify!
public class BaseCandleChart$$ViewBinder<T extends BaseCandleChart> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated layout, with source being the root view that the fragment passes to
   * ButterKnife.bind. Each field takes the same two steps: find the view by id, then cast it to
   * the field's declared type through the generic castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout. The
    // quoted field name goes into that error message, so a missing view shows up at bind time
    // instead of as a later NullPointerException.
    view = finder.findRequiredView(source, R.id.combinedchart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.combinedchart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.bar_chart, "field 'barChart'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tv_symbol'");
    target.tv_symbol = finder.castView(view, R.id.tv_symbol, "field 'tv_symbol'");
    view = finder.findRequiredView(source, R.id.tv_chinese_name, "field 'tv_chinese_name'");
    target.tv_chinese_name = finder.castView(view, R.id.tv_chinese_name, "field 'tv_chinese_name'");
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'tv_current_price'");
    target.tv_current_price = finder.castView(view, R.id.tv_current_price, "field 'tv_current_price'");
    view = finder.findRequiredView(source, R.id.tv_percent_current_price, "field 'tv_percent_current_price'");
    target.tv_percent_current_price = finder.castView(view, R.id.tv_percent_current_price, "field 'tv_percent_current_price'");
    view = finder.findRequiredView(source, R.id.tv_high, "field 'tv_high'");
    target.tv_high = finder.castView(view, R.id.tv_high, "field 'tv_high'");
    view = finder.findRequiredView(source, R.id.tv_low, "field 'tv_low'");
    target.tv_low = finder.castView(view, R.id.tv_low, "field 'tv_low'");
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tv_open'");
    target.tv_open = finder.castView(view, R.id.tv_open, "field 'tv_open'");
    view = finder.findRequiredView(source, R.id.tv_ma5, "field 'tv_ma5'");
    target.tv_ma5 = finder.castView(view, R.id.tv_ma5, "field 'tv_ma5'");
    view = finder.findRequiredView(source, R.id.tv_ma10, "field 'tv_ma10'");
    target.tv_ma10 = finder.castView(view, R.id.tv_ma10, "field 'tv_ma10'");
    view = finder.findRequiredView(source, R.id.tv_ma20, "field 'tv_ma20'");
    target.tv_ma20 = finder.castView(view, R.id.tv_ma20, "field 'tv_ma20'");
    view = finder.findRequiredView(source, R.id.tv_ma30, "field 'tv_ma30'");
    target.tv_ma30 = finder.castView(view, R.id.tv_ma30, "field 'tv_ma30'");
    view = finder.findRequiredView(source, R.id.ll_single_detail, "field 'll_single_detail'");
    target.ll_single_detail = finder.castView(view, R.id.ll_single_detail, "field 'll_single_detail'");
    view = finder.findRequiredView(source, R.id.ll_default_bar, "field 'll_default_bar'");
    target.ll_default_bar = finder.castView(view, R.id.ll_default_bar, "field 'll_default_bar'");
    view = finder.findRequiredView(source, R.id.tv_def_name, "field 'tv_def_name'");
    target.tv_def_name = finder.castView(view, R.id.tv_def_name, "field 'tv_def_name'");
    view = finder.findRequiredView(source, R.id.tv_def_symbol, "field 'tv_def_symbol'");
    target.tv_def_symbol = finder.castView(view, R.id.tv_def_symbol, "field 'tv_def_symbol'");
    view = finder.findRequiredView(source, R.id.tv_def_price, "field 'tv_def_price'");
    target.tv_def_price = finder.castView(view, R.id.tv_def_price, "field 'tv_def_price'");
    view = finder.findRequiredView(source, R.id.tv_def_increase, "field 'tv_def_increase'");
    target.tv_def_increase = finder.castView(view, R.id.tv_def_increase, "field 'tv_def_increase'");
    view = finder.findRequiredView(source, R.id.tv_def_volume, "field 'tv_def_volume'");
    target.tv_def_volume = finder.castView(view, R.id.tv_def_volume, "field 'tv_def_volume'");
    view = finder.findRequiredView(source, R.id.tv_def_time, "field 'tv_def_time'");
    target.tv_def_time = finder.castView(view, R.id.tv_def_time, "field 'tv_def_time'");
    view = finder.findRequiredView(source, R.id.tv_def_date, "field 'tv_def_date'");
    target.tv_def_date = finder.castView(view, R.id.tv_def_date, "field 'tv_def_date'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'tv_volume'");
    target.tv_volume = finder.castView(view, R.id.tv_volume, "field 'tv_volume'");
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tv_max'");
    target.tv_max = finder.castView(view, R.id.tv_max, "field 'tv_max'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tv_min'");
    target.tv_min = finder.castView(view, R.id.tv_min, "field 'tv_min'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loading_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.chart_view2, "field 'chartView'");
    target.chartView = finder.castView(view, R.id.chart_view2, "field 'chartView'");
    // The description names closeClick for error reporting. The listener gets both this binder and
    // the target, so taps on the close icon reach the fragment without it holding a reference to
    // the icon view.
    view = finder.findRequiredView(source, R.id.iv_chart_colse, "method 'closeClick'");
    view.setOnClickListener(new CandleChartCloseClickListener(this, target));
  }

  /**
   * Nulls each field that bind assigned, so the fragment does not keep views after its view
   * hierarchy goes away. The click listener stays attached to the close icon view itself.
   */
  @Override public void unbind(T target) {
    target.mChart = null;
    target.barChart = null;
    target.tv_symbol = null;
    target.tv_chinese_name = null;
    target.tv_current_price = null;
    target.tv_percent_current_price = null;
    target.tv_high = null;
    target.tv_low = null;
    target.tv_open = null;
    target.tv_ma5 = null;
    target.tv_ma10 = null;
    target.tv_ma20 = null;
    target.tv_ma30 = null;
    target.ll_single_detail = null;
    target.ll_default_bar = null;
    target.tv_def_name = null;
    target.tv_def_symbol = null;
    target.tv_def_price = null;
    target.tv_def_increase = null;
    target.tv_def_volume = null;
    target.tv_def_time = null;
    target.tv_def_date = null;
    target.tv_volume = null;
    target.tv_max = null;
    target.tv_center = null;
    target.tv_min = null;
    target.progressBar = null;
    target.chartView = null;
  }
}
