/*
 * Plain click handler that closes ShowIndexActivity by calling finish.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class ShowIndexFinishClickListener
  implements View.OnClickListener
{
  final ShowIndexActivity activity;
  
  ShowIndexFinishClickListener(ShowIndexActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
