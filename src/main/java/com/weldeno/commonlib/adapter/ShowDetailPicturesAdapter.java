/*
 * Shows local photos in a grid where at most one cell is selected. PictureItemClickListener shares
 * selectedPosition and selectedView and changes them on taps. getView redraws each cell's check
 * mark from selectedPosition alone. getP lets callers read the choice, with -1 meaning none.
 */
package com.weldeno.commonlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.R;
import com.weldeno.commonlib.constant.FileDataConstant;
import com.weldeno.commonlib.model.LocalPhoto;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ShowDetailPicturesAdapter extends BaseAdapter {

	/**
	 * -1 means nothing is selected; the click listener writes this value and getP returns it.
	 */
	int						selectedPosition	= -1;
	/**
	 * Check mark of the selected cell, kept so a later tap elsewhere can unmark it without a full
	 * redraw; null when nothing is selected.
	 */
	ImageView				selectedView;
	private ArrayList<LocalPhoto>	photos;
	private LayoutInflater		inflater;

	public ShowDetailPicturesAdapter(Context context, ArrayList<LocalPhoto> photos) {
		this.photos = photos;
		inflater = LayoutInflater.from(context);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ShowDetailPictureHolder showDetailPictureHolder;

		if (convertView != null) {
			showDetailPictureHolder = (ShowDetailPictureHolder) convertView.getTag();
		}
		else {
			// Passing the parent with attachToRoot false gives the cell the grid's layout params
			// without adding it to the grid here.
			convertView = inflater.inflate(R.layout.px_image_grid_item, parent, false);
			showDetailPictureHolder = new ShowDetailPictureHolder();

			showDetailPictureHolder.thumbnail = (ImageView) convertView.findViewById(R.id.imgThun);
			showDetailPictureHolder.checkMark = (ImageView) convertView.findViewById(R.id.check);
			convertView.setTag(showDetailPictureHolder);
		}

		final LocalPhoto photo = (LocalPhoto) getItem(position);

		ImageLoader.getInstance().displayImage(FileDataConstant.FILE_SDCARD_PREFIX + photo.path, showDetailPictureHolder.thumbnail, ComApplication.getOptionsSDImg());

		// A new listener per bind ties the recycled cell's holder to its current position.
		convertView.setOnClickListener(new PictureItemClickListener(this,position,showDetailPictureHolder));
		// Set on every bind, because a recycled cell may still show the mark from the position it
		// held before.
		if(selectedPosition==position){
			showDetailPictureHolder.checkMark.setBackgroundResource(R.drawable.choose1);
		}else{
			showDetailPictureHolder.checkMark.setBackgroundResource(R.drawable.choose2);
		}

		return convertView;
	}

	public int getP(){
		return selectedPosition;
	}

	static class ShowDetailPictureHolder {
		ImageView		thumbnail;
		ImageView		checkMark;

		/**
		 * Private, yet the enclosing adapter can still construct it, as Java allows within one
		 * top-level class.
		 */
		private ShowDetailPictureHolder() {
		}
	}
}
