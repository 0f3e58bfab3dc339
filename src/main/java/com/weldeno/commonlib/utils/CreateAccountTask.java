/*
 * Registers username and password on the chat server synchronously inside run(), on whichever
 * thread runs it, and reports to the optional callback: onSuccess when the call returns, onError
 * with the SDK code and message on EaseMobException. Other exceptions are not caught.
 */
package com.weldeno.commonlib.utils;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class CreateAccountTask implements Runnable {

    final String username;
    final String password;
    final EaseUtils utils;
    final EMCallBack callback;

    CreateAccountTask(EaseUtils utils, String username, String password, EMCallBack callback) {
        this.utils = utils;
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            EMChatManager.getInstance().createAccountOnServer(username, password);
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (EaseMobException e) {
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.getMessage());
            }
        }
    }
}
