/*
 * Handles the chat login result: on success it loads all conversations and, only when
 * utils.openEase is set, sends message 3 so EaseMessageHandler opens the chat screen; a failed
 * load sends nothing.
 */
package com.weldeno.commonlib.utils;

import android.os.Message;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class ConversationLoadCallBack implements EMCallBack {

    final EaseUtils utils;

    ConversationLoadCallBack(EaseUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onSuccess() {  //登录成功后加载会话
        try {
            EMChatManager.getInstance().loadAllConversations();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (!utils.openEase)
            return;
        utils.handler.sendEmptyMessage(3);
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        Message msg = utils.handler.obtainMessage();
        // -1005 keeps its code and gets the handler's generic failure toast; every other code
        // becomes 2.
        if (code == -1005) {
            msg.what = code;
        } else {
            msg.what = 2;
        }
        msg.obj = message;
        utils.handler.sendMessage(msg);
    }
}
