/*
 * Builds the daily K-line request URL from the inherited symbol, stock type and exchange code
 * fields.
 */
package com.weldeno.jimustock.fragment;

/**
 * 日图界面
 */
public class DayCandleFragment extends BaseCandleChart {

	@Override
	String getDailyKLineUrl() {
		return "http://api.market-data.example/api/v1/market/getDailyKLine?symbol=" + symbol + "&stockType=" + stockType
				+ "&exchangeCode=" + exchangeCode+ "&year=2015";
	}

	
	
}
