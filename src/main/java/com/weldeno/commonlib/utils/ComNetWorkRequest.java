/*
 * Sends two phone-verification requests. Each method builds a fresh JMStockHttp bound to the
 * stored Context and fills an HttpParamsEntity with a fixed URL and form parameters. It then hands
 * the entity, the caller's mStatus and the callback to doStringRequest. bindMobile sends the
 * number together with the received code under mobileCaptcha.
 */
package com.weldeno.commonlib.utils;

import android.content.Context;

import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;

public class ComNetWorkRequest {

    Context context;

    public ComNetWorkRequest(Context context) {
        this.context = context;
    }

    /**
     * 发送验证码
     *
     * @param mStatus
     * @param phone
     * @param networkCallBack
     */
    public void sendVerifyCode(int mStatus, String phone, JMSNetworkCallBack networkCallBack) {
        // Nothing is kept between requests; results reach the caller only through networkCallBack.
        JMStockHttp httpUtils = new JMStockHttp<>(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(1);
        entity.setUrl("https://api.example/api/v1/security/mobileCaptcha");
        entity.setmParams("mobile", phone);
        httpUtils.doStringRequest(entity, mStatus, networkCallBack);
    }

    /**
     * 绑定手机
     *
     * @param mStatus
     * @param phone
     * @param verifyCode
     * @param networkCallBack
     */
    public void bindMobile(int mStatus, String phone, String verifyCode, JMSNetworkCallBack networkCallBack) {
        JMStockHttp httpUtils = new JMStockHttp<>(context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(1);
        entity.setUrl("https://api.example/api/v1/security/bindMobile");
        entity.setmParams("mobile", phone);
        entity.setmParams("mobileCaptcha", verifyCode);
        httpUtils.doStringRequest(entity, mStatus, networkCallBack);
    }

}
