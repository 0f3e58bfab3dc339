/*
 * Five-day time-share chart: it gives the base chart a trend request URL built from the inherited
 * symbol, stock type and exchange code, asking for 5 days at period 10, and a refresh interval of
 * 60 000 ms, one minute.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** 5日分时图 */
public class FiveDayTimeChartFragment extends BaseTimeChart{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/** 获取分时图数据的url */
	@Override
	String getTimeTrendUrl() {
		return "http://quotes-api.example" + "/api/v1/market/getTimeTrend?" + "symbol=" + symbol + "&stockType=" + stockType + "&exchangeCode=" + exchangeCode + "&days=" + getDays() + "&period=" + getPeriod();
	}

	@Override
	int getDays() {
		return 5;
	}

	@Override
	int getPeriod() {
		return 10;
	}

	@Override
	int getRefreshInterval() {
		return 60 * 1000;
	}

}
