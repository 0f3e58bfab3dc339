/*
 * Renders held positions (CapitalSymbol) as rows with last price, change percent, total and daily
 * income, income percent, cost, market value and amounts, colored by sign. Colors come from
 * preferences at construction: initColor maps isRed to the up and down colors, and isWhiteStyle
 * picks the flat color. The backing list starts empty and is replaced by updateList or extended by
 * addList, both of which refresh the ListView, and getView reads it by position.
 */
package com.telmevia.ustrade.adaptor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telmevia.R;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.TradingStatusEnum;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.SPUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitHelper;

public class MyPositionsAdapter extends BaseAdapter {
	/**
	 * Never null: the constructor creates it, and updateList clears it rather than assigning null.
	 */
	private ArrayList<CapitalSymbol> list;
	private Context context;
	private int upColor, downColor, flatColor;
	public MyPositionsAdapter(Context context) {
		this.context = context;
		list = new ArrayList<CapitalSymbol>();
		// isRed is read once here. Calling initColor later changes colors only for rows bound
		// afterwards, unless the list is refreshed.
		initColor(SPUtility.getBoolean2SP(context, "isRed"));
		if(SPUtility.getBoolean2SP(context, "isWhiteStyle")){
			flatColor = context.getResources().getColor(R.color.C6);
		}else{
			flatColor = context.getResources().getColor(R.color.C3);
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View item, ViewGroup parent) {
		PositionItemHolder holder;
		// A new row is inflated with its holder stored as its tag, and a recycled row reuses that
		// tag. Every view below is reassigned, so no earlier item's values remain.
		if (item == null) {
			item = LayoutInflater.from(context).inflate(R.layout.item_mypositions, null);
			holder = new PositionItemHolder();
			holder.nameView = (TextView) item.findViewById(R.id.item_positions_name);
			holder.lastView = (TextView) item.findViewById(R.id.item_positions_last);
			holder.percentView = (TextView) item.findViewById(R.id.item_positions_precent);
			holder.haltStatusView = (TextView) item.findViewById(R.id.item_positions_haltstatus);
			holder.totalIncomeView = (TextView) item.findViewById(R.id.item_positions_totalincome);
			holder.incomePercentView = (TextView) item.findViewById(R.id.item_positions_income_precent);
			holder.costValueView = (TextView) item.findViewById(R.id.item_positions_cost_value);
			holder.marketValueView = (TextView) item.findViewById(R.id.item_positions_market_value);
			holder.dayIncomeView = (TextView) item.findViewById(R.id.item_positions_dayincome_value);
			holder.amountView = (TextView) item.findViewById(R.id.item_positions_amount_value);
			holder.canUseView = (TextView) item.findViewById(R.id.item_positions_canuse_value);
			// AutofitHelper shrinks these four values between 16 and 10 so long numbers fit their
			// width.
			AutofitHelper.create(holder.incomePercentView).setMaxTextSize(16f).setMinTextSize(10f);
			AutofitHelper.create(holder.marketValueView).setMaxTextSize(16f).setMinTextSize(10f);
			AutofitHelper.create(holder.totalIncomeView).setMaxTextSize(16f).setMinTextSize(10f);
			AutofitHelper.create(holder.dayIncomeView).setMaxTextSize(16f).setMinTextSize(10f);
			item.setTag(holder);
		} else {
			holder = (PositionItemHolder) item.getTag();
		}
		CapitalSymbol symbol = list.get(position);
		String name;
		// The name prefers ChineseName, then Name, and falls back to Symbol when both are empty.
		if (TextUtils.isEmpty(symbol.ChineseName)){
			name = symbol.Name;
		}else{
			name = symbol.ChineseName;
		}
		holder.nameView.setText(TextUtils.isEmpty(name) ? symbol.Symbol : name);
		
		// 数据设置
		if (symbol.TradingStatus != null
				&& (TradingStatusEnum.HL == symbol.TradingStatus || TradingStatusEnum.HS == symbol.TradingStatus)) {
			// For trading status HL or HS only the halt view shows, and the last price and percent
			// are hidden and not updated. Both branches set all three visibilities, so recycled
			// rows are reset.
			holder.lastView.setVisibility(View.GONE);
			holder.percentView.setVisibility(View.GONE);
			holder.haltStatusView.setVisibility(View.VISIBLE);
		} else {
			holder.lastView.setVisibility(View.VISIBLE);
			holder.percentView.setVisibility(View.VISIBLE);
			holder.haltStatusView.setVisibility(View.GONE);
			holder.lastView.setText(BigDecimalUtility.ToDecimal3(symbol.Last));
			StringBuffer sb = new StringBuffer();
			sb.append("[");
			// A zero change is flat-colored with no sign. Otherwise isChangeUp decides: if it
			// returns true the row gets upColor and a "+", otherwise downColor with the value's
			// own formatting. For 1.5 the text is "[+" + ToDecimal2(1.5) + "%]" in upColor.
			if (symbol.PercentChangeFromPreviousClose != null && BigDecimal.ZERO.compareTo(symbol.PercentChangeFromPreviousClose) == 0) {
				holder.percentView.setTextColor(flatColor);
			} else if(BigDecimalUtility.isChangeUp(symbol.PercentChangeFromPreviousClose)){
				holder.percentView.setTextColor(upColor);
				sb.append("+");
			} else {
				holder.percentView.setTextColor(downColor);
			}
			sb.append(BigDecimalUtility.ToDecimal2(symbol.PercentChangeFromPreviousClose)).append("%]");
			holder.percentView.setText(sb.toString());
		}
		
		// Null or zero income is shown flat-colored with no sign. A value that isChangeUp accepts
		// gets a "+" and upColor, and any other value gets downColor.
		if (symbol.IncomeBalance != null && symbol.IncomeBalance.compareTo(BigDecimal.ZERO) != 0) {
			if(BigDecimalUtility.isChangeUp(symbol.IncomeBalance)){
				holder.totalIncomeView.setTextColor(upColor);
				holder.totalIncomeView.setText("+" + BigDecimalUtility.ToDecimal3(symbol.IncomeBalance));
			} else {
				holder.totalIncomeView.setTextColor(downColor);
				holder.totalIncomeView.setText(BigDecimalUtility.ToDecimal3(symbol.IncomeBalance));
			}
		} else{
			holder.totalIncomeView.setTextColor(flatColor);
			holder.totalIncomeView.setText(BigDecimalUtility.ToDecimal3(symbol.IncomeBalance));
		}
		
		// PercentIncomeBalance follows the same sign and color rule, with a "%" suffix and no
		// brackets.
		StringBuffer sb = new StringBuffer();
		if (symbol.PercentIncomeBalance != null && symbol.PercentIncomeBalance.compareTo(BigDecimal.ZERO) != 0) {
			if(BigDecimalUtility.isChangeUp(symbol.PercentIncomeBalance)){
				holder.incomePercentView.setTextColor(upColor);
				sb.append("+");
			} else {
				holder.incomePercentView.setTextColor(downColor);
			}
		}else{
			holder.incomePercentView.setTextColor(flatColor);
		}
		sb.append(BigDecimalUtility.ToDecimal2(symbol.PercentIncomeBalance)).append("%");
		holder.incomePercentView.setText(sb.toString());
		holder.costValueView.setText(BigDecimalUtility.ToDecimal3(symbol.CostPrice));
		holder.marketValueView.setText(BigDecimalUtility.ToDecimal3(symbol.MarketCap));
		// Daily change follows the same rule as total income.
		if (symbol.DailyChange != null && symbol.DailyChange.compareTo(BigDecimal.ZERO) != 0) {
			if(BigDecimalUtility.isChangeUp(symbol.DailyChange)){
				holder.dayIncomeView.setTextColor(upColor);
				holder.dayIncomeView.setText("+" + BigDecimalUtility.ToDecimal3(symbol.DailyChange));
			} else {
				holder.dayIncomeView.setTextColor(downColor);
				holder.dayIncomeView.setText(BigDecimalUtility.ToDecimal3(symbol.DailyChange));
			}
		} else{
			holder.dayIncomeView.setTextColor(flatColor);
			holder.dayIncomeView.setText(BigDecimalUtility.ToDecimal3(symbol.DailyChange));
		}
		holder.amountView.setText(BigDecimalUtility.toStrInteger(symbol.CurrentAmount));
		holder.canUseView.setText(BigDecimalUtility.toStrInteger(symbol.EnableAmount));
		return item;
	}

	/**
	 * A non-empty list replaces the backing list by reference, so the adapter and the caller then
	 * share it. Null or empty input clears the current list instead. Either way the view is
	 * refreshed.
	 */
	public void updateList(ArrayList<CapitalSymbol> list) {
		if (list != null && list.size() != 0) {
			this.list = list;
		} else {
			this.list.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends to the current list. Null or empty input is ignored, with no refresh.
	 */
	public void addList(List<CapitalSymbol> list) {
		if (list != null && list.size() != 0) {
			this.list.addAll(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns the backing list itself, and changes made through it show after the next
	 * notifyDataSetChanged.
	 */
	public ArrayList<CapitalSymbol> getList() {
		return list;
	}
	
	/**
	 * With isRed, up uses C9 and down uses C8; otherwise the two are swapped.
	 */
	public void initColor(boolean isRed){
		if(isRed){
			upColor = context.getResources().getColor(R.color.C9);
			downColor = context.getResources().getColor(R.color.C8);
		}else{
			upColor = context.getResources().getColor(R.color.C8);
			downColor = context.getResources().getColor(R.color.C9);
		}
	}
	
	class PositionItemHolder{
		TextView nameView;
		TextView lastView;
		TextView percentView;
		TextView haltStatusView;
		TextView totalIncomeView;
		TextView incomePercentView;
		TextView costValueView;
		TextView marketValueView;
		TextView dayIncomeView;
		TextView amountView;
		TextView canUseView;
	}
}
