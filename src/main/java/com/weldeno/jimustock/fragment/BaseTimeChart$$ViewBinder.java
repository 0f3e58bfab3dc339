/*
 * Binds the BaseTimeChart fragment's views for ButterKnife. bind looks up each required view in
 * the inflated layout by resource id, casts it to the type of the target field and stores it in
 * the fragment's package-private field. It then attaches a click listener that forwards taps on
 * the close icon to closeClick. unbind nulls the same fields so the fragment drops its view
 * references. ButterKnife.bind(this, contentView) in BaseTimeChart.onCreateView runs bind, so
 * every field is filled before onActivityCreated reads them.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

/**
 * T is bounded to BaseTimeChart so the binder can write the fragment's package-private fields
 * directly, which works only because both classes share this package.
 */
public class BaseTimeChart$$ViewBinder<T extends com.weldeno.jimustock.fragment.BaseTimeChart> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the content view passed to ButterKnife.bind, and finder resolves ids against it.
   * findRequiredView throws, quoting the field description, when an id is absent, so a layout
   * missing any one of these ids cannot be bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linechart, "field 'chart'");
    // castView converts the found View to the declared field type, here LineChart. A different
    // widget under the same id fails with the same field description instead of a later
    // ClassCastException.
    target.chart = finder.castView(view, R.id.linechart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.bar_chart, "field 'barChart'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'loading_progress'");
    target.loading_progress = finder.castView(view, R.id.loading_progress, "field 'loading_progress'");
    view = finder.findRequiredView(source, R.id.ll_positions_layout, "field 'll_positions_layout'");
    // ll_positions_layout is declared as a plain View, so the found view is assigned without a
    // cast.
    target.ll_positions_layout = view;
    view = finder.findRequiredView(source, R.id.positions_view, "field 'positions_view'");
    target.positions_view = finder.castView(view, R.id.positions_view, "field 'positions_view'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tv_symbol'");
    target.tv_symbol = finder.castView(view, R.id.tv_symbol, "field 'tv_symbol'");
    view = finder.findRequiredView(source, R.id.tv_chinese_name, "field 'tv_chinese_name'");
    target.tv_chinese_name = finder.castView(view, R.id.tv_chinese_name, "field 'tv_chinese_name'");
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'tv_current_price'");
    target.tv_current_price = finder.castView(view, R.id.tv_current_price, "field 'tv_current_price'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'tv_volume'");
    target.tv_volume = finder.castView(view, R.id.tv_volume, "field 'tv_volume'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tv_range'");
    target.tv_range = finder.castView(view, R.id.tv_range, "field 'tv_range'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.time_chart_view, "field 'time_chart_view'");
    target.time_chart_view = finder.castView(view, R.id.time_chart_view, "field 'time_chart_view'");
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tv_max'");
    target.tv_max = finder.castView(view, R.id.tv_max, "field 'tv_max'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tv_min'");
    target.tv_min = finder.castView(view, R.id.tv_min, "field 'tv_min'");
    view = finder.findRequiredView(source, R.id.tv_jj, "field 'tv_jj'");
    target.tv_jj = finder.castView(view, R.id.tv_jj, "field 'tv_jj'");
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
    view = finder.findRequiredView(source, R.id.ll_times, "field 'll_times'");
    target.ll_times = finder.castView(view, R.id.ll_times, "field 'll_times'");
    view = finder.findRequiredView(source, R.id.ll_dates, "field 'll_dates'");
    target.ll_dates = finder.castView(view, R.id.ll_dates, "field 'll_dates'");
    view = finder.findRequiredView(source, R.id.lay_jj, "field 'lay_jj'");
    target.lay_jj = finder.castView(view, R.id.lay_jj, "field 'lay_jj'");
    view = finder.findRequiredView(source, R.id.center_lay, "field 'center_lay'");
    target.center_lay = finder.castView(view, R.id.center_lay, "field 'center_lay'");
    // The close icon has no field. It is looked up only to attach the click handler, which is why
    // the description names the method and not a field.
    view = finder.findRequiredView(source, R.id.iv_chart_colse, "method 'closeClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeClick();
        }
      });
  }

  /**
   * Resets all 29 fields that bind assigned, in the same order. The close-icon listener is held by
   * that view rather than by a field, so nothing here clears it.
   */
  @Override public void unbind(T target) {
    target.chart = null;
    target.barChart = null;
    target.loading_progress = null;
    target.ll_positions_layout = null;
    target.positions_view = null;
    target.tv_symbol = null;
    target.tv_chinese_name = null;
    target.tv_current_price = null;
    target.tv_volume = null;
    target.tv_time = null;
    target.tv_range = null;
    target.tv_date = null;
    target.time_chart_view = null;
    target.tv_max = null;
    target.tv_center = null;
    target.tv_min = null;
    target.tv_jj = null;
    target.tv_date1 = null;
    target.tv_date2 = null;
    target.tv_date3 = null;
    target.tv_date4 = null;
    target.tv_date5 = null;
    target.tv_start_time = null;
    target.tv_middle_time = null;
    target.tv_end_time = null;
    target.ll_times = null;
    target.ll_dates = null;
    target.lay_jj = null;
    target.center_lay = null;
  }
}
