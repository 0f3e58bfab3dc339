package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Small working replacement of ActionBar-PullToRefresh, a library no registry serves: the
 * {@code from(activity).allChildrenArePullable().listener(l).setup(layout)} chain.
 */
public class ActionBarPullToRefresh {

    public static SetupWizard from(Activity activity) {
        return new SetupWizard(activity);
    }

    public static class SetupWizard {
        private final Activity activity;
        private OnRefreshListener listener;

        SetupWizard(Activity activity) {
            this.activity = activity;
        }

        /** Every child of the layout can be pulled: the one mode this replacement has. */
        public SetupWizard allChildrenArePullable() {
            return this;
        }

        public SetupWizard listener(OnRefreshListener refreshListener) {
            this.listener = refreshListener;
            return this;
        }

        public void setup(PullToRefreshLayout layout) {
            layout.setPullToRefreshAttacher(new PullToRefreshAttacher(activity, layout, listener));
        }
    }
}
