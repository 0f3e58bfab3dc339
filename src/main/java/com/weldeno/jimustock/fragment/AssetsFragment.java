/*
 * Shows the user's US stock account balances and position profit, and routes the user to login,
 * account-opening prompts or follow-up pages depending on account state. When the page becomes
 * visible it checks for a stored username, then reaches the asset request (1012) either directly
 * or through user info (1304), account status (4000), fill status (4001) or bound accounts (1800).
 * Every response comes back through onSuccess or Failure, keyed by request code. The flags
 * is2Login, is2Account, resumeFromPause and needRefresh carry state between onResume,
 * setUserVisibleHint and onActivityResult. hasAccount and mainActivity.hasListclick gate the
 * navigation taps, and many dead-end paths switch MainActivity to index 1.
 */
package com.weldeno.jimustock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telmevia.usopenaccount.activity.MessageAlertActivity;
import com.telmevia.usopenaccount.activity.SelectNationalityActivity;
import com.telmevia.usopenaccount.network.BaseMessageNetWork;
import com.telmevia.ustrade.activity.StatementDocumentActivity;
import com.telmevia.ustrade.activity.TransferActivity;
import com.telmevia.ustrade.activity.TransferGuideActivity;
import com.weldeno.commonlib.BaseFragment;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.constant.AccountRejectCode;
import com.weldeno.commonlib.interfaces.JMSNetworkTImeCallBack;
import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.ComEventBusModel;
import com.weldeno.commonlib.model.FillStatusModel;
import com.weldeno.commonlib.model.USAccountStatusModel;
import com.weldeno.commonlib.model.User;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.CommonCacheManager;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.CombinationText;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.FavourableActivity;
import com.weldeno.jimustock.activity.LoginActivity;
import com.weldeno.jimustock.activity.MainActivity;
import com.weldeno.jimustock.activity.MyPositionsActivity;
import com.weldeno.jimustock.activity.PayfutureActivity;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.model.Account;
import com.weldeno.jimustock.model.BindAccountResponse;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.tradesdk.activity.MyTradeRecordActivity;
import com.weldeno.tradesdk.activity.TransferHistoryActivity;
import com.weldeno.tradesdk.model.AssetsResponse;
import com.weldeno.tradesdk.network.TraderNetWork;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * 美股资产
 */
public class AssetsFragment extends BaseFragment implements JMSNetworkTImeCallBack, OnRefreshListener {

    @Bind(R.id.assets_pullrefresh)
    PullToRefreshLayout pull_layout;
    @Bind(R.id.assets_total_uni)
    TextView tv_total_uni;
    @Bind(R.id.assets_total_one)
    CombinationText tv_total_one;
    @Bind(R.id.assets_total_one_default)
    TextView tv_total_one_default;
    @Bind(R.id.assets_float)
    TextView tv_assets_float;
    @Bind(R.id.assets_canuse)
    TextView tv_canUse;
    @Bind(R.id.assets_withdraw)
    TextView tv_canWithdraw;
    @Bind(R.id.assets_persent_position)
    TextView tv_persentPosition;
    @Bind(R.id.assetsfragment_toAccount)
    Button btn2Account;
    @Bind(R.id.assetsfragment_tobank)
    Button btn2Bank;
    @Bind(R.id.assets_mydeal)
    RelativeLayout toDeal;
    @Bind(R.id.assets_transferhistory)
    RelativeLayout toHistory;
    @Bind(R.id.assets_withholding)
    RelativeLayout withholding;
    @Bind(R.id.assets_favourable)
    RelativeLayout avourable;
    @Bind(R.id.assets_position_profit)
    TextView tv_positionProfit;
    @Bind(R.id.assets_positionMarket)
    TextView tv_positionMarket;
    @Bind(R.id.assets_unsettle)
    TextView tv_unsettel;
    @Bind(R.id.assets_top_dollar)
    ImageView iv_top_dollar;

    @Bind(R.id.asset_alert_image)
    ImageView alert_image;
    @Bind(R.id.asset_alert_message)
    TextView tv_message;
    @Bind(R.id.asset_alert_btn)
    AccountButton button;
    @Bind(R.id.asset_alert_layout)
    RelativeLayout alertLayout;

    @Bind(R.id.assets_dataTime)
    TextView tv_dataTime;

    /**
     * Stays null until onCreateView runs. setUserVisibleHint uses it to tell whether views exist
     * yet.
     */
    private View rootView;
    private MainActivity mainActivity;
    /**
     * Set when the login screen is launched with request 130. It stops onResume from re-checking
     * login while that screen is open, and onActivityResult clears it.
     */
    private boolean is2Login = false;
    /**
     * Set from outside through setIs2Account. onResume consumes it: if set while logged out, the
     * page is cleared and switched to index 1.
     */
    private boolean is2Account = false;
    /**
     * Marks that the fragment was paused, or became visible before it had views, so the next
     * onResume re-checks login when this page (index 2) is showing.
     */
    private boolean resumeFromPause = false;
    /**
     * Totals below 1000 get setMiniSize(0), and 1000 or more get setMiniSize(20). For example,
     * 999.99 maps to 0 and 1000.00 maps to 20.
     */
    private BigDecimal bigAssetThreshold = new BigDecimal(1000);

