/*
 * Second step of registering a phone number: it shows the number passed in the intent, starts a
 * 60-second cooldown on the resend link, and lets the user resend the code or submit it. Both
 * actions check the number against an eleven-digit pattern and then call AccountNetWork with a
 * request code. The results come back through onSuccess and Failure, which branch on that code to
 * show messages in errorView, end the button's loading state, or set RESULT_OK and finish. The
 * inner ResendTimer drives the link's countdown text and re-enables it when time runs out;
 * resendTimer is replaced on every resend and cancelled in onDestroy.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.User;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.RegisterResponseModel;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;

public class RegisterVerifyPhoneActivity extends BaseActivity implements
        JMSNetworkCallBack {
    @Bind(R.id.verify_mobile)
    TextView tv_mobile;
    @Bind(R.id.verify_code)
    ClearEditText et_code;
    @Bind(R.id.verify_resend)
    TextView tv_resend;
    @Bind(R.id.verify_button)
    AccountButton btn_ok;
    @Bind(R.id.verify_rootlayout)
    ViewGroup rootLayout;
    @Bind(R.id.verify_error)
    ErrorView errorView;


    private AccountNetWork accountNetWork;
    private String mobile;
    private String pwd;

    /**
     * 倒计时
     */
    private ResendTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views pick up the chosen style.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_verifyphone);
        // Binding must follow setContentView, since the finder looks views up in the inflated
        // layout; every bound field below is null until then.
        ButterKnife.bind(this);
        accountNetWork = new AccountNetWork(getApplicationContext());
        // mobile comes from the launching intent and is null if the extra is missing, which both
        // validations below treat as an invalid number.
        mobile = getIntent().getStringExtra("mobile");
        pwd = getIntent().getStringExtra("pwd");

        tv_mobile.setText(mobile);

        initTitle();


        ViewUtil.setupUI(this, rootLayout);
        // Validation errors set on et_code are shown through errorView.
        et_code.setErrorView(errorView);
        //秒数倒计时 开始
        tv_resend.setEnabled(false);
        // The link starts disabled and the timer counts 60000 ms in 1000 ms ticks, so a code
        // cannot be re-requested until the timer finishes or a send fails.
        resendTimer = new ResendTimer(60 * 1000, 1 * 1000);
        resendTimer.start();
    }


    /**
     * Sets the title and a back handler on the title bar held by the base class.
     */
    public void initTitle() {
        mTitleBar.setCenterTitleView(getString(R.string.title_checkmobile));
        mTitleBar.setLeftViewOnClickListener(new RegisterFinishClickListener(RegisterVerifyPhoneActivity.this));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating tv_resend after the activity is destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.verify_resend)
    void reSendCode() {
        boolean isValidate = true;
        if (mobile == null || !mobile.matches("^[1][0-9]{10}$")) {
            isValidate = false;
            ToastUtils.showShort(this, R.drawable.toast_symbol_cancle, getString(R.string.mobile_error));
        }
        if (isValidate) {
            tv_resend.setEnabled(false);
            accountNetWork.sendVerifyCode(1301,
                    mobile, this);
            resendTimer = new ResendTimer(60 * 1000, 1 * 1000);
            resendTimer.start();
        } else {
            // With an invalid number nothing is sent and focus moves to the code field.
            et_code.requestFocus();
        }


    }

    @OnClick(R.id.verify_button)
    void checkMobile() {
        boolean isValidate = true;
        View focusView = null;
        String code = et_code.getText().toString();

        if (mobile != null && mobile.matches("^[1][0-9]{10}$")) {
            if (code.length() >= 6) {
                isValidate = true;
            } else {
                isValidate = false;
                focusView = et_code;
                et_code.setError(getString(R.string.warn_code_length));
            }
        } else {
            isValidate = false;
            focusView = et_code;
            et_code.setError(getString(R.string.mobile_error));
        }
        if (isValidate) {
            btn_ok.showLoading();
            accountNetWork.bindMobile(1302,
                    mobile, code, this);
        } else {
            focusView.requestFocus();
        }
    }

    /**
     * Stops the countdown early and restores the link, so after a failed code request the user can
     * retry at once.
     */
    private void resetResendButton() {
        resendTimer.cancel();
        tv_resend.setEnabled(true);
        tv_resend.setText(getString(R.string.reget_code));
    }

    @Override
    public void onSuccess(int requestAction, Object responseModel) {
        if (requestAction == 1301) {//验证码发送成功
            ToastUtils.showShort(this, R.drawable.toast_symbol_ok, getString(R.string.send_success));

        } else if (requestAction == 2004) {//注册成功
            RegisterResponseModel registerResponse = (RegisterResponseModel) responseModel;
            // For 2004 the login response is stored and the "isOpen" flag set before push is
            // initialised and the screen finishes with RESULT_OK.
            SPUtility.saveLoginResponseSP(this, registerResponse);
            SPUtility.add2SP(this, "isOpen", true);
            JimuStockApp.getJimuStockAppInstance().initMipush();
            btn_ok.loadingComplete();
            setResult(RESULT_OK);
            finish();
        } else if (requestAction == 1304) {//用户信息
            // The 1304 payload is a JSON string parsed into a User with Gson; a null string or
            // null result skips saving but still finishes with RESULT_OK.
            String userJsonString = (String) responseModel;
            if (userJsonString != null) {
                Gson gson = new Gson();
                User user = gson.fromJson(userJsonString, User.class);
                if (user != null) {
                    SPUtility.saveUserSP(this, user);
                }
            }
            setResult(RESULT_OK);
            finish();
        } else if (requestAction == 1311) {//重新请求更新手机的验证码
            ToastUtils.showShort(this, R.drawable.toast_symbol_ok, getString(R.string.send_success));
        } else if (requestAction == 1310) {//检查旧手机号验证码的正确性，成功跳绑定页面
            btn_ok.loadingComplete();
            // For 1310 this screen hands off to BindMobileActivity with "from" set to "edit" and
            // closes without setting a result.
            Intent intent = new Intent(RegisterVerifyPhoneActivity.this, BindMobileActivity.class);
            intent.putExtra("from", "edit");
            startActivity(intent);
            finish();
        } else if (requestAction == 1302) {//绑定成功
            btn_ok.loadingComplete();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void Failure(int requestAction, Object responseModel) {
        // Each branch picks a message, preferring the server's ResponseError message and falling
        // back to a string resource when the response is null; only a non-empty message reaches
        // errorView. Codes with no branch just end the loading state.
        String errorMessage = null;
        if (requestAction == 1301) {//重新请求验证码发送失败
            resetResendButton();
            ResponseError response = (ResponseError) responseModel;
            // Only in this branch does an empty server message also fall back to the resource.
            if (response != null && !TextUtils.isEmpty(response.message)) {
                errorMessage = response.message;
            } else {
                errorMessage = getString(R.string.error_code_getfail);
            }
            btn_ok.loadingComplete();
        } else if (requestAction == 2004) {//注册失败
            btn_ok.loadingComplete();
            ResponseError response = (ResponseError) responseModel;
            if (response != null) {
                errorMessage = response.message;
            } else {
                errorMessage = getString(R.string.register_failed);
            }
        } else if (requestAction == 1304) {
            btn_ok.loadingComplete();
            ResponseError response = (ResponseError) responseModel;
            if (response != null) {
                errorMessage = response.message;
            } else {
                errorMessage = getString(R.string.getuserinfo_null);
            }
            // For 1304 a failed fetch still returns RESULT_OK and finishes, as on success.
            setResult(RESULT_OK);
            finish();
        } else if (requestAction == 1311) {//重新请求更新手机的验证码
            btn_ok.loadingComplete();
            resetResendButton();
            ResponseError response = (ResponseError) responseModel;
            if (response != null) {
                errorMessage = response.message;
            } else {
                errorMessage = getString(R.string.error_code_getfail);
            }
        } else if (requestAction == 1310) {//检查旧手机号验证码的正确性，失败
            btn_ok.loadingComplete();
            ResponseError response = (ResponseError) responseModel;
            if (response != null) {
                errorMessage = response.message;
            } else {
                errorMessage = getString(R.string.oldmobile_checkfail);
            }
        } else if (requestAction == 1302) {//绑定失败
            btn_ok.loadingComplete();
            ResponseError response = (ResponseError) responseModel;
            if (response != null) {
                errorMessage = response.message;
            } else {
                errorMessage = getString(R.string.mobile_checkfail);
            }
        } else {
            btn_ok.loadingComplete();
        }
        if(!TextUtils.isEmpty(errorMessage)){
            errorView.setErrorMessage(errorMessage);
        }


    }

    /**
     * Counts down on the schedule its caller passes in; its callbacks update tv_resend directly
     * through the enclosing activity.
     */
    class ResendTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link
         *                          #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //结束
            tv_resend.setEnabled(true);
            // Restores the same enabled state and label as resetResendButton.
            tv_resend.setText(getString(R.string.reget_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: with 59400 ms left the label becomes 59 followed by the
            // seconds suffix.
            long second = millisUntilFinished / 1000;
            tv_resend.setText(second + getString(R.string.second));
        }
    }
}
