/*
 * Lists title and description pairs from GroupModle items, starting empty until setlist hands it a
 * list. setlist keeps the given list itself and calls notifyDataSetChanged so the ListView
 * rebinds. getView then reads Title and Description by position from whatever list is current.
 */
package com.telmevia.ustrade.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telmevia.R;
import com.telmevia.ustrade.model.GroupModle;

import java.util.ArrayList;
import java.util.List;

/**
 * 新用户开户拼单限制adaptor
 * 
 */
public class GroupbuyLimitAdapter extends BaseAdapter {
	
	private Context context;
	private List<GroupModle> models;
	private LayoutInflater inflater;

	public GroupbuyLimitAdapter(Context context) {
		this.context = context;
		this.models = new ArrayList<GroupModle>();
		this.inflater = LayoutInflater.from(context);
		if(this.models == null){
			this.models = new ArrayList<GroupModle>();
		}
	}
	
	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int i) {
		return models.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View item, ViewGroup viewGroup) {
		LimitItemHolder holder;
		// Rows are recycled through the LimitItemHolder tag, and limit_item is inflated only when
		// no row is passed in.
		if(item != null){
			holder = (LimitItemHolder) item.getTag();
		}else{
			item = inflater.inflate(R.layout.limit_item, null);
			holder = new LimitItemHolder();
			holder.titleView = (TextView) item.findViewById(R.id.title);
			holder.contentView = (TextView) item.findViewById(R.id.content);
			item.setTag(holder);
		}
		holder.titleView.setText(models.get(i).Title);
		holder.contentView.setText(models.get(i).Description);
		return item;
	}

	/**
	 * The list must be non-null, because getCount calls size on it. Later changes the caller makes
	 * to this same list show after the next notifyDataSetChanged.
	 */
	public void setlist(List<GroupModle> models){
		this.models = models;
		this.notifyDataSetChanged();
	}
	
	static class LimitItemHolder{
		private TextView titleView,contentView;
	}

}
