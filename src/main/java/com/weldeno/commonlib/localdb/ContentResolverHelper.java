/*
 * Reads image metadata from the MediaStore external images table. queryLocalImageDir returns one
 * LocalPhoto per folder and fills each folder's image count by calling queryLocalImageNum once per
 * folder. queryLocalImage lists the images of one folder, newest modified first, and
 * queryLocalImageNum counts them. Each query keeps only images whose size is above zero. The two
 * list methods return null, not an empty list, when the provider gives no cursor or an expected
 * column is missing.
 */
package com.weldeno.commonlib.localdb;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.ImageColumns;

import com.weldeno.commonlib.model.LocalPhoto;

import java.util.ArrayList;

public class ContentResolverHelper {
	public static ArrayList<LocalPhoto> queryLocalImageDir(Context context) {
		// _ID is requested but never read from the cursor.
		String[] IMAGE_PROJECTION = new String[] { ImageColumns.DATA,
				ImageColumns._ID, ImageColumns.ORIENTATION,
				ImageColumns.BUCKET_DISPLAY_NAME, ImageColumns.DISPLAY_NAME };

		// closes the WHERE clause early to group the images by folder
		StringBuffer IMAGE_SELECTION = new StringBuffer();
		// The built text is _size>0) GROUP BY (bucket_display_name; it yields one row per folder,
		// and which image stands for each folder is not chosen by this code.
		IMAGE_SELECTION.append(ImageColumns.SIZE).append(">0")
				.append(") GROUP BY").append(" (")
				.append(ImageColumns.BUCKET_DISPLAY_NAME);

		// Folders come back ordered by folder name.
		Cursor cursor = context.getContentResolver().query(
				Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
				IMAGE_SELECTION.toString(), null,
				ImageColumns.BUCKET_DISPLAY_NAME);
		// Callers must handle null as well as an empty list.
		if (cursor == null) {
			return null;
		}

		ArrayList<LocalPhoto> imageList = new ArrayList<LocalPhoto>();
		try {
			// getColumnIndexOrThrow raises IllegalArgumentException for a missing column; that is
			// caught below and turns into a null result.
			int indexImagePath = cursor.getColumnIndexOrThrow(ImageColumns.DATA);
			int indexImageOrientation = cursor.getColumnIndexOrThrow(ImageColumns.ORIENTATION);
			int indexImageBucket = cursor.getColumnIndexOrThrow(ImageColumns.BUCKET_DISPLAY_NAME);
			int indexImageName = cursor.getColumnIndexOrThrow(ImageColumns.DISPLAY_NAME);
			while (cursor != null && cursor.moveToNext()) {
				LocalPhoto localPhoto = new LocalPhoto();
				localPhoto.path = cursor.getString(indexImagePath);
				localPhoto.orientation = cursor.getInt(indexImageOrientation);
				localPhoto.name = cursor.getString(indexImageName);
				localPhoto.dir = cursor.getString(indexImageBucket);
				// Each folder row costs one more provider query to count its images.
				localPhoto.dirImageNum = queryLocalImageNum(context, localPhoto.dir);
				imageList.add(localPhoto);
			}
			// The finally block still runs after this return value is computed, so the cursor is
			// closed before the caller receives the list.
			return imageList;
		}catch (IllegalArgumentException e) {
			e.printStackTrace();
		}finally {
			if(cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		
		// Reached only after the column lookup fails.
		return null;
	}
	
	public static ArrayList<LocalPhoto> queryLocalImage(Context context, String dir) {
		String[] IMAGE_PROJECTION = new String[] { ImageColumns.DATA,
				ImageColumns._ID, ImageColumns.ORIENTATION,
				ImageColumns.BUCKET_DISPLAY_NAME, ImageColumns.DISPLAY_NAME };

		StringBuffer IMAGE_SELECTION = new StringBuffer();
		StringBuffer IMAGE_ORDERBY = new StringBuffer();
		// With the next line this gives the selection _size>0 AND bucket_display_name=?, bound to
		// dir.
		IMAGE_SELECTION.append(ImageColumns.SIZE).append(">0")
				.append(" AND ");
		IMAGE_SELECTION.append(ImageColumns.BUCKET_DISPLAY_NAME).append("=?");
		// Newest modified images come first.
		IMAGE_ORDERBY.append(ImageColumns.DATE_MODIFIED).append(" DESC");

		Cursor cursor = context.getContentResolver().query(
				Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
				IMAGE_SELECTION.toString(), new String[] { String.valueOf(dir) },
				IMAGE_ORDERBY.toString());
		if (cursor == null) {
			return null;
		}

		ArrayList<LocalPhoto> imageList = new ArrayList<LocalPhoto>();
		try {
			int indexImagePath = cursor.getColumnIndexOrThrow(ImageColumns.DATA);
			int indexImageOrientation = cursor.getColumnIndexOrThrow(ImageColumns.ORIENTATION);
			int indexImageBucket = cursor.getColumnIndexOrThrow(ImageColumns.BUCKET_DISPLAY_NAME);
			int indexImageName = cursor.getColumnIndexOrThrow(ImageColumns.DISPLAY_NAME);
			while (cursor != null && cursor.moveToNext()) {
				LocalPhoto localPhoto = new LocalPhoto();
				localPhoto.path = cursor.getString(indexImagePath);
				localPhoto.orientation = cursor.getInt(indexImageOrientation);
				localPhoto.name = cursor.getString(indexImageName);
				localPhoto.dir = cursor.getString(indexImageBucket);
				// dirImageNum is not filled in on this path.
				imageList.add(localPhoto);
			}
			return imageList;
		}catch (IllegalArgumentException e) {
			e.printStackTrace();
		}finally {
			if(cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		
		return null;
	}

	public static int queryLocalImageNum(Context context, String dir) {

		// Only the number of rows matters here; the projected columns are never read.
		String[] IMAGE_PROJECTION = new String[] { ImageColumns.DATA,
				ImageColumns._ID, ImageColumns.BUCKET_DISPLAY_NAME, ImageColumns.DISPLAY_NAME };

		StringBuffer IMAGE_SELECTION = new StringBuffer();
		IMAGE_SELECTION.append(ImageColumns.SIZE).append(">0").append(" AND ");
		IMAGE_SELECTION.append(ImageColumns.BUCKET_DISPLAY_NAME).append("=?");

		Cursor cursor = context.getContentResolver().query(
				Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
				IMAGE_SELECTION.toString(), new String[] { String.valueOf(dir) },
				ImageColumns.DISPLAY_NAME);

		// A missing cursor reports zero, the same as an empty folder.
		if (cursor == null) {
			return 0;
		}
		int num = 0;
		// Counts by stepping through every row of the result.
		while (cursor != null && cursor.moveToNext()) {
			num++;
		}
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		return num;
	}

}
