/*
 * Lists photo folders, one row per LocalPhoto, showing the folder name, its image count in
 * parentheses, and a thumbnail loaded from the entry's local path. Rows are recycled through a
 * holder stored in the view tag, so findViewById runs only when a row is first inflated.
 */
package com.weldeno.commonlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.R;
import com.weldeno.commonlib.constant.FileDataConstant;
import com.weldeno.commonlib.model.LocalPhoto;

import java.util.ArrayList;

public class ShowAllPictureAdapter extends BaseAdapter {

	/**
	 * Caches the three child views of a row, so rebinding a recycled row skips the view lookups.
	 */
	private static class ShowAllPictureHolder {
		ImageView		thumbnail;
		TextView		nameText;
		TextView		countText;
	}

	private LayoutInflater		inflater;
	private ArrayList<LocalPhoto>	photos;

	public ShowAllPictureAdapter(Context context, ArrayList<LocalPhoto> photos) {
		inflater = LayoutInflater.from(context);
		this.photos = photos;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShowAllPictureHolder showAllPictureHolder;

		// A recycled view always carries the holder set below, because this method tags every row
		// it inflates.
		if (convertView != null) {
			showAllPictureHolder = (ShowAllPictureHolder) convertView.getTag();
		}
		else {
			convertView = inflater.inflate(R.layout.px_show_all_picture_item, null);
			showAllPictureHolder = new ShowAllPictureHolder();

			showAllPictureHolder.thumbnail = (ImageView) convertView.findViewById(R.id.imgThun);
			showAllPictureHolder.nameText = (TextView) convertView.findViewById(R.id.txtDisplayName);
			showAllPictureHolder.countText = (TextView) convertView.findViewById(R.id.txtDisplaynum);

			convertView.setTag(showAllPictureHolder);
		}

		LocalPhoto photoBucket = photos.get(position);
		String display=photoBucket.dir;
		int displayNumber=photoBucket.dirImageNum;
		showAllPictureHolder.nameText.setText(display);
		// Example: a count of 12 shows as "(12)".
		showAllPictureHolder.countText.setText("("+displayNumber+")");

		ComApplication.getImageLoader().displayImage(FileDataConstant.FILE_SDCARD_PREFIX + photoBucket.path, showAllPictureHolder.thumbnail, ComApplication.getOptionsSDImg());

		return convertView;
	}
}
