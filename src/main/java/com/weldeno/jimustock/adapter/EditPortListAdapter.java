/*
 * Backs the portfolio-editing list. Each row shows one CapitalSymbol's display name, symbol code,
 * last price with a currency prefix, and percent change colored by direction. The symbol list is
 * held by reference; insert, remove and updateAdapterDatas change it in place or swap it, then
 * refresh the view. Colors are read from shared preferences at construction. Tapping a row's
 * move-to-top icon posts a Message carrying the symbol and its position to the caller's Handler.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;

import java.math.BigDecimal;
import java.util.ArrayList;

public class EditPortListAdapter extends BaseAdapter {
	private Context context;

	private int upColor;
	private int downColor;
	private int neutralColor;


	/**
	 * This is the caller's own list object, not a copy, so changes made here are visible to
	 * whoever passed it in, and the other way round; it is never null after construction.
	 */
	private ArrayList<CapitalSymbol> symbols;
	Handler handler;

	public EditPortListAdapter(Context cxt, ArrayList<CapitalSymbol> listDatas,Handler h) {
		super();
		context = cxt;
		symbols = listDatas;
		handler=h;
		// A null list is replaced by an empty one so getCount and the other accessors need no null
		// checks.
		if (symbols == null)
			symbols = new ArrayList<CapitalSymbol>();
		// The "isRed" preference decides which palette color means up and which means down;
		// "isWhiteStyle" picks the neutral color used for unchanged or missing percentages.
		initColor(SPUtility.getBoolean2SP(cxt, "isRed"));
		boolean b=SPUtility.getBoolean2SP(cxt, "isWhiteStyle");
		if(b){
			neutralColor=context.getResources().getColor(R.color.C6);
		}else{
			neutralColor=context.getResources().getColor(R.color.C3);
		}

	}

	/**
	 * Removing shifts later items down by one; notifyDataSetChanged makes visible rows rebind,
	 * which also refreshes the positions their move-to-top listeners send.
	 */
	public void remove(int arg2) {
		symbols.remove(arg2);

		notifyDataSetChanged();
	}

	public void insert(CapitalSymbol t, int index) {
		symbols.add(index, t);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return symbols.size();
	}

	@Override
	public Object getItem(int position) {
		return symbols.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not stay with an item when insert or remove
		// shift the list.
		return position;
	}

	public View getView(final int position, View view, final ViewGroup parent) {
		EditPortItemHolder holder = null;
		if (view == null) {
			holder = new EditPortItemHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.editport_listview_item, null);
			holder.nameView = (TextView) view
					.findViewById(R.id.editport_item_name);
			holder.subheadingView = (TextView) view
					.findViewById(R.id.editport_item_subheading);
			holder.priceView = (TextView) view
					.findViewById(R.id.editport_item_price);
			holder.percentView = (TextView) view
					.findViewById(R.id.editport_item_percent);
			holder.checkView = (CheckedTextView) view
					.findViewById(R.id.editport_item_check);
			// The check-mark style is chosen only when a row is first inflated; recycled rows keep
			// the drawable they were created with.
			boolean b=SPUtility.getBoolean2SP(context, "isWhiteStyle");
			if(b){
				holder.checkView.setCheckMarkDrawable(R.drawable.checkedview_white);
			}else{
				holder.checkView.setCheckMarkDrawable(R.drawable.checkedview);
			}
			holder.dragHandleView = (ImageView) view
					.findViewById(R.id.editport_item_drag_handle);
			holder.moveToTopView = (ImageView) view
					.findViewById(R.id.editportitem_2top);
			view.setTag(holder);
		} else {
			holder = (EditPortItemHolder) view.getTag();
		}

		final CapitalSymbol symbol = symbols.get(position);
		// Type 1 prices get two decimals and no currency prefix; other types are prefixed by
		// currency, e.g. USD uses "$" and HKD uses "HK$" with ToDecimal3Nodata, RMB uses "¥" with
		// two decimals, and unknown currencies get two decimals with no prefix.
		if (symbol.Type.intValue() == 1) {
			holder.priceView.setText(BigDecimalUtility.ToDecimal2(symbol.Last));
		} else {
			if ("USD".equals(symbol.Currency)) {
				holder.priceView.setText(new StringBuilder().append("$")
						.append(BigDecimalUtility.ToDecimal3Nodata(symbol.Last)));
			} else if ("HKD".equals(symbol.Currency)) {
				holder.priceView.setText(new StringBuilder().append("HK$")
						.append(BigDecimalUtility.ToDecimal3Nodata(symbol.Last)));
			} else if ("RMB".equals(symbol.Currency)) {
				holder.priceView.setText(new StringBuilder()
						.append("¥")
						.append(BigDecimalUtility.ToDecimal2(symbol.Last)));
			} else {
				holder.priceView.setText(BigDecimalUtility.ToDecimal2(symbol.Last));
			}
		}
		// Falls back to Name when ChineseName is null or empty.
		if (TextUtils.isEmpty(symbol.ChineseName)) {
			holder.nameView.setText(symbol.Name);
		} else {
			holder.nameView.setText(symbol.ChineseName);
		}

		holder.subheadingView.setText(symbol.Symbol);
		if (null != symbol.PercentChangeFromPreviousClose) {
			StringBuffer sb = new StringBuffer();
			// Exactly zero is tested first so it is drawn neutral with a plus sign rather than as
			// a rise; compareTo is used because BigDecimal equals would treat 0 and 0.00 as
			// different.
			if(symbol.PercentChangeFromPreviousClose.compareTo(new BigDecimal(0))==0){
				sb.append("+");
				holder.priceView.setTextColor(neutralColor);
				holder.percentView.setTextColor(neutralColor);
			}else if (symbol.PercentChangeFromPreviousClose.floatValue() >= 0) {
				sb.append("+");
				holder.priceView.setTextColor(upColor);
				holder.percentView.setTextColor(upColor);
			} else {
				holder.priceView.setTextColor(downColor);
				holder.percentView.setTextColor(downColor);
			}
			sb.append(BigDecimalUtility.ToDecimal2(symbol.PercentChangeFromPreviousClose))
					.append("%");
			holder.percentView.setText(sb.toString());
		} else {
			// With no percentage the price is drawn neutral and the percent text cleared.
			holder.priceView.setTextColor(neutralColor);
			holder.percentView.setText("");
		}
		// The listener is rebound on every call because rows are recycled; the anonymous class
		// captures this call's symbol and position, so a reused row never reports the item it
		// showed before.
		holder.moveToTopView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Message msg =handler.obtainMessage();
				msg.obj=symbol;
				msg.arg1=position;
				handler.sendMessage(msg);
			}
		});

		return view;
	}

	/**
	 * Null empties the current list in place, which also empties the list the caller passed in
	 * earlier; a non-null list replaces the reference without copying.
	 */
	public void updateAdapterDatas(ArrayList<CapitalSymbol> listDatas) {
		if(listDatas==null){
			symbols.clear();
		}else{
			symbols = listDatas;
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the live backing list, not a copy.
	 */
	public ArrayList<CapitalSymbol> getDatas() {
		return symbols;
	}

	private class EditPortItemHolder {
		private TextView nameView;
		private TextView subheadingView;
		private TextView priceView;
		private TextView percentView;
		private CheckedTextView checkView;
		private ImageView dragHandleView;
		private ImageView moveToTopView;
	}
	/**
	 * Public so the color scheme can be switched later; only rows bound afterwards, e.g. after
	 * notifyDataSetChanged, pick up the new colors.
	 */
	public void initColor(boolean color) {
		if (color) {
			upColor = context.getResources().getColor(R.color.C9);
			downColor = context.getResources().getColor(R.color.C8);
		} else {
			upColor = context.getResources().getColor(R.color.C8);
			downColor = context.getResources().getColor(R.color.C9);
		}
	}
}
