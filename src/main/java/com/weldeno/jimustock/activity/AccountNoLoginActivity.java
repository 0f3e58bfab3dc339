/*
 * Shows the account screen used when no user is logged in. From here the user can switch between
 * the default and white themes and open the help, fee, about, colour, login and register screens.
 * The theme preference picks the theme before the layout is inflated and also sets the toggle's
 * starting position. Taps on login, register or the header start their screen with a custom
 * animation and finish this one, while the other entries open on top of it.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.WebViewActivity;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.view.weight.ToggleButton.zcw.togglebutton.ToggleButton;

public class AccountNoLoginActivity extends BaseActivity{

    @Bind(R.id.account_style_togglebutton)
    ToggleButton styleToggleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, because a theme only affects views inflated
        // after it is set.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")){
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.account_nologin_layout);
        ButterKnife.bind(this);

        initTitle();

        //设置toggle的 初始状态
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")){
            // The toggle starts from the stored preference, with true meaning on.
            styleToggleButton.setToggleOn();
        } else {
            styleToggleButton.setToggleOff();
        }

        // The change listener is attached only after the starting position is set, so setting that
        // position cannot reach it.
        styleToggleButton.setOnToggleChanged(new WhiteStyleToggleListener(this));

    }


    /**
     * As in AccountActivity, the preference picks the close icon and whether 1 or 2 is passed to
     * setTitleBarBackgroundcolor.
     */
    public void initTitle(){

        mTitleBar.setCenterTitleView(getResources().getString(R.string.account_title));
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")){
            mTitleBar.setLogoHeadView(R.drawable.account_close_whitestyle);
        } else {
            mTitleBar.setLogoHeadView(R.drawable.acctount_close);
        }

        mTitleBar.setLeftViewOnClickListener(new AccountNoLoginCloseListener(this));
        //设置是否 白色系统
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")){
            mTitleBar.setTitleBarBackgroundcolor(1);
        } else {
            mTitleBar.setTitleBarBackgroundcolor(2);
        }
    }


    @OnClick(R.id.account_stockcolor)
    void editColor(){
        startActivity(new Intent(this, TranslateActivity.class));
    }

    @OnClick(R.id.about_us)
    void aboutUs(){
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.account_top_layout)
    void account_top_layout(){
        // Calling finish after the start removes this screen from the back stack, so going back
        // from the login screen does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.search_in,R.anim.search_in_back);
        finish();
    }

    @OnClick(R.id.aboutus_login)
    void toLogin(){
        startActivity(new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.search_in,R.anim.search_in_back);
        finish();
    }

    @OnClick(R.id.aboutus_register)
    void toRegister(){
        startActivity(new Intent(this, RegisterActivity.class));
        overridePendingTransition(R.anim.search_in,R.anim.search_in_back);
        finish();
    }

    @OnClick(R.id.account_helpcenter)
    void goHelper(){
        // Unlike AccountActivity, no right-side text or type is sent with the page.
        openWebView(getString(R.string.account_help), "https://www.brokerage.example/faq");
    }

    @OnClick(R.id.account_chargestandard)
    void goCharge(){
        openWebView(getString(R.string.account_charge), "https://www.brokerage.example/legal/fee");
    }

    public void openWebView(String title, String url){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
