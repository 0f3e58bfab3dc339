/*
 * Front end for the stock API: each do* method stores the URL, request code, callback and entity
 * in fields, builds a request of the matching kind with listeners holding this object, and submits
 * it through BaseHttp tagged with the callback. checkErrorType turns Volley errors into a
 * ResponseError with a localized message. responseError starts a token login on Outcome JS00007
 * and parks the failed request in pendingRequests by URL. deliverSuccess, checkErrorType and
 * responseError read the shared fields, so they report to the request started last on this
 * instance.
 */
package com.weldeno.commonlib.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.weldeno.commonlib.R;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.interfaces.JMSNetworkTImeCallBack;

import com.weldeno.commonlib.model.ErrorRequestModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.ResponseModel;
import com.weldeno.commonlib.utils.SPUtility;
import com.orhanobut.logger.LoggerOrhanobut;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JMStockHttp<T> extends BaseHttp {
    String url;
    // 回调接口
    private JMSNetworkCallBack callBack;
    private HttpParamsEntity entity;
    private int requestCode;
    /**
     * Failed requests awaiting token login, keyed by URL, so a second failure on the same URL
     * replaces the first entry.
     */
    Map<String, ErrorRequestModel> pendingRequests = new HashMap<String, ErrorRequestModel>();
    /**
     * deliverSuccess reads DataTime from it, so it must be set before a success reaches a
     * JMSNetworkTImeCallBack.
     */
    ResponseModel lastResponse;
    Gson gson = new Gson();
    /**
     * Counts tokenLogin calls; responseError resets it to 0 just before starting a new login.
     */
    int tokenLoginCount = 0;
    private final int maxTokenRetries = 3;

    public JMStockHttp(Context context) {
        // Only context2 is set here; BaseHttp.context is filled by executeRequest, which each do*
        // method calls.
        this.context2 = context;
    }

    public void doRequest(HttpParamsEntity entity, int requestCode, JMSNetworkCallBack back, Context context) {
        this.url = entity.getUrl();
        this.requestCode = requestCode;
        this.callBack = back;
        this.entity = entity;
        // Plain JMSGsonRequest, so its own retry policy applies: 30 s, no retries.
        JMSGsonRequest<T> g = new JMSGsonRequest<T>(context2, entity, successListener(), errorListener());
        executeRequest(g, context2, back);
    }

    public void doRequest(HttpParamsEntity httpParamsEntity, int requestCode, JMSNetworkCallBack back) {
        this.url = httpParamsEntity.getUrl();
        this.requestCode = requestCode;
        this.callBack = back;
        this.entity = httpParamsEntity;
        LoggerOrhanobut.d("doRequest url----->" + httpParamsEntity.getUrl());
        // Raw type; GsonParseRequest receives this, the entity and requestCode.
        JMSGsonRequest jsonRequest = new GsonParseRequest(this, context2, httpParamsEntity, successListener(), errorListener(), httpParamsEntity, requestCode);
        //超时设置60s
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0f));
        executeRequest(jsonRequest, context2, back);
    }

    public void doRequestMulity(HttpParamsEntity httpParamsEntity,
                                int requestCode, JMSNetworkCallBack back, Context context) {
        this.url = httpParamsEntity.getUrl();
        this.requestCode = requestCode;
        this.callBack = back;
        this.entity = httpParamsEntity;
        // Uses the caller's context, not context2, for cookies and submission; the entity's
        // multipart params must be set, since the content type is read from them.
        JMSMultipartRequest<T> jmsMultipartRequest = new JMSMultipartRequest<T>(
                url, httpParamsEntity.getMultipartParams(), successListener(), errorListener(),
                context);
        executeRequest(jmsMultipartRequest, context, back);
    }

    private Response.Listener<T> successListener() {
        return new SuccessListener(this);
    }

    @Override
    protected Response.ErrorListener errorListener() {
        // Replaces BaseHttp's toast listener for every request built in this class.
        return new NoCallbackErrorListener(this);
    }

    public void doStringRequest(final HttpParamsEntity httpParamsEntity, int requestCode, JMSNetworkCallBack back) {
        this.requestCode = requestCode;
        this.callBack = back;
        this.entity = httpParamsEntity;
        StringRequest stringRequest = new CookieStringRequest(this, httpParamsEntity.getHttpMethod(),
                httpParamsEntity.getUrl(), new StringRequestListener(this, httpParamsEntity), new StockCookieErrorListener(this, httpParamsEntity), httpParamsEntity);
        // 30 s timeout, no retry; backoff 1.0 matters only when retries exist.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        executeRequest(stringRequest, context2, back);
    }

    /**
     * 下载图片
     */
    public void doImageRequest(HttpParamsEntity entity, final int requestCode, JMSNetworkCallBack callBack) {
        this.requestCode = requestCode;
        this.callBack = callBack;
        this.entity = entity;
        // Width and height 0 tell Volley to decode at full size; RGB_565 uses 2 bytes per pixel.
        ImageRequest imageRequest = new ImageCookieRequest(this, entity.getUrl(),
                new BitmapListener(this, callBack, requestCode), 0, 0, Bitmap.Config.RGB_565,
                new SimpleCookieErrorListener(this, entity), entity);
        // One retry with backoff 1.0: the first try waits 30 s, the retry 30 + 30 × 1.0 = 60 s.
        imageRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        executeRequest(imageRequest, context2, callBack);
    }

    public void doCustomStringRequest(HttpParamsEntity httpParamsEntity, int requestCode, JMSNetworkCallBack back) {
        this.entity = httpParamsEntity;
        this.requestCode = requestCode;
        this.callBack = back;
        StockStringRequest stockStringRequest = new StockStringRequest(this, httpParamsEntity.getHttpMethod(),
                httpParamsEntity.getUrl(), new CustomStringListener(this, httpParamsEntity),
                new CookieErrorListener(this, httpParamsEntity), httpParamsEntity);
        // No retry policy is set here, so Volley's default (2.5 s, one retry) applies unless
        // StockStringRequest sets its own.
        executeRequest(stockStringRequest, context2, back);
    }

    /**
     * 网络请求 错误处理
     *
     * @param error
     */
    public void checkErrorType(VolleyError error) {
        ResponseError responseError = new ResponseError();
        // A response means the server answered; e.g. a 500 reply arrives as ServerError, keeping
        // httpCode 500 with the service-error text.
        if (error.networkResponse != null) {
            responseError.httpCode = error.networkResponse.statusCode;
        } else {
            responseError.message = context2.getResources().getString(R.string.access_wrong);
        }
        // Order matters: in Volley NoConnectionError extends NetworkError, so checking it first
        // gives a lost connection the no-network text rather than the generic network one.
        if (error instanceof NoConnectionError) {
            responseError.message = context2.getResources().getString(R.string.no_network);
        } else if (error instanceof TimeoutError) {
            responseError.message = context2.getResources().getString(R.string.network_outtime);
        } else if (error instanceof AuthFailureError) {
            responseError.message = context2.getResources().getString(R.string.test_fail);
        } else if (error instanceof ServerError) {
            responseError.message = context2.getResources().getString(R.string.service_wrong);
        } else if (error instanceof NetworkError) {
            responseError.message = context2.getResources().getString(R.string.network_wrong);
        } else {
            responseError.message = context2.getResources().getString(R.string.access_wrong);
        }
        // entity must be set, which every do* method does before submitting.
        LoggerOrhanobut.d(entity.getUrl() + "----StringRequest url----->" + error);
        // callBack must be non-null; there is no null check.
        callBack.Failure(requestCode, responseError);
    }

    /**
     * token登陆
     */
    public void tokenLogin(int requestCode, String username, String token, JMSNetworkCallBack back) {
        // Counted on every call, including the one started by responseError after its reset, so
        // that first login counts as 1.
        tokenLoginCount++;
        // ANDROID_ID is sent as the device parameter.
        final String deviceId = Settings.Secure.getString(context2.getContentResolver(), Settings.Secure.ANDROID_ID);
        HttpParamsEntity entity = new HttpParamsEntity();
        // 1 is Volley's Method.POST.
        entity.setHttpMethod(1);
        entity.setmParams("username", username);
        entity.setmParams("token", token);
        entity.setmParams("device", deviceId);
        entity.setmParams("appId", "YOUR_APP_ID");
        entity.setUrl("https://stock-api.brokerage.example/api/v1/security/token");
        // doStringRequest replaces requestCode, callBack and entity with the login's values.
        doStringRequest(entity, requestCode, back);
    }

    /**
     * Set only by the constructor; used for resources, preferences, the device id and most
     * submissions.
     */
    Context context2;
    // token登陆的回调
    JMSNetworkCallBack tokenLoginCallBack = new QueuedRequestCallback(this);

    /**
     * @param responseModel 请求响应解析后的 model
     */
    public void responseError(ResponseModel responseModel, int requestCode) {
        ResponseError responseError = new ResponseError();
        //正常返回 默认是200
        responseError.httpCode = 200;
        // A null model (empty or unparsable reply) still fails the callback, with httpCode 200 and
        // no outcome.
        if (responseModel != null) {
            responseError.outCome = responseModel.Outcome;
            responseError.message = responseModel.Message;
            // Only JS00007 starts a token login; every other outcome goes straight to Failure.
            if (responseModel.Outcome != null && "JS00007".equals(responseModel.Outcome)) {
                // Without a stored token the caller gets the JS00007 failure directly.
                String token = SPUtility.getString2SP(context2, "token");
                if (TextUtils.isEmpty(token)) {
                    //没有token。登陆失效
                    callBack.Failure(this.requestCode, responseError);
                } else {
                    // 保存失败的请求，重新进行token登陆
                    ErrorRequestModel errorRequestModel = new ErrorRequestModel(
                            this.requestCode, this.callBack, this.entity,
                            responseError, requestCode);
                    // Must run before tokenLogin overwrites requestCode, callBack and entity; the
                    // saved model keeps the original request's values plus the requestCode
                    // argument.
                    pendingRequests.put(this.entity.getUrl(), errorRequestModel);
                    tokenLoginCount = 0;//马上重新开始token登陆，所以置0
                    // 2015 is the login's request code; its result goes to tokenLoginCallBack
                    // instead of the original caller.
                    tokenLogin(2015, SPUtility.getString2SP(context2, "username"),
                            token, tokenLoginCallBack);
                }
            } else {
                callBack.Failure(this.requestCode, responseError);
            }
        } else {
            callBack.Failure(this.requestCode, responseError);
        }
    }

    /**
     * 解析返回数据
     *
     * @param jsonStr
     * @return 请求回来的string，重组成 ResponseModel
     */
    public static ResponseModel parseResponse(String jsonStr) {
        // Example: {"Outcome":"Success","Data":{"a":1}} gives Message "", DataTime null and Data
        // "{\"a\":1}"; an empty string or non-object text such as "[1]" returns null.
        ResponseModel model = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                model = new ResponseModel();
                JSONObject jsonObject = new JSONObject(jsonStr);
                // optString gives "" for a missing key, so Outcome and Message are never null on a
                // returned model.
                model.Outcome = jsonObject.optString("Outcome");
                model.Message = jsonObject.optString("Message");
                if (jsonObject.has("DataTime")) {
                    model.DataTime = jsonObject.optString("DataTime");
                }
                if (jsonObject.opt("Data") != null) {
                    // A JSON null Data becomes the string "null", because opt returns
                    // JSONObject.NULL rather than null.
                    model.Data = jsonObject.opt("Data").toString();
                }
            } catch (JSONException e) {
                model = null;
            }
        }
        return model;
    }

    final void deliverSuccess(Object object) {
        // Success is reported first; a JMSNetworkTImeCallBack then also gets
        // lastResponse.DataTime, so lastResponse must be non-null.
        callBack.onSuccess(requestCode, object);
        if (callBack instanceof JMSNetworkTImeCallBack) {
            // 带datatime字段的
            ((JMSNetworkTImeCallBack)callBack).callDataTime(requestCode, lastResponse.DataTime);
        }
    }

    public void doStringRequestResponseNo(HttpParamsEntity httpParamsEntity, int requestCode, JMSNetworkCallBack back) {
        this.requestCode = requestCode;
        this.callBack = back;
        this.entity = httpParamsEntity;
        StringRequest stringRequest = new PassportStringRequest(this, httpParamsEntity.getHttpMethod(),
                httpParamsEntity.getUrl(), new StringNoParseListener(this, httpParamsEntity),
                new PassportCookieErrorListener(this, httpParamsEntity), httpParamsEntity);
        // Same 30 s, no-retry policy as doStringRequest; only the request and listener classes
        // differ.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        executeRequest(stringRequest, context2, back);
    }
}
