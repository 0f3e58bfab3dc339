/*
 * Reports a picked entry by its int index together with its string sname.
 */
package com.telmevia.usopenaccount.View;

/**下拉框item选择的回调
 */
public interface InterfaceString {
	void selected(int index, String sname);
}
