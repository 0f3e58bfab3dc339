/*
 * Handles the cancel button of the update prompt. Outside AppStartActivity it only dismisses the
 * dialog. Inside it, a forced update ends the process; otherwise the dialog closes and the
 * listener receives status 0 (non-forced, not downloaded).
 */
package com.weldeno.jimustock.autoupdate;

import android.view.View;

import com.weldeno.jimustock.activity.AppStartActivity;

class NegativeClickListener implements View.OnClickListener {
    final VersionUpdate owner;
    final boolean forceUpdate;

    NegativeClickListener(VersionUpdate update, boolean forceUpdate) {
        owner = update;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onClick(View vw) {
        if (null != owner.context && owner.context instanceof AppStartActivity) {
            if (forceUpdate) {
                System.exit(1);
            } else {
                owner.twoTextDialog.dismiss();
                if (null != owner.dialogButtonListener) {
                    owner.dialogButtonListener.onClick(0);
                }
            }
        } else {
            owner.twoTextDialog.dismiss();
        }
    }
}
