/*
 * Closes the upload screen's clear dialog without clearing anything; ClearPictureListener is the
 * path that removes a picture.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DismissSecondDialogListener implements OnClickListener {

	final UploadIdCardActivity activity;

	DismissSecondDialogListener(UploadIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearDialog.dismiss();
	}

}
