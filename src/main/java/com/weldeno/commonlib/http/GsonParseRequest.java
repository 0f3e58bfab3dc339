/*
 * Volley request that saves any Set-Cookie from the response, decodes the body with its charset,
 * and unwraps the envelope from JMStockHttp.parseResponse into type T with Gson. On a Success
 * outcome, Data is converted with the entity's Type, or with its Clazz when Type is null. With
 * requestCode 1317, a non-Success reply is converted whole. Any other case schedules
 * NoCallbackTask to report the error and returns a synthetic nocallback error, which
 * NoCallbackErrorListener drops.
 */
package com.weldeno.commonlib.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.weldeno.commonlib.utils.CookieUtility;
import com.orhanobut.logger.LoggerOrhanobut;

import java.io.UnsupportedEncodingException;

class GsonParseRequest<T> extends JMSGsonRequest<T> {
    final HttpParamsEntity entity;
    final int requestCode;
    final JMStockHttp http;

    GsonParseRequest(JMStockHttp http, final Context context, final HttpParamsEntity entity, final Response.Listener<T> listener,
                     Response.ErrorListener errorListener, final HttpParamsEntity params,
                     final int requestCode) {
        super(context, entity, listener, errorListener);
        this.http = http;
        // The entity field holds the params argument, not the entity given to super. Logging and
        // type selection below use this one.
        this.entity = params;
        this.requestCode = requestCode;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // 保存服务端下发的cookie
        if (response.headers != null) {
            // Cookie routing reads this request's own URL. When it is null,
            // no cookie is stored.
            String url = getUrl();
            if (url != null) {
                String Set_Cookie = response.headers.get("Set-Cookie");
                if (!TextUtils.isEmpty(Set_Cookie)) {
                    if (url.startsWith("https://account.example/")) {
                        CookieUtility.getInstance().setPassportCookieStr(http.context2, Set_Cookie);
                    } else {
                        CookieUtility.getInstance().setCookieStr(http.context2, Set_Cookie, CookieUtility.isNeedABS(url));
                    }
                }
            }
        }
        Response<T> result;
        try {
            // parseCharset reads the charset from the response headers. An unknown charset name
            // throws UnsupportedEncodingException, which is caught below as a ParseError.
            String response_str = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LoggerOrhanobut.d(entity.getUrl() + "---->" + response_str);
            http.lastResponse = JMStockHttp.parseResponse(response_str);
            // The envelope is also stored in http.lastResponse, which NoCallbackTask later reads.
            // A null envelope falls through to the branches below.
            if (http.lastResponse != null && "Success".equals(http.lastResponse.Outcome)) {
                if (entity.getType() != null) {
                    result = (Response<T>) Response.success(http.gson.<T>fromJson(http.lastResponse.Data, entity.getType()), HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    result = (Response<T>) Response.success(http.gson.<T>fromJson(http.lastResponse.Data, entity.getClazz()), HttpHeaderParser.parseCacheHeaders(response));
                }
            } else if (response_str != null && requestCode == 1317) {// 直接接受返回值
                // This branch converts the whole body with entity.getType(), with no Clazz
                // fallback.
                result = Response.success(http.gson.<T>fromJson(response_str, entity.getType()), HttpHeaderParser.parseCacheHeaders(response));
            } else {
                NoCallbackTask task = new NoCallbackTask(this);
                task.execute();
                // The body is the bytes of nocallback and the headers are null, so
                // NoCallbackErrorListener sees the sentinel and returns before any cookie or
                // checkErrorType step.
                NetworkResponse newResponse = new NetworkResponse(200, "nocallback".getBytes(), null, false);
                result = Response.error(new VolleyError(newResponse));
            }
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }

        return result;
    }
}
