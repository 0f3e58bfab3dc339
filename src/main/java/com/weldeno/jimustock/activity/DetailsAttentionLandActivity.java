/*
 * Landscape chart viewer for one stock passed in the Intent, with five tabbed chart pages in a
 * ViewPager under a custom indicator. onCreate sets the theme, binds views, reads the extras and
 * prepares colours, tab titles, the network helper, an empty fragment list and the handler. The
 * first onResume then configures the pager and posts a delayed setup runnable. Stock detail
 * responses with tag 1007 are parsed in onSuccess and broadcast over EventBus, while the refresh
 * icon reloads whichever chart page is showing. Back returns the current page index as the result
 * code.
 */
package com.weldeno.jimustock.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.constant.ActivityConstant;
import com.weldeno.commonlib.http.jsonParserUtils.JsonUtils;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.StockDetailInfo;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.fragment.BaseCandleChart;
import com.weldeno.jimustock.fragment.BaseTimeChart;
import com.weldeno.jimustock.fragment.BaseTimeChartFragment;
import com.weldeno.jimustock.model.UpdateTimeChartEventBusModel;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.view.weight.JMStockChartPagerIndicator;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailsAttentionLandActivity extends BaseActivity implements
        JMSNetworkCallBack {

    @Bind(R.id.indicator)
    JMStockChartPagerIndicator indicator;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.iv_refresh)
    ImageView iv_refresh;
    private CapitalSymbol capitalSymbol;
    private InformationNetwork informationNetwork;
    private StockDetailInfo stockDetailInfo;
    List<Fragment> fragments;
    /**
     * Tab from the "i1" extra; createPageFragment passes the extra data only to the fragment at
     * this position.
     */
    int initialTab;//初始tab
    private int extraValue;
    private Serializable extraData;
    private Animation refreshAnimation;
    List<String> tabTitles;
    /**
     * Guards onResume so the pager setup and the delayed refresh run once per activity instance.
     */
    private boolean hasRecoveredSaveData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化皮肤色
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            setTheme(R.style.JMSThemeWhite);
            helpcolor = getResources().getColor(R.color.C6);
        } else {
            setTheme(R.style.JMSThemeDefault);
            helpcolor = getResources().getColor(R.color.C3);

        }
        setContentView(R.layout.activity_details_attention_land);
        ButterKnife.bind(this);
        readIntentExtras();
        initData();
        initHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasRecoveredSaveData) {
            hasRecoveredSaveData = true;
            setupViewPager();
            scheduleDataRefresh();
        }
    }

    /**
     * 初始化基本数据
     */
    private void initData() {
        //设置红涨绿跌还是绿涨红跌
        if (SPUtility.getBoolean2SP(this, "isRed")) {
            upColor = getResources().getColor(R.color.C9);
            downColor = getResources().getColor(R.color.C8);
        } else {
            upColor = getResources().getColor(R.color.C8);
            downColor = getResources().getColor(R.color.C9);
        }
        // Five titles, one per chart tab, handed to the indicator in setupViewPager.
        tabTitles = Arrays.asList(getString(R.string.detail_fs), getString(R.string.detail_wr), getString(R.string.detail_rk),
                getString(R.string.detail_zk), getString(R.string.detail_yk));
        informationNetwork = new InformationNetwork(mContext);
        // Starts empty; createPageFragment and refreshChartData index into it by position, so it
        // must hold a fragment for each page before they run.
        fragments = new ArrayList<>();
        refreshAnimation = AnimationUtils.loadAnimation(mContext, R.anim.position_reload_anim);
    }

    private void initHandler() {
        mHandler = new DetailsAttentionLandHandler(this);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            initialTab = intent.getIntExtra("i1", 0);
            extraData = intent.getSerializableExtra("i2");
            extraValue = intent.getIntExtra("i3", 0);
            capitalSymbol = (CapitalSymbol) intent.getSerializableExtra("i4");
        }
        // The symbol, its Symbol and its StockType are used later by requestDetailData and
        // updateRefreshState, so any missing one closes the screen. finish does not stop the rest
        // of onCreate.
        if (capitalSymbol == null || capitalSymbol.Symbol == null || capitalSymbol.StockType == null) {
            finish();
        }
    }

    /**
     * ViewPage配置
     */
    private void setupViewPager() {
        ActionBar actionBar = getActionBar();
        actionBar.hide();
        // With an offscreen limit of 5, every one of the five tabs stays loaded while the user
        // switches between them.
        mSwipeBackLayout.setEnableGesture(false);
        viewPager.setOffscreenPageLimit(5);
        indicator.setTabItemTitles(tabTitles);
    }


    private void scheduleDataRefresh() {
        // The 300 ms delay runs DetailsAttentionLandSetupRunnable on the handler after the first
        // resume has returned.
        mHandler.postDelayed(new DetailsAttentionLandSetupRunnable(this), 300);
    }

    /**
     * Reuses the fragment already stored at this position and gives it fresh arguments: the symbol
     * under "i1" and a day type from ActivityConstant.getDayType. Only the initial tab also gets
     * "i2" when data is present and "i3" when it is positive. For example, with initialTab 2 and
     * extraValue 5, only page 2 receives "i3" = 5.
     */
    public Fragment createPageFragment(int position) {
        Fragment fragment = fragments.get(position);
        Bundle args = new Bundle();
        args.putSerializable("i1", capitalSymbol);
        args.putInt("day_type",
                ActivityConstant.getDayType(position));
        if (position == initialTab && extraData != null) {
            args.putSerializable("i2", extraData);
        }
        if (position == initialTab && extraValue > 0) {
            args.putInt("i3", extraValue);
        }
        fragment.setArguments(args);
        return fragment;
    }


    //修改刷新状态
    private void updateRefreshState(boolean refreshState, boolean notifyStateChange) {
        // Only StockType "3" changes canrefrsh; for other types the flag keeps its value.
        // notifyStateChange decides whether the two time charts also receive the new state.
        if ("3".equals(capitalSymbol.StockType)) {
            //港股使用canrefrsh代表是否可以刷新
            canrefrsh = refreshState;
        }
        if (notifyStateChange) {
            setChartsCanRefresh(refreshState);
        }
    }

    /**
     * Time chart references used only by setChartsCanRefresh, which checks each for null.
     */
    BaseTimeChart firstTimeChart, secondTimeChart;


    //请求详情数据
    final void requestDetailData() {
        // Nothing is requested when the symbol is empty or canrefrsh is false; responses are
        // handled in onSuccess.
        if (!StringUtil.isEmpty(capitalSymbol.Symbol) && canrefrsh) {
            informationNetwork.getStockDetailInfo(DetailsAttentionLandActivity.this,
                    capitalSymbol.Symbol, capitalSymbol.StockType, capitalSymbol.ExchangeCode);
        }

    }


    @Override
    public void onSuccess(int tag, Object o) {
        switch (tag) {
            case 1007:
                // A NumberFormatException during parsing is swallowed, leaving stockDetailInfo at
                // its previous value.
                try {
                    stockDetailInfo = JsonUtils.getBean(o.toString(), StockDetailInfo.class);
                } catch (NumberFormatException e) {
                }
                // After a parse, canrefrsh is cleared for stock type "3". requestDetailData then
                // stays idle until refreshChartData sets it again.
                if (stockDetailInfo != null&&!isFinishing()) {
                    //更新刷新状态
                    updateRefreshState(false, false);
                    notifyChartUpdate(stockDetailInfo);
                }
                break;
        }
    }

    private void notifyChartUpdate(StockDetailInfo object) {
        UpdateTimeChartEventBusModel eventBus = new UpdateTimeChartEventBusModel();
        // 1211 tags the event that carries the new detail info on the default EventBus.
        eventBus.what = 1211;
        eventBus.object = object;
        EventBus.getDefault().post(eventBus);
    }

    public int getCurPosition() {
        // Falls back to 0 when the pager is not bound.
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }


    @OnClick(R.id.iv_refresh)
    void refreshData() {
        // Clearing first restarts the spin from the beginning on repeated taps.
        iv_refresh.clearAnimation();
        iv_refresh.startAnimation(refreshAnimation);
        refreshChartData();
    }

    /**
     * 刷新图表
     */
    private void refreshChartData() {
        //更新刷新状态
        updateRefreshState(true, false);
        int curPosition = viewPager.getCurrentItem();
        // Pages 0 and 1 are cast to time chart fragments and every other page to a candle chart; a
        // fragment of another type at that index makes the cast throw.
        if (curPosition == 0 || curPosition == 1) {
            BaseTimeChartFragment baseTimeChartFragment = (BaseTimeChartFragment) fragments.get(curPosition);
            baseTimeChartFragment.setHKCanrefresh(true);
            baseTimeChartFragment.updateTimeChart();
        } else {
            BaseCandleChart baseCandleChartFragment = (BaseCandleChart) fragments.get(curPosition);
            baseCandleChartFragment.requestChartData(baseCandleChartFragment);
        }
    }

    //设置图表刷新状态
    private void setChartsCanRefresh(boolean refreshState) {
        if (firstTimeChart != null) {
            firstTimeChart.setHKCanrefresh(refreshState);
        }
        if (secondTimeChart != null) {
            secondTimeChart.setHKCanrefresh(refreshState);
        }
    }

    @Override
    public void Failure(int tag, Object o) {

    }

    @Override
    public void onBackPressed() {
        // The caller receives the page index as the result code; for example, leaving on page 3
        // returns 3.
        setResult(getCurPosition());
        super.onBackPressed();
    }
}
