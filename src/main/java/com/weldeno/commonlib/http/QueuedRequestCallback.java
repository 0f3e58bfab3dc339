/*
 * Network callback that replays or fails the requests JMStockHttp holds in pendingRequests, keyed
 * by URL. On success, each stored request is resent through the method picked by its requestType
 * and the map is cleared. On failure, it calls tokenLogin again with the saved username and token
 * while tokenLoginCount is below 3. After that it shows the error, sends a broadcast, fails each
 * pending request with its own stored error, and clears the map.
 */
package com.weldeno.commonlib.http;

import android.content.Intent;
import android.text.TextUtils;

import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ErrorRequestModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class QueuedRequestCallback implements JMSNetworkCallBack {
    final JMStockHttp http;

    QueuedRequestCallback(JMStockHttp http) {
        this.http = http;
    }

    @Override
    public void onSuccess(int where, Object result) {
        // A null or empty map does nothing. Entries with a null value are skipped but are still
        // removed by the clear below.
        if (http.pendingRequests != null && http.pendingRequests.size() > 0) {
            Set<Map.Entry<String, ErrorRequestModel>> entries = http.pendingRequests.entrySet();
            Iterator<Map.Entry<String, ErrorRequestModel>> it = entries.iterator();
            while (it.hasNext()) {
                Map.Entry<String, ErrorRequestModel> next = it.next();
                // NoCallbackErrorListener routes cookies by http.url, so each resend first sets it
                // to that entry's key.
                http.url = next.getKey();
                ErrorRequestModel responseErrorModel = next.getValue();
                if (responseErrorModel != null) {
                    // Values 1 to 4 pick doRequest, doStringRequest, doCustomStringRequest or
                    // doImageRequest. Any other value is neither resent nor failed, yet it is
                    // still cleared.
                    switch (responseErrorModel.requestType) {
                        case 1:
                            http.doRequest(responseErrorModel.entity, responseErrorModel.where, responseErrorModel.callback);
                            break;

                        case 2:
                            http.doStringRequest(responseErrorModel.entity, responseErrorModel.where, responseErrorModel.callback);
                            break;

                        case 3:
                            http.doCustomStringRequest(responseErrorModel.entity, responseErrorModel.where, responseErrorModel.callback);
                            break;

                        case 4:
                            http.doImageRequest(responseErrorModel.entity, responseErrorModel.where, responseErrorModel.callback);
                            break;

                        default:
                            break;
                    }
                }
            }
            // The map is emptied only after every entry has been dispatched.
            http.pendingRequests.clear();
        }
    }

    @Override
    public void Failure(int where, Object result) {
        // While the count is below 3, the pending requests stay queued and tokenLogin is called
        // with 2015 and the username and token read from SPUtility. This callback never changes
        // tokenLoginCount itself.
        if (http.tokenLoginCount < 3) {
            http.tokenLogin(2015, SPUtility.getString2SP(http.context2, "username"),
                    SPUtility.getString2SP(http.context2, "token"), http.tokenLoginCallBack);
        } else {
            // result must be a ResponseError or null. A null error or an empty message skips the
            // toast but not the broadcast.
            ResponseError error = (ResponseError) result;
            if (error != null && !TextUtils.isEmpty(error.message)) {
                ToastUtils.showError(http.context2, error);
            }
            Intent intent = new Intent();
            // The broadcast is sent even when no requests are pending.
            intent.setAction("com.jimustock");//设置BroadcastReceiver要处理的Action
            intent.putExtra("name", "jimustock");
            http.context2.sendBroadcast(intent);// 发送广播
            if (http.pendingRequests != null && http.pendingRequests.size() > 0) {
                Set<Map.Entry<String, ErrorRequestModel>> entries = http.pendingRequests.entrySet();
                Iterator<Map.Entry<String, ErrorRequestModel>> it = entries.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, ErrorRequestModel> next = it.next();
                    ErrorRequestModel responseErrorModel = next.getValue();
                    if (responseErrorModel != null) {
                        // Each callback gets the error stored with its own request, not the login
                        // error in result.
                        responseErrorModel.callback.Failure(responseErrorModel.where, responseErrorModel.error);
                    }
                }
                http.pendingRequests.clear();
            }
        }
    }
}
