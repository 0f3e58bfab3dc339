/*
 * Entry screen for binding a trading account, with one market button, a close button and a
 * right-hand title action. Its onActivityResult passes result 1120 for request 11 up to its own
 * caller and then closes. As a result, a successful bind from a screen started with that code
 * closes this screen too.
 */
package com.weldeno.tradesdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.tradesdk.R;

public class BindSelectMarketActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is picked from the same preference before setContentView so the layout
        // inflates with it.
        if(SPUtility.getBoolean2SP(this,"isWhiteStyle")){
            setTheme(R.style.JMSThemeWhite);
        }else{
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.bindselectmarket);
        // 取消滑动返回
        setSwipeBackEnable(false);
        View buttonA = findViewById(R.id.selectmarket_A);
        //title
        initTitle();
        buttonA.setOnClickListener(new BindSelectMarketAddAccountListener(this));
    }

    public void initTitle(){
        String title = getString(R.string.trade_bdjyzh);
        mTitleBar.setCenterTitleView(title);
        if (SPUtility.getBoolean2SP(this,"isWhiteStyle")){
            mTitleBar.setLogoHeadView(R.drawable.account_close_whitestyle);
        }else{
            mTitleBar.setLogoHeadView(R.drawable.acctount_close);
        }
        mTitleBar.setLeftViewOnClickListener(new BindSelectMarketCloseListener(this));
        String backstring = getString(R.string.trade_zbbd);
        mTitleBar.setRightTextViewContent(backstring);
        mTitleBar.setRightViewOnClickListener(new BindSelectMarketBackListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; any other result leaves this screen open.
        if(resultCode == 1120 && requestCode == 11){
            setResult(1120);
            finish();
        }
    }
}
