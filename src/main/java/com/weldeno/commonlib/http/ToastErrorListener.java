/*
 * Volley error listener that shows the error's message in a short toast with a fixed icon, using
 * the context of the BaseHttp that created it.
 */
package com.weldeno.commonlib.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldeno.commonlib.R;
import com.weldeno.commonlib.utils.ToastUtils;

class ToastErrorListener implements Response.ErrorListener {
	final BaseHttp http;

	ToastErrorListener(BaseHttp http) {
		this.http = http;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtils.showShort(http.context, R.drawable.toast_symbol_cancle, error.getMessage());
	}
}
