/*
 * Bundles a failed request's callback, parameters, error, request type and origin code into one
 * object. The constructor sets all five public fields at once.
 */
package com.weldeno.commonlib.model;

import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;

public class ErrorRequestModel {
	public ErrorRequestModel(int where, JMSNetworkCallBack callback, HttpParamsEntity entity, ResponseError error, int requestType){
		this.where = where;
		this.callback = callback;
		this.entity = entity;
		this.error = error;
		this.requestType = requestType;
	}
	public int where;							//说明是哪个界面发送的网络请求
	public JMSNetworkCallBack callback;
	public HttpParamsEntity entity;

	public ResponseError error;

	public int requestType;
}
