/*
 * Recomputes the order total each time the quantity field changes, as price times quantity, into
 * the fragment's countMoney and tv_count. Both fields have commas stripped, and blank input counts
 * as zero. When flag is 1 the quantity is capped at entrustAmount and the capped value is written
 * back into the field.
 */
package com.telmevia.ustrade.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.weldeno.commonlib.utils.BigDecimalUtility;

import java.math.BigDecimal;

class BuyInNumberWatcher implements TextWatcher {
	final BaseQuickfragment fragment;

	BuyInNumberWatcher(BaseQuickfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Saves the text as it was before the edit into the shared beforeCharSequence field.
		fragment.beforeCharSequence = s.toString();

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String str = s.toString();
		// Blank input becomes "0" so BigDecimal can parse it, and "1,000" becomes "1000".
		if (str.trim().equals("")) {
			str = "0";
		} else {
			if (str.contains(",")) {
				str = str.replaceAll(",", "");
			}
		}

		// 为 购买数量edittext加的watch
		String account2 = fragment.ed_buyin_price.getText().toString();// 价格的
		// A lone "." is also treated as zero, because new BigDecimal(".") would throw.
		if (account2.trim().equals("") || account2.trim().equals(".")) {
			account2 = "0";
		} else {
			if (account2.contains(",")) {
				account2 = account2.replaceAll(",", "");
			}
		}
		if (fragment.flag == 1) {
			// 卖出的时候用户输入的股票数量不能大于用户可卖的股票数量
			int compare = new BigDecimal(str).compareTo(new BigDecimal(
					fragment.entrustAmount));
			// BigDecimal.compareTo returns exactly 1 when the typed amount is larger. For example,
			// typing 150 against an entrustAmount of 100 rewrites the field to "100" with the
			// cursor at the end. That setText runs this watcher again, and the second pass stops
			// because 100 is not greater.
			if (compare == 1) {
				str = "" + fragment.entrustAmount;
				fragment.ed_buyin_number.setText(""
						+ fragment.entrustAmount);
				fragment.ed_buyin_number.setSelection(fragment.ed_buyin_number
						.length());
			}
		}

		// Unparseable text such as "12a" is ignored, so the previous total stays shown.
		try {
			fragment.countMoney = new BigDecimal(account2)
					.multiply(new BigDecimal(str));
			fragment.tv_count.setText(BigDecimalUtility
					.ToDecimal2(fragment.countMoney));

		} catch (NumberFormatException ex) {
		}

	}
}
