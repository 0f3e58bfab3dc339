/*
 * Shows a US trading account's balances on one tab of MainActivity, after walking the user through
 * login and account-opening checks. setUserVisibleHint and onResume call dealLoginOrNot, which
 * either starts LoginActivity or runs checkUserStatus. That chain sends network requests whose
 * replies arrive in onSuccess or Failure under an integer tag: 1304 user info, 4000 account
 * status, 4001 fill status, 1800 bound accounts, 1012 assets. Depending on the account status, the
 * fragment launches alert or form activities and continues in onActivityResult, or requests the
 * assets and renders them. The flags loginPending, accountPending, resumeCheck and skipRefresh
 * carry state between these callbacks, and dead ends leave the tab through setShowIndex(1).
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telmevia.usopenaccount.activity.MessageAlertActivity;
import com.telmevia.usopenaccount.activity.SelectNationalityActivity;
import com.telmevia.usopenaccount.constant.AccountRejectCode;
import com.telmevia.usopenaccount.model.FillStatusModel;
import com.telmevia.usopenaccount.network.BaseMessageNetWork;
import com.telmevia.ustrade.activity.StatementDocumentActivity;
import com.telmevia.ustrade.activity.TransferActivity;
import com.telmevia.ustrade.activity.TransferStep2Activity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.ComEventBusModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.USAccountStatusModel;
import com.weldeno.commonlib.model.User;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.CommonCacheManager;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.FavourableActivity;
import com.weldeno.jimustock.activity.LoginActivity;
import com.weldeno.jimustock.activity.MainActivity;
import com.weldeno.jimustock.activity.MyPositionsActivity;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.model.BindAccountResponse;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;
import com.weldeno.tradesdk.activity.MyTradeRecordActivity;
import com.weldeno.tradesdk.activity.TransferHistoryActivity;
import com.weldeno.tradesdk.model.AssetsResponse;
import com.weldeno.tradesdk.network.TraderNetWork;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Implements JMSNetworkCallBack so the network helpers report back through onSuccess and Failure
 * with the tag given at request time. Implements OnRefreshListener so a pull gesture reaches
 * onRefreshStarted.
 */
public class AssetsFragmentV2 extends BaseFragment implements JMSNetworkCallBack, OnRefreshListener {


    @InjectView(R.id.assets_pullrefresh)
    PullToRefreshLayout pull_layout;// 下拉刷新

    @InjectView(R.id.assets_total_uni)
    TextView     tv_total_uni;        // 总资产单位
    @InjectView(R.id.assets_total_one)
    TextView     tv_total_one;        // 总资产数额
    @InjectView(R.id.assets_float)
    TextView     tv_assets_float;     // 总资产浮动
    @InjectView(R.id.assets_canuse)
    TextView     tv_canUse;           // 可用资金
    @InjectView(R.id.assets_withdraw)
    TextView     tv_canWithdraw;      // 可提资金
    @InjectView(R.id.assets_persent_position)
    TextView     tv_persentPosition;  // 浮动盈亏比
    @InjectView(R.id.assetsfragment_toAccount)
    Button       btn2Account;         // 转入资金
    @InjectView(R.id.assetsfragment_tobank)
    Button       btn2Bank;            // 取出资金
    @InjectView(R.id.assets_mydeal)
    RelativeLayout toDeal;           // 成交记录
    @InjectView(R.id.assets_transferhistory)
    RelativeLayout toHistory;        // 入金出金记录
    @InjectView(R.id.assets_favourable)
    RelativeLayout avourable;        // 免佣政策
    @InjectView(R.id.assets_position_profit)
    TextView     tv_positionProfit;   // 浮动盈亏
    @InjectView(R.id.assets_positionMarket)
    TextView     tv_positionMarket;   // 持仓市值
    @InjectView(R.id.assets_unsettle)
    TextView     tv_unsettel;         // 未结算资金
    @InjectView(R.id.assets_top_dollar)
    ImageView    iv_top_dollar;       // 总资产美元图标

    /**
     * Inline prompt layer that setAlertMessage makes visible. onResume hides it each time, so it
     * stays only when the status check shows it again.
     */
    @InjectView(R.id.asset_alert_layout)
    RelativeLayout alertLayout;
    @InjectView(R.id.asset_alert_image)
    ImageView      alert_image;
    @InjectView(R.id.asset_alert_message)
    TextView       tv_message;
    @InjectView(R.id.asset_alert_btn)
    AccountButton  button;

    /**
     * The host activity cast to MainActivity. The tab switching through setShowIndex relies on
     * this reference.
     */
    private MainActivity         mainActivity;
    private View                 rootView;
    /**
     * Read in initColor. It also picks the prompt image in setAlertMessage.
     */
    private boolean              isWhiteStyle;
    /**
     * Username from the last time this tab was shown. setUserVisibleHint compares it with the
     * stored username to detect a login or an account switch.
     */
    private String               lastUsername;

    /**
     * Request code for LoginActivity. The LOGIN_ONRESULT branch of onActivityResult matches it.
     */
    private static final int LOGIN_ONRESULT      = 130;

