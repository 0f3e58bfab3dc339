/*
 * Shows a flat list of strings; entries also present in the category list render as disabled
 * headers and the rest as rows with a check box. The checked names start from the indices cached
 * in "indices.txt". getIndicesModel turns checked names back into IndicesModel objects by matching
 * them against the Chinese names in the supplied StockIndexModel list. Row clicks are handed to
 * GroupCheckClickListener together with that row's check box.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldeno.commonlib.model.TopViewMarketsInfo;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.model.IndicesModel;
import com.weldeno.jimustock.model.StockIndexModel;
import com.weldeno.jimustock.utils.StockCacheManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends ArrayAdapter<String> implements
		OnClickListener, Serializable {

	private List<String> categoryList = null;
	/**
	 * Holds the display names of checked rows; getView tests membership by string equality, so
	 * rows with the same text share one checked state.
	 */
	ArrayList<String> checkedList = new ArrayList<String>();
	int checkedCount = 0;
	private List<StockIndexModel> indexModels;
	Context context;
	// 缓存的指数
	public ArrayList<TopViewMarketsInfo> cachelist = null;
	public GroupListAdapter(Context context, List<String> strings,
			List<String> categorys,List<StockIndexModel> indexModels) {
		super(context, 0, strings);
		categoryList = categorys;
		this.context = context;
		this.indexModels=indexModels;

		// 读取缓存的指数
		cachelist = (ArrayList<TopViewMarketsInfo>) StockCacheManager
				.readObject(context, "indices.txt");

		// Each cached index contributes its ChineseName, or Name when that is empty, so a restored
		// check matches a row only if the row text equals that name.
		if ( cachelist != null) {
			for (int i = 0; i < cachelist.size(); i++) {
				checkedList.add(TextUtils.isEmpty(cachelist.get(i).ChineseName) ?  cachelist
						.get(i).Name :cachelist.get(i).ChineseName);
				checkedCount++;
			}

		}
	}

	@Override
	public boolean isEnabled(int position) {

		// Category header rows report disabled so they cannot be selected.
		return categoryList.contains(getItem(position)) ? false : super
				.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is discarded and a fresh row is inflated every time, because two layouts are
		// in use and a recycled view might be the wrong kind.
		convertView = null;
		if (categoryList.contains(getItem(position))) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.group_categorys, null);
		} else {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.group_items, null);
			CheckBox  checkbox = (CheckBox) convertView.findViewById(R.id.check_button);
			checkbox.setTag(position);
			if (checkedList.contains(getItem(position))) {
				checkbox.setChecked(true);
			}else{
				checkbox.setChecked(false);
			}
			// The check box itself ignores touches; the whole row gets the click listener instead.
			checkbox.setClickable(false);
				convertView.setTag(position);
				convertView.setOnClickListener(new GroupCheckClickListener(GroupListAdapter.this,checkbox));

		}
		TextView tv = (TextView) convertView.findViewById(R.id.group_item_text);
		tv.setText(getItem(position));
		return convertView;
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Returns the live list, so changes made through it affect which rows render as checked.
	 */
	public ArrayList<String> getCheckedlist() {
		return checkedList;
	}

	/**
	 * Result order follows checkedList; a checked name matching no StockIndexModel ChineseName is
	 * dropped, and a name matching several models adds one for each. E.g. checked ["A","B"] with
	 * models for B then A yields A's model, then B's.
	 */
	public List<IndicesModel> getIndicesModel(){
		List<IndicesModel> resultList = new ArrayList<IndicesModel>();
		for(int i=0;i<checkedList.size();i++){
			for(int j=0;j<indexModels.size();j++){
				if(indexModels.get(j).ChineseName.equals(checkedList.get(i))){
					resultList.add(new IndicesModel(indexModels.get(j).Symbol,indexModels.get(j).ExchangeCode,indexModels.get(j).Type));
				}

			}
		}
		return resultList;
	}

}
