/*
 * Starts an AsyncTask on the shared thread pool on Honeycomb and later, so tasks can run in
 * parallel, and falls back to plain execute on older API levels.
 */
package com.weldeno.commonlib.utils;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

public class TaskUtils {
    /**
     * 开启异步任务并实现不同API版本的兼容
     */
    @SuppressLint("NewApi")
    public static <Params, Progress, Result> void executeAsyncTask(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }
}