    /**
     * These four colours are filled by initColor. Until it runs with a non-null mainActivity, they
     * stay 0.
     */
    private int moreTextColor;
    private int mainTextColor;
    private int upColor;
    private int downColor;
    private boolean pendingFlag = false;
    /**
     * Set by dealLoginOrNot and cleared only in the LOGIN_ONRESULT branch. While it is true,
     * onResume does not rerun the status check.
     */
    private boolean loginPending = false;         //账户没有登录，等待登录成功
    /**
     * Set by onPause, and by setUserVisibleHint when the tab becomes visible before its view
     * exists. onResume consumes it.
     */
    private boolean resumeCheck = false;            //恢复是否进行检查标志

    private StockCacheManager stockCacheManager = new StockCacheManager();

    /**
     * Totals at or above this value are passed through StringUtil.setSpannableString. For example,
     * 999.99 is shown as plain text, while 1000.00 goes through the spannable path.
     */
    private BigDecimal largeAssetThreshold = new BigDecimal(1000);


    private TraderNetWork         traderNetWork;
    private AccountNetWork        accountNetWork;
    private BaseMessageNetWork messageNetWork;

    /**
     * Gate for the navigation click handlers. It turns true only on paths that request assets for
     * an account.
     */
    boolean          hasAccount = false;


