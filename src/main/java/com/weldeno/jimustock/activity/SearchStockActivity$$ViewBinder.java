/*
 * Connects SearchStockActivity's result list, input field, root layout, progress bar, search icon
 * and no-result view to the layout, and hooks up two clicks. Each id is looked up through the
 * finder, which fails with the given description if the view is missing, then cast and assigned to
 * the target. The cancel view only gets a click listener and is stored in no field.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class SearchStockActivity$$ViewBinder<T extends SearchStockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_resultListview, "field 'listView'");
    target.listView = finder.castView(view, R.id.search_resultListview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.search_inputedit, "field 'inputEdit'");
    target.inputEdit = finder.castView(view, R.id.search_inputedit, "field 'inputEdit'");
    view = finder.findRequiredView(source, R.id.searchstock_rootlayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.searchstock_rootlayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.searchactivity_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.searchactivity_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.search_icon, "field 'search_icon' and method 'search_Listener'");
    target.search_icon = finder.castView(view, R.id.search_icon, "field 'search_icon'");
    // The listener receives this binder and the target, so a tap on the icon reaches the bound
    // activity.
    view.setOnClickListener(new SearchStockSearchClickListener(this,target));
    view = finder.findRequiredView(source, R.id.searchstock_noresult, "field 'searchstock_noresult'");
    // No cast is needed because the field's declared type is View.
    target.searchstock_noresult = view;
    view = finder.findRequiredView(source, R.id.search_cancel, "method 'closeactivity'");
    view.setOnClickListener(new SearchStockCloseClickListener(this,target));
  }

  /**
   * Clears the six fields assigned in bind; the cancel view was never stored, so there is no field
   * for it to clear.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.inputEdit = null;
    target.rootLayout = null;
    target.progressBar = null;
    target.search_icon = null;
    target.searchstock_noresult = null;
  }
}
