/*
 * Filters the city screen's address field on each text change through CityActivity.StringFilter;
 * the other two hooks are empty.
 */
package com.telmevia.usopenaccount.activity;

import android.text.Editable;
import android.text.TextWatcher;

class StringFilterWatcher implements TextWatcher {

	final CityActivity activity;

	StringFilterWatcher(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.addressEdit.getText().toString();
		String editable = activity.addressEdit.getText().toString();
		String str = CityActivity.StringFilter(editable.toString());
		// Only differing text is written back, so the change that setText fires passes unchanged
		// and stops; the cursor then moves to the end.
		if (!editable.equals(str)) {
			activity.addressEdit.setText(str);
			activity.addressEdit.setSelection(str.length());
		}
	}

}
