/*
 * Binds a list of capital symbols to quick-trade rows. Each row shows a name, the last price and
 * the percent change since the previous close, plus either a holding block or the bare symbol. The
 * constructor fixes the positive and negative colours once from the "isRed" preference. getView
 * reuses recycled rows through a tag-stored holder, so every branch must reset whatever an earlier
 * row may have set.
 */
package com.telmevia.ustrade.adaptor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmevia.R;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.SPUtility;

import java.math.BigDecimal;
import java.util.List;

public class QuicktradeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<CapitalSymbol> symbols;
	private boolean isRed;
	private int positiveColor;
	private int negativeColor;

	public QuicktradeAdapter(Context context, List<CapitalSymbol> list) {
		this.context = context;
		this.symbols = list;
		// When "isRed" is true, C9 marks gains and C8 marks losses; when it is false, the two
		// colours swap. The choice is read only here, so a later change to the preference needs a
		// new adapter.
		isRed = SPUtility.getBoolean2SP(context, "isRed");
		inflater = LayoutInflater.from(context);
		if (isRed) {
			positiveColor = context.getResources().getColor(R.color.C9);
			negativeColor = context.getResources().getColor(R.color.C8);
		} else {
			positiveColor = context.getResources().getColor(R.color.C8);
			negativeColor = context.getResources().getColor(R.color.C9);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getItem and getView still index it directly.
		return symbols == null ? 0 : symbols.size();
	}

	@Override
	public Object getItem(int position) {
		return symbols.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuicktradeViewHolder holder;
		// A recycled row already carries its holder as a tag, so no findViewById lookups are
		// repeated.
		if (convertView != null) {
			holder = (QuicktradeViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.item_quicktrade, null);
			holder = new QuicktradeViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.posiText = (TextView) convertView.findViewById(R.id.posi);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);
			holder.percentText = (TextView) convertView
					.findViewById(R.id.percent);

			holder.statusText = (TextView) convertView
					.findViewById(R.id.status);
			holder.statusPercentText = (TextView) convertView
					.findViewById(R.id.statuspercent);

			holder.myLayout = (RelativeLayout) convertView
					.findViewById(R.id.myre);
			convertView.setTag(holder);
		}
		// ChineseName is shown when non-empty; otherwise Name is shown, and a null Name appears as
		// the text "null".
		if (!TextUtils.isEmpty(symbols.get(position).ChineseName)) {
			holder.nameText.setText(""
					+ symbols.get(position).ChineseName);
		} else {
			holder.nameText.setText("" + symbols.get(position).Name);
		}
		if (symbols.get(position).IsPosition) {
			// This branch makes the holding block visible again, because a recycled row may have
			// had it hidden by the other branch.
			holder.myLayout.setVisibility(View.VISIBLE);
			holder.posiText.setVisibility(View.VISIBLE);
			holder.posiText.setText(context.getString(R.string.trde_ky) + " "
					+ BigDecimalUtility.ToDecimal2NoZero(symbols.get(position).EnableAmount)
					+ " " + context.getString(R.string.trde_g));

			// compareTo(...) == 1 is true only for strictly positive income, so zero income takes
			// the negative colour.
			if (symbols.get(position).IncomeBalance.compareTo(new BigDecimal(0)) == 1) {
				holder.statusText.setTextColor(positiveColor); 
				holder.statusPercentText.setTextColor(positiveColor);
			} else {
				holder.statusText.setTextColor(negativeColor); 
				holder.statusPercentText.setTextColor(negativeColor);
			}

			// The "+" prefix follows the percent's sign, not the income's. For example, income 0.5
			// with percent 0 gets the positive colour but no "+".
			if (symbols.get(position).PercentIncomeBalance.compareTo(new BigDecimal(0)) == 1) {
				holder.statusText.setText("+"
						+ BigDecimalUtility.ToDecimal3(symbols.get(position).IncomeBalance));
				holder.statusPercentText.setText("[+"
						+ BigDecimalUtility.ToDecimal2(symbols.get(position).PercentIncomeBalance) + "%]");
			} else {
				holder.statusText.setText(""
						+ BigDecimalUtility.ToDecimal3(symbols.get(position).IncomeBalance));
				holder.statusPercentText.setText("["
						+ BigDecimalUtility.ToDecimal2(symbols.get(position).PercentIncomeBalance) + "%]");
			}
		} else {
			// Rows without a holding reuse posiText to show the ticker symbol and hide the status
			// block.
			holder.posiText.setText(symbols.get(position).Symbol);
			holder.myLayout.setVisibility(View.GONE);
		}
		// 颜色
		if (symbols.get(position).PercentChangeFromPreviousClose.compareTo(new BigDecimal(0)) == 1) {
			// Zero or negative change falls to the negative colour.
			holder.percentText.setTextColor(positiveColor); 
		} else {
			holder.percentText.setTextColor(negativeColor); 
		}

		holder.priceText.setText("$"
				+ BigDecimalUtility.ToDecimal3(symbols.get(position).Last));
		// Only strictly positive change gets an explicit "+"; a zero change shows no added sign.
		if (symbols.get(position).PercentChangeFromPreviousClose.compareTo(new BigDecimal(0)) == 1) {
			holder.percentText.setText("+"
					+ BigDecimalUtility.ToDecimal2(symbols.get(position).PercentChangeFromPreviousClose) + "%");
		} else {
			holder.percentText.setText(BigDecimalUtility
					.ToDecimal2(symbols.get(position).PercentChangeFromPreviousClose) + "%");
		}

		return convertView;
	}

	static class QuicktradeViewHolder {
		private TextView nameText;
		private TextView posiText;
		private TextView priceText;
		private TextView percentText;
		private TextView statusText;
		private TextView statusPercentText;
		private RelativeLayout myLayout;
	}
}
