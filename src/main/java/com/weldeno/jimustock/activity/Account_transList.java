/*
 * Lists the user's transfer records. onCreate sets up the adapter and the loading dialog, then
 * requests the list with tag 5002. A non-empty reply fills the adapter and hides the hint text,
 * and an empty or null reply leaves the hint showing. A failure shows the server message. The
 * trans button goes back to the transfer form, and the screen closes on resume when the user is
 * logged out.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.AuthUtility;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.adapter.TrasListAdapter;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.Trans;
import com.weldeno.jimustock.network.AccountNetWork;

import java.util.List;

public class Account_transList extends BaseActivity implements JMSNetworkCallBack{
	private ListView transListView;
	private TrasListAdapter adapter;
	private List<Trans> transList;
	private AccountNetWork accountNetWork;
	private TextView hintText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_translist);
		transListView = (ListView) findViewById(R.id.listviewtrans);
		adapter = new TrasListAdapter(this);
		// The adapter is attached empty and gets its rows later through setlist.
		transListView.setAdapter(adapter);
		hintText = (TextView) findViewById(R.id.hinttext);
		loadingDialog = DialogUtil.createLoadingDialog(mContext,
				getString(R.string.loading_now));
		// The dialog ignores outside taps, so it stays up until a callback dismisses it.
		loadingDialog.setCanceledOnTouchOutside(false);
		initTitle();
		getData();
	}
	public void initTitle()
	{
		mTitleBar.setCenterTitleView(getString(R.string.account_transfer));
		mTitleBar.setLeftViewOnClickListener(new AccountTransListCloseListener(this));
	}

	// 获取转移记录列表
	public void getData() {
		loadingDialog.show();
		// A new AccountNetWork is created each time getData runs.
		accountNetWork = new AccountNetWork(this);
		accountNetWork.gettranslist(5002, this);
	}

	public void trans(View view) {
		Intent gotoIntent = new Intent(this, Account_trans.class);
		startActivity(gotoIntent);
		finish();
	}

	@Override
	public void onSuccess(int requestTag, Object object) {
		loadingDialog.dismiss();
		transList = (List<Trans>) object;
		// An empty reply returns early, so the hint text stays visible as the empty-state message.
		if (transList == null || transList.size() == 0) {
			return;
		}
		adapter.setlist(transList);
		hintText.setVisibility(View.GONE);
	}

	@Override
	public void Failure(int requestTag, Object object) {
		loadingDialog.dismiss();
		ResponseError error = (ResponseError) object;
		ToastUtils.shortToast(error.message, this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The check runs on every resume, so the list closes once the user has logged out
		// elsewhere.
		if (!AuthUtility.isLoginStatus(mContext)) {
			finish();
		}
	}
}
