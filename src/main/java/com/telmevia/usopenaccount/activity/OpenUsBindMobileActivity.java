/*
 * First step of binding a mobile number. The user enters a number, and the button's listener
 * starts a request whose success comes back under tag 1. On success the number is passed to
 * OpenUsBindMobileStepTwoActivity, which is started for a result with request code 1. When that
 * step returns RESULT_OK, this screen passes RESULT_OK to its own caller and closes, so both steps
 * finish together. A failed request shows the server message, or a generic send-failure text, in
 * the error view below the input.
 */
package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.telmevia.R;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;

public class OpenUsBindMobileActivity extends BaseActivity implements JMSNetworkCallBack {

	private ErrorView errorView;
	private LinearLayout rootLayout;
	ClearEditText mobileEditText;
	AccountButton nextButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_openbindmobile);
		initTitle();
		//拿到字段
		rootLayout = (LinearLayout) findViewById(R.id.open_bindmobile_rootlayout);
		errorView = (ErrorView) findViewById(R.id.open_bindmobile_error);
		mobileEditText = (ClearEditText) findViewById(R.id.open_bindmobile_mobile);
		nextButton =  (AccountButton) findViewById(R.id.open_bindmobile_button);
		// Links the input to the error view so its errors show there.
		mobileEditText.setErrorView(errorView);
		ViewUtil.setupUI(this, rootLayout);
		nextButton.setOnClickListener(new OpenUsBindMobileSendCodeListener(this));
	}
	
	public void initTitle() {
		mTitleBar.setCenterTitleView(getString(R.string.title_checkmobile));
		mTitleBar.setLeftViewOnClickListener(new OpenUsBindMobileCloseListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSuccess(int tag, Object result) {
		// Only tag 1 is handled. The number is read again from the input when the response
		// arrives, not when the request was sent.
		if(tag == 1){
			nextButton.loadingComplete();
			Intent intent = new Intent(OpenUsBindMobileActivity.this,OpenUsBindMobileStepTwoActivity.class);
			intent.putExtra("mobile", mobileEditText.getText().toString().trim());
			startActivityForResult(intent,1);
		}
	}

	@Override
	public void Failure(int tag, Object result) {
		nextButton.loadingComplete();
		ResponseError error = (ResponseError)result;
		String errorString = null;
		// A missing error object or an empty message falls back to the generic send-failure
		// string.
		if(error!=null && !TextUtils.isEmpty(error.message)){
			errorString = error.message;
		}else{
			errorString = getString(R.string.sendmobile_fail);
		}
		if(!TextUtils.isEmpty(errorString)){
			errorView.setErrorMessage(errorString);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as the user backing out of step two, keeps this screen open so
		// the number can be edited.
		if(resultCode == RESULT_OK && requestCode==1) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
