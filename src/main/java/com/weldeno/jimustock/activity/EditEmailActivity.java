/*
 * Screen for entering a new email address, reusing the mail-check layout: it hides the shown
 * address, the resend view and the change-mail view, and relabels the code field to take the
 * address. A click on the submit button goes to EditEmailSendCodeListener, and replies arrive
 * through the JMSNetworkCallBack methods here. On success for request type 1318 it opens
 * MailCheckActivity with the typed address and closes itself. On failure it shows the server
 * message in a toast.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmevia.usopenaccount.network.BaseMessageNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.jimustock.R;

public class EditEmailActivity  extends BaseActivity implements JMSNetworkCallBack {

	private LinearLayout rootLayout;
	private TextView hintView,mailView,changeMailView,resendView;
	AccountButton submitButton;
	ComApplication app ;
	ClearEditText codeEditText;

	BaseMessageNetWork messageNetWork;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mailcheck);
		messageNetWork = new BaseMessageNetWork(this);
		app = (ComApplication) getApplicationContext();
		// initid must run before initval and inittitle, because both use the views it looks up.
		initid();
		initval();
		inittitle();
		ViewUtil.setupUI(this,rootLayout);

	}

	public void inittitle(){
		mTitleBar.setCenterTitleView(getString(R.string.account_edit_emai));
		mTitleBar.setLeftTextViewOnClickListener(new EditEmailCloseListener(this));
	}


	public void initid() {
		hintView = (TextView) findViewById(R.id.emaihint);
		mailView = (TextView) findViewById(R.id.mailcheck_mail);
		resendView = (TextView) findViewById(R.id.mailcheck_resend);
		changeMailView = (TextView) findViewById(R.id.mailcheck_changeMail);
		codeEditText = (ClearEditText) findViewById(R.id.mailcheck_code);
		submitButton = (AccountButton) findViewById(R.id.mailcheck_button);
		rootLayout = (LinearLayout) findViewById(R.id.mailcheck_rootlayout);
		changeMailView.setVisibility(View.GONE);
	}

	public void initval(){
		hintView.setText(getResources().getString(R.string.new_email));
		// The code field is reused as the email input, so its hint and the label above it both
		// show the new-email prompt.
		codeEditText.setHint(getResources().getString(R.string.new_email));
		//不显示邮箱
		mailView.setVisibility(View.GONE);
		//不显示再次发送
		resendView.setVisibility(View.GONE);
		submitButton.setOnClickListener(new EditEmailSendCodeListener(this));

	}


	@Override
	public void onSuccess(int type, Object object) {
		// The button spinner is stopped for every callback type, not only for 1318.
		submitButton.loadingComplete();
		if (type == 1318){
			try {
				// MailCheckActivity is looked up by name through the class loader. The extras
				// carry needSendCode false, the address typed into the reused field, and type 2.
				// If the class cannot be loaded, the method returns quietly and this screen stays
				// open.
				Intent intent = new Intent(this, getClassLoader().loadClass("com.telmevia.usopenaccount.activity.MailCheckActivity"));
				intent.putExtra("needSendCode", false);
				intent.putExtra("mail", codeEditText.getText().toString());
				intent.putExtra("type", 2);
				startActivity(intent);
				finish();
			} catch (ClassNotFoundException e) {
				return;
			}

		}
	}

	@Override
	public void Failure(int type, Object object) {
		submitButton.loadingComplete();
		// The object is taken to be a ResponseError, and its message is shown as a short toast.
		ResponseError response = (ResponseError) object;
		ToastUtils.shortToast(response.message, this);
	}
}
