/*
 * Closes the upload screen's exit dialog and nothing else, leaving the activity open;
 * FinishWithAnimListener is the path that leaves.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DismissFirstDialogListener implements OnClickListener {

	final UploadIdCardActivity activity;

	DismissFirstDialogListener(UploadIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
	}

}
