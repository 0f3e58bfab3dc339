/*
 * Debounced click handler for the password row. It forwards accepted taps to
 * AccountSetActivity.editPwd, and the binder passed to the constructor is stored but never used.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSetEditPasswordListener extends DebouncingOnClickListener {
      final AccountSetActivity$$ViewBinder binder;
final AccountSetActivity activity;
      AccountSetEditPasswordListener (AccountSetActivity$$ViewBinder binder,AccountSetActivity activity){
      super();
      this.binder=binder;
      this.activity=activity;
      }
  @Override public void doClick(View view) {
      activity.editPwd();
  }
}
