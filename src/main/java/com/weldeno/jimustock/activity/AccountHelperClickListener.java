/*
 * ButterKnife debounced handler that opens the helper through AccountActivity.goHelper. The base
 * class drops repeat taps until the main thread re-enables clicks.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountHelperClickListener
  extends DebouncingOnClickListener
{
  final AccountActivity$$ViewBinder binder;
  final AccountActivity activity;
  
  AccountHelperClickListener(AccountActivity$$ViewBinder binder, AccountActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.goHelper();
  }
}
