/*
 * Runs the second step of binding a mobile number: it shows the number passed in the launching
 * intent, takes a verification code, and handles network results through the JMSNetworkCallBack
 * methods. A 60-second countdown starts when the activity is created, with the resend label
 * disabled. The label is enabled again when the countdown finishes or when request 3 fails.
 * Request 3 shows a send-success toast on success, while request 2 returns RESULT_OK to the caller
 * and closes the screen. The timer is cancelled in onDestroy so its callbacks stop touching views
 * once the activity is gone.
 */
package com.telmevia.usopenaccount.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmevia.R;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ComNetWorkRequest;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;

public class OpenUsBindMobileStepTwoActivity extends BaseActivity implements JMSNetworkCallBack {

    private TextView mobileText;
    ClearEditText codeEditText;
    TextView resendText;
    AccountButton submitButton;
    private ErrorView errorView;
    private ViewGroup rootLayout;

    String mobile;
    ComNetWorkRequest netWorkRequest;
    ResendTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindmobilesteptwo);
        mobileText = (TextView) findViewById(R.id.openbindsteptwo_mobile);
        codeEditText = (ClearEditText) findViewById(R.id.openbindsteptwo_code);
        resendText = (TextView) findViewById(R.id.openbindsteptwo_resend);
        submitButton = (AccountButton) findViewById(R.id.openbindsteptwo_button);
        errorView = (ErrorView) findViewById(R.id.openbindsteptwo_error);
        rootLayout = (ViewGroup) findViewById(R.id.openbindsteptwo_rootlayout);
        // If the "mobile" extra is absent this is null, and the TextView then shows nothing.
        mobile = getIntent().getStringExtra("mobile");
        mobileText.setText(mobile);
        netWorkRequest = new ComNetWorkRequest(this);
        initTitle();
        ViewUtil.setupUI(this, rootLayout);
        codeEditText.setErrorView(errorView);
        // Resend stays disabled until ResendTimer finishes, which takes 60000 ms with a label
        // update every 1000 ms.
        resendText.setEnabled(false);
        resendTimer = new ResendTimer(60000, 1000);
        resendTimer.start();
        resendText.setOnClickListener(new StepTwoSendCodeListener(this));
        submitButton.setOnClickListener(new StepTwoBindListener(this));

    }


    public void initTitle() {
        mTitleBar.setCenterTitleView(getString(R.string.title_checkmobile));
        mTitleBar.setLeftViewOnClickListener(new StepTwoCloseListener(this));

    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        // A successful request 3 only shows a toast; the countdown keeps running and resend stays
        // disabled.
        if (requestCode == 3) {
            ToastUtils.showShort(this, R.drawable.toast_symbol_ok, getString(R.string.sendmobile_success));
        } else if (requestCode == 2) {
            submitButton.loadingComplete();
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Every failure first stops the button's loading state. For request 3 an empty server message
     * falls back to a default text. For request 2 a non-null ResponseError is used even when its
     * message is empty, and then nothing is shown because of the check below.
     */
    @Override
    public void Failure(int requestCode, Object object) {
        submitButton.loadingComplete();
        String errorMessage = null;
        if (requestCode == 3) {
            resetResendState();
            ResponseError result = (ResponseError) object;
            if (result != null && !TextUtils.isEmpty(result.message)) {
                errorMessage = result.message;
            } else {
                errorMessage = getString(R.string.sendmobile_fail);
            }
        } else if (requestCode == 2) {
            submitButton.loadingComplete();
            ResponseError result = (ResponseError) object;
            if (result != null) {
                errorMessage = result.message;
            } else {
                errorMessage = getString(R.string.mobile_check_fail);
            }
        }
        // Other request codes leave errorMessage null, so the error view is only updated when
        // there is text to show.
        if (!TextUtils.isEmpty(errorMessage)) {
            errorView.setErrorMessage(errorMessage);
        }

    }

    /**
     * The countdown is cancelled first so that a pending tick cannot overwrite the resend text
     * after it has been restored.
     */
    private void resetResendState() {
        resendTimer.cancel();
        resendText.setEnabled(true);
        resendText.setText(getString(R.string.sendmobile_resend));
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
        // Cancelling before super.onDestroy stops further ticks from writing to this activity's
        // views.
        resendTimer.cancel();
        super.onDestroy();
    }

    /**
     * An inner class, so its callbacks update the enclosing activity's resendText directly.
     */
    class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        public void onFinish() {
            resendText.setEnabled(true);
            resendText.setText(getString(R.string.sendmobile_resend));
        }

        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 45500 ms left shows 45.
            long second = millisUntilFinished / 1000;
            resendText.setText(second + getString(R.string.second_unit));
        }
    }

}
