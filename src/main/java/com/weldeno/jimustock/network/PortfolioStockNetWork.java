/*
 * Sends portfolio operations (listing, adding, deleting, reordering and bulk upload of local
 * entries), plus stock search, symbol refresh and index lookups, each through a new JMStockHttp
 * built from the stored Context. The methods that take CapitalSymbol objects share one step. Any
 * entry whose StockType is empty gets it filled in place by CommonUtility.Currency2StockType from
 * its Type and Currency. Symbol, ExchangeCode and StockType are then wrapped in a
 * PortfolioParameter, and the list is turned into JSON by the shared Gson. That JSON goes out as
 * the symbol parameter, except in updateSymbols, where it is URL-encoded into the query. Replies
 * reach the caller only through its JMSNetworkCallBack with the given request code.
 */
package com.weldeno.jimustock.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.jimustock.model.PortfolioParameter;
import com.weldeno.jimustock.utils.CommonUtility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PortfolioStockNetWork {
    private Context context;
    /**
     * Created once in the constructor and reused by every method that serializes
     * PortfolioParameter lists.
     */
    private Gson gson;

    public PortfolioStockNetWork(Context context) {
        this.context = context;
        gson = new Gson();
    }

    // 获取自选股列表
    public void getPortfolioList(int requestCode, JMSNetworkCallBack mCallBack) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/market/portfolio/");
        // The reply is parsed as ArrayList<CapitalSymbol> through CapitalSymbolListType.
        entity.setType(new CapitalSymbolListType(this).getType());
        request.doRequest(entity, requestCode, mCallBack);
    }

    // 添加指定股票到自选列表
    public void addPortfolio(int requestCode, CapitalSymbol capitalSymbol, JMSNetworkCallBack mCallBack) {
        JMStockHttp jmStockHttp = new JMStockHttp(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(1);
        httpParamsEntity.setType(new AddPortfolioParameterListType(this).getType());
        httpParamsEntity.setUrl("https://api.quotes.example/api/v1/market/portfolio/add");
        // Exactly one PortfolioParameter is sent, but still as a JSON array, so the add URL
        // receives the same shape that addAllLocalportfolio sends.
        ArrayList<PortfolioParameter> list = new ArrayList<>();
        if (TextUtils.isEmpty(capitalSymbol.StockType)) {// 缺少股票类型时按类型和币种推算
            // This writes into the caller's object, so the derived StockType stays on it after the
            // request.
            capitalSymbol.StockType = CommonUtility.Currency2StockType(capitalSymbol.Type, capitalSymbol.Currency);
        }
        list.add(new PortfolioParameter(capitalSymbol.Symbol, capitalSymbol.ExchangeCode, capitalSymbol.StockType));
        httpParamsEntity.setmParams("symbol", gson.toJson(list));
        jmStockHttp.doRequest(httpParamsEntity, requestCode, mCallBack);
    }

    // 删除自选列表中的数据
    public void deletePortfolio(int requestCode, ArrayList<CapitalSymbol> deleStock, JMSNetworkCallBack mCallBack) {
        JMStockHttp request1 = new JMStockHttp(context);
        HttpParamsEntity entity1 = new HttpParamsEntity();
        entity1.setHttpMethod(1);
        entity1.setType(new DeletePortfolioParameterListType(this).getType());
        entity1.setUrl("https://api.quotes.example/api/v1/market/portfolio/del");
        // A null list still sends the literal [], so the symbol parameter is always present; an
        // empty list gives the same text through Gson.
        String symbols = "[]";
        if (deleStock != null) {
            int size = deleStock.size();
            ArrayList<PortfolioParameter> deleteQuerys = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                CapitalSymbol capitalSymbol = deleStock.get(i);
                // The same in-place StockType fill as addPortfolio, applied to each entry in list
                // order.
                if (TextUtils.isEmpty(capitalSymbol.StockType)) {
                    capitalSymbol.StockType = CommonUtility.Currency2StockType(capitalSymbol.Type, capitalSymbol.Currency);
                }
                deleteQuerys.add(new PortfolioParameter(capitalSymbol.Symbol, capitalSymbol.ExchangeCode, capitalSymbol.StockType));
            }
            symbols = gson.toJson(deleteQuerys);
        }
        entity1.setmParams("symbol", symbols);
        request1.doRequest(entity1, requestCode, mCallBack);
    }

    // 搜索股票
    public void searchStock(int requestCode, String deStockStr, JMSNetworkCallBack mCallBack) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        String enCodeUrl;
        entity.setHttpMethod(0);
        // The keyword is percent-encoded as UTF-8 so that spaces and non-ASCII text survive the
        // query, for example a space becomes +. If encoding throws, the raw keyword is used
        // instead.
        try {
            enCodeUrl = URLEncoder.encode(deStockStr, "UTF-8");
            entity.setUrl("https://api.quotes.example/api/v1/market/searchStocksWithKeywords?keywords=" + enCodeUrl);
        } catch (UnsupportedEncodingException e) {
            entity.setUrl("https://api.quotes.example/api/v1/market/searchStocksWithKeywords?keywords=" + deStockStr);
            e.printStackTrace();
        }
        entity.setType(new SearchStockListType(this).getType());
        request.doRequest(entity, requestCode, mCallBack);
    }

    // 根据symbol获取各股票需要显示的数据
    public void updateSymbols(int requestCode, ArrayList<CapitalSymbol> capitalSymbols, JMSNetworkCallBack mCallBack) {
        // A null list leaves the raw [] in the URL, because encoding happens only in the non-null
        // branch; a non-null empty list yields [] from Gson, which encodes to %5B%5D.
        String symbols = "[]";
        if (capitalSymbols != null) {
            int size = capitalSymbols.size();
            ArrayList<PortfolioParameter> querys = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                CapitalSymbol capitalSymbol = capitalSymbols.get(i);
                if (TextUtils.isEmpty(capitalSymbol.StockType)) {
                    capitalSymbol.StockType = CommonUtility.Currency2StockType(capitalSymbol.Type, capitalSymbol.Currency);
                }
                querys.add(new PortfolioParameter(capitalSymbol.Symbol, capitalSymbol.ExchangeCode, capitalSymbol.StockType));
            }
            symbols = gson.toJson(querys);
            try {
                // If encoding throws, symbols keeps the unencoded JSON and is appended as is.
                symbols = URLEncoder.encode(symbols, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/market/portfolio/symbol/?symbol=" + symbols);
        entity.setType(new UpdateSymbolsListType(this).getType());
        request.doRequest(entity, requestCode, mCallBack);
    }

    // 把本地自选股记录保存到服务器
    public void addAllLocalportfolio(int requestCode, ArrayList<CapitalSymbol> localSymbol, JMSNetworkCallBack mCallBack) {
        // Builds the same array as the other list methods and posts it to the same add URL as
        // addPortfolio, so all local entries go up in one request.
        String symbols = "[]";
        if (localSymbol != null) {
            int size = localSymbol.size();
            ArrayList<PortfolioParameter> addAllLocalPortfolio = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                CapitalSymbol capitalSymbol = localSymbol.get(i);
                if (TextUtils.isEmpty(capitalSymbol.StockType)) {
                    capitalSymbol.StockType = CommonUtility.Currency2StockType(capitalSymbol.Type, capitalSymbol.Currency);
                }
                addAllLocalPortfolio.add(new PortfolioParameter(capitalSymbol.Symbol, capitalSymbol.ExchangeCode, capitalSymbol.StockType));
            }
            symbols = gson.toJson(addAllLocalPortfolio);
        }
        JMStockHttp jmStockHttp = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(1);
        entity.setType(new AddAllLocalPortfolioParameterListType(this).getType());
        entity.setUrl("https://api.quotes.example/api/v1/market/portfolio/add");
        entity.setmParams("symbol", symbols);
        jmStockHttp.doRequest(entity, requestCode, mCallBack);
    }

    public void getCookieTest() {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/market/cookie");
        // Uses request code 1 and a CookieCallBack instead of a caller callback, so the reply is
        // only logged and nothing reaches the caller.
        request.doStringRequest(entity, 1, new CookieCallBack(this));
    }

    // 获取全部指数信息
    public void getAllIndexInfo(int requestCode, JMSNetworkCallBack mCallBack) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/market/getAllIndexInfo");
        // Index replies parse through IndexInfoListType, the same ArrayList<CapitalSymbol> shape
        // as the portfolio list.
        entity.setType(new IndexInfoListType(this).getType());
        request.doRequest(entity, requestCode, mCallBack);
    }

    // 更新自选股的排序，提交到服务器
    public void updateSort(int requestCode, ArrayList<CapitalSymbol> updateSort, JMSNetworkCallBack mCallBack) {
        // The JSON keeps the list order, so the array sent to the sort URL follows the caller's
        // order. A null list sends [].
        String symbols = "[]";
        if (updateSort != null) {
            int size = updateSort.size();
            ArrayList<PortfolioParameter> upSorts = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                CapitalSymbol capitalSymbol = updateSort.get(i);
                if (TextUtils.isEmpty(capitalSymbol.StockType)) {
                    capitalSymbol.StockType = CommonUtility.Currency2StockType(capitalSymbol.Type, capitalSymbol.Currency);
                }
                upSorts.add(new PortfolioParameter(capitalSymbol.Symbol, capitalSymbol.ExchangeCode, capitalSymbol.StockType));
            }
            symbols = gson.toJson(upSorts);
        }

        JMStockHttp request = new JMStockHttp(this.context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(1);
        entity.setUrl("https://api.quotes.example/api/v1/market/portfolio/sort");
        entity.setmParams("symbol", symbols);
        // Sent with doStringRequest and no parse type, unlike the add and delete requests.
        request.doStringRequest(entity, requestCode, mCallBack);
    }

}
