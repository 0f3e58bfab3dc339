/*
 * Closes the base-info screen's confirm dialog without submitting; DismissAndRetryListener is the
 * variant that also calls submitBaseInfo.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DismissMessageDialogListener implements OnClickListener {

	final BaseMessageActivity activity;

	DismissMessageDialogListener(BaseMessageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
	}

}
