/*
 * Plain click handler that closes SingleMarketDetailActivity by calling finish on the activity
 * passed in.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class SingleMarketDetailFinishClickListener
  implements View.OnClickListener
{
  final SingleMarketDetailActivity activity;
  
  SingleMarketDetailFinishClickListener(SingleMarketDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
