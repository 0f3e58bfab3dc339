/*
 * Turns push delivery on or off from the settings toggle and saves the choice under the isOpen
 * preference.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.view.weight.ToggleButton.zcw.togglebutton.ToggleButton;
import com.xiaomi.mipush.sdk.MiPushClient;

class AccountSetPushToggleListener implements ToggleButton.OnToggleChanged {
    final AccountSetActivity activity;

    AccountSetPushToggleListener(AccountSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean on) {
        if (on) {
            // Switching on runs the app-wide push setup again through the application singleton.
            JimuStockApp.getJimuStockAppInstance().initMipush();
        } else {
            // Switching off unregisters this app from MiPushClient.
            MiPushClient.unregisterPush(activity);
        }

        SPUtility.add2SP(activity, "isOpen", on);
    }
}