    /**
     * The list from request 1800. Its first entry supplies the account id stored under
     * "usAccountId".
     */
    private ArrayList<BindAccountResponse> bindAccounts;//绑定卡列表

    private TraderNetWork traderNetWork;
    private AccountNetWork accountNetWork;
    private BaseMessageNetWork messageNetWork;
    private View.OnClickListener bankClickListener;
    //余额信息
    private AssetsResponse assetsResponse;
    /**
     * Read from the "isWhiteStyle" preference. It selects the neutral colors and the alert image
     * variant.
     */
    private boolean isWhiteStyle;
    private int neutralColor,subNeutralColor;
    /**
     * Swapped by the "isRed" preference, so the same sign check in updatePositionView can paint
     * gains in either color.
     */
    private int riseColor, fallColor;
    /**
     * While true, ensureLoggedIn skips loading data. markNeedRefresh and EventBus events set it,
     * and onResume clears it at the end.
     */
    private boolean needRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life. setUserVisibleHint also unregisters and
        // re-registers on visibility changes.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host activity to be MainActivity. Tab switching and hasListclick
        // are used through this reference.
        mainActivity = (MainActivity) getActivity();
        rootView = LayoutInflater.from(mainActivity).inflate(R.layout.assetsfragment, null);

        // Inject
        ButterKnife.bind(this, rootView);

