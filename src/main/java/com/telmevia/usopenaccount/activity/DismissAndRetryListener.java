/*
 * Closes the base-info screen's confirm dialog and then calls submitBaseInfo, so confirming the
 * dialog submits the entered data.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DismissAndRetryListener implements OnClickListener {

	final BaseMessageActivity activity;

	DismissAndRetryListener(BaseMessageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		activity.submitBaseInfo();
	}

}
