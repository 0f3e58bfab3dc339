/*
 * Debounced ButterKnife click handler that calls RegisterVerifyPhoneActivity.reSendCode. Further
 * taps are ignored until the base class's posted re-enable runs, which limits rapid duplicate
 * resend requests.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterResendCodeClickListener
  extends DebouncingOnClickListener
{
  final RegisterVerifyPhoneActivity$$ViewBinder binder;
  final RegisterVerifyPhoneActivity activity;
  
  RegisterResendCodeClickListener(RegisterVerifyPhoneActivity$$ViewBinder binder, RegisterVerifyPhoneActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.reSendCode();
  }
}
