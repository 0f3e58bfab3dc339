/*
 * Handles a tap on the new-stock list. It maps the tapped row to the stock behind it and copies
 * that stock's name, symbol, apply date and issue price into the fragment. It then starts
 * ApplyBuyActivity with those values, plus the fragment's stock type and applyLimit, in a Bundle.
 */
package com.weldeno.tradesdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.activity.ApplyBuyActivity;

class NewStockItemClickListener implements AdapterView.OnItemClickListener
{
	final BaseNewStockFragment fragment;
	NewStockItemClickListener(BaseNewStockFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// 位置0是列表头部，不对应任何新股
		if (position < 1) {
			return;
		}
		Intent intent = new Intent(fragment.getActivity(),ApplyBuyActivity.class);
		// Rows are offset by the header, so a tap at position 3 reads stocks index 2.
		fragment.name = fragment.stocks.get(position -1).Name;
		fragment.symbol = fragment.stocks.get(position -1).Symbol;
		fragment.applyDate = fragment.stocks.get(position -1).ApplyDate;
		fragment.issuePrice = fragment.stocks.get(position -1).IssPrice;
		Bundle bundle = new Bundle();
		// The receiving activity can only find these values under these exact key strings,
		// spelling included.
		bundle.putString("name", fragment.name);
		bundle.putString("symbol", fragment.symbol);
		bundle.putString("stocktype", fragment.stockType);
		bundle.putString("applydate", fragment.applyDate);
		bundle.putInt("apllylimit", fragment.applyLimit);
		bundle.putDouble("apllyprice", fragment.issuePrice);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
		Toast.makeText(fragment.getActivity(),""+(position -1),Toast.LENGTH_LONG).show();
	}
}
