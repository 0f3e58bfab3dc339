/*
 * Lets the user pick a broker from a list that supports pull-to-refresh. The isopen intent extra
 * switches between two uses. The account-opening view shows the top area and sets no item
 * listener. The picker returns the tapped TradersModel to the caller with RESULT_OK and closes.
 * Each success with code 1000 replaces the adapter, and both success and failure end the spinner.
 */
package com.weldeno.tradesdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.DensityUtil;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.TaskUtils;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.adapter.SelectBrokerAdapter;
import com.weldeno.tradesdk.model.TradersModel;
import com.weldeno.tradesdk.network.TraderNetWork;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * 伙伴选择器
 * 
 */
public class SelectBrokerActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, JMSNetworkCallBack, OnRefreshListener {
	private ListView brokerListView;
	private SelectBrokerAdapter brokerAdapter;
	private ArrayList<TradersModel> traders;
	TraderNetWork traderNetwork;
	private PullToRefreshLayout refreshLayout;
	private View topView;
	private boolean fromAccountOpen;
	private boolean whiteStyle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is chosen before setContentView so the inflated layout uses it.
		whiteStyle = (SPUtility.getBoolean2SP(this, "isWhiteStyle"));
		if(whiteStyle){
			setTheme(R.style.JMSThemeWhite);
		}else{
			setTheme(R.style.JMSThemeDefault);
		}
		
		if (getIntent() != null) {
			fromAccountOpen = getIntent().getBooleanExtra("isopen", false);
		}
		setContentView(R.layout.trade_selectbroker_layout);
		brokerListView = (ListView) findViewById(R.id.selectbroker_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.selectbroker_pullrefresh);
		topView = findViewById(R.id.selectbroker_topview);
		// Outside account opening, the top view is hidden but kept as a 20 dp spacer, converted to
		// pixels for the screen density.
		if (fromAccountOpen)
			topView.setVisibility(View.VISIBLE);
		else {
			topView.setVisibility(View.INVISIBLE);
			ViewGroup.LayoutParams lp = topView.getLayoutParams();
			lp.height = DensityUtil.dip2px(this, 20.0F);
			topView.setLayoutParams(lp);
		}
		ActionBarPullToRefresh.from(this).allChildrenArePullable()
				.listener(this).setup(refreshLayout);
		ButterKnife.bind(this);
		initTitle();
		// The spinner is shown for the first load as well as for pulls; onSuccess and Failure both
		// end it.
		refreshLayout.setRefreshing(true);
		traderNetwork = new TraderNetWork(this);
		getTraders();
	}

	public void getTraders() {
		// Starts SelectBrokerLoadTask through TaskUtils; called on open and on every pull.
		TaskUtils.executeAsyncTask(new SelectBrokerLoadTask(SelectBrokerActivity.this));
	}

	public void initTitle() {
		if (fromAccountOpen)
			mTitleBar.setCenterTitleView(getString(R.string.trade_kh));
		else
			mTitleBar.setCenterTitleView(getString(R.string.trade_xzqs));
		mTitleBar.setLeftViewOnClickListener(new SelectBrokerCloseListener(this));
	}

	/** 伙伴返回数据 */
	public void setSelect(TradersModel selectedTrader) {
		Intent intent = new Intent();
		// The trader goes back to the caller under the "trader" key, so TradersModel has to be
		// storable as an Intent extra.
		intent.putExtra("trader", selectedTrader);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void onSuccess(int what, Object obj) {
		refreshLayout.setRefreshComplete();
		if (what == 1000) {
			// Each reply builds a new adapter, so a refresh fully replaces the list.
			traders = (ArrayList<TradersModel>) obj;
			brokerAdapter = new SelectBrokerAdapter(this, traders,
					fromAccountOpen, whiteStyle);
			brokerListView.setAdapter(brokerAdapter);
			// Only picker mode registers the item listener, so taps in the account-opening mode
			// never reach onItemClick.
			if (!fromAccountOpen)
				brokerListView.setOnItemClickListener(this);
		}
	}

	@Override
	public void Failure(int what, Object obj) {
		refreshLayout.setRefreshComplete();
		ResponseError error = (ResponseError) obj;
		if (error != null) {
			ToastUtils.showError(this, error);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes traders directly because no header view is added to this list.
		setSelect(traders.get(position));
	}

	@Override
	public void onRefreshStarted(View view) {
		getTraders();
	}
}
