/*
 * Calls checkIsNeedEventBus_Review on the message alert and then finishes it, in that order,
 * whatever status the launching intent carried.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ReviewAndFinishListener implements OnClickListener {

	final MessageAlertActivity activity;

	ReviewAndFinishListener(MessageAlertActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkIsNeedEventBus_Review();
		if (activity.getIntent() != null
				&& activity.getIntent().getIntExtra("status",
				-1) == 10) {
		}
		activity.finish();

	}

}
