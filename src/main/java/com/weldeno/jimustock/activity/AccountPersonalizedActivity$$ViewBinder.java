/*
 * Connects the personalization screen's views to its fields and click handlers. bind finds each
 * required view in source, casts it and stores it on target, then attaches debouncing listeners
 * that call target.showStockIndex and target.editColor. unbind clears only the two stored fields
 * and removes no listeners.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldeno.jimustock.R;

public class AccountPersonalizedActivity$$ViewBinder<T extends AccountPersonalizedActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_style_togglebutton, "field 'styleToggleButton'");
    target.styleToggleButton = finder.castView(view, R.id.account_style_togglebutton, "field 'styleToggleButton'");
    // This one view is both the stockindex field and the showStockIndex click target, so the
    // listener goes on the view that was just stored.
    view = finder.findRequiredView(source, R.id.show_stock_index, "field 'stockindex' and method 'showStockIndex'");
    target.stockindex = finder.castView(view, R.id.show_stock_index, "field 'stockindex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showStockIndex();
        }
      });
    // No field keeps this view; it is looked up only to receive the editColor click listener.
    view = finder.findRequiredView(source, R.id.account_stockcolor, "method 'editColor'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.editColor();
        }
      });
  }

  @Override public void unbind(T target) {
    target.styleToggleButton = null;
    target.stockindex = null;
  }
}
