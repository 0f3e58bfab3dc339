/*
 * Shows new stocks open for subscription under a fixed header row, filled by one request with code
 * 1111 when the screen opens. onSuccess copies a non-empty result into the list given to the
 * adapter, and Failure only shows an error toast.
 */
package com.weldeno.tradesdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.adapter.NewStockAdapter;
import com.weldeno.tradesdk.model.NewStockModel;
import com.weldeno.tradesdk.network.TraderNetWork;

import java.util.ArrayList;
import java.util.List;

/**
 * 新股申购
 */
public class NewStockBuyInActivity extends BaseActivity implements
		JMSNetworkCallBack{
	private JMSPageListView newStockListView;
	private LinearLayout newStockLayout;
	String pendingSymbol, pendingName, pendingMarket;
	double pendingPrice;
	private NewStockAdapter newStockAdapter;
	List<NewStockModel> newStocks = new ArrayList<NewStockModel>();
	String symbol;
	String username;
	private LinearLayout headerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so the inflated views pick it up.
		boolean isWhiteTheme = SPUtility.getBoolean2SP(this, "isWhiteStyle");
		if(isWhiteTheme){
			setTheme(R.style.JMSThemeWhite);
		}else{
			setTheme(R.style.JMSThemeDefault);
		}
		setContentView(R.layout.activity_new_stock_buyin2);
		username = SPUtility.getString2SP(this, "username");
		mTitleBar.setCenterTitleView(getString(R.string.trade_xgsg));
		mTitleBar.setLeftViewOnClickListener(new NewStockBuyInCloseListener(this));
		newStockListView = (JMSPageListView) findViewById(R.id.individual_share_information_listview);
		newStockLayout = (LinearLayout) findViewById(R.id.newstock);
		newStockAdapter = new NewStockAdapter(this,
				(ArrayList<NewStockModel>) newStocks);
		headerView = (LinearLayout) View.inflate(this,
				R.layout.view_new_stock_buy_in_header2, null);
		// Added as a list header so it scrolls with the rows; it is attached before setAdapter.
		newStockListView.addHeaderView(headerView);
		newStockListView.setAdapter(newStockAdapter);
		newStockListView.setState(LoadingFooter.State.Gone);
		loadNewStocks();
		newStockListView.setOnItemClickListener(new NewStockItemClickListener(this));
	}

	private void loadNewStocks() {
		// Passes the symbol field as it stands at creation time.
		new TraderNetWork(this).getNewStock(1111, this, symbol);
	}

	@Override
	public void onSuccess(int what, Object obj) {
		if (what == 1111) {
			ArrayList<NewStockModel> newStocksUrl = (ArrayList<NewStockModel>) obj;

			// A null or empty reply returns early and keeps any stocks already shown.
			if (newStocksUrl == null || newStocksUrl.size() == 0) {
				return;
			}
			// The list is cleared and refilled rather than appended, so a repeated load does not
			// duplicate rows.
			newStocks.clear();
			newStocks.addAll(newStocksUrl);
			newStockAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void Failure(int what, Object obj) {
		ResponseError error = (ResponseError) obj;
		if (error != null) {
			ToastUtils.showError(NewStockBuyInActivity.this, error);
		}
	}
}
