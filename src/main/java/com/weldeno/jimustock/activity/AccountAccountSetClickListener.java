/*
 * ButterKnife debounced handler that calls AccountActivity.toAccountSet for each accepted tap.
 * Repeat taps are ignored until the base class re-enables clicks on the main thread.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountAccountSetClickListener
  extends DebouncingOnClickListener
{
  final AccountActivity$$ViewBinder binder;
  final AccountActivity activity;
  
  AccountAccountSetClickListener(AccountActivity$$ViewBinder binder, AccountActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.toAccountSet();
  }
}
