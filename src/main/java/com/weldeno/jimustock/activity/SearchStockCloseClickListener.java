/*
 * ButterKnife debounced handler that closes the search screen through
 * SearchStockActivity.closeactivity. Repeat taps are discarded until the base class re-enables
 * clicks on the main thread.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchStockCloseClickListener
  extends DebouncingOnClickListener
{
  final SearchStockActivity$$ViewBinder binder;
  final SearchStockActivity activity;
  
  SearchStockCloseClickListener(SearchStockActivity$$ViewBinder binder, SearchStockActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.closeactivity();
  }
}
