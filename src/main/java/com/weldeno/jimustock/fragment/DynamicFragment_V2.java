/*
 * Drives the market home tab: a list whose two header rows are an index ticker and a menu with up
 * to three banner ads, followed by pages of news for the user's cached portfolio. initData starts
 * three requests at once (index list, banners and the first news page), and every answer returns
 * through onSuccess or Failure, which dispatch on the request code. Index results are copied into
 * indexItems, which feeds the ticker, and into savedIndices, which is written to the indices.txt
 * cache that also seeds the ticker on creation. The pull-to-refresh spinner stops once the index
 * and news requests have reported twice in total, counted in loadCount.
 */
package com.weldeno.jimustock.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.WebViewActivity;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.AllIndexInfoActivity;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
import com.weldeno.jimustock.activity.InformationDetailActivity;
import com.weldeno.jimustock.activity.InformationDynamicActivity;
import com.weldeno.jimustock.activity.LoginActivity;
import com.weldeno.jimustock.activity.MainActivity;
import com.weldeno.jimustock.activity.MarketMainActivity;
import com.weldeno.jimustock.adapter.DynamicFragmentAdapterV2;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.interfaces.OnLoadNextListener;
import com.weldeno.jimustock.interfaces.TopViewOnItemClickListener;
import com.weldeno.jimustock.model.DynamicAvd;
import com.weldeno.jimustock.model.Information;
import com.weldeno.jimustock.model.InformationList;
import com.weldeno.jimustock.model.TopViewMarketsInfo;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.DensityUtil;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;
import com.weldeno.jimustock.view.weight.RMBJMSTopView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class DynamicFragment_V2 extends BaseFragment implements View.OnClickListener,JMSNetworkCallBack,OnLoadNextListener,TopViewOnItemClickListener,OnRefreshListener {
	
	@InjectView(R.id.pull_layout)PullToRefreshLayout pull_layout 	;	//刷新
	
	@InjectView(R.id.listview) JMSPageListView listview 			;	//listview
	
	@InjectView(R.id.dynamic_noData) TextView noData				;	//无数据

	private View menuView;
	private MainActivity mainActivity;
	private InformationNetwork network;
	private RMBJMSTopView topView;
	/**
	 * Colors for rising and falling quotes, handed to each new top view, so initColor must run
	 * before addHeaderViews.
	 */
	private int upColor,downColor;
	private DynamicFragmentAdapterV2 adapter;
	
	/**
	 * Index list read from indices.txt when the list is built; null when nothing is cached, in
	 * which case indexItems stays empty.
	 */
	private Serializable cachedIndices;			//设置指数 
	
	private List<Information> newsItems = new ArrayList<>();        //资讯集合
	private HorizontalScrollView menuScrollView;
	private ArrayList<CapitalSymbol> portfolioSymbols;

	/**
	 * Backs the ticker and the index item clicks; savedIndices below holds the same downloaded
	 * list only for persisting, written on every index reply and again in onDestroy.
	 */
	private List<TopViewMarketsInfo> indexItems = new ArrayList<>(); //指数集合
	private List<DynamicAvd> avdList; 
	private ImageView bannerImage1,bannerImage2,bannerImage3;
	/**
	 * Replies counted since the last initData; checkRefreshComplete stops the spinner only when it
	 * equals 2, one index-list answer plus one news answer, success or failure.
	 */
	private int loadCount = 0;
	private ArrayList<TopViewMarketsInfo> savedIndices = new ArrayList<TopViewMarketsInfo>();
	/**
	 * Set when the fragment becomes visible before onCreateView has injected the views;
	 * onCreateView then runs initData itself.
	 */
	private boolean pendingInit = false;
	/**
	 * True after onPause until the fragment is recreated or shown again; onResume uses it to
	 * reload the first news page after a return.
	 */
	private boolean paused;
	/**
	 * Offset of the last news page requested, moving in steps of 20: 0 for the first page, 20 for
	 * the second, and so on; 0 also tells onSuccess to replace rather than append.
	 */
	private int newsOffset = 0;

	/**
	 * Ticker header height in dp, converted to pixels by DensityUtil.dip2px for the header's
	 * layout params.
	 */
	private int topViewHeightDp = 130;  //topview的固定高度

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_layout_dynamic, null);
		
		// Injection must come first: pull_layout, listview and noData are null until here, and the
		// later init steps use them.
		ButterKnife.inject(this, view);
		
		mainActivity = (MainActivity) getActivity();

		network = new InformationNetwork(getActivity());
		// initMenuView and initColor run before initListView because addHeaderViews needs menuView
		// and the color values.
		initMenuView();
		initColor();
		initHandler();
		initListView();
		// Covers a visibility hint that arrived before the views existed; see setUserVisibleHint.
		if(pendingInit){
			initData();
		}
		initUpdateThread();//topview数据刷新线程
		paused = false;
		
		return view;
	}

	//初始化topview更新handler
	private void initHandler() {
		mHandler = new DynamicFragmentHandler(this);
	}
	
	/**
	 * 初始化菜单View
	 */
	private void initMenuView() {
		menuView = getActivity().getLayoutInflater().inflate(R.layout.view_fragment_dynamic_menu, null);
		bannerImage1				= (ImageView)menuView.findViewById(R.id.img1);
		bannerImage2				= (ImageView)menuView.findViewById(R.id.img2);
		bannerImage3				= (ImageView)menuView.findViewById(R.id.img3);
		menuScrollView				= (HorizontalScrollView)menuView.findViewById(R.id.dynamic_oneposition);
		//初始化控件显示
		menuScrollView.setVisibility(View.GONE);
		menuView.findViewById(R.id.rl_attention).setOnClickListener(this);     // 我的关注
		menuView.findViewById(R.id.rl_news).setOnClickListener(this);          // 新闻
		menuView.findViewById(R.id.rl_market).setOnClickListener(this);        // 全球市场

	}
	
	private void initListView() {
		// Every child can start a pull, and onRefreshStarted then reloads all data.
		ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable().listener(this).setup(pull_layout);
		adapter = new DynamicFragmentAdapterV2(getActivity(), newsItems);
		
		// Seeds the ticker with the indices saved by an earlier run so it is not empty while the
		// index request is pending.
		cachedIndices = (Serializable) StockCacheManager.readObject(getActivity(), "indices.txt");  //topview
		loadCachedIndices(indexItems, cachedIndices);
		addHeaderViews();
		
		// Footer hidden until the first news reply sets Idle, TheEnd or Gone.
		listview.setState(LoadingFooter.State.Gone);
		listview.setLoadNextListener(this);
		listview.setAdapter(adapter);		
			
	}
	
	/**
	 * 加载headerview
	 */
	private void addHeaderViews() {
		// A fresh top view is built on each call from the current indexItems and colors;
		// refreshHeaders relies on this to apply new colors or indices.
		topView = new RMBJMSTopView(getActivity(), indexItems, upColor, downColor);
		topView.setOnItemClickListener(this);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), topViewHeightDp));
		topView.setLayoutParams(layoutParams);				
		// Order matters: the ticker is added first so it sits above the menu, and both count in
		// getHeaderViewsCount, which initItemClick subtracts.
		listview.addHeaderView(topView);  //添加topview
		listview.addHeaderView(menuView); //添加menu

	}
	

	/**
	 * 初始化涨跌色
	 */
	public void initColor(){
		if(SPUtility.getBoolean2SP(getActivity(), "isRed")){
			//绿涨红跌
			upColor = getResources().getColor(R.color.green_statusColor);
			downColor = getResources().getColor(R.color.red_statusColor);
		}else{
			//红涨绿跌 (默认)
			upColor = getResources().getColor(R.color.red_statusColor);
			downColor = getResources().getColor(R.color.green_statusColor);
		}
	
		
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		// Resets the reply counter so this round's index and news answers can stop the spinner;
		// banner replies are not counted.
		loadCount = 0;
		pull_layout.setRefreshing(true);
		requestMarketList(1501);
		requestDynamicAvd();
		// Type 1 resets newsOffset to 0, so the news reply replaces the list.
		loadNews(1);
	}
	
	// 获取所有持仓的symbol
	private String buildPortfolioString() {
		// Returns an empty string when no portfolio is cached.
		String stockList = "";
		portfolioSymbols = (ArrayList<CapitalSymbol>) StockCacheManager.getInstance().getFromCache(getActivity(), "portfolio.txt","portfolio.txt");
		if (portfolioSymbols != null && portfolioSymbols.size() !=0) {
			StringBuffer sb = new StringBuffer();
			int len = portfolioSymbols.size();
			// Each holding adds symbol, exchange code and stock type, with commas between all
			// fields and entries; for example A on exchange E of type T followed by B with no
			// exchange code and type U gives A,E,T,B,,U.
			for(int i=0; i<len; i++) {
				CapitalSymbol symbol = portfolioSymbols.get(i);

				sb.append(symbol.getSymbol());	
				sb.append(",");

				// A blank exchange code still keeps its slot, leaving two adjacent commas, so
				// every entry has three fields.
				if(TextUtils.isEmpty(symbol.getExchangeCode())) {
					sb.append("");
				}else{
					sb.append(symbol.getExchangeCode());
				}
				sb.append(",");
				// Without a stored stock type, one is derived from the holding's currency.
				if (TextUtils.isEmpty(symbol.getStockType())) {
					sb.append(CommonUtility.Currency2StockType(symbol.getCurrency()));
				} else {
					sb.append(symbol.getStockType());
				}

				if(i < len - 1) {
					sb.append(",");
				}
			}

			stockList = sb.toString();
			// Drops a final comma, which can remain only when the last value appended was empty.
			if(stockList.endsWith(",")) {
				stockList = stockList.substring(0, stockList.length() - 1);
			}
		}
		return stockList;
	}

	/**
	 * 设置数据
	 */
	private void loadCachedIndices(List<TopViewMarketsInfo> temp,	Serializable serializable) {
		// A null source leaves the list untouched, so a missing cache or an unparsed reply keeps
		// the indices already shown; otherwise the contents are replaced, not merged.
		if(serializable != null) {
			temp.clear();
			temp.addAll((ArrayList<TopViewMarketsInfo>)serializable);
		}
	}
	
	/**
	 * 请求动态广告
	 */
	private void requestDynamicAvd(){
		// Banner replies are not counted in loadCount, so they never hold up or end the refresh
		// spinner.
		network.getDynamicAvdData(3005, this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Ticker updates are switched on only while this tab is visible and the main activity
		// shows index 0, and switched off otherwise.
		if(topView != null && getUserVisibleHint() && mainActivity != null && mainActivity.getShowIndex()==0) {
			setThreadIsUpdate(true);    //开启刷新topview线程
		}else{
			setThreadIsUpdate(false);
		}
		
		// A pending color change is applied once: colors are recomputed, headers rebuilt so the
		// new top view uses them, and the flag cleared; setUserVisibleHint does the same,
		// whichever runs first.
		if(mainActivity != null && mainActivity.isChangeColor_dync) {
			initColor();
			if(listview != null) {
				refreshHeaders();
			}
			mainActivity.isChangeColor_dync = false;
		}
		
		// isIndexUpdate is not cleared here, so while it stays true every resume rereads
		// indices.txt and rebuilds the headers.
		if(JimuStockApp.isIndexUpdate && pull_layout != null) {
			Serializable serializable = (Serializable) StockCacheManager.readObject(getActivity(), "indices.txt");
			loadCachedIndices(indexItems, serializable);
			refreshHeaders();
		}
		

		// Reloads the first news page when this visible tab comes back from a pause; paused stays
		// true afterwards until setUserVisibleHint or onCreateView clears it.
		if (paused && getUserVisibleHint() && mainActivity != null && mainActivity.getShowIndex() == 0) {
			loadNews(1);
		}
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// The hint can arrive before onCreateView: with no views yet the load is deferred through
		// pendingInit, with views it reloads now, and on hide a running spinner is stopped.
		if(isVisibleToUser && pull_layout == null){
			pendingInit = true;
		}else if(isVisibleToUser && pull_layout != null) {
			paused = false;
			initData();
		}else if(!isVisibleToUser && pull_layout != null){
			pull_layout.setRefreshComplete();
		}
		
		if(mainActivity != null && mainActivity.isChangeColor_dync) {
			initColor();
			if(listview != null) {
				refreshHeaders();
			}
			mainActivity.isChangeColor_dync = false;
		}
	}

	private void refreshHeaders() {
		// Both headers are removed and re-added; menuView is reused, while addHeaderViews builds a
		// new top view.
		listview.removeHeaderView(menuView);
		listview.removeHeaderView(topView);
		addHeaderViews();
	}
	
	/**
	 * 刷新avd图片
	 */
	private void updateAvdBanners() {
		
		// Up to three banners are shown; with two ads, for instance, img1 and img2 are bound and
		// img3 is hidden.
		if(avdList == null || avdList.size() == 0) {
			menuScrollView.setVisibility(View.GONE);
			return;
		}
		menuScrollView.setVisibility(View.VISIBLE);
		bindBannerImage(bannerImage1,avdList.get(0));
		bindBannerImage(bannerImage2,avdList.size() > 1 ? avdList.get(1) : null);
		bindBannerImage(bannerImage3,avdList.size() > 2 ? avdList.get(2) : null);
	}
	
	private void bindBannerImage(ImageView view,DynamicAvd dynamicAvd){
		
		// The ad is stored as the view's tag, which onClick passes to handleAvdClick.
		if(dynamicAvd != null && view != null) {
			view.setVisibility(View.VISIBLE);
			view.setTag(dynamicAvd);
			view.setOnClickListener(this);
		}else{
			if(view != null) {
				view.setVisibility(View.GONE);
			}
			return;
		}
		
		// Only the drawable given to the loader options differs by theme, chosen from the
		// isWhiteStyle preference.
		if(SPUtility.getBoolean2SP(getActivity(), "isWhiteStyle")) {
			ComApplication.getImageLoader().displayImage(dynamicAvd.getImage(),view,ComApplication.getLoaderOptionsAvd(R.drawable.banner_white));
		}else {
			ComApplication.getImageLoader().displayImage(dynamicAvd.getImage(),view,ComApplication.getLoaderOptionsAvd(R.drawable.banner_black));
		}
	}

	@Override
	public void onRefreshStarted(View view) {
		// A pull reloads everything, including the first news page, so later pages already loaded
		// are dropped.
		initData();
	}

	@Override
	public void onSuccess(int requestCode, Object o) {
		if (requestCode == 1501) {    //topview

			Type type = new TypeToken<ArrayList<TopViewMarketsInfo>>() {}.getType();
			// The reply body is a JSON string parsed with Gson into the index list.
			ArrayList<TopViewMarketsInfo> dynamicMarketList = new Gson().fromJson((String) o, type);
			loadCachedIndices(indexItems, dynamicMarketList);
			loadCachedIndices(savedIndices, dynamicMarketList);
			//StockCacheManager缓存所选指数
			StockCacheManager.saveObject(getActivity(), savedIndices, "indices.txt");
			// Headers are rebuilt so a new top view is created from the updated indexItems.
			refreshHeaders();
			loadCount ++;
		
		} else if(requestCode == 1020) {   //资讯

			final InformationList informationList = (InformationList) o;
			List<Information> items = informationList.getItems();
			// Offset 0 marks a first-page load, so the old items are dropped before appending;
			// later pages append.
			if (newsOffset == 0) {
				newsItems.clear();
			}
			if (items != null) {
				newsItems.addAll(items);
				adapter.notifyDataSetChanged();
				if (newsItems == null || newsItems.size() == 0) {
					listview.setState(LoadingFooter.State.Gone);
					noData.setVisibility(View.VISIBLE);
				} else {
					// The server's total count decides the footer: with a total of 45, two pages
					// give 40 items and leave it Idle for more, and a third page reaching 45 sets
					// TheEnd.
					if (informationList.getCount() <= newsItems.size()) {
						// the end
						listview.setState(LoadingFooter.State.TheEnd);
					} else {
						listview.setState(LoadingFooter.State.Idle);
					}
					noData.setVisibility(View.GONE);
				}
			} else {
				listview.setState(LoadingFooter.State.Gone);
				noData.setVisibility(View.VISIBLE);
			}
			loadCount ++;
		
		} else if (requestCode == 3004) {   //topview

			// These are periodic ticker refreshes: the existing top view is updated in place
			// without a header rebuild, an empty or null reply is ignored, and loadCount is not
			// touched.
			Type type = new TypeToken<ArrayList<TopViewMarketsInfo>>() {}.getType();
			ArrayList<TopViewMarketsInfo> dynamicMarketList = new Gson().fromJson((String) o, type);
			if(dynamicMarketList != null && dynamicMarketList.size() > 0) {
				topView.updateData(dynamicMarketList);		
				loadCachedIndices(indexItems,dynamicMarketList);
				loadCachedIndices(savedIndices, dynamicMarketList);
			}
		
		} else if(requestCode == 3005) {	//动态图

			avdList = (List<DynamicAvd>) o;
			updateAvdBanners();
		
		}
		// Called for every request code; only the index-list and news branches change loadCount.
		checkRefreshComplete();
	}
	
	
	private void checkRefreshComplete() {
		// Exactly 2 is tested: the index and news replies of one initData round.
		if(loadCount == 2){
			pull_layout.setRefreshComplete();
		}
	}

	@Override
	public void Failure(int requestCode, Object o) {
		// A failed index or news request also counts toward loadCount, so it still lets the spinner stop.
		if (requestCode == 1501 || requestCode == 1020) {
			loadCount++;
		}
		// A failed news page rolls newsOffset back by 20, for example from 40 to 20, so the next
		// onLoadNext asks for the same page again, and the footer returns to Idle to allow it.
		if (requestCode == 1020 && newsOffset > 0) {
			newsOffset = newsOffset - 20;
			listview.setState(LoadingFooter.State.Idle);
		}
		checkRefreshComplete();
		//topview刷新不提示  ，只显示后台定时刷新数据
		if (requestCode != 3004) {
			// The failure object is read as a ResponseError for the toast.
			ResponseError error = (ResponseError) o;
			if (error != null) {
				ToastUtils.showError(getActivity(), error);
			}
		}
	}

	/**
	 * 指数图的item点击
	 */
	@Override
	public void OnItemClickListener(View v, int position) {
	   // position indexes the ticker's own items and is matched against indexItems; out-of-range
	   // positions are ignored.
	   if(indexItems != null && indexItems.size() > 0){
		   if(position < indexItems.size()){
			   Intent intent = new Intent(getActivity(),DetailsAttentionActivity.class);
			   intent.putExtra("symbol", indexItems.get(position).getSymbol());
			   // The stock type is derived from the index's currency rather than read from the
			   // item.
			   intent.putExtra("stock_type", CommonUtility.Currency2StockType(indexItems.get(position).getCurrency()));
			   intent.putExtra("exchange_code", indexItems.get(position).getExchangeCode());
			   intent.putExtra("name", indexItems.get(position).getName());
			   intent.putExtra("chinese_name", indexItems.get(position).getChineseName());
			   intent.putExtra("PercentChangeFromPreviousClose", indexItems.get(position).getPercentChangeFromPreviousClose());
			   intent.putExtra("last", indexItems.get(position).getLast());
			   intent.putExtra("type", 10);
			   getActivity().startActivity(intent);
		   }
	   }

	}

	/**
	 * listview itemclick
	 */
	@SuppressWarnings("unused")
	@OnItemClick(R.id.listview)
	public void initItemClick(int position){

		// List positions count the header rows first, so they are shifted by getHeaderViewsCount:
		// with the two headers added here, position 2 opens newsItems[0]; headers and the loading
		// footer fall outside the range and are ignored.
		if(newsItems != null && newsItems.size() > 0 && (position - listview.getHeaderViewsCount()) >= 0 
				&& (position - listview.getHeaderViewsCount()) < newsItems.size()){
			Intent intent = new Intent(getActivity(),InformationDetailActivity.class);
			intent.putExtra("informationPath", newsItems.get(position - listview.getHeaderViewsCount()).getPath());
			intent.putExtra("informationSource", newsItems.get(position - listview.getHeaderViewsCount()).getSource());
			intent.putExtra("informationPublishTime", newsItems.get(position - listview.getHeaderViewsCount()).getPublishTime());
			intent.putExtra("informationSubject", newsItems.get(position - listview.getHeaderViewsCount()).getSubject());
			startActivity(intent);		
		}
		
	}
	
	@Override
	public void onClick(View v) {
		final Intent intent;
		switch (v.getId()) {
		case R.id.rl_attention:       
			intent = new Intent(getActivity(), AllIndexInfoActivity.class);
			// Started for a result: onActivityResult opens the login screen when a result code of
			// 1 comes back.
			startActivityForResult(intent, 1);
			break;
		case R.id.rl_news:            
			Intent intent1 = new Intent(getActivity(), InformationDynamicActivity.class);
			intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The news screen gets the same portfolio string this tab sends with its own news
			// requests.
			intent1.putExtra("stockList", buildPortfolioString());
			startActivity(intent1);
			break;
		case R.id.rl_market:          
			intent = new Intent(getActivity(), MarketMainActivity.class);
			startActivity(intent);
			break;
		case R.id.img1:
		case R.id.img2:
		case R.id.img3:
			handleAvdClick((DynamicAvd)v.getTag());
		default:
			break;
		}
	}

	private void handleAvdClick(DynamicAvd avd) {
		if(avd != null && avd.getAction() != null){
			if(avd.getAction().startsWith("jms://")){
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(avd.getAction())));
			}else{
				Intent intent = new Intent(mainActivity,WebViewActivity.class);
				intent.putExtra("title", avd.getTitle());
				intent.putExtra("url", avd.getAction());
				startActivity(intent);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, so a result of 1 from any request started here leads to
		// login.
		if(resultCode == 1){
			Intent intent = new Intent(getActivity(),LoginActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onLoadNext() {
		// The footer shows Loading until the news reply sets Idle or TheEnd, or a failure resets
		// it to Idle.
		listview.setState(LoadingFooter.State.Loading);
		loadNews(2);

	}

	private void loadNews(final int offsetType) {
		// Type 1 starts over at offset 0; any other value advances one page of 20 past the last
		// requested offset.
		if(offsetType == 1){
			newsOffset = 0;
		} else {
			newsOffset = newsOffset + 20;
		}
		// The portfolio string is rebuilt from the cache on every request, so a changed portfolio
		// applies from the next page load.
		network.getInformationListData1(this, "custom", newsOffset, buildPortfolioString());

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// An empty list is not written, so an earlier cache is not overwritten with nothing.
		if(savedIndices != null && savedIndices.size() > 0) {
			// 退出应用保存所选指数
			StockCacheManager.saveObject(getActivity(), savedIndices,
					"indices.txt");
		}
	}

	final void requestMarketList(int symbol) {
		// Skipped until the top view exists; no index reply then arrives to count toward
		// loadCount.
		if (topView != null) {
			network.getDynamicMarketListData(symbol, this);
		}
	}
	
}
