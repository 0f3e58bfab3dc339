/*
 * Finishes the find-password screen whenever the attached view is clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class FindPwdCloseListener implements android.view.View.OnClickListener {
    final FindPwdActivity activity;

    FindPwdCloseListener(FindPwdActivity findpwdactivity) {
        super();

        activity = findpwdactivity;
    }

    /**
     * The clicked view is not used.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
