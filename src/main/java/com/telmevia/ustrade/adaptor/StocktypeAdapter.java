/*
 * Shows a legend of stock types, with a colour swatch, a name and a percentage in brackets per
 * row. The names, colors and percents lists are parallel and indexed by the same position, so
 * colors and percents must be at least as long as names. The last percentage row is computed as
 * whatever remains of 100.
 */
package com.telmevia.ustrade.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telmevia.R;
import com.weldeno.commonlib.utils.BigDecimalUtility;

import java.math.BigDecimal;
import java.util.List;

public class StocktypeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<String> names;
	private List<BigDecimal> percents;
	private List<Integer> colors;

	public StocktypeAdapter(Context context, List<String> names,
			List<Integer> colors, List<BigDecimal> percent) {
		this.context = context;
		this.names = names;
		this.colors = colors;
		this.percents = percent;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The row count comes from names alone.
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a data object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StocktypeViewHolder holder;
		if (convertView != null) {
			holder = (StocktypeViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.item_stocktype, null);
			holder = new StocktypeViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.tex);
			holder.colorView = convertView.findViewById(R.id.col);
			holder.percentText = (TextView) convertView.findViewById(R.id.per);
			convertView.setTag(holder);
		}
		holder.colorView.setBackgroundColor(colors.get(position));
		holder.nameText.setText(names.get(position));
		// the last entry shows the remainder up to 100%
		if (position == percents.size() - 1) {
			// The last entry ignores its own stored value. For example, percents [30, 45.5, 20]
			// show 30.00, 45.50 and then 100 − 75.5 = 24.50.
			BigDecimal total = new BigDecimal(0);
			// The loop stops before the last index, so only the earlier entries are summed.
			for (int i = 0; i < percents.size() - 1; i++) {
				total = total.add(percents.get(i));
			}
			holder.percentText.setText("("
					+ BigDecimalUtility.ToDecimal2(new BigDecimal(100)
							.subtract(total)) + "%)");
		} else {
			holder.percentText.setText("("
					+ BigDecimalUtility.ToDecimal2(percents.get(position)) + "%)");
		}
		return convertView;
	}

	static class StocktypeViewHolder {
		private TextView nameText;
		private TextView percentText;
		private View colorView;
	}
}
