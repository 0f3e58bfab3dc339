package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telmevia.R;
import com.weldeno.commonlib.BaseActivity;

/**
 * The first step of US account opening: the user confirms a Chinese nationality. A user whose
 * mobile is not yet verified binds it first (request 1), then fills in the personal information
 * (request 2); once that is saved the screen closes with RESULT_OK.
 */
public class SelectNationalityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectnationality);
        mTitleBar.setCenterTitleView(getString(R.string.chinese_nationality));
        mTitleBar.setLeftViewOnClickListener(new SelectNationalityCloseListener(this));
        findViewById(R.id.selectnationality_chinese).setOnClickListener(new SelectNationalityClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            startActivityForResult(new Intent(this, BaseMessageActivity.class), 2);
        } else if (requestCode == 2) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
