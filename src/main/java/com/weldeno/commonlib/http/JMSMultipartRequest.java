/*
 * Volley request (POST in every constructor but the first) that uploads a multipart form built
 * from MultipartRequestParams, sends cookies picked by URL prefix, saves any returned Set-Cookie,
 * and parses the reply. getBody builds the entity once and writes it out, while getBodyContentType
 * reads the content type from the same params. T is unchecked: on Outcome "Success" the listener
 * receives what JsonUtils.getBean gives for Data as a Map, otherwise the whole ResponseModel, so
 * it must handle both.
 */
package com.weldeno.commonlib.http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.weldeno.commonlib.http.jsonParserUtils.JsonUtils;
import com.weldeno.commonlib.model.ResponseModel;
import com.weldeno.commonlib.utils.CookieUtility;
import com.weldeno.commonlib.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

/**
 * <pre>
 *     desc   : 上传文件请求类model
 * </pre>
 */
public class JMSMultipartRequest<T> extends Request<T> {
    /**
     * Filled from params the first time getBody runs and reused on retries.
     */
    HttpEntity entity = null; //请求参数
    /**
     * Raw listener; deliverResponse passes it whatever parseNetworkResponse produced.
     */
    private Response.Listener listener;//回调接口
    private String url;
    private Map<String, String> headers;
    /**
     * Set by every constructor except the first.
     */
    MultipartRequestParams params = null;
    /**
     * Set only by the constructor that takes a Context; with the others it is null when passed to
     * CookieUtility.
     */
    private Context context;
    private String baseUrl;

    public JMSMultipartRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.url = url;
    }

    public JMSMultipartRequest(String url, MultipartRequestParams params, Response.Listener listener, Response.ErrorListener errorListener) {
        // Fixes the method to POST for the multipart body.
        this(Method.POST, url, listener, errorListener);
        this.params = params;
    }

    public JMSMultipartRequest(String url, MultipartRequestParams params,
                               Response.Listener listener, Response.ErrorListener errorListener, Context context) {
        this(url, params, listener, errorListener);
        this.context = context;
    }

    public JMSMultipartRequest(String url, String baseUrl, MultipartRequestParams params, Response.Listener listener, Response.ErrorListener errorListener) {
        this(url, params, listener, errorListener);
        this.baseUrl = baseUrl;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // With no params the body is empty. An IOException while writing fails the request.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (params != null) {
            // Cached because getEntity appends parts to the shared MultipartEntity on every run;
            // building it twice would repeat every part.
            if (entity == null) {
                entity = params.getEntity();
            }
            try {
                entity.writeTo(bos);
            } catch (IOException e) {
                // Wrapped in AuthFailureError so it fits getBody's declared throws clause.
                throw new AuthFailureError("Failed to write multipart body", e);
            }
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // 处理cookie
        if (response.headers != null && url != null) {
            // Unlike JMSGsonRequest, passport URLs are not split out: every Set-Cookie goes to the
            // general store with isNeedABS(url).
            String cookieStr = response.headers.get("Set-Cookie");
            if (!StringUtil.isEmpty(cookieStr)) {
                CookieUtility.getInstance().setCookieStr(context, cookieStr, CookieUtility.isNeedABS(url));
            }
        }
        Response result = null;
        try {
            // Charset from Content-Type, ISO-8859-1 when absent.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // parseResponse returns null for empty or malformed JSON; that lands in the else
            // branch and delivers a null T.
            ResponseModel responseModel = JMStockHttp.parseResponse(json);

            // Example: {"Outcome":"Success","Data":{...}} delivers the getBean result for Data;
            // {"Outcome":"JS00007"} delivers the ResponseModel itself.
            if (responseModel != null && "Success".equals(responseModel.Outcome)) {
                // Unchecked cast: T is erased, so a mismatch shows up only in the listener.
                T trade = (T) JsonUtils.getBean(json, "Data", Map.class);
                result = Response.success(trade, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                result = Response.success((T) responseModel, HttpHeaderParser.parseCacheHeaders(response));
            }

        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            // Only these two become ParseError; parseResponse catches its own JSONException and
            // returns null.
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Same choice as JMSGsonRequest: a new map per call holding only Cookie, from the
        // stock-API, passport or general store by URL prefix.
        headers = new HashMap<String, String>();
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

        if (cookies != null && headers != null) {
            headers.put("Cookie", cookies);
        }
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        // params must be non-null here; the type comes from the same MultipartEntity that getBody
        // writes.
        return params.multipartEntity.getContentType().getValue();
    }

    @Override
    protected void deliverResponse(T response) {
        // Raw listener, so the response is passed without a type check.
        listener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

}
