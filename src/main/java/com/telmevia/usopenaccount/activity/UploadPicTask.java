/*
 * Runs the ID-card upload off the main thread: each side sends its prepared copy when
 * compressAndSavePic succeeds, else the original, records a name key, and both go in one multipart
 * request.
 */
package com.telmevia.usopenaccount.activity;

import android.os.AsyncTask;

import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.http.MultipartRequestParams;

import java.io.File;

class UploadPicTask extends AsyncTask<Object, Void, Object> {

	final UploadIdCardActivity activity;

	UploadPicTask(UploadIdCardActivity activity){
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		MultipartRequestParams pictureParams = new MultipartRequestParams();
		// Upload the prepared copy when there is one, otherwise the original picture.
		if (activity.compressAndSavePic(activity.frontImagePath, activity.frontUploadPath)) {
			pictureParams.put(new String("uploadFiles"),
					new File(activity.frontUploadPath));
			// Keys show which file went up; e.g. userName "abc" gives "abc_2_upload.jpg" for a
			// prepared front and "abc_2.jpg" for the original.
			activity.frontKey = activity.userName + "_2_upload.jpg";
		} else {
			pictureParams.put(new String("uploadFiles"),
					new File(activity.frontImagePath));
			activity.frontKey = activity.userName + "_2.jpg";
		}
		// The back side follows the same rule on its own, so one side may be prepared while the
		// other is original.
		if (activity.compressAndSavePic(activity.backImagePath, activity.backUploadPath)) {
			pictureParams.put(new String("uploadFiles"),
					new File(activity.backUploadPath));
			activity.backKey = activity.userName + "_3_upload.jpg";
		} else {
			pictureParams.put(new String("uploadFiles"),
					new File(activity.backImagePath));
			activity.backKey = activity.userName + "_3.jpg";
		}
		activity.messageNetWork.upLoadPic(200, activity, pictureParams,
				ComApplication.getFirstAccountId());
		return null;
	}

}
