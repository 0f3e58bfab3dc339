/*
 * Error listener that keeps any cookie the server sets on a failed response, then reports the
 * error through JMStockHttp.checkErrorType. Routing is by the entity URL: account-prefix URLs go
 * to setPassportCookieStr and the rest to setCookieStr.
 */
package com.weldeno.commonlib.http;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldeno.commonlib.utils.CookieUtility;

class StockCookieErrorListener implements Response.ErrorListener {
    final HttpParamsEntity entity;
    final JMStockHttp http;

    StockCookieErrorListener(JMStockHttp http, HttpParamsEntity entity) {
        this.http = http;
        this.entity = entity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The response, its headers and the URL must all be present before a cookie is read. If
        // any is null, saving is skipped but checkErrorType still runs.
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
