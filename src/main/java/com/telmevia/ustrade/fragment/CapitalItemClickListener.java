/*
 * Handles a tap on an entry in capitalSymbols. It makes that entry selectedSymbol, fills the name,
 * symbol, last price and percent-change views, and colours them by the sign of the change. It also
 * seeds the price field with the last price, which fires BuyInPriceWatcher. When flag is 0 it
 * shows how many whole shares the balance buys; when flag is 1 it shows EnableAmount and stores it
 * as entrustAmount, the cap that BuyInNumberWatcher enforces.
 */
package com.telmevia.ustrade.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.utils.BigDecimalUtility;

import java.math.BigDecimal;

class CapitalItemClickListener implements AdapterView.OnItemClickListener {
	final BaseQuickfragment fragment;

	CapitalItemClickListener(BaseQuickfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.selectedSymbol = fragment.capitalSymbols.get(position);
		// TextUtils.isEmpty treats null as empty, so Name is used when ChineseName is null or
		// blank.
		if (!TextUtils.isEmpty(fragment.capitalSymbols.get(position).ChineseName)) {
			fragment.tv_stock_name.setText(fragment.capitalSymbols
					.get(position).ChineseName);
		} else {
			fragment.tv_stock_name.setText(fragment.capitalSymbols
					.get(position).Name);
		}
		fragment.tv_stock_symbol.setVisibility(View.VISIBLE);
		fragment.tv_stock_symbol.setText(""
				+ fragment.capitalSymbols.get(position).Symbol);
		// Only a strictly positive change uses upColor; a zero change gets downColor.
		if (fragment.capitalSymbols.get(position).PercentChangeFromPreviousClose
				.compareTo(new BigDecimal(0)) == 1) {
			fragment.tv_price.setTextColor(fragment.upColor);
			fragment.tv_percent_change.setTextColor(fragment.upColor);

		} else {
			fragment.tv_price.setTextColor(fragment.downColor);
			fragment.tv_percent_change.setTextColor(fragment.downColor);
		}
		fragment.tv_price.setText("$"
				+ BigDecimalUtility
						.ToDecimal3(fragment.capitalSymbols
								.get(position).Last));
		// lastpri keeps the three-decimal text shown in tv_price, while the editable price gets
		// the two-decimal form.
		fragment.lastpri = BigDecimalUtility
				.ToDecimal3(fragment.capitalSymbols.get(position).Last);
		fragment.ed_buyin_price.setText(BigDecimalUtility
				.ToDecimal2(fragment.capitalSymbols.get(position).Last));
		fragment.tv_percent_change
				.setText(BigDecimalUtility
						.ToDecimal2(fragment.capitalSymbols
								.get(position)
								.PercentChangeFromPreviousClose)
						+ "%");
		if (fragment.flag == 0) {
			// Truncating division gives whole shares: 1000 / 3.5 gives 285. A zero Last throws
			// ArithmeticException, which is not caught here.
			fragment.tv_can_buyin_number.setText(""
					+ (fragment.enableBalance
							.divide(fragment.selectedSymbol.Last, 0, 1)));
		} else if (fragment.flag == 1) {
			fragment.tv_can_buyin_number
					.setText(""
							+ BigDecimalUtility
									.ToDecimal2NoZero(fragment.selectedSymbol.EnableAmount));

			// Integer.parseInt needs the formatted amount to be a whole number such as "300". Text
			// like "12.5" throws NumberFormatException.
			fragment.entrustAmount = Integer
					.parseInt(BigDecimalUtility
							.ToDecimal2NoZero(fragment.selectedSymbol.EnableAmount));

		}
		// After loading ends, pending requests tagged with this listener are cancelled.
		fragment.buyButton.loadingComplete();
		// 取消方法中挂起的所有异步Task
		RequestManager.cancelAll(this);
	}

}
