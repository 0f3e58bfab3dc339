/*
 * Guards the ID-card upload: both pictures must be chosen and an account id must exist before
 * loading shows and uploading starts.
 */
package com.telmevia.usopenaccount.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.telmevia.R;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.utils.ToastUtils;

class SubmitUploadListener implements OnClickListener {

	final UploadIdCardActivity activity;

	SubmitUploadListener(UploadIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A missing front or back path, null or empty, stops here with a warning toast.
		if (TextUtils.isEmpty(activity.frontImagePath)
				|| TextUtils.isEmpty(activity.backImagePath)) {
			ToastUtils.showShort(activity, R.drawable.toast_symbol_warn,
					activity.getString(R.string.upload_unerror));
		} else {

			if (TextUtils.isEmpty(ComApplication.getFirstAccountId())) {
				ToastUtils.showShort(activity, R.drawable.toast_symbol_warn,
						activity.getString(R.string.error_noAccountid));
			} else {
				// Loading is shown before uploadImagesAsync so the button reflects the pending
				// upload.
				activity.sendButton.showLoading();
				activity.uploadImagesAsync();
			}
		}
	}

}
