/*
 * Captures ArrayList<PortfolioParameter> as a Gson type by subclassing TypeToken. addPortfolio
 * sets it on the add request and keeps the PortfolioStockNetWork passed in.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.PortfolioParameter;

import java.util.ArrayList;

class AddPortfolioParameterListType extends TypeToken<ArrayList<PortfolioParameter>> {
    final PortfolioStockNetWork portfolioStockNetWork;

    AddPortfolioParameterListType(PortfolioStockNetWork portfolioStockNetWork) {
        this.portfolioStockNetWork = portfolioStockNetWork;
    }
}
