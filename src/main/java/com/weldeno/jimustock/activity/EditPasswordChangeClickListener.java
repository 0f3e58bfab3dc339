/*
 * Starts the password editing screen's changePwd action on a tap, with ButterKnife's debouncing
 * base class dropping rapid repeat taps before they reach it.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditPasswordChangeClickListener extends DebouncingOnClickListener {
    final EditPasswordActivity$$ViewBinder binder;
    final EditPasswordActivity activity;

    EditPasswordChangeClickListener(EditPasswordActivity$$ViewBinder editpasswordactivity$$viewbinder, EditPasswordActivity editpasswordactivity) {
        super();
        binder = editpasswordactivity$$viewbinder;

        activity = editpasswordactivity;
    }

    /**
     * Called only for taps that pass the debounce; the tapped view itself is ignored.
     */
    public void doClick(View view) {
        activity.changePwd();
    }
}
