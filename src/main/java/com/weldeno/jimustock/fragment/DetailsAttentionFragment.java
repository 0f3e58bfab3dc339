/*
 * Shows one stock's detail page inside DetailsAttentionActivity: a price header, a chart area that
 * swaps five chart fragments, a pager of news and information pages, the user's position in the
 * stock and buy/sell buttons. Setup follows the lifecycle: onCreate reads the CapitalSymbol
 * argument and builds the network helpers, onCreateView binds the views, and onActivityCreated
 * configures them and loads everything that needs no network. Network replies come back through
 * onSuccess and Failure keyed by integer request codes (1007 stock detail, 1300 position, 1304
 * user, 4000 and 4001 account opening, 1201 and 1202 watchlist). Each branch writes into
 * symbolInfo, stockDetailInfo, positionSymbol or tradeStockModel and repaints the views. Buying,
 * selling and the time text first pass a login and account-opening check, which may chain several
 * requests and alert screens before trading is allowed.
 */
package com.weldeno.jimustock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmevia.usopenaccount.activity.MessageAlertActivity;
import com.telmevia.usopenaccount.activity.SelectNationalityActivity;
import com.telmevia.usopenaccount.network.BaseMessageNetWork;
import com.weldeno.commonlib.BaseFragment;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.constant.AccountRejectCode;
import com.weldeno.commonlib.constant.ActivityConstant;
import com.weldeno.commonlib.constant.FillStatusEnum;
import com.weldeno.commonlib.http.jsonParserUtils.JsonUtils;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.FillStatusModel;
import com.weldeno.commonlib.model.StockDetailInfo;
import com.weldeno.commonlib.model.TradeStockModel;
import com.weldeno.commonlib.model.TradingStatusEnum;
import com.weldeno.commonlib.model.USAccountStatusModel;
import com.weldeno.commonlib.model.User;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.CombinationText;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
import com.weldeno.jimustock.activity.SingleMarketDetailActivity;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.jimustock.network.PortfolioStockNetWork;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;
import com.weldeno.jimustock.view.weight.JMStockChartPagerIndicator;
import com.weldeno.commonlib.view.weight.JimustockViewPagerIndicator;
import com.weldeno.jimustock.view.weight.ScrollViewContainer;
import com.weldeno.tradesdk.network.TraderNetWork;
import com.orhanobut.logger.LoggerOrhanobut;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.grantland.widget.AutofitHelper;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Implements JMSNetworkCallBack so it can pass itself as the callback for every request. It
 * implements OnRefreshListener so that a pull on pull_layout reaches onRefreshStarted.
 */
