/*
 * Backs the trade record list with a list of RecordModel, one row per element, recycling inflated
 * view_item_record rows through a Holder stored as the view's tag.
 */
package com.weldeno.tradesdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.model.RecordModel;

import java.util.List;

/**
 * Description: 交易记录列表adapter
 */
public class TradeRecordAdapter extends BaseAdapter {

	/**
	 * The list is public and held by reference. It must be non-null, since getCount calls size on
	 * it and the constructor does not replace a null.
	 */
	public List<RecordModel> list;
    private Context context;

    public TradeRecordAdapter(Context context,List<RecordModel> list) {
		this.list = list;
		this.context = context;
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
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A new row is inflated and its views are looked up only when no recycled view is passed
		// in. Otherwise the Holder saved as the tag is reused, which avoids repeating the
		// findViewById calls.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_item_record, null);
			holder = new Holder();
			holder.nameView = (TextView) convertView.findViewById(R.id.brokeritem_name);
			holder.buyTypeView = (TextView) convertView.findViewById(R.id.tv_buy_type);
			holder.cancelView = (TextView) convertView.findViewById(R.id.tv_cancal);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date_time);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		
		return convertView;
	}

	public class Holder{
		TextView nameView;
		TextView buyTypeView;
		TextView dateView;
		TextView priceView;
		TextView statusView;
		TextView cancelView;
	}
}
