package com.easemob;

/** Stand-in for easemob's callback of an asynchronous chat call. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
