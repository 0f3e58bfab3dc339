/*
 * Extends the network callback with a method delivering a request id and a time string.
 */
package com.weldeno.commonlib.interfaces;

public interface JMSNetworkTImeCallBack extends JMSNetworkCallBack {

	public void callDataTime(int id, String obj);
}
