/*
 * Shows a list of newly issued stocks for one stock type and opens a purchase screen when a stock
 * is tapped. onCreateView builds the list with a header row and asks the subclass for its type
 * through getNewStockType. It then starts one TraderNetWork request tagged NEWSTOCK_LIST.
 * onSuccess replaces the contents of the shared stocks list with the reply and refreshes the
 * adapter, while Failure shows the error as a toast. The stocks list and the name, symbol, date,
 * price and limit fields are package-visible so that NewStockItemClickListener can read and fill
 * them when a row is tapped.
 */
package com.weldeno.tradesdk.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.adapter.NewStockAdapter;
import com.weldeno.tradesdk.constant.NetWorkConstant;
import com.weldeno.tradesdk.model.NewStockModel;
import com.weldeno.tradesdk.network.TraderNetWork;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewStockFragment extends Fragment implements JMSNetworkCallBack{
	private JMSPageListView listView;
	private NewStockAdapter adapter;
	private LinearLayout newStockLayout;
	String name;
	String symbol;
	String applyDate;
	double issuePrice;
	private TextView quotaText;
	private View headerView;
	List<NewStockModel> stocks = new ArrayList<NewStockModel>();
	String  stockType;
	int applyLimit;
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup constainer,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_buy_in_new_stock_shanghai, null);
		listView = (JMSPageListView)view.findViewById(R.id.individual_share_information_listview);
		newStockLayout = (LinearLayout) view.findViewById(R.id.newstock);
		adapter = new NewStockAdapter(getActivity(), (ArrayList<NewStockModel>) stocks);
		headerView = inflater.inflate(R.layout.view_new_stock_buy_in_header, null);
		quotaText = (TextView) headerView.findViewById(R.id.tv_quota);
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		listView.setState(LoadingFooter.State.Gone);
		// stockType must be set before loadNewStock runs, because the request sends it.
		stockType = getNewStockType();
		loadNewStock();
		listView.setOnItemClickListener(new NewStockItemClickListener(this));
		return view;
	}
	/**
	 * Each subclass returns its stock type here; the base reads it once per view creation.
	 */
	abstract String getNewStockType();
	private void loadNewStock() {
		TraderNetWork work = new TraderNetWork(getActivity());
		work.getNewStock(NetWorkConstant.NEWSTOCK_LIST, this, stockType);
	}
	@Override
	public void onSuccess(int requestCode, Object t) {
	switch (requestCode)
	{
	case NetWorkConstant.NEWSTOCK_LIST:
		ArrayList<NewStockModel> results = (ArrayList<NewStockModel>) t;
		// A null or empty reply leaves the list already shown as it is.
		if(results == null || results.size() == 0){
		}else{
			stocks.clear();
			stocks.addAll(results);
			adapter.notifyDataSetChanged();
		}
		break;
	}
	}
	@Override
	public void Failure(int requestCode, Object t) {
		// A null error shows no toast.
		ResponseError error = (ResponseError)t;
		if(error != null){
			ToastUtils.showError(getActivity(), error);
		}
	}
}
