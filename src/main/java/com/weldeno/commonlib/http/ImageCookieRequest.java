/*
 * Image request that sends the stored cookies chosen by URL prefix and saves any Set-Cookie from
 * the response before Volley decodes the bitmap. Unlike the string requests, it defines no params
 * or body.
 */
package com.weldeno.commonlib.http;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.weldeno.commonlib.utils.CookieUtility;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存cookie
 */
class ImageCookieRequest extends ImageRequest {
    final HttpParamsEntity entity;
    final JMStockHttp http;

    ImageCookieRequest(JMStockHttp http, final String url,
                       final Response.Listener<Bitmap> listener, final int maxWidth,
                       final int maxHeight, final Bitmap.Config decodeConfig,
                       final Response.ErrorListener errorListener, final HttpParamsEntity params) {
        super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
        this.http = http;
        this.entity = params;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        // 保存服务端下发的cookie
        if (response.headers != null) {
            String Set_Cookie = response.headers.get("Set-Cookie");
            if (!TextUtils.isEmpty(Set_Cookie)) {
                // A null URL skips the account test and lands in the general store, with isNeedABS
                // given null.
                if (entity.getUrl() != null && entity.getUrl().startsWith("https://account.example/")) {
                    CookieUtility.getInstance().setPassportCookieStr(http.context2, Set_Cookie);
                } else {
                    CookieUtility.getInstance().setCookieStr(http.context2, Set_Cookie, CookieUtility.isNeedABS(entity.getUrl()));
                }
            }
        }
        // Cookies are saved before decoding, so they are kept even when super fails to decode the
        // image.
        return super.parseNetworkResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        String cookie;
        // The prefix order decides the cookie set: quote-host uses getCookiesWithoutjimudomain,
        // account-host uses getPassportCookies, and anything else, including a null URL, uses
        // getCookies.
        if (entity.getUrl() != null && entity.getUrl().startsWith("https://quote.example/")) {
            cookie = CookieUtility.getInstance().getCookiesWithoutjimudomain(http.context2);
        } else if (entity.getUrl() != null && entity.getUrl().startsWith("https://account.example/")) {
            cookie = CookieUtility.getInstance().getPassportCookies(http.context2);
        } else {
            cookie = CookieUtility.getInstance().getCookies(http.context2);
        }
        Map<String, String> headers;
        // A new map is built only when a cookie exists. Otherwise Volley's default headers are
        // returned and no Cookie header is added.
        if (cookie != null) {
            headers = new HashMap<>();
            headers.put("Cookie", cookie);
        } else {
            headers = super.getHeaders();
        }
        return headers;
    }
}