    /**
     * Last successful tag-1012 result. initText sets it to null, and then setPositionData and
     * setChangeAssets do nothing.
     */
    private AssetsResponse assetsResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets EventBus deliver ComEventBusModel posts to onEvent for the rest of
        // this fragment's life.
        EventBus.getDefault().register(this);
    }


    /**
     * Built when the fragment is constructed. onCreateView attaches it to btn2Bank after
     * injection.
     */
    View.OnClickListener bankClickListener = new BankClickListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Throws ClassCastException if the fragment is hosted by any other activity.
        mainActivity = (MainActivity) getActivity();
        // initColor reads preferences through mainActivity, so it must come after that assignment.
        initColor();
        rootView = LayoutInflater.from(mainActivity).inflate(R.layout.assetsfragmentv2, null);
        // Must run before pull_layout and btn2Bank are used below, since both are null until
        // injection.
        ButterKnife.inject(this, rootView);

        //初始化下拉刷新
        ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable().listener(this).setup(pull_layout);

        // 初始化监听
        btn2Bank.setOnClickListener(bankClickListener);


        accountNetWork = new AccountNetWork(getActivity());
        messageNetWork = new BaseMessageNetWork(getActivity());
        accountNetWork = new AccountNetWork(mainActivity);
        // The helpers are recreated with each new view. Each request passes this fragment as the
        // callback, so its results land in onSuccess or Failure.
        traderNetWork = new TraderNetWork(mainActivity);


        return rootView;
    }


    /**
     * Picks text colours for the light or dark style. It then swaps the rise and fall colours on
     * the isRed preference: when isRed is true, a rise is green and a fall is red, and otherwise
     * the reverse.
     */
    public void initColor() {
        if (mainActivity != null) {
            isWhiteStyle = SPUtility.getBoolean2SP(mainActivity, "isWhiteStyle");
            if(isWhiteStyle){
                moreTextColor = mainActivity.getResources().getColor(R.color.moreTextColor_white);
                mainTextColor = mainActivity.getResources().getColor(R.color.mainTextColor_white);
            }else{
                moreTextColor = mainActivity.getResources().getColor(R.color.moreTextColor);
                mainTextColor = mainActivity.getResources().getColor(R.color.mainTextColor);
            }
            if (SPUtility.getBoolean2SP(mainActivity, "isRed")) {
                upColor = mainActivity.getResources().getColor(R.color.green_statusColor);
                downColor = mainActivity.getResources().getColor(R.color.red_statusColor);
            } else {
                upColor = mainActivity.getResources().getColor(R.color.red_statusColor);
                downColor = mainActivity.getResources().getColor(R.color.green_statusColor);
            }
        }
    }

    /**
     * 恢复更新页面数据,根据刷新标志
     */
    @Override
    public void onResume() {

        super.onResume();
        // alertLayout is still null before the first onCreateView, hence the check.
        if (alertLayout != null) {
            alertLayout.setVisibility(View.GONE);
        }
        //如果判断跳转到登录时，标志有pending,那么在登录之后，获取点击开户
		if (accountPending && !isUserLogin()) {
			// The user was sent to log in in order to open an account and came back without
			// logging in. The display is reset and the fragment leaves this tab.
			accountPending = false;
			initText();
			mainActivity.setShowIndex(1);
			return;
		}else{
			//检查颜色是否改变标志
			checkNeedChangeColor();
			//如果进行过登录开户回调进行检查
			if (resumeCheck && !loginPending && getUserVisibleHint() && mainActivity != null&&mainActivity.getShowIndex()==2) {
				// Runs only when a check is owed, no login is pending, and this fragment is the
				// visible tab at index 2. Clearing resumeCheck first means one check per pause.
				resumeCheck = false;
				dealLoginOrNot();
			}
			// dealLoginOrNot above sees skipRefresh before this reset. A flag set by
			// resultNeedleave or onEvent therefore suppresses checkUserStatus only during this one
			// resume.
			skipRefresh = false;
		}

    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause also fires when this fragment starts a login, alert or form activity, so coming
        // back from any of them can rerun the check in onResume.
        resumeCheck = true;//切换到别的tab页面，进入时需要请求接口更新数据
        // Cancels this fragment's in-flight requests, so no callback writes to views while it is
        // paused.
        RequestManager.cancelAll(this);
    }


    /**
     * 设置fragment是否可见
     * 移动切换掉，不在本页面，进行界面状态设置
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resets the figures when the user has changed. For example, lastUsername "a" against a
        // stored "b" calls initText, and so does an empty lastUsername while someone is logged in.
        // Either way lastUsername becomes the current name.
        if (isVisibleToUser && rootView != null) {
            if ((null != lastUsername && !lastUsername.equals(SPUtility.getString2SP(mainActivity, "username"))) || (TextUtils.isEmpty(lastUsername) && isUserLogin())) {
                lastUsername = SPUtility.getString2SP(mainActivity, "username");
                initText();

            }
            dealLoginOrNot();

        }
        else if (isVisibleToUser && rootView == null) {
            // The view does not exist yet, so the check is deferred until onResume.
            resumeCheck = true;
            if (alertLayout != null) {
                alertLayout.setVisibility(View.GONE);
            }
        }
        checkNeedChangeColor();

        // When the tab is hidden, the spinner is stopped and pending requests are dropped.
        if (!isVisibleToUser && pull_layout != null) {
            pull_layout.setRefreshComplete();
            RequestManager.cancelAll(this);
        }
    }

    /**
     * 处理登录与判断开户状态
     */
    public void dealLoginOrNot() {
        if (isUserLogin()) { // 已经登录
            if (!skipRefresh) {
                checkUserStatus();
            }
        } else {
            initText();
            loginPending = true;
            accountPending = false;
            startActivityForResult(new Intent(mainActivity, LoginActivity.class), LOGIN_ONRESULT);
            mainActivity.overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
        }
    }

    /**
     * Reapplies colours when MainActivity flags a colour change. It needs rootView because
     * setPositionData writes to views.
     */
    public void checkNeedChangeColor() {
        if (mainActivity != null && mainActivity.isChangeColor_assets) {
            if (rootView != null) {
                initColor();
                setPositionData();
            }
            mainActivity.isChangeColor_assets = true;
        }

    }


    /** 获取账户接口请求 */
    public void getBindAccounts() {
        // Shows the spinner first. The bound-account list returns to onSuccess under tag 1800.
        pull_layout.setRefreshing(true);
        accountNetWork.getBindAccounts(1800, this, "1");

    }


    @Override
    public void onSuccess(int tag, Object object) {
        if (tag == 1012) {// 资产接口请求成功
            // Stored both in this field and in JimuStockApp.assets.
            assetsResponse = (AssetsResponse) object;
            if (assetsResponse != null) {
                JimuStockApp.assets = assetsResponse;
                // Font sizes are decided before any text is set.
                checkSetTextSize();
                tv_canUse.setText(BigDecimalUtility.ToDecimal2(assetsResponse.getEnableBalance()));// 可用资金
                // setScale with ROUND_DOWN truncates rather than rounds. For example, 12.349 is
                // shown as "12.34" and 12.341 as "12.34".
                tv_canWithdraw.setText(assetsResponse.getFetchBalance().setScale(2, BigDecimal.ROUND_DOWN).toString());// 可提资金
                setPositionData();
                // When the unsettled amount is null, the previous text stays.
                if (assetsResponse.getUnSettlementAmount() != null)// 未结算资金
                    tv_unsettel.setText(BigDecimalUtility.ToDecimal2(assetsResponse.getUnSettlementAmount()));
                tv_total_uni.setText("$");
                // compareTo ignores scale, so a total of 0.00 also counts as zero and gets the
                // muted colour.
                if (BigDecimal.ZERO.compareTo(assetsResponse.getTotalAssets()) == 0) {// 等于0
                    setTopTextZeroColor();
                } else {// 正常情况
                    setTopTextMainColor();
                }
               // compareTo returns -1 only when the total is below largeAssetThreshold.
               if (assetsResponse.getTotalAssets().compareTo(largeAssetThreshold) == -1) {
                     tv_total_one.setText(BigDecimalUtility.ToDecimal2(assetsResponse.getTotalAssets()));
                    }else{
                    tv_total_one.setText(StringUtil.setSpannableString(BigDecimalUtility.ToDecimal2(assetsResponse.getTotalAssets())));
               }


                // The spinner is stopped here only when a response object arrived.
                pull_layout.setRefreshComplete();
            }
        } else if (tag == 4000){
            USAccountStatusModel accountStatusModel = (USAccountStatusModel) object;
            dealUsAccountStatus(accountStatusModel);
        } else if (tag == 4001) {
            pull_layout.setRefreshComplete();
            FillStatusModel model = (FillStatusModel) object;
            dealFillStatus(model);
        } else if (tag == 1304) {
            // The tag-1304 result is a JSON string. It is parsed with Gson and saved both to
            // preferences and to ComApplication.user, so later calls to checkUserStatus find a
            // user.
            User user = new Gson().fromJson((String) object, User.class);
            if (user != null) {
                SPUtility.saveUserSP(getActivity(), user);
                ComApplication.user = user;
                if (user.getAccountList() != null && user.getAccountList().size() > 0) {
                    // Only the first account in the list drives the status handling.
                    dealUsAccountStatus(user.getAccountList().get(0));
                } else {
                    setAlertMessage(getString(R.string.alert_no_open), 11);
                }

            } else {
                ToastUtils.showShort(mainActivity, R.drawable.toast_symbol_cancle, getString(R.string.getuserinfo_null));
                mainActivity.setShowIndex(1);
            }
        } else if (tag == 1800) {
            // The first bound account's ID is persisted under "usAccountId" and used to request
            // assets. An empty list sends the user off the tab.
            bindAccounts = (ArrayList<BindAccountResponse>) object;
            if (bindAccounts != null && bindAccounts.size() > 0) {
                setClickEnable(true);
                CommonCacheManager.saveObject(mainActivity, bindAccounts, "bindaccount.txt");
            com.weldeno.commonlib.utils.SPUtility.add2SP(mainActivity, "usAccountId", bindAccounts.get(0).getAccountId());
                hasAccount = true;
                getAccountAsstes(bindAccounts.get(0).getAccountId());
            } else {
                pull_layout.setRefreshComplete();
                ToastUtils.showShort(mainActivity, R.drawable.toast_symbol_cancle, "未获取到资金账号");
                mainActivity.setShowIndex(1);
            }
        }
    }

    /** 设置总资产浮动数据 */
    public void setChangeAssets() {
        if (assetsResponse != null) {
            if (assetsResponse.getChangeTotalAssets() != null) {
                StringBuffer sb = new StringBuffer();
                if (CommonUtility.isChangeUp(assetsResponse.getChangeTotalAssets())) {// 涨
                    tv_assets_float.setTextColor(upColor);
                    sb.append("+").append(BigDecimalUtility.ToDecimal2(assetsResponse.getChangeTotalAssets())).append("[" + BigDecimalUtility.ToDecimal2(assetsResponse.getPercentChangeTotalAssets()) + "%]");

                    tv_assets_float.setText(sb.toString());
                } else {
                    tv_assets_float.setTextColor(downColor);
                    sb.append(BigDecimalUtility.ToDecimal2(assetsResponse.getChangeTotalAssets()));
                    String percent = BigDecimalUtility.ToDecimal2(assetsResponse.getPercentChangeTotalAssets());
                    // The sign is already on the amount, so a leading minus is removed from the
                    // percentage.
                    if (percent.startsWith("-")) {
                        percent = percent.substring(1);
                    }
                    sb.append("[" + percent + "%]");
                    tv_assets_float.setText(sb.toString());
                }
                // Applied after either branch, so a change of exactly zero always ends with the
                // muted colour.
                if (BigDecimal.ZERO.compareTo(assetsResponse.getChangeTotalAssets()) == 0) {// 等于0
                    tv_assets_float.setTextColor(moreTextColor);
                }
            }
        }
    }

    /** 浮动盈亏数据与颜色变化 */
    public void setPositionData() {
        if (assetsResponse != null) {
            if (assetsResponse.getPositionProfitAndLoss() == null) {
                tv_positionProfit.setTextColor(moreTextColor);
                tv_persentPosition.setTextColor(moreTextColor);
                tv_positionMarket.setTextColor(moreTextColor);
            } else if (assetsResponse.getPositionProfitAndLoss().compareTo(BigDecimal.ZERO) == 0) {
                tv_positionProfit.setTextColor(moreTextColor);
                tv_positionMarket.setTextColor(moreTextColor);
                tv_positionProfit.setText(BigDecimalUtility.ToDecimal2(assetsResponse.getPositionProfitAndLoss()));
            } else if (assetsResponse.getPositionProfitAndLoss().compareTo(BigDecimal.ZERO) > 0) {
                tv_positionProfit.setTextColor(upColor);
                tv_positionMarket.setTextColor(upColor);
                tv_positionProfit.setText("+" + BigDecimalUtility.ToDecimal2(assetsResponse.getPositionProfitAndLoss()));
            } else {
                tv_positionProfit.setTextColor(downColor);
                tv_positionMarket.setTextColor(downColor);
                tv_positionProfit.setText(BigDecimalUtility.ToDecimal2(assetsResponse.getPositionProfitAndLoss()));
            }
            // Market value text is always written. Only its colour depends on profit.
            tv_positionMarket.setText(BigDecimalUtility.ToDecimal2(assetsResponse.getMarketCap()));
            // The percentage gets its own sign check and colour, independent of the profit amount.
            if (assetsResponse.getPercentPositionProfitAndLoss()==null || assetsResponse.getPercentPositionProfitAndLoss().compareTo(BigDecimal.ZERO) == 0) {
                tv_persentPosition.setTextColor(moreTextColor);
                tv_persentPosition.setText(BigDecimalUtility.ToDecimal2(assetsResponse.getPercentPositionProfitAndLoss()));
            } else {
                if (BigDecimalUtility.isChangeUp(assetsResponse.getPercentPositionProfitAndLoss())) {
                    tv_persentPosition.setTextColor(upColor);
                    tv_persentPosition.setText("+" + BigDecimalUtility.ToDecimal2(assetsResponse.getPercentPositionProfitAndLoss()));
                } else {
                    tv_persentPosition.setTextColor(downColor);
                    tv_persentPosition.setText(BigDecimalUtility.ToDecimal2(assetsResponse.getPercentPositionProfitAndLoss()));
                }
            }

        }
    }

    /** 根据数值大小设置字体大小 */
    public void checkSetTextSize() {
        if ((assetsResponse.getEnableBalance() != null && assetsResponse.getEnableBalance().compareTo(new BigDecimal(100000000)) >= 0)
                || (assetsResponse.getFetchBalance() != null && assetsResponse.getFetchBalance().compareTo(new BigDecimal(100000000)) >= 0)
                || (assetsResponse.getPositionProfitAndLoss() != null && assetsResponse.getPositionProfitAndLoss().compareTo(new BigDecimal(100000000)) >= 0)
                || (assetsResponse.getMarketCap() != null && assetsResponse.getMarketCap().compareTo(new BigDecimal(100000000)) >= 0)
                || (assetsResponse.getUnSettlementAmount() != null && assetsResponse.getUnSettlementAmount().compareTo(new BigDecimal(100000000)) >= 0)) {
            tv_canUse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv_canWithdraw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv_persentPosition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv_positionProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv_positionMarket.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv_unsettel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        BigDecimal totalAssets = assetsResponse.getTotalAssets();
        if (totalAssets != null && totalAssets.compareTo(new BigDecimal(100000000)) >= 0) {
            tv_total_uni.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv_total_one.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }
    }


    /**
     * Routes the first unfinished opening step. ID_CARD shows the inline open-account prompt. The
     * other steps open MessageAlertActivity with status 5 to 8, and ADDRESS and both QUESTION
     * steps also pass the step along. A null model or step does nothing.
     */
    public void dealFillStatus(FillStatusModel fillStatus) {
            if (fillStatus != null && fillStatus.getFillStatus() != null) {
                switch (fillStatus.getFillStatus()) {
                    case ID_CARD:
                        setAlertMessage(getString(R.string.alert_no_open), 11);
                        break;
                    case EMAIL:
                        startMessageAlert(7, getString(R.string.alert_unvertif_email), 7, null);
                        break;
                    case ADDRESS:
                    case QUESTION1:
                    case QUESTION2:
                        startMessageAlert(8, getString(R.string.alert_un_inputother), 8, fillStatus.getFillStatus());
                        break;
                    case SIGN_PIC:
                        startMessageAlert(6, getString(R.string.alert_un_signature), 6, null);
                        break;
                    case ID_CARD_PIC:
                        startMessageAlert(5, getString(R.string.un_idcard_alert), 5, null);
                        break;
                }
            }
    }
    /**
     * The activity is always started under request code 5, so its result is handled in the
     * requestCode 5 branch of onActivityResult. The "fillstatus" extra is added only when
     * non-null.
     */
    private void startMessageAlert(int status,String message,int requestCode,Serializable fillstatus) {
        Intent intent1 = new Intent(getActivity(), MessageAlertActivity.class);
        intent1.putExtra("status", status);
        intent1.putExtra("message", message);
        if(fillstatus!=null){
            intent1.putExtra("fillstatus", fillstatus);
        }

        startActivityForResult(intent1, 5);
    }


    /**
     * Shows the error only while the fragment is attached and visible, but always stops the
     * spinner. Failures of tags 1800, 4000, 4001 and 1304 leave the tab; a failed asset request
     * keeps the user here.
     */
    @Override
    public void Failure(int tag, Object object) {
        if(getActivity()!=null&&getUserVisibleHint()){
            ResponseError responseError = (ResponseError) object;
            if (responseError != null) {
                ToastUtils.showError(getActivity(), responseError);
            }
        }
        pull_layout.setRefreshComplete();
        if(tag==1800){
            mainActivity.setShowIndex(1);
        }else if(tag==1012){
            // 资产请求失败时停留在当前页面
        }else if(tag==4000){
            mainActivity.setShowIndex(1);
        }else if(tag==4001){
               mainActivity.setShowIndex(1);
        }else if(tag==1304){
            mainActivity.setShowIndex(1);
        }
    }


    private ArrayList<BindAccountResponse> bindAccounts;


    @OnClick(R.id.assets_mydeal)
    void assetsClicked(){
        if(hasAccount) {
            Intent intent1 = new Intent(getActivity(), MyTradeRecordActivity.class);
            intent1.putExtra("stockType", "1");
            startActivity(intent1);
            mainActivity.overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
        }
    }

    /** 处理登录、开户等页面的返回结果 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // This combined check must come before the plain requestCode 110 branch, which treats
        // every other result code as failure.
        if (resultCode == 1120 && requestCode == 110) {  //绑定成功
            ToastUtils.showShort(mainActivity,R.drawable.toast_symbol_ok,"绑定成功");
            JimuStockApp.refreshPortfolio = true; // 刷新投资组合
            setClickEnable(true);
            getBindAccounts();
        } else if (requestCode == 110) {  //绑定失败
            resultNeedleave();
        } else if (requestCode == 120 && resultCode == getActivity().RESULT_OK) {
            // Checked because pull_layout is used just below.
            if (rootView != null) {
                pull_layout.setRefreshing(true);
                hasAccount = true;
                getAccountAsstes(ComApplication.getFirstAccountId());
            }
        }else if (requestCode == LOGIN_ONRESULT) {// 登录
            // Login succeeded: the new username is recorded and the status chain continues.
            if (loginPending&& isUserLogin()) {
                loginPending = false;
                lastUsername = SPUtility.getString2SP(mainActivity, "username");
                checkUserStatus();
            }else if(loginPending){
                loginPending = false;
                resumeCheck = false;
                mainActivity.setShowIndex(1);
            }
        }  else if (requestCode == 5 ) {
            // This branch, and those for requests 4, 3, 140, 7, 8 and 6, follow one rule: a non-OK
            // result leaves the tab. An OK result does nothing here, and the onResume that
            // follows, with resumeCheck set by onPause, can rerun dealLoginOrNot to evaluate the
            // new status.
            if(resultCode!=getActivity().RESULT_OK){
                resultNeedleave();
                return;
            }

        }else if (requestCode == 1) {
            // 开户成功提示返回
            hasAccount = true;
            // Request 1 is the success alert opened by handleAccountReady. Assets are loaded now,
            // and a DelayedRefreshTask runs on mHandler after 800 ms.
            getAccountAsstes(ComApplication.getFirstAccountId());
            mHandler.postDelayed(new DelayedRefreshTask(this), 800);
        } else if (requestCode == 2) {
            // 审核中返回
            resultNeedleave();
        } else if (requestCode == 4) {
            // 拒绝，且拒绝原因为身份证
            if(resultCode!=getActivity().RESULT_OK){
                resultNeedleave();
                return;
            }

        } else if (requestCode == 3) {
            // 审核被拒
            if(resultCode!=getActivity().RESULT_OK){
                resultNeedleave();
                return;
            }
        } else if (requestCode == 140) {
            // 完成开户,
          if(resultCode!=getActivity().RESULT_OK){
              resultNeedleave();
              return;}

        } else if (requestCode == 7) {
            if(resultCode!=getActivity().RESULT_OK){
                resultNeedleave();
                return;
            }
        }
        else if(requestCode== 8){
            if(resultCode!=getActivity().RESULT_OK){
                resultNeedleave();
                return;
            }
        }
        else if(requestCode== 6){
            if(resultCode!=getActivity().RESULT_OK){
                resultNeedleave();
                return;
            }

        }
    }

    /**
     * skipRefresh blocks checkUserStatus in dealLoginOrNot until the next onResume clears it.
     */
    public void resultNeedleave(){
        skipRefresh = true;
        mainActivity.setShowIndex(1);
    }

    /**
     * Expose loginPending and accountPending under the names is2Login and is2Account.
     */
    public boolean is2Login() {
        return loginPending;
    }

    public void setIs2Login(boolean is2Login) {
        this.loginPending = is2Login;
    }

    public boolean is2Account() {
        return accountPending;
    }

    public void setIs2Account(boolean is2Account) {
        this.accountPending = is2Account;
    }

    // 刷新监听
    @Override
    public void onRefreshStarted(View view) {
        if (ComApplication.getFirstAccountStatus()==2) {
            getAccountAsstes(ComApplication.getFirstAccountId());
        }
    }

    /**
     * The assets reply returns under tag 1012. The trailing 1 is passed through unchanged.
     */
    public void getAccountAsstes(String accountId) {
        traderNetWork.getAccountAssets(1012, this, accountId, 1);
    }




    @OnClick(R.id.assets_transferhistory)
    void toHistory() {
        if(hasAccount) {
            Intent intent = new Intent(mainActivity, TransferHistoryActivity.class);
            intent.putExtra("extra_stocktype", "1");
            startActivity(intent);
        }
    }
    @OnClick(R.id.assets_document)
    void aboutDocument() {
        if(hasAccount) {
            startActivity(new Intent(mainActivity, StatementDocumentActivity.class));
        }
    }

    @OnClick(R.id.assets_myposition)
    void showPositions() {
        if(hasAccount) {
            startActivity(new Intent(mainActivity, MyPositionsActivity.class));
        }
    }

    @OnClick(R.id.assets_favourable)
    void showmianyong() {
        if(hasAccount) {
            startActivity(new Intent(mainActivity, FavourableActivity.class));
        }
    }

    @OnClick(R.id.account_zrzj)
    void showTransferFund() {
        if(hasAccount) {
            startTransfer(1);
        }
    }

    @OnClick(R.id.account_zczj)
    void Withdrawfunds() {
        if(hasAccount) {
            startTransfer(2);
        }
    }

    /**
     * Type 1 opens TransferStep2Activity and any other value opens TransferActivity. Both receive
     * the type under "i1".
     */
    private void startTransfer(int business_type){
        Intent intent;
        if(business_type==1){
            intent = new Intent(getActivity(), TransferStep2Activity.class);
            intent.putExtra("i1", business_type);
        }else{
            intent = new Intent(getActivity(), TransferActivity.class);
            intent.putExtra("i1", business_type);
        }
        startActivity(intent);

    }

    /**
     * Does nothing before the view exists.
     */
    public void setClickEnable(boolean isEnable) {
        if (rootView != null) {
            toDeal.setEnabled(isEnable);
            toHistory.setEnabled(isEnable);
            btn2Account.setEnabled(isEnable);
            btn2Bank.setEnabled(isEnable);
        }
    }

    /** 设置默认文字 */
    public void initText() {
        String zeroMessage = getString(R.string.NumberNoData);
        assetsResponse=null;
        tv_total_one.setText(zeroMessage);
        tv_assets_float.setText(zeroMessage);
        tv_canUse.setText(zeroMessage);
        tv_canWithdraw.setText(zeroMessage);
        tv_persentPosition.setText(zeroMessage);
        tv_positionProfit.setText(zeroMessage);
        tv_positionMarket.setText(zeroMessage);
        tv_unsettel.setText(zeroMessage);
        setTopTextZeroColor();
        setPositionZeroColor();
    }

    /** 总资产为零颜色设置 */
    public void setTopTextZeroColor() {
        tv_total_uni.setTextColor(moreTextColor);
        tv_total_one.setTextColor(moreTextColor);
    }

    /** 总资产不为零颜色设置 */
    public void setTopTextMainColor() {
        tv_total_uni.setTextColor(mainTextColor);
        tv_total_one.setTextColor(mainTextColor);
    }

    /** 浮动盈亏比、浮动盈亏、持仓市值颜色设置 */
    public void setPositionZeroColor() {
        tv_persentPosition.setTextColor(moreTextColor);
        tv_positionProfit.setTextColor(moreTextColor);
        tv_positionMarket.setTextColor(moreTextColor);
    }

    /**
     * The reply returns under tag 4000.
     */
    public void checkAccountStatues(String usaccountId) {
        messageNetWork.checkUSAccountStatus(4000,this,usaccountId);
    }
    /**
     * The reply returns under tag 1304 as a JSON string.
     */
    public void getUser() {
        accountNetWork.getUserInfo(1304,this);
    }

    /**
     * The first time, while the "showSuccess" preference is false, it sets the flag and shows the
     * success alert under request 1, whose result loads the assets. Every later call loads them
     * directly.
     */
    private void handleAccountReady() {
        if(!SPUtility.getBoolean2SP(getActivity(),"showSuccess")){
            pull_layout.setRefreshComplete();
            SPUtility.add2SP(getActivity(),"showSuccess",true);
            Intent intent1 = new Intent(getActivity(), MessageAlertActivity.class);
            intent1.putExtra("status", 1);
            intent1.putExtra("message", getString(R.string.success_alert));
            startActivityForResult(intent1, 1);
        }else{
            hasAccount = true;
            getAccountAsstes(ComApplication.getFirstAccountId());
        }
    }
    /**
     * Shows the wire dialog at most once per stored flag, and only when the cached user's first
     * account has status 2.
     */
    final void checkWireSuccess(){
        if(!SPUtility.getBoolean2SP(getActivity(),"showWireSuccess")&&ComApplication.user!=null
                &&ComApplication.user.getAccountList()!=null&&ComApplication.user.getAccountList().get(0).getAccountStatus()==2){
            SPUtility.add2SP(getActivity(),"showWireSuccess",true);
            showWireDialog();
        }
    }

    TwoTextDialog wireDialog;

    /**
     * The dialog is built once and reused. Both of its buttons get listeners bound to this
     * fragment.
     */
    private void showWireDialog(){
        if(wireDialog==null){
            wireDialog    = new TwoTextDialog(getActivity());
            wireDialog.setFirstText(getString(R.string.main_wiredialog));
            wireDialog.setNegativeTextClick(getString(R.string.main_ljzr), new LoginClickListener(this));
            wireDialog.setPositiveTextClick(getString(R.string.main_zbzr), new WireClickListener(this));
        }
        wireDialog.show();
    }

    /**
     * Returns when the fragment is detached, because getString and the intents below need an
     * activity. RejectCode is removed first, so only a current rejection leaves one stored. Status
     * values other than 0 to 4 fall through with no action.
     */
    public void dealUsAccountStatus(USAccountStatusModel accountStatus) {
        if (accountStatus != null) {
            if (getActivity() == null) {
                return;
            }
            SPUtility.removeFromSP(getActivity(),"RejectCode");
            switch (accountStatus.getAccountStatus()) {
                case 0:// 暂未开户
                    // Not yet opened: the next step is looked up, and its reply returns under tag
                    // 4001.
                    messageNetWork.getFillStatus(4001, this, ComApplication.getFirstAccountId());
                    break;
                case 1:// 开户审核中
                    pull_layout.setRefreshComplete();
                    Intent intent2 = new Intent(getActivity(), MessageAlertActivity.class);
                    intent2.putExtra("status", 2);
                    intent2.putExtra("message", getString(R.string.inthe_review_alert));
                    startActivityForResult(intent2, 2);
                    break;
                case 3:// 审核被拒，可以重新填写
                    pull_layout.setRefreshComplete();
                    pull_layout.setRefreshComplete();
                    // The reject code is stored for the forms. REJECT_IDCARD uses status and
                    // request 4, and every other code uses 3.
                    SPUtility.add2SP(getActivity(),"RejectCode",accountStatus.getRejectCode());
                    Intent intent3 = new Intent(getActivity(), MessageAlertActivity.class);
                    intent3.putExtra("message", accountStatus.getRejectMsg());
                    String rejectCode = accountStatus.getRejectCode();
                    if(rejectCode.equals(AccountRejectCode.REJECT_ALL)||rejectCode.equals(AccountRejectCode.REJECT_MESSAGE)){
                        intent3.putExtra("status", 3);
                        startActivityForResult(intent3, 3);
                    } else if(rejectCode.equals(AccountRejectCode.REJECT_IDCARD)){
                        intent3.putExtra("status", 4);
                        startActivityForResult(intent3,4);
                    }else{
                        intent3.putExtra("status", 3);
                        startActivityForResult(intent3, 3);
                    }
                    break;
                case 2:// 开户完成
                    // Updates the cached user at once, then refreshes it from the server under tag
                    // 1304 and proceeds to load assets.
                    ComApplication.user.getAccountList().get(0).setAccountStatus(2);
                    getUser();
                    handleAccountReady();
                    break;
                case 4:// 开户暂挂
                     ComApplication.user.getAccountList().get(0).setAccountStatus(4);
                    getUser();
                    handleAccountReady();
                    break;
            }
        } else {
            ToastUtils.showShort(getActivity(),R.drawable.toast_symbol_cancle,getString(R.string.get_usaccountstatus_faile));
            mainActivity.setShowIndex(1);
        }
    }

    /**
     * Follows the cached user: with no user it fetches one (tag 1304); with no accounts it shows
     * the open-account prompt; when the first account has status 2 it is ready; any other status
     * is queried under tag 4000.
     */
    public void checkUserStatus() {
        if (getActivity() == null) {
            return;
        }
        if (ComApplication.user != null) {
            if (ComApplication.user.getAccountList() != null&&ComApplication.user.getAccountList().size()>0) {
                pull_layout.setRefreshing(true);
                if (ComApplication.user.getAccountList().get(0).getAccountStatus()== 2) {
                    handleAccountReady();
                } else {
                        //若账户开户状态为审核中或待审核或拒绝，查询美股子账户开户状态
                    checkAccountStatues(ComApplication.user.getAccountList().get(0).getUsAccountId()+"");
                }
            } else{
                pull_layout.setRefreshComplete();
                setAlertMessage(getString(R.string.alert_no_open), 11);
            }
        }else{
            pull_layout.setRefreshing(true);
            getUser();
        }

    }



    /**
     * While true, dealLoginOrNot skips checkUserStatus. It is set by resultNeedleave and onEvent,
     * and cleared at the end of onResume.
     */
    private boolean  skipRefresh = false;

    /**
     * Called by EventBus for each posted ComEventBusModel. Tag 2 has the same effect as
     * resultNeedleave.
     */
    public void onEvent(ComEventBusModel e){
        if(e!=null){
            if(e.getTag()==2){
                skipRefresh = true;
                mainActivity.setShowIndex(1);
            }
        }

    }


    /**
     * The layout becomes visible for any type, but only type 11 fills in the image, text and
     * button, which leads to gotoOpenAccount.
     */
    public void setAlertMessage(String message, int type) {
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
                button.setOnClickListener(new OpenAccountClickListener(this));
                break;
        }
    }



    /**
     * The result comes back under request 140, where a non-OK code leaves the tab.
     */
    public void gotoOpenAccount() {

        startActivityForResult(new Intent(getActivity(),SelectNationalityActivity.class), 140);

    }

    /**
     * Set only through setIs2Account. It is cleared in dealLoginOrNot and in onResume.
     */
    private boolean accountPending = false;

    /**
     * A user counts as logged in exactly when a non-empty "username" is stored in preferences.
     */
    public boolean isUserLogin() {
        return !TextUtils.isEmpty(SPUtility.getString2SP(mainActivity, "username"));
    }

}
