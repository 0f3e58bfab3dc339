package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.utils.DataDealUtil;

import java.util.ArrayList;

class SearchStockItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SearchStockActivity activity;
  
  SearchStockItemClickListener(SearchStockActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Only the first click opens the details screen
    if (this.activity.hasListclick) {
      return;
    }
    this.activity.hasListclick = true;
    Intent intent = new Intent(this.activity, DetailsAttentionActivity.class);
    // The position must index the adapter's current data list.
    CapitalSymbol capitalSymbol = (CapitalSymbol) this.activity.adapter.getData().get(position);
    ArrayList<CapitalSymbol> sigName = DataDealUtil.getCapitalSig(capitalSymbol);
    intent.putExtra("i1", sigName);
    // Passes the one-symbol list from DataDealUtil and a fixed 0 under the keys the details screen reads.
    intent.putExtra("i2", 0);
    this.activity.startActivity(intent);
  }
}
