/*
 * Shows the screen that follows a submitted transfer. Its button replaces it with the transfer
 * record list.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.jimustock.R;

public class Account_trans2 extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_account_trans2);
		initTitle();
	}
	
	public void initTitle() {
		mTitleBar.setCenterTitleView(getString(R.string.account_transfer));
		// The back control is disabled, so the button is the way forward.
		mTitleBar.setLeftViewEnable(false);
	}

	public void oncliks(View view) {
		Intent gotoIntent = new Intent(this, Account_transList.class);
		startActivity(gotoIntent);
		finish();
	}
}
