/*
 * Screen for redeeming a card code: the user types a card number and an image captcha, and submit
 * sends both to AccountNetWork.checkCoupon with this activity as the callback. checkInput runs
 * first and checks that the card is non-empty and the captcha has at least four characters. submit
 * then matches the card against a 16-character alphanumeric pattern, and on a pass disables the
 * button and labels it as submitting. onSuccess re-enables the button, shows a toast and closes
 * the screen. Failure re-enables it, reloads the captcha and shows a server or generic message in
 * the shared error view.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.EditTextUtils;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.view.weight.ImageCodeView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 卡号兑换
 */
public class ConversionActivity extends BaseActivity implements JMSNetworkCallBack {

    @Bind(R.id.login_imagecodelayout)
    ImageCodeView imageCodeView;
    @Bind(R.id.login_card)//卡号
    ClearEditText login_card;
    @Bind(R.id.error)
    ErrorView errorView;
    @Bind(R.id.duihuan_rootLayout)
    RelativeLayout rootLayout;
    /**
     * Last card text read by getcard, cleaned by StringUtil.nullSpaceStr and trimmed; checkInput
     * reads it right after refreshing it through getcard.
     */
    private String cardNumber;
    private AccountNetWork accountNetWork;
    //卡号正则
    private String cardRegex;
    /**
     * login button
     */
    @Bind(R.id.login_button)
    AccountButton login_button;

    private Matcher cardMatcher;
    private Pattern cardPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        ButterKnife.bind(this);
        setTitleBar();
        // Exactly 16 ASCII letters or digits: "ABCD1234EFGH5678" matches, while 15 characters or
        // any punctuation fails.
        cardRegex = "^[0-9a-zA-Z]{16}$";
        accountNetWork = new AccountNetWork(this);
        // 加载验证码
        imageCodeView.loadImageCode();
        // The card field and the captcha view report into the same ErrorView that Failure writes
        // server messages to.
        login_card.setErrorView(errorView);
        imageCodeView.setErrorView(errorView);
        //银行卡数字加空格分隔
        EditTextUtils.bankCardTextWatcher(login_card);
        ViewUtil.setupUI(this, rootLayout);
    }

    public void setTitleBar() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.check_edu));
        mTitleBar.setLeftViewOnClickListener(new ConversionCloseListener(this));
    }

    /**
     * Rereads the field on each call and caches the result in cardNumber, so each caller sees the
     * text as it is now.
     */
    public String getcard() {
        cardNumber = StringUtil.nullSpaceStr(login_card.getEditableText().toString());
        cardNumber = cardNumber.trim();
        return cardNumber;
    }

    /**
     * 提交
     */
    @OnClick(R.id.login_button)
    void submit() {
        // checkInput only covers emptiness and captcha length; the format check against cardRegex
        // runs only after it passes.
        if(checkInput()) {
            cardPattern = Pattern.compile(cardRegex);
            cardMatcher = cardPattern.matcher(getcard());//卡券正则
            // Any card that is not exactly 16 letters or digits gets the same toast, and no
            // request is sent.
            if (StringUtil.isEmpty(getcard()) || !cardMatcher.matches()) {
                ToastUtils.shortToast(getResources().getString(R.string.check_qsrmykmm), ConversionActivity.this);
            } else {
                login_button.setButtonText(getResources().getString(R.string.signature_submitting));
                // The disabled button blocks repeat submissions until onSuccess or Failure enables
                // it again.
                login_button.setEnabled(false);
                initdate();
            }
        }
    }
    /**
     * check inputText
     *
     * @return true if input is OK and false if not
     */
    private boolean checkInput() {
        // Checks run in order and stop at the first problem: an empty card shows a toast, and an
        // empty or short captcha sets an error on the captcha view. For example, captcha "ab7"
        // fails the length check.
        boolean result = false;
        String code = imageCodeView.getInputEditText();
        // Called for its side effect of refreshing cardNumber, which the next test reads.
        getcard();
        if (StringUtil.isEmpty(cardNumber)) {
            ToastUtils.shortToast(R.string.my_srmyk, mContext);
        } else if (TextUtils.isEmpty(code)) {
            imageCodeView.setError(getString(R.string.warn_code_input));
        } else if (code.length() < 4) {
            imageCodeView.setError(getString(R.string.warn_code_length));

        } else {
            result = true;
        }
        return result;
    }

    //兑换
    public void initdate() {
        // 6002 is the request tag handed back to onSuccess and Failure, which here do not look at
        // it.
        accountNetWork.checkCoupon(6002, this, getcard(), imageCodeView.getInputEditText());
    }

    @Override
    public void onSuccess(int tag, Object o) {
        login_button.setButtonText(getResources().getString(R.string.check_quan));
        login_button.setEnabled(true);
        ToastUtils.shortToast(getResources().getString(R.string.suc), ConversionActivity.this);
        finish();
    }

    @Override
    public void Failure(int tag, Object o) {
        login_button.setButtonText(getResources().getString(R.string.check_quan));
        login_button.setEnabled(true);
        // A fresh captcha is loaded after every failure, so the next attempt starts with a new
        // code.
        imageCodeView.clearEdit();
        imageCodeView.loadImageCode();
        String msg;
        // The payload is cast to ResponseError, and a null payload falls back to the generic
        // failure text. An empty server message leaves the error view unchanged.
        ResponseError error = (ResponseError) o;
        if (error != null) {
            msg = error.message;
        } else {
            msg = getString(R.string.register_failed);
        }
        if (!TextUtils.isEmpty(msg)) {
            errorView.setErrorMessage(msg);
        }
    }

}
