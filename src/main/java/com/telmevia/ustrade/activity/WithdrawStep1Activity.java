/*
 * Collects a bank, a province and city, and a branch for a withdrawal through three linked popups.
 * Bank names come from SharedPreferences key "AllApexWireBank" or, when that is empty, from
 * request 1015. reloadBranches loads the region tree for selectedBankName, either from preferences
 * stored under that bank name or from request 1016. The tree maps each province to a list of
 * city-to-branches maps, and it is turned into WithdrawProvince and WithdrwCity objects for the
 * city popup. The chosen city's branches then fill the branch popup. validateSelection lets
 * submission pass only when tags are set on the three text views. A ComEventBusModel with tag 10
 * closes the screen.
 */
package com.telmevia.ustrade.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmevia.R;
import com.telmevia.usopenaccount.View.InterfaceA;
import com.telmevia.usopenaccount.View.InterfaceString;
import com.telmevia.usopenaccount.View.StringSelectPopWindows;
import com.telmevia.usopenaccount.View.WithdrawCitySelectPopWindows;
import com.telmevia.ustrade.model.WithdrawBranch;
import com.telmevia.ustrade.model.WithdrawProvince;
import com.telmevia.ustrade.model.WithdrwCity;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.http.jsonParserUtils.JsonUtils;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.ComEventBusModel;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.KefuUtils;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.SharePreferenceUtils;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.weight.AccountButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 转账-银行信息
 */
