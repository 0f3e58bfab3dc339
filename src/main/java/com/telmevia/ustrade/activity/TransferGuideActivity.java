/*
 * Loads a list of wire-transfer bank notes from the network under request code 1017 and turns
 * their names into a bank selection popup. It also checks the chosen bank and the typed amount
 * before anything goes further. onCreate registers with EventBus, builds the dialogs, views and
 * listeners, then starts the load; onSuccess stores the notes, collects their names and builds the
 * popup. The listener classes are given this activity, and the fields declared without private,
 * such as selectedBank, bankPopup and confirmDialog, are open to them through the package. A
 * ComEventBusModel with tag 10 closes the screen.
 */
package com.telmevia.ustrade.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmevia.R;
import com.telmevia.usopenaccount.View.InterfaceString;
import com.telmevia.usopenaccount.View.StringSelectPopWindows;
import com.telmevia.ustrade.model.WireBankNote;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ComEventBusModel;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.KefuUtils;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 转账引导页
 */
public class TransferGuideActivity extends BaseActivity implements
        JMSNetworkCallBack {

    private LinearLayout bankLayout;
    private TextView accountIdText;
    View bankRow;
    LinearLayout topLayout;
    /**
     * 入金说明【选择银行】
     */
    TextView bankNameText;
    /**
     * 入金说明【输入金额】
     */
    ClearEditText amountEdit;
    private AccountButton queryButton;
    ImageView arrowView;
    private KefuUtils kefuUtils;
    TwoTextDialog confirmDialog;

    /**
     * Replaced by the list from response 1017. Whether it is empty decides in validateInput if the
     * bank list counts as loaded.
     */
    List<WireBankNote> bankNotes;
    /**
     * One name per bank note, in list order, as shown by the popup.
     */
    private List<String> bankNames;
    WireBankNote selectedBank;
    /**
     * Stays null until a bank list with at least one entry has arrived.
     */
    StringSelectPopWindows bankPopup;
    private InterfaceString bankSelectListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_guide);
        // This registration is undone in finish() or, failing that, in onDestroy().
        EventBus.getDefault().register(this);
        // Order matters: initData creates loadingDialog, which loadBankList shows. initListeners
        // needs the views found by initViews, and it also creates bankSelectListener before any
        // popup is built.
        initData();
        initViews();
        initListeners();
        loadBankList();
    }

    private void initData() {
        bankNames = new ArrayList();
        bankNotes = new ArrayList<WireBankNote>();
        initDialogs();
    }

    private void initDialogs() {
        loadingDialog = DialogUtil.createLoadingDialog(mContext, getString(R.string.loading_now));
        // KefuUtils is handed loadingDialog, so the dialog must be created first.
        kefuUtils = new KefuUtils(this, mTitleBar, mHandler, loadingDialog);
        confirmDialog = new TwoTextDialog(this);
        confirmDialog.setFirstText(getString(R.string.fund_zrzj_rnxutgjnyhgh), 17);
        confirmDialog.setPositiveClick(new TransferGuideConfirmListener(this));
    }

    private void initViews() {
        initTitleBar8();
        accountIdText = (TextView) findViewById(R.id.txt_wdzjzh);
        bankRow = findViewById(R.id.lin_xzyh);
        topLayout = (LinearLayout) findViewById(R.id.toplay);
        bankLayout = (LinearLayout) findViewById(R.id.lay_xzyh);
        bankNameText = (TextView) findViewById(R.id.txt_qxzyh);
        amountEdit = (ClearEditText) findViewById(R.id.edit_txje);
        queryButton = (AccountButton) findViewById(R.id.btn_quire);
        arrowView = (ImageView) findViewById(R.id.arrow);
        queryButton.setButtonText(getString(R.string.fund_cx));

        // 设置字体
        Typeface mTypeFaceName = Typeface.createFromAsset(getAssets(),
                "Menlo_Regular.ttf");
        accountIdText.setTypeface(mTypeFaceName);
        // Only the first account's ApexAccountId is shown, and only when a user with a non-empty
        // account list exists; otherwise the text keeps its layout value.
        if (ComApplication.user != null
                && ComApplication.user.accountList != null
                && ComApplication.user.accountList.size() >= 1) {
            accountIdText.setText(this.getString(R.string.fund_wdzjzh)
                    + ComApplication.user.accountList.get(0).ApexAccountId);
        }
        ViewUtil.setupUI(this, topLayout);
    }

    private void initTitleBar8() {
        mTitleBar.setCenterTitleView(getString(R.string.fund_rjzn));
        // The "isWhiteStyle" preference picks the phone icon that matches the light or dark theme.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle"))
            mTitleBar.setRightImageView(R.drawable.white_telephon);
        else
            mTitleBar.setRightImageView(R.drawable.black_telephone);
    }

    private void initListeners() {
        // 左上角按钮
        mTitleBar.setLeftViewOnClickListener(new TransferGuideCloseListener(this));
        bankLayout.setOnClickListener(new TransferGuideOpenListener(this));
        queryButton.setOnClickListener(new TransferGuideShowPopupListener(this));
        bankSelectListener = new WireBankNoteSelectListener(this);
    }

    /**
     * 加载银行列表
     */
    final void loadBankList() {
        // Dismissed in both onSuccess and Failure.
        loadingDialog.show();
        new BaseNetWork(mContext)
                .getWireBankNoteList(1017, this);
    }

    private void fillBankNames() {
        // A null or empty result builds no popup, so validateInput later sees no banks and starts
        // a new load.
        if (bankNotes != null && bankNotes.size() > 0) {
            for (WireBankNote b : bankNotes) {
                bankNames.add(b.name);
            }
            showBankPopup();
        }
    }

    private void showBankPopup() {
        if (bankNames != null && bankNames.size() > 0) {
            // Each call builds a fresh popup that replaces any earlier one.
            bankPopup = new StringSelectPopWindows(this, bankNames, bankSelectListener);
        }
    }

    /**
     * 验证用户输入
     */
    final boolean validateInput() {
        // Checks run in order: banks loaded, bank chosen, amount present, amount positive, then
        // the decimal-format rule. For example "0" gives compareTo 0 and the error toast, and
        // "abc" throws NumberFormatException, which is caught below.
        if (bankNotes != null && bankNotes.size() > 0) {
            if (selectedBank == null) {
                ToastUtils.shortToast(R.string.fund_qxzyh, mContext);
                return false;
            } else {
                try {
                    // The emptiness test uses the untrimmed text, so "  " passes here. Trimming
                    // then gives "", and new BigDecimal("") throws NumberFormatException, which
                    // lands in the catch.
                    if (StringUtil.isEmpty(amountEdit.getText().toString())) {
                        ToastUtils.shortToast(R.string.fund_qsrzzje, mContext);
                        return false;
                    } else if (new BigDecimal(amountEdit.getEditableText()
                            .toString().trim()).compareTo(BigDecimal.ZERO) <= 0) {
                        ToastUtils
                                .shortToast(R.string.fund_qsrzzje_error, mContext);
                        return false;
                    } else if (!BigDecimalUtility.isFormate3(amountEdit.getEditableText().toString())) {
                        ToastUtils
                                .shortToast(R.string.fund_zzjejqdxsdhlw, mContext);
                        return false;
                    } else {
                        return true;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.shortToast(R.string.fund_qsrzzje_error, mContext);
                    return false;
                }
            }
        } else {
            // With no bank list, validation starts a reload and reports failure, so a later
            // attempt can pass once the list arrives.
            loadBankList();
            ToastUtils.shortToast(R.string.fund_hqyhlbsb, mContext);
            return false;
        }

    }

    @Override
    public void onSuccess(int requestCode, Object jsonObj) {
        loadingDialog.dismiss();
        switch (requestCode) {
            case 1017:
                // Unchecked cast: the 1017 response is expected to be a list of WireBankNote.
                bankNotes = (List<WireBankNote>) jsonObj;
                fillBankNames();
                break;
        }

    }

    @Override
    public void Failure(int requestCode, Object jsonObj) {
        // Only the dialog is closed; bankNotes stays as it was, so validateInput will retry the
        // load.
        loadingDialog.dismiss();
    }

    public void onEvent(ComEventBusModel model) {
        // greenrobot EventBus delivers posted ComEventBusModel objects to this method by its name;
        // only tag 10 reacts.
        if (model != null && model.tag == 10) {
            finish();
        }
    }

    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // finish() may already have unregistered, and unregistering twice is avoided by this
        // check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
