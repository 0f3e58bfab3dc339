package com.weldeno.commonlib.interfaces;

/**
 * Both outcomes pass the request id and an untyped payload.
 */
public interface JMSNetworkCallBack {

	public void onSuccess(int id,Object obj);
	public void Failure(int id,Object obj);
}
