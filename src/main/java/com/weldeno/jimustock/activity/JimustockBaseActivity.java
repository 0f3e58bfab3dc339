/*
 * Base activity that picks a white or default theme from a stored preference flag, then installs a
 * JimustockTitleBar as the action bar's full-size custom view, hiding the home icon and default
 * title.
 */
package com.weldeno.jimustock.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import com.weldeno.commonlib.view.weight.JimustockTitleBar;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;

public class JimustockBaseActivity extends Activity {

    /**
     * Public so subclasses can configure the bar after super.onCreate has run.
     */
    public JimustockTitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before the title bar is built, so the bar is created under the chosen
        // theme.
        boolean isNeedWhiteStyle = SPUtility.getBoolean2SP(this, "isWhiteStyle");
        if (isNeedWhiteStyle) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        initTitleBar();
    }

    private void initTitleBar(){
        mTitleBar = new JimustockTitleBar(this);
        // Requires the applied theme to provide an action bar; getActionBar returns null
        // otherwise.
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(mTitleBar, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
    }
}
