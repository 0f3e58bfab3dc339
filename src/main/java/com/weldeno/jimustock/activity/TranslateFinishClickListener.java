/*
 * Plain click handler that closes TranslateActivity by calling finish.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class TranslateFinishClickListener
  implements View.OnClickListener
{
  final TranslateActivity activity;
  
  TranslateFinishClickListener(TranslateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
