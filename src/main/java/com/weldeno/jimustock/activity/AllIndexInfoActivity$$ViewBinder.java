/*
 * Connects the index screen's pull-to-refresh layout and list view to the activity's fields on
 * bind, and clears both references on unbind. Each lookup is required, so binding fails if either
 * view ID is absent from the layout.
 */
package com.weldeno.jimustock.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class AllIndexInfoActivity$$ViewBinder<T extends AllIndexInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allindex_pull_layout, "field 'pull_layout'");
    target.pull_layout = finder.castView(view, R.id.allindex_pull_layout, "field 'pull_layout'");
    view = finder.findRequiredView(source, R.id.allindex_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.allindex_listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.pull_layout = null;
    target.listview = null;
  }
}
