/*
 * Final step of password recovery: the user enters the SMS verification code and a new password
 * for a mobile number passed in the intent. onCreate starts a 60-second countdown that keeps the
 * resend view disabled, and sendCode requests a fresh code and restarts the countdown. tempSetNew
 * validates the inputs locally and, if they pass, shows the button's loading state and submits
 * them. Both requests report back through onSuccess or Failure, which tell them apart by tag.
 * Failure undoes the pending UI state by re-enabling resend or stopping the loading button.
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
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;

/**
 * 找回密码
 * <p/>
 * 1 : 请求验证码接口  请求结果,开始倒计时.
 * 2 : 倒计时结束按钮变成重新发送,重新发送仍旧是请求验证码接口
 * 3 : 设置新密码
 */
public class FindPwdSetNewActivity extends BaseActivity implements JMSNetworkCallBack {
    /**
     * Tags handed to AccountNetWork and returned in onSuccess/Failure; the two values must stay
     * distinct so each callback can tell which request finished.
     */
    private static final int SENDCODETAG = 1315;
    private static final int SETNEWPWDTAG = 1314;

    @Bind(R.id.findpwd_new_mobile)TextView tv_mobile; //手机号
    @Bind(R.id.findpwd_new_code)ClearEditText et_code;  //验证码输入框
    @Bind(R.id.findpwd_new_pwd)ClearEditText et_pwd; //密码输入框
    @Bind(R.id.findpwd_new_resend)TextView tv_resend;
    @Bind(R.id.findpwd_new_Showstatus)TextView tv_pwdStatus;
    @Bind(R.id.findpwd_setnew_rootlayout)ViewGroup rootLayout;
    @Bind(R.id.findpwd_new_error)ErrorView errorView;
    @Bind(R.id.findpwd_new_button)AccountButton button;
    private AccountNetWork accountNetWork;
    /**
     * Current visibility state; changeStatus stores whatever ViewUtil.isShowPwd returns for it.
     */
    private boolean showPwd = true;

    /**
     * The timer currently driving the resend label; onDestroy cancels it so its callbacks stop
     * touching views after the screen closes.
     */
    private ResendCountDownTimer countDownTimer;
    /**
     * From the intent extra "mobile"; if it is empty, sendCode falls back to the text shown in
     * tv_mobile.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the layout inflates with it.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle"))
            setTheme(R.style.JMSThemeWhite);
        else
            setTheme(R.style.JMSThemeDefault);
        setContentView(R.layout.findpwd_setnew_layout);
        ButterKnife.bind(this);
        initTitle();
        accountNetWork = new AccountNetWork(getApplicationContext());
        mobile=getIntent().getStringExtra("mobile");
        tv_mobile.setText(mobile);
        // Resend stays disabled until the countdown's onFinish runs or a code request fails and
        // resetResendButton re-enables it.
        tv_resend.setEnabled(false);
        // 60 000 ms in steps of 1 000 ms; onTick shows the whole seconds remaining.
        countDownTimer = new ResendCountDownTimer(1000*60,1000);
        countDownTimer.start();

        ViewUtil.setupUI(this, rootLayout);
        // Both inputs share the one error view that sendCode and Failure also write to.
        et_code.setErrorView(errorView);
        et_pwd.setErrorView(errorView);
    }

    public void initTitle() {
        mTitleBar.setCenterTitleView(getString(R.string.title_setnewpwd));
        mTitleBar.setLeftViewOnClickListener(new FindPwdSetNewCloseListener(this));
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.findpwd_new_resend)
    void sendCode() {
        if (TextUtils.isEmpty(mobile)) {
            mobile = tv_mobile.getText().toString();
        }

        // Only 11 digits starting with 1 pass; a 10-digit value, for example, shows mobile_error
        // and no request is sent.
        if (mobile == null || !mobile.matches("^[1][0-9]{10}$")) {
            errorView.setErrorMessage(getString(R.string.mobile_error));
            return;
        }

        // Disabled before the request so the user cannot trigger another send while the new
        // countdown runs.
        tv_resend.setEnabled(false);
        accountNetWork.sendVerifyCode(SENDCODETAG, mobile, this);
        countDownTimer = new ResendCountDownTimer(1000 * 60, 1000);
        countDownTimer.start();
    }

    @OnClick(R.id.findpwd_new_Showstatus)
    void changeStatus() {
        showPwd = ViewUtil.isShowPwd(showPwd, et_pwd, tv_pwdStatus);
    }

    @OnClick(R.id.findpwd_new_button)
    void tempNewPwd() {
        tempSetNew();
    }

    /**
     * Used when sending a code fails, so the user can retry at once instead of waiting out the
     * countdown.
     */
    private void resetResendButton() {
        countDownTimer.cancel();
        tv_resend.setEnabled(true);
        tv_resend.setText(getString(R.string.reget_code));
    }

