/*
 * Shows a list of EduList records: each row gets the formatted OccurTime, Description and Amount,
 * plus a sign prefix and a color chosen from Sign. updataList swaps in a new list, while addList
 * appends to the current one; both refresh the view.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.model.EduList;

import java.util.ArrayList;
import java.util.List;

public class EduAdapter extends BaseAdapter {
	private List<EduList> list;
	private Context context;
	private LayoutInflater inflater;
	public EduAdapter(Context c) {
		context=c;
		list = new ArrayList<EduList>();
		inflater = LayoutInflater.from(context);
	}
	/**
	 * Stores the given list itself, so a later addList appends into the caller's list object.
	 */
	public void updataList(List<EduList> l) {
		list = l;
		notifyDataSetChanged();
	}
	public void addList(List<EduList> l){
		list.addAll(l);
		notifyDataSetChanged();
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
	public View getView(int position, View view, ViewGroup parent) {
		EduItemHolder holder = null;
		// Recycled rows carry their view holder in the tag, which skips the findViewById lookups.
		if (view != null) {
			holder = (EduItemHolder) view.getTag();
		}else {
			view = inflater.inflate(R.layout.limit_history_item, null);
			holder = new EduItemHolder();
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.dateView=(TextView)view.findViewById(R.id.date);
			holder.amountView = (TextView) view.findViewById(R.id.price);
			holder.signView=(TextView)view.findViewById(R.id.fuhao);
			view.setTag(holder);
		}
		holder.dateView.setText(DateUtils.fromEnglish2df2Date2(list.get(position).OccurTime));
		holder.nameView.setText(list.get(position).Description);
		holder.amountView.setText(BigDecimalUtility.ToDecimal3(list.get(position).Amount));
		// Only Sign == -1 counts as negative: it shows no sign and uses C9; any other value, e.g.
		// 0 or 1, shows "+" and uses C8.
		if(list.get(position).Sign==-1){
			holder.signView.setText("");
			holder.amountView.setTextColor(context.getResources().getColor(R.color.C9));
			holder.signView.setTextColor(context.getResources().getColor(R.color.C9));
		}else{
			holder.signView.setText("+");
			holder.amountView.setTextColor(context.getResources().getColor(R.color.C8));
			holder.signView.setTextColor(context.getResources().getColor(R.color.C8));
		}

		return view;
	}

	static class EduItemHolder {
		private TextView nameView;
		private TextView dateView;
		private TextView amountView;
		private TextView signView;
	}
}
