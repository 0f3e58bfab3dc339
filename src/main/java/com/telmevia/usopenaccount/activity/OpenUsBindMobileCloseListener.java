/*
 * Close handler for the bind-mobile page; it only finishes the activity and sets no result, so the
 * default applies.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

class OpenUsBindMobileCloseListener
        implements View.OnClickListener {
    final OpenUsBindMobileActivity activity;

    OpenUsBindMobileCloseListener(OpenUsBindMobileActivity paramOpenUsBindMobileActivity) {
        this.activity = paramOpenUsBindMobileActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
