/*
 * Forwards any successful Volley response unchanged to the shared JMStockHttp's deliverSuccess.
 */
package com.weldeno.commonlib.http;

import com.android.volley.Response;

/**
 * 请求成功
 */
class SuccessListener implements Response.Listener {
    final JMStockHttp http;

    SuccessListener(JMStockHttp http) {
        this.http = http;
    }

    @Override
    public void onResponse(Object response) {
        http.deliverSuccess(response);
    }
}
