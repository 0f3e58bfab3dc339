/*
 * Single-day time-share chart: the base chart gets a trend URL for 1 day at period 1, built from
 * the inherited symbol, stock type and exchange code.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** 日分时图 */
public class TimeChartFragment extends BaseTimeChart {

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
		return 1;
	}

	@Override
	int getPeriod() {
		return 1;
	}

	@Override
	int getRefreshInterval() {
		// Five seconds between refreshes, against one minute for the five-day chart.
		return 5 * 1000;
	}

}
