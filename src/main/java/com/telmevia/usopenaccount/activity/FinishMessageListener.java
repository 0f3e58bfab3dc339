/*
 * Calls postBackEvent on the base-info activity first and then finishes it, so the event is posted
 * before the screen closes.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FinishMessageListener implements OnClickListener {

	final BaseMessageActivity activity;

	FinishMessageListener(BaseMessageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.postBackEvent();
		activity.finish();
	}

}
