/*
 * Starts UploadIdCardActivity from the message alert, then sets RESULT_OK and finishes, so Back
 * from the upload screen skips the alert.
 */
package com.telmevia.usopenaccount.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenUploadIdCardListener implements OnClickListener {

	final MessageAlertActivity activity;

	OpenUploadIdCardListener(MessageAlertActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				UploadIdCardActivity.class);
		activity.startActivity(intent);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
