/*
 * Plain, non-debounced click handler that closes VerifyPhoneActivity by calling finish.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class VerifyPhoneFinishClickListener
  implements View.OnClickListener
{
  final VerifyPhoneActivity activity;
  
  VerifyPhoneFinishClickListener(VerifyPhoneActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
