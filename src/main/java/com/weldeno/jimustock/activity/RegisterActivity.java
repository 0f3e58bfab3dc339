/*
 * Runs the quick registration screen and the steps that follow it. temp2Resigter validates the
 * mobile, password and image code with checkinput and then registers through request 2004. A 2004
 * success saves the login response and sends a verification code under 1301, and a 1301 success
 * opens RegisterVerifyPhoneActivity with request code 10. onActivityResult carries the chain on:
 * an OK result for code 10 leads to gesture password setup under 1201, market selection returns
 * under code 11, and bound accounts load under 1800. The gestureSetupOpen flag, set while the
 * gesture screen is open, stops the 1800 replies from closing this screen or opening market
 * selection over it.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.WebViewActivity;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.CommonCacheManager;
import com.weldeno.commonlib.utils.CookieUtility;
import com.weldeno.commonlib.utils.EditTextUtils;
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
import com.weldeno.jimustock.view.weight.ImageCodeView;
import com.weldeno.tradesdk.activity.BindSelectMarketActivity;

import group.pals.android.lib.ui.lockpattern.LockPatternActivity;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements JMSNetworkCallBack {
    @Bind(R.id.register_pwd)
    ClearEditText et_pw;
    @Bind(R.id.register_pwdShowstatus)
    TextView tv_pwdstatus;
    @Bind(R.id.register_mobile)
    ClearEditText et_mobile;
    @Bind(R.id.register_imagecodelayout)
    ImageCodeView imageCodeView;
    @Bind(R.id.register_rootlayout)
    ViewGroup rootLayout;
    @Bind(R.id.register_error)
    ErrorView errorView;
    @Bind(R.id.register_button)
    AccountButton button;
    @Bind(R.id.register_recommendCode)
    ClearEditText et_recommedCode;
    @Bind(R.id.register_showRecommend)
    TextView tv_showRecommed;

    /**
     * Holds the password visibility state; each toggle passes it to ViewUtil.isShowPwd and stores
     * the value that call returns.
     */
    private boolean passwordVisible = true;
    private AccountNetWork accountNetWork;
    /**
     * True from the moment the gesture screen is launched until its 1201 result arrives. The 1800
     * handlers check it before finishing the screen or starting market selection.
     */
    private boolean gestureSetupOpen = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so that the inflated views pick it up.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitleBar();
        accountNetWork = new AccountNetWork(getApplicationContext());
        imageCodeView.loadImageCode();
        ViewUtil.setupUI(this, rootLayout);
        // All three inputs report their errors to the one shared errorView.
        et_mobile.setErrorView(errorView);
        et_pw.setErrorView(errorView);
        imageCodeView.setErrorView(errorView);
        EditTextUtils.setMobileTextWatcher(et_mobile);
        // A non-empty register_rcd extra is copied into the hidden recommend field, so
        // temp2Resigter still submits it while only the hint text is shown.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("register_rcd"))) {
            RecommedCodeShow(true);
            et_recommedCode.setText(getIntent().getStringExtra("register_rcd"));
        } else {
            RecommedCodeShow(false);
        }
    }

    /**
     * 设置邀请码提示
     *
     * @param flag 是否已带入邀请码
     */
    public void RecommedCodeShow(boolean flag) {
        // The input field starts hidden in both cases. Only when no code was passed in does
        // tapping the hint swap it for the editable field.
        if (flag == true) {
            tv_showRecommed.setVisibility(View.VISIBLE);
            tv_showRecommed.setText(getResources().getString(R.string.register_hasrecommend));
            et_recommedCode.setVisibility(View.GONE);
        } else {
            tv_showRecommed.setVisibility(View.VISIBLE);
            et_recommedCode.setVisibility(View.GONE);
            tv_showRecommed.setText(getString(R.string.show_recommendCode));
            tv_showRecommed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_showRecommed.setVisibility(View.GONE);
                    et_recommedCode.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 标题栏设置
     */
    public void setTitleBar() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.register));
        mTitleBar.setRightTextViewContent(getResources().getString(R.string.login));
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            mTitleBar.setLogoHeadView(R.drawable.account_close_whitestyle);
        } else {
            mTitleBar.setLogoHeadView(R.drawable.acctount_close);
        }
        /*返回*/
        mTitleBar.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActivity();
            }
        });

        /*登录*/
        mTitleBar.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen uses the same request code 10 as phone verification, so
                // onActivityResult handles a successful login exactly like a completed
                // registration.
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivityForResult(intent, 10);
            }
        });
    }

    @OnClick(R.id.register_pwdShowstatus)
    void changePWDStatus() {
        passwordVisible = ViewUtil.isShowPwd(passwordVisible, et_pw, tv_pwdstatus);
    }

    final void exitActivity() {
        finish();
        overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For code 10, an OK result marks the login state as changed, starts the user info thread
        // and opens gesture setup. Any other result clears the cookie and the login data saved by
        // request 2004 and loads a fresh image code.
        if (resultCode == RESULT_OK) {
            if (10 == requestCode) {
                JimuStockApp.refreshPortfolio = true;
                JimuStockApp.loginStateChange = true;
                ToastUtils.showShort(RegisterActivity.this, R.drawable.toast_symbol_ok, getString(R.string.register_success));
                SPUtility.add2SP(mContext, "positonIsShow", true);
                new RegisterUserInfoThread(this).start();
                showModifyGestureActivity();
            }
        } else {
            if (10 == requestCode) {
                CookieUtility.getInstance().clearCookie(RegisterActivity.this);
                SPUtility.clearLoginResponseSP(RegisterActivity.this);
                imageCodeView.loadImageCode();
            }
        }

        // After result 1120 the bind-success toast is shown and bound accounts are reloaded under
        // 1800 before gesture setup. Any other result from code 11 goes straight to gesture setup.
        if (resultCode == 1120 ) {
            if( requestCode == 11 ) {
                button.showLoading();
                // 加载绑定的账户信息列表
                loadBindAccounts();

                ToastUtils.showShort(RegisterActivity.this, R.drawable.toast_symbol_ok, getString(R.string.bindaccount_success));
                showModifyGestureActivity();
            }
        } else {
            if( requestCode == 11 ) {
                showModifyGestureActivity();
            }
        }

        switch (requestCode) {
            case 1201: // 设置手势密码
                gestureSetupOpen = false;
                if (resultCode == RESULT_OK) {
                    // 保存手势密码
                    char[] pattern = data
                            .getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
                    List<String> results = new ArrayList<>();
                    String realPattern = "";
                    // The pattern characters are joined with commas and the trailing comma is then
                    // cut, so the pattern '1','4','7' builds "1,4,7," and is saved as "1,4,7".
                    for (int i = 0; i < pattern.length; i++) {
                        results.add(String.valueOf(pattern[i]));
                        realPattern += (String.valueOf(pattern[i])) + ",";
                    }
                    if (realPattern.endsWith(",")) {
                        realPattern = realPattern.substring(0, realPattern.length() - 1);
                    }
                    com.weldeno.commonlib.utils.SPUtility.saveGesture(this, realPattern);
                    // Once the gesture is saved this screen closes, using the same exit animation
                    // as exitActivity.
                    finish();
                    overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
                } else if (resultCode == RESULT_CANCELED) {
                    // Cancelling gesture setup saves nothing and starts LogoutCleanupThread
                    // instead.
                    new LogoutCleanupThread(this).start();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadBindAccounts() {
        // The reply comes back under request code 1800 and is handled in onSuccess and Failure.
        accountNetWork.getBindAccounts(1800,this,null);
    }

    @Override
    protected void onDestroy() {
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

    /**
     * 快速注册
     */
    @OnClick(R.id.register_button)
    void temp2Resigter() {
        // Nothing is sent when checkinput fails, because it has already set the error and moved
        // the focus.
        if (checkinput()) {
            //临时注册
            button.showLoading();
            // Sends the space-stripped mobile, the password, the typed image code and the
            // recommend code, which may be hidden but still filled in from the intent.
            accountNetWork.fastReigster(2004, getMobile(), et_pw.getText().toString(), this.imageCodeView.getInputEditText(), et_recommedCode.getText().toString(), this);
        }
    }

    /**
     * 检测输入框内容
     *
     * @return 输入是否有效
     */
    public boolean checkinput() {
        boolean flag = false;
        View focusView = null;
        boolean cancel = false;
        String mobile = getMobile();
        String pwd = et_pw.getText().toString();
        String imageCode = this.imageCodeView.getInputEditText();

        // getMobile strips spaces first, so "138 1234 5678" becomes "13812345678", which passes as
        // 11 digits starting with 1.
        if (TextUtils.isEmpty(mobile) || !mobile.matches("^[1][0-9]{10}$")) {
            focusView = et_mobile;
            et_mobile.setError(getString(R.string.mobile_error));
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
            return flag;
        }

        // The checks stop at the first failing group, in the order mobile, password, image code,
        // and each group sets its own error before returning false.
        focusView = et_pw;
        if (TextUtils.isEmpty(pwd)) {
            focusView = et_pw;
            et_pw.setError(getString(R.string.warn_inputpwd));
            cancel = true;
        } else if (pwd.length() < 6) {
            et_pw.setError(getString(R.string.warn_pwd_length_min));
            cancel = true;
        } else if (!pwd.matches("^[A-Za-z0-9\\^\\$\\.\\+\\*_@!#%&~=-]{6,32}$")) { //匹配规则， 数字，字母，'^$.+*_@!#%&~=-'
            focusView = et_pw;
            et_pw.setError(getString(R.string.warn_pwd_ruth));
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
            return flag;
        }

        focusView = this.imageCodeView;
        if (TextUtils.isEmpty(imageCode)) {
            focusView = this.imageCodeView;
            this.imageCodeView.setError(getString(R.string.warn_code_input));
            cancel = true;
        } else if (imageCode.length() < 4) { //图形验证码至少4位
            this.imageCodeView.setError(getString(R.string.warn_code_length));
            cancel = true;
        }

        // The image code view takes focus through setEditFocus rather than requestFocus.
        if (cancel) {
            this.imageCodeView.setEditFocus();
            return flag;
        }

        return true;

    }

    @Override
    public void onSuccess(int requestNO, Object object) {
        // Each success moves the flow on by request code. 2004 saves the login response and sends
        // the code, 1301 opens verification under code 10, and 1800 chooses between closing the
        // screen and opening market selection.
        if (requestNO == 1303) {
            //获取验证码
            accountNetWork.sendVerifyCode(1301, getMobile(), this);
            button.showLoading();
        } else if (requestNO == 1301) {//发送验证码

            button.loadingComplete();
            Intent intent = new Intent(this, RegisterVerifyPhoneActivity.class);
            intent.putExtra("mobile", getMobile());
            intent.putExtra("pwd", et_pw.getText().toString());
            startActivityForResult(intent, 10);

        } else if ( requestNO == 1800) {
            button.loadingComplete();
            ArrayList bindAccounts = (ArrayList) object;
            // A non-empty list is cached to "bindaccount.txt" and, unless gesture setup is open,
            // the screen closes. Otherwise an empty or null list opens market selection with code 11.
            if( bindAccounts != null && bindAccounts.size() > 0 ) {
                CommonCacheManager.saveObject(RegisterActivity.this,bindAccounts,"bindaccount.txt");
                if (!gestureSetupOpen) {
                    finish();
                    overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
                }
            } else if (!gestureSetupOpen) {
                 Intent intent = new Intent(this, BindSelectMarketActivity.class);
                 startActivityForResult(intent, 11);
                overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
            }
        } else if (requestNO == 2004) {//临时注册
            RegisterResponseModel responseModel = (RegisterResponseModel) object;
            // A null model skips the save, but the verification code is still requested.
            if (null != responseModel) {
                SPUtility.saveLoginResponseSP(RegisterActivity.this, responseModel);
            }
            accountNetWork.sendVerifyCode(1301, getMobile(), this);
        }
    }

    @Override
    public void Failure(int requestNO, Object object) {
        String errorString = null;
        // Every failure first resets the button and clears and reloads the image code, so the user
        // has to enter a new one.
        button.loadingComplete();
        imageCodeView.clearEdit();
        imageCodeView.loadImageCode();
        // Only 1303 and 2004 set an error message. Each uses the server's ResponseError text and
        // falls back to register_failed when the payload is null.
        if (requestNO == 1303) {
            ResponseError responseError = (ResponseError) object;
            if (responseError != null) {
                errorString = responseError.message;
            } else {
                errorString = getString(R.string.register_failed);
            }
        } else if (requestNO == 1301) {
            Intent intent = new Intent(this, RegisterVerifyPhoneActivity.class);
            intent.putExtra("mobile", getMobile());
            intent.putExtra("pwd", et_pw.getText().toString());
            startActivityForResult(intent, 10);

        } else if (requestNO == 1800 && !gestureSetupOpen) {
            Intent intent = new Intent(this, BindSelectMarketActivity.class);
            startActivityForResult(intent, 11);
            overridePendingTransition(R.anim.search_in,R.anim.search_in_back);
        } else if (requestNO == 2004){//临时注册
            ResponseError responseError = (ResponseError) object;
            if (responseError != null) {
                errorString = responseError.message;
            } else {
                errorString = getString(R.string.register_failed);
            }
        }


        // errorString stays null for 1301 and 1800, so nothing is shown for those failures.
        if (!TextUtils.isEmpty(errorString)) {
            errorView.setErrorMessage(errorString);
        }
    }

    @OnClick(R.id.register_agreement)
    void seeAgreement() {
        Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
        intent.putExtra("url", getString(R.string.useragreement_url));
        intent.putExtra("title", getString(R.string.useragreement));
        startActivity(intent);
    }

    /**
     * 打开手势密码设置
     */
    public void showModifyGestureActivity() {
        Intent intent2 = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, this,
                LockPatternActivity.class);
        // The saved username is passed to the pattern screen as realName.
        intent2.putExtra("realName", com.weldeno.commonlib.utils.SPUtility.getString2SP(this, "username"));
        // Set before launching, so any 1800 reply that arrives meanwhile leaves the screen alone.
        // It is cleared again when the 1201 result comes back.
        gestureSetupOpen = true;
        startActivityForResult(intent2, 1201);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then exitActivity applies the closing animation.
        super.onBackPressed();
        exitActivity();
    }

    private String getMobile(){
        // Removes every space from the typed mobile before it is validated or submitted.
        return et_mobile.getText().toString().replaceAll(" ", "");
    }
}
