/*
 * Finishes the new-password screen whenever the attached view is clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class FindPwdSetNewCloseListener implements android.view.View.OnClickListener {
    final FindPwdSetNewActivity activity;

    FindPwdSetNewCloseListener(FindPwdSetNewActivity findpwdsetnewactivity) {
        super();

        activity = findpwdsetnewactivity;
    }

    /**
     * Closes the screen whichever view was clicked.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
