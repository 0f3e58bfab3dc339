/*
 * Opens the detail screen for a tapped order. The entrust at that position is tagged with the
 * activity's stock type and sent, together with the stock type, to a detail activity looked up by
 * class name at run time.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldeno.commonlib.model.EntrustModel;

class TradeEntrustItemClickListener implements AdapterView.OnItemClickListener {
    final TradeActivity activity;
    TradeEntrustItemClickListener(TradeActivity tradeactivity) {
        super();
        activity = tradeactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        try {
            EntrustModel entrust = (EntrustModel) activity.entrusts.get(position);
            // This writes to the list element itself, so the entrust in activity.entrusts keeps
            // the new StockType.
            entrust.StockType = activity.stockType;
            // If the list lookup, the cast or the class loading fails, the exception is printed
            // and the tap does nothing.
            Intent intent=new Intent(activity.mContext, activity.getClassLoader().loadClass("com.weldeno.tradesdk.activity.ClientDetailsActivity"));
            intent.putExtra("Entrust", entrust);
            intent.putExtra("stockType", activity.stockType);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
