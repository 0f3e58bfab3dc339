/*
 * Decides what the base-info screen's next-step click does: close if the account switched,
 * otherwise validate, then move on, ask for pinyin confirmation, or submit.
 */
package com.telmevia.usopenaccount.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.telmevia.R;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.utils.ToastUtils;

class NameCheckListener implements OnClickListener {

	final BaseMessageActivity activity;
	/**
	 * Account id read at construction; comparing it on click detects an account switch while the
	 * screen is open.
	 */
	private final String accountId;

	NameCheckListener(BaseMessageActivity activity){
		this.activity = activity;
		this.accountId = ComApplication.getFirstAccountId();
	}

	@Override
	public void onClick(View v) {
		if(!TextUtils.isEmpty(accountId) && !accountId.equals(
				ComApplication.getFirstAccountId())){
			// A different current account closes the screen with RESULT_OK and skips validation
			// entirely.
			ToastUtils.showShort(activity, R.drawable.toast_symbol_warn,
					activity.getString(R.string.error_Accountidchanged));
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}else{
			if (activity.validateInput()) {

				// Moves on without submitting only when an account exists, baseInfo is loaded and
				// all five fields match it, names exactly and pinyin ignoring case; e.g. "zhang"
				// against "ZHANG" still counts as unchanged.
				if (!TextUtils
						.isEmpty(ComApplication.getFirstAccountId())
						&& activity.baseInfo != null
						&& (activity.baseInfo == null || (activity.familyNameEdit
						.getText().toString()
						.equals(activity.baseInfo.FamilyName)
						&& activity.firstNameEdit.getText()
						.toString()
						.equals(activity.baseInfo.FirstName) && activity.idCardEdit
						.getText().toString()
						.equals(activity.baseInfo.IdentityCard)))
						&& activity.familyNamePinyinEdit.getText().toString()
						.equalsIgnoreCase(activity.baseInfo.PinYinFamilyName)
						&& activity.firstNamePinyinEdit.getText().toString()
						.equalsIgnoreCase(activity.baseInfo.PinYinFirstName)) {
					activity.goNextStep();
				} else if (activity.hasPinyinCandidates()) {
					// When pinyin candidates exist, the confirm dialog shows the full pinyin name
					// before anything is submitted.
					activity.showConfirmDialog(
							activity.getString(R.string.name_mult_title),
							activity.getString(R.string.name_mult_one)
									+ activity.getFullPinyinName(),
							activity.getString(R.string.name_mult_two));
				} else {
					if (activity.isPinyinChanged()) {
						activity.showConfirmDialog(null,
								activity.getString(R.string.name_change_one),
								activity.getString(R.string.name_change_two_1)
										+ activity.getFullPinyinName()
										+ activity.getString(R.string.name_change_two_2));
					} else {
						// Unchanged pinyin with no candidates submits straight away.
						activity.submitBaseInfo();
					}
				}
			}
		}
	}

}
