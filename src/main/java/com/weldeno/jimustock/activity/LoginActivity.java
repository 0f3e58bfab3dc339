/*
 * Validates the name, the password and, when shown, the image code, then starts a chain of
 * asynchronous requests whose replies all come back through onSuccess and Failure, keyed by
 * request code. Request 2000 fetches a magic code when none is cached in JimuStockApp, and 2001
 * logs in with that code. Request 1305 logs in with the first partner code from 2001's content
 * array, and 1304 fetches the user profile. After 1305 succeeds, the login result is stored and a
 * lock-pattern screen opens with request 1201, whose result either saves the pattern and finishes
 * or starts LoginLogoutThread. A stored login-failure time decides whether the image code is
 * required.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.User;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.model.PassportLoginError;
import com.weldeno.jimustock.model.RegisterResponseModel;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.view.weight.ImageCodeView;

import group.pals.android.lib.ui.lockpattern.LockPatternActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户名/手机号 + 密码登录
 */
public class LoginActivity extends BaseActivity implements JMSNetworkCallBack {

	@Bind(R.id.login_name)
	ClearEditText et_name;

	@Bind(R.id.login_pwd)
	ClearEditText et_pw;

	@Bind(R.id.login_pwdShowstatus)
	TextView tv_pwdstatus;

	@Bind(R.id.login_imagecodelayout)
	ImageCodeView imageCodeView;

	@Bind(R.id.login_rootLayout)
	ViewGroup rootLayout;

	@Bind(R.id.login_error)
	ErrorView errorView;

	@Bind(R.id.login_button)
	AccountButton button;

	/**
	 * Starts true, and changePWDStatus replaces it with whatever ViewUtil.isShowPwd returns for
	 * the current state, so it has to stay in step with how et_pw is displayed.
	 */
	private boolean pwdVisible = true;
	/**
	 * Created in initViews with the application context, so every request path depends on onCreate
	 * having run first.
	 */
	private AccountNetWork accountNetWork;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/**主题的设置**/
		boolean isWhiteStyle = SPUtility.getBoolean2SP(this,"isWhiteStyle");
		// The theme has to be chosen before setContentView, because the layout is inflated with
		// the theme in effect at that moment.
		if (isWhiteStyle){
			this.setTheme(R.style.JMSThemeWhite);
		}else {
			this.setTheme(R.style.JMSThemeDefault);
		}/********************************************/

