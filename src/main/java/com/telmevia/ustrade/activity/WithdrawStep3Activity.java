/*
 * Collects the receiving card number and the withdrawal amount, checks them against the account's
 * assets and hands them to SignatureActivtiy. The i1 extra sets the mode: a BindBankCard fills and
 * locks the card field, while a WithdrawBranch only supplies the SWIFT code and leaves the card to
 * be typed. onCreate builds the views before loadBindInfo, which writes into them, and requests
 * the assets last. The reply comes back through onSuccess or Failure under flag 1012 and refreshes
 * the balance line; a tag 10 event closes the page.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmevia.R;
import com.telmevia.usopenaccount.activity.SignatureActivtiy;
import com.telmevia.ustrade.model.AssetsResponse;
import com.telmevia.ustrade.model.BindBankCard;
import com.telmevia.ustrade.model.WithdrawBranch;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ComEventBusModel;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.EditTextUtils;
import com.weldeno.commonlib.utils.KefuUtils;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 收款银行分部信息 收款人银行卡号
 */
public class WithdrawStep3Activity extends BaseActivity implements JMSNetworkCallBack {

    private ClearEditText cardNumberEdit;
    private ClearEditText amountEdit;
    private TextView balanceText;
    private AccountButton nextButton;
    private ImageView questionImage;

    private KefuUtils kefuUtils;
    TwoTextDialog bindDialog;

    /**
     * swiftCode and bankCard are taken from the i1 extra; bankCard stays null in the branch mode.
     */
    private String swiftCode;
    private String bankCard;

