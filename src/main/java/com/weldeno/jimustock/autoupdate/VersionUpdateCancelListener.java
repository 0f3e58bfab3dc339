/*
 * Forwards cancelling of the update prompt to notifyDialogListener, so the listener still receives
 * a status code.
 */
package com.weldeno.jimustock.autoupdate;

import android.content.DialogInterface;

class VersionUpdateCancelListener implements DialogInterface.OnCancelListener {
    final VersionUpdate owner;

    VersionUpdateCancelListener( VersionUpdate update) {
        owner = update;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.notifyDialogListener();
    }
}
