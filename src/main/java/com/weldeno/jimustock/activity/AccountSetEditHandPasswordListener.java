/*
 * Debounced click handler for the gesture/hand password entry. It calls
 * AccountSetActivity.edithandPwd once per debounced tap, and it holds the binder without reading
 * it.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSetEditHandPasswordListener extends DebouncingOnClickListener {
      final AccountSetActivity$$ViewBinder binder;
final AccountSetActivity activity;
      AccountSetEditHandPasswordListener (AccountSetActivity$$ViewBinder binder,AccountSetActivity activity){
      super();
      this.binder=binder;
      this.activity=activity;
      }
  @Override public void doClick(View view) {
      activity.edithandPwd();
  }
}
