/*
 * Implements ButterKnife's ViewBinder for DynamicFragmentAdapterV2.ViewHolder. bind finds each of
 * the three required TextViews in the source by id and casts it into the matching holder field,
 * and unbind sets those fields back to null.
 */
package com.weldeno.jimustock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class DynamicFragmentAdapterV2$ViewHolder$$ViewBinder<T extends DynamicFragmentAdapterV2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails, naming the quoted field, if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.information_titile, "field 'information_titile'");
    target.information_titile = finder.castView(view, R.id.information_titile, "field 'information_titile'");
    view = finder.findRequiredView(source, R.id.information_publish_time, "field 'information_publish_time'");
    target.information_publish_time = finder.castView(view, R.id.information_publish_time, "field 'information_publish_time'");
    view = finder.findRequiredView(source, R.id.information_source, "field 'information_source'");
    target.information_source = finder.castView(view, R.id.information_source, "field 'information_source'");
  }

  /**
   * Drops the view references so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.information_titile = null;
    target.information_publish_time = null;
    target.information_source = null;
  }
}
