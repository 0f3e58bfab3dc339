/*
 * Shows the mail-address input dialog on the mail-check screen, building it on the first click and
 * reusing it afterward.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.telmevia.R;
import com.weldeno.commonlib.utils.DialogUtil;

class ShowInputMailDialogListener implements OnClickListener {

	final MailCheckActivity activity;

	ShowInputMailDialogListener(MailCheckActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Created only while activity.dialog is null and kept there, so repeated clicks show one
		// and the same dialog.
		if (activity.dialog == null) {
			activity.dialog = DialogUtil
					.getInputDialog(
							activity,
							activity.getString(R.string.input_mail_title),
							activity.getString(R.string.btn_sure),
							activity.getString(R.string.cancle_takephoto),
							activity,
							32);

		}
		activity.dialog.show();
	}

}
