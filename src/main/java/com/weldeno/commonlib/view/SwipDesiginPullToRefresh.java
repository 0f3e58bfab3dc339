package com.weldeno.commonlib.view;

import android.app.Activity;

/**
 * Sets a SwipRefreshDesginLayout up for pulling:
 * {@code from(activity).allChildrenArePullable().setup(layout)}.
 */
public class SwipDesiginPullToRefresh {
    private SwipDesiginPullToRefresh() {
    }

    public static SetupWizard from(Activity activity) {
        return new SetupWizard();
    }

    public static class SetupWizard {
        /** Every child of the layout can be pulled: the one mode there is. */
        public SetupWizard allChildrenArePullable() {
            return this;
        }

        public void setup(SwipRefreshDesginLayout layout) {
            layout.pullEnabled = true;
        }
    }
}
