/*
 * Error listener that drops the synthetic nocallback error made by GsonParseRequest. For any other
 * error it saves a Set-Cookie routed by the shared http.url, then passes the error to
 * checkErrorType.
 */
package com.weldeno.commonlib.http;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldeno.commonlib.utils.CookieUtility;

class NoCallbackErrorListener implements Response.ErrorListener {
    final JMStockHttp http;

    NoCallbackErrorListener(JMStockHttp http) {
        this.http = http;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The body is decoded with the default charset and compared exactly to nocallback. On a
        // match this returns early, because NoCallbackTask already reports that failure through
        // responseError.
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            String errorstr = new String(volleyError.networkResponse.data).toString();
            if ("nocallback".equals(errorstr)) {
                return;
            }
        }
        if (volleyError.networkResponse != null && volleyError.networkResponse.headers != null) {
            // Cookie routing uses the shared http.url; unlike GsonParseRequest, this listener has no
            // request whose URL it could read.
            if (http.url != null) {
                String Set_Cookie = volleyError.networkResponse.headers.get("Set-Cookie");
                if (!TextUtils.isEmpty(Set_Cookie)) {
                    if (http.url.startsWith("https://account.example/")) {
                        CookieUtility.getInstance().setPassportCookieStr(http.context2, Set_Cookie);
                    } else {
                        CookieUtility.getInstance().setCookieStr(http.context2, Set_Cookie, CookieUtility.isNeedABS(http.url));
                    }
                }
            }
        }
        http.checkErrorType(volleyError);
    }
}
