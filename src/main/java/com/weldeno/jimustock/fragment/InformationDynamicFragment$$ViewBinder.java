/*
 * Binds InformationDynamicFragment's views from the inflated layout. bind looks up each required
 * view by id, casts it into the matching target field and attaches the list's item-click listener.
 * unbind clears the same five fields.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class InformationDynamicFragment$$ViewBinder<T extends InformationDynamicFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails here; the string names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.information_ptr_layout, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = finder.castView(view, R.id.information_ptr_layout, "field 'mPullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.information_listview, "field 'information_listview' and method 'initItemClick'");
    target.information_listview = finder.castView(view, R.id.information_listview, "field 'information_listview'");
    ((AdapterView<?>) view).setOnItemClickListener(new ItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dynamic_btn, "field 'dynamic_btn'");
    target.dynamic_btn = finder.castView(view, R.id.dynamic_btn, "field 'dynamic_btn'");
    view = finder.findRequiredView(source, R.id.loadingScrollView, "field 'loadingScrollView'");
    target.loadingScrollView = finder.castView(view, R.id.loadingScrollView, "field 'loadingScrollView'");
    view = finder.findRequiredView(source, R.id.fram, "field 'fram'");
    target.fram = finder.castView(view, R.id.fram, "field 'fram'");
  }

  @Override
  public void unbind(T target) {
    // Drops every bound view reference, so the fragment does not keep the torn-down layout
    // reachable.
    target.mPullToRefreshLayout = null;
    target.information_listview = null;
    target.dynamic_btn = null;
    target.loadingScrollView = null;
    target.fram = null;
  }
}
