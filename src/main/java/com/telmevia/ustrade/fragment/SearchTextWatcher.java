/*
 * Runs a stock search on every edit of the search field. The text is passed through
 * StringUtil.sqliteEscape to stockDao.getCitysForName, the result is stored in searchlist, and it
 * is pushed to searchAdapter. emptyView becomes visible whenever there are no results. Clearing
 * the field sets searchlist to null and empties the adapter.
 */
package com.telmevia.ustrade.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.weldeno.commonlib.utils.StringUtil;

class SearchTextWatcher implements TextWatcher {
	final BaseQuickfragment fragment;
	final TextView emptyView;

	SearchTextWatcher(BaseQuickfragment fragment, TextView emptyView) {
		this.fragment = fragment;
		this.emptyView = emptyView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String str = s.toString();

		// TextUtils.isEmpty is false for whitespace, so a lone space still runs a query.
		if (!TextUtils.isEmpty(str)) {
			fragment.searchlist = fragment.stockDao
					.getCitysForName(StringUtil.sqliteEscape(str));
			fragment.searchAdapter.updateAdapterDatas(fragment.searchlist);
			if (fragment.searchlist != null) {
				// With zero results the adapter has already received the empty list, and emptyView
				// is shown before the early return.
				if (fragment.searchlist.size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
					return;
				}
				fragment.searchAdapter.updateAdapterDatas(fragment.searchlist);
				if (fragment.searchlist == null
						|| fragment.searchlist.size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.GONE);
				}
			} else {
				// A null result is sent to the adapter as null, the same as a cleared field.
				fragment.searchAdapter.updateAdapterDatas(null);
				emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			fragment.searchlist = null;
			fragment.searchAdapter.updateAdapterDatas(null);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
}
