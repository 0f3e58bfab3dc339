/*
 * Saves any cookie the server sets on a failed response, then reports the error through the shared
 * JMStockHttp via checkErrorType. The cookie is stored first so that a Set-Cookie sent with an
 * error status is still kept.
 */
package com.weldeno.commonlib.http;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldeno.commonlib.utils.CookieUtility;

class CookieErrorListener implements Response.ErrorListener {
    final HttpParamsEntity entity;
    final JMStockHttp http;

    CookieErrorListener(JMStockHttp http, HttpParamsEntity entity) {
        this.http = http;
        this.entity = entity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError.networkResponse != null && volleyError.networkResponse.headers != null) {
            String Set_Cookie = volleyError.networkResponse.headers.get("Set-Cookie");
            // An empty or absent header skips saving. Every URL, account URLs included, goes to
            // the general store through setCookieStr with isNeedABS of the entity URL.
            if (!TextUtils.isEmpty(Set_Cookie)) {
                CookieUtility.getInstance().setCookieStr(http.context2, Set_Cookie, CookieUtility.isNeedABS(entity.getUrl()));
            }
        }
        http.checkErrorType(volleyError);
    }
}
