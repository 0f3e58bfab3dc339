/*
 * Asks for the trading account password and reports a successful check to the caller. checkPwd
 * sends the text as request 1011 while the confirm button shows loading. Success sets result code
 * 2015 and closes the screen; failure stops the loading and shows the server error.
 */
package com.weldeno.tradesdk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.network.TraderNetWork;

public class AuthPWDActivity extends BaseActivity implements JMSNetworkCallBack {
    private TextView minutesView;//剩余时间
    private ClearEditText pwdInput;
    private AccountButton confirmButton;

    private TraderNetWork traderNetWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authpwd_layout);
        minutesView = (TextView) findViewById(R.id.authpwd_minites);
        pwdInput = (ClearEditText) findViewById(R.id.authpwd_pwd);
        confirmButton = (AccountButton) findViewById(R.id.authpwd_button);
        traderNetWork = new TraderNetWork(this);
        initTitle();
        confirmButton.setOnClickListener(new AuthPwdCheckListener(this));
    }

    public void initTitle(){
        mTitleBar.setCenterTitleView(getString(R.string.trade_qrsf));
        if (SPUtility.getBoolean2SP(this,"isWhiteStyle")){
            mTitleBar.setLogoHeadView(R.drawable.account_close_whitestyle);
        }else{
            mTitleBar.setLogoHeadView(R.drawable.acctount_close);
        }
        mTitleBar.setLeftViewOnClickListener(new AuthPwdCloseListener(this));
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if(requestCode == 1011){
            ToastUtils.showShort(this, R.drawable.toast_symbol_ok,getString(R.string.trade_sqcg));
            // 2015 is the code ApplyBuyActivity checks in onActivityResult before retrying its
            // asset query.
            setResult(2015);
            finish();
            // Called after finish() so these animations replace the default closing transition.
            overridePendingTransition( R.anim.search_in_back,R.anim.search_out);
        }
    }

    @Override
    public void Failure(int requestCode, Object response) {
        if(requestCode == 1011){
            // Loading is reset only on failure; on success the screen closes instead.
            confirmButton.loadingComplete();
            ResponseError responseError = (ResponseError) response;
            if(responseError!=null){
                ToastUtils.showError(this,responseError);
            }
        }
    }

    public void checkPwd(){
        // TextUtils.isEmpty checks only length, so a password made of spaces is still sent.
        if(TextUtils.isEmpty(pwdInput.getText())){
            ToastUtils.showShort(this,R.drawable.toast_symbol_warn, getString(R.string.trade_qsrzjzhmm));
        }else{
            confirmButton.showLoading();
            // The reply comes back through onSuccess or Failure under code 1011; both ignore other
            // codes.
            traderNetWork.checkAccountPWD(1011,pwdInput.getText().toString(),this);
        }
    }
}