public class WithdrawStep1Activity extends BaseActivity implements
        JMSNetworkCallBack {

    private AccountButton submitButton;
    /**
     * 银行
     */
    TextView bankText;
    /**
     * 省市
     */
    TextView provinceText;
    /**
     * 支行
     */
    TextView branchText;
    View bankRow;
    View provinceRow;
    View branchRow;
    private LinearLayout bankLayout;
    private LinearLayout provinceLayout;
    private LinearLayout branchLayout;
    LinearLayout rootLayout;

    /**
     * 存所有的银行名称
     */
    private List<String> bankNames;
    /**
     * 由json解析出来的所有的地址与支行信息
     */
    private Map<String, List<Map<String, List<WithdrawBranch>>>> branchTree;
    /**
     * 保存所有的省份与地市
     */
    List<WithdrawProvince> provinces;
    private List<WithdrwCity> cities;
    /**
     * 保存所有的支行
     */
    private List<WithdrawBranch> branches;
    /**
     * Reused between calls. It is cleared and refilled from the selected city's branches in their
     * list order.
     */
    private List<String> branchNames;
    private InterfaceString bankSelectListener;
    private InterfaceA citySelectListener;
    private InterfaceString branchSelectListener;

    /**
     * Doubles as the SharedPreferences key for that bank's cached tree. A fresh 1016 response is
     * stored under whatever value it holds when the response arrives.
     */
    String selectedBankName;
    WithdrawProvince selectedProvince;
    WithdrwCity selectedCity;
    WithdrawBranch selectedBranch;
    StringSelectPopWindows bankPopup;
    WithdrawCitySelectPopWindows cityPopup;
    StringSelectPopWindows branchPopup;
    TwoTextDialog confirmDialog;
    /**
     * Replaced on every dismis call, so it holds only the last popup's listener.
     */
    private PopupWindow.OnDismissListener dismissListener;
    private KefuUtils kefuUtils;
    ImageView arrowOne;
    ImageView arrowTwo;
    ImageView arrowThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraymoney);
        EventBus.getDefault().register(this);
        // initDialogs must precede loadBankList because that method may show loadingDialog.
        // initCallbacks must also precede it: with a cached list, buildBankPopup runs at once and
        // passes bankSelectListener to the popup.
        initLists();
        initViews();
        initDialogs();
        initCallbacks();
        initClickListeners();
        loadBankList();
    }

    /**
     * 初始化list集合
     */
    private void initLists() {
        // Allocates each list on first use and clears it afterwards, so it can be called again to
        // drop an earlier bank's data.
        if (provinces == null) {
            provinces = new ArrayList<WithdrawProvince>();
        } else {
            provinces.clear();
        }
        if (cities == null) {
            cities = new ArrayList<WithdrwCity>();
        } else {
            cities.clear();
        }
        if (branches == null) {
            branches = new ArrayList<WithdrawBranch>();
        } else {
            branches.clear();
        }
    }


    private void initTitleBar10() {
        mTitleBar.setCenterTitleView(getString(R.string.fund_zczj));
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle"))
            mTitleBar.setRightImageView(R.drawable.white_telephon);
        else
            mTitleBar.setRightImageView(R.drawable.black_telephone);
    }

    private void initViews() {
        initTitleBar10();
        submitButton = (AccountButton) findViewById(R.id.login_button);
        rootLayout = (LinearLayout) findViewById(R.id.layout);
        bankLayout = (LinearLayout) findViewById(R.id.lay_xzyh);
        provinceLayout = (LinearLayout) findViewById(R.id.lay_ss);
        branchLayout = (LinearLayout) findViewById(R.id.lay_skh);
        bankText = (TextView) findViewById(R.id.txt_xzyh);
        provinceText = (TextView) findViewById(R.id.txt_ss);
        branchText = (TextView) findViewById(R.id.txt_skh);
        bankRow = findViewById(R.id.lin_xzyh);
        provinceRow = findViewById(R.id.lin_ss);
        branchRow = findViewById(R.id.lin_skh);
        arrowOne = (ImageView) findViewById(R.id.arrow_one);
        arrowTwo = (ImageView) findViewById(R.id.arrow_two);
        arrowThree = (ImageView) findViewById(R.id.arrow_three);
    }

    private void initDialogs() {
        loadingDialog = DialogUtil.createLoadingDialog(mContext,
                getString(R.string.loading_now));
        // Touching outside does not close the loading dialog; a back press does, through
        // onBackPressed.
        loadingDialog.setCanceledOnTouchOutside(false);
        confirmDialog = new TwoTextDialog(this);
        confirmDialog.setFirstText(getString(R.string.fund_zczj_qqrndeskzhkysqgjhk), 17);
        confirmDialog.setPositiveClick(new WithdrawConfirmClickListener(this));
        kefuUtils = new KefuUtils(this, mTitleBar, mHandler, loadingDialog);
    }


    /**
     * 查询所有银行列表
     */
    private void loadBankList() {
        //根据参数获取对应SharePreference中保存的值，没有则为空字符串
        String json = SharePreferenceUtils.getString("AllApexWireBank", "", mContext);
        if (StringUtil.isEmpty(json)) {
            loadingDialog.show();
            new BaseNetWork(mContext)
                    .getAllApexWireBank(1015, this);
        } else {
            // The cached value is the same JSON array of strings that a 1015 response supplies.
            bankNames = JsonUtils.getBeanList(json, String.class);
            buildBankPopup();
        }

    }

    /**
     * 加载地址and支行 树
     */
    private void loadBranchTree(String bankName) {
        // Each bank's tree is cached separately under the bank's own name as the key.
        String json = SharePreferenceUtils.getString(bankName, "", mContext);
        if (StringUtil.isEmpty(json)) {
            loadingDialog.show();
            new BaseNetWork(mContext).getAddressAndBranch(1016, this, bankName);
        } else {
            // The token's getType supplies the nested generic type that Gson needs to rebuild the
            // map of lists of maps.
            branchTree = new Gson().fromJson(json,
                    new WithdrawStep1BranchMapToken(this).getType());
            buildProvinceTree();
        }
    }

    /**
     * 开户银行popup
     */
    private void buildBankPopup() {
        if (bankNames != null && bankNames.size() > 0) {
            bankPopup = new StringSelectPopWindows(this, bankNames, bankSelectListener);
        }
    }

    /**
     * 建立所有省及城市见的省市联动树
     */
    private void buildProvinceTree() {
        if (branchTree != null && branchTree.size() > 0) {
            // Empties the lists first, so provinces from an earlier bank do not pile up with the
            // new ones.
            initLists();
            Iterator<Map.Entry<String, List<Map<String, List<WithdrawBranch>>>>> it = branchTree
                    .entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, List<Map<String, List<WithdrawBranch>>>> entry = it
                        .next();
                WithdrawProvince p = new WithdrawProvince();
                p.province = entry.getKey();
                // Each map in the province's list becomes one city.
                for (Map<String, List<WithdrawBranch>> b : entry.getValue()) {
                    p.addCity(buildCity(b));
                }
                provinces.add(p);
            }
            showCityPopup();
        }

    }

    private WithdrwCity buildCity(Map<String, List<WithdrawBranch>> ms) {
        WithdrwCity city = new WithdrwCity();
        // When a map has more than one entry, each later entry overwrites city and
        // withdrawBranches, so the last entry seen is kept. An empty map leaves both fields unset.
        for (Iterator<Map.Entry<String, List<WithdrawBranch>>> ite = ms.entrySet()
                .iterator(); ite.hasNext(); ) {
            Map.Entry<String, List<WithdrawBranch>> entry = ite.next();
            city.city = entry.getKey();
            city.withdrawBranches = entry.getValue();
        }
        return city;

    }

    private void showCityPopup() {
        if (provinces != null && provinces.size() > 0) {
            // A new popup replaces the earlier one each time a tree is built, and it receives
            // citySelectListener.
            cityPopup = new WithdrawCitySelectPopWindows(this, mContext,
                    provinces);
            cityPopup.setInterfaceA(citySelectListener);
        }
    }

    final void showBranchPopup() {
        // Needs a chosen city with at least one branch; otherwise nothing is rebuilt and any
        // earlier branchPopup stays as it was.
        if (selectedCity != null && selectedCity.withdrawBranches.size() > 0) {
            fillBranchNames();
            branchPopup = new StringSelectPopWindows(this, branchNames,
                    branchSelectListener);
        }
    }

    private void fillBranchNames() {
        if (branchNames == null) {
            branchNames = new ArrayList<String>();
        } else {
            branchNames.clear();
        }
        if (selectedCity != null) {
            for (WithdrawBranch b : selectedCity.withdrawBranches) {
                branchNames.add(b.branchName);
            }
        }
    }

    private void initCallbacks() {
        // 银行选择的回掉
        bankSelectListener = new WithdrawStep1BankSelectListener(this);
        // 省份选择的回调
        citySelectListener = new WithdrawStep1RegionSelectListener(this);
        // 支行选择的回调
        branchSelectListener = new WithdrawStep1BranchSelectListener(this);
    }

    private void clearBankSelection() {
        // Clearing the tags makes validateSelection fail until a region and branch are picked
        // again; the bank text itself is left as is.
        provinceText.setText("");
        provinceText.setTag(null);
        selectedCity = null;
        selectedProvince = null;
        clearBranchSelection();
    }

    final void clearBranchSelection() {
        branchText.setText("");
        branchText.setTag(null);
        selectedBranch = null;
    }

    final void reloadBranches() {
        // The tree may be built at once from cache or later from response 1016. Either way, the
        // earlier region and branch picks are cleared, so they cannot carry over to the new bank.
        loadBranchTree(selectedBankName);
        clearBankSelection();
    }

    private void initClickListeners() {
        // 左上角按钮
        mTitleBar.setLeftViewOnClickListener(new WithdrawStep1CloseListener(this));
        submitButton.setOnClickListener(new WithdrawStep1PopupOpenListener(this));
        bankLayout.setOnClickListener(new WithdrawStep1BankPopupClickListener(this));
        provinceLayout.setOnClickListener(new WithdrawStep1NextClickListener(this));
        branchLayout.setOnClickListener(new WithdrawNextClickListener(this));
    }

    /**
     * 验证是否选择好银行和支行
     */
    final boolean validateSelection() {
        // Tags mark the completed picks. For example, a tagged bank with a null province tag
        // toasts fund_qxzss and returns false. A tagged branch while selectedBranch is null also
        // returns false, but without a toast.
        if (bankText.getTag() == null) {
            ToastUtils.shortToast(this.getString(R.string.fund_qxzyh), mContext);
        } else if (provinceText.getTag() == null) {
            ToastUtils.shortToast(this.getString(R.string.fund_qxzss), mContext);
        } else if (branchText.getTag() == null) {
            ToastUtils.shortToast(this.getString(R.string.fund_qxzskh), mContext);
        } else if (selectedBranch == null) {
            return false;
        } else {
            return true;
        }
        return false;
    }

    public void onEvent(ComEventBusModel model) {
        if (model != null && model.tag == 10) {
            finish();
        }
    }

    /**
     * Highlights a row and sets its arrow, choosing the colour and drawable by the "isWhiteStyle"
     * theme.
     */
    public void click(View bankRow, ImageView arrowView) {
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            bankRow.setBackgroundColor(getResources().getColor(R.color.C4));
            arrowView.setImageResource(R.drawable.arrow_white);
        } else {
            bankRow.setBackgroundColor(getResources().getColor(R.color.C1));
            arrowView.setImageResource(R.drawable.arrow_black);
        }
    }

    public void dismis(PopupWindow popupWindow, View view, ImageView arrow) {
        // The listener is built around the row and the arrow that belong to this popup.
        dismissListener = new WithdrawPopupDismissListener(this, view, arrow);
        popupWindow.setOnDismissListener(dismissListener);
    }

    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
        // Asks RequestManager to cancel the requests tied to this activity, so their callbacks are
        // not run after it finishes.
        RequestManager.cancelAll(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While a request is loading, back only hides the dialog; a second back press leaves the
        // screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSuccess(int requestCode, Object jsonObj) {
        loadingDialog.dismiss();
        switch (requestCode) {
            case 1015:
                // The 1015 response is the raw JSON array of bank names.
                String json = (String) jsonObj;
                if (StringUtil.isNotBlank(json)) {
                    bankNames = JsonUtils.getBeanList(json, String.class);
                    // The list is cached only when it has more than one name. A one-name list is
                    // shown but fetched again the next time.
                    if (bankNames != null && bankNames.size() > 1)
                        SharePreferenceUtils.setString("AllApexWireBank", json, mContext);
                    buildBankPopup();
                }
                break;
            case 1016:
                String s = (String) jsonObj;
                if (StringUtil.isNotBlank(s)) {
                    branchTree = new Gson().fromJson(s,
                            new WithdrawBranchTypeToken(this).getType());
                    if (branchTree != null && branchTree.size() > 0) {
                        // Stored under the bank selected when the response arrives; an empty or
                        // unparsed tree is not cached.
                        SharePreferenceUtils.setString(selectedBankName, s, mContext);
                    }
                    buildProvinceTree();
                }
                break;
        }

    }

    @Override
    public void Failure(int requestCode, Object jsonObj) {
        loadingDialog.dismiss();
        switch (requestCode) {
            case 1015:
                //失败在重新请求银行列表
                loadBankList();
                break;
        }

    }

}
