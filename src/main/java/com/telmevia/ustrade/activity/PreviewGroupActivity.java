/*
 * Previews a group of trade plans passed in by intent and submits them as one buy order. onCreate
 * binds the plan list to an adapter and sets up the title bar. A button click calls postbuy, which
 * sends the plans as JSON with request code 1021. The network layer answers through onSuccess,
 * which forwards the results to GroupBuyResult and finishes with result code 111, or through
 * Failure, which restores the button and shows the error message.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.telmevia.R;
import com.telmevia.ustrade.adaptor.PreviewPlanAdapter;
import com.telmevia.ustrade.model.ConfirmGroupModel;
import com.telmevia.ustrade.model.GroupBuyResultModel;
import com.telmevia.ustrade.model.PlanGetModel;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.weight.AccountButton;

import java.io.Serializable;
import java.util.List;

public class PreviewGroupActivity extends BaseActivity implements JMSNetworkCallBack {
	private ListView listView;
	private AccountButton loginButton;
	private PreviewPlanAdapter adapter;
	private List<PlanGetModel> planList;
	private BaseNetWork netWork;
	private String accountId,planId;
	private	List<GroupBuyResultModel> resultList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_previewgroup);
		accountId = ComApplication.getFirstAccountId();
		// The plan list arrives under the key "f" and the plan id under "id", and both go into the
		// order unchanged.
		planList = (List<PlanGetModel>) getIntent().getSerializableExtra("f");
		planId = getIntent().getStringExtra("id");
		listView = (ListView) findViewById(R.id.listview);
		loginButton = (AccountButton) findViewById(R.id.login_button);
		adapter = new PreviewPlanAdapter(this, planList);
		listView.setAdapter(adapter);
		inittitle();
	}
	public void inittitle() {
		mTitleBar.setCenterTitleView(getResources().getString(R.string.preview));
		mTitleBar.setLeftViewOnClickListener(new PreviewGroupCloseListener(this));
		loginButton.setButtonText(getResources()
				.getString(R.string.post_weituo));
	}
	public void postbuy() {
		loginButton.showLoading();
		// The network helper is created on the first submit and reused for later ones.
		if (netWork == null) {
			netWork = new BaseNetWork(this);
		}
		ConfirmGroupModel gm = new ConfirmGroupModel();
		gm.tradeParameters = planList;
		// Both ids go through Integer.parseInt, so a null or non-numeric account or plan id throws
		// here before any request is sent.
		gm.usAccountId = Integer.parseInt(accountId);
		gm.portfolioPlanId = Integer.parseInt(planId);
		Gson gson = new Gson();
		String json = gson.toJson(gm);
		netWork.stocsBuy(1021, this, json);
	}
	public void oncliks(View view) {
		postbuy();
	}
	@Override
	public void onSuccess(int requestCode, Object result) {
		if (requestCode==1021) {
			resultList = (List<GroupBuyResultModel>) result;
			Intent intent = new Intent(this, GroupBuyResult.class);
			intent.putExtra("result", (Serializable)resultList);
			startActivity(intent);
			// 111 is the result code QuickTradeActivity.onActivityResult checks to close itself
			// too.
			this.setResult(111);
			finish();
		}
	}
	@Override
	public void Failure(int requestCode, Object result) {
		loginButton.loadingComplete();
		ToastUtils.shortToast(((ResponseError)result).message, PreviewGroupActivity.this);
	}

}
