/*
 * Wires the two views that BaseMarketFragment marks with @Bind: bind looks up each by id in
 * source, casts it to its field's type and stores it on the target, and unbind sets both fields
 * back to null.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class BaseMarketFragment$$ViewBinder<T extends BaseMarketFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string names the field in the error raised when a required view is missing
        // from the layout.
        view = (View) finder.findRequiredView(source, R.id.ptr_layout, "field 'mPullToRefreshLayout'");
        target.mPullToRefreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.ptr_layout, "field 'mPullToRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = (JMSPageListView) finder.castView(view, R.id.listview, "field 'mListView'");
    }

    @Override public void unbind(T target) {
        target.mPullToRefreshLayout = null;
        target.mListView = null;
    }
}
