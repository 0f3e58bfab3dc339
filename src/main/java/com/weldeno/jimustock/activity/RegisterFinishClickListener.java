/*
 * Plain, non-debounced click handler that closes RegisterVerifyPhoneActivity by calling finish.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class RegisterFinishClickListener
  implements View.OnClickListener
{
  final RegisterVerifyPhoneActivity activity;
  
  RegisterFinishClickListener(RegisterVerifyPhoneActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
