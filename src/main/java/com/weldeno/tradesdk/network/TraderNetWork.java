/*
 * Builds trading API requests and hands them to JMStockHttp. Each method makes a new JMStockHttp
 * from the stored Context and fills an HttpParamsEntity with the method, the address and either
 * named parameters or query text. It then starts the request, passing along the int url argument
 * and the callback. That int never becomes part of the address. Every doRequest call here sets a
 * result type from a TypeToken subclass first, and the doStringRequest and doCustomStringRequest
 * calls set none.
 */
package com.weldeno.tradesdk.network;

import android.content.Context;
import android.text.TextUtils;

import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.EntrustModel;
import com.weldeno.commonlib.model.TradeRecord;
import com.weldeno.tradesdk.model.AssetsResponse;
import com.weldeno.tradesdk.model.NewStockModel;
import com.weldeno.tradesdk.model.TradersModel;
import com.weldeno.tradesdk.model.TransferHistoryModel;

import java.util.ArrayList;

public class TraderNetWork {

	Context context;
	public TraderNetWork(Context context){this.context = context;}
	/**
	 * Takes no request parameters; the reply is typed as ArrayList<TradersModel> through
	 * TradersTypeToken.
	 */
	public void getTraders(int url,JMSNetworkCallBack jmsNetworkCallBack){
		JMStockHttp<ArrayList<TradersModel>> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(0);// GET
		params.setType(new TradersTypeToken(this).getType());
		params.setUrl("https://api.trading.example/api/v1/trade/traders");
		jmStockHttp.doRequest(params, url, jmsNetworkCallBack);
	}
	/**
	 * Posts traderId, accountId and password as named parameters through setmParams; the reply is
	 * handled as a string.
	 */
	public void bindAccount(int url,String traderId,String accountId,String password,JMSNetworkCallBack jmsNetworkCallBack){
		JMStockHttp<String> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(1);// POST
		params.setmParams("traderId", traderId);
		params.setmParams("accountId",accountId);
		params.setmParams("password", password);
		params.setUrl("https://api.trading.example/api/v1/trade/bind");
		jmStockHttp.doStringRequest(params, url, jmsNetworkCallBack);
	}
	/**
	 * 新股
	 */
	public void getNewStock(int url,JMSNetworkCallBack jmsNetworkCallBack,String newStockUrl){
		// Sends no query parameters; the reply is typed as ArrayList<NewStockModel> through
		// NewStockListTypeToken.
		JMStockHttp<ArrayList<NewStockModel>> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(0);// GET
		params.setType(new NewStockListTypeToken(this).getType());
		params.setUrl("https://api.trading.example//api/v1/stock/new");
		jmStockHttp.doRequest(params, url, jmsNetworkCallBack);
	}

	/**
	 * 获取新股最高可买数
	 */
	public void getNewStockBuynumber(int url,JMSNetworkCallBack jmsNetworkCallBack,String symbol,String exchange,String stockcode,double price){
		JMStockHttp<String> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(0);// GET
		// The three stock parts are joined with commas into one stock value, and the double price
		// is appended as Java prints it. For example, "A", "B", "C" and 10.5 give
		// ?stock=A,B,C&entrustPrice=10.5, while a price of 10 gives entrustPrice=10.0.
		params.setUrl("https://api.trading.example//api/v1/trade/canBuyNumber?stock="+symbol+","+exchange+","+stockcode+"&entrustPrice="+price);
		jmStockHttp.doStringRequest(params, url, jmsNetworkCallBack);
	}
	/**
	 * 申购详情
	 */
	public void getNewStockmore(int url,JMSNetworkCallBack jmsNetworkCallBack,String newStockUrl,int paged,int taked){
		JMStockHttp<NewStockModel> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(0);// GET
		params.setType(new NewStockTypeToken(this).getType());
		// newStockUrl, paged and taked are appended directly with nothing between them, so
		// newStockUrl "/x" with paged 1 and taked 20 ends the address in /new/x120.
		params.setUrl("https://api.trading.example//api/v1/stock/new"+newStockUrl+paged+taked);
		jmStockHttp.doRequest(params, url, jmsNetworkCallBack);
	}

	/**
	 * Builds the query in the order paged, then optional skip and take, then needPosition; skip
	 * and take are sent only when paged is true and take is above 0. For example, paged true, skip
	 * 20, take 10 and needPositionstr false give ?paged=true&skip=20&take=10&needPosition=false.
	 * With paged false the result is ?paged=false&needPosition=false.
	 */
	public void getPositionStocks(int url,boolean paged,int skip,int take,JMSNetworkCallBack jmsNetworkCallBack,boolean needPositionstr){
		JMStockHttp<String> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(0);// GET
		StringBuffer paramBuffer=new StringBuffer("https://api.trading.example/api/v1/trade/portfolioPosition");
		paramBuffer.append("?paged="+paged);
		if(paged&&take>0){
			paramBuffer.append("&skip="+skip);
			paramBuffer.append("&take="+take);
		}
        paramBuffer.append("&needPosition="+needPositionstr);
		params.setUrl(paramBuffer.toString());
		jmStockHttp.doStringRequest(params, url, jmsNetworkCallBack);
	}

