/*
 * Gson TypeToken for ArrayList<CapitalSymbol>. getAllIndexInfo uses its getType() so that index
 * replies parse as CapitalSymbol lists.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;

class IndexInfoListType extends TypeToken<ArrayList<CapitalSymbol>> {
    final PortfolioStockNetWork portfolioStockNetWork;

    IndexInfoListType(PortfolioStockNetWork portfolioStockNetWork) {
        this.portfolioStockNetWork = portfolioStockNetWork;
    }
}
