/*
 * Marks the back side as the one to clear, then shows the clear dialog if it exists and is not
 * already on screen.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShowFlaggedDialogListener implements OnClickListener {

	final UploadIdCardActivity activity;

	ShowFlaggedDialogListener(UploadIdCardActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickingFront = false;
		if (activity.clearDialog != null && !activity.clearDialog.isShowing())
			activity.clearDialog.show();
	}

}