        // Colors must be resolved before any rendering path such as showNoData or
        // updatePositionView reads them.
        initColors();
        initListeners();
        return rootView;

    }

    private void initListeners() {
        bankClickListener = new AssetsFragmentMYongClickListener(this);
        // Makes every child pullable and routes pulls to onRefreshStarted.
        ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable().listener(this).setup(pull_layout);
        btn2Bank.setOnClickListener(bankClickListener);


        // The network helpers report back to this fragment through onSuccess and Failure, with the
        // request code passed at each call.
        accountNetWork = new AccountNetWork(getActivity());
        messageNetWork = new BaseMessageNetWork(getActivity());

        accountNetWork = new AccountNetWork(mainActivity);
        traderNetWork = new TraderNetWork(mainActivity);
    }

    /**
     * Does nothing until mainActivity is set, so it can only take effect from onCreateView onward.
     */
    private void initColors() {
        if (mainActivity != null) {
            int u;
            isWhiteStyle = SPUtility.getBoolean2SP(mainActivity,
                    "isWhiteStyle");
            if (isWhiteStyle) {
                u = R.color.C5;
                neutralColor = mainActivity.getResources().getColor(u);
                u = R.color.C4;
                subNeutralColor = mainActivity.getResources().getColor(u);
            } else {
                u = R.color.C2;
                neutralColor = mainActivity.getResources().getColor(u);
                u = R.color.C1;
                subNeutralColor = mainActivity.getResources().getColor(u);
            }

            // With "isRed" set, rises use C9 and falls use C8. Otherwise the two are swapped.
            if (SPUtility.getBoolean2SP(mainActivity, "isRed")) {
                riseColor = mainActivity.getResources().getColor(R.color.C9);
                fallColor = mainActivity.getResources().getColor(R.color.C8);
            } else {
                riseColor = mainActivity.getResources().getColor(R.color.C8);
                fallColor = mainActivity.getResources().getColor(R.color.C9);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (null != alertLayout) {
            // Hides any alert left from a previous visit. loadAccountData or a 1304 result shows
            // it again if there is still no account.
            alertLayout.setVisibility(View.GONE);
        }
        /**
         * 要进入开户但未登录时，清空数据并切到行情页
         */
        if (is2Account && !isLoggedIn()) {
            is2Account = false;
            showNoData();
            mainActivity.setShowIndex(1);
            return;
        }

        refreshColorsIfChanged();

        /**
         * 暂停后恢复且当前显示资产页时，再次验证登录
         */
        if (resumeFromPause && !is2Login && getUserVisibleHint() && mainActivity != null && mainActivity.getShowIndex() == 2) {
            resumeFromPause = false;
            ensureLoggedIn();
        }
        // Cleared after the checks above, so a needRefresh set while leaving the page only
        // suppresses loading during the resume that follows.
        needRefresh = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Picked up by onResume to re-validate login once the fragment returns.
        resumeFromPause = true;

        // Cancels requests registered under this fragment, so paused pages do not keep loading.
        RequestManager.cancelAll(this);
    }

    /**
     * Can be called before onCreateView, so every branch checks rootView or pull_layout before
     * touching views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        /*
         * 只在可以显示时才去加载资金的余额
         */
        if (isVisibleToUser && null != rootView) {
            /*
             * 切换用户登录的时候更新界面
             */
            if ((null != lastUsername && !lastUsername.equals(SPUtility.getString2SP(mainActivity,
                    "username"))) || (TextUtils.isEmpty(lastUsername) && isLoggedIn())) {
                // A user switch is detected when the stored username differs from the last one
                // seen, or when none was seen yet and someone is now logged in. For example, a
                // change from "a" to "b" records "b" and clears the old figures.
                lastUsername = SPUtility.getString2SP(mainActivity, "username");
                showNoData();
            }

            ensureLoggedIn();

            // 注册EventBus
            try {
                // greenrobot EventBus throws EventBusException when the subscriber is already
                // registered, which happens when onCreate's registration is still active. The
                // exception is swallowed.
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {

            }
        } else if (isVisibleToUser && null == rootView) {
            // Views do not exist yet, so the login check is deferred to onResume by marking a
            // resume.
            resumeFromPause = true;
            if (null != alertLayout) {
                alertLayout.setVisibility(View.GONE);
            }
        }

        refreshColorsIfChanged();

        // Leaving the page stops event delivery, ends any spinner and cancels outstanding
        // requests.
        if (!isVisibleToUser && pull_layout != null) {
            EventBus.getDefault().unregister(this);
            pull_layout.setRefreshComplete();
            RequestManager.cancelAll(this);
        }
    }

    /*
     * 检测是否登录，加载数据
     */
    private void ensureLoggedIn() {
        // Logged in means a non-empty stored username. If a refresh is pending, nothing is loaded
        // now.
        if (isLoggedIn()) {
            if (!needRefresh) {
                loadAccountData();
            }
        } else {
            showNoData();
            is2Login = true;
            is2Account = false;
            // Request code 130 is handled in onActivityResult, which either loads the data or
            // returns to index 1.
            startActivityForResult(new Intent(mainActivity, LoginActivity.class), 130);
            mainActivity.overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
        }
    }

    private void refreshColorsIfChanged() {
        /*
         * 颜色设置改变时重新加载颜色
         */
        if (mainActivity != null && mainActivity.isChangeColor_assets) {
            if (rootView != null) {
                initColors();
                updatePositionView();
            }
            mainActivity.isChangeColor_assets = true;
        }
    }

    /**
     * 加载绑定的银行卡
     */
    private void refreshAccounts() {
        // Shows the spinner first. Request 1800's result either loads assets or stops the spinner.
        pull_layout.setRefreshing(true);
        // 获取用户所有的绑定卡列表
        accountNetWork.getBindAccounts(1800, this, "1");
    }

    /**
     * 获取是否已经开户
     */
    private void checkAccountStatus(String usAccountId) {
        // Result code 4000 goes to handleAccountStatus.
        messageNetWork.checkUSAccountStatus(4000, this, usAccountId);
    }

    private void loadUserInfo() {
        // The 1304 response arrives as a JSON string and is parsed into a User in onSuccess.
        accountNetWork.getUserInfo(1304,
                this);
    }

    private void loadAccountAssets(String accountId) {
        traderNetWork.getAccountAssets(1012,
                AssetsFragment.this, accountId, 1);
    }

    private void loadFirstAccountAssets() {
        // Set before the request so taps are unlocked even if the asset request fails.
        hasAccount = true;
        loadAccountAssets(ComApplication.getFirstAccountId());
    }

    private void showNoData() {
        String nodataTips = getString(R.string.NumberNoData);
        // Clearing the response makes updatePositionView and setTotalAsset no-ops until new data
        // arrives.
        assetsResponse = null;
        applyNeutralTotalColor();
        applyNeutralPositionColor();
        // 界面显示初始化
        tv_total_one.setVisibility(View.GONE);
        tv_total_one_default.setVisibility(View.VISIBLE);
        tv_assets_float.setText(nodataTips);
        tv_canUse.setText(nodataTips);
        tv_canWithdraw.setText(nodataTips);
        tv_persentPosition.setText(nodataTips);
        tv_positionProfit.setText(nodataTips);
        tv_positionMarket.setText(nodataTips);
        tv_unsettel.setText(nodataTips);
        tv_dataTime.setVisibility(View.GONE);
    }

    private void applyNeutralTotalColor() {
        tv_total_uni.setTextColor(neutralColor);
        tv_total_one.setNextmColor(neutralColor);
    }

    private void applySubNeutralTotalColor() {
        tv_total_uni.setTextColor(subNeutralColor);
        tv_total_one.setNextmColor(subNeutralColor);
    }

    private void applyNeutralPositionColor() {
        tv_persentPosition.setTextColor(neutralColor);
        tv_positionProfit.setTextColor(neutralColor);
        tv_positionMarket.setTextColor(neutralColor);
    }

    @OnClick(R.id.assets_mydeal)
    void assetsClicked() {
        // Every row tap goes through openPage, which needs hasAccount and no launch already in
        // progress.
        openPage(MyTradeRecordActivity.class, "stockType", "1", true);
    }

    @OnClick(R.id.assets_transferhistory)
    void toHistory() {
        openPage(TransferHistoryActivity.class, "extra_stocktype", "1", false);
    }

    @OnClick(R.id.assets_withholding)
    void toWithholding() {
        if (hasAccount) {
            openPage(PayfutureActivity.class, null, null, false);
        }
    }

    @OnClick(R.id.assets_document)
    void aboutDocument() {
        openPage(StatementDocumentActivity.class, null, null, false);
    }

    @OnClick(R.id.assets_myposition)
    void showPositions() {
        openPage(MyPositionsActivity.class, null, null, false);
    }

    @OnClick(R.id.assets_favourable)
    void showmianyong() {
        openPage(FavourableActivity.class, null, null, false);
    }

    /**
     * Only one page opens per tap, because mainActivity.hasListclick is set before launching and
     * is not cleared here. The extra is added only when both key and value are non-null, and
     * isHanding adds the slide transition.
     */
    private void openPage(Class<?> cls, String key, String value, boolean isHanding) {
        if (hasAccount && !mainActivity.hasListclick) {
            mainActivity.hasListclick = true;
            Intent intent = new Intent(mainActivity, cls);
            if (key != null && value != null) {
                intent.putExtra(key, value);
            }

            startActivity(intent);
            if (isHanding) {
                mainActivity.overridePendingTransition(R.anim.search_in,
                        R.anim.search_in_back);
            }
        }
    }

    @OnClick(R.id.account_zrzj)
    void showTransferFund() {
        if (hasAccount) {
            openTransfer(1);
        }
    }

    @OnClick(R.id.account_zczj)
    void Withdrawfunds() {
        if (hasAccount) {
            openTransfer(2);
        }
    }

    /**
     * Mode 1 opens TransferGuideActivity and any other value opens TransferActivity. Both receive
     * the mode in the "i1" extra.
     */
    private void openTransfer(int i1) {
        if (!mainActivity.hasListclick) {
            mainActivity.hasListclick = true;

            Intent intent;

            if (i1 == 1) {// 转入
                intent = new Intent(getActivity(), TransferGuideActivity.class);
            } else {// 转出
                intent = new Intent(getActivity(), TransferActivity.class);
            }
            intent.putExtra("i1", i1);
            startActivity(intent);
        }
    }

    /**
     * --------OnRefreshListener-------
     */
    @Override
    public void onRefreshStarted(View view) {
        // Only an account with status 2 reloads assets. For any other status the spinner is
        // stopped at once so it does not hang.
        if (ComApplication.getFirstAccountStatus() == 2) {
            loadAccountAssets(ComApplication.getFirstAccountId());
        } else {
            pull_layout.setRefreshComplete();
        }
    }

    /*
     * ----------net interface--------------
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int requestCode, Object object) {
        if (requestCode == 1012) {
            // Also stored on JimuStockApp.assets so other screens can read the last figures.
            assetsResponse = (AssetsResponse) object;
            if (assetsResponse != null) {
                JimuStockApp.assets = assetsResponse;
                // Sizes are chosen before any text is set, based on the largest values in this
                // response.
                updateTextSizes();
                tv_canUse.setText(BigDecimalUtility.ToDecimal2(assetsResponse.EnableBalance));// 可用余额——自由账户
                if (assetsResponse.FetchBalance != null) {
                    // ROUND_DOWN truncates toward zero. For example, 12.349 shows as "12.34", not
                    // "12.35".
                    tv_canWithdraw.setText(assetsResponse.FetchBalance.setScale(2, BigDecimal.ROUND_DOWN).toString());// 可提余额——自由账户
                }
                updatePositionView();
                if (assetsResponse.UnSettlementAmount != null) {
                    tv_unsettel.setText(BigDecimalUtility.ToDecimal3(assetsResponse.UnSettlementAmount));// 未结算资金——限额账户

                }
                // A missing or zero total keeps the neutral color, and any other total uses the
                // secondary neutral color.
                if (assetsResponse.TotalAssets == null || BigDecimal.ZERO.compareTo(assetsResponse.TotalAssets) == 0) {
                    applyNeutralTotalColor();
                } else {
                    applySubNeutralTotalColor();
                }

                tv_total_uni.setText("$");
                setTotalAsset();
                pull_layout.setRefreshComplete();
                // Runs last, so the one-time dialog appears over a filled page.
                showWireSuccessIfNeeded();
            }
        } else if (requestCode == 4000) {
            handleAccountStatus((USAccountStatusModel) object);
        } else if (requestCode == 4001) {
            // Fill status ends the load chain here, so the spinner stops before any prompt page
            // opens.
            pull_layout.setRefreshComplete();
            handleFillStatus((FillStatusModel) object);
        } else if (requestCode == 1304) {
            String resp = (String) object;
            // Only the first account in the list drives the status handling. An empty or missing
            // list shows the no-account alert (type 11).
            User user = new Gson().fromJson(resp, User.class);
            if (user != null) {
                SPUtility.saveUserSP(getActivity(), user);
                ComApplication.user = user;
                if (user.accountList != null && user.accountList.size() > 0) {
                    handleAccountStatus(user.accountList.get(0));
                } else {
                    showAlert(getString(R.string.alert_no_open), 11);
                }
            } else {
                ToastUtils.showShort(mainActivity, R.drawable.toast_symbol_cancle,
                        getString(R.string.getuserinfo_null));
                // 直接切到行情页
                mainActivity.setShowIndex(1);
            }
            /**
             * 获取账户列表，获取第一个账户信息
             */
        } else if (requestCode == 1800) {
            // The cast is unchecked, so the network layer must deliver this list type for code
            // 1800. It is cached to "bindaccount.txt", and the first entry's id becomes the active
            // account.
            bindAccounts = (ArrayList<BindAccountResponse>) object;
            if (bindAccounts != null && bindAccounts.size() > 0) {
                setButtonsEnabled(true);
                CommonCacheManager.saveObject(mainActivity, bindAccounts, "bindaccount.txt");
                // 获取第一个账户信息
                com.weldeno.commonlib.utils.SPUtility.add2SP(mainActivity, "usAccountId",
                        bindAccounts.get(0).accountId);
                hasAccount = true;
                loadAccountAssets(bindAccounts.get(0).accountId);
            } else {
                // No bound accounts means no assets to show, so the spinner stops and the user is
                // sent to index 1.
                pull_layout.setRefreshComplete();
                ToastUtils.showShort(mainActivity, R.drawable.toast_symbol_cancle,
                        mainActivity.getResources().getString(R.string.no_zjzh));
                // 转到行情页
                mainActivity.setShowIndex(1);
            }
        }
    }

    @Override
    public void Failure(int requestCode, Object object) {
        // Every failure shows the error and stops the spinner. Only the asset request (1012)
        // leaves the user on this page.
        showError(object);
        pull_layout.setRefreshComplete();
        if (requestCode == 1800) {
            // 转到行情页
            mainActivity.setShowIndex(1);
        } else if (requestCode == 1012) {
        } else if (requestCode == 4000) {
            // 转到行情页
            mainActivity.setShowIndex(1);
        } else if (requestCode == 4001) {
            // 转到行情页
            mainActivity.setShowIndex(1);
        } else if (requestCode == 1304) {
            // 转到行情页
            mainActivity.setShowIndex(1);
        }
    }

    /**
     * Does nothing without data or a total. The displayed string is replaced only when its
     * formatted value changes, which avoids restarting the text update for identical figures.
     */
    public void setTotalAsset() {
        if (null != assetsResponse) {
            if (assetsResponse.TotalAssets != null) {
                tv_total_one_default.setVisibility(View.GONE);
                tv_total_one.setVisibility(View.VISIBLE);
                if (!BigDecimalUtility.ToDecimal3(assetsResponse.TotalAssets).equals(tv_total_one.getNewStri())) {
                    // For example, a total of 850 uses mini size 0 and 2500 uses 20.
                    if (assetsResponse.TotalAssets.compareTo(bigAssetThreshold) == -1) {
                        tv_total_one.setMiniSize(0);
                    } else {
                        tv_total_one.setMiniSize(20);
                    }
                    tv_total_one.setNewStri(BigDecimalUtility.ToDecimal3(assetsResponse.TotalAssets));
                }
            }
        }
    }

    @Override
    public void callDataTime(int requestCode, String dataTime) {
        // Returns early when the host is gone or finishing, because the views would be unusable.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // An empty time hides the label, and any other value is formatted and suffixed with the
        // "update" string.
        if (TextUtils.isEmpty(dataTime)) {
            tv_dataTime.setVisibility(View.GONE);
        } else {
            tv_dataTime.setText(DateUtils.getDatemdHmFromUs(dataTime) + getString(R.string.update));
            tv_dataTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Result 1120 from request 110 means an account was bound. It flags the portfolio for
        // reload, unlocks the buttons and reloads the bound list.
        if (resultCode == 1120
                && requestCode == 110) {// 绑定账户成功返回
            ToastUtils.showShort(mainActivity, R.drawable.toast_symbol_ok, mainActivity.getResources()
                    .getString(R.string.bindaccount_success));
            // 加载我的绑定账户列表
            JimuStockApp.refreshPortfolio = true;
            setButtonsEnabled(true);// 启用按钮
            refreshAccounts();
        } else if (requestCode == 110) {// 从绑卡页面未绑卡返回
            markNeedRefresh();
        } else if (requestCode == 120 && resultCode == -1) {// 补全完信息返回
            if (rootView != null) {
                pull_layout.setRefreshing(true);
                hasAccount = true;
                loadAccountAssets(ComApplication.getFirstAccountId());
            }
        } else if (requestCode == 130) {// 请求登录返回
            // The login result is acted on only if this fragment launched the login. A cancelled
            // login also clears resumeFromPause, so onResume does not reopen the login screen.
            if (is2Login && isLoggedIn()) {// 登录成功
                is2Login = false;
                lastUsername = SPUtility.getString2SP(mainActivity, "username");
                loadAccountData();
            } else if (is2Login) {// 未登录返回
                is2Login = false;
                resumeFromPause = false;
                mainActivity.setShowIndex(1);
            }
        } else if ((requestCode == 5 || requestCode == 4 || requestCode == 3 || requestCode == 140
                || requestCode == 7 || requestCode == 8 || requestCode == 6) && resultCode != -1) {
            // 直接转行情页
            markNeedRefresh();
        } else if (requestCode == 1) {//转入返回，重新加载资产
            // Returning from code 1 reloads the first account's assets.
            hasAccount = true;
            loadAccountAssets(ComApplication.getFirstAccountId());
        } else if (requestCode == 2) {//转出返回进入行情
            markNeedRefresh();
        }
    }

    /**
     * --------更新持仓总浮盈、持仓总盈亏%、持仓总市值的显示颜色------
     */
    private void updatePositionView() {
        // A null P/L leaves the profit text as it was and only resets colors. A zero P/L is
        // neutral, a positive one gets "+" and the rise color, and a negative one gets the fall
        // color. Market value always takes the profit color.
        if (assetsResponse != null) {
            // 持仓总浮盈显示
            if (assetsResponse.PositionProfitAndLoss == null) {
                tv_positionProfit.setTextColor(neutralColor);
                tv_persentPosition.setTextColor(neutralColor);
                tv_positionMarket.setTextColor(neutralColor);
            } else if (assetsResponse.PositionProfitAndLoss.compareTo(BigDecimal.ZERO) == 0) {
                tv_positionProfit.setTextColor(neutralColor);
                tv_positionMarket.setTextColor(neutralColor);
                tv_positionProfit.setText(
                        BigDecimalUtility.ToDecimal3(assetsResponse.PositionProfitAndLoss));
            } else if (assetsResponse.PositionProfitAndLoss.compareTo(BigDecimal.ZERO) > 0) {
                tv_positionProfit.setTextColor(riseColor);
                tv_positionMarket.setTextColor(riseColor);
                tv_positionProfit.setText(
                        "+" + BigDecimalUtility.ToDecimal3(assetsResponse.PositionProfitAndLoss));
            } else {
                tv_positionProfit.setTextColor(fallColor);
                tv_positionMarket.setTextColor(fallColor);
                tv_positionProfit.setText(
                        BigDecimalUtility.ToDecimal3(assetsResponse.PositionProfitAndLoss));
            }
            //持仓总市值
            tv_positionMarket.setText(
                    BigDecimalUtility.ToDecimal3(assetsResponse.MarketCap));
            // 持仓盈亏
            if (assetsResponse.PercentPositionProfitAndLoss != null && assetsResponse.PercentPositionProfitAndLoss.compareTo(BigDecimal.ZERO) != 0) {
                if (BigDecimalUtility.isChangeUp(assetsResponse.PercentPositionProfitAndLoss)) {
                    tv_persentPosition.setTextColor(riseColor);
                    tv_persentPosition.setText("+" + BigDecimalUtility.ToDecimal2(assetsResponse.PercentPositionProfitAndLoss) + "%");
                } else {
                    tv_persentPosition.setTextColor(fallColor);
                    tv_persentPosition.setText(BigDecimalUtility.ToDecimal2(assetsResponse.PercentPositionProfitAndLoss) + "%");
                }
            } else {
                tv_persentPosition.setTextColor(neutralColor);
                tv_persentPosition.setText(BigDecimalUtility.ToDecimal2(assetsResponse.PercentPositionProfitAndLoss) + "%");
            }
        }
    }

    /**
     * Needs a non-null assetsResponse, which onSuccess guarantees. If any of the five row values
     * reaches 100,000,000, every row drops to 13sp, otherwise 19sp. For example, a market cap of
     * 150,000,000 shrinks all six rows.
     */
    private void updateTextSizes(){
        if((null != assetsResponse.EnableBalance && assetsResponse.EnableBalance.compareTo(new BigDecimal(100000000))>=0)
                ||(null != assetsResponse.FetchBalance && assetsResponse.FetchBalance.compareTo(new BigDecimal(100000000))>=0)
                ||(null != assetsResponse.PositionProfitAndLoss && assetsResponse.PositionProfitAndLoss.compareTo(new BigDecimal(100000000))>=0)
                ||(null != assetsResponse.MarketCap && assetsResponse.MarketCap.compareTo(new BigDecimal(100000000))>=0)
                ||(null != assetsResponse.UnSettlementAmount && assetsResponse.UnSettlementAmount.compareTo(new BigDecimal(100000000))>=0)){
            tv_canUse.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            tv_canWithdraw.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            tv_persentPosition.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            tv_positionProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv_positionMarket.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv_unsettel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }else{
            tv_canUse.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
            tv_canWithdraw.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
            tv_persentPosition.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
            tv_positionProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
            tv_positionMarket.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
            tv_unsettel.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
        }
        BigDecimal totalAssets = assetsResponse.TotalAssets;
        // The total is sized on its own, so a large row value alone does not shrink the headline.
        if(null != totalAssets && totalAssets.compareTo(new BigDecimal(100000000))>=0){
            tv_total_uni.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            tv_total_one.setNormalSize(30);
        }else{
            tv_total_uni.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            tv_total_one.setNormalSize(55);
        }
    }

    /**
     * Null input or an unlisted value does nothing, so the page is left without a prompt.
     */
    private void handleFillStatus(FillStatusModel fillStatus) {
        if (fillStatus != null && fillStatus.FillStatus != null) {
            switch (fillStatus.FillStatus) {
                // 基本信息未填写，按未开通处理；其余转到对应的提示页
                case ID_CARD:
                    // 转换成未开通
                    showAlert(getString(R.string.alert_no_open), 11);
                    break;
                case EMAIL:
                    openMessageAlert(7, getString(R.string.alert_unvertif_email), 7, null);
                    break;
                case ADDRESS:
                    // The three info-gap cases share status and request code 8 and pass the fill
                    // status along, so the prompt page can tell them apart.
                    openMessageAlert(8, getString(R.string.alert_un_inputother), 8, fillStatus.FillStatus);
                    break;
                case QUESTION1:
                    openMessageAlert(8, getString(R.string.alert_un_inputother), 8, fillStatus.FillStatus);
                    break;
                case QUESTION2:
                    openMessageAlert(8, getString(R.string.alert_un_inputother), 8, fillStatus.FillStatus);
                    break;
                case SIGN_PIC:
                    openMessageAlert(6, getString(R.string.alert_un_signature), 6, null);
                    break;
                case ID_CARD_PIC:
                    openMessageAlert(5, getString(R.string.un_idcard_alert), 5, null);
                    break;
            }
        }
    }

    /**
     * 跳转提示信息页
     *
     * @param status      提示信息类型
     * @param message     提示内容
     * @param requestCode 页面返回的值
     * @param fillStatus  是否有补全类型
     */
    private void openMessageAlert(int status, String message, int requestCode, Serializable fillStatus) {
        // Request codes 2–8 are handled in onActivityResult. If the prompt closes without
        // RESULT_OK, the user goes to index 1.
        Intent intent = new Intent(getActivity(), MessageAlertActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("message", message);
        if (fillStatus != null) {
            intent.putExtra("fillstatus", fillStatus);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Used for return paths where no reload should happen on the next visible check. The switch to
     * index 1 happens at the same time.
     */
    private void markNeedRefresh() {
        needRefresh = true;
        mainActivity.setShowIndex(1);
    }

    private void setButtonsEnabled(boolean enabled) {
        // Skipped until views exist, because the fields are still null.
        if (rootView != null) {
            toDeal.setEnabled(enabled);
            toHistory.setEnabled(enabled);
            withholding.setEnabled(enabled);
            btn2Account.setEnabled(enabled);
            btn2Bank.setEnabled(enabled);
        }
    }

    private void showWireSuccessIfNeeded() {
        // Shows at most once per username. The preference key "showWireSuccess_"+username is
        // written before the dialog opens, so the dialog is not repeated after a crash or
        // rotation. It applies only to an opened account (status 2) with no incoming transfer
        // recorded.
        if (ComApplication.user != null && !SPUtility.getBoolean2SP(getActivity(),
                "showWireSuccess_" + ComApplication.user.username) && ComApplication.user.accountList != null
                && ComApplication.user.accountList.get(0).AccountStatus == 2 && !ComApplication.user.accountList.get(0).ExistWireIn) {
            SPUtility.add2SP(getActivity(), "showWireSuccess_"
                    + ComApplication.user.username, true);
            showWireDialog();
        }
    }

    /**
     * Created lazily once and reused, so its texts and listeners are set only on the first call.
     */
    TwoTextDialog wireDialog;

    /**
     * 自定义弹窗，重要提示
     */
    private void showWireDialog() {
        if (wireDialog == null) {
            wireDialog = new TwoTextDialog(getActivity());
            wireDialog.setFirstText(getString(R.string.main_wiredialog));
            wireDialog.setNegativeTextClick(getString(R.string.main_ljzr),
                    new AssetsFragmentTransferGuideClickListener(this));
            wireDialog.setPositiveTextClick(getString(R.string.main_zbzr),
                    new AssetsFragmentDismissClickListener(this));
        }
        wireDialog.show();
    }

    /**
     * A null status shows a toast and goes to index 1. A missing host activity does nothing.
     * Statuses outside 0–4 are ignored.
     */
    private void handleAccountStatus(USAccountStatusModel usAccountStatus) {
        if (usAccountStatus != null) {
            if (getActivity() != null) {
                // 清除拒绝码
                SPUtility.removeFromSP(getActivity(),
                        "RejectCode");
                switch (usAccountStatus.AccountStatus) {
                    // 注册，转向补全资料页（首先查看fillstatus）
                    case 0:
                        // Status 0 continues the chain with the fill-status request (4001) for the
                        // first account.
                        messageNetWork.getFillStatus(4001, this,
                                ComApplication.getFirstAccountId());
                        break;
                    // 开户中
                    case 1:
                        pull_layout.setRefreshComplete();
                        // 呈现审核中提示页面
                        openMessageAlert(2, getActivity().getString(R.string.inthe_review_alert), 2, null);
                        break;
                    // 已经开户
                    case 2:
                        // Statuses 2 and 4 both load the first account's assets. Status 2 refreshes
                        // the user info only when the cached status is not already 2.
                        if (ComApplication.user.accountList.get(0).AccountStatus != 2) {
                            ComApplication.user.accountList.get(0).AccountStatus = 2;
                            loadUserInfo();
                        }
                        loadFirstAccountAssets();
                        break;
                    // 账户被拒绝
                    case 3:
                        pull_layout.setRefreshComplete();
                        pull_layout.setRefreshComplete();
                        // The reject code is stored for later pages. REJECT_IDCARD gets the
                        // identity prompt (status and code 4), and every other code gets the
                        // generic prompt (3).
                        SPUtility.add2SP(getActivity(),
                                "RejectCode",
                                usAccountStatus.RejectCode);
                        String rejectCode = usAccountStatus.RejectCode;
                        if (rejectCode.equals(AccountRejectCode.REJECT_ALL)
                                || rejectCode
                                .equals(AccountRejectCode.REJECT_MESSAGE)) {
                            // 弹窗提示并转开户页面
                            openMessageAlert(3, usAccountStatus.RejectMsg, 3, null);
                        } else if (rejectCode
                                .equals(AccountRejectCode.REJECT_IDCARD)) {
                            // 弹窗提示并转开户页面（身份验证）
                            openMessageAlert(4, usAccountStatus.RejectMsg, 4, null);
                        } else {
                            // 弹窗提示
                            openMessageAlert(3, usAccountStatus.RejectMsg, 3, null);
                        }
                        break;
                    // 关闭账户
                    case 4:
                        // Same pattern as status 2: the cached status is updated and user info
                        // reloaded only on a change, then assets load.
                        if (ComApplication.user.accountList.get(0).AccountStatus != 4) {
                            ComApplication.user.accountList.get(0).AccountStatus = 4;
                            loadUserInfo();
                        }
                        loadFirstAccountAssets();
                        break;
                }
            }
        } else {
            ToastUtils.showShort(getActivity(), R.drawable.toast_symbol_cancle,
                    getString(R.string.get_usaccountstatus_faile));
            mainActivity.setShowIndex(1);
        }
    }

    /**
     * Unlocks the navigation taps. This class only ever sets it to true.
     */
    boolean hasAccount = false;
    /**
     * The username seen at the last reset or login, compared in setUserVisibleHint to detect a
     * user switch.
     */
    private String lastUsername;

    /**
     * Without a cached user it fetches user info (1304), which feeds handleAccountStatus. With
     * one, an opened account (status 2) loads assets directly and any other status is first
     * checked with request 4000.
     */
    private void loadAccountData() {
        // 数据加载
        if (getActivity() != null) {
            // 获取用户信息第一次获取
            if (null != ComApplication.user) {
                if (null != ComApplication.user.accountList
                        && ComApplication.user.accountList.size() > 0) {
                    pull_layout.setRefreshing(true);
                    if (ComApplication.user.accountList.get(0).AccountStatus == 2) {
                        loadFirstAccountAssets();
                    } else {
                        checkAccountStatus(ComApplication.user.accountList.get(0).UsAccountId + "");
                    }
                } else {
                    pull_layout.setRefreshComplete();
                    // A user with no accounts gets the account-opening alert instead of figures.
                    showAlert(getString(R.string.alert_no_open), 11);
                }
            } else {
                pull_layout.setRefreshing(true);
                loadUserInfo();
            }
        }
    }

    /**
     * Tags 2 and 12 both suppress the next load and switch to index 1. Other tags are ignored.
     */
    public void onEvent(ComEventBusModel event) {
        if (null != event && event.tag == 2) {
            needRefresh = true;
            mainActivity.setShowIndex(1);
        } else if (null != event && event.tag == 12) {
            try {
                needRefresh = true;
                mainActivity.setShowIndex(1);
            } catch (Exception e) {
            }
        }
    }

    public void onEvent(Account trade) {
    }

    /**
     * EventBus calls this variant on the main thread, so switching the page here is done from the
     * UI thread.
     */
    public void onEventMainThread(Account trade) {
        if (mainActivity != null) {
            mainActivity.setShowIndex(1);
        }
    }

    /*
      处理不同提示页面
     */
    private void showAlert(String message, int type) {

        // The layout is shown for any type, but only type 11 sets the image, text and button. Its
        // image follows the white-style preference.
        alertLayout.setVisibility(View.VISIBLE);
        switch (type) {
            case 11:
                if (isWhiteStyle) {
                    alert_image.setImageResource(R.drawable.open_pic_white);
                } else {
                    alert_image.setImageResource(R.drawable.open_pic);
                }
                tv_message.setText(message);
                button.setButtonText(getString(R.string.btn_2openaccount));
                button.setOnClickListener(new AssetsFragmentRefreshClickListener(this));
                break;
        }
    }

    /***
     * 进入选择国籍页面
     */
    final void openNationalityPage() {
        // Request code 140 comes back to onActivityResult. Without RESULT_OK it leads to
        // markNeedRefresh.
        Intent nationalityIntent = new Intent(getActivity(), SelectNationalityActivity.class);
        startActivityForResult(nationalityIntent, 140);//进入选择国家页面
    }

    private boolean isLoggedIn() {
        // Login state is judged only by a non-empty stored "username".
        return !TextUtils.isEmpty(SPUtility.getString2SP(mainActivity, "username"));
    }

    public void setIs2Login(boolean is2Login) {
        this.is2Login = is2Login;
    }

    /**
     * Read once in onResume, which clears it only on the logged-out path.
     */
    public void setIs2Account(boolean is2Account) {
        this.is2Account = is2Account;
    }
}
