/*
 * Shows the user's watched stocks and, when a user is logged in, held positions in one
 * pull-to-refresh list, with a header view carrying daily profit and loss and a bottom logo. The
 * first load happens once the fragment is both created and visible. Online, it runs
 * LoadPortfolioTask. Offline, it fills symbolList from the portfolio cache or file. Network
 * replies arrive in onSuccess or Failure keyed by request id and are handed to async tasks, while
 * timeingRefresh issues the periodic refresh requests. symbolList backs the adapter, and the
 * static flags JimuStockApp.refreshPortfolio and ComApplication.sortFlag live outside this class.
 */
package com.weldeno.jimustock.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
import com.weldeno.jimustock.activity.EditPortfolioActivity;
import com.weldeno.jimustock.activity.MainActivity;
import com.weldeno.jimustock.activity.SearchStockActivity;
import com.weldeno.jimustock.adapter.AttentionListAdapter;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.PositionStockResponse;
import com.weldeno.jimustock.network.PortfolioStockNetWork;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.NetWorkStatus;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;
import com.weldeno.jimustock.utils.TaskUtils;
import com.weldeno.jimustock.view.weight.AttentionTopViewV2;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;
import com.weldeno.tradesdk.network.TraderNetWork;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * 关注列表第二版页面
 */
