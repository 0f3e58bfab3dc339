/*
 * Submits Volley requests through RequestManager tagged with a caller object, cancels them by that
 * tag, and by default reports errors with a toast.
 */
package com.weldeno.commonlib.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.weldeno.commonlib.manager.RequestManager;

public class BaseHttp {
	/**
	 * Overwritten by every executeRequest call; the toast listener reads it, so it holds the
	 * context of the latest request.
	 */
	Context context;

	protected void executeRequest(Request<?> req, Context context, Object cls)  {
		this.context = context;
		RequestManager.addRequest(context, req, cls);
	}

	protected void executeRequest(StringRequest req, Context context, Object cls) {
		this.context = context;
		RequestManager.addRequest(context, req, cls);
	}

	protected Response.ErrorListener errorListener() {
		return new ToastErrorListener(this);
	}

	protected void cancel(Object tag) {
		RequestManager.cancelAll(tag);
	}

}
