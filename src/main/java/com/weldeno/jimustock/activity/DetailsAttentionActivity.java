/*
 * Hosts a swipeable pager of stock detail pages built from the CapitalSymbol list passed in the
 * launching Intent, and offers shared services to the page fragments. onCreate applies the theme
 * before setContentView, binds views, sets the title bar and reads the extras. It then builds the
 * buy and account-opening dialogs, and last the pager, which starts at the requested index.
 * Fragments call back here to set the title, toggle scrolling, and launch the landscape chart,
 * login, purchase or US trade screens. The landscape and login launches go through curFragment
 * only when its curposition equals currentPosition.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telmevia.ustrade.activity.TradeActivity;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.StockDetailInfo;
import com.weldeno.commonlib.model.TradeStockModel;
import com.weldeno.commonlib.myAdapter.MyStatePagerAdapter;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.fragment.DetailsAttentionFragment;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.tradesdk.trade.PurchaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailsAttentionActivity extends BaseActivity {

    /**
     * Request codes passed to curFragment.startActivityForResult, so the results reach that
     * fragment's result handler.
     */
    public static final int RESULT_LOGIN = 0x82;//登录
    public static final int RESULT_LAND = 0x96;//做记录横屏停留的位置

    @Bind(R.id.detail_viewpager)
    ViewPager viewPager;

    /**
     * Starts empty and is replaced by the "i1" extra in readIntentExtras.
     */
    ArrayList<CapitalSymbol> symbolList = new ArrayList<CapitalSymbol>();
    private MyStatePagerAdapter pagerAdapter;
    private int initialPosition;
    public TwoTextDialog buyDialog;
    public TwoTextDialog opendialog;
    /**
     * setScrollViewSlip and the landscape and login launches act only when this is non-null and
     * its curposition equals currentPosition.
     */
    public DetailsAttentionFragment curFragment;
    private int detailType;
    /**
     * Seeded from initialPosition in setupViewPager before the pager's current item is set.
     */
    int currentPosition;//记录当前页
    /**
     * Arrays.asList gives a fixed-size list, so callers of getInformationStyleList cannot add or
     * remove its four entries.
     */
    public List<String> informationStyleList = Arrays.asList(new String[]{"news", "notice", "fund", "data"});

    public List<String> getInformationStyleList() {
        return informationStyleList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated layout uses its attributes.
        applyTheme();
        setContentView(R.layout.activity_information_detail);
        ButterKnife.bind(this);
        setupTitleBar();
        readIntentExtras();
        setupBuyDialog();
        setupOpenDialog();
        setupViewPager();
    }

    private void applyTheme() {
        // helpcolor, upColor and downColor are inherited fields. The isRed preference swaps which
        // of C8 and C9 marks rises and which marks falls.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            setTheme(R.style.JMSThemeWhite);
            helpcolor = getResources().getColor(R.color.C6);
        } else {
            setTheme(R.style.JMSThemeDefault);
            helpcolor = getResources().getColor(R.color.C3);

        }
        if (SPUtility.getBoolean2SP(mContext, "isRed")) {
            upColor = getResources().getColor(R.color.C9);
            downColor = getResources().getColor(R.color.C8);
        } else {
            upColor = getResources().getColor(R.color.C8);
            downColor = getResources().getColor(R.color.C9);
        }
    }

    private void setupTitleBar() {
        mTitleBar.setCenterTitleView(getString(R.string.detail_gphq));
        mTitleBar.setRightTextViewContent("");
        mTitleBar.setLogoViewOnClickListener(new DetailsAttentionCloseListener(this));
    }

    private void readIntentExtras() {
        // finish only schedules the close, so onCreate still goes on to build the dialogs and the
        // pager with the empty list.
        if (getIntent() == null || getIntent().getSerializableExtra("i1") == null) {
            finish();
            return;
        }
        // Extras: "i1" holds the symbol list, "i2" the starting page and "i3" the detail type,
        // with both numbers defaulting to 0.
        detailType = getIntent().getIntExtra("i3", 0);
        initialPosition = getIntent().getIntExtra("i2", 0);
        symbolList = (ArrayList<CapitalSymbol>) getIntent().getSerializableExtra("i1");
    }

    private void setupViewPager() {
        // The page change listener is added before setAdapter and setCurrentItem, so it is in
        // place when the initial page is selected.
        pagerAdapter = new DetailsAttentionPagerAdapter(this, getSupportFragmentManager());
        viewPager.addOnPageChangeListener(new DetailsAttentionPageChangeListener(this));
        viewPager.setAdapter(pagerAdapter);
        currentPosition = initialPosition;
        viewPager.setCurrentItem(initialPosition);
    }


    /**
     * Builds "name(SYMBOL)" from the Chinese name, or the English name when that is empty, and
     * runs it through StringUtil.toDBC. Past 27 characters, only part of the name is kept:
     * lastLimit is 27 minus the converted suffix length. For example, for symbol "AAPL" the suffix
     * "...(AAPL)" has 9 characters, so 18 characters of the name are kept.
     */
    public void setMtitle(CapitalSymbol capitalSymbol, StockDetailInfo stockDetailInfo) {
        String symbol;
        String name;
        if (TextUtils.isEmpty(capitalSymbol.ChineseName)) {
            name = capitalSymbol.Name;
        } else {
            name = capitalSymbol.ChineseName;
        }
        symbol = name + "(" + capitalSymbol.Symbol + ")";
        symbol = StringUtil.toDBC(symbol);
        //截取
        int limit = 27;
        if (symbol.length() > limit) {
            String suffix = "...(" + capitalSymbol.Symbol + ")";
            int lastLimit;
            lastLimit = limit - StringUtil.toDBC(suffix).length();
            String shortName = name.substring(0, lastLimit) + suffix;
            shortName = StringUtil.toDBC(shortName);
            symbol = shortName;
        }
        mTitleBar.setCenterTitleView(symbol);
        // The subtitle joins the info's Date and Time with a space and reformats the result
        // through DateUtils; a null info leaves the subtitle unchanged.
        if (stockDetailInfo != null) {
            mTitleBar.setBelowTitleText(getString(R.string.detail_zhgx)+" " + DateUtils.format_md_hm(DateUtils.parse_english(stockDetailInfo.Date+ " " + stockDetailInfo.Time)));
        }
    }

    private void setupBuyDialog() {
        buyDialog = new TwoTextDialog(mContext);
        buyDialog.setFirstText(getString(R.string.detail_bug_desc));
        // The buy dialog has a single button, whose listener dismisses it.
        buyDialog.setShowOneButton(getString(R.string.action_settings1), new DetailsAttentionDismissBuyDialogListener(this));
    }


    private void setupOpenDialog() {
        opendialog = new TwoTextDialog(this);
        opendialog.setFirstText(getString(R.string.openhint));
        // The negative button opens nationality selection and the positive one cancels.
        // setOpendialogNegtiveListener later passes a different negative click listener to the
        // same dialog.
        opendialog.setNegativeTextClick(getString(R.string.open), new DetailsAttentionSelectNationalityListener(this));
        opendialog.setPositiveTextClick(getString(R.string.trade_che_cancel), new DetailsAttentionDismissOpenDialogListener(this));
    }

    //dialog开户重置监听点击事件
    public void setOpendialogNegtiveListener(View.OnClickListener listener) {
        if(opendialog!=null)
             opendialog.setNegativeClick(listener);
    }

    //获取当前页
    public int getCurrentPostion() {
        return currentPosition;
    }


    //设置viewPager滑动
    public void setScrollViewSlip(boolean slip) {
        // Only the fragment of the visible page gets the scroll toggle; a fragment held for
        // another page is left alone.
        if(curFragment!=null&&curFragment.curposition==currentPosition){
            curFragment.scrollViewContainer.setScrollViewSlip(slip);
        }
    }

    /**
     * 启动横屏Activity
     */
    public void startLandActivity(int index, Serializable intial, int dayType, CapitalSymbol symbol) {
        if(curFragment!=null&&curFragment.curposition==currentPosition){
            Intent intent = new Intent(mContext, DetailsAttentionLandActivity.class);
            // Extras for the landscape screen are "i1" for the chart tab, "i2" for optional data,
            // "i3" for the day type (set only when positive) and "i4" for the symbol.
            // DetailsAttentionLandActivity reads the same keys.
            intent.putExtra("i1", index);
            if (intial != null) {
                intent.putExtra("i2", intial);
            }
            if (dayType > 0) {
                intent.putExtra("i3", dayType);
            }
            intent.putExtra("i4", symbol);
            // Started from the fragment, so the RESULT_LAND result is delivered to that fragment.
            curFragment.startActivityForResult(intent, RESULT_LAND);
        }
    }

    /**
     * 启动登录页
     */
    public void startLoginActivity() {
        if(curFragment!=null&&curFragment.curposition==currentPosition){
            Intent intent = new Intent(mContext, LoginActivity.class);
            curFragment.startActivityForResult(intent, RESULT_LOGIN);
            overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
        }
    }

    /**
     * 启动买入页
     */
    public void startPurchaseActivity(TradeStockModel model) {
        // Unlike the landscape and login launches, the purchase and US trade screens start from
        // the activity with no page check. Both pass the model under "TRADE_STOCK_INFO".
        Intent intent = new Intent(mContext, PurchaseActivity.class);
        intent.putExtra("TRADE_STOCK_INFO", model);
        startActivity(intent);
    }

    /**
     * 启动美股交易页
     */
    public void startUSTradectivity(TradeStockModel model) {
        Intent intent = new Intent(mContext, TradeActivity.class);
        intent.putExtra("TRADE_STOCK_INFO", model);
        startActivity(intent);
    }
}
