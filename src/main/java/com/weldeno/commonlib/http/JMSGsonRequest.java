/*
 * Volley request that sends form params or a JSON body, attaches cookies chosen by URL prefix,
 * stores any Set-Cookie from the reply, and turns the reply text into T with Gson. Every
 * constructor ends in the main one; the others fill in GET defaults, add a body or read an
 * HttpParamsEntity. Volley calls getHeaders and getBody while sending, parseNetworkResponse once
 * the reply arrives, and deliverResponse hands a successful result to the listener.
 */
package com.weldeno.commonlib.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.weldeno.commonlib.utils.CookieUtility;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 请求解析类model
 * </pre>
 */
public class JMSGsonRequest<T> extends Request<T> {
    private int httpMethod;
    private Class<T> clazz;
    private Map<String, String> headers;
    private final Response.Listener<T> listener;
    private Map<String, String> params;
    private Gson gson = new Gson();
    private String url;
    private Context context;
    /**
     * In parseNetworkResponse, type wins over clazz when both are given.
     */
    private final Type type;
    private String body = null;//json体

    public JMSGsonRequest(Context context, int httpMethod, String url, Class<T> clazz,
                          Map<String, String> headers, Map<String, String> params,
                          Response.Listener<T> listener, Response.ErrorListener errorListener, Type type) {
        // The base class keeps method, URL and error listener; url is also kept here for choosing
        // cookie stores.
        super(httpMethod, url, errorListener);
        this.httpMethod = httpMethod;
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        this.params = params;
        this.type = type;
        this.url = url;
        this.context = context;
    }

    public JMSGsonRequest(Context context, String url, Class<T> clazz, Response.Listener<T> listener,
                          Response.ErrorListener errorListener) {
        // GET with no headers, params, body or Type, so the reply is parsed with clazz alone.
        this(context, Method.GET, url, clazz, null, null, listener, errorListener, null);
    }


    /**
     * @param body json请求体
     */
    public JMSGsonRequest(Context context, int httpMethod, String url, Class<T> clazz,
                          Map<String, String> headers, Map<String, String> params,
                          Response.Listener<T> listener, Response.ErrorListener errorListener, Type type,
                          String body) {
        this(context, httpMethod, url, clazz, headers, params, listener, errorListener, type);
        this.body = body;
    }

    public JMSGsonRequest(Context context, HttpParamsEntity entity, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Reads the public httpMethod field directly, so entity must be non-null; a null Type in
        // it makes parsing fall back to clazz.
        this(context, entity.httpMethod, entity.getUrl(), entity.getClazz(), entity.getmHeaders(), entity.getmParams(), listener, errorListener, entity.getType(), entity.getBody());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Replaces the stored map with a new one on each call, so the only header sent is Cookie,
        // and only when a cookie string is found.
        headers = new HashMap<>();
        // Store chosen by URL prefix: the stock-API host gets getCookiesWithoutjimudomain, the
        // passport host its own store, any other or null URL the general store.
        String cookies = null;
        //按请求地址选择对应的cookie
        if (url != null && url.startsWith("https://stock-api.brokerage.example/")) {
            //获取去掉域名的cookie
            cookies = CookieUtility.getInstance().getCookiesWithoutjimudomain(context);
        } else if (url != null && url.startsWith("https://passport.accounts.example/")) {
            //passport的cookie
            cookies = CookieUtility.getInstance().getPassportCookies(context);
        } else {
            cookies = CookieUtility.getInstance().getCookies(context);
        }

        // A null cookie string leaves the map empty instead of failing.
        if (cookies != null && headers != null) {
            headers.put("Cookie", cookies);
        }
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley's default getBody encodes these as form data, so they are sent only when no JSON
        // body is set.
        return params != null ? params : super.getParams();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // String.getBytes() uses the platform charset, UTF-8 on Android, matching the content type
        // declared below.
        return body != null ? body.getBytes() : super.getBody();
    }

    @Override
    public String getBodyContentType() {
        // With a JSON body the type is fixed; otherwise Volley's form-urlencoded type applies.
        return body != null ? "application/json; charset=UTF-8" : super.getBodyContentType();
    }

    @Override
    protected void deliverResponse(T response) {
        // listener is final and must be non-null; Volley calls this only after a successful parse.
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // 处理cookie
        if (response.headers != null && url != null) {
            // Cookies are saved before parsing, so they are kept even when the JSON then fails to
            // parse.
            String cookieStr = response.headers.get("Set-Cookie");
            if (!TextUtils.isEmpty(cookieStr)) {
                // Passport replies fill the passport store; all others go to the general store
                // along with isNeedABS(url).
                if (url.startsWith("https://passport.accounts.example/")) {
                    // passport接口的cookie单独存储
                    CookieUtility.getInstance().setPassportCookieStr(context, cookieStr);
                } else {
                    // 给其他接口的cookie
                    CookieUtility.getInstance().setCookieStr(context, cookieStr, CookieUtility.isNeedABS(url));
                }
            }
        }

        Response<T> result = null;
        try {
            // 设置回调回来转成的字符串
            String json = null;
            // Charset comes from the Content-Type header; HttpHeaderParser falls back to
            // ISO-8859-1 when none is given.
            String parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            json = parsed;
            if (type != null) {
                // Example: a type from new TypeToken<List<X>>(){}.getType() yields a List<X>; the
                // cache entry follows the reply's caching headers.
                result = Response.success(gson.fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));

            } else {
                // Used when no Type is given, as with the GET shortcut constructor.
                result = Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            // Either failure becomes a ParseError, which Volley passes to the error listener
            // instead of deliverResponse.
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }
        return result;


    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Returns a new policy on each call rather than one stored by setRetryPolicy, so unless a
        // subclass overrides this, each send gets a 30 s timeout, zero retries and backoff 1.0.
        return new DefaultRetryPolicy(30 * 1000, 0, 1.0f);//30s最大超时时间
    }
}
