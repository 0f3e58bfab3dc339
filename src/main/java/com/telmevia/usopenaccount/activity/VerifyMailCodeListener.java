/*
 * Validates the stored mail address and the entered code, then sends the code for checking under
 * the current account id, with type choosing which network call.
 */
package com.telmevia.usopenaccount.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.telmevia.R;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.utils.AuthUtility;
import com.weldeno.commonlib.utils.ToastUtils;

class VerifyMailCodeListener implements OnClickListener {

	final MailCheckActivity activity;

	VerifyMailCodeListener(MailCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// cancel and focusView collect the outcome of the checks so focus is moved once after
		// them.
		boolean cancel = false;
		View focusView = null;
		String code = activity.codeEditText.getText().toString();
		// Check for a valid mail address.
		if (activity.mail == null
				|| !AuthUtility.isEmail(activity.mail)) {
			focusView = activity.codeEditText;
			cancel = true;
			activity.codeEditText.setError(activity
					.getString(R.string.error_mail));
		} else {
			// Any code of six or more characters passes, e.g. a 5-character code is rejected and 7
			// is accepted; content is not checked here.
			if (code.length() < 6) {
				focusView = activity.codeEditText;
				cancel = true;
				activity.codeEditText.setError(activity
						.getString(R.string.mobilecode_lenth_error));
			}
		}

		if (cancel) {
			// There was an error; focus the field with the error.
			focusView.requestFocus();
		} else {
			if (TextUtils.isEmpty(ComApplication.getFirstAccountId())) {
				ToastUtils.showShort(activity, R.drawable.toast_symbol_warn,
						activity.getString(R.string.error_noAccountid));
			} else {
				// Show a progress spinner and send the code for verification.
				activity.submitButton.showLoading();

				// type 1 calls checkMailOLDCode, 2 checkMailNEWCode, anything else checkMailCode;
				// the argument order differs between these calls, so keep each as it is.
				if (activity.type == 1) {
					activity.network.checkMailOLDCode(
							7, code,
							ComApplication.getFirstAccountId(), activity);
				} else if (activity.type == 2) {
					activity.network.checkMailNEWCode(
							7,
							ComApplication.getFirstAccountId(), code, activity);
				} else {
					activity.network.checkMailCode(
							7, code, activity,
							ComApplication.getFirstAccountId());
				}
			}
		}
	}

}
