package com.weldeno.commonlib.interfaces;

/**
 * Both outcomes pass the request id and an untyped payload; T only names, for a reader, what a
 * success carries.
 */
public interface JMSNetworkCallBack<T> {

	public void onSuccess(int id,Object obj);
	public void Failure(int id,Object obj);
}
