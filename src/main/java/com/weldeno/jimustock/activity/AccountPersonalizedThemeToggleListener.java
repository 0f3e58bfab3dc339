/*
 * Applies the light/dark theme switch. The new toggle state is saved under isWhiteStyle, and the
 * personalization screen then restarts itself so it is rebuilt under the chosen style.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;

import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.view.weight.ToggleButton.zcw.togglebutton.ToggleButton;

class AccountPersonalizedThemeToggleListener implements ToggleButton.OnToggleChanged {
    final AccountPersonalizedActivity activity;

    AccountPersonalizedThemeToggleListener(AccountPersonalizedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean checked) {
        SPUtility.add2SP(activity, "isWhiteStyle", checked);
        // The same flag is also written through the commonlib preference helper, so code that
        // reads that store sees the same value.
        com.weldeno.commonlib.utils.SPUtility.add2SP(activity, "isWhiteStyle", checked, false);
        // A new copy of the screen starts before the current one finishes, and the
        // search_in/search_out animation covers the swap.
        Intent intent = new Intent(activity, AccountPersonalizedActivity.class);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.search_in, R.anim.search_out);
    }
}
