/*
 * Binds each view field of a BaseTimePortChart to the view with the matching resource id in the
 * given source, and attaches a click listener to the top view layout. bind looks up every id with
 * findRequiredView and casts the result to the field's type. ll_positions_layout is the one
 * exception: it is declared as a plain View, so no cast is needed. unbind nulls the same fields so
 * the fragment keeps no views after teardown. The click listener stays on its view.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class BaseTimePortChart$$ViewBinder<T extends BaseTimePortChart> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error findRequiredView raises when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.linechart, "field 'chart'");
    target.chart = finder.castView(view, R.id.linechart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.bar_chart, "field 'barChart'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'loading_progress'");
    target.loading_progress = finder.castView(view, R.id.loading_progress, "field 'loading_progress'");
    view = finder.findRequiredView(source, R.id.ll_positions_layout, "field 'll_positions_layout'");
    // No castView here because the target field is declared as View.
    target.ll_positions_layout = view;
    view = finder.findRequiredView(source, R.id.positions_view, "field 'positions_view'");
    target.positions_view = finder.castView(view, R.id.positions_view, "field 'positions_view'");
    view = finder.findRequiredView(source, R.id.ll_times, "field 'll_times'");
    target.ll_times = finder.castView(view, R.id.ll_times, "field 'll_times'");
    view = finder.findRequiredView(source, R.id.ll_dates, "field 'll_dates'");
    target.ll_dates = finder.castView(view, R.id.ll_dates, "field 'll_dates'");
    view = finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1'");
    target.tv_date1 = finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2'");
    target.tv_date2 = finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
    view = finder.findRequiredView(source, R.id.tv_date3, "field 'tv_date3'");
    target.tv_date3 = finder.castView(view, R.id.tv_date3, "field 'tv_date3'");
    view = finder.findRequiredView(source, R.id.tv_date4, "field 'tv_date4'");
    target.tv_date4 = finder.castView(view, R.id.tv_date4, "field 'tv_date4'");
    view = finder.findRequiredView(source, R.id.tv_date5, "field 'tv_date5'");
    target.tv_date5 = finder.castView(view, R.id.tv_date5, "field 'tv_date5'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_middle_time, "field 'tv_middle_time'");
    target.tv_middle_time = finder.castView(view, R.id.tv_middle_time, "field 'tv_middle_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    // This view is stored in no field; it is looked up only to attach the listener, which receives
    // both this binder and the target.
    view = finder.findRequiredView(source, R.id.top_view_layout, "method 'startDetailLand'");
    view.setOnClickListener(new TimePortChartDetailClickListener(this,target));
  }

  /**
   * Clears exactly the fields assigned in bind; the listener on top_view_layout is left attached.
   */
  @Override public void unbind(T target) {
    target.chart = null;
    target.barChart = null;
    target.loading_progress = null;
    target.ll_positions_layout = null;
    target.positions_view = null;
    target.ll_times = null;
    target.ll_dates = null;
    target.tv_date1 = null;
    target.tv_date2 = null;
    target.tv_date3 = null;
    target.tv_date4 = null;
    target.tv_date5 = null;
    target.tv_start_time = null;
    target.tv_middle_time = null;
    target.tv_end_time = null;
  }
}
