/*
 * Closes the upload screen's choose dialog on click without changing any picture state or other
 * field.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogListener implements OnClickListener {

	final UploadIdCardActivity activity;

	DismissDialogListener(UploadIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chooseDialog.dismiss();
	}

}
