/*
 * Undoes one chosen picture on the ID-card upload screen, then closes the clear dialog and lets
 * the activity re-evaluate its button.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ClearPictureListener implements OnClickListener {

	final UploadIdCardActivity activity;

	ClearPictureListener(UploadIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// pickingFront, set by whichever control opened the clear dialog, picks the side; the
		// other side's picture is left untouched.
		if (activity.pickingFront) {
			activity.frontImagePath = null;
			activity.frontImageView.setImageBitmap(null);
			activity.frontAddLayout.setVisibility(View.VISIBLE);
			activity.frontClearView.setVisibility(View.GONE);
		} else {
			activity.backImagePath = null;
			activity.backImageView.setImageBitmap(null);
			activity.backAddLayout.setVisibility(View.VISIBLE);
			activity.backClearView.setVisibility(View.GONE);
		}
		activity.clearDialog.dismiss();
		activity.checkNowButtonSatus();
	}

}