	/**
	 * Posts the stock password under the key password; the reply is handled as a string.
	 */
	public void checkAccountPWD(int url,String stockPWD,JMSNetworkCallBack jmsNetworkCallBack){
		JMStockHttp<String> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(1);// POST
		params.setmParams("password", stockPWD);
		params.setUrl("https://api.trading.example/api/v1/trade/password");
		jmStockHttp.doStringRequest(params, url, jmsNetworkCallBack);
	}
    /**
     * Sends accountId as usAccountID and stockType as a number in the query; the reply is typed as
     * AssetsResponse.
     */
    public void getAccountAssets(int url,JMSNetworkCallBack jmsNetworkCallBack,String accountId,int stockType){
		JMStockHttp<AssetsResponse> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(0);// GET
		params.setUrl("https://api.trading.example/api/v1/trade/asset"+"?usAccountID="+accountId+"&stockType="+stockType);
		params.setType(new AssetsTypeToken(this).getType());
		jmStockHttp.doRequest(params, url, jmsNetworkCallBack);
    }
	/**
	 * The query starts with stockType, so each later parameter is joined with &. accountId and
	 * transferType are added only when TextUtils.isEmpty finds them neither null nor empty. For
	 * example, stockType "1", accountId null, postion 0, requestNum 20 and transferType "" give
	 * ?stockType=1&position=0&requestNum=20.
	 */
	public void getTransferHistory(int url,String stockType,String accountId,int postion,int requestNum,String transferType,JMSNetworkCallBack jmsNetworkCallBack){
		JMStockHttp<ArrayList<TransferHistoryModel>> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(0);// GET
		params.setType(new TransferHistoryListTypeToken(this).getType());
		StringBuffer paramsBuffer=new StringBuffer();
		paramsBuffer.append("?stockType="+stockType);
		if (!TextUtils.isEmpty(accountId)) {
			paramsBuffer.append("&usAccountID="+accountId);
		}
		paramsBuffer.append("&position="+postion);
		if (paramsBuffer.length()==0) {
			paramsBuffer.append("?requestNum=" + requestNum);
		}else{
			paramsBuffer.append("&requestNum=" + requestNum);
		}
		if (!TextUtils.isEmpty(transferType)) {
			paramsBuffer.append("&transferType="+transferType);
		}
		params.setUrl("https://api.trading.example/api/v1/trade/transferHistory"+paramsBuffer.toString());
		jmStockHttp.doRequest(params, url, jmsNetworkCallBack);
	}
	/**
	 * Posts amount and bankPassword to the withdraw endpoint; the reply is handled as a string.
	 */
	public void transfer2Account(int url,String money,String bankPWD,JMSNetworkCallBack jmsNetworkCallBack){
		JMStockHttp<String> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(1);// POST
		params.setmParams("amount", money);
		params.setmParams("bankPassword", bankPWD);
		params.setUrl("https://api.trading.example/api/v1/trade/withdraw");
		jmStockHttp.doStringRequest(params, url, jmsNetworkCallBack);
	}

	/**
	 * 转户到银行
	 * @param url
	 * @param money
	 * @param stockPWD
	 * @param jmsNetworkCallBack
	 */
	public void transfer2Bank(int url,String money,String stockPWD,JMSNetworkCallBack jmsNetworkCallBack){
		// Posts amount, and the stockPWD argument under fundPassword, to the deposit endpoint.
		JMStockHttp<String> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(1);// POST
		params.setmParams("amount", money);
		params.setmParams("fundPassword", stockPWD);
		params.setUrl("https://api.trading.example/api/v1/trade/deposit");
		jmStockHttp.doStringRequest(params, url, jmsNetworkCallBack);
	}

	/**
	 * exchangeCode is sent under the stockType key, and the reply goes through
	 * doCustomStringRequest instead of doStringRequest.
	 */
	public void getOnePositionStock(int url,String usAccountId,String symbol,String exchangeCode,JMSNetworkCallBack jmsNetworkCallBack){
		JMStockHttp<String> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(0);// GET
		params.setUrl("https://api.trading.example/api/v1/trade/positionStock"+"?symbol="+symbol+"&stockType="+exchangeCode+"&usAccountID="+usAccountId);
		jmStockHttp.doCustomStringRequest(params, url, jmsNetworkCallBack);
	}

	/**
	 * 根据Symbol获取已成交记录
	 * @param url
	 * @param symbol
	 * @param skip
	 * @param take
	 */
	public void getOneCompeltedStock(int url,String symbol,int skip,int take,JMSNetworkCallBack jmsNetworkCallBack){
		// Pages completed trades for one symbol with skip and take, so symbol "X", skip 0 and take
		// 20 give ?symbol=X&skip=0&take=20. The reply is typed as TradeRecord<EntrustModel>.
		JMStockHttp<TradeRecord<EntrustModel>> jmStockHttp=new JMStockHttp<>(context);
		HttpParamsEntity params=new HttpParamsEntity();
		params.setHttpMethod(0);// GET
		params.setType(new CompletedStockTypeToken(this).getType());
		StringBuffer urlBuffer=new StringBuffer("https://api.trading.example/api/v1/trade/completedStock");
		urlBuffer.append("?symbol="+symbol);
		urlBuffer.append("&skip="+skip);
		urlBuffer.append("&take="+take);
		params.setUrl(urlBuffer.toString());
		jmStockHttp.doRequest(params, url, jmsNetworkCallBack);
	}
}
