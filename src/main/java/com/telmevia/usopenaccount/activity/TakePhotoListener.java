/*
 * Launches the camera for one ID-card side, fixed at construction, with that side's temp path as
 * EXTRA_OUTPUT, and stores the target File on the activity; request code 11 means front and 12
 * back.
 */
package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.telmevia.R;
import com.weldeno.commonlib.utils.FileUtil;
import com.weldeno.commonlib.utils.ToastUtils;

import java.io.File;

class TakePhotoListener implements OnClickListener {

	final boolean front;
	final UploadIdCardActivity activity;

	TakePhotoListener(UploadIdCardActivity activity, boolean front) {
		this.activity = activity;
		this.front = front;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (front) {
			// Deleting the previous temp file first means the path holds only what this capture
			// writes.
			FileUtil.deleteFile(activity.frontTempPath);
			activity.frontCameraFile = new File(activity.frontTempPath);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(activity.frontCameraFile));
		} else {
			FileUtil.deleteFile(activity.backTempPath);
			activity.backCameraFile = new File(activity.backTempPath);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(activity.backCameraFile));
		}
		activity.chooseDialog.dismiss();
		// Starting the capture can throw when no camera app handles the intent; the failure
		// becomes a toast instead of a crash.
		try {
			if (front)
				activity.startActivityForResult(intent, 11);
			else
				activity.startActivityForResult(intent, 12);
		} catch (Exception e) {
			ToastUtils.shortToast(
					activity.getString(R.string.take_camera_error),
					activity.mContext);
		}
	}

}
