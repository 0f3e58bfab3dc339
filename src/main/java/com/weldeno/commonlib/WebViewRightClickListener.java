/*
 * Handles the WebView title bar's right-hand button. When rightDealUtils exists, which happens
 * only if a right text was passed, it runs setRightContent and shows the loading dialog that
 * onPause dismisses.
 */
package com.weldeno.commonlib;

import android.view.View;

class WebViewRightClickListener implements View.OnClickListener {

    private final WebViewActivity hostActivity;

    WebViewRightClickListener(WebViewActivity webViewActivity) {
        this.hostActivity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        //整个屏幕广告页面，右侧按钮操作
        if (this.hostActivity.rightDealUtils != null) {
            this.hostActivity.rightDealUtils.setRightContent();
            this.hostActivity.loadingDialog.show();
        }
    }
}
