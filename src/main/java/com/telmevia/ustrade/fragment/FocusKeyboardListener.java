/*
 * Hides the fragment's keyboardUtil keyboard when the watched view loses focus; gaining focus does
 * nothing.
 */
package com.telmevia.ustrade.fragment;

import android.view.View;

class FocusKeyboardListener implements View.OnFocusChangeListener {
	final BaseQuickfragment fragment;

	FocusKeyboardListener(BaseQuickfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus == false) {
			fragment.keyboardUtil.hideKeyboard();
		}

	}

}
