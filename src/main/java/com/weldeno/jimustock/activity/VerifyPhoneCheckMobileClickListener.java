/*
 * ButterKnife debounced handler that calls VerifyPhoneActivity.checkMobile to validate the entered
 * number. Repeat taps are dropped until the base class re-enables clicks.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyPhoneCheckMobileClickListener
  extends DebouncingOnClickListener
{
  final VerifyPhoneActivity$$ViewBinder binder;
  final VerifyPhoneActivity activity;
  
  VerifyPhoneCheckMobileClickListener(VerifyPhoneActivity$$ViewBinder binder, VerifyPhoneActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.checkMobile();
  }
}
