/*
 * Handles a tap on a search result. An entry is rejected with a warning toast, and nothing
 * changes, when its StockType is not 1 or its Type is not 2. An accepted entry closes morePopup
 * and becomes selectedSymbol. Its quote views are reset to "--" in colour C3 and the price field
 * is cleared. It then sets defaultPricePending, ends buyButton loading and cancels requests tagged
 * with this listener.
 */
package com.telmevia.ustrade.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.telmevia.R;
import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.utils.ToastUtils;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final BaseQuickfragment fragment;

	SearchItemClickListener(BaseQuickfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// StockType is a string parsed as an int, so non-numeric text throws NumberFormatException
		// here.
		if (Integer.parseInt(fragment.searchlist.get(position).StockType) != 1) {
			ToastUtils.showShort(
					fragment.getActivity(),
					R.drawable.toast_symbol_warn,
					fragment.getActivity().getResources()
							.getString(R.string.onlyus));
			return;
		}
		// Checked only after StockType passes, so an entry failing both checks shows only the
		// first toast.
		if (fragment.searchlist.get(position).Type != 2) {
			ToastUtils
					.showShort(
							fragment.getActivity(),
							R.drawable.toast_symbol_warn,
							fragment.getActivity().getResources()
									.getString(R.string.onlyustype));
			return;
		}
		fragment.morePopup.dismiss();
		fragment.selectedSymbol = fragment.searchlist.get(position);
		if (!TextUtils.isEmpty(fragment.searchlist.get(position).ChineseName)) {
			fragment.tv_stock_name
					.setText(fragment.searchlist.get(position).ChineseName);
		} else {
			fragment.tv_stock_name
					.setText(fragment.searchlist.get(position).Name);
		}
		fragment.defaultPricePending = true;
		fragment.tv_stock_symbol.setVisibility(View.VISIBLE);
		fragment.tv_stock_symbol.setText(""
				+ fragment.searchlist.get(position).Symbol);
		fragment.tv_price.setText("--");
		fragment.tv_price.setTextColor(fragment.mcontext.getResources()
				.getColor(R.color.C3));
		fragment.tv_percent_change.setText("--");
		// Clearing the price fires BuyInPriceWatcher. When flag is 0 it shows "--" as the count
		// and always sets a "0.00" total. The count set just below then overwrites it with "0", so
		// this order matters.
		fragment.ed_buyin_price.setText("");
		fragment.tv_percent_change.setTextColor(fragment.mcontext.getResources()
				.getColor(R.color.C3));

		fragment.tv_can_buyin_number.setText("0");
		fragment.buyButton.loadingComplete();
		// 取消方法中挂起的所有异步Task
		RequestManager.cancelAll(this);

	}
}
