/*
 * Places the common library network callback in this package without adding any members.
 */
package com.weldeno.jimustock.interfaces;

public interface JMSNetworkCallBack extends com.weldeno.commonlib.interfaces.JMSNetworkCallBack{
}
