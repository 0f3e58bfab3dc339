/*
 * Captures ArrayList<CapitalSymbol> as a Gson TypeToken. getPortfolioList passes its getType() to
 * parse the portfolio reply and keeps the PortfolioStockNetWork.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;

class CapitalSymbolListType extends TypeToken<ArrayList<CapitalSymbol>> {
    final PortfolioStockNetWork portfolioStockNetWork;

    CapitalSymbolListType(PortfolioStockNetWork portfolioStockNetWork) {
        this.portfolioStockNetWork = portfolioStockNetWork;
    }
}
