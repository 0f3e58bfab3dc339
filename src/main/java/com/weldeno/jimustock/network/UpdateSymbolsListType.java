/*
 * Gson TypeToken for ArrayList<CapitalSymbol>. updateSymbols uses its getType() so that refreshed
 * symbol data parses back into CapitalSymbol objects.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;

class UpdateSymbolsListType extends TypeToken<ArrayList<CapitalSymbol>> {
    final PortfolioStockNetWork portfolioStockNetWork;

    UpdateSymbolsListType(PortfolioStockNetWork portfolioStockNetWork) {
        this.portfolioStockNetWork = portfolioStockNetWork;
    }
}