    /** 当前用户的资产信息 */
    private AssetsResponse assets;
    /** 已绑定的银行卡信息 */
    private BindBankCard bindBankCard;
    /** 已选择的银行分部信息 */
    private WithdrawBranch withdrawBranch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraymoney_step3);
        EventBus.getDefault().register(this);
        initViews();
        loadBindInfo();
        bindListeners();
        // The assets request goes out after the listeners are bound, so validateInput can run
        // before the reply arrives and take its re-request branch.
        getAccountAsstes();
    }

    /**
     * 初始化UI元素
     */
    private void initViews() {
        mTitleBar.setCenterTitleView(getString(R.string.fund_zczj));

        cardNumberEdit = (ClearEditText)findViewById(R.id.edit_yhkh);
        amountEdit = (ClearEditText)findViewById(R.id.edit_txje);
        balanceText = (TextView)findViewById(R.id.txt_txje);
        nextButton = (AccountButton)findViewById(R.id.login_button);
        questionImage = (ImageView) findViewById(R.id.rightimg);
        initDialogs();

        EditTextUtils.bankCardTextWatcher(cardNumberEdit);

        cardNumberEdit.setFocusable(true);
        cardNumberEdit.setFocusableInTouchMode(true);

        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            questionImage.setImageResource(R.drawable.white_question);
        } else {
            questionImage.setImageResource(R.drawable.black_question);
        }
    }

    /**
     * 初始化通用界面元素：中间页对话框；客服条；加载对话框
     */
    private void initDialogs() {
        // loadingDialog is created first because KefuUtils receives it.
        loadingDialog = DialogUtil.createLoadingDialog(mContext, getString(R.string.loading_now));
        kefuUtils = new KefuUtils(this, mTitleBar, mHandler, loadingDialog);

        bindDialog = new TwoTextDialog(this);
        bindDialog.setFirstText(getString(R.string.fund_zczj_bind_msg));
        bindDialog.setShowOneButton(getString(R.string.i_know), new WithdrawStep3DismissListener(this));
    }

    /**
     * 读取已绑卡信息
     */
    private void loadBindInfo() {
        // Without extras, or with an extra of another type, neither mode is set up and swiftCode
        // stays null.
        if (getIntent().getExtras() != null) {
            Serializable sSerializable = getIntent().getSerializableExtra("i1");
            if (sSerializable instanceof BindBankCard) {
                // 已绑卡
                bindBankCard = (BindBankCard)sSerializable;
                bankCard = bindBankCard.bankCard;
                swiftCode = bindBankCard.swiftCode;
                fillBankCard();
            } else if (sSerializable instanceof WithdrawBranch) {
                // 未绑卡
                withdrawBranch = (WithdrawBranch)sSerializable;
                swiftCode = withdrawBranch.swiftCode;
            }
        }
    }

    /**
     * 填写已绑卡信息
     */
    private void fillBankCard() {
        // A blank bankCard leaves the field editable and the help icon as the layout has it.
        if (StringUtil.isNotBlank(bankCard)) {
            cardNumberEdit.setText(bankCard);
            cardNumberEdit.setClearIconVisible(false);
            // Removing the key listener and disabling the field keep the bound card number from
            // being edited.
            cardNumberEdit.setKeyListener(null);
            cardNumberEdit.setEnabled(false);

            questionImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        mTitleBar.setLeftViewOnClickListener(new WithdrawStep3CloseListener(this));
        nextButton.setOnClickListener(new WithdrawStep3SubmitListener(this));
        questionImage.setOnClickListener(new WithdrawStep3DialogToggleListener(this));
    }

    /**
     * 去调用签名页面
     */
    final void goToSignature() {
        // The card and the amount are passed through nullSpaceStr as typed. No checks happen here;
        // validateInput holds them.
        Intent signatureIntent = new Intent(mContext, SignatureActivtiy.class);
        signatureIntent.putExtra("i1", swiftCode);
        signatureIntent.putExtra("i2",
                                 StringUtil.nullSpaceStr(cardNumberEdit.getEditableText().toString()));
        signatureIntent.putExtra("i3", StringUtil.nullSpaceStr(amountEdit.getEditableText().toString()));

        startActivity(signatureIntent);
    }

    /**
     * 获取当前用户的资产信息
     */
    public void getAccountAsstes() {
        BaseNetWork netWork = new BaseNetWork(mContext);
        // 1012 tags this request so onSuccess and Failure can pick out its replies.
        netWork.getAccountAssets(1012, this, ComApplication.getFirstAccountId(), 1);
    }

    /**
     * 校验输入
     */
    final boolean validateInput() {
        // A missing assets reply triggers a new request and rejects this attempt, so the user must
        // submit again after the reply arrives.
        if (assets == null) {
            getAccountAsstes();
            ToastUtils.shortToast(R.string.fund_hqktxjesb, mContext);
            return false;
        } else if (StringUtil.isEmpty(swiftCode)) {
            return false;
        } else if (StringUtil.isEmpty(cardNumberEdit.getText().toString())) {
            ToastUtils.shortToast(R.string.fund_qsryhkh, mContext);
            return false;
        } else if (!StringUtil.isBankCardNumber(StringUtil.nullSpaceStr(cardNumberEdit.getEditableText().toString()))) {
            ToastUtils.shortToast(R.string.fund_qsryhkh_des, mContext);
            return false;
        }

        try {
            if (StringUtil.isEmpty(amountEdit.getText().toString())) {
                ToastUtils.shortToast(R.string.fund_qsrytxje, mContext);
                return false;
            } else {
                BigDecimal input = new BigDecimal(amountEdit.getEditableText().toString().trim());
                // The checks run in order and the first failure wins: non-positive amount, an
                // EnableBalance of 50 or less whatever the amount, an amount above FetchBalance
                // cut to two decimals, then isFormate3.
                if (input.compareTo(BigDecimal.ZERO) <= 0) {
                    // 提现金额小于或等于0
                    ToastUtils.shortToast(R.string.fund_qsrytxje_0, mContext);
                    return false;
                } else if (assets.EnableBalance.compareTo(new BigDecimal("50")) <= 0) {
                    // 可提金额不超过50美金
                    ToastUtils.shortToast(R.string.fund_txjebz_, mContext);
                    return false;
                } else if (assets.FetchBalance.setScale(2, BigDecimal.ROUND_DOWN)
                           .compareTo(new BigDecimal(amountEdit.getEditableText().toString())) < 0) {
                    // 提现金额超出可提领
                    ToastUtils.shortToast(R.string.fund_txjebz, mContext);
                    return false;
                } else if (!BigDecimalUtility.isFormate3(amountEdit.getEditableText().toString())) {
                    ToastUtils.shortToast(R.string.fund_txjejqdxsdhlw, mContext);
                    return false;
                }
            }
        } catch (NumberFormatException e) {
            // Text that is not a number, such as 12a, gets the same toast as a non-positive
            // amount.
            ToastUtils.shortToast(R.string.fund_qsrytxje_0, mContext);
            return false;
        }

        return true;
    }

    /**
     * 保留2位小数显示可提领金额
     */
    private void showBalance() {
        // The truncation matches validateInput, so the limit shown is the one enforced: 99.999
        // displays as $99.99.
        if (assets == null) {
            balanceText.setText(getString(R.string.fund_dqktxje) + "$0.00");
        } else {
            balanceText.setText(getString(R.string.fund_dqktxje) + "$" +
                                      assets.FetchBalance.setScale(2, BigDecimal.ROUND_DOWN));
        }
    }

    @Override
    public void onSuccess(int network_flag, Object obj) {
        if (network_flag == 1012) {
            // The cast relies on the network layer delivering an AssetsResponse for flag 1012.
            assets = (AssetsResponse)obj;
            showBalance();
        }
    }

    @Override
    public void Failure(int network_flag, Object obj) {
        if (network_flag == 1012) {
            // A failure redraws with whatever assets already holds, so a failed refresh after an
            // earlier success still shows the earlier balance.
            showBalance();
        }
    }

    /**
     * 事件处理，tag 为 10 时关闭页面
     */
    public void onEvent(ComEventBusModel eventbus) {
        if (null != eventbus && eventbus.tag == 10) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here covers destruction without a call to finish; finish also unregisters.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
        super.finish();
    }
}
