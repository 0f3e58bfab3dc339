/*
 * Narrows pendingStocks to the stocks found in a given list of PortfolioParameter entries. Each
 * entry becomes a CapitalSymbol built from its symbol, type and exchange code and is compared with
 * CapitalSymbol.equals. A null or empty list clears pendingStocks instead. The task also
 * increments errorCount, and ApplyPositionTask skips its merge while that count is nonzero.
 */
package com.weldeno.jimustock.fragment;

import android.os.AsyncTask;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.jimustock.model.PortfolioParameter;

import java.util.ArrayList;

class PrunePortfolioTask extends AsyncTask {
    final AttentionFragment fragment;
    final Object o;

    PrunePortfolioTask(AttentionFragment fragment, Object o) {
        this.fragment = fragment;
        this.o = o;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Incremented first, even when pendingStocks is null and nothing else happens.
        fragment.errorCount++;

        if (fragment.pendingStocks != null) {
            ArrayList<PortfolioParameter> list = (ArrayList<PortfolioParameter>) o;

            if (list != null && list.size() > 0) {
                // Iterating backwards means remove(i) only shifts entries that have already been
                // checked.
                for (int i = fragment.pendingStocks.size() - 1; i >= 0; i--) {
                    boolean isMarch = false;

                    for (int j = 0, size = list.size(); j < size; j++) {
                        PortfolioParameter parameter = list.get(j);

                        // A fresh symbol carrying the parameter's three fields lets equals compare
                        // it against the pending entry.
                        CapitalSymbol symbol = new CapitalSymbol();
                        symbol.Symbol = parameter.symbol;
                        symbol.StockType = parameter.type;
                        symbol.ExchangeCode = parameter.exchangeCode;

                        if (fragment.pendingStocks.get(i).equals(symbol)) {
                            isMarch = true;
                            break;
                        }
                    }

                    // A pending stock with no matching parameter is dropped. For example, pending
                    // [A, B, C] with parameters for A and C leaves [A, C].
                    if (!isMarch) {
                        fragment.pendingStocks.remove(i);
                    }
                }
            } else {
                if (fragment.pendingStocks != null) {
                    fragment.pendingStocks.clear();
                }
            }
        }
        return null;
    }
}
