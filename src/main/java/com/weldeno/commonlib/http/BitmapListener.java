package com.weldeno.commonlib.http;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;

/**
 * 请求 图片 成功时
 **/
class BitmapListener implements Response.Listener<Bitmap> {
    /**
     * requestId is handed back as the where argument so the caller can tell which request
     * finished.
     */
    final JMSNetworkCallBack callback;
    final int requestId;
    final JMStockHttp http;

    /**
     * Instantiates a new Response image listener.
     *
     * @param requestId 请求id
     * @param callback  回调
     */
    BitmapListener(JMStockHttp http, final JMSNetworkCallBack callback, final int requestId) {
        this.http = http;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(Bitmap response) {
        deliverBitmap(response);
    }

    /**
     * Deliver bitmap.
     *
     * @param response the response
     */
    public void deliverBitmap(Bitmap response) {
        // There is no envelope check: every decoded bitmap counts as success. Volley sends decode
        // and network failures to the error listener instead.
        callback.onSuccess(requestId, response);
    }
}
