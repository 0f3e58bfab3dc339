/*
 * Debounced click handler that opens the stock index choice through
 * AccountPersonalizedActivity.showStockIndex. Taps that come quicker than the base's debounce
 * window are ignored, and the stored binder is not read.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountPersonalizedStockIndexListener extends DebouncingOnClickListener {
     final AccountPersonalizedActivity$$ViewBinder binder;
final AccountPersonalizedActivity activity;
     AccountPersonalizedStockIndexListener (AccountPersonalizedActivity$$ViewBinder binder,AccountPersonalizedActivity activity){
     super();
     this.binder=binder;
     this.activity=activity;
     }
  @Override public void doClick(View view) {
     activity.showStockIndex();
  }
}
