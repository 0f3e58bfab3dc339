/*
 * Butter Knife binder for `BaseCandlePortChart`. `bind` looks up each annotated view in the
 * inflated source, casts it to the field's type and assigns it to the target. It then routes
 * clicks on `top_view_layout` to `startDetailLand`, and `unbind` nulls the view fields.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldeno.jimustock.R;

public class BaseCandlePortChart$$ViewBinder<T extends BaseCandlePortChart> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws when the id is absent from the layout; the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.combinedchart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.combinedchart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.bar_chart, "field 'barChart'");
    view = finder.findRequiredView(source, R.id.tv_ma5, "field 'tv_ma5'");
    target.tv_ma5 = finder.castView(view, R.id.tv_ma5, "field 'tv_ma5'");
    view = finder.findRequiredView(source, R.id.tv_ma10, "field 'tv_ma10'");
    target.tv_ma10 = finder.castView(view, R.id.tv_ma10, "field 'tv_ma10'");
    view = finder.findRequiredView(source, R.id.tv_ma20, "field 'tv_ma20'");
    target.tv_ma20 = finder.castView(view, R.id.tv_ma20, "field 'tv_ma20'");
    view = finder.findRequiredView(source, R.id.tv_ma30, "field 'tv_ma30'");
    target.tv_ma30 = finder.castView(view, R.id.tv_ma30, "field 'tv_ma30'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loading_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.top_view_layout, "method 'startDetailLand'");
    // The debouncing listener filters rapid repeat taps so one burst does not call
    // `startDetailLand` several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.startDetailLand();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are released; the click listener set on `top_view_layout` stays
    // attached to that view.
    target.mChart = null;
    target.barChart = null;
    target.tv_ma5 = null;
    target.tv_ma10 = null;
    target.tv_ma20 = null;
    target.tv_ma30 = null;
    target.progressBar = null;
  }
}
