/*
 * Closes the message alert activity on click, with no result set and no other state touched.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FinishListener implements OnClickListener {

	final MessageAlertActivity activity;

	FinishListener(MessageAlertActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
