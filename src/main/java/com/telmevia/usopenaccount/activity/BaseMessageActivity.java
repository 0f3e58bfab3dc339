/*
 * Collects a person's family and first names, their pinyin, ID card number and email, then submits
 * them and moves on to email verification or the next page. onCreate builds the views, input
 * filters, dialogs and listeners, then fetches any saved data. Every network reply comes back
 * through onSuccess or Failure, which branch on the request code: 4 fetches and pre-fills saved
 * data, 5 submits the form, and 6 sends the mail code. The account id lives in ComApplication, is
 * refreshed from the replies to 4 and 5, and is passed with each request.
 */
package com.telmevia.usopenaccount.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.telmevia.R;
import com.telmevia.usopenaccount.model.BaseInfoModel;
import com.telmevia.usopenaccount.network.BaseMessageNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.http.jsonParserUtils.JsonUtils;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ComEventBusModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.AuthUtility;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;

import de.greenrobot.event.EventBus;

import me.grantland.widget.AutofitHelper;

/**
 * 个人基本信息页
 */
public class BaseMessageActivity extends BaseActivity implements JMSNetworkCallBack {
    // 姓
    ClearEditText familyNameEdit;
    // 名
    ClearEditText firstNameEdit;
    // 身份证号
    ClearEditText idCardEdit;
    // 邮箱
    private ClearEditText mailEdit;
    // 姓的拼音
    ClearEditText familyNamePinyinEdit;
    // 名的拼音
    ClearEditText firstNamePinyinEdit;
    private AccountButton nextButton;
    private ErrorView errorView;
    /**
     * Holds the reply to request 4; it stays null until that reply arrives, or if the reply
     * carries no model, and goNextStep treats null as "email not verified".
     */
    BaseInfoModel baseInfo;
    // 拼音候选
    String[] familyNamePinyinCandidates;
    /**
     * hasPinyinCandidates and isPinyinChanged read these arrays and treat index 0 as the default
     * reading.
     */
    String[] firstNamePinyinCandidates;
    TwoTextDialog confirmDialog;
    private RelativeLayout rootLayout;
    /**
     * Chosen in initViews from the theme flag and applied to fields locked with server values.
     */
    private int textColor;
    /**
     * Created in requestBaseInfo; submitBaseInfo and sendMailCode use it, so they depend on that
     * call having run first.
     */
    private BaseMessageNetWork messageNetWork;
    private InputFilter nameInputFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initViews creates nameInputFilter before setupEditTexts applies it,
        // and initDialogs creates loadingDialog before requestBaseInfo shows it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basemessage);
        initTitleBar2();
        initViews();
        setupEditTexts();
        initDialogs();
        setListeners();
        requestBaseInfo();
    }

    private void initViews() {
        familyNameEdit = (ClearEditText) findViewById(R.id.basemessage_xing);
        firstNameEdit = (ClearEditText) findViewById(R.id.basemessage_ming);
        idCardEdit = (ClearEditText) findViewById(R.id.basemessage_idcard);
        mailEdit = (ClearEditText) findViewById(R.id.basemessage_mailbox);
        nextButton = (AccountButton) findViewById(R.id.basemessage_next);
        errorView = (ErrorView) findViewById(R.id.basemessage_error);
        familyNamePinyinEdit = (ClearEditText) findViewById(R.id.basemessage_xing_pinyin);
        firstNamePinyinEdit = (ClearEditText) findViewById(R.id.basemessage_ming_pinyin);
        rootLayout = (RelativeLayout) findViewById(R.id.basemessage_root);

        // 根据主题选择不可编辑字段的文字颜色
        boolean isWhite = SPUtility.getBoolean2SP(this, "isWhiteStyle");
        if (isWhite) {
            textColor = getResources().getColor(R.color.C5);
        } else {
            textColor = getResources().getColor(R.color.C2);
        }
        ViewUtil.setupUI(this, rootLayout);
        nameInputFilter = new LetterInputFilter(this);
    }

    /**
     * 请求个人基本信息
     */
    private void requestBaseInfo() {
        // 获取个人基本信息的网络请求
        messageNetWork = new BaseMessageNetWork(this);
        // Request code 4 sends the reply to the first branch of onSuccess and Failure, and both
        // branches dismiss the loading dialog shown below.
        messageNetWork.getBaseInfo(4, this, ComApplication.getFirstAccountId());
        loadingDialog.show();
    }

    // ==============初始化ui开始================
    private void initDialogs() {
        loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.loading_now));
        confirmDialog = new TwoTextDialog(this);
        // The positive and negative buttons of the shared confirm dialog get their listeners once
        // here, and showConfirmDialog only changes its texts before each display.
        confirmDialog.setPositiveTextClick(getString(R.string.suredo), new DismissAndRetryListener(this));
        confirmDialog.setNegativeTextClick(getString(R.string.backedit), new DismissMessageDialogListener(this));
    }

    private void setupEditTexts() {
        familyNameEdit.setErrorView(errorView);
        firstNameEdit.setErrorView(errorView);
        familyNamePinyinEdit.setErrorView(errorView);
        firstNamePinyinEdit.setErrorView(errorView);
        // The clear icon is turned off on all six fields.
        familyNamePinyinEdit.setIsShowClear(false);
        firstNamePinyinEdit.setIsShowClear(false);
        familyNameEdit.setIsShowClear(false);
        firstNameEdit.setIsShowClear(false);
        idCardEdit.setIsShowClear(false);
        mailEdit.setIsShowClear(false);
        idCardEdit.setErrorView(errorView);
        mailEdit.setErrorView(errorView);
        // Only the four name fields get the letter filter; setFilters replaces any filters already
        // on them, while the ID and mail fields keep theirs.
        familyNameEdit.setFilters(new InputFilter[]{nameInputFilter});
        firstNameEdit.setFilters(new InputFilter[]{nameInputFilter});
        familyNamePinyinEdit.setFilters(new InputFilter[]{nameInputFilter});
        firstNamePinyinEdit.setFilters(new InputFilter[]{nameInputFilter});
        addTextWatchers();
        // Text in each field shrinks from 25 down to 12 as it grows longer, instead of
        // overflowing.
        AutofitHelper.create(firstNamePinyinEdit).setMaxTextSize(25).setMinTextSize(12);
        AutofitHelper.create(familyNamePinyinEdit).setMaxTextSize(25).setMinTextSize(12);
        AutofitHelper.create(mailEdit).setMaxTextSize(25).setMinTextSize(12);
        AutofitHelper.create(firstNameEdit).setMaxTextSize(25).setMinTextSize(12);
        AutofitHelper.create(familyNameEdit).setMaxTextSize(25).setMinTextSize(12);
        AutofitHelper.create(idCardEdit).setMaxTextSize(25).setMinTextSize(12);
    }

    private void setListeners() {
        nextButton.setOnClickListener(new NameCheckListener(this));
    }
    // ==============初始化ui结束================

    /**
     * 获取两个拼音组成的一个拼音组
     */
    final String getFullPinyinName() {
        // Joins the two pinyin fields with one space, e.g. "ZHANG" and "SAN" give "ZHANG SAN".
        return familyNamePinyinEdit.getText().toString() + " " + firstNamePinyinEdit.getText().toString();
    }

    /**
     * 提交个人信息
     */
    final void submitBaseInfo() {
        nextButton.showLoading();
        // Request 5 sends the fields in this order: names, ID, mail, callback, account id, then
        // the pinyin. The button stays loading until a failure or an empty id in the reply, or
        // until request 6 answers.
        messageNetWork.checkBaseInfo(5, familyNameEdit.getText().toString(), firstNameEdit.getText().toString(), idCardEdit.getText().toString(), mailEdit.getText().toString(), this, ComApplication.getFirstAccountId(), familyNamePinyinEdit.getText().toString(), firstNamePinyinEdit.getText().toString());
    }

    /**
     * titlebar
     */
    private void initTitleBar2() {
        mTitleBar.setCenterTitleView(getString(R.string.title_basemessage));
        mTitleBar.setLeftViewOnClickListener(new FinishMessageListener(this));
    }

    // ==============事件相关方法开始================
    private void addTextWatchers() {
        // Only the two Chinese name fields get text watchers; the pinyin fields have none.
        familyNameEdit.addTextChangedListener(new FamilyNameTextWatcher(this));
        firstNameEdit.addTextChangedListener(new FirstNameTextWatcher(this));
    }

    /**
     * 接口回调
     *
     * @param what
     * @param data
     */
    @Override
    public void onSuccess(int what, Object data) {
        // 获取基本数据
        if (4 == what) {
            loadingDialog.dismiss();
            baseInfo = (BaseInfoModel) data;
            if (baseInfo != null) {
                // A non-empty server account id replaces the app-wide one, so the later requests 5
                // and 6 carry it.
                if (!TextUtils.isEmpty(baseInfo.UsAccountId)) {
                    ComApplication.setFirstAccountId(baseInfo.UsAccountId);
                }
                if (!TextUtils.isEmpty(baseInfo.IdentityCard)) {
                    // A saved ID number is shown and locked; an empty one leaves the field
                    // editable.
                    idCardEdit.setText(baseInfo.IdentityCard);
                    idCardEdit.setEnabled(false);
                    idCardEdit.setTextColor(textColor);
                } else {
                    idCardEdit.setEnabled(true);
                }
                // Saved names are locked but never unlocked here, and focus jumps to the mail
                // field once the family name is filled in.
                if (!TextUtils.isEmpty(baseInfo.FamilyName)) {
                    familyNameEdit.setText(baseInfo.FamilyName);
                    familyNameEdit.setEnabled(false);
                    familyNameEdit.setTextColor(textColor);
                    mailEdit.requestFocus();
                }
                if (!TextUtils.isEmpty(baseInfo.FirstName)) {
                    firstNameEdit.setText(baseInfo.FirstName);
                    firstNameEdit.setEnabled(false);
                    firstNameEdit.setTextColor(textColor);
                }
                // The saved email and pinyin are filled in but stay editable.
                if (!TextUtils.isEmpty(baseInfo.Email)) {
                    mailEdit.setText(baseInfo.Email);
                }
                if (!TextUtils.isEmpty(baseInfo.PinYinFamilyName)) {
                    familyNamePinyinEdit.setText(baseInfo.PinYinFamilyName);
                }
                if (!TextUtils.isEmpty(baseInfo.PinYinFirstName)) {
                    firstNamePinyinEdit.setText(baseInfo.PinYinFirstName);
                }
            }
            // 验证提交的个人基本信息
        } else if (5 == what) {
            // The reply to request 5 is a raw JSON string; if it has no UsAccountId, the submit
            // counts as failed even though the call itself succeeded.
            String accountId = (String) JsonUtils.getObjectByKey(((String) data), "UsAccountId", 0);
            if (TextUtils.isEmpty(accountId)) {
                errorView.setErrorMessage(getString(R.string.error_baseinfo_postfailed));
                nextButton.loadingComplete();
            } else {
                ComApplication.setFirstAccountId(accountId);
                goNextStep();
            }
        } else if (6 == what) {
            // If the mail code was sent, the next page opens with needSendCode false; if sending
            // failed, it opens with true so that page can send the code again.
            nextButton.loadingComplete();
            openMailCheck(false);
        }
    }

    @Override
    public void Failure(int what, Object data) {
        // 获取基本数据
        if (4 == what) {
            loadingDialog.dismiss();
            // 验证提交的个人基本信息
        } else if (5 == what) {
            nextButton.loadingComplete();
            ResponseError error = (ResponseError) data;
            // Uses the server's message when it has one, otherwise a fallback string.
            String errorMesage = ((error != null) && !TextUtils.isEmpty(error.message)) ? error.message : getString(R.string.sendmobile_fail);
            if (!TextUtils.isEmpty(errorMesage)) {
                errorView.setErrorMessage(errorMesage);
            }
        } else if (6 == what) {
            nextButton.loadingComplete();
            openMailCheck(true);
        }
    }

    /**
     * 打开邮箱验证页
     *
     * @param needSendCode
     */
    private void openMailCheck(boolean needSendCode) {
        Intent intent = new Intent(this, MailCheckActivity.class);
        // The typed mail address goes with the intent. Setting RESULT_OK and finishing takes this
        // page off the back stack.
        intent.putExtra("needSendCode", needSendCode);
        intent.putExtra("mail", mailEdit.getText().toString());
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 验证邮箱,姓名和身份证号
     *
     * @return
     */
    final boolean validateInput() {
        // Checks the fields in a fixed order and stops at the first problem: family name, first
        // name, their pinyin, the ID (empty, then the 18-digit check), then the email (empty, then
        // its format). For example, an empty first name together with a bad email shows only the
        // first-name error.
        boolean flag = false;
        if (TextUtils.isEmpty(familyNameEdit.getText().toString())) {
            flag = showFieldError(familyNameEdit, R.string.error_emptyfamiliyName);
        } else if (TextUtils.isEmpty(firstNameEdit.getText().toString())) {
            flag = showFieldError(firstNameEdit, R.string.error_emptyfristName);
        } else if (TextUtils.isEmpty(familyNamePinyinEdit.getText().toString())) {
            flag = showFieldError(familyNamePinyinEdit, R.string.error_emptyfamiliyName_pinyin);
        } else if (TextUtils.isEmpty(firstNamePinyinEdit.getText().toString())) {
            flag = showFieldError(firstNamePinyinEdit, R.string.error_emptyfristName_pinyin);
        } else {
            String idNumString = idCardEdit.getText().toString();
            if (TextUtils.isEmpty(idNumString)) {
                flag = showFieldError(idCardEdit, R.string.error_emptyidCard);
            } else if (!AuthUtility.check18IdentifyID(idNumString)) {
                flag = showFieldError(idCardEdit, R.string.error_idCard);
            } else {
                String mailString = mailEdit.getText().toString();
                if (TextUtils.isEmpty(mailString)) {
                    flag = showFieldError(mailEdit, R.string.error_emptymail);
                } else if (!AuthUtility.isEmail(mailString)) {
                    flag = showFieldError(mailEdit, R.string.error_mail);
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * 显示view的错误
     *
     * @param editText
     * @param error
     * @return
     */
    private boolean showFieldError(ClearEditText editText, int error) {
        // Focuses the field and shows the message on it; the result is always false, so
        // validateInput can assign it directly.
        editText.requestFocus();
        editText.setError(getString(error));
        return false;
    }

    /**
     * 下一步操作（发送验证码，进入下一页）
     */
    final void goNextStep() {
        if (baseInfo != null) {
            if (baseInfo.EmailIsVerified
                    && mailEdit.getText().toString().equals(baseInfo.Email)) {
                startActivity(new Intent(this, CityActivity.class));
                finish();
            } else {
                sendMailCode();
            }
        } else {
            sendMailCode();
        }
    }

    /**
     * 发送邮箱验证码
     */
    private void sendMailCode() {
        // Request code 6 sends its reply to the branch that opens MailCheckActivity, whether it
        // succeeds or fails.
        messageNetWork.sendMailCode(6, mailEdit.getText().toString(), this, ComApplication.getFirstAccountId());
    }

    final boolean hasPinyinCandidates() {
        // True when either name has more than one pinyin reading; for example, lengths 1 and 2
        // give true, while null or single-reading arrays give false.
        return familyNamePinyinCandidates != null && familyNamePinyinCandidates.length > 1
                || firstNamePinyinCandidates != null && firstNamePinyinCandidates.length > 1;
    }

    final boolean isPinyinChanged() {
        // True when either candidate array is null or empty, or when either field differs from its
        // first candidate; case is ignored, so "zhang" against "ZHANG" counts as unchanged.
        return familyNamePinyinCandidates == null || familyNamePinyinCandidates.length <= 0
                || firstNamePinyinCandidates == null || firstNamePinyinCandidates.length <= 0
                || !familyNamePinyinEdit.getText().toString().equalsIgnoreCase(familyNamePinyinCandidates[0])
                || !firstNamePinyinEdit.getText().toString().equalsIgnoreCase(firstNamePinyinCandidates[0]);
    }

    final void showConfirmDialog(String title, String firstText, String secText) {
        confirmDialog.setTitle(title);
        confirmDialog.setFirstText(firstText);
        confirmDialog.setSecText(secText);
        // Sets the title and both texts before each display.
        confirmDialog.show();
    }
    // ==============事件相关方法结束================

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs before the event with tag 12 is posted to the default EventBus,
        // so the page is already finishing when the event goes out.
        postBackEvent();
    }

    final void postBackEvent() {
        // EventBues传递数据
        ComEventBusModel eventBusModel = new ComEventBusModel();
        eventBusModel.tag = 12;
        EventBus.getDefault().post(eventBusModel);
    }
}
