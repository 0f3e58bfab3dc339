/*
 * Lists account statements by formatted date, with a divider under every row but the last.
 * updateList replaces the data and addList appends a page to it; both refresh the view.
 */
package com.telmevia.ustrade.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telmevia.R;
import com.telmevia.ustrade.model.ApexPdfModel;
import com.weldeno.commonlib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class StatementListAdapter extends BaseAdapter {
	Context context;
	List<ApexPdfModel> statements;

	public StatementListAdapter(Context context) {
		this.context = context;
		statements = new ArrayList<>();
	}

	@Override
	public int getCount() {
		return statements.size();
	}

	@Override
	public Object getItem(int position) {
		return statements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StatementViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_statementlist, null);
			holder = new StatementViewHolder();
			holder.dateText = (TextView) convertView.findViewById(R.id.statement_item_date);
			holder.lineView = convertView.findViewById(R.id.statement_item_line);
			convertView.setTag(holder);
		} else {
			holder = (StatementViewHolder) convertView.getTag();
		}
		holder.dateText.setText(DateUtils.getStatementDate(statements.get(position).Date));
		// The divider is hidden only on the final row and set visible on the others, since
		// recycled rows keep whatever visibility they had before.
		if(position == statements.size()-1){
			holder.lineView.setVisibility(View.GONE);
		}else{
			holder.lineView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	/**
	 * 更新
	 * @param list
	 */
	public void updateList(List<ApexPdfModel> list){
		// Null clears the held list. Otherwise the caller's list becomes the backing list, and
		// later addList calls append into it.
		if(list == null){
			statements.clear();
		}else{
			statements = list;
		}
		notifyDataSetChanged();
	}
	
	/**
	 * 添加
	 * @param list
	 */
	public void addList(List<ApexPdfModel> list){
		// Null or empty input returns early without a refresh.
		if(list == null || list.size() == 0){
			return;
		}
		statements.addAll(list);
		notifyDataSetChanged();
	}
	
	class StatementViewHolder {
		TextView dateText;
		View lineView;
	}

}
