/*
 * Verifies an email address by a code sent to it, in one of three modes given by the intent extra
 * "type": 0 binds a new email, 1 checks the current email during a change, and 2 checks the new
 * email. A 60-second countdown starts on entry and again after each resend, and keeps the resend
 * link disabled while it runs. sendMailCode requests a code under tag 6, using a different network
 * call for each mode. Responses under tag 7 are handled as verification results, and what happens
 * next depends on the mode. The change-mail dialog returns a new address through onInputText,
 * which checks it and sends a code at once.
 */
package com.telmevia.usopenaccount.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telmevia.R;
import com.telmevia.usopenaccount.network.BaseMessageNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.InputDialogPositiveCallBack;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.AuthUtility;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;

/**
 * 邮箱验证模块
 *         0 - 绑定邮箱时
 *         1 - 修改邮箱时（原邮箱）
 *         2 - 修改邮箱时（新邮箱）
 */
public class MailCheckActivity extends BaseActivity implements InputDialogPositiveCallBack,JMSNetworkCallBack {

    private TextView mailText;
    ClearEditText codeEditText;
    private TextView resendText;
    AccountButton submitButton;
    BaseMessageNetWork network;
    private ErrorView errorView;
    private ViewGroup rootLayout;
    /**
     * Target address. It comes from the intent and is replaced when a valid address is entered in
     * the change-mail dialog.
     */
    String mail;
    /**
     * Defaults to 0 when the extra is missing, so the screen then behaves as the binding flow.
     */
    int type;
    Dialog dialog;
    private TextView changeMailText,hintText;
    /**
     * Always the timer currently running. resetResendButton cancels it before a new one is
     * assigned.
     */
    private ResendTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailcheck);
        initViews();
        // Runs after initViews because it writes into mailText and hintText.
        loadIntentData();
        bindListeners();
        initTitle();
        // Runs last; it creates the network helper and starts the first countdown.
        initBehavior();
    }

    private void initViews() {
        mailText = (TextView) findViewById(R.id.mailcheck_mail);
        hintText = (TextView) findViewById(R.id.emaihint);
        codeEditText = (ClearEditText) findViewById(R.id.mailcheck_code);
        codeEditText.setIsShowClear(false);
        resendText = (TextView) findViewById(R.id.mailcheck_resend);
        submitButton = (AccountButton) findViewById(R.id.mailcheck_button);
        errorView = (ErrorView) findViewById(R.id.mailcheck_error);
        rootLayout = (ViewGroup) findViewById(R.id.mailcheck_rootlayout);
        changeMailText = (TextView) findViewById(R.id.mailcheck_changeMail);
    }

    private void initBehavior() {
        network = new BaseMessageNetWork(this);
        ViewUtil.setupUI(this, rootLayout);
        //绑定请求码框的错误提示
        codeEditText.setErrorView(errorView);
        // The resend link stays disabled until the first 60-second countdown (60000 ms, ticking
        // every 1000 ms) finishes.
        resendText.setEnabled(false);
        resendTimer = new ResendTimer(60000, 1000);
        resendTimer.start();
    }

    private void loadIntentData() {
        mail = getIntent().getStringExtra("mail");
        type = getIntent().getIntExtra("type", 0);
        if (!TextUtils.isEmpty(mail)){
            mailText.setText(mail);
        }
        // Any non-zero type hides the change-mail link. Only types 1 and 2 replace the hint text.
        if (type != 0) {
            changeMailText.setVisibility(View.GONE);
            //旧Email
            if(type ==1) {
                hintText.setText(getResources().getString(R.string.message_mailcode_oldalredaysend));
            }
            //新邮箱
            else if(type ==2) {
                hintText.setText(getResources().getString(R.string.message_mailcode_newalredaysend));
            }
        }
    }

    private void bindListeners() {
        resendText.setOnClickListener(new SendMailCodeListener(this));
        submitButton.setOnClickListener(new VerifyMailCodeListener(this));
        changeMailText.setOnClickListener(new ShowInputMailDialogListener(this));
    }

    /**
     * Shows the error on failure but never clears it on success. onInputText clears it itself.
     */
    public boolean checkMail(String mail){
        boolean result = true;
        if(mail==null || !AuthUtility.isEmail(mail)){
            errorView.setErrorMessage(getString(R.string.error_mail));
            result = false;
        }
        return result;
    }

    /**
     * An inner class, so its callbacks update this activity's resend link directly.
     */
    class ResendTimer extends CountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            resendText.setEnabled(true);
            resendText.setText(getString(R.string.sendmobile_resend));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates. For example, 59,400 ms left shows 59 seconds, and the
            // last tick before onFinish can show 0.
            long time= millisUntilFinished / 1000;
            resendText.setText(getString(R.string.sendmobile_resend)+ "(" + time + getString(R.string.second_unit) + ")");
        }
    }

    public void sendMailCode(){
        boolean result = true;
        // Checks the same rule as checkMail but reports by toast and not in the error view.
        if(mail==null || !AuthUtility.isEmail(mail)){
            ToastUtils.showShort(this,R.drawable.toast_symbol_cancle,getString(R.string.error_mail));
            result = false;
        }
        if(!result){
            codeEditText.requestFocus();
        }else{
            // Cancels the running countdown first, so two timers never update the link at once,
            // then disables the link again.
            resetResendButton();
            resendText.setEnabled(false);
            if(TextUtils.isEmpty(ComApplication.getFirstAccountId())) {
                ToastUtils.showShort(this, R.drawable.toast_symbol_warn, getString(R.string.error_noAccountid));
            }else{
                //原邮箱验证
                if (type == 1) {
                    network.sendOldMailCode(6, this, ComApplication.getFirstAccountId());
                }
                //绑定邮箱验证
                else if (type == 0) {
                    network.sendMailCode(6, mail, this, ComApplication.getFirstAccountId());
                }
                //新邮箱验证
                else if (type == 2) {
                    network.sendNEWMailCode(6, this, mail, ComApplication.getFirstAccountId());
                }
            }
            //60s 定时器
            resendTimer = new ResendTimer(60000, 1000);
            resendTimer.start();
        }
    }

    public void initTitle() {
        if (type == 0) {
            mTitleBar.setCenterTitleView(getString(R.string.title_checkmail));
        } else {
            mTitleBar.setCenterTitleView(getString(R.string.title_checkmail2));
        }
        // The close icon follows the stored "isWhiteStyle" preference. The left view is wired to
        // BackListener.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            mTitleBar.setLogoHeadView(R.drawable.account_close_whitestyle);
        }else {
            mTitleBar.setLogoHeadView(R.drawable.acctount_close);
        }
        mTitleBar.setLeftViewOnClickListener(new BackListener(this));
    }

    public void onBack(){
        // In binding mode, back leads explicitly to BaseMessageActivity; the other modes just
        // close.
        if(type == 0){
            startActivity(new Intent(this, BaseMessageActivity.class));
            finish();
        }else{
            finish();
        }
    }

    @Override
    public void onSuccess(int tag, Object result) {
        if(tag == 6){
            ToastUtils.showShort(this,R.drawable.toast_symbol_ok,getString(R.string.sendmobile_success));
        }else if(tag == 7){
            submitButton.loadingComplete();
            // Binding mode goes on to CityActivity. Mode 1 opens the edit-email screen, and mode 2
            // only shows the server's text result.
            if (type ==0)
            {
            ToastUtils.showShort(this,R.drawable.toast_symbol_ok, getString(R.string.checkmobile_success));
            startActivity(new Intent(this, CityActivity.class));
            }else if(type ==1){
                try {
                    ToastUtils.showShort(this,R.drawable.toast_symbol_ok, getString(R.string.checkmobile_success));
                    // The class is loaded by name through the class loader. Any exception, such as
                    // the class not being found, is caught, and then no screen opens.
                    Class realClass = this.getClassLoader().loadClass("com.weldeno.jimustock.activity.EditEmailActivity");
                    startActivity(new Intent(this,realClass));
                }catch (Exception e){}
            }
            else if(type ==2){
                // Assumes the result object for mode 2 is a String.
                ToastUtils.shortToast((String)result,this);
            }
        }
        // Runs only for a successful verification (tag 7).
        if (tag == 7) {
            finish();
        }
    }

    @Override
    public void Failure(int tag, Object result) {
        submitButton.loadingComplete();
        String errorString = null;
        ResponseError error = null;
        if(tag == 6){
            // Re-enables resend right away, so the user can retry without waiting for the
            // countdown.
            resetResendButton();
            error = (ResponseError)result;
            if(error!=null && !TextUtils.isEmpty(error.message)){
                errorString = error.message;
            }else{
                errorString = getString(R.string.sendmobile_fail);
            }
        }else if(tag == 7){
            submitButton.loadingComplete();
            error = (ResponseError)result;
            // An error object with an empty message falls back to the generic failure text.
            if (null != error && !TextUtils.isEmpty(error.message)) {
                errorString = error.message;
            }else{
                errorString = getString(R.string.error_mail_checkfail);
            }
        }

        // For tags other than 6 and 7, errorString stays null and only the button's loading state
        // is cleared.
        if(!TextUtils.isEmpty(errorString)){
            errorView.setErrorMessage(errorString);
        }
    }

    @Override
    public void onInputText(String message) {
        // An invalid address leaves the current mail and countdown unchanged; checkMail has
        // already shown the error.
        if (checkMail(message)) {
            errorView.clearErrorMessage();
            mail = message;
            mailText.setText(mail);
            sendMailCode();
        }
        // The keyboard is hidden whether or not the address was accepted.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void resetResendButton() {
        resendTimer.cancel();
        resendText.setEnabled(true);
        resendText.setText(getString(R.string.sendmobile_resend));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the views after the activity is
        // destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default handling finishes this screen first; in binding mode onBack then also opens
        // BaseMessageActivity.
        if (type == 0) {
            onBack();
        }
    }
}
