/*
 * Defines URL scheme prefixes, file extensions, a free-space minimum and the app's folder layout
 * on external storage. SDPATH is read once when the class loads. Every DIR_ path except
 * DIR_DOWNLOAD_EXTRD builds on it.
 */
package com.weldeno.commonlib.constant;

import android.os.Environment;

public class FileDataConstant {

	public static final String	FILE_HTTP			= "http://";
	public static final String	FILE_HTTPS          = "https://";

	/**
	 * The picture adapters prepend this to absolute local paths to form file URIs.
	 */
	public static final String	FILE_SDCARD_PREFIX	= "file://";

	public static final String	FILE_JPG			= ".jpg";
	public static final String	FILE_TXT 			= ".txt";
	public static final String	FILE_APK            = ".apk";
	public static final String	FILE_ZIP            = ".zip";
	public static final String	FILE_HTML           = ".html";
	public static final String	FILE_BIG            = ".big";

	public static final double	FILE_SDCARD_MIN		= 10;		// 10 M

	public static final String	SDPATH            = Environment.getExternalStorageDirectory().getAbsolutePath();

	/**
	 * Folder paths end with a slash so a file name can be appended directly. The .nomedia entries
	 * are marker files that keep media scanners out of those folders.
	 */
	public static final String	DIR_PROJECT       = SDPATH + "/northfield/";
	public static final String	DIR_DOWNLOAD      = DIR_PROJECT + "download/";
	public static final String  DIR_OTHER         = DIR_PROJECT + "other/";
	public static final String	DIR_IMAGE         = DIR_PROJECT + "image/";
	public static final String	DIR_MEDIA         = DIR_PROJECT + "media/";
	public static final String	DIR_LOADER        = DIR_PROJECT + "loader/";
	public static final String	DIR_TMP           = DIR_PROJECT + ".tmp/";
	public static final String	DIR_MEDIA_NOMEDIA = DIR_PROJECT + "media/.nomedia";
	public static final String	DIR_LOADER_NOMEDIA = DIR_PROJECT + "loader/.nomedia";
	public static final String	DIR_IMAGE_NOMEDIA = DIR_PROJECT + "image/.nomedia";
	public static final String	DIR_DOWNLOAD_EXTRD = "/northfield/download/";
	
}
