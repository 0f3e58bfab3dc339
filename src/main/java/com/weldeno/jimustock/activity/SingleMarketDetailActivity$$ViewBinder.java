/*
 * Connects twenty TextView fields of SingleMarketDetailActivity to the views with the matching
 * R.id values, and later clears them. bind looks up each id under source through the ButterKnife
 * Finder, casts the view to the field's type and stores it on target. unbind sets the same twenty
 * fields back to null. The field names and ids here must stay in step with the activity's @Bind
 * annotations and with the ids in its layout.
 */
package com.weldeno.jimustock.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

/**
 * The type bound lets bind and unbind write straight to the activity's package-private fields, so
 * this class has to share the activity's package.
 */
public class SingleMarketDetailActivity$$ViewBinder<T extends SingleMarketDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity bound with ButterKnife.bind(this), source is the activity itself.
   * findRequiredView throws instead of returning null when an id is absent, so a layout that lacks
   * any of these ids stops binding at that field. The quoted text only names the field in that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference reused by every lookup: each findRequiredView overwrites it, and
    // the next castView assigns it to the field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tv_open'");
    // castView checks the found view against the TextView field type, so an id on some other kind
    // of widget fails here and not later at setText.
    target.tv_open = finder.castView(view, R.id.tv_open, "field 'tv_open'");
    view = finder.findRequiredView(source, R.id.tv_pre_close, "field 'tv_pre_close'");
    target.tv_pre_close = finder.castView(view, R.id.tv_pre_close, "field 'tv_pre_close'");
    view = finder.findRequiredView(source, R.id.tv_52weekhigh, "field 'tv_52weekhigh'");
    target.tv_52weekhigh = finder.castView(view, R.id.tv_52weekhigh, "field 'tv_52weekhigh'");
    view = finder.findRequiredView(source, R.id.tv_52weeklow, "field 'tv_52weeklow'");
    target.tv_52weeklow = finder.castView(view, R.id.tv_52weeklow, "field 'tv_52weeklow'");
    view = finder.findRequiredView(source, R.id.tv_high, "field 'tv_high'");
    target.tv_high = finder.castView(view, R.id.tv_high, "field 'tv_high'");
    view = finder.findRequiredView(source, R.id.tv_low, "field 'tv_low'");
    target.tv_low = finder.castView(view, R.id.tv_low, "field 'tv_low'");
    view = finder.findRequiredView(source, R.id.tv_turnover_Volume, "field 'tv_turnover_Volume'");
    target.tv_turnover_Volume = finder.castView(view, R.id.tv_turnover_Volume, "field 'tv_turnover_Volume'");
    view = finder.findRequiredView(source, R.id.tv_turnover_amount, "field 'tv_turnover_amount'");
    target.tv_turnover_amount = finder.castView(view, R.id.tv_turnover_amount, "field 'tv_turnover_amount'");
    view = finder.findRequiredView(source, R.id.tv_market_value, "field 'tv_market_value'");
    target.tv_market_value = finder.castView(view, R.id.tv_market_value, "field 'tv_market_value'");
    view = finder.findRequiredView(source, R.id.tv_total_stock_price, "field 'tv_total_stock_price'");
    target.tv_total_stock_price = finder.castView(view, R.id.tv_total_stock_price, "field 'tv_total_stock_price'");
    view = finder.findRequiredView(source, R.id.tv_circulating_principal, "field 'tv_circulating_principal'");
    target.tv_circulating_principal = finder.castView(view, R.id.tv_circulating_principal, "field 'tv_circulating_principal'");
    view = finder.findRequiredView(source, R.id.tv_high_stop, "field 'tv_high_stop'");
    target.tv_high_stop = finder.castView(view, R.id.tv_high_stop, "field 'tv_high_stop'");
    view = finder.findRequiredView(source, R.id.tv_low_stop, "field 'tv_low_stop'");
    target.tv_low_stop = finder.castView(view, R.id.tv_low_stop, "field 'tv_low_stop'");
    view = finder.findRequiredView(source, R.id.tv_30_average_volume, "field 'tv_30_average_volume'");
    target.tv_30_average_volume = finder.castView(view, R.id.tv_30_average_volume, "field 'tv_30_average_volume'");
    view = finder.findRequiredView(source, R.id.tv_total_surplus_rate_ttm, "field 'tv_total_surplus_rate_ttm'");
    target.tv_total_surplus_rate_ttm = finder.castView(view, R.id.tv_total_surplus_rate_ttm, "field 'tv_total_surplus_rate_ttm'");
    view = finder.findRequiredView(source, R.id.tv_market_net_rate, "field 'tv_market_net_rate'");
    target.tv_market_net_rate = finder.castView(view, R.id.tv_market_net_rate, "field 'tv_market_net_rate'");
    view = finder.findRequiredView(source, R.id.tv_market_pin_ratio, "field 'tv_market_pin_ratio'");
    target.tv_market_pin_ratio = finder.castView(view, R.id.tv_market_pin_ratio, "field 'tv_market_pin_ratio'");
    view = finder.findRequiredView(source, R.id.tv_total_surplus_rate_lyr, "field 'tv_total_surplus_rate_lyr'");
    target.tv_total_surplus_rate_lyr = finder.castView(view, R.id.tv_total_surplus_rate_lyr, "field 'tv_total_surplus_rate_lyr'");
    view = finder.findRequiredView(source, R.id.tv_each_profit, "field 'tv_each_profit'");
    target.tv_each_profit = finder.castView(view, R.id.tv_each_profit, "field 'tv_each_profit'");
    view = finder.findRequiredView(source, R.id.tv_each_assets, "field 'tv_each_assets'");
    target.tv_each_assets = finder.castView(view, R.id.tv_each_assets, "field 'tv_each_assets'");
  }

  /**
   * Drops every reference that bind set, so the activity stops holding its views. Any setText on
   * these fields after this point would meet a null reference.
   */
  @Override public void unbind(T target) {
    target.tv_open = null;
    target.tv_pre_close = null;
    target.tv_52weekhigh = null;
    target.tv_52weeklow = null;
    target.tv_high = null;
    target.tv_low = null;
    target.tv_turnover_Volume = null;
    target.tv_turnover_amount = null;
    target.tv_market_value = null;
    target.tv_total_stock_price = null;
    target.tv_circulating_principal = null;
    target.tv_high_stop = null;
    target.tv_low_stop = null;
    target.tv_30_average_volume = null;
    target.tv_total_surplus_rate_ttm = null;
    target.tv_market_net_rate = null;
    target.tv_market_pin_ratio = null;
    target.tv_total_surplus_rate_lyr = null;
    target.tv_each_profit = null;
    target.tv_each_assets = null;
  }
}
