package com.weldeno.jimustock.fragment;

import java.util.Calendar;

import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;

/** 周K线图 */
public class WeekCandleFragment extends BaseCandleChart implements JMSNetworkCallBack{

	@Override
	String getKLineUrl() {
		// Weekly candles for the current year given in the query string.
		return "http://quotes-api.example" + "/api/v1/market/getWeeklyKLine?" + "symbol=" + symbol + "&stockType=" + stockType + "&exchangeCode=" + exchangeCode + "&year=" + Calendar.getInstance().get(Calendar.YEAR);
	}

}
