/*
 * Callback receiving the selected header menu text and its list position.
 */
package com.weldeno.commonlib.interfaces;

public interface HeaderPopupWindowCallBack {
	void OnClickHeaderMenu(String strSel,int posotion);
}
