/*
 * Opens SearchStockActivity using the ranking activity's mContext, then applies the search_in and
 * search_in_back transition. The override call must come right after startActivity to take effect.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.view.View;

import com.weldeno.jimustock.R;

class StockRankingSearchClickListener
  implements View.OnClickListener
{
  final StockRankingActivity activity;
  
  StockRankingSearchClickListener(StockRankingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity.mContext, SearchStockActivity.class);
    this.activity.startActivity(intent);
    this.activity.overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
  }
}
