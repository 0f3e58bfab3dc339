/*
 * ButterKnife debounced handler on the logged-out account screen that forwards a tap to
 * AccountNoLoginActivity.toRegister. Further taps are ignored until the base class re-enables
 * clicks.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountNoLoginRegisterClickListener
  extends DebouncingOnClickListener
{
  final AccountNoLoginActivity$$ViewBinder binder;
  final AccountNoLoginActivity activity;
  
  AccountNoLoginRegisterClickListener(AccountNoLoginActivity$$ViewBinder binder, AccountNoLoginActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.toRegister();
  }
}
