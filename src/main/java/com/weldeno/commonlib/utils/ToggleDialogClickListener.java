/*
 * Each click hides the KefuUtils three-button dialog if it is showing and shows it otherwise; the
 * dialog field is read anew on every click.
 */
package com.weldeno.commonlib.utils;

import android.view.View;

/**
 * 控制弹出的对话框显示或隐藏的监听器
 *
 */
class ToggleDialogClickListener implements View.OnClickListener {

    final KefuUtils utils;

    ToggleDialogClickListener(KefuUtils kefuUtils) {
        this.utils = kefuUtils;
    }

    @Override
    public void onClick(View v) {
        if (utils.threeBtnDialog.isShowing()) {
            utils.threeBtnDialog.dismiss();
        } else {
            utils.threeBtnDialog.show();
        }
    }
}
