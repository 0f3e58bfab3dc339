/*
 * Listener for string replies that are passed on unparsed: it logs the reply with the URL, then
 * hands the raw string to deliverSuccess.
 */
package com.weldeno.commonlib.http;

import com.android.volley.Response;
import com.orhanobut.logger.LoggerOrhanobut;

/**
 * 返回值是String,不需要序列化成json时使用
 **/
class StringNoParseListener implements Response.Listener<String> {
    final HttpParamsEntity entity;
    final JMStockHttp http;

    StringNoParseListener(JMStockHttp http, HttpParamsEntity entity) {
        this.http = http;
        this.entity = entity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    /**
     * 处理Json String
     */
    public void handleResponse(String response) {
        LoggerOrhanobut.d(entity.getUrl() + "  doStringRequestResponseNo----->" + response);
        // No envelope or Outcome check is made, so an error reply also arrives as a success.
        http.deliverSuccess(response);
    }
}
