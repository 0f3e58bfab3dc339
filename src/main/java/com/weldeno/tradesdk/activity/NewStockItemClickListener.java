/*
 * Handles a tap on a row of the new-stock subscription list. Without a logged-in user it shows a
 * prompt, sets result code 1 and closes the activity. Otherwise it copies the tapped stock's
 * fields into the activity's pending fields and opens ApplyBuyActivity with them as extras.
 */
package com.weldeno.tradesdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.weldeno.tradesdk.R;

//新股申购listview list点击事件
class NewStockItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The activity supplies the login state and the stock list, and holds the pending fields that
	 * this listener writes.
	 */
	private final NewStockBuyInActivity activity;

	NewStockItemClickListener(NewStockBuyInActivity Activity){
    	this.activity = Activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		if (TextUtils.isEmpty(activity.username)) {
			Toast.makeText(activity, activity.getString(R.string.trade_qxdl),Toast.LENGTH_SHORT).show();
			activity.setResult(1);
			activity.finish();
		} else {
			Intent intent = new Intent(activity,
					ApplyBuyActivity.class);
			// The position is shifted down by one before indexing newStocks, so tapping position 1
			// reads element 0.
			activity.pendingSymbol = activity.newStocks.get(position - 1).Name;
			activity.pendingName = activity.newStocks.get(position - 1).Symbol;
			activity.pendingMarket = activity.newStocks.get(position - 1).ApplyDate;
			activity.pendingPrice = activity.newStocks.get(position - 1).IssPrice;
			activity.symbol = activity.newStocks.get(position - 1).ExchangeCode;
			// The extras carry the row's Name under "name", Symbol under "symbol", ExchangeCode
			// under "stocktype", ApplyDate under "applydate" and IssPrice under "apllyprice".
			Bundle bundle = new Bundle();
			bundle.putString("name", activity.pendingSymbol);
			bundle.putString("symbol", activity.pendingName);
			bundle.putString("stocktype", activity.symbol);
			bundle.putString("applydate", activity.pendingMarket);
			bundle.putDouble("apllyprice",activity.pendingPrice);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.search_in,
					R.anim.search_in_back);
		}

	}
}
