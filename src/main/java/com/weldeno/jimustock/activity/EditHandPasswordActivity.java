/*
 * Only inflates the hand-password layout after the base setup; it has no listeners, state or
 * network calls.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.jimustock.R;

public class EditHandPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edithandpwd);
    }
}
