/*
 * Debounced ButterKnife click handler on the logged-out account screen that calls
 * AccountNoLoginActivity.editColor. Further taps are ignored until the base class's posted
 * re-enable runs.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountNoLoginEditColorClickListener
  extends DebouncingOnClickListener
{
  final AccountNoLoginActivity$$ViewBinder binder;
  final AccountNoLoginActivity activity;
  
  AccountNoLoginEditColorClickListener(AccountNoLoginActivity$$ViewBinder binder, AccountNoLoginActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.editColor();
  }
}
