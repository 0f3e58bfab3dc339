/*
 * String request that adds the stored cookies and saves any Set-Cookie the server returns, using
 * the shared JMStockHttp's context2. Params and an optional raw body come from the
 * HttpParamsEntity. Unlike the other string requests, it has no account-host branch: cookies are
 * only split between the quote-host prefix and the general set.
 */
package com.weldeno.commonlib.http;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.weldeno.commonlib.utils.CookieUtility;

import java.util.HashMap;
import java.util.Map;

class StockStringRequest extends StringRequest {
    final HttpParamsEntity entity;
    final JMStockHttp http;

    StockStringRequest(JMStockHttp http, final int method,
                       final String url, final Response.Listener<String> listener,
                       Response.ErrorListener errorListener, final HttpParamsEntity params) {
        super(method, url, listener, errorListener);
        this.http = http;
        this.entity = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A null from entity.getmParams falls back to Volley's default, so no form fields are
        // sent.
        if (entity.getmParams() == null) {
            return super.getParams();
        } else {
            return entity.getmParams();
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The body string's getBytes() output is sent as is. A null body makes Volley encode
        // getParams.
        if (entity.getBody() != null) {
            return entity.getBody().getBytes();
        } else {
            return super.getBody();
        }
    }

    @Override
    public String getBodyContentType() {
        // This stays in step with getBody, so JSON is declared only when a body exists.
        if (entity.getBody() != null) {
            return "application/json; charset=UTF-8";
        } else {
            return super.getBodyContentType();
        }
    }

    /**
     * 添加自定义请求头
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        String cookie;
        // For example, a quote-host URL sends getCookiesWithoutjimudomain, while any other URL,
        // account-host and null included, sends getCookies.
        if (entity.getUrl() != null && entity.getUrl().startsWith("https://quote.example/")) {
            cookie = CookieUtility.getInstance().getCookiesWithoutjimudomain(http.context2);
        } else {
            cookie = CookieUtility.getInstance().getCookies(http.context2);
        }
        Map<String, String> headers;
        // A null cookie string returns Volley's default headers without a Cookie entry.
        if (cookie != null) {
            headers = new HashMap<>();
            headers.put("Cookie", cookie);
        } else {
            headers = super.getHeaders();
        }
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // 保存服务端下发的cookie
        if (response.headers != null) {
            // Every non-empty Set-Cookie goes to the general store, account URLs included. There
            // is no URL null check, so isNeedABS receives the entity URL as is.
            String Set_Cookie = response.headers.get("Set-Cookie");
            if (!TextUtils.isEmpty(Set_Cookie)) {
                CookieUtility.getInstance().setCookieStr(http.context2, Set_Cookie, CookieUtility.isNeedABS(entity.getUrl()));
            }
        }
        return super.parseNetworkResponse(response);
    }
}
