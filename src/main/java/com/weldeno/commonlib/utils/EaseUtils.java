/*
 * Signs the current user in to a chat server. huanxinLogin picks a user name, either from the
 * logged-in user or from shared preferences. It sets the account name to "jms_" plus that name and
 * the password to the name. It then shows the loading dialog and runs CreateAccountTask on a new
 * thread with a HuanxinCallBack. huanxinLogin must run first, because it fills the account fields
 * that the creation step reads. loginHuanxinServer signs in with a ConversationLoadCallBack.
 */
package com.weldeno.commonlib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.R;
import com.weldeno.commonlib.model.User;

public class EaseUtils {
	Activity activity;
	Dialog loadingDialog;
	boolean openEase;
	String username;
	User user;
	String easeUsername;
	String password;
	Handler handler;
	
	private final String accountPrefix = "jms_";
	public EaseUtils(Activity context, boolean openEase, Handler  handler, Dialog loadingDialog){
		this.activity = context;
		this.openEase = openEase;
		this.loadingDialog = loadingDialog;
		initHandler(handler);
	}

	public void huanxinLogin() {
		user = ComApplication.user;

		// If a user object exists but the login status check fails, a warning toast is shown and
		// the flow stops. Only when no user object exists at all is the stored preference name
		// used.
		if (AuthUtility.isLoginStatus(activity)	&& user != null) {
			username = user.username;
		} else {
			if(user != null){
				ToastUtils.showShort(activity, R.drawable.toast_symbol_warn, activity.getString(R.string.easeUi_getUserfail));
				return;
			}
			username = SPUtility.getString2SP(activity, "username");
		}
		easeUsername = accountPrefix + username;
		// 密码为当前用户名
		password = username;

		createRandomAccountAndLoginChatServer();
	}
	private void initHandler(Handler handler){
		this.handler = new EaseMessageHandler(EaseUtils.this);
	}

	public void createRandomAccountAndLoginChatServer() {
		// loadingDialog comes from the constructor and must not be null here, since show is called
		// on it directly.
		loadingDialog.show();
		createAccountInBackground(easeUsername, password, new HuanxinCallBack(this));
	}

	private void createAccountInBackground(final String name, final String password, final EMCallBack callback) {
		new Thread(new CreateAccountTask(this, name, password, callback)).start();
	}

	/**
	 * 第一次根据用户名注册后,自动登录环信服务器
	 * @param easeUsername
	 */
	public void loginHuanxinServer(String easeUsername, String password){
		EMChatManager.getInstance().login(easeUsername, password,new ConversationLoadCallBack(this));
	}

	public static void logoutHuanxin() {
		// Logs out only while connected, so calling this twice in a row is harmless.
		if (EMChatManager.getInstance().isConnected()) {
			EMChatManager.getInstance().logout();
		}
	}
	public boolean isOpenEase() {
		return openEase;
	}
	public void setIsOpenEase(boolean openEase) {
		this.openEase = openEase;
	}
}
