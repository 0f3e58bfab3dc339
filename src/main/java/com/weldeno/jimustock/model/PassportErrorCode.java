/*
 * Seven passport error codes. Each pairs a code string, identical to its constant's name, with a
 * Chinese description in des, so code and name() hold the same text.
 */
package com.weldeno.jimustock.model;

/**
 * 通行证中各种类型的错误CODE
 */
public enum PassportErrorCode {

	PDE0001("PDE0001", "用户名不存在"),

	PDE0002("PDE0002", "用户已经被锁定"),

	PDE0003("PDE0003", "用户名或密码错误"),

	PDE1001("PDE1001", "验证码错误"),

	PDE1002("PDE1002", "非法请求，缺少签名认证信息"),

	PDE1003("PDE1003", "非法请求，无效签名认证信息"),

	PDE9001("PDE9001", "服务器无法处理，请稍后再试");

	public String code;

	public String des;

	private PassportErrorCode(String code, String des) {
		this.code = code;
		this.des = des;
	}
}
