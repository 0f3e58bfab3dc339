/*
 * Holds stock search results and shows at most the first 20 as rows with a name, a symbol and a
 * market icon. The list starts empty and is filled only through updateAdapterDatas, which also
 * refreshes the view. StockType drives both the text colour and the icon.
 */
package com.telmevia.ustrade.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmevia.R;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<CapitalSymbol> results;

	public SearchAdapter(Context context, List<CapitalSymbol> list) {
		this.context = context;
		this.results = new ArrayList<>();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Caps the visible rows at 20 even when more results are held.
		return results.size() < 20 ? results.size() : 20;
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchViewHolder holder;
		if (convertView != null) {
			holder = (SearchViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.item_search, null);
			holder = new SearchViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.symbolText = (TextView) convertView.findViewById(R.id.symbol);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		}
		if (!TextUtils.isEmpty(results.get(position).ChineseName)) {
			holder.nameText.setText("" + results.get(position).ChineseName);
		} else {
			holder.nameText.setText("" + results.get(position).Name);
		}
		holder.symbolText.setText(results.get(position).Symbol);
		// StockType must be an integer string, or parseInt throws NumberFormatException. Type 1
		// uses colour C10 and every other type is grey.
		if (Integer.parseInt(results.get(position).StockType) != 1) {
			holder.nameText.setTextColor(Color.GRAY);
			holder.symbolText.setTextColor(Color.GRAY);
		} else {
			holder.nameText.setTextColor(context.getResources().getColor(R.color.C10));
			holder.symbolText.setTextColor(context.getResources().getColor(R.color.C10));
		}
		// Type "2" hides the icon, "1" shows icon_us and "3" shows icon_hk.
		if (results.get(position).StockType.equals("2")) {
			holder.iconView.setVisibility(View.GONE);
		} else if (results.get(position).StockType.equals("1")) {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setImageResource(R.drawable.icon_us);
		} else if (results.get(position).StockType.equals("3")) {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setImageResource(R.drawable.icon_hk);
		}
		return convertView;
	}

	/**
	 * A null list clears the current results in place. Any other list replaces the reference, so
	 * later changes the caller makes to it show up after the next refresh.
	 */
	public void updateAdapterDatas(List<CapitalSymbol> list) {
		if (list == null) {
			results.clear();
		} else {
			results = list;
		}
		notifyDataSetChanged();
	}

	static class SearchViewHolder {
		private TextView nameText;
		private TextView symbolText;
		private ImageView iconView;
	}
}
