/*
 * Gson TypeToken for ArrayList<CapitalSymbol>. searchStock sets its getType() so that search
 * results parse as CapitalSymbol entries.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;

class SearchStockListType extends TypeToken<ArrayList<CapitalSymbol>> {
    final PortfolioStockNetWork portfolioStockNetWork;

    SearchStockListType(PortfolioStockNetWork portfolioStockNetWork) {
        this.portfolioStockNetWork = portfolioStockNetWork;
    }
}
