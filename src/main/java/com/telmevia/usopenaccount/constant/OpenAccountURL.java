/*
 * Lists absolute endpoint URLs used by BaseMessageNetWork; the accountStatus, fillStatus and
 * update-email send calls there use inline URLs instead of constants from here.
 */
package com.telmevia.usopenaccount.constant;

public class OpenAccountURL {


	/**
	 * GET_BASEINFO and CHECK_BASEINFO hold the same URL; getBaseInfo uses method code 0 and
	 * checkBaseInfo method code 1, which alone separates the two calls.
	 */
	public final static String GET_BASEINFO ="https://api.openaccount.example/api/v1/us/account/baseInfo";
	public final static String CHECK_BASEINFO ="https://api.openaccount.example/api/v1/us/account/baseInfo";


	public final static String SEND_MAILCODE ="https://api.openaccount.example/api/v1/us/account/sendEmailCaptcha";
	public final static String CHECK_MAILCODE ="https://api.openaccount.example/api/v1/us/account/checkEmailCaptcha";




	/**
	 * IDCARDIMG serves both getIdCardPath with method code 0 and upLoadIdCard with method code 1.
	 */
	public final static String IDCARDIMG="https://api.openaccount.example/api/v1/us/account/idCardImg";
	public final static String UPLOAD_SIGNATURE="https://api.openaccount.example/api/v1/us/account/signature";
	public final static String UPLOAD_PIC="https://api.openaccount.example/api/v1/file/upload";


	/**
	 * The address pair, like the signature pair below, shares one URL; only the method code
	 * separates reading from submitting.
	 */
	public final static String SEND_Address ="https://api.openaccount.example/api/v1/us/account/address";
	public final static String GET_Address ="https://api.openaccount.example/api/v1/us/account/address";

	public final static String surveyResult ="https://api.openaccount.example/api/v1/us/account/surveyResult";
	public final static String riskSurvey="https://api.openaccount.example/api/v1/us/account/riskSurvey";
	public final static String submitSurvey="https://api.openaccount.example/api/v1/us/account/submitSurvey";
	public final static String GET_SIGNATURE="https://api.openaccount.example/api/v1/us/account/signature";




	//修改邮箱
	public final static String CHECK_MAILCODEOLD ="https://api.openaccount.example/api/v1/us/update_email/checkOldCaptcha";
	public final static String CHECK_MAILCODENEW ="https://api.openaccount.example/api/v1/us/update_email/checkNewCaptcha";
}
