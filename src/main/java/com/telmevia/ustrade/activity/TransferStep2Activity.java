/*
 * Shows the wire-transfer details for one bank note, passed in the starting Intent under "i1",
 * with an amount passed as a string under "i2". It fills the payee, bank and remitter fields and
 * can email those details. onCreate reads the Intent first, so bankNote and the WireSendEmail
 * payload exist before fillData uses them. It then binds the views, fills them, creates the
 * loading dialog and attaches the click listeners, each of which is given this activity. sendEmail
 * posts the payload as JSON under request code 1023, and onSuccess or Failure closes the loading
 * dialog and shows a toast with the outcome.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmevia.R;
import com.telmevia.ustrade.model.WireBankNote;
import com.telmevia.ustrade.model.WireSendEmail;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.WebViewActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.KefuUtils;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.weight.AccountButton;

/**
 * 第二步:转账
 */
public class TransferStep2Activity extends BaseActivity implements
        JMSNetworkCallBack {

    ScrollView scrollView;
    private AccountButton detailButton;
    private TextView accountInfoText;
    private TextView accountIdText;
    LinearLayout topLayout;
    private TextView nameText;
    /**
     * 转入银行--姓名
     */
    private TextView payeeAccountNameText;
    /**
     * 转入银行--账号
     */
    private TextView payeeAccountNoText;
    /**
     * 转入银行--地址
     */
    private TextView payeeAddressText;
    /**
     * 转入银行--SWIFT
     */
    private TextView swiftText;
    /**
     * 银行地址
     */
    private TextView bankAddressText;
    /**
     * 银行名称
     */
    private TextView bankNameText;
    /**
     * 汇款人地址
     */
    private TextView remitterAddressText;
    /**
     * 汇款金额
     */
    private TextView amountText;
    TextView moreText;
    TextView infoText;
    LinearLayout infoLayout;
    /**
     * 转账 截图按钮
     */
    private LinearLayout saveButton;
    private LinearLayout emailButton;
    private KefuUtils kefuUtils;
    /**
     * 获取的详细信息
     */
    WireBankNote bankNote;
    /**
     * Raw amount string from the Intent; it is only displayed and is not part of the email
     * payload.
     */
    private String amount;
    /**
     * Built once in loadIntentData and serialized again on each sendEmail call.
     */
    private WireSendEmail email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_step2);

        // finish() in loadIntentData does not stop this method, so the later steps still run when
        // there are no extras, with bankNote and amount null. initLoading runs before
        // bindListeners, so loadingDialog exists before any click can lead to sendEmail.
        loadIntentData();
        bindViews();
        fillData();
        initLoading();
        bindListeners();
    }

    /**
     * 加载传入的参数
     */
    private void loadIntentData() {
        if (getIntent().getExtras() != null) {
            bankNote = (WireBankNote) getIntent().getSerializableExtra("i1");
            // The email payload below takes the first account id plus the note's name, path, Apex
            // fields, bank fields and SWIFT code, in the order the constructor expects.
            amount = getIntent().getStringExtra("i2");
            //获取步骤二的全部信息
            email = new WireSendEmail(ComApplication.getFirstAccountId(),
                    bankNote.name,
                    bankNote.path,
                    bankNote.apexAdd,//Apex地址
                    bankNote.apexName,//Apex名称
                    bankNote.apexAcct,//Apex账号

                    bankNote.bankAdd,//银行地址
                    bankNote.bankName,//银行名称
                    bankNote.swiftCode);

        } else {
            finish();
        }
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        initTitleBar9();
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        detailButton = (AccountButton) findViewById(R.id.btn_detail);
        // The layout's button gets its label from a string resource here, not from XML.
        detailButton.setButtonText(getString(R.string.fund_ckxxhklc));
        accountInfoText = (TextView) findViewById(R.id.txt_hkfy);
        accountIdText = (TextView) findViewById(R.id.txt_wdzjzh);
        topLayout = (LinearLayout) findViewById(R.id.lay_top);
        nameText = (TextView) findViewById(R.id.txt_hkxm);
        payeeAccountNameText = (TextView) findViewById(R.id.txt_skrzhmc);
        payeeAccountNoText = (TextView) findViewById(R.id.txt_skryhzh);
        payeeAddressText = (TextView) findViewById(R.id.txt_skrdz);
        swiftText = (TextView) findViewById(R.id.txt_skrswift);
        bankAddressText = (TextView) findViewById(R.id.txt_skyhdz);
        bankNameText = (TextView) findViewById(R.id.txt_skyhmc);
        remitterAddressText = (TextView) findViewById(R.id.txt_hkrdz);
        amountText = (TextView) findViewById(R.id.txt_hkje);
        infoText = (TextView) findViewById(R.id.txt_jsxsdhxx);
        infoLayout = (LinearLayout) findViewById(R.id.lay_jssdhxx);
        emailButton = (LinearLayout) findViewById(R.id.btn_eamil);
        saveButton = (LinearLayout) findViewById(R.id.btn_save);
        moreText = (TextView) findViewById(R.id.txt_more);
    }


    private void initTitleBar9() {
        mTitleBar.setCenterTitleView(getString(R.string.fund_rjzn));
        // The theme preference picks both right-side title icons, the phone and the question mark,
        // as one pair.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            mTitleBar.setRightImageView(R.drawable.white_telephon);
            mTitleBar.setRightImageView2(R.drawable.white_question);
        } else {
            mTitleBar.setRightImageView(R.drawable.black_telephone);
            mTitleBar.setRightImageView2(R.drawable.black_question);
        }
    }

    /**
     * 填充数据
     */
    private void fillData() {
        //设置字体格式
        Typeface mTypeFace = Typeface.createFromAsset(getAssets(),
                "Menlo_Regular.ttf");
        // The asset font is applied to both account fields, the labelled account id and the
        // id-plus-name line.
        accountIdText.setTypeface(mTypeFace);
        accountInfoText.setTypeface(mTypeFace);
        if (ComApplication.user != null
                && ComApplication.user.accountList != null
                && ComApplication.user.accountList.size() >= 1) {
            // If the first account lacks a pinyin name or an account id, the name and account
            // fields are left unset. The bank fields, the amount and the detail button check below
            // still run.
            if (ComApplication.user.accountList.get(0).PinYinName != null
                    && ComApplication.user.accountList.get(0).ApexAccountId != null) {
                //姓名
                nameText.setText(ComApplication.user.accountList.get(0).PinYinName.toUpperCase());//姓名
                //账号+姓名
                accountInfoText.setText(ComApplication.user.accountList.get(0).ApexAccountId
                        + "  "
                        + ComApplication.user.accountList.get(0).PinYinName);
                // The account id is prefixed with the fund_wdzjzh label string.
                accountIdText.setText(this.getString(R.string.fund_wdzjzh)
                        + ComApplication.user.accountList.get(0).ApexAccountId);
            }
        }

        //转账的数据和获取的邮件数据一样
        if (bankNote != null) {
            // All the payee and bank fields come from the one WireBankNote passed in, the same
            // values the email payload carries.
            payeeAccountNameText.setText(bankNote.apexName);
            payeeAccountNoText.setText(bankNote.apexAcct);
            payeeAddressText.setText(bankNote.apexAdd);
            //平台收款的SWIFT
            swiftText.setText(bankNote.swiftCode);
            bankAddressText.setText(bankNote.bankAdd);
            bankNameText.setText(bankNote.bankName);
            // The remitter address comes from the signed-in user's first account, not from the
            // bank note.
            remitterAddressText.setText(ComApplication.getFirstAccountAddress());//客户的地址
        }

        // Runs whether or not bankNote is present. The Intent amount goes through
        // BigDecimalUtility.ToDecimal2 and is shown after a "$".
        amountText.setText("$" + BigDecimalUtility.ToDecimal2(amount));
        //判断转账截图
        if (bankNote != null && StringUtil.isBlank(bankNote.path)) {
            // A note with a blank path hides the detail button and shows the "more" text instead;
            // otherwise both keep their layout visibility.
            detailButton.setVisibility(View.GONE);
            moreText.setVisibility(View.VISIBLE);
        }
    }

    private void initLoading() {
        loadingDialog = DialogUtil.createLoadingDialog(mContext, getString(R.string.loading_now));
        // KefuUtils receives loadingDialog, so the dialog is created first.
        kefuUtils = new KefuUtils(this, mTitleBar, mHandler, loadingDialog);
    }

    private void bindListeners() {
        mTitleBar.setLeftViewOnClickListener(new TransferStep2CloseListener(this));
        mTitleBar.setRightImageViewOnClickListener2(new FaqClickListener(this));
        detailButton.setOnClickListener(new ArticleClickListener(this));
        saveButton.setOnClickListener(new ScreenshotClickListener(this));
        emailButton.setOnClickListener(new TransferSubmitClickListener(this));
    }

    /**
     * 发送邮件
     */
    final void sendEmail() {
        // Stays visible until one of the two callbacks dismisses it.
        loadingDialog.show();
        // Gson serializes the WireSendEmail fields into the JSON body; request code 1023
        // identifies the call.
        new BaseNetWork(mContext)
                .sendWireBankEmail(1023,
                        this,
                        new Gson().toJson(email));
    }

    final void openWebView(String title, String url) {
        Intent i = new Intent(mContext, WebViewActivity.class);
        i.putExtra("title", title);
        i.putExtra("url", url);
        startActivity(i);
    }

    @Override
    public void onSuccess(int requestCode, Object jsonObj) {
        // requestCode is not checked, since sendEmail is the only request this class issues. Any
        // success with a non-null body shows the "sent" toast.
        loadingDialog.dismiss();
        if (jsonObj != null) {
            ToastUtils.showLongToastInCenter(this.getString(R.string.fund_fscg), mContext);
        }

    }

    @Override
    public void Failure(int requestCode, Object jsonObj) {
        loadingDialog.dismiss();
        // The failure payload is expected to be a ResponseError; its message is shown only when
        // one is present.
        ResponseError error = (ResponseError) jsonObj;
        if (error != null) {
            ToastUtils.showLongToastInCenter(error.message, mContext);
        }
    }

}
