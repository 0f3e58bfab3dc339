/*
 * Title-bar back handler that calls WebViewActivity.finish directly, closing the page without
 * stepping back through web history.
 */
package com.weldeno.commonlib;

import android.view.View;

class WebViewBackClickListener implements View.OnClickListener {

    private final WebViewActivity hostActivity;

    WebViewBackClickListener(WebViewActivity webViewActivity) {
        this.hostActivity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        this.hostActivity.finish();
    }
}
