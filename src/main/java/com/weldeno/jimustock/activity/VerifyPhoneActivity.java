/*
 * Second step of phone verification. The mobile number comes in the launching intent, the user
 * types the SMS code, and the screen either resends a code or submits it. The from extra picks the
 * flow: "edit" uses request codes 1311 and 3003, and any other value uses 1301 and 1302. Results
 * come back through onSuccess and Failure, keyed by request code. A 60-second ResendCountDownTimer
 * keeps the resend link disabled between sends.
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
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;

public class VerifyPhoneActivity extends BaseActivity implements JMSNetworkCallBack {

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

    /**
     * Number taken from the mobile extra. Before each request it is checked against the 11-digit
     * pattern.
     */
    private String mobile;
    private AccountNetWork accountNetWork;
    /**
     * Value of the from extra. "edit" selects the change-mobile flow; null or any other value
     * selects the bind flow.
     */
    private String fromPage;

    /**
     * Replaced on each resend. onDestroy and resetResendState cancel whichever timer is current.
     */
    private ResendCountDownTimer countDownTimer;//倒计时启动类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the chosen theme is in place when the layout is inflated.
        initSkin();
        setContentView(R.layout.activity_verifyphone);
        // Fills the @Bind fields, which stay null until this call.
        ButterKnife.bind(this);
        accountNetWork = new AccountNetWork(getApplicationContext());
        mobile = getIntent().getStringExtra("mobile");
        tv_mobile.setText(mobile);

        if (getIntent() != null) {
            fromPage = getIntent().getStringExtra("from");
        }

        initTitle();

        ViewUtil.setupUI(this, rootLayout);
        et_code.setErrorView(errorView);
        // Resend starts disabled. The timer runs 60000 ms in 1000 ms steps, and its onFinish
        // enables resend again.
        tv_resend.setEnabled(false);
        countDownTimer = new ResendCountDownTimer(60000, 1000);
        countDownTimer.start();
    }

    public void initTitle() {
        // The constant-first equals is null-safe, so a missing from extra gets the check-mobile
        // title.
        if ("edit".equals(fromPage)) {
            mTitleBar.setCenterTitleView(getString(R.string.account_edit_mobile));
        } else {
            mTitleBar.setCenterTitleView(getString(R.string.title_checkmobile));
        }
        mTitleBar.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 重新获取验证码
     */
    @OnClick(R.id.verify_resend)
    void reSendCode() {
        boolean cancel = false;
        // 检查输入数据是否合法
        if (mobile == null || !mobile.matches("^[1][0-9]{10}$")) {
            cancel = true;
            ToastUtils.showShort(VerifyPhoneActivity.this, R.drawable.toast_symbol_cancle, getString(R.string.mobile_error));
        }
        if (cancel) {//输入合法性失败，不发送验证码
            et_code.requestFocus();
        } else {//合法性验证通过，重新发送验证码
            // Disabled at once so a second tap cannot send again before the new countdown starts.
            tv_resend.setEnabled(false);
            if ("edit".equals(fromPage)) {
                accountNetWork.sendVerifyCode(1311, mobile, VerifyPhoneActivity.this);
            } else {
                accountNetWork.sendVerifyCode(1301, mobile, VerifyPhoneActivity.this);
            }
            // Resend is enabled only after the previous timer finished or was cancelled, so the
            // old one is no longer ticking when this replaces it.
            countDownTimer = new ResendCountDownTimer(60000, 1000);
            countDownTimer.start();
        }
    }

    @OnClick(R.id.verify_button)
    void checkMobile() {
        boolean cancel = false;
        View focusView = null;
        // 检查输入数据是否合法
        String code = et_code.getText().toString();
        if (mobile == null || !mobile.matches("^[1][0-9]{10}$")) {
            // Both failures put the error and focus on the code field, because the number is shown
            // in a TextView and cannot be edited here.
            focusView = et_code;
            cancel = true;
            et_code.setError(getString(R.string.mobile_error));
        } else if (code.length() < 6) {
            focusView = et_code;
            cancel = true;
            et_code.setError(getString(R.string.error_codelength));
        }
        if (cancel) {//输入合法性失败，不提交验证码
            focusView.requestFocus();
        } else {//合法性验证通过，提交验证码
            // showLoading is ended by loadingComplete in onSuccess or Failure for the matching
            // request code.
            btn_ok.showLoading();
            // Edit flow checks the captcha with 3003; otherwise the number is bound with 1302.
            if ("edit".equals(fromPage)) {
                accountNetWork.checkMobileCaptcha(3003, mobile, code, VerifyPhoneActivity.this);
            } else {
                accountNetWork.bindMobile(1302, mobile, code, VerifyPhoneActivity.this);
            }
        }
    }

    /**
     * 倒计时启动类
     */
    class ResendCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总的时间
         * @param countDownInterval 时间间隔
         */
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
            // Whole seconds left, rounded down. For example, 59500 ms gives 59, followed by the
            // seconds string.
            long l = millisUntilFinished / 1000;
            tv_resend.setText(l + getString(R.string.second));
        }
    }

    /**
     * Stops the countdown early after a send failure so the user can ask for a code again at once.
     */
    private void resetResendState() {
        countDownTimer.cancel();
        tv_resend.setEnabled(true);
        tv_resend.setText(getString(R.string.reget_code));
    }

    /**
     * 设置成功之后的处理
     */
    @Override
    public void onSuccess(int requestCode, Object response) {
        // A code was sent; the countdown keeps running and resend stays disabled.
        if (requestCode == 1301) {
            ToastUtils.showShort(VerifyPhoneActivity.this, R.drawable.toast_symbol_ok, getString(R.string.send_success));
        } else if (requestCode == 1302) {
            // Bind succeeded. RESULT_OK goes back to the caller and the screen closes.
            btn_ok.loadingComplete();
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 1304) {
            // The response is user JSON. When it parses to a user, the user is saved to
            // preferences. The screen closes with RESULT_OK even if the content is null.
            String userInfoContent = (String) response;
            if (userInfoContent != null) {
                User user = new Gson().fromJson(userInfoContent, User.class);
                if (user != null) {
                    SPUtility.saveUserSP(VerifyPhoneActivity.this, user);
                }
            }
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 1311) {
            ToastUtils.showShort(VerifyPhoneActivity.this, R.drawable.toast_symbol_ok, getString(R.string.send_success));
        } else if (requestCode == 1310) {
            // Both 1310 and 3003 go on to BindMobileActivity in edit mode and close this screen.
            btn_ok.loadingComplete();
            Intent intent = new Intent(VerifyPhoneActivity.this, BindMobileActivity.class);
            intent.putExtra("from", "edit");
            startActivity(intent);
            finish();
        } else if (requestCode == 3003) {
            btn_ok.loadingComplete();
            Intent intent = new Intent(VerifyPhoneActivity.this, BindMobileActivity.class);
            intent.putExtra("from", "edit");
            startActivity(intent);
            finish();
        }
    }

    /**
     * 设置失败之后的处理
     */
    @Override
    public void Failure(int requestCode, Object response) {
        // Stays null for unknown request codes, so the error view is left unchanged.
        String tip = null;
        if (requestCode == 1301) {
            btn_ok.loadingComplete();
            // The send failed, so the countdown is cancelled and resend can be used immediately.
            resetResendState();
            // The server's error message is used first. A null response falls back to a local
            // string, and the same pattern repeats in each branch below.
            ResponseError error = (ResponseError) response;
            if (error != null) {
                tip = error.message;
            } else {
                tip = getString(R.string.error_code_getfail);
            }
        } else if (requestCode == 1302) {
            btn_ok.loadingComplete();
            ResponseError error = (ResponseError) response;
            if (error != null) {
                tip = error.message;
            } else {
                tip = getString(R.string.mobile_checkfail);
            }
        } else if (requestCode == 1304) {
            btn_ok.loadingComplete();
            ResponseError error = (ResponseError) response;
            if (error != null) {
                tip = error.message;
            } else {
                tip = getString(R.string.getuserinfo_null);
            }
            // A 1304 failure still closes the screen with RESULT_OK, the same as success.
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 1311) {
            resetResendState();
            ResponseError error = (ResponseError) response;
            if (error != null) {
                tip = error.message;
            } else {
                tip = getString(R.string.error_code_getfail);
            }
            btn_ok.loadingComplete();
        } else if (requestCode == 1310) {
            btn_ok.loadingComplete();
            ResponseError error = (ResponseError) response;
            if (error != null) {
                tip = error.message;
            } else {
                tip = getString(R.string.oldmobile_checkfail);
            }
        } else if (requestCode == 3003) {
            ResponseError error = (ResponseError) response;
            if (error != null) {
                tip = error.message;
            } else {
                tip = getString(R.string.mobile_checkfail);
            }
            btn_ok.loadingComplete();
        } else {
            btn_ok.loadingComplete();
        }
        // Shown only when not empty. An empty server message also leaves the error view as it is.
        if (!TextUtils.isEmpty(tip)) {
            errorView.setErrorMessage(tip);
        }
    }

    //皮肤初始化
    private void initSkin() {
        // Reads the isWhiteStyle flag, the same key the personalization theme toggle writes.
        boolean isWhite = SPUtility.getBoolean2SP(VerifyPhoneActivity.this, "isWhiteStyle");
        if (isWhite) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
