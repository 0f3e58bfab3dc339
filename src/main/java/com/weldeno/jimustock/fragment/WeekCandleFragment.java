package com.weldeno.jimustock.fragment;

import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;

/** 周K线图 */
public class WeekCandleFragment extends BaseCandleChart implements JMSNetworkCallBack{

	@Override
	String getKLineUrl() {
		// Weekly candles for the fixed year given in the query string.
		return "http://quotes-api.example" + "/api/v1/market/getWeeklyKLine?" + "symbol=" + symbol + "&stockType=" + stockType + "&exchangeCode=" + exchangeCode + "&year=" + "2015";
	}

}
