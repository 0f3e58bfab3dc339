/*
 * Watches the price field. Before each edit it saves the old text into befor. On a real change it
 * works out how many whole shares enableBalance buys at the new price, stores that in
 * canBuyInNumber, and shows it when flag is 0 and a stock name is set. After each edit it
 * recomputes countMoney and tv_count from the quantity field. An empty price resets the total to
 * "0.00" and, when flag is 0, the count to "--".
 */
package com.telmevia.ustrade.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.weldeno.commonlib.utils.BigDecimalUtility;

import java.math.BigDecimal;

class BuyInPriceWatcher implements TextWatcher {
	final BaseQuickfragment fragment;

	BuyInPriceWatcher(BaseQuickfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

		fragment.befor = s.toString();

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try {

			// Comparing with the snapshot stops re-entry. The setText("") below fires this watcher
			// again with identical old and new text, so the second pass does nothing.
			if (!s.toString().equals(fragment.befor)) {
				// Until enableBalance is set, no share count is computed.
				if (fragment.enableBalance == null) {

				} else {
					String canmnubigstr = "";
					// An empty or negative price clears the field and the calculation carries on
					// with "0".
					if (s.length() == 0) {
						fragment.ed_buyin_price.setText("");
						s = "0";

					} else {
						BigDecimal pri = new BigDecimal(s.toString());
						if (pri.compareTo(new BigDecimal(0)) < 0) {
							fragment.ed_buyin_price.setText("");
							s = "0";
						}
					}

					if (new BigDecimal(s.toString())
							.compareTo(new BigDecimal(0)) < 0) {// <为-1 =0 >1
						canmnubigstr = "--";
					} else {

						// Scale 0 with rounding mode 1 (ROUND_DOWN) truncates, so a balance of
						// 1000 at price 3 gives 333. A zero price throws ArithmeticException,
						// which is swallowed below and leaves canBuyInNumber unchanged.
						canmnubigstr = ""
								+ fragment.enableBalance.divide(new BigDecimal(
										s.toString()), 0, 1);
					}
					if (fragment.flag == 0) {
						if (!TextUtils.isEmpty(fragment.tv_stock_name.getText()
								.toString())) {
							fragment.tv_can_buyin_number.setText(""
									+ canmnubigstr);
						}

					}

					fragment.canBuyInNumber = canmnubigstr;

				}
			}

		} catch (Exception e) {

		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 为 价格edittext加的watch
		String inputstr = s.toString();
		fragment.digitsPattern.matcher(inputstr);

		if (!s.toString().equals("")) {
			// A blank quantity counts as zero, so typing a price alone still gives a total of 0.
			String account3 = fragment.ed_buyin_number.getText().toString();
			if (account3.trim().equals("")) {
				account3 = "0";
			}
			String account4 = s.toString();
			if (account4.trim().equals("") || account4.trim().equals(".")) {
				account4 = "0";
			}
			try {
				fragment.countMoney = new BigDecimal(account3)
						.multiply(new BigDecimal(account4));
				fragment.tv_count.setText(BigDecimalUtility
						.ToDecimal2(fragment.countMoney));
				if (fragment.flag == 0) {
					// A price that is numerically zero, such as "0.00", shows "--" instead of a
					// share count.
					int a = new BigDecimal(inputstr)
							.compareTo(new BigDecimal(0));// 比较大小
					if (a == 0) {

						fragment.tv_can_buyin_number.setText("--");

					}

				}

			} catch (NumberFormatException ex) {
			}
		} else {
			// With the field empty the count display is reset to "--" when flag is 0, and the
			// total to "0.00" in every case.
			if (fragment.flag == 0) {
				fragment.tv_can_buyin_number.setText("--");
			}

			fragment.tv_count.setText("0.00");
		}
	}
}
