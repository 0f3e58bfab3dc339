/*
 * Connects the fragment's pull-to-refresh layout, news list and no-data text to views in its
 * inflated layout and routes list item taps to initItemClick. unbind clears the same three fields.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class DynamicFragment$$ViewBinder<T extends DynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.pull_layout = finder.castView(finder.findRequiredView(source, R.id.pull_layout, "field 'pull_layout'"), R.id.pull_layout, "field 'pull_layout'");
    // The list view is kept in a local so the same instance can both be assigned to the field and
    // receive the item-click listener.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview' and method 'initItemClick'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the raw position is passed on, header rows included, and initItemClick subtracts
        // the header count itself.
        target.initItemClick(position);
      }
    });
    target.noData = finder.castView(finder.findRequiredView(source, R.id.dynamic_noData, "field 'noData'"), R.id.dynamic_noData, "field 'noData'");
  }

  @Override public void unbind(T target) {
    // Once these are null, the fragment's null checks on pull_layout and listview treat the view
    // as absent.
    target.pull_layout = null;
    target.listview = null;
    target.noData = null;
  }
}
