/*
 * Form that sends a transfer2Bank request with an amount and a password and also shows the
 * withdrawable balance. Each time the fragment becomes visible, it sets the title and requests
 * account assets, then writes FetchBalance, passed through ToDecimal2, into canWithdrawView. If
 * that happens before the view exists, titlePending defers both steps to onCreateView. The submit
 * path validates both fields, shows loading, sends the request and closes with RESULT_OK on
 * success. On outcome "JS00008" it goes through AuthPWDActivity with request code 10 before
 * resending.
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
import android.widget.TextView;

import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.activity.AuthPWDActivity;
import com.weldeno.tradesdk.activity.TransferAccountsActivity;
import com.weldeno.tradesdk.constant.ActivityConstant;
import com.weldeno.tradesdk.constant.NetWorkConstant;
import com.weldeno.tradesdk.model.AssetsResponse;
import com.weldeno.tradesdk.network.TraderNetWork;

public class Transfer2BankCardFragment extends Fragment implements
		JMSNetworkCallBack {
	private View rootView;
	private ClearEditText moneyInput;
	private ClearEditText pwdInput;
	private AccountButton submitButton;
	private boolean titlePending;
	private TransferAccountsActivity activity;
	private TraderNetWork traderNetWork;
	private TextView canWithdrawView;
	private ErrorView errorView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup constainer,
			Bundle savedInstanceState) {
		activity = (TransferAccountsActivity) getActivity();
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.transfer2bank_fragment, null);
		// The view is looked up before the deferred asset request below, so it already exists when
		// the reply writes the balance into it.
		canWithdrawView = (TextView) rootView
				.findViewById(R.id.transfer2bank_canWithdraw);
		if (titlePending) {
			titlePending = false;
			activity.mTitleBar.setCenterTitleView(getActivity().getString(
					R.string.trade_yzzz));
			getAccountAsstes();
		}
		moneyInput = (ClearEditText) rootView
				.findViewById(R.id.transfer2bank_money);
		pwdInput = (ClearEditText) rootView
				.findViewById(R.id.transfer2bank_pwd);
		submitButton = (AccountButton) rootView.findViewById(R.id.tobank_btn);
		errorView = (ErrorView) rootView.findViewById(R.id.tobank_error);
		moneyInput.setErrorView(errorView);
		pwdInput.setErrorView(errorView);
		submitButton
				.setOnClickListener(new Transfer2BankCardClickListener(this));
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser && rootView != null) {
			activity.mTitleBar.setCenterTitleView(getActivity().getString(
					R.string.trade_yzzz));
			// 此处是Fragment可见时进行其他操作，这里是一个网络请求
			getAccountAsstes();
		} else if (isVisibleToUser && rootView == null) {
			// 视图还没有创建出来，先用变量记下，在onCreateView中再设置标题并请求数据
			titlePending = true;
		}
	}

	/**
	 * Shares one TraderNetWork with temp2transfer and creates it on first use with the host
	 * activity.
	 */
	public void getAccountAsstes() {
		if (traderNetWork == null) {
			traderNetWork = new TraderNetWork(activity);
		}
		traderNetWork.getAccountAssets(NetWorkConstant.GET_ACCOUNT_ASSET, this,
				null, 2);
	}

	@Override
	public void onSuccess(int requestCode, Object t) {
		switch (requestCode) {
		case NetWorkConstant.GET_ACCOUNT_ASSET:
			AssetsResponse assetsResponse = (AssetsResponse) t;
			// A null response leaves the last shown balance in place.
			if (assetsResponse != null) {
				canWithdrawView.setText(BigDecimalUtility
						.ToDecimal2(assetsResponse.FetchBalance));
			}
			break;
		case NetWorkConstant.TRANSFER2BANK:
			 ToastUtils.showShort(getActivity(), R.drawable.toast_symbol_ok,
			 getActivity().getString(R.string.trade_zzcg));
			submitButton.loadingComplete();
			// RESULT_OK lets the activity's caller know the transfer succeeded before the host
			// closes.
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
		// A failed asset request is ignored: no message appears, and the balance text stays as it
		// was.
		case NetWorkConstant.GET_ACCOUNT_ASSET:

			break;
		case NetWorkConstant.TRANSFER2BANK:
			// Only outcome "JS00008" leads to the password screen; a null response or any other
			// outcome ends loading and may show a message.
			boolean isJS00008 = false;
			ResponseError response = (ResponseError) t;
			if (response != null && response.outCome != null
					&& response.outCome.equals("JS00008")) {
				isJS00008 = true;
			}
			errorMessage = null;
			if (response != null) {
				errorMessage = response.message;
			} else {
				// This fallback is used only when no ResponseError arrives; a response with an
				// empty message shows no toast.
				errorMessage = getActivity().getString(R.string.trade_zzsb);
			}
			if (isJS00008) {
				// The button keeps loading while the password screen is open; onActivityResult
				// then either resends the transfer or ends the loading state.
				startActivityForResult(new Intent(getActivity(),
						AuthPWDActivity.class),
						10);
				getActivity().overridePendingTransition(R.anim.search_in,
						R.anim.search_in_back);
			} else {
				submitButton.loadingComplete();
				if (!TextUtils.isEmpty(errorMessage)) {
					ToastUtils.showShort(getActivity(),
							R.drawable.toast_symbol_cancle, errorMessage);
				}
			}
			break;
		default:
			break;
		}
	}

	public void temp2transfer() {
		String money = moneyInput.getText().toString();
		// Validation stops at the first empty field, amount before password, so only one error
		// shows at a time.
		if (TextUtils.isEmpty(money)) {
			moneyInput.setError(getActivity().getString(R.string.trade_qsrzzje));
			moneyInput.requestFocus();
			return;
		}
		String pwd = pwdInput.getText().toString();
		if (TextUtils.isEmpty(pwd)) {
			pwdInput.setError(getActivity().getString(R.string.trade_qsrzjmm));
			pwdInput.requestFocus();
			return;
		}
		if (traderNetWork == null) {
			traderNetWork = new TraderNetWork(getActivity());
		}
		// Loading lasts until one of three things calls loadingComplete: a success, a failure
		// other than "JS00008", or a password check that does not succeed.
		submitButton.showLoading();
		traderNetWork.transfer2Bank(NetWorkConstant.TRANSFER2BANK, money, pwd,
				this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Matches the request code given to startActivityForResult in Failure.
		case 10:
			if (resultCode == ActivityConstant.AUTH_PWD_SUCCESS) {
				// Resends using the field contents read again. traderNetWork is already set here,
				// because a TRANSFER2BANK request went out through it.
				traderNetWork.transfer2Bank(NetWorkConstant.TRANSFER2BANK,
						moneyInput.getText().toString(), pwdInput.getText()
								.toString(), this);
			} else {
				submitButton.loadingComplete();
			}
			break;

		default:
			break;
		}
	}

}
