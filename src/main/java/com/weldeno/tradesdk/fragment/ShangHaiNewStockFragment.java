/*
 * Concrete new-stock list that keeps the base view unchanged and only supplies "SES" as the stock
 * type sent with the list request.
 */
package com.weldeno.tradesdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ShangHaiNewStockFragment extends BaseNewStockFragment{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup constainer,Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, constainer, savedInstanceState);
		return view;
	}
	@Override
	public String getNewStockType()
	{
		return "SES";
	}
}
