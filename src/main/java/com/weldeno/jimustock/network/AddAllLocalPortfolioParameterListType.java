/*
 * A Gson TypeToken subclass whose getType() yields ArrayList<PortfolioParameter>.
 * addAllLocalportfolio uses it as the parse type and stores the PortfolioStockNetWork passed in.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.PortfolioParameter;

import java.util.ArrayList;

class AddAllLocalPortfolioParameterListType extends TypeToken<ArrayList<PortfolioParameter>> {
    final PortfolioStockNetWork portfolioStockNetWork;

    AddAllLocalPortfolioParameterListType(PortfolioStockNetWork portfolioStockNetWork) {
        this.portfolioStockNetWork = portfolioStockNetWork;
    }
}
