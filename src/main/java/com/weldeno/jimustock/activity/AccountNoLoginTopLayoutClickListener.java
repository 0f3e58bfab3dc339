/*
 * Debounced ButterKnife click handler that calls AccountNoLoginActivity.account_top_layout for the
 * top area. Taps that arrive before the base class's re-enable runs are dropped.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountNoLoginTopLayoutClickListener
  extends DebouncingOnClickListener
{
  final AccountNoLoginActivity$$ViewBinder binder;
  final AccountNoLoginActivity activity;
  
  AccountNoLoginTopLayoutClickListener(AccountNoLoginActivity$$ViewBinder binder, AccountNoLoginActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.account_top_layout();
  }
}
