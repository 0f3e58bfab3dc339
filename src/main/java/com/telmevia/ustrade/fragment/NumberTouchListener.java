/*
 * When a touch on the quantity field lifts, it moves the cursor to the end of the text, hides the
 * system soft keyboard and shows keyboardUtil's keyboard in its place.
 */
package com.telmevia.ustrade.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.weldeno.commonlib.utils.ViewUtil;

class NumberTouchListener implements View.OnTouchListener {
	final BaseQuickfragment fragment;

	NumberTouchListener(BaseQuickfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			fragment.ed_buyin_number.setSelection(fragment.ed_buyin_number
					.length());
			ViewUtil.hideSoftKeyboard(fragment.mcontext);
			fragment.keyboardUtil.showKeyboard();
		}
		// Returning false leaves the event unconsumed, so the view still runs its own touch
		// handling.
		return false;
	};

}
