/*
 * Tracks whether the soft keyboard is shown by copying state codes from a keyboard-aware layout
 * into the activity's keyboardVisable flag.
 */
package com.telmevia.ustrade.activity;

import com.weldeno.commonlib.view.KeyboardListenRelativeLayout;

class BuygroupKeyboardStateListener implements KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener {
    final BuygroupActivity activity;

    BuygroupKeyboardStateListener(BuygroupActivity buygroupactivity) {
        super();
        activity = buygroupactivity;
    }

    @Override
    public void onKeyboardStateChanged(int stateCode) {
        // Code -2 clears the flag and -3 sets it. Any other code leaves the flag as it was.
        switch (stateCode) {
            case -2:
                activity.keyboardVisable = false;
                break;

            case -3:
                activity.keyboardVisable = true;
                break;
        }
    }
}
