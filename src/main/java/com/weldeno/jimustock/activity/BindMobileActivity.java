/*
 * Lets the user bind or change a mobile number with a verification code. The resend control
 * validates the number, requests a code, and runs a 60-second countdown before it can be used
 * again. The bind button validates the number and code, then sends the bind request. Both requests
 * report to onSuccess or Failure by type: 1301 for the code and 1302 for binding. Failures restore
 * the controls and show a message in the error view, and a successful bind closes the screen.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;

/**
 * 绑定手机号界面
 */
public class BindMobileActivity extends BaseActivity implements JMSNetworkCallBack{
    @Bind(R.id.bindmobile_mobile) ClearEditText et_mobile;
    @Bind(R.id.bindmobile_code) ClearEditText et_code;
    @Bind(R.id.bindmobile_resend) TextView tv_resend;
    @Bind(R.id.bindmobile_error) ErrorView errorView;
    @Bind(R.id.bindmobile_rootlayout) ViewGroup rootLayout;
    @Bind(R.id.bindmobile_button) AccountButton button;

    private AccountNetWork accountNetWork;
    private ResendTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(SPUtility.getBoolean2SP(this, "isWhiteStyle")){
            setTheme(R.style.JMSThemeWhite);
        }else{
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_bindmobile);
        ButterKnife.bind(this);

        // Only the exact extra "bind" gives the bind title; any other value, including no extra,
        // gives the edit title.
        String from = getIntent().getStringExtra("from");
        initTitle("bind".equals(from)?getString(R.string.bind_mobile):getString(R.string.edit_mobile));
        accountNetWork = new AccountNetWork(getApplicationContext());
        ViewUtil.setupUI(this, rootLayout);
        // Both inputs are given the same error view.
        et_code.setErrorView(errorView);
        et_mobile.setErrorView(errorView);
    }

    public void initTitle(String title) {
        mTitleBar.setCenterTitleView(title);
        mTitleBar.setLeftViewOnClickListener(new BindMobileCloseListener(this));
    }

    @OnClick(R.id.bindmobile_resend)
    void sendCode(){
        String mobile = et_mobile.getText().toString();
        boolean cancel = false;
        // The number must be 11 digits starting with 1: "10000000000" passes, while the 10-digit
        // "1000000000" fails.
        if (mobile == null || !mobile.matches("^[1][0-9]{10}$")) {
            cancel = true;
            ToastUtils.showShort(this, R.drawable.toast_symbol_cancle, getString(R.string.mobile_error));
        }

        if (cancel) {
            et_mobile.requestFocus();
        } else {
            // The resend control is disabled at once. It is enabled again by the timer's onFinish
            // or, if the request fails, by resetResendButton.
            tv_resend.setEnabled(false);
            accountNetWork.sendVerifyCode(1301, mobile, this);
            resendTimer = new ResendTimer(60*1000,1000);
            resendTimer.start();
        }
    }

    /**
     * Counts down one minute in one-second ticks, shows the remaining seconds on the resend
     * control, and restores the control at the end.
     */
    class ResendTimer extends CountDownTimer{
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_resend.setEnabled(true);
            tv_resend.setText(getString(R.string.get_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59400 ms left shows as 59 followed by the seconds label.
            long millis = millisUntilFinished /1000;
            tv_resend.setText(millis + getString(R.string.second));
        }
    }

    /**
     * Stops the countdown early and returns the resend control to its ready state. It expects
     * sendCode to have created the timer.
     */
    private void resetResendButton(){
        resendTimer.cancel();
        tv_resend.setEnabled(true);
        tv_resend.setText(getString(R.string.get_code));
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from updating views after the screen is destroyed. The timer
        // is null if no code was ever requested.
        if(resendTimer != null) resendTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.bindmobile_button)
    void bindPhone(){
        View focusView = null;
        boolean cancel = false;
        String mobile = et_mobile.getText().toString();
        String code = et_code.getText().toString();
        // Checks run in order and stop at the first failure, so only one field gets an error and
        // focus. For example, a valid number with the code "12345" flags only the code field.
        if (mobile == null || !mobile.matches("^[1][0-9]{10}$")) {
            cancel = true;
            focusView = et_mobile;
            et_mobile.setError(getString(R.string.mobile_error));
        }else if(code.length()<6){
            cancel = true;
            focusView = et_code;
            et_code.setError(getString(R.string.error_codelength));
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The button shows loading until either callback calls loadingComplete.
            button.showLoading();
            accountNetWork.bindMobile(1302,mobile,code,this);
        }
    }

    @Override
    public void onSuccess(int requestType, Object object) {
        button.loadingComplete();
        if(requestType == 1301){
            ToastUtils.showShort(this,R.drawable.toast_symbol_ok,getString(R.string.send_success));
        }else if(requestType == 1302){
            ToastUtils.showShort(this,R.drawable.toast_symbol_ok,getString(R.string.bind_success));
            finish();
        }
    }

    @Override
    public void Failure(int requestType, Object object) {
        button.loadingComplete();
        // message stays null for any other request type. Nothing is shown when it ends up null or
        // empty, which includes a server error with an empty message.
        String message = null;
        if(requestType == 1301){
            resetResendButton();
            ResponseError responseError = (ResponseError) object;
            if(responseError != null)message = responseError.message;
            else message = getString(R.string.error_code_getfail);
        }else if(requestType == 1302){
            button.loadingComplete();
            ResponseError responseError = (ResponseError) object;
            if(responseError != null)message = responseError.message;
            else message = getString(R.string.bind_fail);
        }

        if(!TextUtils.isEmpty(message))errorView.setErrorMessage(message);
    }
}
