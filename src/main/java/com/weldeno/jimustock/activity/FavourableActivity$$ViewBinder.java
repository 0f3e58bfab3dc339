/*
 * Connects the views of FavourableActivity's layout to the activity's fields. For each id,
 * findRequiredView looks the view up in the source and castView assigns it to the matching field,
 * with a quoted description that ButterKnife uses in its error if the view is missing. The
 * floating button also gets a click listener. unbind clears every field that bind set.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

/**
 * Typed on the activity or a subclass so that the target's package-visible fields can be written
 * directly.
 */
public class FavourableActivity$$ViewBinder<T extends FavourableActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found and then cast under the same id, so the id and the description must be
    // changed together.
    view = finder.findRequiredView(source, R.id.limit_listview, "field 'limit_listview'");
    target.limit_listview = finder.castView(view, R.id.limit_listview, "field 'limit_listview'");
    view = finder.findRequiredView(source, R.id.titleday, "field 'titleday'");
    target.titleday = finder.castView(view, R.id.titleday, "field 'titleday'");
    view = finder.findRequiredView(source, R.id.limit_history, "field 'limit_history'");
    target.limit_history = finder.castView(view, R.id.limit_history, "field 'limit_history'");
    view = finder.findRequiredView(source, R.id.mPullToRefreshLayout, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = finder.castView(view, R.id.mPullToRefreshLayout, "field 'mPullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.assets_total_one, "field 'assets_total_one'");
    target.assets_total_one = finder.castView(view, R.id.assets_total_one, "field 'assets_total_one'");
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = finder.castView(view, R.id.day, "field 'day'");
    // The description names both the field and the click method because this single lookup serves
    // both of them.
    view = finder.findRequiredView(source, R.id.attentionv2_buttonFloat, "field 'iview' and method 'moreClick'");
    target.iview = finder.castView(view, R.id.attentionv2_buttonFloat, "field 'iview'");
    // The listener is built from this binder and the target, and it is attached to the view that
    // was just found.
    view.setOnClickListener(new FavourableMoreClickListener(this,target));
  }

  /**
   * Nulls each bound field, the same seven fields that bind set, so the activity keeps no view
   * references after unbinding.
   */
  @Override public void unbind(T target) {
    target.limit_listview = null;
    target.titleday = null;
    target.limit_history = null;
    target.mPullToRefreshLayout = null;
    target.assets_total_one = null;
    target.day = null;
    target.iview = null;
  }
}
