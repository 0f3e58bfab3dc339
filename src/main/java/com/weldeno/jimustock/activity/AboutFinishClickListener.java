/*
 * Tapping the bound view finishes the AboutActivity that was passed in when the listener was
 * built.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class AboutFinishClickListener
  implements View.OnClickListener
{
  final AboutActivity activity;
  
  AboutFinishClickListener(AboutActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
