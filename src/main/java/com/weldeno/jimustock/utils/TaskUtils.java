/*
 * Starts an AsyncTask on the shared thread pool on Honeycomb and later, so tasks run in parallel
 * there, and uses plain execute on older versions.
 */
package com.weldeno.jimustock.utils;

import android.os.AsyncTask;
import android.os.Build;

public class TaskUtils {
	public static <Params, Progress, Result> void executeAsyncTask(
			AsyncTask<Params, Progress, Result> task, Params... params) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		} else {
			task.execute(params);
		}
	}
}
