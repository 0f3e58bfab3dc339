/*
 * Shows the account's trade records in a paged list with pull-to-refresh, a date range and a
 * title-bar menu. The menu switches between all records, open orders (entrusts), buys, sells and
 * subscriptions. reloadData sends one or two GET requests built from the current mode, date range,
 * skip/take and stock-type parameters. onSuccess routes each reply by its request code (1203
 * completed history, 1204 entrusts, 1205 subscriptions) into the shared entrusts list behind the
 * adapter. In all mode the history and entrust requests run together, and pageCount counts replies
 * so the list and spinner are only finalized once both have arrived.
 */
package com.weldeno.tradesdk.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.HeaderPopupWindowCallBack;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.EntrustModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.TradeRecord;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;
import com.weldeno.commonlib.view.customlistview.OnLoadNextListener;
import com.weldeno.commonlib.view.weight.HeaderMenuPopupWindow;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.adapter.Trade_JMSCustomAdapter;
import com.orhanobut.logger.LoggerOrhanobut;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class MyTradeRecordActivity extends BaseActivity implements
		HeaderPopupWindowCallBack, JMSNetworkCallBack, OnLoadNextListener,
		OnRefreshListener {

	public static final int HANDLER_TO_REFRESH = 1110;
	HeaderMenuPopupWindow headerMenu;
	Calendar startCalendar = Calendar.getInstance();
	Calendar endCalendar = Calendar.getInstance();
	private View startLayout, endLayout;
	TextView startTimeView, endTimeView;
	DatePickerDialog startDatePicker;
	DatePickerDialog endDatePicker;
	PullToRefreshLayout pullRefreshLayout;
	JMSPageListView historyListView;
	
	private Trade_JMSCustomAdapter tradeAdapter;

	private int themeIndex;

	/**
	 * Format of the startDate and endDate query values; displayDateFormat is only used for the two
	 * date labels.
	 */
	private String dateFormat = "MM/dd/yyyy";
	String displayDateFormat = "yyyy.MM.dd";
	private String startDate;
	private String endDate;
	/**
	 * Backing list of the adapter. Each row carries a HeaderType: 12 entrust header, 11 trade
	 * header, 2 entrust row, 1 trade row, as set in initListView and onSuccess. Replies clear it
	 * when skip is 0 and append to it otherwise.
	 */
	List<EntrustModel> entrusts = new ArrayList<EntrustModel>();
	/**
	 * Holds the first page of trade rows when, in all mode, the history reply arrives before the
	 * entrust reply; the entrust reply then appends these rows after the entrusts.
	 */
	private List<EntrustModel> cachedEntrusts = new ArrayList<EntrustModel>();
	private boolean entrustOnly = false;// 未成交（委托）
	private boolean allMode = true;// 全部
	private boolean subscriptionMode = false;// 申购
	private int filter = 0; // 0:全部成交 1:全部买入 2:全部卖出
	/**
	 * Paging offset sent as the skip query value; reset to 0 on every mode change or refresh and
	 * raised by take for each further page.
	 */
	int skip = 0;
	private int take = 20;
	String stockType;
	private TextView noDataView;
	private String[] menuTitles = new String[4];
	/**
	 * Reset to 0 in reloadData and raised once per reply in all mode, so 2 means both the history
	 * and entrust replies are in; later history pages keep raising it.
	 */
	private int pageCount = 0;// 全部状态下已返回的请求数（allMode=TRUE才生效）

	// 委托项数量，计算成交记录条数时扣除
	private int entrustHeaderCount = 0;

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_trade_record);
		// Runs before the date pickers are built, since themeIndex picks their dialog theme, and
		// before initListView, which hands stockType to the adapter.
		applyThemeAndStockType(savedInstanceState);
		initTitleBar19();
		initViews();
		// Created before initListView because the adapter receives mHandler.
		initHandler();
		initDates();
		initListView();
		bindListeners();
		reloadData();
	}

	/** 应用主题，读取stockType */
	private void applyThemeAndStockType(Bundle savedInstanceState) {
		// 主题应用
		if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
			setTheme(R.style.JMSThemeWhite);
			themeIndex = AlertDialog.THEME_HOLO_LIGHT;
		} else {
			setTheme(R.style.JMSThemeDefault);
			themeIndex = AlertDialog.THEME_HOLO_DARK;
		}
		// 获取stockType代码
		if (savedInstanceState != null) {
			stockType = savedInstanceState.getString("stockType");
		}
		if (getIntent() != null
				&& !TextUtils.isEmpty(getIntent().getStringExtra("stockType")))
			stockType = getIntent().getStringExtra("stockType");
	}

	private void initTitleBar19() {
		// The header menu and OnClickHeaderMenu use this same array, so a menu index maps directly
		// to a title.
		menuTitles = this.getResources().getStringArray(R.array.trade_title);
		headerMenu = new HeaderMenuPopupWindow(this, menuTitles, this);
		mTitleBar.setCenterTitleView(getString(R.string.title_tradelist));
		mTitleBar.setShowHeaderMenuListener(new MyTradeRecordMenuClickListener(this));
		mTitleBar.setLeftViewOnClickListener(new MyTradeRecordCloseListener(this));
	}

	private void initViews() {
		startLayout = findViewById(R.id.transferhistory_startlayout);
		endLayout = findViewById(R.id.transferhistory_endlayout);
		startTimeView = (TextView) findViewById(R.id.transferhistory_starttime);
		endTimeView = (TextView) findViewById(R.id.transferhistory_endtime);
		pullRefreshLayout = (PullToRefreshLayout) findViewById(R.id.transferhistory_pullrefresh);
		historyListView = (JMSPageListView) findViewById(R.id.transferhistory_listview);
		noDataView = (TextView) findViewById(R.id.traderecord_no);
		// Every child of the layout can start a pull, which calls onRefreshStarted.
		ActionBarPullToRefresh.from(this).allChildrenArePullable()
				.listener(this).setup(pullRefreshLayout);
	}

	/** 初始化Handler */
	private void initHandler() {
		mHandler = new MyTradeRecordRefreshHandler(this);
	}

	/** 初始化日期 */
	private void initDates() {
		// Both ends are cut to midnight so checkDate compares whole days.
		startCalendar.set(Calendar.HOUR_OF_DAY, 0);
		startCalendar.set(Calendar.MINUTE, 0);
		startCalendar.set(Calendar.SECOND, 0);
		startCalendar.set(Calendar.MILLISECOND, 0);
		endCalendar.set(Calendar.HOUR_OF_DAY, 0);
		endCalendar.set(Calendar.MINUTE, 0);
		endCalendar.set(Calendar.SECOND, 0);
		endCalendar.set(Calendar.MILLISECOND, 0);
		// The default range is the 30 days ending today, and the pickers open on these dates.
		startCalendar.add(Calendar.DAY_OF_MONTH, -30);
		startDatePicker = new DatePickerDialog(this, themeIndex,
				new MyTradeRecordStartDateListener(this), startCalendar.get(Calendar.YEAR),
				startCalendar.get(Calendar.MONTH),
				startCalendar.get(Calendar.DAY_OF_MONTH));
		endDatePicker = new DatePickerDialog(this, themeIndex,
				new MyTradeRecordEndDateListener(this), endCalendar.get(Calendar.YEAR),
				endCalendar.get(Calendar.MONTH),
				endCalendar.get(Calendar.DAY_OF_MONTH));

	}
	/** 绑定控件点击事件 */
	private void bindListeners() {
		// The start date reacts to taps on its whole row, the end date only to taps on its text.
		startLayout.setOnClickListener(new MyTradeRecordFirstFilterListener(this));
		startTimeView.setText(DateFormat.format(displayDateFormat,
				startCalendar));
		endTimeView.setText(DateFormat.format(displayDateFormat, endCalendar));
		endTimeView.setOnClickListener(new MyTradeRecordSecondFilterListener(this));
		historyListView.setLoadNextListener(this);
		historyListView.setOnItemClickListener(new MyTradeRecordItemClickListener(this));
	}

	public void initListView() {
		// Seeds the list with an entrust header (12) and a trade header (11) so both section
		// headings show before any reply arrives.
		EntrustModel header1 = new EntrustModel();
		header1.HeaderType = 12;// 委托头部项
		entrusts.add(header1);
		EntrustModel header2 = new EntrustModel();
		header2.HeaderType = 11;// 成交头部项
		entrusts.add(header2);
		tradeAdapter = new Trade_JMSCustomAdapter(this, entrusts, stockType,mHandler);
		historyListView.setAdapter(tradeAdapter);
		historyListView.setState(LoadingFooter.State.Gone);
	}

	// 重载会先全部换成滚轮，全部刷新结束后显示listview；skip=0的重载，前面项目清空；skip加载时只添加
	// 加载历史，委托，或是成交数据。
	final void reloadData() {
		// Query dates are rebuilt from the calendars on every reload so a newly picked range takes
		// effect.
		startDate = DateFormat.format(dateFormat, startCalendar).toString();
		endDate = DateFormat.format(dateFormat, endCalendar).toString();
		pullRefreshLayout.setRefreshing(true);
		String stockTypeParams = getStockTypeParams();
		if (allMode) {
			// Both replies must bring pageCount to 2 before onSuccess merges them and ends the
			// spinner, so the counter restarts before the two requests go out.
			pageCount = 0;
			doRequest2getHistory(stockTypeParams);
			doRequest2getEntrust(stockTypeParams);
			LoggerOrhanobut.i("traderecord", "isall---filter="+filter);
		} else if (entrustOnly) {
			doRequest2getEntrust(stockTypeParams);
		}else  if(subscriptionMode){
			getNewSubHistory();
		} else {
			doRequest2getHistory(stockTypeParams);
		}
	}

	/**
	 * Requests open orders with code 1204 using only the paging values and stock-type parameters;
	 * no date range or filter is sent.
	 */
	public void doRequest2getEntrust(String stockTypeParams) {
		JMStockHttp<List<EntrustModel>> http = new JMStockHttp<>(this);
		HttpParamsEntity httpParams = new HttpParamsEntity();
		httpParams.setHttpMethod(0);// GET
		httpParams
				.setUrl("https://api.brokerage.example/api/v1/trade/entrustHistory"
						+ "?skip="
						+ skip
						+ "&take="
						+ take
						+ stockTypeParams);
		httpParams.setType(new MyTradeRecordListTypeToken(this).getType());
		http.doRequest(httpParams, 1204, this);
	}

	/**
	 * Requests completed trades with code 1203 for the date range, filter (0 all, 1 buy, 2 sell)
	 * and page.
	 */
	public void doRequest2getHistory(String stockTypeParams) {
		JMStockHttp<TradeRecord> http = new JMStockHttp<>(this);
		HttpParamsEntity httpParams = new HttpParamsEntity();
		httpParams.setHttpMethod(0);// GET
		httpParams
				.setUrl("https://api.brokerage.example//api/v1/trade/completedHistory"
						+ "?startDate="
						+ startDate
						+ "&endDate="
						+ endDate
						+ "&filter="
						+ filter
						+ "&skip="
						+ skip
						+ "&take="
						+ take
						+ stockTypeParams);
		httpParams
				.setType(new MyTradeRecordEntrustTypeToken(this).getType());
		http.doRequest(httpParams, 1203, this);
	}

	/**
	 * Requests subscription records with code 1205 for the date range and page; unlike the other
	 * two requests it sends no stock-type parameters.
	 */
	public void getNewSubHistory() {
		JMStockHttp<List<EntrustModel>> http = new JMStockHttp<>(this);
		HttpParamsEntity httpParams = new HttpParamsEntity();
		httpParams.setHttpMethod(0);// GET
		httpParams
				.setUrl("https://api.brokerage.example"
						+ "/api/v1/trade/subscriptionHistory?"
						+ "startDate="
						+ startDate
						+ "&endDate="
						+ endDate
						+ "&skip="
						+ skip
						+ "&take="
						+ take);
		httpParams
				.setType(new MyTradeRecordEntrustListToken(this).getType());
		http.doRequest(httpParams, 1205, this);
	}

	/**
	 * Builds the query tail for the entrust and history URLs. An empty or null stockType is sent
	 * as 1, and type 1 also carries the first account ID. For example, a null stockType gives
	 * "&stockType=1&usAccountID=" plus that ID, while "2" gives only "&stockType=2".
	 */
	public String getStockTypeParams() {

		StringBuffer param = new StringBuffer();
		// 添加查询的参数
		if (TextUtils.isEmpty(stockType)) {
			param.append("&stockType=" + 1);
			param.append("&usAccountID=" + ComApplication.getFirstAccountId());
		} else {
			param.append("&stockType=" + stockType);
			if (stockType.equals("1")) {
				param.append("&usAccountID="
						+ ComApplication.getFirstAccountId());
			}
		}

		return param.toString() == null ? "" : param.toString();
	}

	/**
	 * 历史状态切换
	 */
	@Override
	public void OnClickHeaderMenu(String menustring, int index) {
		// The heading changes only for indices within menuTitles; the mode switch below runs for
		// any index.
		if (index >= 0 && index < menuTitles.length)
			mTitleBar.setCenterTitleView(menuTitles[index]);

		// Each case sets one mode flag; buy and sell differ only in filter. Case 4 leaves filter
		// and entrustHeaderCount as they were.
		switch (index) {
		case 0:// 全部
			allMode = true;
			entrustOnly = false;
			subscriptionMode = false;
			filter = 0;
			entrustHeaderCount = 0;
			break;
		case 1:// 未成交
			entrustOnly = true;
			allMode = false;
			subscriptionMode = false;
			entrustHeaderCount = 0;
			break;
		case 2:// 买入
			allMode = false;
			entrustOnly = false;
			subscriptionMode = false;
			filter = 1;
			entrustHeaderCount = 0;
			break;
		case 3:// 卖出
			allMode = false;
			entrustOnly = false;
			subscriptionMode = false;
			filter = 2;
			entrustHeaderCount = 0;
			break;
		case 4:// 申购
			subscriptionMode = true;
			allMode = false;
			entrustOnly = false;
			break;
		default:
			break;
		}
		// Pending replies from the old mode are cancelled so they cannot be merged into the new
		// list, then paging restarts at the first page.
		RequestManager.cancelAll(this);
		skip = 0;
		reloadData();
	}

	@Override 
	public void onSuccess(int what, Object obj) {
		// Completed-history reply. Outside all mode, the first page replaces the list. In all mode
		// nothing is cleared here, because the entrust reply clears the list for the first page.
		if (what == 1203) {
			if (allMode)
				pageCount++;
			else if (skip == 0)
				entrusts.clear();
			TradeRecord<EntrustModel> ordser = (TradeRecord<EntrustModel>) obj;
			if (ordser.Entrusts != null) {
				for (EntrustModel model : ordser.Entrusts)
					model.HeaderType = 1;// 成交数据项

				// Only the first all-mode page is shaped into a section: its first row becomes the
				// trade header, or a blank header row stands in for an empty result.
				if (allMode && skip == 0) {
					// 全部状态下，成交记录放在所有未完成委托
					if (ordser.Entrusts.size() > 0)
						ordser.Entrusts.get(0).HeaderType = 11;
					else {
						// 无成交记录，添加空项
						EntrustModel empty = new EntrustModel();
						empty.HeaderType = 11;
						ordser.Entrusts.add(empty);
					}
					// 先全部数据缓存，等待委托结束后一同显示
					if (pageCount < 2) {
						cachedEntrusts.clear();
						cachedEntrusts.addAll(ordser.Entrusts);
						return;
					}
				}

				entrusts.addAll(ordser.Entrusts);// 添加一组
				tradeAdapter.notifyDataSetChanged();
				historyListView.setState(LoadingFooter.State.Gone);
				// Two rows with empty symbols are just the two section headers, which counts as no
				// data.
				if (entrusts == null
						|| entrusts.size() == 0
						|| (entrusts.size() == 2
								&& TextUtils.isEmpty(entrusts.get(0).Symbol) && TextUtils
									.isEmpty(entrusts.get(1).Symbol))) {
					showHeadernoDate(true);
				} else {
					showHeadernoDate(false);
					// 记录条数已经达到允许的请求范围
					if (entrusts.size() - entrustHeaderCount < skip + take) {
						historyListView.setState(LoadingFooter.State.TheEnd);
					}
				}

			} else {
				// A null record list in all mode still gets a blank trade header so that section
				// appears.
				if (allMode && skip == 0) {
					// 成交记录与未成交记录同时为空
					EntrustModel header = new EntrustModel();
					header.HeaderType = 11;
					entrusts.add(header);
				}

				tradeAdapter.notifyDataSetChanged();
				if (entrusts == null
						|| entrusts.size() == 0
						|| (entrusts.size() == 1 && TextUtils
								.isEmpty(entrusts.get(0).Symbol))
						|| (entrusts.size() == 2
								&& TextUtils.isEmpty(entrusts.get(0).Symbol) && TextUtils
									.isEmpty(entrusts.get(1).Symbol))) {
					// In all mode the no-data view waits until both replies are in.
					if (!allMode || pageCount >= 2) {
						showHeadernoDate(true);
					}
						
				} else {
					showHeadernoDate(false);
					historyListView.setState(LoadingFooter.State.TheEnd);
				}
			}
			if (!allMode || pageCount >= 2)// 第一个请求不进行刷新相关操作，等待第二个请求后执行
				pullRefreshLayout.setRefreshComplete();

		} else if (what == 1204) {
			// 全部数据状态下，委托为第一个请求
			if (allMode)
				pageCount++;

			// Entrust reply. A first-page reply always replaces the list; in all mode this also
			// drops the headers seeded by initListView.
			if (skip == 0)
				entrusts.clear();

			List<EntrustModel> events = (List<EntrustModel>) obj;
			if (events != null && events.size() > 0) {
				// Records how many entrust rows precede the trades, so page-size checks can
				// subtract them.
				entrustHeaderCount = events.size();
				for (EntrustModel model : events)
					model.HeaderType = 2;// 委托数据项
			}
			if (allMode && skip == 0) {
				if (events != null && events.size() > 0) {
					// The first entrust row doubles as the entrust header. With no entrusts, a
					// blank header row is added instead and counts as one.
					events.get(0).HeaderType = 12;
					entrustHeaderCount = events.size();
				} else {
					// 当前无交易时，添加header项
					entrustHeaderCount = 1;
					EntrustModel empty = new EntrustModel();
					empty.HeaderType = 12;
					entrusts.add(empty);
				}
				// 第二个请求返回数据，包括委托与成交数据
				if (pageCount == 2) {
					if (events != null)
						entrusts.addAll(events);
					if (cachedEntrusts != null)
						entrusts.addAll(cachedEntrusts);
					tradeAdapter.notifyDataSetChanged();
					historyListView.setState(LoadingFooter.State.Idle);
					pullRefreshLayout.setRefreshComplete();
					if (skip == 0) {
						if (entrusts == null
								|| entrusts.size() == 0
								|| (entrusts.size() == 2
										&& TextUtils.isEmpty(entrusts.get(0).Symbol) && TextUtils
											.isEmpty(entrusts.get(1).Symbol))) {
							showHeadernoDate(true);
						} else {
							showHeadernoDate(false);
						}
					} else
						showHeadernoDate(false);
					// The end footer is set only when the last row is a real record and the trades
					// came back short of skip+take.
					if (entrusts.size() > 0
							&& !TextUtils.isEmpty(entrusts
									.get(entrusts.size() - 1).Symbol)
							&& entrusts.size() - entrustHeaderCount < skip
									+ take)
						historyListView.setState(LoadingFooter.State.TheEnd);
					return;
				}
			}
			if (events != null && events.size() > 0) {
				entrusts.addAll(events);
				tradeAdapter.notifyDataSetChanged();
				historyListView.setState(LoadingFooter.State.Idle);
			} else {
				tradeAdapter.notifyDataSetChanged();
			}

			// While the history reply is still pending in all mode, the footer stays hidden and
			// the spinner keeps running.
			if (allMode && pageCount < 2) {
				if (allMode && pageCount < 2) {
					historyListView.setState(LoadingFooter.State.Gone);
				}
			} else {
				pullRefreshLayout.setRefreshComplete();
			}
			if (entrusts == null || entrusts.size() == 0) {
				if (!allMode || pageCount >= 2) {
					showHeadernoDate(true);
				}
			} else {
				showHeadernoDate(false);
			}
		} else if (what == 1205) {
			// Subscription reply: a first page replaces the list, and later pages append.
			if (skip == 0)
				entrusts.clear();
			List<EntrustModel> newSubStock = (List<EntrustModel>) obj;
			if (newSubStock != null && newSubStock.size() > 0) {
				entrusts.addAll(newSubStock);
				tradeAdapter.notifyDataSetChanged();
				historyListView.setState(LoadingFooter.State.Idle);
				showHeadernoDate(false);
			} else {
				tradeAdapter.notifyDataSetChanged();
				if (entrusts == null || entrusts.size() == 0) {
					showHeadernoDate(true);
				} else {
					// 记录条数已经达到允许的请求范围
					showHeadernoDate(false);
					// An empty later page means every record has been loaded.
					historyListView.setState(LoadingFooter.State.TheEnd);
				}
			}
			pullRefreshLayout.setRefreshComplete();
		} 

		// Any list shorter than one page hides the footer, overriding the states set above; the
		// early returns skip this.
		if (entrusts.size() < take)
			historyListView.setState(LoadingFooter.State.Gone);
	}

	@Override
	public void Failure(int what, Object obj) {
		// Any failed request ends the spinner and hides the footer, whichever request code failed;
		// the list keeps its rows.
		pullRefreshLayout.setRefreshComplete();
		historyListView.setState(LoadingFooter.State.Gone);
		ResponseError error = (ResponseError) obj;
		if (error != null) {
			ToastUtils.showError(MyTradeRecordActivity.this, error);
		}
	}

	@Override
	public void onRefreshStarted(View view) {
		toRefresh();
	}

	public void toRefresh() {
		// An end date before the start date stops the refresh and only ends the spinner.
		if (checkDate()) {
			RequestManager.cancelAll(this);
			skip = 0;
			reloadData();
		} else {
			pullRefreshLayout.setRefreshComplete();
		}
	}

	@Override
	public void onLoadNext() {
		// An invalid range leaves the footer idle without loading.
		if (!checkDate()) {
			historyListView.setState(LoadingFooter.State.Idle);
		} else {
			// 申购状态
			if (subscriptionMode) {
				// A list shorter than skip+take means the last subscription page was short.
				// Otherwise skip moves one page ahead and the next page is fetched.
				if (entrusts.size() < skip + take) {
					historyListView.setState(LoadingFooter.State.TheEnd);
				} else {
					skip += take;
					historyListView.setState(LoadingFooter.State.Loading);
					getNewSubHistory();
				}
			}// 未成交状态
			else if (entrustOnly) {
				// 委托只做一次网络访问，不需要加载下一页
				historyListView.setState(LoadingFooter.State.TheEnd);
			}// 全部或者买入，卖出状态
			else {
				// 无数据时直接返回
				if (entrusts == null) {
					return;
				}
				// 最后一项为空项
				if (checkAllList()) {
					historyListView.setState(LoadingFooter.State.Gone);
				}
				// 数据条数不足一页，已经请求完所有数据
				else if (entrusts.size() - entrustHeaderCount < skip + take) {
					if (allMode && pageCount < 2)// 全部状态下两个请求未都返回时
						historyListView.setState(LoadingFooter.State.Gone);
					else
						historyListView.setState(LoadingFooter.State.TheEnd);
				} else {// 加载下一页成交记录
					// Only the history request is paged; with skip above 0 its reply appends
					// rather than replaces.
					skip += take;
					historyListView.setState(LoadingFooter.State.Loading);
					doRequest2getHistory(getStockTypeParams());
				}
			}
		}
	}

	/** 判断列表最后一项是否为空项 */
	public boolean checkAllList() {
		return (entrusts != null && entrusts.size() > 0 && TextUtils
				.isEmpty(entrusts.get(entrusts.size() - 1).Symbol));
	}

	public void showHeadernoDate(boolean isShow) {
		if (isShow) {
			// 区分是否含有header（全部无数据状态下header为空)
			if (!(entrusts != null && entrusts.size() > 0 && TextUtils
					.isEmpty(entrusts.get(0).Symbol)))
				noDataView.setVisibility(View.VISIBLE);
			else
				noDataView.setVisibility(View.GONE);
			historyListView.setState(LoadingFooter.State.Gone);

		} else {
			noDataView.setVisibility(View.GONE);
		}
	}

	/**
	 * 保存stockType
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// applyThemeAndStockType reads this back on recreation unless the intent supplies a
		// non-empty stockType.
		outState.putString("stockType", stockType);
	}

	public boolean checkDate() {
		// Compares milliseconds, so equal dates pass and a one-day range is allowed.
		if ((endCalendar.getTime().getTime() - startCalendar.getTime().getTime()) < 0) {
			ToastUtils.showShort(MyTradeRecordActivity.this,
					R.drawable.toast_symbol_warn,
					getString(R.string.trade_jssjbxdykssj));
			return false;
		}
		return true;
	}
}
