/*
 * Error listener that saves a Set-Cookie header from a failed response, routed by the entity URL,
 * then passes the error to JMStockHttp.checkErrorType. Account-prefix URLs go to the passport
 * store and all others to the general store with isNeedABS.
 */
package com.weldeno.commonlib.http;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldeno.commonlib.utils.CookieUtility;

class PassportCookieErrorListener implements Response.ErrorListener {
    final HttpParamsEntity entity;
    final JMStockHttp http;

    PassportCookieErrorListener(JMStockHttp http, HttpParamsEntity entity) {
        this.http = http;
        this.entity = entity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The response, its headers and the entity URL must all be non-null before a cookie is
        // read. A null in any of them skips saving, but checkErrorType below still runs.
        if (volleyError.networkResponse != null && volleyError.networkResponse.headers != null && entity.getUrl() != null) {
            String Set_Cookie = volleyError.networkResponse.headers.get("Set-Cookie");
            if (!TextUtils.isEmpty(Set_Cookie)) {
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
