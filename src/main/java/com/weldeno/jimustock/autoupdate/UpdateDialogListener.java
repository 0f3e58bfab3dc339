package com.weldeno.jimustock.autoupdate;

/**
 * 升级提示对话框的监听，升级点击取消或者直接容错返回都会触发回调
 */
public interface UpdateDialogListener {
    /**
     * 升级对话框按钮被点击
     * @param update_status 0：非强制升级且安装包未下载完成   1：强制升级   2：安装包已下载完成
     */
    public void onClick(int update_status);
}
