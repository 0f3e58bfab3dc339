/*
 * Returns the path of the app's cache folder and creates the folder if it is missing. When
 * external storage is mounted, the folder is Jimustock/cache under external storage; otherwise it
 * is a cache subfolder of the app's internal cache directory, which needs JimuStockApp's context
 * to be set.
 */
package com.weldeno.jimustock.utils;

import android.content.Context;
import android.os.Environment;

import com.weldeno.jimustock.app.JimuStockApp;

import java.io.File;

/**
 * 文件帮助类
 * 
 */
public class FileUtils {

	private static String cacheDirName = "cache";

	private static String appDirName = "Jimustock";

	/**
	 * 获取cache目录
	 */
	public static String getCacheDir() {
		return getOrCreateDir(cacheDirName);
	}


	/**
	 * 获取指定目录的文件路径，目录不存在时创建
	 */
	private static String getOrCreateDir(String dirName) {
		StringBuilder sb = new StringBuilder();

		if (isSdCardMounted()) {
			sb.append(Environment.getExternalStorageDirectory().getPath());
			sb.append(File.separator);
			sb.append(appDirName);
			sb.append(File.separator);
			sb.append(dirName);
		}else 
		{
		
			sb.append(getContext().getCacheDir().getPath());
			sb.append(File.separator);
			sb.append(dirName);

		}

		String path = sb.toString();

		File f = new File(path);
		if (!f.exists() || !f.isDirectory()) {
			// mkdirs also creates missing parents, so on first use it makes both Jimustock and
			// cache.
			f.mkdirs();
		}

		return path;
	}

	/**
	 * sd卡是否已挂载
	 */
	private static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(

		Environment.MEDIA_MOUNTED);
	}

	public static Context getContext() {
		return JimuStockApp.getContext();
	}



}
