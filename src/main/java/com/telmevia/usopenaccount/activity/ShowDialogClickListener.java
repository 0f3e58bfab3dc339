/*
 * Shows the already-built exit dialog of the upload screen; the listener only displays it and
 * changes no picture state.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShowDialogClickListener implements OnClickListener {

	final UploadIdCardActivity activity;

	ShowDialogClickListener(UploadIdCardActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.exitDialog.show();
	}

}
