/*
 * Turns outcome codes posted by HuanxinCallBack and ConversationLoadCallBack into UI actions: a
 * login attempt, the chat screen, or a toast. Every message first closes utils.loadingDialog, and
 * with utils.openEase off only the login codes still act.
 */
package com.weldeno.commonlib.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.easemob.easeui.ui.ChatActivity;
import com.weldeno.commonlib.R;
import com.orhanobut.logger.LoggerOrhanobut;

class EaseMessageHandler extends Handler {

    final EaseUtils utils;

    EaseMessageHandler(EaseUtils utils) {
        this.utils = utils;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        utils.loadingDialog.dismiss();

        switch (msg.what) {
            case 1:
            case -1015:
                // 1 comes from HuanxinCallBack.onSuccess and -1015 from its onError; both log in
                // with the credentials stored on utils.
                utils.loginHuanxinServer(utils.easeUsername, utils.password);
                break;
            default:
                if (!utils.openEase)
                    return;
                // A missing obj leaves the appended text empty.
                String errorMsg = "";
                if (msg.obj != null) {
                    errorMsg = msg.obj.toString();
                }

                switch (msg.what) {
                    case 2:
                        // 2 stands for any login error other than -1005; the text is both toasted
                        // and logged.
                        Toast.makeText(utils.activity, utils.activity.getString(R.string.easeUi_contactfail) + errorMsg, Toast.LENGTH_SHORT).show();
                        LoggerOrhanobut.d(utils.activity.getString(R.string.easeUi_contactfail) + errorMsg);
                        break;
                    case 3:
                        String phone = "";
                        // The phone extra stays empty unless a user exists, AuthUtility reports
                        // logged in and the mobile is non-empty.
                        if (utils.user != null && AuthUtility.isLoginStatus(utils.activity) && !StringUtil.isEmpty(utils.user.mobile)) {
                            phone = utils.user.mobile;
                        }
                        // Returns when ChatActivity is already on top, so a repeated 3 does not
                        // stack a second chat screen.
                        if (ViewUtil.isTopActivity(utils.activity, ChatActivity.class.getName()))
                            return;

                        Intent intent = new Intent(utils.activity, ChatActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("trueName", utils.username);
                        utils.activity.startActivity(intent);
                        break;
                    case -1021:
                        ToastUtils.showShort(utils.activity, R.drawable.toast_symbol_warn,utils.activity
                                .getString(R.string.easeUi_noopen));
                        break;
                    case -1025:
                        ToastUtils.showShort(utils.activity, R.drawable.toast_symbol_warn,utils.activity
                                .getString(R.string.easeUi_userf));
                        break;
                    case -1001:
                        ToastUtils.showShort(utils.activity, R.drawable.toast_symbol_warn, utils.activity
                                .getString(R.string.easeUi_networkfail));
                        break;
                    // Reached by -1005 from ConversationLoadCallBack and by any other registration
                    // code; the SDK message is appended.
                    default:
                        ToastUtils.showShort(utils.activity, R.drawable.toast_symbol_warn, utils.activity
                                .getString(R.string.easeUi_registerfail) + errorMsg);
                        break;
                }

                break;
        }
    }
}
