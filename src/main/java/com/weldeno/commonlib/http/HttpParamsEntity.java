/*
 * Carries what one request needs (URL, method code, form params, optional JSON body, headers,
 * multipart params and a result Type or class) from the caller to JMStockHttp, which keeps it and
 * hands it to the request classes; JMSGsonRequest reads it in one of its constructors.
 */
package com.weldeno.commonlib.http;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：网络请求需要的参数实体
 */
public class HttpParamsEntity {
    /**
     * Created lazily by setmParams, so getmParams returns null until a first pair is added, and
     * JMSGsonRequest then falls back to Volley's default params.
     */
    private Map<String, String> params;//普通参数
    private String body = null;//json体
    private String url;
    /**
     * When set, JMSGsonRequest parses with this Type and ignores clazz.
     */
    private Type type;// 返回参数类型
    private Class clazz;
    private Map<String, String> headers;
    private MultipartRequestParams multipartParams;// 分片表单参数
    /**
     * Public and read directly by JMSGsonRequest; holds a Volley Request.Method code, e.g. 1 for
     * POST.
     */
    public int httpMethod;//使用哪种网络请求方式

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Map<String, String> getmParams() {
        return params;
    }

    /**
     * A repeated key replaces the earlier value, as in any HashMap.
     */
    public void setmParams(String k, String v) {
        if (this.params == null) {
            this.params = new HashMap<String, String>();
        }
        this.params.put(k, v);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(int httpMethod) {
        this.httpMethod = httpMethod;
    }

    public Map<String, String> getmHeaders() {
        return headers;
    }

    public void setmHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public MultipartRequestParams getMultipartParams() {
        return multipartParams;
    }

    public void setMultipartParams(MultipartRequestParams multipartParams) {
        this.multipartParams = multipartParams;
    }
}
