/*
 * Gson TypeToken for ArrayList<PortfolioParameter>. deletePortfolio sets its getType() as the
 * parse type of the delete reply and holds the PortfolioStockNetWork passed in.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.PortfolioParameter;

import java.util.ArrayList;

class DeletePortfolioParameterListType extends TypeToken<ArrayList<PortfolioParameter>> {
    final PortfolioStockNetWork portfolioStockNetWork;

    DeletePortfolioParameterListType(PortfolioStockNetWork portfolioStockNetWork) {
        this.portfolioStockNetWork = portfolioStockNetWork;
    }
}
