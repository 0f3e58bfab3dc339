package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for easemob's chat client, a service of another company. It keeps the accounts made on
 * it in memory: an account is made once, and a login needs its password.
 */
public class EMChatManager {
    /** easemob's codes: the user already exists; wrong user name or password. */
    public static final int USER_ALREADY_EXISTS = -1015;
    public static final int INVALID_PASSWORD_USERNAME = -1005;

    private static final EMChatManager INSTANCE = new EMChatManager();
    private final Map<String, String> accounts = new HashMap<>();
    private String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
        if (accounts.containsKey(username)) {
            throw new EaseMobException(USER_ALREADY_EXISTS, "user already exists");
        }
        accounts.put(username, password);
    }

    public void login(String username, String password, EMCallBack callback) {
        synchronized (this) {
            if (password == null || !password.equals(accounts.get(username))) {
                callback.onError(INVALID_PASSWORD_USERNAME, "invalid user name or password");
                return;
            }
            currentUser = username;
        }
        callback.onSuccess();
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public synchronized void logout() {
        currentUser = null;
    }

    public void loadAllConversations() {
    }
}
