/*
 * Popup window that lists the given items in a single-choice ListView under a title. It is as wide
 * as the screen and 280dp high, and its image view is wired to a PopupDismissListener. The adapter
 * is built in the constructor, so setInter can be called any time after construction to hand the
 * item callback to the adapter.
 */
package com.weldeno.commonlib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.adapter.ListViewAdapter;
import com.weldeno.commonlib.utils.DensityUtil;

import java.util.ArrayList;

public class TypeSelectPopupwindow extends BasePopupWindow {
	private LayoutInflater inflater;
	private View contentView;
	private ListView listView;
	private TextView titleView;
	private View imageView;
	private ArrayList items;
	private ListViewAdapter listAdapter;

	@SuppressWarnings({ "deprecation", "rawtypes" })
	public TypeSelectPopupwindow(Context context, ArrayList items) {
		super(context);
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.typeselect, null);
		listView = (ListView) contentView.findViewById(R.id.listview);
		titleView = (TextView) contentView.findViewById(R.id.title);
		imageView = (View) contentView.findViewById(R.id.img);
		this.items = items;
		// initlis uses imageView, so it has to run after the findViewById calls above.
		initlis();
		listAdapter = new ListViewAdapter(context, items);
		listView.setAdapter(listAdapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		setContentView(contentView);
		this.setWidth(SCREEN_WIDTH);
		// The height is 280dp, converted to pixels for this context by DensityUtil.dip2px.
		this.setHeight(DensityUtil.dip2px(context, 280.0f));
		// A focusable popup takes key and touch input, so for example the back key dismisses it.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.bottomDialog);
	}

	public void initlis() {
		imageView.setOnClickListener(new PopupDismissListener(TypeSelectPopupwindow.this));
	}

	/**
	 * Forwards the callback to the adapter that was created in the constructor.
	 */
	public void setInter(InterfaceB inter) {
		listAdapter.setInter(inter);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

}
