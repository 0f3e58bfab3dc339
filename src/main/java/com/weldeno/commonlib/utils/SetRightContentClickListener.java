/*
 * On click, closes the KefuUtils three-button dialog first, then has titleBarRightDealUtils set
 * the title bar's right-hand content.
 */
package com.weldeno.commonlib.utils;

import android.view.View;

/**
 * 设置标题栏右侧内容的点击监听类
 *
 */
class SetRightContentClickListener implements View.OnClickListener {

    final KefuUtils utils;

    SetRightContentClickListener(KefuUtils kefuUtils) {
        this.utils = kefuUtils;
    }

    @Override
    public void onClick(View v) {
        utils.threeBtnDialog.dismiss();
        utils.titleBarRightDealUtils.setRightContent();
    }
}
