/*
 * AsyncTask whose background step does nothing; it exists so onPostExecute can call responseError
 * with code 1. lastResponse is read when onPostExecute runs, not when the task is created.
 */
package com.weldeno.commonlib.http;

import android.os.AsyncTask;

class NoCallbackTask extends AsyncTask {
    final GsonParseRequest request;

    NoCallbackTask(GsonParseRequest request) {
        this.request = request;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return null;
    }

    // 在主线程回调错误
    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        request.http.responseError(request.http.lastResponse, 1);
    }
}
