/*
 * Runs the account transfer form. In onCreate it loads a list of Quanshang entries (tag 5001), and
 * when that arrives it fills the selection popup. Choosing an entry sets quanshangId, workable and
 * guideUrl. The main button either validates the typed account id and sends the transfer (tag
 * 5000), then moves to Account_trans2, or opens the entry's help page in a web view when the entry
 * is not workable.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.WebViewActivity;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.KefuUtils;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.InterfaceB;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.TypeSelectPopupwindow;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.Quanshang;
import com.weldeno.jimustock.network.AccountNetWork;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Account_trans extends BaseActivity implements View.OnClickListener, InterfaceB, JMSNetworkCallBack {

	/**
	 * Zero means nothing has been picked yet. oncliks and the help click both test for it before
	 * using the selection.
	 */
	private int quanshangId = 0;
	private String accountId;
	private AccountButton loginButton;
	TypeSelectPopupwindow typeSelectPopup;
	private TextView selectedTextView;
	TextView accountIdText;
	View tipLine;
	private String accountIdRegex;
	/**
	 * The pattern is compiled once and reused; a new matcher is made for each submit.
	 */
	private Pattern accountIdPattern;
	private Matcher accountIdMatcher;
	private AccountNetWork accountNetWork;
	private ArrayList quanshangNames;
	private List<Quanshang> quanshangs;
	private LinearLayout selectIdLayout;
	TwoTextDialog tipDialog;
	private TextView helpTextView;
	/**
	 * Set only in selected, from the chosen entry. It decides whether the main button submits or
	 * opens the guide page.
	 */
	private boolean workable;
	private String guideUrl;
	RelativeLayout rootLayout;
	private KefuUtils kefuUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_trans);
		// The order matters: initData creates accountNetWork and initDialogs creates
		// loadingDialog, and getData needs both.
		initData();
		initTitle();
		initid();
		initDialogs();
		getData();
	}

	private void initData() {
		// Accepts 1 to 20 ASCII letters or digits and nothing else. "AB12345" matches; "ab-12", an
		// empty string and a 21-character id all fail.
		accountIdRegex = "^[a-zA-Z0-9]{1,20}$";
		accountIdPattern = Pattern.compile(accountIdRegex);
		quanshangNames = new ArrayList();
		accountNetWork = new AccountNetWork(this);
	}

	private void initDialogs() {
		loadingDialog = DialogUtil.createLoadingDialog(mContext, getString(R.string.loading_now));
		loadingDialog.setCancelable(false);
		tipDialog = new TwoTextDialog(mContext);
		tipDialog.setTitle("");
		tipDialog.setFirstText(getResources().getString(R.string.quanshangid));
		tipDialog.setShowOneButton(getString(R.string.action_settings1),new AccountTransDismissListener(this));
		// kefuUtils is given the same loading dialog, title bar and handler the activity uses.
		kefuUtils = new KefuUtils(this, mTitleBar, mHandler, loadingDialog);
	}

	public void initTitle() {
		mTitleBar.setCenterTitleView(getString(R.string.account_transfer));
		mTitleBar.setLeftViewOnClickListener(new AccountTransOpenListListener(this));
	}

	public void initid() {
		loginButton = (AccountButton) findViewById(R.id.login_button);
		selectedTextView = (TextView) findViewById(R.id.tx1);
		accountIdText = (TextView) findViewById(R.id.clet);
		selectIdLayout = (LinearLayout) findViewById(R.id.selectid);
		tipLine = (View) findViewById(R.id.tishiline);
		rootLayout = (RelativeLayout) findViewById(R.id.rela);
		helpTextView = (TextView) findViewById(R.id.help);
		helpTextView.setOnClickListener(this);
		ViewUtil.setupUI(this, rootLayout);
	}

	/**
	 * Called only after the list loads, so selectIdLayout gets its click listener only then and no
	 * entry can be picked earlier.
	 */
	public void popuvalu() {
		typeSelectPopup = new TypeSelectPopupwindow(this, quanshangNames);
		typeSelectPopup.setTitle(getResources().getString(R.string.quanselect));
		typeSelectPopup.setInter(this);
		typeSelectPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
		selectIdLayout.setOnClickListener(new AccountTransShowPopupListener(this));
		typeSelectPopup.setOnDismissListener(new AccountTransDismissPopupListener(this));

	}

	/**
	 * Checks run in this order: entry chosen, then workable, then empty id, then id format. Only
	 * an input that passes all of them reaches sendData.
	 */
	public void oncliks(View view) {
		if (quanshangId == 0) {
			Toast.makeText(this, getResources().getString(R.string.quanshangid), Toast.LENGTH_SHORT).show();
			return;
		}
		if (workable) {
			accountId = accountIdText.getText().toString();
			accountIdMatcher = accountIdPattern.matcher(accountId);
			boolean matches = accountIdMatcher.matches();
			// Empty input would also fail the pattern, but this check comes first, so the user
			// sees the "enter id" message and not the special-character one.
			if (TextUtils.isEmpty(accountId)) {
				Toast.makeText(this, getResources().getString(R.string.printid), Toast.LENGTH_SHORT).show();
				return;
			}
			if (!matches) {
				Toast.makeText(this, getResources().getString(R.string.specialtext), Toast.LENGTH_SHORT).show();
				return;
			}
			// The button's loading state is cleared with loadingComplete in both onSuccess and
			// Failure for tag 5000.
			loginButton.showLoading();
			if (quanshangId == 0 || TextUtils.isEmpty(accountId)) {
				ToastUtils.shortToast(getResources().getString(R.string.alltext), this);

			} else {
				sendData();
			}

		} else {
			goweb();
		}

	}

	public void goweb() {
		Intent webIntent = new Intent(this, WebViewActivity.class);
		webIntent.putExtra("title", getResources().getString(R.string.helpguide));
		// guideUrl comes from the most recently selected entry.
		webIntent.putExtra("url", guideUrl);
		startActivity(webIntent);
	}

	// 获取券商列表
	public void getData() {
		loadingDialog.show();
		accountNetWork.getquanshang(5001, this);
	}

	// 转移请求
	public void sendData() {
		accountNetWork.account_trans(5000, this, quanshangId, accountId);
	}

	@Override
	public void selected(String url, int flag) {
		selectedTextView.setHint("");
		selectedTextView.setText(url.trim());
		typeSelectPopup.dismiss();
		quanshangId = quanshangs.get(flag).id;
		// A non-workable entry hides the id field and help link and turns the button into a help
		// guide link; a workable one shows them again, so switching entries resets the form either
		// way.
		if (!quanshangs.get(flag).workable) {
			accountIdText.setVisibility(View.INVISIBLE);
			helpTextView.setVisibility(View.INVISIBLE);
			loginButton.setButtonText(getResources().getString(R.string.helpguide));
			guideUrl = quanshangs.get(flag).guideUrl;
			workable = false;
		} else {
			workable = true;
			accountIdText.setVisibility(View.VISIBLE);
			helpTextView.setVisibility(View.VISIBLE);
			loginButton.setButtonText(getResources().getString(R.string.nowchange));
			guideUrl = quanshangs.get(flag).guideUrl;
		}
		typeSelectPopup.dismiss();
		// After a choice the selected name is shown at 24sp.
		selectedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
	}

	@Override
	public void onSuccess(int requestTag, Object object) {
		if (requestTag == 5001) {
			loadingDialog.dismiss();
			// Each entry's name is appended in list order, and popuvalu then builds the popup from
			// these names.
			quanshangs = (List<Quanshang>) object;
			for (Quanshang chanshang : quanshangs) {
				quanshangNames.add(chanshang.name);
			}
			popuvalu();
		} else if (requestTag == 5000) {
			// A successful transfer replaces this screen with Account_trans2, so pressing back
			// does not return to the filled-in form.
			loginButton.loadingComplete();
			Intent nextIntent = new Intent(this, Account_trans2.class);
			startActivity(nextIntent);
			finish();
		}
	}

	@Override
	public void Failure(int requestTag, Object object) {
		if (requestTag == 5001) {
			loadingDialog.dismiss();
			ToastUtils.shortToast(getResources().getString(R.string.datafail), this);
		} else if (requestTag == 5000) {
			// The server message is shown only when an error object is passed; the button's
			// loading state is cleared either way.
			if (object != null) {
				ToastUtils.shortToast(((ResponseError) object).message, this);
			}
			loginButton.loadingComplete();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help:
			// With no entry chosen the help link shows a prompt dialog, since guideUrl has not
			// been set yet.
			if (quanshangId == 0) {
				tipDialog.show();
			} else {
				goweb();
			}

			break;

		default:
			break;
		}
	}
}
