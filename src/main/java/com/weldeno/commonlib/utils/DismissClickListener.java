/*
 * Button listener that closes whichever dialog it is attached to, for any button.
 */
package com.weldeno.commonlib.utils;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
