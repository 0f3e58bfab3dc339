/*
 * Binds a list of new-stock subscription entries to list rows, showing each entry's Name, Symbol
 * and issue price. A null list is replaced by an empty one, so the list then shows no rows.
 */
package com.weldeno.tradesdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.model.NewStockModel;

import java.util.ArrayList;

/**
 * 新股申购
 */
public class NewStockAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NewStockModel> stocks;
    
    /**
     * Keeps a reference to the caller's list, so changes made to it appear after
     * notifyDataSetChanged.
     */
    public NewStockAdapter(Context context,ArrayList<NewStockModel> stocks) {
		this.context = context;
		this.stocks = stocks;
		if (stocks == null)
			this.stocks = new ArrayList<>();
	}
    
	@Override
	public int getCount() {
		return stocks.size();
	}

	@Override
	public Object getItem(int position) {
		return stocks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Rows are inflated and their text views looked up only when no recycled view is passed
		// in. A recycled view brings its Holder back through the tag, which avoids repeating the
		// findViewById calls.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.newstock_item, null);
			holder = new Holder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.numView = (TextView) convertView.findViewById(R.id.num);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		holder.nameView.setText(stocks.get(position).Name);
		holder.numView.setText(stocks.get(position).Symbol);
		// Prefixes the yuan sign, so an IssPrice of 12.5 shows as "¥12.5".
		holder.priceView.setText("¥"+stocks.get(position).IssPrice);
		return convertView;
	}

	public class Holder{
		TextView nameView;
		TextView numView;
		TextView priceView;
	}

}
