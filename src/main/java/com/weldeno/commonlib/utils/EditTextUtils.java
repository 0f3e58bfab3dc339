/*
 * Attaches card-number and phone-number formatting watchers to an EditText, doing nothing when the
 * view is null.
 */
package com.weldeno.commonlib.utils;

import android.widget.EditText;

public class EditTextUtils {

	public static void bankCardTextWatcher(EditText editText) {
		if(editText != null)
			editText.addTextChangedListener(new CardNumberFormatWatcher(editText));
	}

	public static void setFundTextWatcher(EditText editText) {
	}

	public static void setMobileTextWatcher(EditText editText) {
		if(editText != null)
			editText.addTextChangedListener(new PhoneNumberFormatWatcher(editText));
	}

}
