/*
 * Binds EditPortfolioActivity's drag-sort list into mListView and attaches debounced click
 * listeners that call deleteSelected and savePosition. unbind clears only mListView, the one bound
 * field.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldeno.jimustock.R;

public class EditPortfolioActivity$$ViewBinder<T extends EditPortfolioActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editport_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.editport_listview, "field 'mListView'");
    // The delete and complete buttons are looked up only to attach listeners and are not kept in
    // any field. A missing id fails binding with the quoted description.
    view = finder.findRequiredView(source, R.id.editport_delete, "method 'deleteSelected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteSelected();
      }
    });
    view = finder.findRequiredView(source, R.id.editport_complete, "method 'savePosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.savePosition();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
