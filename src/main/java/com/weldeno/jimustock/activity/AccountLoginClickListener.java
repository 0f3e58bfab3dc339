/*
 * Debounced ButterKnife click handler that calls AccountActivity.toLogin. Taps that arrive before
 * the base class's posted re-enable runs are discarded.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountLoginClickListener
  extends DebouncingOnClickListener
{
  final AccountActivity$$ViewBinder binder;
  final AccountActivity activity;
  
  AccountLoginClickListener(AccountActivity$$ViewBinder binder, AccountActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.toLogin();
  }
}