public class DetailsAttentionFragment extends BaseFragment implements
		JMSNetworkCallBack, OnRefreshListener {
	@Bind(R.id.indicator)
	JMStockChartPagerIndicator indicator;
	@Bind(R.id.tv_last_price)
	CombinationText tv_last_price;// 最新价
	@Bind(R.id.tv_last_defaut)
	TextView tv_last_defaut;// 最新价
	@Bind(R.id.tv_dao)
	TextView tv_dao;// 货币类型
	@Bind(R.id.txt_time)
	TextView txt_time;

	@Bind(R.id.tv_change_from_open)
	TextView tv_change_from_open;// 涨跌额及涨跌百分比

	@Bind(R.id.topView)
	ScrollView topView;
	@Bind(R.id.individual_share_indicator)
	JimustockViewPagerIndicator jimustockViewPagerIndicator;
	@Bind(R.id.individual_share_vp)
	ViewPager individual_share_vp;

	/**
	 * Titles of the five chart tabs. The tab index is the chart type passed to getChartFragment: 0
	 * and 1 are time charts, 2 to 4 candle charts.
	 */
	private List<String> indicatorTitles;
	/**
	 * Titles of the information pager. There are four by default, and readArguments cuts them to
	 * three for any stock type other than "2"; the count has to agree with setupTabs and
	 * createInformationFragment.
	 */
	private List<String> jimustockTabTitles;

	@Bind(R.id.scrollViewContainer)
	public ScrollViewContainer scrollViewContainer;

	// activity
	DetailsAttentionActivity detailsActivity;

	// net
	private PortfolioStockNetWork portfolioStockNetWork;
	private AccountNetWork accountNetWork;
	private BaseMessageNetWork messageNetWork;

	@Bind(R.id.pull_layout)
	PullToRefreshLayout pull_layout;

	// 历史数据
	@Bind(R.id.tv_open)
	TextView tv_open;
	@Bind(R.id.tv_pre_close)
	TextView tv_pre_close;
	@Bind(R.id.tv_high)
	TextView tv_high;
	@Bind(R.id.tv_low)
	TextView tv_low;
	@Bind(R.id.tv_exchange_rate)
	TextView tv_exchange_rate;
	@Bind(R.id.tv_52weekhigh)
	TextView tv_52weekhigh;
	@Bind(R.id.tv_52weeklow)
	TextView tv_52weeklow;
	@Bind(R.id.tv_market_value1)
	TextView tv_market_value1;// 市值
	@Bind(R.id.tv_market_title)
	TextView tv_market_title;// 市值title

	@Bind(R.id.tv_trading_volume)
	TextView tv_trading_volume;// 交易量
	@Bind(R.id.tv_market_profit)
	TextView tv_market_profit;// 市盈率
	@Bind(R.id.tv_ltgb)
	TextView tv_ltgb;// 流通股
	@Bind(R.id.details_more)
	TextView details_more;// 更多数据

	@Bind(R.id.layout_trade)
	LinearLayout layout_trade;
	// 底部买入卖出
	@Bind(R.id.btn_buyin)
	Button btn_buyin;// 买入
	@Bind(R.id.btn_sell)
	Button btn_sell;// 卖出

	@Bind(R.id.details_oneposition)
	HorizontalScrollView details_oneposition;
	@Bind(R.id.oneposition_last)
	TextView tv_market; // 持有
	@Bind(R.id.oneposition_canuse)
	TextView tv_num; // 可用
	@Bind(R.id.oneposition_day_money)
	TextView tv_dayMoney; // 日升亏
	@Bind(R.id.oneposition_day_persent)
	TextView tv_dayPercent;
	@Bind(R.id.oneposition_costprice)
	TextView tv_costPrice; // 成本价
	@Bind(R.id.oneposition_total_money)
	TextView tv_totalMoney; // 总升亏
	@Bind(R.id.txt_zsz)
	TextView txt_zsz;
	@Bind(R.id.txt_ccykl)
	TextView txt_ccykl;

	@Bind(R.id.tv_market_data)
	TextView tv_market_data; // 市场数据

	// 几个Fragment
	private BaseTimePortChart timePortChartAlt;

	private BaseTimePortChart timePortChart;

	private BaseCandlePortChart candlePortChart;
	private BaseCandlePortChart candlePortChartAlt;
	private BaseCandlePortChart candlePortChartLast;
	private StockDetailInfo stockDetailInfo;// 从网络获取的详细信息，包括PE，市值等
	private CapitalSymbol positionSymbol; // 从网络上获取的股票持仓信息

	private TraderNetWork traderNetWork; // 需要获取交易持仓等情况
	CapitalSymbol symbolInfo; // 传进来一个Symbol，我们需要详细信息
	/**
	 * One-shot flags: dataInitialized lets initPageData run once, and pagerAdapterSet lets
	 * setupViewPager attach its adapter once. Neither is reset anywhere here.
	 */
	private boolean dataInitialized, pagerAdapterSet;
	/**
	 * Title-bar listeners, swapped by updateTitleBarButton and setRightButton as the stock enters
	 * or leaves the watchlist.
	 */
	private View.OnClickListener addToWatchlistListener;
	private View.OnClickListener removeFromWatchlistListener;

	// 交易
	private TradeStockModel tradeStockModel;

	private InformationNetwork informationNetWork;

	private boolean buyButtonHidden; // 设置是否隐藏买入
	/**
	 * Shown in place of a value that is undefined for an index or whose formatting throws.
	 */
	private String placeholderText = "--";
	/**
	 * Held by switchFragment so that two chart switches cannot interleave their child transactions
	 * and childPosition updates.
	 */
	private Object switchLock = new Object();
	/**
	 * Set by any position reply, success or failure. Before that, refreshWithSymbol may query
	 * positions for an unheld stock; afterwards it re-queries only a stock already known to be
	 * held.
	 */
	private boolean positionQueried;
	private StockCacheManager stockCacheManager;

	/**
	 * Order matters here. detailsActivity is read first because both helpers use it. initNetworks
	 * sets the four info-tab titles that readArguments may then replace. The cast assumes the host
	 * is a DetailsAttentionActivity.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		detailsActivity = (DetailsAttentionActivity) getActivity();
		initNetworks();
		readArguments();
		initHandler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// symbolInfo is dereferenced from here on, so the fragment needs a CapitalSymbol under
		// argument "i1"; without arguments readArguments leaves it null.
		LoggerOrhanobut.i("Detail_" + symbolInfo.Symbol + "_CreateView");
		// The layout is inflated without a parent, and ButterKnife.bind then fills every @Bind
		// field; a view missing from the layout throws at that point.
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.activity_details_attention, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// setupViews must run before loadData, because updateTitleBarButton inside loadData hands
		// out the watchlist listeners that setupViews creates.
		setupViews();
		loadData();
	}

	// 初始化网络
	private void initNetworks() {
		portfolioStockNetWork = new PortfolioStockNetWork(detailsActivity);
		traderNetWork = new TraderNetWork(detailsActivity);
		accountNetWork = new AccountNetWork(detailsActivity);
		informationNetWork = new InformationNetwork(detailsActivity);
		tradeStockModel = new TradeStockModel();
		messageNetWork = new BaseMessageNetWork(detailsActivity);
		// getString needs the fragment to be attached, which already holds during onCreate.
		indicatorTitles = Arrays.asList(getString(R.string.detail_fs),
				getString(R.string.detail_wr), getString(R.string.detail_rk),
				getString(R.string.detail_zk), getString(R.string.detail_yk));
		jimustockTabTitles = Arrays.asList(getString(R.string.detail_xw),
				getString(R.string.detail_gg), getString(R.string.detail_zj),
				getString(R.string.detail_zl));
		stockCacheManager = StockCacheManager.getInstance();
	}

	// 准备初始参数
	private void readArguments() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			symbolInfo = (CapitalSymbol) bundle.getSerializable("i1");
			// curposition is this page's index in the activity. updateTitle and
			// updateTitleBarButton act only while it equals the activity's current position.
			curposition = bundle.getInt("i2", 0);
			buyButtonHidden = bundle.getBoolean("buyButtonHide", false);
			// A symbol passed in as a position serves as its own position record, so
			// updatePositionInfo can fill the panel before any 1300 reply arrives.
			if (symbolInfo.IsPosition) {
				positionSymbol = symbolInfo;
			}
			// StockType becomes "" whenever StringUtil.isEmpty reports it empty. Every later test
			// calls equals on that value.
			if (StringUtil.isEmpty(symbolInfo.StockType)) {
				symbolInfo.StockType = "";
			}
			// Any type other than "2", the empty one included, drops the fourth tab and uses three
			// information styles; type "2" keeps the four titles set in initNetworks.
			if (!symbolInfo.StockType.equals("2")) {
				detailsActivity.informationStyleList = Arrays.asList(
						"news", "notice", "data");
				jimustockTabTitles = Arrays.asList(
						getString(R.string.detail_xw),
						getString(R.string.detail_gg),
						getString(R.string.detail_zl));
			}
		}
	}

	// 初始化Handler
	private void initHandler() {
		// The handler has to exist before setupViews hands it to scrollViewContainer and before
		// sendInitMessage posts to it.
		mHandler = new DetailsHandler(this);
	}

	// 准备Views
	private void setupViews() {
		// Any child of pull_layout can start a pull, and each pull calls onRefreshStarted on this
		// fragment.
		ActionBarPullToRefresh.from(detailsActivity)
				.allChildrenArePullable()
				.listener(this)
				.setup(pull_layout);
		scrollViewContainer.setmHandler(mHandler);
		AutofitHelper.create(tv_trading_volume).setMaxTextSize(13)
				.setMinTextSize(10);
		if (buyButtonHidden) {
			layout_trade.setVisibility(View.GONE);
		}
		// Type 1 marks an index. It gets no currency sign, no sliding of the top scroll view, no
		// more-data link, no trade bar and no drawable on the market-data text; toMarkeyData also
		// ignores indexes. All other types get the touch listener on topView instead.
		if (symbolInfo.Type == 1) {
			tv_dao.setText("");
			scrollViewContainer.setTopScrollViewSlip(false);
			details_more.setVisibility(View.GONE);
			layout_trade.setVisibility(View.GONE);
			tv_market_data.setCompoundDrawables(null, null, null, null);
		} else {
			setupTouchListener();
		}
		// Created here so they exist before loadData's updateTitleBarButton installs one of them.
		addToWatchlistListener = new AddToWatchlistClickListener(this);
		removeFromWatchlistListener = new RemoveFromWatchlistClickListener(this);

	}

	/**
	 * Only local work is done here. The panel is hidden first, and updatePositionInfo shows it
	 * again for a symbol flagged as a position, so an unheld stock starts hidden until a 1300
	 * reply. Network loading waits for initPageData.
	 */
	private void loadData() {
		updateTitle();
		hideOnePosition();
		updateTitleBarButton();
		sendInitMessage();
		if (symbolInfo.IsPosition) {
			updatePositionInfo();
		}
		setupTabs();
	}

	/**
	 * Posts 101 for stock type "1", and 100 for "3", "2" or a missing exchange code. Anything else
	 * posts nothing; for example, type "4" with an exchange code sends no message.
	 */
	private void sendInitMessage() {
		if (symbolInfo.StockType.equals("1")) {
			mHandler.sendEmptyMessage(101);
		} else {
			if (symbolInfo.StockType.equals("3")
					|| symbolInfo.StockType.equals("2")
					|| symbolInfo.ExchangeCode == null)
				mHandler.sendEmptyMessage(100);
		}
	}

	@OnClick(R.id.tv_market_data)
	void toMarkeyData() {
		// Needs a detail reply first, since SingleMarketDetailActivity receives the parsed
		// StockDetailInfo; indexes never open it.
		if (stockDetailInfo != null && symbolInfo.Type != 1) {
			Intent intent = new Intent(detailsActivity,
					SingleMarketDetailActivity.class);
			intent.putExtra("StockDetailInfo", stockDetailInfo);
			intent.putExtra("symbol", symbolInfo.Symbol);
			intent.putExtra("stock_type", symbolInfo.StockType);
			intent.putExtra("exchange_code", symbolInfo.ExchangeCode);
			startActivity(intent);
		}
	}

	@OnClick(R.id.btn_buyin)
	void toBuyin() {
		if (canTrade(1)) {
			openTradePage(1);
		}
	}

	/**
	 * canTrade ignores its argument, so buy and sell run the same login and account check. The
	 * trade type passed on afterwards is 1 for buy and 0 for sell.
	 */
	@OnClick(R.id.btn_sell)
	void toSell() {
		if (canTrade(2)) {
			openTradePage(0);
		}
	}

	@OnClick(R.id.txt_time)
	void txt_TimeClick() {
		// Acts only for type "1" stocks that are not indexes. With no user it starts login. A user
		// with no account, or whose first account is neither 2 nor 4, goes through
		// ensureAccountOpened(1), the dialog variant.
		if (symbolInfo.StockType.equals("1") && symbolInfo.Type != 1) {
			// 登录
			if (JimuStockApp.user == null) {
				detailsActivity.startLoginActivity();
			} else {
				if (JimuStockApp.user.accountList != null
						&& JimuStockApp.user.accountList.size() > 0) {
					// status==2正常 status==4资金冻结
					if (JimuStockApp.getFirstAccountStatus() != 2
							&& JimuStockApp.getFirstAccountStatus() != 4) {
						// 开户
						ensureAccountOpened(1);
					}
				} else {
					// 开户
					ensureAccountOpened(1);
				}
			}
		}
	}

	private void setupTouchListener() {
		// Installed only for non-index stocks, as chosen in setupViews.
		topView.setOnTouchListener(new DetailsScrollTouchListener(this));
	}

	private void hideOnePosition() {
		if (details_oneposition != null) {
			details_oneposition.setVisibility(View.GONE);
		}
	}

	// 判断刷新，是否展示图表
	private void updateRefreshState(boolean userVisibleHint) {
		// Hiding removes message 150, which setUserVisibleHint posts just before calling this, so
		// a hidden page never runs that delayed work. Showing reveals only the time chart at
		// childPosition, while hiding hides both time charts.
		if (!userVisibleHint && mHandler != null) {
			mHandler.removeMessages(150);
		}

		if (pull_layout != null) {
			pull_layout.setRefreshComplete();
		}
		setThreadIsUpdate(userVisibleHint);
		if (userVisibleHint) {
			updateBaseChartVisibility(userVisibleHint);
		} else {
			setAllChartVisibility(userVisibleHint);
		}
	}

	/**
	 * Example: with childPosition 1 and visible, timePortChart is hidden and timePortChartAlt
	 * shown. With childPosition 2 (a candle chart) both time charts stay hidden.
	 */
	private void updateBaseChartVisibility(boolean userVisibleHint) {
		if (timePortChart != null) {
			timePortChart.setUserVisibleHint(childPosition == 0
					&& userVisibleHint);
		}
		if (timePortChartAlt != null) {
			timePortChartAlt.setUserVisibleHint(childPosition == 1
					&& userVisibleHint);
		}
	}

	private void setChartVisibility(boolean visible) {
		if (timePortChart != null) {
			timePortChart.setUserVisibleHint(visible);
		}
		if (timePortChartAlt != null) {
			timePortChartAlt.setUserVisibleHint(!visible);
		}
	}

	private void setAllChartVisibility(boolean visible) {
		if (timePortChart != null) {
			timePortChart.setUserVisibleHint(visible);
		}
		if (timePortChartAlt != null) {
			timePortChartAlt.setUserVisibleHint(visible);
		}
	}

	/**
	 * Runs at most once, and only while this page is visible and its views exist. It wires the
	 * chart tabs, shows chart 0, starts the update thread and makes the first refresh with the
	 * spinner on.
	 */
	final void initPageData() {
		if (getUserVisibleHint() && pull_layout != null && !dataInitialized) {
			LoggerOrhanobut.i("Detail_" + symbolInfo.Symbol
					+ "_InitPageDataThread");
			dataInitialized = true;
			setupPageListener();
			initUpdateThread();
			pull_layout.setRefreshing(true);
			refreshWithSymbol(symbolInfo.Symbol);
		}
	}

	private void setupTabs() {
		indicator.setTabItemTitles(indicatorTitles);
		// The offscreen limit equals the tab count, so every information page stays alive once it
		// has been created.
		if(symbolInfo.StockType.equals("2")){
			// 设置basechartfragment 再不销毁
			individual_share_vp.setOffscreenPageLimit(4);
			jimustockViewPagerIndicator.setTabNum(4);
		}else{
			individual_share_vp.setOffscreenPageLimit(3);
			jimustockViewPagerIndicator.setTabNum(3);
		}
		jimustockViewPagerIndicator.initView();
		jimustockViewPagerIndicator.setTabItemTitles(jimustockTabTitles);

	}

	private void setupPageListener() {
		indicator.setOnPageChangeListener(new IndicatorPageChangeListener(
				this));
		// Switching from 0 to 0 adds the first time chart on its own, because switchFragment adds
		// only lastIndex while that chart is not yet added.
		indicator.setPos(0);
		switchFragment(0, 0);

	}

	/**
	 * Types 0 and 1 make time charts that get this fragment as parent, and types 2 to 4 make
	 * candle charts. Each chart gets the symbol and the day type from
	 * ActivityConstant.getDayType(type); any other value creates nothing.
	 */
	private void createChartFragment(int type) {
		switch (type) {
		case 0:
			timePortChart = new BaseTimePortChart();
			timePortChart.setParentFragment(this);
			setChartArguments(timePortChart, type);
			break;
		case 1:
			timePortChartAlt = new BaseTimePortChart();
			timePortChartAlt.setParentFragment(this);
			setChartArguments(timePortChartAlt, type);

			break;
		case 2:
			candlePortChart = new BaseCandlePortChart();
			setChartArguments(candlePortChart, type);
			break;
		case 3:
			candlePortChartAlt = new BaseCandlePortChart();
			setChartArguments(candlePortChartAlt, type);
			break;
		case 4:
			candlePortChartLast = new BaseCandlePortChart();
			setChartArguments(candlePortChartLast, type);
			break;
		}
	}

	private void setChartArguments(Fragment fragment, int type) {
		if (fragment != null) {
			Bundle arg = new Bundle();
			arg.putInt("day_type", ActivityConstant.getDayType(type));
			arg.putSerializable("i1", symbolInfo);
			fragment.setArguments(arg);
		}
	}

	/**
	 * Creates the chart for a type on first use and reuses it afterwards. The type must be 0 to 4:
	 * any other value leaves fragment null, and the curposition write then throws a
	 * NullPointerException.
	 */
	private Fragment getChartFragment(int type) {
		BaseFragment fragment = null;
		switch (type) {
		case 0:
			if (timePortChart == null) {
				createChartFragment(type);
			}
			fragment = timePortChart;
			break;
		case 1:
			if (timePortChartAlt == null) {
				createChartFragment(type);
			}
			fragment = timePortChartAlt;
			break;
		case 2:
			if (candlePortChart == null) {
				createChartFragment(type);
			}
			fragment = candlePortChart;
			break;
		case 3:
			if (candlePortChartAlt == null) {
				createChartFragment(type);
			}
			fragment = candlePortChartAlt;
			break;
		case 4:
			if (candlePortChartLast == null) {
				createChartFragment(type);
			}
			fragment = candlePortChartLast;
			break;
		}
		fragment.curposition = type;
		return fragment;
	}

	/**
	 * There are three cases. On the first call only the lastIndex chart is added and recorded. A
	 * target that is not yet added is added after the old chart is hidden. Otherwise the old chart
	 * is hidden and the target shown. Example: 0 to 2 the first time adds candlePortChart and sets
	 * childPosition to 2, and a later 2 to 0 hides chart 2 and shows chart 0.
	 * commitAllowingStateLoss avoids the exception a plain commit throws once state is saved.
	 */
	public void switchFragment(int lastIndex, int nextIndex) {
		synchronized (switchLock) {
			Fragment fragment1 = getChartFragment(lastIndex);
			Fragment fragment2 = getChartFragment(nextIndex);
			if (fragment1 != null && fragment2 != null) {
				FragmentTransaction fft = getChildFragmentManager().beginTransaction();
				// Moving to a higher tab slides in from the right; moving to a lower or equal tab
				// slides in from the left.
				if (nextIndex > lastIndex) {
					fft.setCustomAnimations(R.anim.slide_in_from_right,
							R.anim.slide_out_to_left);
				} else {
					fft.setCustomAnimations(R.anim.slide_in_from_left,
							R.anim.slide_out_to_right);
				}

				if (!fragment1.isAdded()) {
					fft.add(R.id.viewPager, fragment1).commitAllowingStateLoss();
					childPosition = lastIndex;
				} else if (!fragment2.isAdded()) {
					fft.hide(fragment1).add(R.id.viewPager, fragment2)
							.commitAllowingStateLoss();
					childPosition = nextIndex;
				} else {
					fft.hide(fragment1).show(fragment2)
							.commitAllowingStateLoss();
					childPosition = nextIndex;
				}
			}
		}

	}

	/**
	 * The adapter is attached once, using the child fragment manager so that its pages nest in
	 * this fragment, and the indicator starts on page 0.
	 */
	final void setupViewPager() {
		if (!pagerAdapterSet) {
			pagerAdapterSet = true;
			individual_share_vp.setAdapter(new DetailsPagerAdapter(this,
					getChildFragmentManager()));
			jimustockViewPagerIndicator.setViewPager(individual_share_vp, 0);
		}
	}

	// 资讯页面的Fragment
	Fragment createInformationFragment(int position) {
		// Maps an information tab to its page: 0 news, 1 notice, 3 introduction. A position
		// outside 0 to 3 leaves fragment null and setArguments throws. Each page receives the
		// symbol under "i1".
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new IndividualShareNewsFragment();
			break;
		case 1:
			fragment = new IndividualShareNoticeFragment();
			break;
		case 2:
			// Position 2 yields the funds page for stock type "2" and the introduction page for
			// any other type.
			if (symbolInfo.StockType.equals("2")) {
				fragment = new IndividualShareFundsFragment();
			} else {
				fragment = new IndividualShareIntroduceFragment();
			}
			break;
		case 3:
			fragment = new IndividualShareIntroduceFragment();
			break;
		default:
			break;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("i1", symbolInfo);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Pages share one title bar, so this acts only for the page the activity shows and only while
	 * it is visible. An unheld stock shows add or remove according to
	 * StockCacheManager.isCareStock, while a position hides the right view and drops its listener.
	 */
	private void updateTitleBarButton() {
		if (detailsActivity.getCurrentPostion() != curposition
				|| !getUserVisibleHint()) {
			return;
		}
		if (!symbolInfo.IsPosition) {
			if (symbolInfo != null ) {
				if (StockCacheManager.getInstance().isCareStock(detailsActivity, symbolInfo.Symbol, symbolInfo.ExchangeCode, symbolInfo.StockType)) {
					detailsActivity.mTitleBar.setRightTextViewContent(getString(R.string.detail_szx));
					detailsActivity.mTitleBar.setRightViewOnClickListener(removeFromWatchlistListener);
				} else {
					detailsActivity.mTitleBar.setRightTextViewContent(getString(R.string.detail_jzx));
					detailsActivity.mTitleBar.setRightViewOnClickListener(addToWatchlistListener);
				}
				
			}else{
				detailsActivity.mTitleBar.setRightViewdismiss(false);
			}
		} else {
			detailsActivity.mTitleBar.setRightViewdismiss(false);
			detailsActivity.mTitleBar.setRightViewOnClickListener(null);
		}
	}

	// -------------------下面是交易相关的处理逻辑------------------//

	private boolean canTrade(int type) {
		// Returns true only when the detail has loaded, a username is stored and
		// ensureAccountOpened(0) finds the first account at status 2. A frozen account or an
		// unknown user returns false while still starting the follow-up request.
		boolean result = false;
		if (stockDetailInfo != null) {
			// 交易请求
			// 登录
			if (StringUtil.isNotEmpty(SPUtility.getString2SP(
					detailsActivity, "username"))) {
				// 开户
				result = ensureAccountOpened(0);
			} else {
				// 登录
				detailsActivity.startLoginActivity();
			}
		}
		return result;
	}

	private void openTradePage(int type) {
		// compareTo(1) blocks buying when Last is 1 or below: Last 0.98 or 1.00 shows buyDialog,
		// while 1.01 goes on. Selling ignores the price, and canTrade has already ensured
		// stockDetailInfo is present.
		if (new BigDecimal(1).compareTo(stockDetailInfo.Last) >= 0
				&& type == 1) {
			// 弹出提示框：暂时不能买入
			detailsActivity.buyDialog.show();
		} else {
			tradeStockModel.exchangeCode = symbolInfo.ExchangeCode;
			tradeStockModel.symbol = symbolInfo.Symbol;
			tradeStockModel.stockType = symbolInfo.StockType;
			// The Chinese name is used when present, and the plain name otherwise.
			tradeStockModel.stockName = TextUtils
					.isEmpty(symbolInfo.ChineseName) ? symbolInfo.Name
					: symbolInfo.ChineseName;

			// tradeType 1 buys and 0 sells. Only types "1" and "4" open a screen; any other type
			// fills tradeStockModel and opens nothing.
			tradeStockModel.tradeType = type;
			// 打开交易界面
			if (symbolInfo.StockType.equals("1")) {
				detailsActivity.startUSTradectivity(tradeStockModel);
			} else if (symbolInfo.StockType.equals("4")) {
				detailsActivity.startPurchaseActivity(tradeStockModel);
			}
		}
	}

	// 刷新数据
	private void refreshWithSymbol(String symbol) {
		// For type "3", a detail reply turns canrefrsh off until the next pull turns it on again.
		// Positions are queried for a known position, or for an unheld stock until the first
		// position reply when the account is 2 or 4. Example: unheld stock at status 2: the first
		// refresh queries, the reply sets positionQueried, and later refreshes reload only the
		// detail.
		if (!StringUtil.isEmpty(symbol) && canrefrsh) {
			requestStockDetail();
			if ((symbolInfo.IsPosition && positionSymbol != null)
					|| (!positionQueried && (// 为了能添加持仓，需要获取持仓状态
							// 初始化成功，并开户，才去查询持仓
							JimuStockApp.getFirstAccountStatus() == 2
							|| JimuStockApp.getFirstAccountStatus() == 4)//
					)) {
				// 初始化持仓
				requestPositionStock(symbol);
			}
		}
	}

	private void requestStockDetail() {
		// 请求详细数据
		informationNetWork.getStockDetailInfo(this, symbolInfo.Symbol,
				symbolInfo.StockType, symbolInfo.ExchangeCode);
	}

	void requestPositionStock(String symbol) {
		if (!StringUtil.isEmpty(symbol)) {
			// The 1300 reply lands in onSuccess or Failure, and the query is scoped to the first
			// account id.
			traderNetWork.getOnePositionStock(
					1300,
					ComApplication.getFirstAccountId(), symbol,
					symbolInfo.StockType, this);
		}
	}

	/**
	 * Acts only for type "1" stocks that are not indexes. It shows detail_ss when the first
	 * account is 2 or 4, and detail_ys otherwise, including when there is no user or no account.
	 */
	private void updateTradeTimeText() {
		// 设置Text
		if (symbolInfo.StockType.equals("1") && symbolInfo.Type != 1) {
			if (JimuStockApp.user != null && JimuStockApp.user.accountList != null
					&& JimuStockApp.user.accountList.size() > 0) {
				// status==2正常 status==4资金冻结
				if (JimuStockApp.getFirstAccountStatus() == 2
						|| JimuStockApp.getFirstAccountStatus() == 4) {
					txt_time.setText(R.string.detail_ss);
				} else {
					txt_time.setText(R.string.detail_ys);
				}
			} else {
				txt_time.setText(R.string.detail_ys);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LoggerOrhanobut.i("Detail_" + symbolInfo.Symbol + "_Resume");
		// Marks this page as the activity's current fragment only while visible, refreshes the
		// time text for any login change, and posts message 150 after 400 ms.
		if (getUserVisibleHint()) {
			detailsActivity.curFragment = this;
		}
		updateTradeTimeText();

		sendDelayedMessage();
	}

	private void sendDelayedMessage() {
		if (mHandler != null) {
			mHandler.sendEmptyMessageDelayed(150, 400);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// This may run before onCreateView, so the visible-page updates wait until pull_layout
		// exists. Because sendDelayedMessage is followed by updateRefreshState, hiding posts
		// message 150 and removes it again at once.
		if (isVisibleToUser) {
			if(pull_layout != null){
			detailsActivity.curFragment = this;
			updateTitle();
			updateTitleBarButton();
			updateTradeTimeText();
			}
		}
		sendDelayedMessage();
		updateRefreshState(isVisibleToUser);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LoggerOrhanobut.i("Detail_" + symbolInfo.Symbol + "_destroyView");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LoggerOrhanobut.i("Detail_" + symbolInfo.Symbol + "_destroy");
	}

	private void setCanRefresh(boolean canrefresh, boolean updateChart) {
		// Only type "3" changes canrefrsh; other types keep their value, while updateChart still
		// passes the flag on to the time charts.
		if ("3".equals(symbolInfo.StockType)) {
			this.canrefrsh = canrefresh;
		}
		if (updateChart) {
			setHkCanRefresh(canrefresh);
		}
	}

	private void setHkCanRefresh(boolean hkCanRefresh) {
		// 只有当前显示的分时图可以刷新
		if (timePortChart != null) {
			// Only the time chart at childPosition may refresh; for example, childPosition 3 turns
			// both off.
			timePortChart.setHKCanrefresh(hkCanRefresh && childPosition == 0);
		}
		if (timePortChartAlt != null) {
			timePortChartAlt.setHKCanrefresh(hkCanRefresh && childPosition == 1);
		}
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		// Replies reaching a hidden page are dropped entirely, including the positionQueried
		// update, so that page queries positions again on its next refresh.
		if (!getUserVisibleHint()) {
			return;
		}
		if (requestCode == 1007) {
			// 获取数据
			pull_layout.setRefreshComplete();
			// A NumberFormatException while parsing is swallowed and stockDetailInfo keeps its
			// previous value. On the first load that value is null, which skips the rest of this
			// branch.
			try {
				stockDetailInfo = JsonUtils.getBean(result.toString(),
						StockDetailInfo.class);
			} catch (java.lang.NumberFormatException e) {
			}
			if (stockDetailInfo != null && !detailsActivity.isFinishing()) {
				// The latest quote is copied into symbolInfo, which other code reads, and into
				// tradeStockModel for the trade screen.
				symbolInfo.ChineseName = TextUtils
						.isEmpty(stockDetailInfo.ChineseName) ? stockDetailInfo.Name
						: stockDetailInfo.ChineseName;
				symbolInfo.TradingStatus = stockDetailInfo.TradingStatus;
				tradeStockModel.changeFromPreviousClose = stockDetailInfo.ChangeFromPreviousClose;
				tradeStockModel.Last = stockDetailInfo.Last;
				tradeStockModel.PercentChangeFromPreviousClose = stockDetailInfo.PercentChangeFromPreviousClose;
				symbolInfo.PercentChangeFromPreviousClose = stockDetailInfo.PercentChangeFromPreviousClose;
				symbolInfo.Last = stockDetailInfo.Last;
				// For type "3" this stops refreshWithSymbol until a pull enables it again; the
				// charts are left alone.
				setCanRefresh(false, false);
				
				// The trade bar hides for HL or HS trading status, or when hidden by argument;
				// nothing in this branch shows it again.
				if (symbolInfo.TradingStatus == TradingStatusEnum.HL
						|| symbolInfo.TradingStatus == TradingStatusEnum.HS
						|| buyButtonHidden) {
					layout_trade.setVisibility(View.GONE);
				}
				updateTitle();

				// Indexes, empty types and types other than "3" or "1" get two decimals, while
				// types "3" and "1" get three. Prices of 1000 and up pass 20 as the minimum size,
				// and lower prices pass 0. Example: type "1" with Last 1234.5 takes ToDecimal3
				// with size 20.
				if (stockDetailInfo.Type == 1
						|| TextUtils.isEmpty(symbolInfo.StockType)
						|| (!"3".equals(symbolInfo.StockType)
								&& !"1".equals(symbolInfo.StockType))) {
					// compareTo returning -1 means Last is below 1000.
					if (stockDetailInfo.Last.compareTo(new BigDecimal(1000)) == -1) {
						setLastPriceText(
								0,
								BigDecimalUtility
										.ToDecimal2(stockDetailInfo.Last));
					} else {
						setLastPriceText(
								20,
								BigDecimalUtility
										.ToDecimal2(stockDetailInfo.Last));
					}
				} else {
					if (stockDetailInfo.Last.compareTo(new BigDecimal(1000)) == -1) {
						setLastPriceText(
								0,
								BigDecimalUtility
										.ToDecimal3(stockDetailInfo.Last));
					} else {
						setLastPriceText(
								20,
								BigDecimalUtility
										.ToDecimal3(stockDetailInfo.Last));
					}
				}
				// 设置货币类型
				if (stockDetailInfo.Type == 1) {
					tv_dao.setText("");
				} else {
					// The currency code picks the prefix: RMB gives ¥, HKD gives HK$, USD gives $,
					// and anything else gives none.
					if ("RMB".equals(stockDetailInfo.Currency)) {
						if (tv_dao != null)
							tv_dao.setText("¥");
					} else if ("HKD".equals(stockDetailInfo.Currency)) {
						if (tv_dao != null)
							tv_dao.setText("HK$");
					} else if ("USD".equals(stockDetailInfo.Currency)) {
						if (tv_dao != null)
							tv_dao.setText("$");
					} else {
						if (tv_dao != null)
							tv_dao.setText("");
					}
				}

				StringBuffer stringBuffer = new StringBuffer("");
				// The sign and colour follow the percentage. Null or zero uses helpcolor with no
				// sign; a positive value gets "+" and upColor; a negative value gets downColor and
				// keeps the number's own minus. The text is the sign, then the change, then the
				// percentage in brackets followed by %.
				if (stockDetailInfo.PercentChangeFromPreviousClose == null
						|| stockDetailInfo.PercentChangeFromPreviousClose
								.compareTo(new BigDecimal(0)) == 0) {
					// 0颜色显示
					tv_change_from_open
							.setTextColor(((DetailsAttentionActivity) detailsActivity).helpcolor);
				} else if (stockDetailInfo.PercentChangeFromPreviousClose
						.doubleValue() >= 0) {
					// 赋值，并显示正常
					stringBuffer.append("+");
					tv_change_from_open
							.setTextColor(((DetailsAttentionActivity) detailsActivity).upColor);
				} else {
					// 赋值，并显示负
					tv_change_from_open
							.setTextColor(((DetailsAttentionActivity) detailsActivity).downColor);

				}

				// The change uses the same decimal rule as the price: two decimals for indexes and
				// for types other than "3" or "1", three otherwise.
				if (stockDetailInfo.Type == 1
						|| (!"3".equals(symbolInfo.StockType) && !"1"
								.equals(symbolInfo.StockType))) {
					stringBuffer.append(CommonUtility
							.retain2Decimal(stockDetailInfo.ChangeFromPreviousClose));
				} else {
					stringBuffer.append(CommonUtility
							.retain3Decimal(stockDetailInfo.ChangeFromPreviousClose));
				}
				stringBuffer = stringBuffer.append("["
						+ CommonUtility
								.retain2Decimal(stockDetailInfo.PercentChangeFromPreviousClose)
						+ "%]");
				tv_change_from_open.setText(stringBuffer.toString());
				// The statistics are filled first, so that the zero-price case below can overwrite
				// tv_low. compareTo ignores scale, so a Last of 0, 0.0 or 0.00 all count as zero.
				updateDetailViews(stockDetailInfo);
				// 停牌，最新价格显示前一交易日收盘价
				if (new BigDecimal("0.0")
						.compareTo(stockDetailInfo.Last) == 0) {
					if ("3".equals(symbolInfo.StockType)
							|| "1".equals(symbolInfo.StockType)) {
						setLastPriceText(
								20,
								BigDecimalUtility
										.ToDecimal3(stockDetailInfo.PreviousClose));
					} else {
						setLastPriceText(
								20,
								BigDecimalUtility
										.ToDecimal2(stockDetailInfo.PreviousClose));
					}
					tv_change_from_open.setText("0.00[0.00%]");
					tv_low.setText("0");

				}
			}
		} else if (requestCode == 1300) {
			// Any reply, even an empty one, marks positions as queried. An empty reply means no
			// position and hides the panel, unless the symbol came in as one.
			String result_ = (String) result;
			// 更新持仓信息
			positionQueried = true;
			if (!TextUtils.isEmpty(result_)) {
				// A non-empty reply is parsed as the position and drawn by updatePositionInfo,
				// which also flags symbolInfo as a position.
				positionSymbol = JsonUtils.getBean(result_, CapitalSymbol.class);
				updatePositionInfo();
			} else {
				hidePositionInfo();
			}
		} else if (requestCode == 1304) {
			// 用户重新登录后，查询用户资金账户信息，需要判断用户资金账号
			String userInfoString = (String) result;
			// A fetched user is saved to preferences and to ComApplication.user before anything
			// reads it. With an account, its first entry goes to handleAccountStatus; without one,
			// the opening flow starts under request code 140.
			if (userInfoString != null) {
				User user = JsonUtils.getBean(userInfoString,
						User.class);
				if (user != null) {
					// 赋值
					SPUtility.saveUserSP(detailsActivity, user);//保存用户信息到本地
					ComApplication.user = user;//保存用户信息到全局变量
					updateTradeTimeText();

					// 此处判断是否有资金账户信息
					if (user.accountList != null && user.accountList.size() > 0
						) {

						handleAccountStatus(user.accountList.get(0));
					} else {
						// 进入开户流程
						 startActivityForResult(new Intent(detailsActivity, 
						 SelectNationalityActivity.class), 140); //开户
                         
					}
				} else {
					// 提示获取用户信息失败
					ToastUtils
							.showShort(detailsActivity, R.drawable.toast_symbol_cancle, getString(R.string.getuserinfo_null));
				}
			}
		} else if (requestCode == 4000) {
			// 获取到美股的开户状态
			handleAccountStatus((USAccountStatusModel) result);
			pull_layout.setRefreshComplete();
		} else if (requestCode == 4001) {
			handleFillStatus((FillStatusModel) result);
			pull_layout.setRefreshComplete();
		} else if (requestCode == 1202) {
			// 从关注列表删除
			ArrayList<CapitalSymbol> lists = (ArrayList<CapitalSymbol>) result;
			// A non-empty list in the reply counts as failure. A null or empty list means the
			// removal worked, and the button, the local cache and the portfolio refresh flag
			// follow it.
			if (lists != null && lists.size() > 0) {
				// 设置失败啦
				showResultToast(true, R.drawable.toast_symbol_cancle, R.string.del_failed);
			} else {
				// 成功将其从关注列表删除
				setRightButton(R.string.detail_jzx, addToWatchlistListener);
				JimuStockApp.refreshPortfolio = true;
				stockCacheManager.remonveOneSymbolFromCache(detailsActivity, symbolInfo);
				showResultToast(true, R.drawable.toast_symbol_warn, R.string.del_ok);
			}
		} else if (requestCode == 1201) {
			// 加入到关注列表
			ArrayList<CapitalSymbol> lists = (ArrayList<CapitalSymbol>) result;
			// Same rule as removal: a non-empty list means the add failed, and a null or empty
			// list means it succeeded.
			if (lists != null && lists.size() > 0) {
				// 设置失败啦
				showResultToast(true, R.drawable.toast_symbol_cancle, R.string.add_failed);
			} else {
				// 成功将其加入关注列表
				setRightButton(R.string.detail_szx,
						removeFromWatchlistListener);
				JimuStockApp.refreshPortfolio = true;
				stockCacheManager.addOneSymbolFromCache(detailsActivity, symbolInfo);
				showResultToast(true, R.drawable.toast_symbol_ok, R.string.add_ok);
			}
		}
	}

	/**
	 * Hides the default text and lets CombinationText show the value with the given minimum size.
	 */
	private void setLastPriceText(int mimisize, String value) {
		tv_last_defaut.setVisibility(View.GONE);
		tv_last_price.setMiniSize(mimisize);
		tv_last_price.setNewStri(value);
	}

	/**
	 * Uses the same guard as updateTitleBarButton. stockDetailInfo may still be null here when
	 * this runs from loadData.
	 */
	private void updateTitle() {
		if (detailsActivity.getCurrentPostion() != curposition
				|| !getUserVisibleHint()) {
			return;
		}
		detailsActivity.setMtitle(symbolInfo, stockDetailInfo);

	}

	// ~~~持仓和关注处理函数~~~~~~~~~~~~~~~~~~~

	private void updatePositionInfo() {
		// Needs a symbol in positionSymbol. It flags symbolInfo as a position, which switches the
		// title bar to its no-watchlist state, then shows sell and the panel and copies the
		// sellable amount into tradeStockModel.
		if (positionSymbol != null && !StringUtil.isEmpty(positionSymbol.Symbol)) {
			// 是持币的股票
			symbolInfo.IsPosition = true;
			updateTitleBarButton();
			btn_sell.setVisibility(View.VISIBLE);
			tradeStockModel.EnableAmount = positionSymbol.EnableAmount;
			details_oneposition.setVisibility(View.VISIBLE);
			tv_market.setText(BigDecimalUtility
					.toStrInteger(positionSymbol.CurrentAmount)
					+ getString(R.string.gu)); // 持有
			tv_num.setText(getString(R.string.detail_ky)
					+ BigDecimalUtility.toStrInteger(positionSymbol.EnableAmount)); // 可用
			// Money values use three decimals for types "1" and "3" and two otherwise, while both
			// percentages below always use two.
			if ("1".equals(symbolInfo.StockType)
					|| "3".equals(symbolInfo.StockType)) {
				tv_costPrice.setText(BigDecimalUtility
						.ToDecimal3(positionSymbol.CostPrice)); // 成本价
				txt_zsz.setText(BigDecimalUtility
						.ToDecimal3(positionSymbol.MarketCap));// 市值
				setChangeText(tv_dayMoney, positionSymbol.DailyChange, "", false); // 当天总盈利数
				setChangeText(tv_totalMoney, positionSymbol.IncomeBalance, "",
						false); // 总盈利
			} else {
				tv_costPrice.setText(BigDecimalUtility
						.ToDecimal2(positionSymbol.CostPrice)); // 成本价
				txt_zsz.setText(BigDecimalUtility
						.ToDecimal2(positionSymbol.MarketCap));// 市值
				setChangeText(tv_dayMoney, positionSymbol.DailyChange, "", true); // 当天总盈利数
				setChangeText(tv_totalMoney, positionSymbol.IncomeBalance, "",
						true); // 总盈利
			}

			setChangeText(tv_dayPercent, positionSymbol.DailyPercentChange,
					"%", true); // 当天比例
			setChangeText(txt_ccykl, positionSymbol.PercentIncomeBalance,
					"%", true);//持仓盈亏率
		} else {
			hidePositionInfo();
		}
	}

	/**
	 * Returns without touching the view for a null number. Zero shows in helpcolor with no sign; a
	 * value CommonUtility.isChangeUp counts as up gets "+" and upColor; anything else gets
	 * downColor. isTwo picks two or three decimals, and symbol is appended, e.g. "%" for rates.
	 */
	private void setChangeText(TextView textView, BigDecimal number,
			String symbol, boolean isTwo) {
		if (textView == null || number == null) {
			return;
		}
		if (number == null || number.compareTo(BigDecimal.ZERO) == 0) {
			textView.setTextColor(((DetailsAttentionActivity) detailsActivity).helpcolor);
			if (isTwo) {
				textView.setText(BigDecimalUtility.ToDecimal2(number)
						+ String.format("%s", symbol));
			} else {
				textView.setText(BigDecimalUtility.ToDecimal3(number)
						+ String.format("%s", symbol));
			}
		} else {
			if (CommonUtility.isChangeUp(number)) {
				textView.setTextColor(((DetailsAttentionActivity) detailsActivity).upColor);
				if (isTwo) {
					textView.setText("+" + BigDecimalUtility.ToDecimal2(number)
							+ String.format("%s", symbol));
				} else {
					textView.setText("+" + BigDecimalUtility.ToDecimal3(number)
							+ String.format("%s", symbol));
				}

			} else {
				textView.setTextColor(((DetailsAttentionActivity) detailsActivity).downColor);
				if (isTwo) {
					textView.setText(BigDecimalUtility.ToDecimal2(number)
							+ String.format("%s", symbol));
				} else {
					textView.setText(BigDecimalUtility.ToDecimal3(number)
							+ String.format("%s", symbol));
				}

			}
		}
	}

	/**
	 * A symbol already flagged as a position keeps its panel, since this never clears IsPosition.
	 */
	private void hidePositionInfo() {
		if (!symbolInfo.IsPosition) {
			details_oneposition.setVisibility(View.GONE);
		}
		updateTitleBarButton();
	}

	@Override
	public void Failure(int requestCode, Object result) {
		// Every failure ends the refresh spinner. A failed position query counts as done and as no
		// position, and failed watchlist calls end the title-bar loading through showResultToast.
		pull_layout.setRefreshComplete();
		if (requestCode == 1300) {
			positionQueried = true;
			// 当做不是持仓
			hidePositionInfo();
			updateTitleBarButton();
		} else if (requestCode == 1007) {
			// 详细数据请求失败时不做处理
		} else if (requestCode == 1202) {
			showResultToast(true, R.drawable.toast_symbol_cancle, R.string.del_failed);
		} else if (requestCode == 1201) {
			showResultToast(true, R.drawable.toast_symbol_cancle, R.string.add_failed);
		}
	}

	// ----------------
	// 具体数据的逻辑处理
	// ---------------------------------------------------------------------------------------------------
	private void updateDetailViews(StockDetailInfo stockDetailInfo) {
		// Three decimals for types "3" and "1", two otherwise; the turnover rate below always uses
		// two.
		if ("3".equals(symbolInfo.StockType)
				|| "1".equals(symbolInfo.StockType)) {
			tv_open.setText(BigDecimalUtility.ToDecimal3(stockDetailInfo.Open));
			tv_pre_close.setText(BigDecimalUtility
					.ToDecimal3(stockDetailInfo.PreviousClose));
			tv_high.setText(BigDecimalUtility.ToDecimal3(stockDetailInfo.High));
			tv_low.setText(BigDecimalUtility.ToDecimal3(stockDetailInfo.Low));
			tv_52weekhigh.setText(BigDecimalUtility
					.ToDecimal3(stockDetailInfo.High52Weeks));
			tv_52weeklow.setText(BigDecimalUtility
					.ToDecimal3(stockDetailInfo.Low52Weeks));
		} else {
			tv_open.setText(BigDecimalUtility.ToDecimal2(stockDetailInfo.Open));
			tv_pre_close.setText(BigDecimalUtility
					.ToDecimal2(stockDetailInfo.PreviousClose));
			tv_high.setText(BigDecimalUtility.ToDecimal2(stockDetailInfo.High));
			tv_low.setText(BigDecimalUtility.ToDecimal2(stockDetailInfo.Low));
			tv_52weekhigh.setText(BigDecimalUtility
					.ToDecimal2(stockDetailInfo.High52Weeks));
			tv_52weeklow.setText(BigDecimalUtility
					.ToDecimal2(stockDetailInfo.Low52Weeks));
		}

		tv_exchange_rate.setText(BigDecimalUtility
				.ToDecimal2(stockDetailInfo.TrnoverRate));
		// The market cap text is set only when the value is present; a formatting exception shows
		// the placeholder instead.
		if (stockDetailInfo.MarketCap != null) {
			try {
				String marketValue = BigDecimalUtility
						.getSuitedUnit2(stockDetailInfo.MarketCap);
				tv_market_value1.setText(marketValue);
			} catch (Exception e) {
				tv_market_value1.setText(placeholderText);
			}
		}

		// Indexes replace turnover, PE and float shares with the placeholder, and show the trade
		// amount under the amount title, overwriting the market cap. Non-index stocks show PE and
		// volume and leave tv_ltgb untouched.
		if (symbolInfo.Type == 1) {
			// 指数展示变化
			tv_exchange_rate.setText(placeholderText);

			tv_market_profit.setText(placeholderText);

			tv_ltgb.setText(placeholderText);
			tv_trading_volume
					.setText(BigDecimalUtility
							.getSuitedUnitInteger(stockDetailInfo.Volume)
							+ getString(R.string.detail_gu));

			tv_market_title.setText(getString(R.string.amount));// 市值title

			if (symbolInfo.StockType != null
					&& ("3".equals(symbolInfo.StockType) || "1"
							.equals(symbolInfo.StockType))) {
				tv_market_value1
						.setText(BigDecimalUtility
								.getSuitedUnit3(stockDetailInfo.Amount));
			} else {
				tv_market_value1
						.setText(BigDecimalUtility
								.getSuitedUnit(stockDetailInfo.Amount));
			}
		} else {
			tv_market_title.setText(getString(R.string.marketvalue));// 市值title

			tv_market_profit.setText(BigDecimalUtility
					.ToDecimal2(stockDetailInfo.PE)); // 市盈率

			tv_trading_volume
					.setText(BigDecimalUtility
							.getSuitedUnitInteger(stockDetailInfo.Volume)
							+ getString(R.string.detail_gu)); // 成交量

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode,resultCode,intent);
		// -1 is Activity.RESULT_OK. After a successful return on request 130 with a stored
		// username, the trade-path account check runs again.
		if (requestCode == 130 && resultCode == -1) {
			if (!StringUtil.isEmpty(SPUtility.getString2SP(detailsActivity, "username"))) {
				// 开户
				ensureAccountOpened(0);
			}
		} else if (requestCode == 150){
			// Code 150 is the landscape screen returning its tab as the result code; SwitchChildRunnable
			// shows that tab 300 ms later.
			mHandler.postDelayed(new SwitchChildRunnable(this,resultCode),300);
		}
	}

	// --------------开户、登录--------------//
	private boolean ensureAccountOpened(int type) {
		// type 0 is the trade path and type 1 the time-text path. Only a first account at status 2
		// returns true; status 4 freezes trading but still reloads the position. Other statuses
		// check the US status for type 0 or show the open dialog for type 1. No account opens
		// nationality selection or the dialog. With no user, the user is fetched under 1304,
		// onSuccess carries on, and this returns false.
		boolean result = false;
		if (ComApplication.user != null) {
			if (ComApplication.user.accountList != null && ComApplication.user.accountList.size() > 0) {
				// status==2正常 status==4资金冻结
				if (ComApplication.user.accountList.get(0).AccountStatus == 2) {
					// 持仓更新
					requestPositionStock(symbolInfo.Symbol);
					result = true;
				} else if (ComApplication.user.accountList.get(0).AccountStatus == 4) {
					freezeTrading();
					// 持仓更新
					requestPositionStock(symbolInfo.Symbol);
				} else {
					if (type == 0) {
						checkUsAccountStatus(""
								+ ComApplication.user.accountList.get(0).UsAccountId);
					} else {
						// 开户
						detailsActivity.setOpendialogNegtiveListener(new OpenDialogNegativeListener(this));
						detailsActivity.opendialog.show();
					}
				}
			} else {
				// 申请开户
				// 开户
				if (type == 0) {
					detailsActivity.startActivity(new Intent(detailsActivity,
							SelectNationalityActivity.class));
				} else {
					detailsActivity.opendialog.show();
				}

			}
		} else {
			// 尝试重新获取用户信息
			requestUserInfo();
		}

		return result;
	}

	private void requestUserInfo() {
		// The reply continues in onSuccess under 1304, which saves the user and then checks the
		// account.
		accountNetWork.getUserInfo(
				1304, this);
	}

	// 这里需要判断用户的开户信息
	private void checkUsAccountStatus(String accountId) {
		// 获取美股的开户状况
		pull_layout.setRefreshing(true);
		// The spinner stays on until the 4000 reply completes it in onSuccess.
		messageNetWork.checkUSAccountStatus(
				4000,
				this,accountId);
	}

	private void handleAccountStatus(USAccountStatusModel accountStatusModel) {
		if (accountStatusModel != null) {
			// Any stored reject code is cleared before the status is read, so only a status 3
			// reply leaves one behind.
			SPUtility.removeFromSP(detailsActivity, "RejectCode");
			// 0 queries the form-filling status under 4001; 1 shows the review alert; 2 records
			// the account as normal locally and loads the position; 3 alerts by reject code; 4
			// freezes trading.
			switch (accountStatusModel.AccountStatus) {
			case 0:
				// 查询资料填写状态
				pull_layout.setRefreshing(true);
				messageNetWork
						.getFillStatus(
								4001,
								this,
								ComApplication.getFirstAccountId());
				break;
			case 1:
				// 证券账户申请审核中
				showAlertActivity(2, getString(R.string.inthe_review_alert), 2,
						null);
				break;
			case 2:
				// 证券账户开户成功， 所有交易操作可以使用
				ComApplication.user.accountList.get(0).AccountStatus = 2;
				requestPositionStock(symbolInfo.Symbol);

				break;
			case 3:
				// 证券账户开户失败，查询是哪里错误->拒绝代码和拒绝消息

				SPUtility.add2SP(detailsActivity, "RejectCode",
						accountStatusModel.RejectCode);

				String RejectCode = accountStatusModel.RejectCode;

				// A reject code other than the three handled here is still stored, but no alert is
				// shown.
				if (RejectCode.equals(AccountRejectCode.REJECT_ALL) || RejectCode.equals(AccountRejectCode.REJECT_MESSAGE)) {
					showAlertActivity(3, accountStatusModel.RejectMsg, 3, null);
				} else if (RejectCode.equals(AccountRejectCode.REJECT_IDCARD)) {
					showAlertActivity(4, accountStatusModel.RejectMsg, 4, null);
				}
				break;
			case 4:
				// 资金冻结
				freezeTrading();
				requestPositionStock(symbolInfo.Symbol);

				break;
			}
		} else {
			ToastUtils
					.showShort(detailsActivity, R.drawable.toast_symbol_cancle, getString(R.string.get_usaccountstatus_faile));
		}
	}

	/**
	 * Marks the first account frozen in the shared user, so later ensureAccountOpened calls take
	 * the frozen branch at once. It needs a user with at least one account.
	 */
	private void freezeTrading() {
		btn_sell.setEnabled(false);
		btn_buyin.setEnabled(false);

		ComApplication.user.accountList.get(0).AccountStatus = 4;
		ToastUtils
				.showShort(detailsActivity, R.drawable.toast_symbol_cancle,getString(R.string.frozen_msg));
	}

	private void handleFillStatus(FillStatusModel fillStatusModel) {
		if (fillStatusModel != null && fillStatusModel.FillStatus != null) {
			// ID_CARD restarts opening through nationality selection under request 140. ADDRESS
			// and both question steps share alert code 8 and pass the step along. A null model or
			// status does nothing.
			switch (fillStatusModel.FillStatus) {
			case ID_CARD:
			    startActivityForResult(new Intent(detailsActivity, SelectNationalityActivity.class), 140); //开户
				break;
			case EMAIL:
				showAlertActivity(7, getString(R.string.alert_unvertif_email),
						7, null);
				break;
			case ADDRESS:
			case QUESTION1:
			case QUESTION2:
				showAlertActivity(8, getString(R.string.alert_un_inputother),
						8, fillStatusModel.FillStatus);
				break;
			case SIGN_PIC:
				showAlertActivity(6, getString(R.string.alert_un_signature),
						6, null);
				break;
			case ID_CARD_PIC:
				showAlertActivity(5, getString(R.string.un_idcard_alert),
						5, null);
				break;
			default:
				break;
			}
		}
	}


	/**
	 * Every call here passes the same number as both the alert status and the request code.
	 */
	private void showAlertActivity(int code, String message,
			int requestCode, FillStatusEnum fillstatus) {
		Intent intent3 = new Intent(detailsActivity, MessageAlertActivity.class);
		intent3.putExtra("status", code);
		intent3.putExtra("message", message);
		if (fillstatus != null)
			intent3.putExtra("fillstatus", fillstatus);
		startActivityForResult(intent3, requestCode);
	}

	/**
	 * Turns refreshing back on for type "3" and for the visible time chart before reloading, so a
	 * pull can fetch again after a detail reply turned it off.
	 */
	@Override
	public void onRefreshStarted(View view) {
		// 刷新更新
		setCanRefresh(true, true);
		refreshWithSymbol(symbolInfo.Symbol);
	}

	/**
	 * Disables the title-bar button and shows progress first, and showResultToast(true, ...)
	 * undoes that later. When logged in, the change goes to the server as 1201 and the outcome
	 * arrives in onSuccess or Failure. When logged out, only the local cache changes, and the
	 * result is reported at once.
	 */
	final void addToWatchlist() {
		setTitleBarLoading(false);
		// 加入到关注列表
		if (!TextUtils.isEmpty(SPUtility.getString2SP(detailsActivity, "username"))) {
			// 已经登录，我们尝试去请求服务器
			if (symbolInfo != null ) {
				portfolioStockNetWork.addPortfolio(1201, symbolInfo, this);
			} 
		} else {
			// 没登录操作
			// 将symbolInfo加入缓存
			if (symbolInfo != null ){
				if(stockCacheManager.addOneSymbolFromCache(detailsActivity, symbolInfo)){
					setRightButton(R.string.detail_szx, removeFromWatchlistListener);
					JimuStockApp.refreshPortfolio = true;
					showResultToast(true, R.drawable.toast_symbol_ok, R.string.add_ok);
				}else{
					showResultToast(true, R.drawable.toast_symbol_cancle, R.string.add_failed);
				}
			} else {
				showResultToast(true, R.drawable.toast_symbol_cancle, R.string.add_failed);
			}
		}
	
	}

	/**
	 * Mirrors addToWatchlist using request 1202 and cache removal; the server receives a
	 * one-element list.
	 */
	final void removeFromWatchlist() {
		setTitleBarLoading(false);
		// 从关注列表删除这个Symbol
		if (!TextUtils.isEmpty(SPUtility.getString2SP(detailsActivity, "username"))) {
			if (symbolInfo != null) {
				ArrayList<CapitalSymbol> symbolInfos = new ArrayList<CapitalSymbol>();
				symbolInfos.add(symbolInfo);
				portfolioStockNetWork.deletePortfolio(1202, symbolInfos, this);
			}
		} else {
			// 没登录
			// 从缓存中删除这个Symbol
			if (symbolInfo != null ){
				if(stockCacheManager.remonveOneSymbolFromCache(detailsActivity, symbolInfo)){
					JimuStockApp.refreshPortfolio = true;
					setRightButton(R.string.detail_jzx, addToWatchlistListener);
					showResultToast(true, R.drawable.toast_symbol_warn, R.string.del_ok);
				}else{
					showResultToast(true, R.drawable.toast_symbol_cancle, R.string.del_failed);
				}
			} else {
				showResultToast(true, R.drawable.toast_symbol_cancle, R.string.del_failed);
			}
		}
	}
	
	private void setRightButton(int res, View.OnClickListener listener) {
		detailsActivity.mTitleBar.setRightTextViewContent(getString(res));
		detailsActivity.mTitleBar.setRightViewOnClickListener(listener);
	}
	
	/**
	 * true ends loading by enabling the right view and dismissing progress; false starts it.
	 */
	void setTitleBarLoading(boolean result) {
		detailsActivity.mTitleBar.setRightViewEnable(result);
		if (result)
			detailsActivity.mTitleBar.dismissProgress();
		else
			detailsActivity.mTitleBar.showProgress();
	}
	
	/**
	 * Every call here passes true, so each toast also ends the title-bar loading.
	 */
	private void showResultToast(boolean boolv, int res, int strres) {
		setTitleBarLoading(boolv);
		ToastUtils.showShort(detailsActivity, res, detailsActivity.getString(strres));
	}
}
