/*
 * String request that sends the stored cookies chosen by URL prefix and saves any Set-Cookie from
 * the response, using the shared JMStockHttp's context2. Form params and an optional raw body come
 * from the HttpParamsEntity. A non-null body replaces the form encoding and switches the content
 * type to JSON.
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

class PassportStringRequest extends StringRequest {
    final HttpParamsEntity entity;
    final JMStockHttp http;

    PassportStringRequest(JMStockHttp http, final int method,
                          final String url, final Response.Listener<String> listener,
                          Response.ErrorListener errorListener, final HttpParamsEntity params) {
        super(method, url, listener, errorListener);
        this.http = http;
        this.entity = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // When entity.getmParams returns null, Volley's default applies and no form fields are
        // sent.
        if (entity.getmParams() == null) {
            return super.getParams();
        } else {
            return entity.getmParams();
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The body string's bytes from getBytes() are sent as is. A null body makes Volley encode
        // getParams instead.
        if (entity.getBody() != null) {
            return entity.getBody().getBytes();
        } else {
            return super.getBody();
        }
    }

    @Override
    public String getBodyContentType() {
        // This must match getBody: JSON is declared only when a body is present, otherwise the
        // form type applies.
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
        // For example, a quote-host URL sends getCookiesWithoutjimudomain, an account-host URL
        // sends getPassportCookies, and a null or other URL sends getCookies.
        if (entity.getUrl() != null && entity.getUrl().startsWith("https://quote.example/")) {
            cookie = CookieUtility.getInstance().getCookiesWithoutjimudomain(http.context2);
        } else if (entity.getUrl() != null && entity.getUrl().startsWith("https://account.example/")) {
            cookie = CookieUtility.getInstance().getPassportCookies(http.context2);
        } else {
            cookie = CookieUtility.getInstance().getCookies(http.context2);
        }
        Map<String, String> headers;
        // A new map is built only when a cookie string exists. Otherwise Volley's default headers
        // are returned without a Cookie entry.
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
        if (response.headers != null && entity.getUrl() != null) {
            // Saving needs non-null headers, a non-null URL and a non-empty Set-Cookie.
            // Account-prefix URLs go to the passport store and others to the general store. super
            // still parses the string either way.
            String Set_Cookie = response.headers.get("Set-Cookie");
            if (!TextUtils.isEmpty(Set_Cookie)) {
                if (entity.getUrl().startsWith("https://account.example/")) {
                    CookieUtility.getInstance().setPassportCookieStr(http.context2, Set_Cookie);
                } else {
                    CookieUtility.getInstance().setCookieStr(http.context2, Set_Cookie, CookieUtility.isNeedABS(entity.getUrl()));
                }
            }
        }
        return super.parseNetworkResponse(response);
    }
}
