/*
 * Forwards EMCallBack results to the EaseUtils handler: success posts message 1, which
 * EaseMessageHandler answers with a login, and an error posts its SDK code as what with the text
 * as obj.
 */
package com.weldeno.commonlib.utils;

import android.os.Message;

import com.easemob.EMCallBack;

class HuanxinCallBack implements EMCallBack {

    final EaseUtils utils;

    HuanxinCallBack(EaseUtils easeUtils) {
        this.utils = easeUtils;
    }

    @Override
    public void onSuccess() {  //注册成功后登录
        utils.handler.sendEmptyMessage(1);
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        Message msg = utils.handler.obtainMessage();
        msg.what = code;
        msg.obj = message;
        utils.handler.sendMessage(msg);
    }
}
