/*
 * Opens the shared gallery screen for one ID-card side after closing the choose dialog; the side
 * is fixed at construction.
 */
package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.weldeno.commonlib.ShowAllPictureActivity;

class PickPictureListener implements OnClickListener {

	final boolean front;
	final UploadIdCardActivity activity;

	PickPictureListener(UploadIdCardActivity activity,boolean front){
		this.activity = activity;
		this.front = front;
	}

	public void onClick(View v) {
		activity.chooseDialog.dismiss();
		Intent intent = new Intent(activity.mContext,
				ShowAllPictureActivity.class);
		// The request code, 13 for front and 14 for back, comes back in onActivityResult and is
		// the only record of the side here.
		if (front) {
			activity.startActivityForResult(intent, 13);
		} else {
			activity.startActivityForResult(intent, 14);
		}
	}

}
