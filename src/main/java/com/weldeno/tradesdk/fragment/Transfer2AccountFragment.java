/*
 * Form that submits a transfer2Account request with an amount and a password, then closes the host
 * activity with RESULT_OK once the request succeeds. A click goes through
 * Transfer2AccountClickListener to temp2transfer, which validates both fields, puts the button
 * into its loading state and sends the request. The reply arrives in onSuccess or Failure, keyed
 * by TRANSFER2ACCOUNT. A failure whose outCome is "JS00008" opens AuthPWDActivity.
 * onActivityResult then resends the transfer only if that check returns AUTH_PWD_SUCCESS.
 */
package com.weldeno.tradesdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.activity.AuthPWDActivity;
import com.weldeno.tradesdk.activity.TransferAccountsActivity;
import com.weldeno.tradesdk.constant.ActivityConstant;
import com.weldeno.tradesdk.constant.NetWorkConstant;
import com.weldeno.tradesdk.network.TraderNetWork;

public class Transfer2AccountFragment extends Fragment implements JMSNetworkCallBack{
	private View rootView;
	private ClearEditText moneyInput;
	private ClearEditText pwdInput;
	private AccountButton submitButton;
	private boolean titlePending;
	private TransferAccountsActivity activity;
	private ErrorView errorView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup constainer,
			Bundle savedInstanceState)
	{
		// The cast requires the host to be TransferAccountsActivity, because its mTitleBar is used
		// for the title.
		activity = (TransferAccountsActivity) getActivity();
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.transfer2account_fragment, null);
		if(titlePending){
			titlePending = false;
			activity.mTitleBar.setCenterTitleView(getActivity().getString(R.string.trade_zzdqs));
		}
		moneyInput = (ClearEditText) rootView.findViewById(R.id.transfer2account_money);
		pwdInput = (ClearEditText) rootView.findViewById(R.id.transfer2account_pwd);
		submitButton = (AccountButton) rootView.findViewById(R.id.toaccount_btn);
		errorView = (ErrorView) rootView.findViewById(R.id.toaccount_error);
		moneyInput.setErrorView(errorView);
		pwdInput.setErrorView(errorView);
		submitButton.setOnClickListener(new Transfer2AccountClickListener(this));
		return rootView;
	}
	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    	if(isVisibleToUser && rootView != null){
    		activity.mTitleBar.setCenterTitleView(getActivity().getString(R.string.trade_zzdqs));
    	}else if(isVisibleToUser && rootView == null){
    		//视图还没有创建出来，先用变量记下，在onCreateView中再设置标题
    		titlePending = true;
    	}
    }

	/**
	 * Created on the first submit and reused after that. onActivityResult depends on it being set,
	 * since that path is only reached after a request sent through it has failed.
	 */
	private TraderNetWork traderNetWork;
	public void temp2transfer() {
		String money = moneyInput.getText().toString();
		// Checks run in order, amount first, and stop at the first empty field, so only one error
		// is shown at a time.
		if (TextUtils.isEmpty(money)) {
			moneyInput.setError(getActivity().getString(R.string.trade_qsrzjzh));
			moneyInput.requestFocus();
			return;
		}
		String pwd = pwdInput.getText().toString();
		if (TextUtils.isEmpty(pwd)) {
			pwdInput.setError(getActivity().getString(R.string.trade_qsryhmm));
			pwdInput.requestFocus();
			return;
		}
		if (traderNetWork == null) {
			traderNetWork = new TraderNetWork(getActivity());
		}
		// The button stays loading until one of three things calls loadingComplete: a success, a
		// failure other than "JS00008", or a password check that does not succeed.
		submitButton.showLoading();
		traderNetWork.transfer2Account(NetWorkConstant.TRANSFER2ACCOUNT, money, pwd, this);
	}

	@Override
	public void onSuccess(int requestCode, Object t) {
		switch (requestCode) {
		case NetWorkConstant.TRANSFER2ACCOUNT:
			ToastUtils.showShort(getActivity(), R.drawable.toast_symbol_ok, getActivity().getString(R.string.trade_zzcg));
			submitButton.loadingComplete();
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void Failure(int requestCode, Object t) {
		String errorMessage;
		switch (requestCode) {
		case NetWorkConstant.TRANSFER2ACCOUNT:
			// Only this outcome leads to the password screen; a null response or any other outcome
			// ends loading and may show a message.
			boolean isJS00008 = false;
			ResponseError response = (ResponseError) t;
			if(response != null && response.outCome != null && response.outCome.equals("JS00008")){
				isJS00008 = true;
			}
			errorMessage = null;
			if(response != null){
				errorMessage = response.message;
			}else{
				// This fallback is used only when no ResponseError arrives; a response with an
				// empty message shows no toast at all.
				errorMessage = getActivity().getString(R.string.trade_zzsb);
			}
			if(isJS00008){
				// The button keeps loading while the password screen is open; onActivityResult
				// then either resends the transfer or ends the loading state.
				startActivityForResult(new Intent(getActivity(), AuthPWDActivity.class), 10);
				getActivity().overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
			}else{
				submitButton.loadingComplete();
				if(!TextUtils.isEmpty(errorMessage)){
					ToastUtils.showShort(getActivity(), R.drawable.toast_symbol_cancle, errorMessage);
				}
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10:
			if(resultCode == ActivityConstant.AUTH_PWD_SUCCESS){
				// The amount and password are read from the fields again rather than kept from the
				// first submit.
				traderNetWork.transfer2Account(NetWorkConstant.TRANSFER2ACCOUNT, moneyInput.getText().toString(), pwdInput.getText().toString(), this);
			}else{
				submitButton.loadingComplete();
			}
		break;

		default:
			break;
		}
	}
}
