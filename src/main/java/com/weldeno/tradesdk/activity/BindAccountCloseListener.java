/*
 * Click handler that simply finishes the bind-account screen, using the default exit transition.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class BindAccountCloseListener implements View.OnClickListener {
    final BindAccountActivity activity;

    BindAccountCloseListener(BindAccountActivity bindAccountActivity) {
        activity = bindAccountActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
