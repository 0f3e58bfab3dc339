/*
 * Closes the three-button dialog held by KefuUtils; the field is read at click time and must be
 * non-null.
 */
package com.weldeno.commonlib.utils;

import android.view.View;

/**
 * 隐藏弹框的点击监听器
 *
 */
class DismissDialogClickListener implements View.OnClickListener {

    final KefuUtils utils;

    DismissDialogClickListener(KefuUtils kefuUtils) {
        this.utils = kefuUtils;
    }

    @Override
    public void onClick(View v) {
        utils.threeBtnDialog.dismiss();
    }
}