		setContentView(R.layout.activity_login);
		// Fills the @Bind fields, so initViews and initHandler below rely on it running first.
		ButterKnife.bind(this);
		initTitleBar13();
		initViews();
		initHandler();
	}

	private void initTitleBar13() {
		mTitleBar.setCenterTitleView(getResources().getString(R.string.login));
		mTitleBar.setRightTextViewContent(getResources().getString(R.string.register));
		mTitleBar.setLeftViewOnClickListener(new LoginClickListener(this));
		mTitleBar.setRightViewOnClickListener(new LoginRegisterClickListener(this));
	}

	private void initViews() {
		accountNetWork = new AccountNetWork(this.getApplicationContext());

		imageCodeView.setIsPassport(true);
		// The image-code field is shown at start only when needVerifyCode finds a stored failure
		// time that still applies.
		setImageCodeVisible(needVerifyCode());

		et_name.setErrorView(errorView);
		et_pw.setErrorView(errorView);
		imageCodeView.setErrorView(errorView);
		imageCodeView.setEditTextInputType(InputType.TYPE_CLASS_TEXT);
		ViewUtil.setupUI(this, rootLayout);
	}

	private void initHandler() {
		mHandler = new LoginLogoutHandler(LoginActivity.this);
	}

	@OnClick(R.id.login_button) void temptoLogin() {
		tempLogin();
	}

	/**
	 * The handler bound to the login_withxiaomi view opens FindPwdActivity.
	 */
	@OnClick(R.id.login_withxiaomi) void temptoLoginWithMi() {
		startActivity(new Intent(LoginActivity.this, FindPwdActivity.class));
	}

	@OnClick(R.id.login_pwdShowstatus) void changePWDStatus() {
		pwdVisible = ViewUtil.isShowPwd(pwdVisible, et_pw, tv_pwdstatus);
	}

	/**
	 * 校验输入后登录
	 */
	public void tempLogin() {
		// Checks stop at the first failing field, and focus moves there. Only when every check
		// passes does the button show loading and a request start.
		boolean cancelLogin = false;
		View focusView = null;

		String name = getName();
		String pw = et_pw.getText().toString();
		//注意：验证顺序 用户名->密码->图片验证码
		focusView = et_name;
		// A name counts as a username when it is 6 to 25 letters, digits, underscores or hyphens
		// and is not a digit-led run of only letters and digits. Otherwise it must be a phone
		// number made of 1 followed by ten digits. For example, "13800138000" fails the username
		// rule because it starts with a digit and is all alphanumeric, but it passes the phone
		// rule, while "abc12" fails both.
		if (TextUtils.isEmpty(name)) {
			et_name.setError(getString(R.string.warn_usernameormobile_input));
			cancelLogin = true;
		} else if (!name.matches(
				"(?!^\\d[A-Za-z0-9]*$)^[A-Za-z0-9_-]{6,25}$")) {
			//不是用户名时，判断是否为手机号
			if (!name.matches("^[1][0-9]{10}$")) {
				et_name.setError(getString(R.string.warn_username_error));
				cancelLogin = true;
			}
		}
		if (cancelLogin) {
			focusView.requestFocus();
		} else {
			focusView = et_pw;
			if (TextUtils.isEmpty(pw)) {
				et_pw.setError(getString(R.string.warn_inputpwd));
				cancelLogin = true;
			} else if (pw.length() < 6) {
				et_pw.setError(getString(R.string.warn_pwd_length_min));
				cancelLogin = true;
			} else if (!pw.matches("^[A-Za-z0-9\\\\^\\\\$\\\\.\\\\+\\\\*_@!#%&~=-]{6,32}$")) {
				et_pw.setError(getString(R.string.warn_pwd_ruth));
				cancelLogin = true;
			}
			if (cancelLogin) {
				focusView.requestFocus();
			} else {
				String imageCode = null;
				// The image code is checked only while its view is visible; otherwise imageCode
				// stays null and is sent as null to passportLogin.
				if (imageCodeView.getVisibility() == View.VISIBLE) {
					focusView = imageCodeView;
					imageCode = imageCodeView.getInputEditText();
					if (TextUtils.isEmpty(imageCode)) {
						imageCodeView.setError(getString(R.string.warn_code_input));
						cancelLogin = true;
					} else if (imageCode.length() < 4) {
						imageCodeView.setError(getString(R.string.warn_code_length));
						cancelLogin = true;
					}
					if (cancelLogin) {
						imageCodeView.setEditFocus();
					}
				}
				if (cancelLogin) {
					focusView.requestFocus();
				} else {
					//执行登录
					button.showLoading();
					// With no cached magic code the login takes two steps: request 2000 fetches
					// the code, then onSuccess issues 2001. With a cached code, 2001 goes out
					// directly.
					if (TextUtils.isEmpty(JimuStockApp.magic_code)) {
						//第一步：获取加密码
						accountNetWork.getMagicCode(2000, this);
					} else {
						accountNetWork.passportLogin(2001,
								JimuStockApp.magic_code, name, pw, 1, imageCode, this);
					}
				}
			}
		}
	}

	/**
	 * 获取个人信息
	 */
	private void fetchUserInfo() {
		accountNetWork.getUserInfo(
				1304, LoginActivity.this);
	}

	@Override
	public void onSuccess(int reqest, Object response) {
		// For 1305, a null body gives the failure toast. A body that parses to null shows nothing,
		// and the button just stops loading.
		if (reqest == 1305) {
			//登录结果
			button.loadingComplete();
			String result = (String) response;
			if (result != null) {
				RegisterResponseModel responseModel =
						new Gson().fromJson(result, RegisterResponseModel.class);
				if (responseModel != null) {

					// The login response is saved before fetchUserInfo runs. Its 1304 reply later
					// stores the User in preferences and in ComApplication.user.
					SPUtility.saveLoginResponseSP(LoginActivity.this, responseModel);
					//登录成功
					SPUtility.add2SP(this, "isOpen", true);
					//获取个人信息
					this.fetchUserInfo();  //用户登录成功后马上获取个人信息

					//到持仓界面，刷新持仓页面
					JimuStockApp.refreshPortfolio = true;
					JimuStockApp.loginStateChange = true;
					/**设置小米推送**/
					JimuStockApp.getJimuStockAppInstance().initMipush();
					ToastUtils.showShort(LoginActivity.this, R.drawable.toast_symbol_ok, getString(R.string.login_success));
					//弹出手势锁
					this.showModifyGestureActivity();
					SPUtility.add2SP(mContext, "positonIsShow", true);
					overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
				}
			} else {
				ToastUtils.showShort(LoginActivity.this, R.drawable.toast_symbol_cancle, getString(R.string.login_failed));
			}
		} else if (reqest == 1304) {
			//获取用户信息
			String result = (String) response;
			if (result != null) {
				User user = new Gson().fromJson(result, User.class);
				if (user != null) {
					SPUtility.saveUserSP(LoginActivity.this, user);
					ComApplication.user = user;
				}
			}
		} else if (reqest == 2000) {
			// Caching the code in JimuStockApp lets later attempts in the same process skip
			// request 2000. Name and password are read from the fields again here, so any edits
			// made while 2000 was pending are the ones sent.
			JimuStockApp.magic_code = (String) response;
			String imageCode = null;
			if (imageCodeView.getVisibility() == View.VISIBLE) {
				imageCode = imageCodeView.getInputEditText();
			}
			//执行登录
			accountNetWork.passportLogin(2001,
					JimuStockApp.magic_code, getName(), et_pw.getText().toString(),
					1, imageCode, this);
		} else if (reqest == 2001) {
			//通行证登录
			Gson gson = new Gson();
			try {
				//根据content或reason去判断， 到底是成功还是失败
				JSONObject json = new JSONObject((String) response);
				String content = json.optString("content");
				if (TextUtils.isEmpty(content)) {
					button.loadingComplete();
					//失败
					String reason = json.optString("reason");
					if (!TextUtils.isEmpty(reason)) {
						PassportLoginError error = gson.fromJson(reason, PassportLoginError.class);
						if (error != null && error.errorCode != null) {
							errorView.setErrorMessage(error.errorCode.des);
						}

						// When verification is demanded, the image code is shown and loaded, and
						// the current time is stored under loginerror_time. needVerifyCode reads
						// that time on the next start, so the code stays required.
						if (error != null && error.needVerifyCode) {
							//需要验证码
							imageCodeView.setVisibility(View.VISIBLE);
							imageCodeView.loadImageCode();
							//持久化写入时间
							SPUtility.add2SP(this.getApplicationContext(),
									"loginerror_time", DateUtils.getNowDateString());
						}
					}
				} else {
					//执行商户登录
					JSONArray contentJson = new JSONArray(content);
					if (contentJson.length() > 0) {
						String partnerCode = contentJson.getString(0);
						accountNetWork.toLogin(1305,
								partnerCode, this);
					}
				}
			} catch (JSONException e) {
				// A malformed reply only stops the loading state and shows no message.
				button.loadingComplete();
			}
		}
	}


	public void showModifyGestureActivity() {
		Intent mIntent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, this,
				LockPatternActivity.class);
		// getName supplies the entered account, while the username read from preferences is passed
		// as realName with a leading space.
		mIntent.putExtra("userName2", getName());
		String username = com.weldeno.commonlib.utils.SPUtility.getString2SP(this, "username");
		mIntent.putExtra("realName", " " + username);
		startActivityForResult(mIntent, 1201);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1201:
				if (resultCode == RESULT_OK) {
					// The pattern characters are joined with commas. For example, '1', '5' and '9'
					// build "1,5,9,", and removing the trailing comma gives "1,5,9". data is read
					// without a null check whenever the result is RESULT_OK.
					char[] pattern = data.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
					List<String> list = new ArrayList<String>();
					String patternStr = "";
					for (int i = 0; i < pattern.length; i++) {
						list.add(String.valueOf(pattern[i]));
						patternStr = patternStr + String.valueOf(pattern[i]) + ",";
					}
					if (patternStr.endsWith(",")) {
						patternStr = patternStr.substring(0, patternStr.length() - 1);
					}
					//持久化 手势密码
					com.weldeno.commonlib.utils.SPUtility.saveGesture(this, patternStr);

					// RESULT_OK tells the caller that login finished, and both application flags
					// are cleared before finishing.
					setResult(RESULT_OK);
					application.setFlag(false);
					application.setFlag2(false);
					finish();
				} else if(resultCode == RESULT_CANCELED){
					//设置手势密码界面的取消
					new LoginLogoutThread(LoginActivity.this).start();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void Failure(int requestCode, Object reqeust) {
		// Every failure stops the loading state, including 1304. Only 1305, 2000 and 2001 go on to
		// reset the image code and show a message.
		button.loadingComplete();

		String msg;
		if (requestCode == 1305 ||
				requestCode == 2000) {
			//TO 登录
			msg = null;
			// For 1305 and 2000 the message comes from ResponseError.message. A null error or an
			// empty message leaves the error view unchanged.
			ResponseError error = (ResponseError) reqeust;
			if (error != null) {
				msg = error.message;
			}
			if (imageCodeView.getVisibility() == View.VISIBLE) {
				imageCodeView.clearEdit();
				imageCodeView.loadImageCode();
			}
			if (!TextUtils.isEmpty(msg)) {
				errorView.setErrorMessage(msg);
			}
		} else if (requestCode == 2001) {
			//通行证登录
			msg = getString(R.string.logon_passport_fail);
			if (imageCodeView.getVisibility() == View.VISIBLE) {
				imageCodeView.clearEdit();
				imageCodeView.loadImageCode();
			}
			if (!TextUtils.isEmpty(msg)) {
				errorView.setErrorMessage(msg);
			}
		}
	}

	/**
	 * 判断是否需要验证码
	 */
	private boolean needVerifyCode() {
		String time = SPUtility.getString2SP(getApplicationContext(), "loginerror_time");
		// Returns true only when a failure time is stored and DateUtils.getTimeDifference2Now
		// returns false for it. With no stored time, no image code is required.
		return !(TextUtils.isEmpty(time) ||
				DateUtils.getTimeDifference2Now(time));
	}

	private void setImageCodeVisible(boolean visible) {
		if (visible) {
			imageCodeView.setVisibility(View.VISIBLE);
			imageCodeView.loadImageCode();
		} else {
			imageCodeView.setVisibility(View.GONE);
		}
	}


	@Override protected void onResume() {
		// The flag is cleared before super.onResume each time this screen comes back to the front.
		application.setFlag(false);
		super.onResume();
	}

	@Override public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed already finishes the activity; finishWithAnimation then applies the
		// search_in_back and search_out transition to the exit.
		finishWithAnimation();
	}

	final void finishWithAnimation() {
		finish();
		overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
	}

	public String getName() {
		// Every space is removed, so "138 0013 8000" becomes "13800138000" both for validation and
		// for the login requests.
		return et_name.getText().toString().replaceAll(" ", "");
	}
}
