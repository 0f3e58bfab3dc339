/*
 * Wraps the account, login, password, captcha, avatar, trade-account, coupon and referral calls to
 * remote HTTP endpoints. Each method builds a new JMStockHttp from the stored Context and a new
 * HttpParamsEntity. It sets a method code, URL, form parameters and, for some calls, a response
 * type, then passes the entity with a request code and callback to one of doRequest,
 * doStringRequest, doStringRequestResponseNo, doImageRequest or doCustomStringRequest. No method
 * returns a value: results reach the caller only through the callback, tagged with the request
 * code. The Context is the only shared state, and no method in this class depends on another
 * having run first.
 */
package com.weldeno.jimustock.network;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.utils.CommonUtility;

public class AccountNetWork {

	/**
	 * Used to build every JMStockHttp and to read the device id and channel meta-data; it is set
	 * once in the constructor and never reassigned.
	 */
	Context context;
	public AccountNetWork(Context context){
		// Only stores the context; no request is made until one of the methods is called.
		this.context = context;
	}
	/**
	 * 发送验证码给后台
	 * @param requestCode
	 * @param mobile
	 * @param callBack
	 */
	public void sendVerifyCode(int requestCode,String mobile,JMSNetworkCallBack callBack){
		// A fresh JMStockHttp and parameter entity per call means concurrent requests share
		// nothing but the context; here the mobile number is the only form parameter and no
		// response type is set.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		// Method code 1 here; the fetch-only calls such as getMagicCode, the image downloads and
		// the list queries pass 0 instead.
		httpParamsEntity.setHttpMethod(1);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/mobileCaptcha");
		httpParamsEntity.setmParams("mobile", mobile);
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callBack);
	}
	
	/**
	 * 绑定手机号
	 * @param requestCode
	 * @param mobile
	 * @param mobileCaptcha
	 * @param callBack
	 */
	public void bindMobile(int requestCode,String mobile,String mobileCaptcha,JMSNetworkCallBack callBack){
		// Same request shape as checkMobileCaptcha and unbindMobile, differing only in the URL, so
		// the keys mobile and mobileCaptcha must stay spelled exactly alike across all three.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/bindMobile");
		httpParamsEntity.setmParams("mobile", mobile);
		httpParamsEntity.setmParams("mobileCaptcha", mobileCaptcha);
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callBack);
	}
	
	public void sendMailCode(int requestCode,String mail,JMSNetworkCallBack callBack,String usAccountId){
		// Unlike most methods here the callback comes before the account id; the id is sent under
		// the key usAccountID and the address under Email, with those exact capitals.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		httpParamsEntity.setmParams("usAccountID", usAccountId);
		httpParamsEntity.setmParams("Email", mail);
		
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/us/account/sendEmailCaptcha");
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callBack);
	}
	/**
	 * 解除手机号绑定
	 * @param requestCode
	 * @param mobile
	 * @param mobileCaptcha
	 * @param callBack
	 */
	public void unbindMobile(int requestCode,String mobile,String mobileCaptcha,JMSNetworkCallBack callBack){
		// Parameters are set before the URL here; the order does not matter as long as everything
		// is set before doStringRequest receives the entity.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		httpParamsEntity.setmParams("mobile", mobile);
		httpParamsEntity.setmParams("mobileCaptcha", mobileCaptcha);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/unbindMobile");
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callBack);
	}
	/**
	 * 注册
	 * @param requestCode
	 * @param mobile
	 * @param password
	 * @param Captcha
	 * @param recommendCode
	 * @param callBack
	 */
	public void fastReigster(int requestCode,String mobile,String password,String Captcha,String recommendCode,JMSNetworkCallBack callBack){
		// One of the calls that attaches a response type and sends through doRequest rather than
		// doStringRequest.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		// The type object comes from a RegisterResponseType built with this instance and is handed
		// to the entity through setType.
		RegisterResponseType registerResponseModelType = new RegisterResponseType(this);
		httpParamsEntity.setType(registerResponseModelType.getType());
		httpParamsEntity.setmParams("password", password);
		httpParamsEntity.setmParams("mobile", mobile);
		httpParamsEntity.setmParams("captcha", Captcha);
		
		// The channel is read from the app's meta-data with an empty default, so the channel
		// parameter is always sent, possibly as an empty string.
		String channelid=CommonUtility.getMetaDataValue(context, "UMENG_CHANNEL", "");
		httpParamsEntity.setmParams("channel",channelid);
		// recommendCode is optional: for null or empty input TextUtils.isEmpty is true and the key
		// is left out entirely rather than sent blank.
		if (!TextUtils.isEmpty(recommendCode)) {
			httpParamsEntity.setmParams("recommendCode", recommendCode);
		}
		
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/register");
		mJmStockHttp.doRequest(httpParamsEntity, requestCode, callBack);
	}
	
	/**
	 * 获取用户信息
	 * @param requestCode
	 * @param callBack
	 */
	public void getUserInfo(int requestCode,JMSNetworkCallBack callBack){
		// A response type from UserType is attached, but the call still goes through
		// doStringRequest, and no form parameters are set.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		httpParamsEntity.setType(new UserType(this).getType());
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/userInfo");
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callBack);
	}
	/**
	 * 获取破折口魔术返回码
	 * @param requestCode
	 * @param callBack
	 */
	public void getMagicCode(int requestCode,JMSNetworkCallBack callBack){
		// Method code 0 and no parameters; the reply arrives only through the callback under
		// requestCode, and passportLogin takes a magicCode argument that it sends as magic_code.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/magicCode");
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callBack);
	}
	/**
	 * 用户登录破折口
	 * @param requestCode
	 */
	public void passportLogin(int requestCode,String magicCode,String userName,String password,int number,String captchaInputText,JMSNetworkCallBack callBack){
		// Targets the separate passport host and sends through doStringRequestResponseNo instead
		// of doStringRequest.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		httpParamsEntity.setUrl("https://passport.example/authentication/loginOnApp");
		httpParamsEntity.setmParams("magic_code", magicCode);
		httpParamsEntity.setmParams("userName", userName);
		httpParamsEntity.setmParams("password", password);
		// number is an int turned into decimal text by string concatenation, so 3 is sent as "3".
		httpParamsEntity.setmParams("number", number+"");
		// CaptchaInputText is added only when non-empty, so with a null or empty captcha just four
		// fields are sent.
		if (!TextUtils.isEmpty(captchaInputText)) {
			httpParamsEntity.setmParams("CaptchaInputText", captchaInputText);
		}
		mJmStockHttp.doStringRequestResponseNo(httpParamsEntity, requestCode, callBack);
	}
	/**
	 * 登录
	 * @param requestCode
	 * @param ticket
	 * @param callBack
	 */
	public void toLogin(int requestCode,String ticket,JMSNetworkCallBack callBack){
		Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		// The ticket is the only parameter; RegisterResponseModelType's type is attached, yet the
		// call goes through doStringRequest.
		RegisterResponseModelType registerResponseModelType = new RegisterResponseModelType(this);
		httpParamsEntity.setType(registerResponseModelType.getType());
		httpParamsEntity.setmParams("ticket", ticket);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/login");
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callBack);
	}
	
	/**
	 * 修改密码
	 * @param requestCode
	 * @param oldpwd
	 * @param new_password_one
	 * @param new_password_two
	 * @param callBack
	 */
	public void editPwd(int requestCode,String oldpwd,String new_password_one,String new_password_two,JMSNetworkCallBack callBack){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		// The current password goes under the key old and the replacement under new, the same new
		// key forgotPwdSetNewConfirm uses.
		httpParamsEntity.setmParams("old", oldpwd);
		httpParamsEntity.setmParams("new", new_password_one);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/password/change");
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callBack);
	}
	/***
	 * token登录
	 * @param requestCode
	 * @param username
	 * @param token
	 * @param callBack
	 */
	public void tokenLogin(int requestCode, String username, String token,JMSNetworkCallBack callBack){
		// The device field is the Settings.Secure ANDROID_ID read through the context's content
		// resolver, sent alongside username and token.
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		// Uses RegisterResponseModelAltType, a different type from the RegisterResponseModelType
		// that toLogin attaches.
		RegisterResponseModelAltType tokenLoginResponseType = new RegisterResponseModelAltType(this);
		httpParamsEntity.setType(tokenLoginResponseType.getType());
		httpParamsEntity.setmParams("username", username);
		httpParamsEntity.setmParams("token", token);
		httpParamsEntity.setmParams("device", deviceId);
		httpParamsEntity.setmParams("appId", "YOUR_APP_ID");
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/token");
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callBack);
	}
	/**
	 *  根据uid获取头像更新时间
	 * @param uid
	 * @param callBack
	 */
	public void getIconupdatetime(int requestCode,String uid,JMSNetworkCallBack callBack){
		// The uid is appended directly to the query string, and the reply goes through
		// doStringRequestResponseNo, as in passportLogin.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		httpParamsEntity.setUrl("http://bbs.example/api/avatar/v2/updateAt.php?uid="+uid);
		mJmStockHttp.doStringRequestResponseNo(httpParamsEntity, requestCode, callBack);
	}
	/**
	 * 根据uid获取头像
	 * @param uid
	 * @param callBack
	 */
	public void downloadIcon(int requestCode,String uid,JMSNetworkCallBack callBack){
		// Same uid query as getIconupdatetime but against the image endpoint, delivered through
		// doImageRequest.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		httpParamsEntity.setUrl("http://bbs.example/api/avatar/v2/image.php?uid="+uid);
		mJmStockHttp.doImageRequest(httpParamsEntity, requestCode, callBack);
	}
	
	/**
	 * 获取注册验证码
	 * @param callback
	 */
	public void downloadImageCode(int requestCode,JMSNetworkCallBack callback){
		// Method code 0 and no parameters; registerationVerify, senforgotPwdSMS and fastReigster
		// each take a captcha argument that they send under the key captcha.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/captcha");
		mJmStockHttp.doImageRequest(httpParamsEntity, requestCode, callback);
	}
	
	/**
	 * 获取破折口验证码
	 * @param requestCode
	 * @param callback
	 */
	public void downloadPassportImageCode(int requestCode,JMSNetworkCallBack callback){
		// Width, height and forApp are fixed in the query string, giving a 90 by 40 image, and it
		// is fetched through doImageRequest like the other captcha image.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		httpParamsEntity.setUrl("https://passport.example/captchaImage/gen?w=90&h=40&forApp=true");
		mJmStockHttp.doImageRequest(httpParamsEntity, requestCode, callback);
	}
	/**
	 * 忘记密码 1
	 * @param requestCode  
	 * @param mobile
	 * @param captcha
	 * @param callback
	 */
	public void senforgotPwdSMS(int requestCode,String mobile,String captcha,JMSNetworkCallBack callback){
		// Shares the mobile and captcha keys with forgotPwdSetNewConfirm, which adds the new
		// password; the two target password/send and password/reset respectively.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/password/send");
		httpParamsEntity.setmParams("mobile", mobile);
		httpParamsEntity.setmParams("captcha", captcha);
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callback);
	}
	/**
	 *  忘记密码2
	 * @param requestCode
	 * @param mobile
	 * @param captcha
	 * @param newPwd
	 * @param callback
	 */
	public void forgotPwdSetNewConfirm(int requestCode,String mobile,String captcha,String newPwd,JMSNetworkCallBack callback){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/password/reset");
		httpParamsEntity.setmParams("mobile", mobile);
		httpParamsEntity.setmParams("captcha", captcha);
		// The new password is sent under new, matching the key editPwd uses for its replacement
		// password.
		httpParamsEntity.setmParams("new", newPwd);
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callback);
	}
	
	/**
	 * 获取绑定的交易账户
	 */
	public void getBindAccounts(int requestCode,JMSNetworkCallBack callback,String stockType){
		// Here the callback precedes stockType, and the reply is typed by
		// BindAccountResponseListType and sent through doRequest.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		httpParamsEntity.setType(new BindAccountResponseListType(this).getType());
		// With null or empty stockType the bare accounts URL is used; otherwise the value is
		// appended as given, so "A" gives accounts?stockType=A.
		if (TextUtils.isEmpty(stockType)) {
			httpParamsEntity.setUrl("https://stock-api.example/api/v1/trade/accounts");
		}else{
			httpParamsEntity.setUrl("https://stock-api.example/api/v1/trade/accounts?stockType="+stockType);
		}
		mJmStockHttp.doRequest(httpParamsEntity, requestCode, callback);
	}
	
	/**
	 * 用户登出
	 * @param requestCode
	 * @param callback
	 */
	public void logout(int requestCode,JMSNetworkCallBack callback){
		// The URL is set before the method code here; no form parameters are added.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/logout");
		httpParamsEntity.setHttpMethod(1);
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callback);
	}
	
	/**
	 * 注册验证
	 * @param requestCode
	 * @param mobile
	 * @param password
	 * @param captcha
	 * @param callback
	 */
	public void registerationVerify(int requestCode,String mobile,String password,String captcha,JMSNetworkCallBack callback){
		// Sends the same mobile, password and captcha keys as fastReigster, but without channel or
		// recommendCode, and through doStringRequest with no response type.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/registrationVerify");
		httpParamsEntity.setmParams("mobile", mobile);
		httpParamsEntity.setmParams("password", password);
		httpParamsEntity.setmParams("captcha", captcha);
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callback);
	}
	
	/**
	 * 获取新发股
	 * @param requestCode
	 * @param callback
	 */
	public void getNewStock(int requestCode,JMSNetworkCallBack callback,String time){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		// time must be non-null because replace is called on it; each space becomes a plus sign
		// before it joins the date query, so "a b" is sent as date=a+b.
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/market/getAllSymbols?date="+time.replace(" ", "+"));
		httpParamsEntity.setType(new ModelType(this).getType());
		mJmStockHttp.doRequest(httpParamsEntity, requestCode, callback);
	}
	
	/**
	 * 校验手机验证码
	 * @param requestCode
	 * @param mobile
	 * @param mobileCaptcha
	 * @param callback
	 */
	public void checkMobileCaptcha(int requestCode,String mobile,String mobileCaptcha,JMSNetworkCallBack callback){
		// Carries the same two fields as bindMobile and unbindMobile, differing only in the
		// endpoint path.
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/checkMobileCaptcha");
		httpParamsEntity.setmParams("mobile", mobile);
		httpParamsEntity.setmParams("mobileCaptcha", mobileCaptcha);
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callback);
	}
	
	/**
	 * 查询是否有新版本更新
	 * @param requestCode
	 * @param callback
	 */
	public void getUpDateInfo(int requestCode,JMSNetworkCallBack callback){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		// The channel meta-data is read again on each call with the same empty default as
		// fastReigster; an empty value leaves the query as channel= with nothing after it.
		httpParamsEntity.setUrl("https://stock.example/api/update?channel="+CommonUtility.getMetaDataValue(context, "UMENG_CHANNEL", ""));
		httpParamsEntity.setType(new UpdateInfoType(this).getType());
		mJmStockHttp.doRequest(httpParamsEntity, requestCode, callback);
	}
	/**
	 * 账户转移
	 * @param requestCode
	 * @param callback
	 * @param accountId
	 * @param accountNumber
	 */
	public void account_trans(int requestCode,JMSNetworkCallBack callback,int accountId,String accountNumber){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/us/account/transferAccount");
		// accountId is an int sent as decimal text, so 42 becomes "42", beside accountNumber as
		// given.
		httpParamsEntity.setmParams("accountId", accountId+"");
		httpParamsEntity.setmParams("accountNumber", accountNumber);
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callback);
	}
	/**
	 * 获取券商列表
	 * @param requestCode
	 * @param callback
	 */
	public void getquanshang(int requestCode,JMSNetworkCallBack callback){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		// Method code 0 and no parameters; the reply is typed by QuanshangListType and sent
		// through doRequest.
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/us/account/otherTradeAccount");
		httpParamsEntity.setType(new QuanshangListType(this).getType());
		mJmStockHttp.doRequest(httpParamsEntity, requestCode, callback);
	}
	/**
	 * 获取证券持仓转移记录
	 * @param requestCode
	 * @param callback
	 */
	public void gettranslist(int requestCode,JMSNetworkCallBack callback){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		// Same shape as getquanshang, with TransListType as the response type.
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/us/account/transferAccountList");
		httpParamsEntity.setType(new TransListType(this).getType());
		mJmStockHttp.doRequest(httpParamsEntity, requestCode, callback);
	}
	/**
	 * 获取欠款历史
	 * @param requestCode
	 * @param callback
	 */
	public void getdebt(int requestCode,JMSNetworkCallBack callback,int skip,int take){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		// skip and take are placed straight into the query, so skip 20 and take 10 give
		// getDebtHistory?skip=20&take=10; no range check is made here, so any int passes through.
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/us/account/getDebtHistory?skip="+skip+"&take="+take);
		httpParamsEntity.setType(new PayfutureType(this).getType());
		mJmStockHttp.doRequest(httpParamsEntity, requestCode, callback);
	}
	/**
	 * 获取学费变更列表
	 * @param requestCode
	 * @param callback
	 */
	public void getfreelist(int requestCode,JMSNetworkCallBack callback,int pageNo,int pageCnt){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		// Pages by pageNo and pageCnt rather than skip and take; pageNo 2 with pageCnt 15 gives
		// pageNo=2&pageCnt=15.
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/us/account/getCouponChangeList?pageNo="+pageNo+"&pageCnt="+pageCnt);
		httpParamsEntity.setType(new EduListType(this).getType());
		mJmStockHttp.doRequest(httpParamsEntity, requestCode, callback);
	}
	/**
	 * 获取学费减免申请状态
	 * @param requestCode
	 * @param callback
	 */
	public void getfree(int requestCode,JMSNetworkCallBack callback){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/us/account/getCouponView");
		// Typed by EduType, a different type from the EduListType that getfreelist attaches.
		httpParamsEntity.setType(new EduType(this).getType());
		mJmStockHttp.doRequest(httpParamsEntity, requestCode, callback);
	}	
	/**
	 * 验证优惠码
	 * @param requestCode
	 * @param callback
	 * @param couponCode
	 * @param validCode
	 */
	public void checkCoupon(int requestCode,JMSNetworkCallBack callback,String couponCode,String validCode){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(1);
		// Both codes are sent as given, even when empty, unlike the optional fields elsewhere in
		// this class that are dropped when empty.
		httpParamsEntity.setmParams("couponCode", couponCode);
		httpParamsEntity.setmParams("validCode", validCode);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/us/account/checkCoupon");
		mJmStockHttp.doStringRequest(httpParamsEntity, requestCode, callback);
	}
	/**
	 * 获取自己的邀请码
	 * @param callback
	 */
	public void getRecommendCode(JMSNetworkCallBack callback){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/recommendCode");
		// No requestCode is taken; the fixed code 6003 is passed instead, so a callback matching
		// replies by request code must look for 6003, and the call goes through
		// doCustomStringRequest.
		mJmStockHttp.doCustomStringRequest(httpParamsEntity, 6003, callback);
	}
	/**
	 * 获取我邀请的人的好友的信息
	 */
	public void getRecommendHistry(JMSNetworkCallBack callback,int skip,int take){
		JMStockHttp mJmStockHttp = new JMStockHttp(context);
		HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
		httpParamsEntity.setHttpMethod(0);
		// Also uses a fixed request code, 6004, with skip and take paging built like getdebt's,
		// and a RecommendHistryListType response type sent through doRequest.
		httpParamsEntity.setUrl("https://stock-api.example/api/v1/security/recommendHistory?skip="+skip+"&take="+take);
		httpParamsEntity.setType(new RecommendHistryListType(this).getType());
		mJmStockHttp.doRequest(httpParamsEntity, 6004, callback);
	}

}
