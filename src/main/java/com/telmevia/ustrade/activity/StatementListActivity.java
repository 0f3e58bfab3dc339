/*
 * Shows a paged list of statement PDFs of one type for the first account, loaded 50 at a time.
 * onCreate reads the type and title, builds the list and requests the first page. Pull-to-refresh
 * resets offset to 0 and reloads, while reaching the end calls onLoadNext to fetch from the
 * current item count. Every request uses tag 200. onSuccess replaces the list at offset 0 and
 * appends otherwise; Failure handles errors.
 */
package com.telmevia.ustrade.activity;

import android.os.Bundle;
import android.view.View;

import com.telmevia.R;
import com.telmevia.ustrade.adaptor.StatementListAdapter;
import com.telmevia.ustrade.model.ApexPdfModel;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;
import com.weldeno.commonlib.view.customlistview.OnLoadNextListener;

import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class StatementListActivity extends BaseActivity implements JMSNetworkCallBack, OnLoadNextListener,OnRefreshListener{

	private PullToRefreshLayout refreshLayout;
	private JMSPageListView listView;
	private View noDataView;
	private  String statementType;
	private int offset = 0;
	private BaseNetWork netWork;
	StatementListAdapter adapter;
	TwoTextDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_staementlist);
		initData();
		// initData runs first because getApexpdfList needs the network helper and the statement
		// type it sets.
		initViews();
		getApexpdfList();
	}
	
	private void initData() {
		netWork = new BaseNetWork(this);
		if (getIntent()!=null) {
			statementType = getIntent().getStringExtra("type");
			initTitle(getIntent().getStringExtra("title"));
		}
	}


	public void initTitle(String titles) {
		mTitleBar.setCenterTitleView(titles);
		// The help text behind the right button depends on the type. CONFIRM and STATEMENT have
		// their own text, and any other value, including a missing type, gets the tax text.
		if ("CONFIRM".equals(statementType)) {
			initRightBtn(getString(R.string.question_tradeconfim));
		}
		else if ("STATEMENT".equals(statementType)) {
			initRightBtn(getString(R.string.question_assetcomplete));
		}
		else {
			initRightBtn(getString(R.string.question_tax));
		}
		mTitleBar.setLeftTextViewOnClickListener(new StatementListCloseListener(this));
	}
	
	private void initViews() {
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.statementlist_pullrefresh);
		adapter = new StatementListAdapter(StatementListActivity.this);
		listView = (JMSPageListView) findViewById(R.id.statementlist_listview);
		listView.setAdapter(adapter);
		noDataView = findViewById(R.id.statement_no);
		ActionBarPullToRefresh.from(this).allChildrenArePullable()
				.listener(this).setup(refreshLayout);
		listView.setLoadNextListener(this);
		listView.setOnItemClickListener(new StatementListItemClickListener(this));
		// Shows the spinner for the first load started in onCreate; both network callbacks clear
		// it.
		refreshLayout.setRefreshing(true);
	}
	

	public void initRightBtn(String titles) {
		if (SPUtility.getBoolean2SP(StatementListActivity.this, "isWhiteStyle")) {
			mTitleBar.setRightImageView(R.drawable.white_question);
		} else {
			mTitleBar.setRightImageView(R.drawable.black_question);
		}
		mTitleBar.setRightImageViewOnClickListener(new StatementListDialogListener(this, titles));;
	}
	
	@Override
	public void onRefreshStarted(View view) {
		offset = 0;
		getApexpdfList();
	}

	@Override
	public void onLoadNext() {
		// A short page means nothing more is left. Example: a first page of 50 gives a count of
		// 50, which is not below 0+50, so offset becomes 50 and the next page is requested. If
		// that page returns 20, the count is 70, and the next call finds 70 below 50+50 and shows
		// the end footer.
		if (adapter.getCount()<offset + 50) {
			listView.setState(LoadingFooter.State.TheEnd);
			} 
		else {
			listView.setState(LoadingFooter.State.Loading);
			offset = adapter.getCount();
			getApexpdfList();
		}
	}
	public void getApexpdfList() {
		netWork.getApexPdf(200, ComApplication.getFirstAccountId(), statementType,offset , 50, this);
	}

	@Override
	public void onSuccess(int requestTag, Object result) {
		refreshLayout.setRefreshComplete();
		if (requestTag == 200) {
			List<ApexPdfModel> list = (List<ApexPdfModel>) result;
			// Offset 0 means a first load or refresh, so the list is replaced and the empty view
			// is checked; later pages are appended.
			if (offset == 0) {
				adapter.updateList(list);
				toggleEmptyView(list);
				updateFooter(list);
			} else {
				adapter.addList(list);
				updateFooter(list);

			}
		}
	
	}
	private void toggleEmptyView(List<ApexPdfModel> list) {
		if (list == null || list.size() == 0) {
			noDataView.setVisibility(View.VISIBLE);
			listView.setState(LoadingFooter.State.Gone);
		} else {
			noDataView.setVisibility(View.GONE);
		}
	}
	
	private void updateFooter(List<ApexPdfModel> data) {
		// A non-empty page shorter than 50 is the last one. A full page leaves the footer hidden
		// because more may follow, and an empty page hides it too.
		if (data != null && data.size() != 0 && data.size() < 50) {
			listView.setState(LoadingFooter.State.TheEnd);
		} else {
			listView.setState(LoadingFooter.State.Gone);
		}
	}

	@Override
	public void Failure(int requestTag, Object result) {
		refreshLayout.setRefreshComplete();
		// A failed load-more steps offset back one page so the next load-more requests it again.
		if (offset > 0) {
			offset -= 50;
		}
		listView.setState(LoadingFooter.State.Gone);
		showError(result);
	}
}
