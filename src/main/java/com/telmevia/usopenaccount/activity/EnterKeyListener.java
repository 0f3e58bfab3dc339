/*
 * Swallows the Enter key in a city-screen text field: returning true marks the event handled,
 * while other actions and key-less IME actions fall through.
 */
package com.telmevia.usopenaccount.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class EnterKeyListener implements TextView.OnEditorActionListener{

	final CityActivity activity;

	EnterKeyListener(CityActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME actions may arrive without a key event.
		if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			return true;
		}
		return false;
	}

}
