/*
 * Switches from login to registration: starts RegisterActivity with the search_in/search_in_back
 * transition and then finishes LoginActivity.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.view.View;

import com.weldeno.jimustock.R;

class LoginRegisterClickListener implements View.OnClickListener{
    final LoginActivity activity;
    LoginRegisterClickListener(LoginActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
        // overridePendingTransition is called right after startActivity so that it applies to this
        // launch.
        activity.overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
        // Finishing keeps the login screen from staying beneath the register screen.
        activity.finish();
    }
}
