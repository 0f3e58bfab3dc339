/*
 * Plain click handler that closes StockRankingActivity by calling finish on the activity passed
 * in.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class StockRankingFinishClickListener
  implements View.OnClickListener
{
  final StockRankingActivity activity;
  
  StockRankingFinishClickListener(StockRankingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
