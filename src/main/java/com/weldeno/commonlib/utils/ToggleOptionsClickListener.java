/*
 * Each click closes the three-button dialog, then toggles the two-text dialog: hidden if showing,
 * shown otherwise. Both fields must be non-null.
 */
package com.weldeno.commonlib.utils;

import android.view.View;

class ToggleOptionsClickListener implements View.OnClickListener {

    final KefuUtils utils;

    ToggleOptionsClickListener(KefuUtils kefuUtils) {
        this.utils = kefuUtils;
    }

    @Override
    public void onClick(View v) {
        utils.threeBtnDialog.dismiss();
        if (utils.twoTextDialog.isShowing()) {
            utils.twoTextDialog.dismiss();
        } else {
            utils.twoTextDialog.show();
        }
    }
}
