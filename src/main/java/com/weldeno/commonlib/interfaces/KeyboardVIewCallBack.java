/*
 * Callback through which a keyboard view asks its host for a string value.
 */
package com.weldeno.commonlib.interfaces;

public interface KeyboardVIewCallBack {
	
	public String getCanBuyInMumber();
}
