/*
 * Runs the account settings screen. It applies the stored theme, binds views, and registers with
 * EventBus so a logout event can close it. Button clicks start network requests or open screens,
 * and the request tag passed to AccountNetWork or BaseMessageNetWork (1311 or 1318) is how
 * onSuccess and Failure tell the replies apart. initTitle creates both network helpers, so it must
 * run before any click handler that uses them. onResume checks the login state again and closes
 * the screen once the user is logged out.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmevia.usopenaccount.network.BaseMessageNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.http.jsonParserUtils.JsonUtils;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.CacheByteSerializable;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.AuthUtility;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.model.Account;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;
import com.weldeno.jimustock.view.weight.ToggleButton.zcw.togglebutton.ToggleButton;

import de.greenrobot.event.EventBus;

import group.pals.android.lib.ui.lockpattern.LockPatternActivity;

import java.io.ByteArrayOutputStream;

public class AccountSetActivity extends BaseActivity implements JMSNetworkCallBack {
	@Bind(R.id.account_push_togglebutton)
	ToggleButton pushToggleButton;

	@Bind(R.id.account_editmobile_title)
	TextView tv_editmobile_title;

	@Bind(R.id.account_editemai)
	RelativeLayout editemai;

	/**
	 * Both network helpers are built in initTitle rather than at declaration, because mContext is
	 * only usable after onCreate has started.
	 */
	private AccountNetWork accountNetWork;
	TwoTextDialog logoutDialog;
	private BaseMessageNetWork baseMessageNetWork;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (SPUtility.getBoolean2SP(this, "isWhiteStyle"))
		{
			setTheme(R.style.JMSThemeWhite);
		}
		else
		{
			setTheme(R.style.JMSThemeDefault);
		}
		setContentView(R.layout.activity_account_setting);

		ButterKnife.bind(this);

		// Registration is paired with the unregister in onDestroy, which keeps the bus from
		// holding the activity after it is destroyed.
		EventBus.getDefault().register(this);

		initTitle();
		initDialogs();
		updateView();
	}

	public void initTitle()
	{
		mTitleBar.setCenterTitleView(getString(R.string.account_set));
		mTitleBar.setLeftViewOnClickListener(new AccountSetCloseListener(this));
		accountNetWork = new AccountNetWork(mContext);
		baseMessageNetWork = new BaseMessageNetWork(mContext);
	}

	/**
	 * 初始化dialog设置正面和负面监听
	 */
	private void initDialogs()
	{
		// 等待视图
		loadingDialog = DialogUtil.createLoadingDialog(this, "");
		// The loading dialog cannot be closed by an outside tap, so it stays up until a network
		// callback dismisses it.
		loadingDialog.setCanceledOnTouchOutside(false);
		// 提示窗口
		logoutDialog = new TwoTextDialog(AccountSetActivity.this);
		logoutDialog.setFirstText(getString(R.string.logout_makesure));
		// Confirming and cancelling are handled by separate listener classes that take this
		// activity.
		logoutDialog.setPositiveClick(new AccountSetConfirmLogoutListener(this));
		logoutDialog.setNegativeClick(new AccountSetCancelDialogListener(this));

	}

	public void updateView()
	{
		// The row reads "edit mobile" once the stored number is verified and "bind mobile"
		// otherwise; editMobile branches on the same flag.
		if (SPUtility.getBoolean2SP(this, "MobileIsVerified"))
			tv_editmobile_title.setText(getString(R.string.account_edit_mobile));
		else
			tv_editmobile_title.setText(getString(R.string.account_bind_mobile));
		if (SPUtility.getBoolean2SP(this, "isOpen"))
			pushToggleButton.setToggleOn();
		else
			pushToggleButton.setToggleOff();
		// The listener is attached after the initial toggle state is set from the stored "isOpen"
		// flag.
		pushToggleButton.setOnToggleChanged(new AccountSetPushToggleListener(this));

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The check runs on every resume, not just at creation, so the email row and the login
		// check follow changes made on screens opened from here.
		updateEmailVisibility();
	}

	// 仅账户状态为2或4时显示修改邮箱；未登录则关闭页面
	private void updateEmailVisibility()
	{
		if (AuthUtility.isLoginStatus(mContext))
		{
			// For example, status 2 or 4 shows the row and status 3 hides it;
			// getFirstAccountStatus is read up to twice for this.
			if (JimuStockApp.getFirstAccountStatus() == 2
					|| JimuStockApp.getFirstAccountStatus() == 4)
			{
				editemai.setVisibility(View.VISIBLE);
			}
			else
			{
				editemai.setVisibility(View.GONE);
			}
		}
		else
		{
			finish();
		}
	}

	@OnClick(R.id.account_editpwd)
	void editPwd()
	{
		Intent editpwdintent = new Intent(AccountSetActivity.this, EditPasswordActivity.class);
		startActivity(editpwdintent);
	}

	@OnClick(R.id.account_editemai)
	void editemai()
	{
		loadingDialog.show();
		// Tag 1318 routes the reply to the email branches of onSuccess and Failure; the loading
		// dialog shown here is dismissed in both.
		baseMessageNetWork.sendOldMailCode(1318, this,
				ComApplication.getFirstAccountId());
	}

	@OnClick(R.id.account_edithand)
	void edithandPwd()
	{
		showModifyGestureActivity();
	}

	/**
	 * 手势密码
	 */
	public void showModifyGestureActivity()
	{

		// Launches the pattern-creation screen with the stored username and, when one is cached,
		// the user's icon. Result code 1201 identifies its return.
		Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, this, LockPatternActivity.class);
		intent.putExtra("realName", SPUtility.getString2SP(AccountSetActivity.this, "username"));


		CacheByteSerializable cacheByteSerializable = (CacheByteSerializable) StockCacheManager.readObject(AccountSetActivity.this, "usericon.txt");
		Bitmap photoBitmap=null;
		// Both the cached object and its byte array may be missing, and either case leaves
		// photoBitmap null so no "bitmap" extra is sent.
		if(cacheByteSerializable!=null&&cacheByteSerializable.data!=null){
			photoBitmap = BitmapFactory.decodeByteArray(cacheByteSerializable.data, 0,cacheByteSerializable.data.length);
		}
		// 在跳转之前获取图片
		if (null != photoBitmap)
		{
			// 把图片压缩成byte数据
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The cached bytes are decoded and then compressed again as PNG at quality 100, so the
			// extra always holds PNG data whatever format the cache used.
			photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			// 放进bundle 传给手势页面
			intent.putExtra("bitmap", baos.toByteArray());

		}

		startActivityForResult(intent, 1201);
	}

	@OnClick(R.id.account_editmobile)
	void editMobile()
	{
		// A verified number first gets a verification code (tag 1311); an unverified one goes
		// straight to the bind screen with "from" set to "bind".
		if (SPUtility.getBoolean2SP(this, "MobileIsVerified"))
		{
			loadingDialog.show();
			accountNetWork.sendVerifyCode(1311,
					SPUtility.getString2SP(this, "mobile"), this);
		}
		else
		{
			Intent bindIntent = new Intent(AccountSetActivity.this, BindMobileActivity.class);
			bindIntent.putExtra("from", "bind");
			startActivity(bindIntent);
		}
	}

	@Override
	public void onSuccess(int requestTag, Object object) {
		loadingDialog.dismiss();
		// For 1311 this branch and the matching one in Failure open VerifyPhoneActivity in "edit"
		// mode, so the user reaches the verify screen whether or not the code request succeeded.
		if (requestTag == 1311) {
			Intent editIntent = new Intent(this, VerifyPhoneActivity.class);
			editIntent.putExtra("from", "edit");
			editIntent.putExtra("mobile", SPUtility.getString2SP(this, "mobile"));
			startActivity(editIntent);
		}
		else if(requestTag==1318){
			// The reply is read as a JSON string and its "email" value is handed to the mail check
			// screen as "mail".
			String email = (String) JsonUtils.getObjectByKey((String) object, "email", 0);
			try{
				// The mail check screen is loaded by class name through the class loader instead
				// of a direct class reference. If that class is not present, the exception is
				// ignored and the code below still sets RESULT_OK and finishes.
				Class<?> forName = getClassLoader().loadClass("com.telmevia.usopenaccount.activity.MailCheckActivity");
				Intent checkintent=new Intent(this, forName);
				checkintent.putExtra("needSendCode", false);
				checkintent.putExtra("mail", email);
				checkintent.putExtra("type", 1);
				startActivity(checkintent);
				finish();
			} catch (ClassNotFoundException e) {
			}
			setResult(RESULT_OK);
			finish();
		}

	}

	@Override
	public void Failure(int requestTag, Object object) {
		loadingDialog.dismiss();
		if (requestTag == 1311) {
			Intent editIntent = new Intent(this, VerifyPhoneActivity.class);
			editIntent.putExtra("from", "edit");
			editIntent.putExtra("mobile", SPUtility.getString2SP(this, "mobile"));
			startActivity(editIntent);
		}
		else if(requestTag==1318){
			// If the error or its message is missing, a generic send-failure text is shown
			// instead.
			ResponseError error = (ResponseError) object;
			if(error==null||TextUtils.isEmpty(error.message)){
				ToastUtils.shortToast(getString(R.string.sendmobile_fail), this);
			}
			else{
				ToastUtils.shortToast(error.message, this);
			}

		}

	}

	@OnClick(R.id.account_logout)
	void logout()
	{
		// The check keeps a second logout tap from reopening a dialog that is already on screen.
		if (!logoutDialog.isShowing())
			logoutDialog.show();
	}

	// 退出
	public void onEventMainThread(Account account)
	{
		// 刷新组合状态
		JimuStockApp.refreshPortfolio = true;
		// Receiving an Account event closes the screen after it marks the portfolio for refresh
		// and shows a confirmation toast.
		ToastUtils.showShort(getApplicationContext(), R.drawable.toast_symbol_ok,
				getString(R.string.logout_already));
		finish();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Unregistering after super.onDestroy undoes the registration made in onCreate.
		EventBus.getDefault().unregister(this);
	}
}
