/*
 * Close handler for AllIndexInfoActivity. Finishing the activity is its only action, so the
 * previous screen shows again.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class AllIndexInfoCloseListener implements View.OnClickListener {
    final AllIndexInfoActivity activity;

    AllIndexInfoCloseListener(AllIndexInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
