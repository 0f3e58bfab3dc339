/*
 * Leaves the upload screen from its exit dialog: closes the dialog, calls sendEventBus2Asset, then
 * finishes the activity.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.telmevia.R;

class FinishWithAnimListener implements OnClickListener {

	final UploadIdCardActivity activity;

	FinishWithAnimListener(UploadIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
		activity.sendEventBus2Asset();
		activity.finish();
		// Called right after finish so these animations replace the default exit transition.
		activity.overridePendingTransition(R.anim.search_in_back,
				R.anim.search_out);
	}

}
