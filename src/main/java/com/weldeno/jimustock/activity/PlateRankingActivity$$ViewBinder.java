/*
 * Binds five required views of the ranking screen into the activity by id: the pull-to-refresh
 * layout, the paged list and the three column-title text views. A lookup throws if its view is
 * missing, and the message names the field. unbind sets all five fields back to null so the
 * activity no longer holds the views.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class PlateRankingActivity$$ViewBinder<T extends PlateRankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_layout, "field 'pull_layout'");
    target.pull_layout = finder.castView(view, R.id.pull_layout, "field 'pull_layout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The ranking_* ids go into fields without the underscore, such as ranking_name into
    // rankingname; the messages use the field names.
    view = finder.findRequiredView(source, R.id.ranking_name, "field 'rankingname'");
    target.rankingname = finder.castView(view, R.id.ranking_name, "field 'rankingname'");
    view = finder.findRequiredView(source, R.id.ranking_price, "field 'rankingprice'");
    target.rankingprice = finder.castView(view, R.id.ranking_price, "field 'rankingprice'");
    view = finder.findRequiredView(source, R.id.ranking_updown, "field 'rankingupdown'");
    target.rankingupdown = finder.castView(view, R.id.ranking_updown, "field 'rankingupdown'");
  }

  @Override public void unbind(T target) {
    target.pull_layout = null;
    target.listview = null;
    target.rankingname = null;
    target.rankingprice = null;
    target.rankingupdown = null;
  }
}