    /**
     * A sent code only shows a toast; a successful password change also closes the screen.
     */
    @Override
    public void onSuccess(int tag, Object object) {
        if (tag == SENDCODETAG) {
            ToastUtils.showShort(this, R.drawable.toast_symbol_ok, getString(R.string.send_success));
        } else if (tag == SETNEWPWDTAG) {
            ToastUtils.showShort(this, R.drawable.toast_symbol_ok, getString(R.string.newpwd_setsuccess));
            finish();
        }
    }

    @Override
    public void Failure(int tag, Object object) {
        // Stays null for an unknown tag, so nothing is shown; object is cast to ResponseError, so
        // it must be one or null.
        String errorMessage = null;
        if (tag == SENDCODETAG) {
            resetResendButton();
            ResponseError errorR = (ResponseError) object;
            if (errorR != null && !TextUtils.isEmpty(errorR.message)) {
                errorMessage = errorR.message;
            } else {
                errorMessage = getString(R.string.error_codesend_fail);
            }
        } else if (tag == SETNEWPWDTAG) {
            // Ends the loading state that tempSetNew started with showLoading.
            button.loadingComplete();
            ResponseError errorRes = (ResponseError) object;
            // An empty message falls back to the generic text.
            if (errorRes != null && !TextUtils.isEmpty(errorRes.message)) {
                errorMessage = errorRes.message;
            } else {
                errorMessage = getString(R.string.error_setnewpwd_fail);
            }
        }

        if (!TextUtils.isEmpty(errorMessage)) {
            errorView.setErrorMessage(errorMessage);
        }
    }

    /**
     * Checks run in order and only the first failure is reported: code shorter than 6, empty
     * password, password shorter than 6, then the character rule.
     */
    public void tempSetNew() {
        boolean isError = false;
        View focusView = null;

        String code = et_code.getText().toString();
        String pwd = et_pwd.getText().toString();

        if (code.length() < 6) {
            isError = true;
            focusView = et_code;
            et_code.setError(getString(R.string.warn_code_length));
        } else if (TextUtils.isEmpty(pwd)) {
            isError = true;
            focusView = et_pwd;
            et_pwd.setError(getString(R.string.warn_inputpwd));
        } else if (pwd.length() < 6) {
            isError = true;
            focusView = et_pwd;
            et_pwd.setError(getString(R.string.warn_pwd_length_min));
        }
        else if (!pwd.matches("^[A-Za-z0-9\\\\^\\\\$\\\\.\\\\+\\\\*_@!#%&~=-]{6,32}$")) {
            isError = true;
            focusView = et_pwd;
            et_pwd.setError(getString(R.string.warn_pwd_ruth));
        }

        // Every failing branch sets focusView along with isError, so it is non-null here.
        if (isError) {
            focusView.requestFocus();
        } else {
            // Failure undoes showLoading with loadingComplete; on success the activity finishes
            // instead.
            button.showLoading();
            accountNetWork.forgotPwdSetNewConfirm(SETNEWPWDTAG,mobile,code,pwd,this);
        }
    }

    /**
     * Inner class, so its callbacks can update the activity's tv_resend directly.
     */
    class ResendCountDownTimer extends CountDownTimer {

        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_resend.setEnabled(true);
            tv_resend.setText(getString(R.string.reget_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 42 800 ms remaining shows as 42 followed by the
            // second string.
            long second = millisUntilFinished / 1000;
            tv_resend.setText(second + getString(R.string.second));
        }
    }
}
