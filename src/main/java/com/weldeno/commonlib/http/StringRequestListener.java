/*
 * Listener that parses a string reply into the JMStockHttp envelope and delivers Data on a Success
 * outcome, or reports the envelope through responseError otherwise.
 */
package com.weldeno.commonlib.http;

import com.android.volley.Response;
import com.orhanobut.logger.LoggerOrhanobut;

/**
 * 返回值是String,需要序列化成json 的时候使用
 **/
class StringRequestListener implements Response.Listener<String> {
    final HttpParamsEntity mParams;
    final JMStockHttp http;

    StringRequestListener(JMStockHttp http, HttpParamsEntity params) {
        this.http = http;
        this.mParams = params;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    /**
     * 处理Json String
     *
     * @param response 返回数据
     */
    public void handleResponse(String response) {
        LoggerOrhanobut.d(mParams.getUrl() + "----doStringrequst-->" + response);
        // The result is kept in the shared http.lastResponse. An unparseable reply yields null,
        // which fails the Success check and reaches responseError with code 2.
        http.lastResponse = JMStockHttp.parseResponse(response);
        if (http.lastResponse != null && "Success".equals(http.lastResponse.Outcome)) {
            http.deliverSuccess(http.lastResponse.Data);
        } else {
            http.responseError(http.lastResponse, 2);
        }
    }
}
