package com.weldeno.jimustock.autoupdate;

public interface IDownload {

    /**
     * 下载前需要执行的操作
     *
     * @param params 任务的参数
     */
    public void onPreDownload(String... params);

    /**
     * 下载中需要执行的操作
     *
     * @param values 下载进度信息
     */
    public void onUpdateDownload(Integer... values);

    /**
     * 下载完成需要执行的操作
     *
     * @param result 是否下载成功
     */
    public void onPostDownload(boolean result);
}
