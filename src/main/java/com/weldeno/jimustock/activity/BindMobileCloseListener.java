/*
 * Closes the mobile-binding screen by finishing its activity whenever the attached view is
 * clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class BindMobileCloseListener implements android.view.View.OnClickListener {
    final BindMobileActivity activity;

    BindMobileCloseListener(BindMobileActivity bindmobileactivity) {
        super();

        activity = bindmobileactivity;
    }

    /**
     * Any view using this listener closes the screen, since the view argument is ignored.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