public class AttentionFragmentV2 extends BaseFragment implements
        AdapterView.OnItemClickListener, JMSNetworkCallBack, OnRefreshListener {
	
	/**
	 * Set in onCreateView; a null activity is read as meaning the view has not been created yet.
	 */
	MainActivity activity;
	@InjectView(R.id.attentionv2_pull_layout)
	PullToRefreshLayout pull_layout;
	@InjectView(R.id.attentionv2_listview)
	JMSPageListView listview;
	@InjectView(R.id.attentionv2_buttonFloat)
	ImageView buttonFloat;
	@InjectView(R.id.attentionv2_addportfolio)
	LinearLayout emptyAdd;
	@InjectView(R.id.attentionv2_bottomlogo)
	TextView attentionv2_bottomlogo;
	private View bottomLogoView;
	
	AttentionTopViewV2 topView;
	/**
	 * Watchlist last read from cache or file; timeingRefresh sends it for snapshot updates when no
	 * user is logged in.
	 */
	ArrayList<CapitalSymbol> portfolioList = new ArrayList<CapitalSymbol>();
	ArrayList<CapitalSymbol> pendingList = new ArrayList<CapitalSymbol>();
	ArrayList<CapitalSymbol> cachedList;
	
	
	//包含数据有关注的股票,忙服务中持仓的股票
	ArrayList<CapitalSymbol> symbolList = new ArrayList<CapitalSymbol>();
	
	/**
	 * Built over symbolList itself, so symbolList is cleared and refilled in place rather than
	 * replaced, and sorting it reorders the rows.
	 */
	AttentionListAdapter adapter;
	PortfolioStockNetWork portfolioNetWork;
	private  TraderNetWork traderNetWork;
	
	private Gson gson = new Gson();
	
	private String lastUsername;//上次登录的用户名
	private String dailyChange;//当日盈亏
	private String dailyPercentChange;//当日盈亏百分比
	boolean pendingRefresh;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		activity = (MainActivity)getActivity();
		
		View view = LayoutInflater.from(activity).inflate(R.layout.layout_attentionfragment_v2, null);
		
		// Injection must come before initViews, which uses the bound pull layout and list.
		ButterKnife.inject(this, view);
		
		initServices();
		initViews();
		if(needsInit && getUserVisibleHint()){
			//setUserVisibleHint先于onCreateView到达时，在这里补做首次加载
			needsInit = false;
			adapter = new AttentionListAdapter(activity, symbolList,false);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(AttentionFragmentV2.this);
			// Clearing the shared flag here keeps setUserVisibleHint and onResume from starting a
			// second checkPortFolio right after this first load.
			JimuStockApp.refreshPortfolio = false;
			initListData();
		}else if(adapter != null){
			//视图重建时把已有的adapter重新绑定到新的列表
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(AttentionFragmentV2.this);
		}
		
		// initHandler must run before initUpdateThread, because the update thread is built with
		// whatever mHandler holds at that moment; in the other order the thread would post to the
		// base class Handler.
		initHandler();
		
		initUpdateThread();
		return view;
	}

	
	
	private void initServices() {
		portfolioNetWork = new  PortfolioStockNetWork(activity);
		traderNetWork = new  TraderNetWork(activity);
	}
	/**
	 * 初始化view
	 */
	private void initViews() {
		// Lets any child start a pull, which is reported to onRefreshStarted.
		ActionBarPullToRefresh.from(activity)
		.allChildrenArePullable()
		.listener(this)
		.setup(pull_layout);
		listview.setState(LoadingFooter.State.Gone);
		
		// The header is built in its logged-in or logged-out form, depending on whether a username
		// is stored.
		topView = new AttentionTopViewV2(activity,!TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username")));
		
		bottomLogoView = LayoutInflater.from(activity).inflate(R.layout.layout_bottom_logo, null);
		// The header shifts item positions by one, which onItemClick undoes with
		// getHeaderViewsCount.
		listview.addHeaderView(topView);
		listview.addFooterView(bottomLogoView);
		// The in-list logo starts hidden; checkShowBottomLogo decides later which logo shows.
		bottomLogoView.setVisibility(View.GONE);
		listview.setOnScrollListener(scrollListener);
		initHeaderListener();
	}
	private void initHandler() {
		mHandler = new AttentionHandler(this);
	}
	
	/**
	 * Message codes for mHandler; refreshMessage is posted after each sort.
	 */
	private final int refreshMessage = 110;//刷新列表
	private final int loadMessage = 111;//加载数据
	private final int errorMessage = 112;//错误提示
	private final int sortMessage = 113;//排序
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// This hint can arrive before onCreateView, while activity is still null; then only
		// needsInit is set, and onCreateView does the first load.
		if(isVisibleToUser && adapter == null && activity != null){
			//首次可见时初始化列表并加载数据
			adapter = new AttentionListAdapter(activity, symbolList,false);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(AttentionFragmentV2.this);
			JimuStockApp.refreshPortfolio = false;
			initListData();
		}else if(adapter == null && activity == null){
			//视图尚未创建，等onCreateView再加载
			needsInit = true;
		}
		// A pending portfolio refresh is consumed only once the list exists and the page is
		// visible.
		if(adapter != null && isVisibleToUser && JimuStockApp.refreshPortfolio){
			JimuStockApp.refreshPortfolio = false;
			checkPortFolio();
		}
		
		if(activity != null && activity.isChangeColor_atte){//切换了区域颜色就重新初始化颜色状态
			if(topView != null){
				topView.initColor(activity.useColorState);
				topView.setDailyText(dailyChange, dailyPercentChange);
			}
			if(adapter != null)
				adapter.setNowColorState(activity.useColorState);
			activity.isChangeColor_atte = false;
		}
		// Runs after the base class call, so this decides the final loop state of the update
		// thread.
		if(!isVisibleToUser && pull_layout != null){
			//不可见时结束刷新头并停止请求
			pull_layout.setRefreshComplete();
			setThreadIsUpdate(false);
			cancelRequest();
		}else if(isVisibleToUser){
			//切换到本页面，告知子线程可以开始循环执行了
			setThreadIsUpdate(true);
		}
	}
	
	
	/**
	 * Set when visibility arrives before the view exists; read and cleared in onCreateView.
	 */
	private boolean needsInit = false;
	@Override
	public void onResume() {
		super.onResume();
		if(topView != null){
			
			if (getUserVisibleHint()) {
				//当可见时可以修改线程循环状态
				setThreadIsUpdate(true);
			}
			
			// Example: lastUsername null and a stored name "a" matches the second clause;
			// lastUsername "a" with a different stored name matches the first; both null matches
			// neither.
			if((lastUsername != null && !lastUsername.equals(SPUtility.getString2SP(getActivity(), "username")))
					|| TextUtils.isEmpty(lastUsername) && !TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username"))){
				//用户名变化（切换账号或注销）时重置头部数据和列表
				RequestManager.cancelAll(this);
				lastUsername = SPUtility.getString2SP(getActivity(), "username");
				topView.showView(!TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username")));
				topView.initCurrentData();
				dailyChange = getString(R.string.NumberNoData);
				dailyPercentChange = getString(R.string.NumberNoData);
				// Only a logout, with no stored username, empties the lists; switching to another
				// account keeps them until the next load.
				if(TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username")) && adapter != null){
					symbolList.clear();
					if(cachedList != null)
						cachedList.clear();
					if(portfolioList != null)
						portfolioList.clear();
					updateAdapterList();
				}
			}
			if(activity.isChangeColor_atte){//切换了区域颜色就重新初始化颜色状态
				if(dailyChange != null && dailyPercentChange != null){
					topView.initColor(activity.useColorState);
					topView.setDailyText(dailyChange, dailyPercentChange);
				}
				if(adapter != null)
					adapter.setNowColorState(activity.useColorState);
					
				activity.isChangeColor_atte = false;
			}
		}
		
		// The flag is cleared even while editing, so after EditPortfolioActivity the reload comes
		// from onActivityResult instead.
		if(topView != null && getUserVisibleHint() && JimuStockApp.refreshPortfolio){
			JimuStockApp.refreshPortfolio = false;
			if(!isEditingPortfolio)
				checkPortFolio();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		//结束刷新头，避免再次回到此页面时刷新头还在
		pull_layout.setRefreshComplete();
		//当不可见时修改线程循环状态
		setThreadIsUpdate(false);
		cancelRequest();
	}
	@OnClick({R.id.attentionv2_addportfolio})
	void addPortfolio(){
		startActivity(new Intent(activity, SearchStockActivity.class));
		activity.overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
	}

	//标记是否正在编辑自选股，是，则此页面onresume中不执行刷新自选股操作。
	private boolean isEditingPortfolio = false;
	@OnClick(R.id.attentionv2_buttonFloat)
	void buttonFloatOnclick(ImageView view){
		Intent intent = new Intent(activity,EditPortfolioActivity.class);
		// The editor receives the cached portfolio under allList; request code 12 is matched in
		// onActivityResult.
		intent.putExtra("allList", StockCacheManager.getInstance().getFromCache(getActivity(), "portfolio.txt","portfolio.txt")); 
		startActivityForResult(intent,12);
		isEditingPortfolio = true;
	}
	
	public void initListData() {
		if( NetWorkStatus.isNetworkAvailable(activity)){
			checkPortFolio();
		}else{
			portfolioList = (ArrayList<CapitalSymbol>) StockCacheManager.getInstance().getFromCache(activity, 
					"portfolio.txt","portfolio.txt");
			symbolList.clear();
			// The file is read only when the cache returns an empty list; a null cache result
			// leaves symbolList empty.
			if(portfolioList != null){
				if(portfolioList.size() == 0){//缓存为空时从文件读取
					portfolioList = (ArrayList<CapitalSymbol>) StockCacheManager.readObject(activity, 
								"portfolio.txt");
				}
				
				if(portfolioList != null){
					symbolList.addAll(portfolioList);
				}
			}
			// The empty-state prompt shows only when neither the cache nor the file gave any
			// symbols.
			if(symbolList != null && symbolList.size() != 0){
				emptyAdd.setVisibility(View.GONE);//有自选股或持仓股票
				checkShowBottomLogo();
				updateAdapterList();
			}else{
				emptyAdd.setVisibility(View.VISIBLE);//没有自选股，也没有持仓股票
				setBottomLogoGone();
			}
		}

	}
	
	/**
	 * 获取自选股信息
	 */
	public void checkPortFolio() {
		// Hides the empty prompt before loading starts and shows the float edit button.
		emptyAdd.setVisibility(View.GONE);
		buttonFloat.setVisibility(View.VISIBLE);
		TaskUtils.executeAsyncTask(new LoadPortfolioTask(this));
	}
	
	/**
	 * 刷新自选股快照
	 */
	public void updatePortfolios(int requestId, ArrayList<CapitalSymbol> array) {
		// The reply comes back to onSuccess or Failure under the given requestId.
		portfolioNetWork.updateSymbols(requestId, array, this);
	}
	
	/**
	 * 持仓股票快照
	 */
	public void getPositionStocks(int requestId, boolean needquote) {
		traderNetWork.getPositionStocks(requestId, false, 0, 0, this, needquote);
	}
	
	/**
	 * 刷新布局
	 * 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int requestId, Object obj) {
		// 1801 is the position reply; it turns the update loop back on, which onRefreshStarted
		// turns off.
		if (requestId == 1801){
			setThreadIsUpdate(true);
			if(null != obj){
				try {
					// The body is a JSON string; a cast or parse failure is printed and dropped,
					// leaving the header text unchanged.
					PositionStockResponse response = gson.fromJson((String) obj, PositionStockResponse.class);
					if(null != response){
						dailyChange = response.getDailyChange();
	        			dailyPercentChange = response.getDailyPercentChange();
	        			topView.setDailyText(dailyChange, dailyPercentChange);
						TaskUtils.executeAsyncTask(new ApplyPositionTask(this, response));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if (requestId == 1204) {
			// 1204 and 1205 hand the raw reply to their tasks unparsed.
			TaskUtils.executeAsyncTask(new ApplyQuoteTask(this, obj));
		}else if (requestId == 1205) {
			TaskUtils.executeAsyncTask(new ApplyRefreshTask(this, obj));
		}if (requestId == 3001) {
			if(null != obj){
				try {
					PositionStockResponse response = gson.fromJson((String) obj, PositionStockResponse.class);
					if(null != response){
						dailyChange = response.getDailyChange();
	        			dailyPercentChange = response.getDailyPercentChange();
	        			topView.setDailyText(dailyChange, dailyPercentChange);
						TaskUtils.executeAsyncTask(new ApplyTimedPositionTask(this, response));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}if (requestId == 3002) {
			// 3002 is the timed watchlist reply; a null or empty array is ignored.
			ArrayList<CapitalSymbol> array = (ArrayList<CapitalSymbol>) obj;
			if(array != null && array.size() > 0)
				TaskUtils.executeAsyncTask(new ApplyCachedListTask(this, array));
		}
		
	}
	int failureCount = 0;
	@Override
	public void Failure(int requestId, Object obj) {
		if (requestId == 1801) {
			setThreadIsUpdate(true);
			pull_layout.setRefreshComplete();
			ResponseError ResErr = (ResponseError) obj;
			// The error toast is skipped only when a user is logged in and the outcome code equals
			// that one value; with no stored user, every error is shown.
			if(null != ResErr 
					&& (TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username")) 
					|| ResErr.getOutCome() == null 
					|| !ResErr.getOutCome().equals("JS00007"))){
				ToastUtils.showError(getActivity(), ResErr);
			}
		}else if (requestId == 1205) {
			// A 1205 failure is only counted, with no toast and no change to the refresh header.
			failureCount++;
		}else if ( requestId == 1801 || requestId == 1204) {
			pull_layout.setRefreshComplete();
			ResponseError ResErr = (ResponseError) obj;
			if(null != ResErr ){
				ToastUtils.showError(getActivity(), ResErr);
			}
		}
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The editing flag clears for any result, so onResume refreshes normally again; the list
		// reloads only on RESULT_OK.
		if(requestCode == 12){
			isEditingPortfolio = false;
		}
		if(requestCode == 12 && resultCode == activity.RESULT_OK){
			TaskUtils.executeAsyncTask(new ReloadAfterEditTask(this));
		}else if(requestCode == 10){
			// Both result branches reload the portfolio, so request 10 reloads whatever the
			// result.
			if(resultCode == 2015){
				checkPortFolio();
			}else{
				checkPortFolio();
			}
		}
	}
	
	
	
	



	public void updateAdapterList() {
		TaskUtils.executeAsyncTask(new UpdateAdapterListTask(this));
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(symbolList != null){
			// Positions include header views; with the one header, tapping position 1 gives index
			// 0, and header or footer taps fall outside the range and return.
			int _position = position - listview.getHeaderViewsCount();
			if(_position < 0 || _position >= symbolList.size())
				return;
			Intent intent = new Intent(activity, DetailsAttentionActivity.class);
			CapitalSymbol thisSymbol = symbolList.get(_position);
			intent.putExtra("symbol", thisSymbol.getSymbol());
			if(TextUtils.isEmpty(thisSymbol.getStockType())){// 没有市场类型时按币种推断
				intent.putExtra("stock_type", CommonUtility.Currency2StockType(thisSymbol.getCurrency()));
				
			}else{
				intent.putExtra("stock_type",thisSymbol.getStockType());
			}
			intent.putExtra("exchange_code", thisSymbol.getExchangeCode());
			intent.putExtra("name", thisSymbol.getName());
			intent.putExtra("chinese_name", thisSymbol.getChineseName());
			intent.putExtra("PercentChangeFromPreviousClose", thisSymbol.getPercentChangeFromPreviousClose());
			intent.putExtra("last", thisSymbol.getLast());
			// Symbols of type 1 open the detail screen with type 10.
			if(thisSymbol.getType() == 1)
				intent.putExtra("type", 10);
			
			// Position details are attached only for a logged-in user whose symbol is a position
			// with a current amount above zero.
			if(!TextUtils.isEmpty(SPUtility.getString2SP(activity, "username")) &&
					thisSymbol.isPosition() && thisSymbol.getCurrentAmount() != null&&thisSymbol.getCurrentAmount().compareTo(BigDecimal.ZERO) > 0){
				intent.putExtra("isPosition", true);
				intent.putExtra("positionModel", thisSymbol);
				
			}
			startActivity(intent);
		}
	}

	@Override
	public void onRefreshStarted(View view) {
		setThreadIsUpdate(false);//刷新中先不循环刷新了
		// The loop is turned back on by the 1801 handlers in onSuccess and Failure.
		checkPortFolio();
	}
	/**
	 * 定时刷新回调
	 */
	public void timeingRefresh() {
		// With no network, nothing is sent; a logged-in user gets positions (3001), otherwise a
		// non-empty watchlist is updated (3002).
		if(activity != null && NetWorkStatus.isNetworkAvailable(activity)){
			if(getActivity() != null && !TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username")))
				getPositionStocks(3001, true);
			else if(portfolioList != null && portfolioList.size() > 0)
				updatePortfolios(3002, portfolioList);
		}
	}
	
	/**
	 * Field initializers run during construction, so scrollListener already exists when initViews
	 * installs it.
	 */
	private AbsListView.OnScrollListener scrollListener = new AttentionScrollListener(this);
	
	/****************************** 实现 headerview 的点击事件 ******************************/
	public void initHeaderListener() {
		if(topView != null){
			topView.setHeaderLastOnClickListener(new HeaderLastClickListener(this));
			topView.setHeaderChangeOnClickListener(new HeaderChangeClickListener(this));
		}
	}
	
	//涨跌幅排序
	public void setChangeUpSort() {
		// sortFlag is stored globally before sorting; flags 1 and 3 sort in reverse, 2 and 4 in
		// the natural order of CapitalSymbol.
		ComApplication.sortFlag = 1;
		upSort();
	}
	
	//涨跌幅排序
	public void setChangeDownSort() {
		ComApplication.sortFlag = 2;
		downSort();
	}
	
	/**
	 * Normal order is restored by rebuilding the list through updateAdapterList, not by sorting.
	 */
	public void setSortNormal() {
		ComApplication.sortFlag = 0;
		updateAdapterList();
	}
	
	public void setLastUpSort() {
		ComApplication.sortFlag = 3;
		upSort();
	}
	
	public void setLastDownSort() {
		ComApplication.sortFlag = 4;
		downSort();
	}
	
	/**
	 * Sorts symbolList in place in reverse CapitalSymbol order, then posts refreshMessage so the
	 * rows redraw; an empty list posts nothing.
	 */
	public void upSort(){
		if(symbolList != null && symbolList.size() > 0){
			Collections.sort(symbolList,Collections.reverseOrder());
			mHandler.sendEmptyMessage(refreshMessage);
		}
	}
	
	/**
	 * Same as upSort, but in natural CapitalSymbol order.
	 */
	public void downSort(){
		if(symbolList != null && symbolList.size() > 0){
			Collections.sort(symbolList);
			mHandler.sendEmptyMessage(refreshMessage);
		}
	}
	
	public void showEditImageviewAnimation(boolean isShow) {
		// Any running animation is stopped first, and only a visible button is animated.
		buttonFloat.clearAnimation();
		if(buttonFloat.getVisibility() == View.VISIBLE){
			if(isShow){//自选股编辑弹出
				buttonFloat.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_enter));
			}else{
				buttonFloat.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_exit));
			}
		}
	}

	/**
	 * 检测是否展示查看更多数据股票提示，足够展示不需要展示提示view
	 */
	public void checkShowBottomLogo() {
		if(symbolList == null || symbolList.size() == 0){
			attentionv2_bottomlogo.setVisibility(View.GONE);
			bottomLogoView.setVisibility(View.GONE);
			return;
		}
		WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
		// Example: screen height 1920, title bar 150 and status bar 75 leave 1695; a list 2000
		// high shows the in-list footer logo, while a shorter one shows the fixed logo instead.
		if(ViewUtil.getTotalHeightofListView(listview) > wm.getDefaultDisplay().getHeight() - activity.getTitlBarHeight() - DeviceUtil.getStatusBarHeight(activity)){
			attentionv2_bottomlogo.setVisibility(View.GONE);
			bottomLogoView.setVisibility(View.VISIBLE);
		}else {
			attentionv2_bottomlogo.setVisibility(View.VISIBLE);
			bottomLogoView.setVisibility(View.GONE);
		}
	}
	public void setBottomLogoGone(){
		attentionv2_bottomlogo.setVisibility(View.GONE);
		bottomLogoView.setVisibility(View.GONE);
		
	}
	
	public void cancelRequest() {
		RequestManager.cancelAll(this);
	}
	
}
