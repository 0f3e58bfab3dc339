/*
 * Debounced click handler that sends a tap to AccountPersonalizedActivity.editColor. The
 * ButterKnife base class drops rapid repeat clicks, and doClick keeps the binder reference but
 * never uses it.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountPersonalizedEditColorListener extends DebouncingOnClickListener {
      final AccountPersonalizedActivity$$ViewBinder binder;
final AccountPersonalizedActivity activity;
      AccountPersonalizedEditColorListener (AccountPersonalizedActivity$$ViewBinder binder,AccountPersonalizedActivity activity){
      super();
      this.binder=binder;
      this.activity=activity;
      }
  @Override public void doClick(View view) {
      activity.editColor();
  }
}
