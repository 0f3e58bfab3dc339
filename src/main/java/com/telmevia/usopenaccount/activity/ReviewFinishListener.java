/*
 * Calls checkIsNeedEventBus_Review on the message alert and then finishes it; the check always
 * runs first.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ReviewFinishListener implements OnClickListener {

	final MessageAlertActivity activity;

	ReviewFinishListener(MessageAlertActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkIsNeedEventBus_Review();
		activity.finish();
	}

}
