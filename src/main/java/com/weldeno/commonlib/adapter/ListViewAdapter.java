/*
 * Binds a list of strings to single-choice rows, each showing a name and a radio button. Every
 * bind gives the row's clickable area a fresh ListItemClickListener. That listener writes
 * selectedPosition back into this adapter and triggers a redraw. getView then checks only the row
 * whose position equals selectedPosition.
 */
package com.weldeno.commonlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.view.InterfaceB;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewAdapter extends BaseAdapter {

	/**
	 * Starts at 0, so the first row shows as checked before any tap happens.
	 */
	int									selectedPosition	= 0;
	HashMap<Integer, Boolean>			checkedStates		= new HashMap<Integer, Boolean>();
	ArrayList<String>					items;
	private Context						context;
	InterfaceB								listener;

	/**
	 * The list is stored, not copied, and every element must be a String, since getView reads it
	 * as ArrayList<String>; later changes show after notifyDataSetChanged.
	 */
	public ListViewAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String item = items.get(position);
		LayoutInflater mInflater = LayoutInflater.from(context);

		ListViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.assist_device_binding_list_item, null);
			holder = new ListViewHolder();
			holder.radioButton = (RadioButton) convertView.findViewById(R.id.rb_light);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_device_name);
			holder.checkLayout = (LinearLayout) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		}
		else {
			holder = (ListViewHolder) convertView.getTag();
		}

		holder.nameText.setText(item);
		holder.radioButton.setChecked(position == selectedPosition);
		// A new listener is set on each bind, so a recycled row reports its current position
		// rather than the one it was first built for.
		holder.checkLayout.setOnClickListener(new ListItemClickListener(this, position));

		return convertView;
	}

	public void setInter(InterfaceB listener) {
		this.listener = listener;
	}

	class ListViewHolder {
		TextView	nameText;
		RadioButton	radioButton;
		LinearLayout	checkLayout;
	}
}
