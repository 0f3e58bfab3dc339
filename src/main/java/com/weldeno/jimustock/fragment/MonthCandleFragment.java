/*
 * Monthly candle chart that only supplies the base chart's K-line URL, built from the inherited
 * symbol, stock type and exchange code with a constant year parameter.
 */
package com.weldeno.jimustock.fragment;

import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;

public class MonthCandleFragment extends BaseCandleChart implements JMSNetworkCallBack{

	@Override
	String getKLineUrl() {
		return "http://quotes-api.example" + "/api/v1/market/getMonthlyKLine?" + "symbol=" + symbol + "&stockType=" + stockType + "&exchangeCode=" + exchangeCode + "&year=" + "2015";
	}

}
