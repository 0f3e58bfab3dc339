/*
 * Generated binding that wires the ranking screen's views into its fields: bind looks up each view
 * by id in the given source, casts it to the field's type and assigns it, and unbind clears the
 * same five fields. The text passed with each lookup names the field, so a missing or wrongly
 * typed view is reported against that field.
 */
package com.weldeno.jimustock.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class StockRankingActivity$$ViewBinder<T extends StockRankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails rather than returning null when the id is absent, so the activity can
    // use these fields without null checks once binding succeeds.
    target.pull_layout = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.pull_layout, "field 'pull_layout'"), R.id.pull_layout, "field 'pull_layout'");
    target.listview = (JMSPageListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.rankingname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ranking_name, "field 'rankingname'"), R.id.ranking_name, "field 'rankingname'");
    target.rankingprice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ranking_price, "field 'rankingprice'"), R.id.ranking_price, "field 'rankingprice'");
    target.rankingupdown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ranking_updown, "field 'rankingupdown'"), R.id.ranking_updown, "field 'rankingupdown'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once the screen is unbound.
    target.pull_layout = null;
    target.listview = null;
    target.rankingname = null;
    target.rankingprice = null;
    target.rankingupdown = null;
  }
}
