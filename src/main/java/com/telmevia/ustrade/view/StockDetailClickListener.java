/*
 * Opens a stock detail screen when a TradeView's stock row is tapped. It passes the
 * BuygroupActivity's capitalSymbols list and this row's index. The hasListclick flag on the
 * activity blocks further launches after the first one. Here the flag is reset only when the
 * detail class cannot be loaded.
 */
package com.telmevia.ustrade.view;

import android.content.Intent;
import android.view.View;

import com.telmevia.ustrade.activity.BuygroupActivity;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;

class StockDetailClickListener implements View.OnClickListener {
    final TradeView tradeView;

    StockDetailClickListener(TradeView tradeView) {
        this.tradeView = tradeView;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the host activity is a BuygroupActivity, and it throws
        // ClassCastException otherwise.
        if (!((BuygroupActivity) tradeView.activity).hasListclick && tradeView.stockInfo != null) {
            try {
                ((BuygroupActivity) tradeView.activity).hasListclick = true;
                ArrayList<CapitalSymbol> capitalSymbols = ((BuygroupActivity) tradeView.activity).capitalSymbols;
                // The detail activity is loaded by class name at run time, and a
                // ClassNotFoundException is caught below. The extras i1 and i2 carry the list and
                // the index, and buyButtonHide is set to true.
                Class stockDetail = tradeView.activity.getClassLoader().loadClass("com.weldeno.jimustock.activity.DetailsAttentionActivity");
                Intent intent = new Intent(tradeView.activity, stockDetail);
                intent.putExtra("i1", capitalSymbols);
                intent.putExtra("i2", tradeView.index);
                intent.putExtra("buyButtonHide", true);
                tradeView.activity.startActivity(intent);
            } catch (ClassNotFoundException e) {
                ((BuygroupActivity) tradeView.activity).hasListclick = false;
            }
        }

    }
}
