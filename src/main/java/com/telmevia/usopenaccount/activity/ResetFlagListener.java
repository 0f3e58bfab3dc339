/*
 * Sets pickingFront to false, then opens the pick dialog for the back side by passing that flag to
 * showPickDialog.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ResetFlagListener implements OnClickListener {

	final UploadIdCardActivity activity;

	ResetFlagListener(UploadIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickingFront = false;
		activity.showPickDialog(activity.pickingFront);
	}

}
