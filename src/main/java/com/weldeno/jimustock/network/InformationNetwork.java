/*
 * Builds and fires requests for news, market, activity, stock profile, fund, position and chart
 * data, each through a fresh JMStockHttp made from the stored Context. Every method fills a new
 * HttpParamsEntity with a method flag, a URL with the arguments spliced in as given, and either a
 * Gson TypeToken type or a class for parsing. It then hands the entity, a request code and the
 * caller's JMSNetworkCallBack to doRequest, doStringRequest or doCustomStringRequest. Results come
 * back only through the callback, and no state but the Context is kept between calls, so the
 * methods need no call order.
 */
package com.weldeno.jimustock.network;

import android.content.Context;

import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.ResponseInfo;

public class InformationNetwork {
    /**
     * The only field. Each method hands it to a new JMStockHttp, and getDynamicAvdData also passes
     * it straight to doRequest.
     */
    private Context context;

    public InformationNetwork(Context context) {
        this.context = context;
    }

    // 获取自定义股票新闻列表-原始数据
    public void getInformationListData(JMSNetworkCallBack mCallBack, String stockTypeId, int stockSkip) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        // Values go into the query string without encoding, so stockTypeId must already be
        // URL-safe; for stockSkip 40 and type 3 the query reads skip=40&type=3&take=20.
        entity.setUrl("https://api.quotes.example/api/v1/info?skip=" + stockSkip + "&type=" + stockTypeId + "&take=20");
        entity.setType(new InformationListTokenOne(this).getType());
        // The fixed code 1020 is shared with getInformationListData1, so a callback handling both
        // cannot tell them apart by code. The load-more variants use 1021 instead.
        request.doRequest(entity, 1020, mCallBack);
    }

    // 获取全部市场信息
    public void getDynamicMarketListData(int requestCode, JMSNetworkCallBack mCallBack) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/market/getAllMarketsInfo");
        entity.setType(new TopViewMarketsInfoListToken(this).getType());
        // Here the caller chooses the request code, unlike most methods in this class, which fix
        // it.
        request.doStringRequest(entity, requestCode, mCallBack);
    }

    // 更新首页显示的指数，提交到服务器
    public void getAddFirsPageIndex(int requestCode, String indices, JMSNetworkCallBack mCallBack) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        // indices travels as a request parameter, not in the URL, and no parse type is set before
        // doStringRequest.
        entity.setHttpMethod(1);
        entity.setmParams("indices", indices);
        entity.setUrl("https://api.quotes.example/api/v1/market/favorite/update");
        request.doStringRequest(entity, requestCode, mCallBack);
    }

    // 获取活动数据
    public void getDynamicAvdData(int requestCode, JMSNetworkCallBack mCallBack) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        // Targets a different host from every other fixed URL in this class.
        entity.setUrl("https://www.quotes.example/api/activity");
        entity.setType(new DynamicAvdListToken(this).getType());
        // Only this call in the class passes the Context again, as a fourth argument to doRequest.
        request.doRequest(entity, requestCode, mCallBack, context);
    }

    // 获取自定义股票新闻列表-原始数据
    public void getInformationListData1(JMSNetworkCallBack mCallBack, String stockTypeId, int stockSkip,String symbols) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        // symbols is appended after stockList= without encoding, so its text reaches the server
        // exactly as passed. Apart from this parameter and the token, the request matches
        // getInformationListData.
        entity.setUrl("https://api.quotes.example/api/v1/info?skip=" + stockSkip + "&type=" + stockTypeId + "&take=20&stockList=" +symbols);
        entity.setType(new InformationListTokenTwo(this).getType());
        request.doRequest(entity, 1020, mCallBack);
    }

    // 股市资讯下拉加载
    public void getInformationListDataMore(JMSNetworkCallBack mCallBack, String stockTypeId, int stockSkip) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/info?skip=" + stockSkip + "&type=" + stockTypeId + "&take=20");
        entity.setType(new InformationListTokenThree(this).getType());
        // Same URL as getInformationListData but with code 1021, which lets the callback separate
        // these replies from the 1020 ones.
        request.doRequest(entity, 1021, mCallBack);
    }

    // 股市资讯下拉加载
    public void getInformationListDataMore1(JMSNetworkCallBack mCallBack, String stockTypeId, int stockSkip,String symbols) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/info?skip=" + stockSkip + "&type=" + stockTypeId + "&take=20&stockList=" +symbols);
        entity.setType(new InformationListTokenFour(this).getType());
        // Pairs with getInformationListData1 in the same way, using code 1021 and its own token.
        request.doRequest(entity, 1021, mCallBack);
    }


    // 股市资讯详情数据
    public void getInformationCutent(JMSNetworkCallBack mCallBack, String detailId) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/info/detail?id=" + detailId);
        entity.setType(new InformationToken(this).getType());
        // detailId is placed in the URL as is, and replies carry code 1022.
        request.doRequest(entity, 1022, mCallBack);
    }

    // 个股-最新消息
    public void getIndividualShareNewsList(JMSNetworkCallBack mCallBack, String inStockName1, String inStockName2, String inStockName3, String type, int timeSkip) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        // The three names are joined by commas in order, so "A" with two empty names gives
        // stock=A,, and a null name becomes the text null.
        entity.setUrl("https://api.quotes.example/api/v1/stock/info?stock=" + inStockName1 + "," + inStockName2 + "," + inStockName3 + "&type=" + type + "&skip=" + timeSkip + "&take=20");
        entity.setType(new InformationListTokenFive(this).getType());
        // First-page news uses code 1023, and the load-more call below uses 1024.
        request.doRequest(entity, 1023, mCallBack);
    }

    // 个股-最新消息下拉加载
    public void getIndividualShareNewsListMore(JMSNetworkCallBack mCallBack, String inStockName1, String inStockName2, String inStockName3, String type, int timeSkip) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/stock/info?stock=" + inStockName1 + "," + inStockName2 + "," + inStockName3 + "&type=" + type + "&skip=" + timeSkip + "&take=20");
        // Uses InformationListType, whose TypeToken describes one InformationList, with code 1024.
        entity.setType(new InformationListType(this).getType());
        request.doRequest(entity, 1024, mCallBack);
    }

    // 个股简介
    public void getIndividualIntriduce(JMSNetworkCallBack mCallBack, String inStockName1, String inStockName2, String inStockName3) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        // Same comma join of the three names as the news calls; replies come with code 1316.
        entity.setUrl("https://api.quotes.example/api/v1/stock/base?stock=" + inStockName1 + "," + inStockName2 + "," + inStockName3);
        entity.setType(new IntroduceToken(this).getType());
        request.doRequest(entity, 1316, mCallBack);
    }

    // 个股基金信息
    public void getIndividualFund(JMSNetworkCallBack mCallBack, String inStockName1, String inStockName2, String inStockName3) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/stock/fund?stock=" + inStockName1 + "," + inStockName2 + "," + inStockName3);
        entity.setType(new FundInformationToken(this).getType());
        // Fund replies use code 1025 and FundInformationToken.
        request.doRequest(entity, 1025, mCallBack);
    }

    // 个股详情
    public void getStockDetailInfo(JMSNetworkCallBack mCallBack, String symbol, String stockType, String exchangeCode) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/market/getStockDetailInfo?symbol=" + symbol + "&stockType=" + stockType + "&exchangeCode=" + exchangeCode);
        entity.setType(new StockDetailInfoToken(this).getType());
        // Goes through doCustomStringRequest with code 1007, like requestChartData.
        request.doCustomStringRequest(entity, 1007, mCallBack);
    }

    // 获取个股仓位信息
    public void getMarketPositionsInfo(JMSNetworkCallBack mCallBack, String symbol, String stockType, String exchangeCode) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl("https://api.quotes.example/api/v1/market/getStockPositions?symbol=" + symbol + "&stockType=" + stockType + "&exchangeCode=" + exchangeCode);
        entity.setType(new PositionsToken(this).getType());
        // Position replies use code 1010 through plain doRequest.
        request.doRequest(entity, 1010, mCallBack);
    }

    // 通用线形图数据
    public void requestChartData(JMSNetworkCallBack mCallBack, String url) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl(url);
        // Gives a Class instead of a TypeToken type. The request code 11111111 is fixed, and the
        // whole URL comes from the caller.
        entity.setClazz(ResponseInfo.class);
        request.doCustomStringRequest(entity, 11111111, mCallBack);
    }

    public void requestDayTimeChartData(JMSNetworkCallBack mCallBack, String url, int stype) {
        JMStockHttp request = new JMStockHttp(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(0);
        entity.setUrl(url);
        // stype doubles as the request code, so the caller tells chart replies apart by the value
        // it passes. Parsing uses ResponseInfoToken rather than the ResponseInfo class that
        // requestChartData sets.
        entity.setType(new ResponseInfoToken(this).getType());
        request.doRequest(entity, stype, mCallBack);
    }

}
