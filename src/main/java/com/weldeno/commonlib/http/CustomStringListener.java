/*
 * Handles a string response by parsing it into the JMStockHttp response envelope and delivering
 * either its Data or an error through the shared http object.
 */
package com.weldeno.commonlib.http;

import com.android.volley.Response;
import com.orhanobut.logger.LoggerOrhanobut;

class CustomStringListener implements Response.Listener<String> {
    final HttpParamsEntity entity;
    final JMStockHttp http;

    CustomStringListener(JMStockHttp http, HttpParamsEntity entity) {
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
        LoggerOrhanobut.d(entity.getUrl() + "---doCustomStringRequest----->" + response);
        // The parsed envelope is kept in the shared http.lastResponse. A null parse result fails
        // the Success check, so responseError receives null with code 2.
        http.lastResponse = JMStockHttp.parseResponse(response);
        if (http.lastResponse != null && "Success".equals(http.lastResponse.Outcome)) {
            http.deliverSuccess(http.lastResponse.Data);
        } else {
            http.responseError(http.lastResponse, 2);
        }
    }
}
