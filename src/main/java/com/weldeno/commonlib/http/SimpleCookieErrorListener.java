/*
 * Error listener that saves a Set-Cookie from a failed response, routed by the entity URL, then
 * always reports the error through JMStockHttp.checkErrorType. Account-prefix URLs go to the
 * passport store and any other URL to the general store.
 */
package com.weldeno.commonlib.http;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldeno.commonlib.utils.CookieUtility;

class SimpleCookieErrorListener implements Response.ErrorListener {
    final HttpParamsEntity entity;
    final JMStockHttp http;

    SimpleCookieErrorListener(JMStockHttp http, HttpParamsEntity entity) {
        this.http = http;
        this.entity = entity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError.networkResponse != null && volleyError.networkResponse.headers != null) {
            String Set_Cookie = volleyError.networkResponse.headers.get("Set-Cookie");
            // The URL is checked only after the header is found non-empty. A null URL skips
            // saving, while a missing response or headers also lead straight to checkErrorType.
            if (!TextUtils.isEmpty(Set_Cookie) && entity.getUrl() != null) {
                if (entity.getUrl().startsWith("https://account.example/")) {
                    CookieUtility.getInstance().setPassportCookieStr(http.context2, Set_Cookie);
                } else {
                    CookieUtility.getInstance().setCookieStr(http.context2, Set_Cookie, CookieUtility.isNeedABS(entity.getUrl()));
                }
            }
        }
        http.checkErrorType(volleyError);
    }
}
