/*
 * First step of recovering a password: the user enters a phone number and an image code, and an
 * SMS request tagged 1313 is sent. When it succeeds, FindPwdSetNewActivity is started with the
 * number as the "mobile" extra and this screen finishes. When it fails, an error message is shown
 * and a new image code is loaded. The phone field and the code view share one ErrorView, and the
 * button's loading state is ended in both callbacks.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.view.weight.ImageCodeView;

public class FindPwdActivity extends BaseActivity implements JMSNetworkCallBack {

    @Bind(R.id.findpwd_mobile)
    ClearEditText et_mobile; // 电话号码
    @Bind(R.id.findpwd_imagecodelayout)
    ImageCodeView imageCodeView; // 图片验证码
    @Bind(R.id.findpwd_rootlayout)
    ViewGroup rootLayout;

    @Bind(R.id.findpwd_error)
    ErrorView errorView;

    @Bind(R.id.findpwd_button)
    AccountButton button;
    private AccountNetWork accountNetWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView so the chosen theme applies when the layout is
        // inflated.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.findpwd_layout);

        ButterKnife.bind(this);
        initTitleBar();
        accountNetWork = new AccountNetWork(getApplicationContext());

        // An image code is requested as soon as the screen opens, so one is ready before the first
        // send.
        imageCodeView.loadImageCode();
        // 设置软键盘hide
        ViewUtil.setupUI(this, rootLayout);
        // Both inputs report their errors to the same ErrorView.
        et_mobile.setErrorView(errorView);
        imageCodeView.setErrorView(errorView);
    }

    public void initTitleBar() {
        // 设置标题
        mTitleBar.setCenterTitleView(getString(R.string.title_findpwd));
        // 关闭按钮
        mTitleBar.setLeftViewOnClickListener(new FindPwdCloseListener(this));
    }

    /**
     * 发送找回密码的短信验证码
     */
    @OnClick(R.id.findpwd_button)
    void sendForgotPwd() {
        // Only the first failing check is reported, because the checks are chained with else-if.
        boolean cancel = false;
        // 取出手机号和图片验证码
        String phone = et_mobile.getText().toString();
        String inputImagecode = imageCodeView.getInputEditText();

        // The number must be exactly 11 digits and start with 1. A 10-digit number, or one that
        // starts with 2, is rejected.
        if (phone == null || !phone.matches("^[1][0-9]{10}$")) {
            et_mobile.requestFocus();
            et_mobile.setError(getString(R.string.mobile_error));
            cancel = true;
        } else if (inputImagecode.length() < 4) {
            imageCodeView.setEditFocus();
            imageCodeView.setError(getString(R.string.warn_code_length));
            cancel = true;
        }
        if (!cancel) {
            // The loading state started here is ended at the top of both onSuccess and Failure.
            button.showLoading();
            accountNetWork.senforgotPwdSMS(1313, phone, inputImagecode,
                    this);
        }
    }

    @Override
    public void onSuccess(int type, Object object) {
        button.loadingComplete();
        if (type == 1313) {
            // 发送短信成功，进入设置新密码页面
            Intent intent = new Intent(this, FindPwdSetNewActivity.class);
            // 手机号传递到下一个页面
            intent.putExtra("mobile", et_mobile.getText().toString());
            startActivity(intent);
            // The screen finishes, so going back from the next screen does not return here.
            this.finish();
        }
    }

    @Override
    public void Failure(int type, Object object) {
        button.loadingComplete();
        String errorMessage = null;
        // Uses the server's message when there is one; if the response or its message is empty, a
        // fixed send-failure string is used instead.
        if (type == 1313) {
            ResponseError responseError = (ResponseError) object;
            if (responseError != null && !TextUtils.isEmpty(responseError.message)) {
                errorMessage = responseError.message;
            } else {
                errorMessage = getString(R.string.error_codesend_fail);
            }
            // 图片验证码刷新
            imageCodeView.loadImageCode();
            imageCodeView.clearEdit();
        }
        // For any tag other than 1313 the message stays null, so nothing is shown.
        if (!TextUtils.isEmpty(errorMessage)) {
            errorView.setErrorMessage(errorMessage);
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, and then MainActivity is started.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

}
