/*
 * Debounced click handler for the mobile number row. Each accepted tap calls
 * AccountSetActivity.editMobile, and quick duplicate taps are swallowed by the debouncing base
 * class.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSetEditMobileListener extends DebouncingOnClickListener {
      final AccountSetActivity$$ViewBinder binder;
final AccountSetActivity activity;
      AccountSetEditMobileListener (AccountSetActivity$$ViewBinder binder,AccountSetActivity activity){
      super();
      this.binder=binder;
      this.activity=activity;
      }
  @Override public void doClick(View view) {
      activity.editMobile();
  }
}
