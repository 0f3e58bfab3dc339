/*
 * Shows the user's US stock portfolio as a list with a header summary, pull-to-refresh, and
 * floating refresh, buy, sell and more buttons. onCreateView binds the views, builds the network
 * helpers, status checker, loading dialog and popup, and wires the RecyclerView adapter and
 * listeners. It then refreshes from the network, or falls back to the portfolio.txt cache when
 * offline. Network results arrive through onSuccess and Failure, keyed by request code, and are
 * handed to async tasks that receive this fragment; sorting and username changes are posted as
 * messages to mHandler. The stocks list is the shared state read by the adapter, sorting, trade
 * launch, detail navigation and the save in onDestroy, while ComApplication.sortFlag remembers the
 * chosen order. Tab visibility and onPause/onResume switch periodic updates through
 * setThreadIsUpdate and cancel pending requests.
 */
package com.weldeno.jimustock.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telmevia.ustrade.activity.QuickTradeActivity;
import com.weldeno.commonlib.BaseFragment;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.CheckStatus_OpenSuccessCallBack;
import com.weldeno.commonlib.interfaces.CheckStatus_OtherRetrunCallBack;
import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.DataDealUtil;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.StatusCheckTools;
import com.weldeno.commonlib.utils.TaskUtils;
import com.weldeno.commonlib.view.SwipDesiginPullToRefresh;
import com.weldeno.commonlib.view.SwipRefreshDesginLayout;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
import com.weldeno.jimustock.activity.MainActivity;
import com.weldeno.jimustock.activity.SearchStockActivity;
import com.weldeno.jimustock.adapter.AttentionRecylerAdapter;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.interfaces.RecylerOnItemClickListener;
import com.weldeno.jimustock.model.PositionStockResponse;
import com.weldeno.jimustock.network.PortfolioStockNetWork;
import com.weldeno.jimustock.utils.NetWorkStatus;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;
import com.weldeno.jimustock.view.weight.AttentionTopViewV2;
import com.weldeno.tradesdk.network.TraderNetWork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * 持有美股持仓和添加持仓
 */
public class AttentionFragment extends BaseFragment implements SwipRefreshDesginLayout.OnRefreshListener, JMSNetworkCallBack, RecylerOnItemClickListener,OnRefreshListener,CheckStatus_OpenSuccessCallBack,CheckStatus_OtherRetrunCallBack{



	//下端按钮的动画。
	private Animation enterAnimation;
	/**
	 * Both bottom-button animations are loaded lazily on the first animateBottomButtons call in
	 * each direction and reused after that.
	 */
	private Animation exitAnimation;
	/**
	 * 上方刷新按钮动画
	 */
	private Animation reloadAnimation;
	/**
	 * 持仓折叠是点击更多中上面弹出窗口动画
	 */
	private Animation popupOutAnimation;

	/** ------------- Listview滚动监听-------------- */
	private RecyclerView.OnScrollListener scrollListener;


	/**
	 * 展示列表的
	 */
	@Bind(R.id.attentionv2_listview)
	RecyclerView listview;
	/**
	 * 展示数据的
	 */
	AttentionRecylerAdapter adapter;

	/**
	 * 头部的View
	 */
	AttentionTopViewV2 topView;

	/**
	 * 底部的View
	 */
	View bottomLogoView;

	//底部灰色的icon
	@Bind(R.id.attentionv2_bottomlogo)
	RelativeLayout attentionv2_bottomlogo;

    /**
     * Set from getActivity() in onCreateView; the cast requires the host to be MainActivity, and
     * nearly every helper uses this as context, so it must be assigned before they run.
     */
    MainActivity mainActivity;


	/**
	 * 加号那个啥
	 */
	@Bind(R.id.attentionv2_addportfolio)
	LinearLayout emptyAdd;


	/**
	 * 上方刷新的button
	 */
	@Bind(R.id.attentionv2_buttonFloat)
	ImageView buttonFloat;
	/**
	 * 买入
	 */
	@Bind(R.id.attentionv2_buttonBuyin)
	ImageView image_buyin;
	/**
	 * 卖出
	 */
	@Bind(R.id.attentionv2_buttonSell)
	ImageView image_sell;

	/**
	 * The "more" button; moreClick sets it GONE while the popup is open.
	 */
	@Bind(R.id.attentionv2_more)
	ImageView image_more;

	/**
	 * 下拉刷新的控件
	 */
	@Bind(R.id.attentionv2_refreshlayout)
	SwipRefreshDesginLayout refreshLayout;


    LinearLayoutManager layoutManager;

	/**
	 * Message codes posted to mHandler: msgRefreshSorted follows each non-empty sort, or an
	 * unknown sort flag, and msgUsernameChanged follows a username change detected in onResume.
	 */
	private final int msgRefreshSorted	=110;
	private final int msgUsernameChanged=111;
	private final int msgStocksLoaded	=112;
	private final int msgPositionLoaded	=113;
	private final int msgSortChanged	=114;


    PortfolioStockNetWork portfolioNetWork;

    /**
     * Last username seen by onResume, compared with the stored "username" preference to detect
     * login, logout or a switch. It starts null, so the first onResume with a logged-in user
     * counts as a change; a guest leaves it null.
     */
    private String username;
    /**
     * Portfolio read from cache when offline. When no user is logged in, fetchPositionsIfOnline
     * sends it back as the symbol list for request 3002.
     */
    ArrayList<CapitalSymbol> cachedStocks =new ArrayList<>();
    ArrayList<CapitalSymbol> pendingStocks=new ArrayList<>();
    /**
     * 是否有正在刷新的
     */
    boolean hasPendingRefresh;
    /**
     * Incremented on each failure of request 1205.
     */
    int errorCount=0;
    /**
     * 记录下订阅的 数据。
     */
    ArrayList<CapitalSymbol> stocks     =new ArrayList<>();
    //用于记录排序后的新数据
    ArrayList<CapitalSymbol>     sortedStocks  =new ArrayList<>();

	/**
	 * Parses the JSON string payload of requests 1801 and 3001 into PositionStockResponse.
	 */
	private Gson gson=new Gson();

    /**
     * 操作条光环上方的涨跌值
     */
    private String dailyChange;
    /**
     * Kept together with dailyChange so the header text can be reapplied after a colour change.
     * onResume resets both to the no-data string when the user changes.
     */
    private String dailyPercentChange;


    /*popupwindow*/
    PopupWindow popupWindow;
    /**
     * Inflated once in initPopup and reused; moreClick and hidePopupAnimated look up its children
     * on each call.
     */
    private View popupView;

    /**
     * Drawable ids for the hide/show row of the popup, chosen by updateIconResources from the
     * "isWhiteStyle" preference.
     */
    private int closeIconRes;
    private int openIconRes;



	/**
	 * Created with this fragment as both callbacks, so every trade status check ends in
	 * UserStatusSuccess or UserStatusOtherReturn.
	 */
	StatusCheckTools statusChecker;
    /**开启交易相关的参数**/
    private final int tradeTypeBuyIn=1432;
    /**
     * Both trade types go to CheckStatusStart and are mapped back in UserStatusSuccess: buy-in
     * becomes TradeType 0 and sell becomes TradeType 1.
     */
    private final int tradeTypeSell=1433;
    /**
     * 是否等待交易结果
     */
    boolean waitingTradeResult=false;

	/**
	 * Shown while a trade status check runs; it is dismissed on success, on any other return, and
	 * in onResume.
	 */
	private Dialog loadingDialog;

	/**
	 * Issues the position requests with this fragment as callback, so their results come back
	 * through onSuccess and Failure.
	 */
	private TraderNetWork traderNetWork;
	/**
	 * 上次点击开始交易的时间
	 */
	private long lastTradeClickTime;


	/**
	 * bind must run before everything else, because initViews, initRefresh and the initial load
	 * all touch bound views. mHandler is created before the first load starts. The layout is
	 * inflated without a parent, so the container's layout params are not applied.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity=(MainActivity)getActivity();
		View view = LayoutInflater.from(mainActivity).inflate(R.layout.layout_attentionfragment_v2, null);
		ButterKnife.bind(this,view);

        initViews();

        initMessageHandler();

        initRefresh();
		// 有网络时刷新, 无网络时读取本地缓存
		loadLocalOrRefresh();
		return view;
	}

	private void initLoadingDialog() {
		// Created with an empty message. Its dismiss listener holds this fragment.
		loadingDialog = DialogUtil.createLoadingDialog(mainActivity, "");
		loadingDialog.setOnDismissListener(new AttentionFragmentDismissListener(this));

	}

	/**
	 * Builds the non-view helpers, each of which takes mainActivity as context, so onCreateView
	 * assigns mainActivity before calling this.
	 */
	private void initViews() {
		reloadAnimation 		= AnimationUtils.loadAnimation(mainActivity, R.anim.position_reload_anim);
		portfolioNetWork        	= new PortfolioStockNetWork(mainActivity);
		traderNetWork = new TraderNetWork(mainActivity);
		initStatusChecker();
		initLoadingDialog();
		// 持仓展开收税的popwindow
		initPopup();
		// 持仓展开收税popwindow中 图片和点击事件

		updateIconResources();
	}

    /**
     * Registers this fragment as the refresh listener, so a pull reaches onRefresh. The adapter
     * and scroll listeners are set up here because they need the bound RecyclerView.
     */
    private void initRefresh(){
        //加载第三方下拉刷新布局
        SwipDesiginPullToRefresh.from(mainActivity)
                .allChildrenArePullable()
                .setup(refreshLayout);
        refreshLayout.setOnRefreshListener(this);


		initHeaderAndAdapter();

		//上拉加载更多
		initListeners();
    }


    /**
     * The header is told whether a user is logged in, based on the "username" preference. The
     * adapter receives the stocks list object itself, so later in-place changes to stocks (clear,
     * addAll, sort) are what it shows once notified.
     */
    private void initHeaderAndAdapter(){
		//头部
		topView = new AttentionTopViewV2(mainActivity,!TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username")));

		//底部的空白处
		bottomLogoView 	= LayoutInflater.from(mainActivity).inflate(R.layout.layout_bottom_logo, null);
		// Kept hidden until updateBottomLogoVisibility decides the list is long enough to need the
		// in-list logo.
		bottomLogoView.setVisibility(View.GONE);
		//数据Adapter
		adapter = new AttentionRecylerAdapter(mainActivity,topView,bottomLogoView);
		adapter.setOnItemClickListener(this);
		listview.setAdapter(adapter);
		layoutManager = new LinearLayoutManager(getActivity());
		listview.setLayoutManager(layoutManager);
		adapter.setData(stocks);
		// Clears the app-wide refreshPortfolio flag because onCreateView starts a full load right
		// after this.
		JimuStockApp.refreshPortfolio=false;
    }

    private void initMessageHandler(){
        mHandler=new AttentionHandler(this);
    }

    /***
     * TAB 切换时
     * @param isVisibleToUser
     */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// This can run before onCreateView, so each block first checks that its objects exist. On
		// becoming visible, a pending refreshPortfolio flag is cleared before refreshData, so the
		// refresh runs once.
		super.setUserVisibleHint(isVisibleToUser);
		if(adapter!=null && isVisibleToUser){
			if (JimuStockApp.refreshPortfolio){
				JimuStockApp.refreshPortfolio=false;
				refreshData();
			}
			updateTopViewVisibility();
		}

		if (topView!=null && isVisibleToUser && (username!=null||!TextUtils.isEmpty(username) && !TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username"))) ){
			topView.showView(!TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username")));
		}
		// isChangeColor_atte is a one-shot flag on the activity. The header, its daily text and
		// the adapter take the current colour state, and then the flag is reset so onResume does
		// not apply it again.
		if (mainActivity!=null && mainActivity.isChangeColor_atte){
			if (topView!=null){
				topView.initColor(mainActivity.useColorState);
				topView.setDailyText(dailyChange,dailyPercentChange);
			}

			if (adapter!=null){
				adapter.setNowColorState(mainActivity.useColorState);
			}
			mainActivity.isChangeColor_atte = false;
		}


		// Leaving the tab stops the spinner, the periodic update and all pending requests.
		// Becoming visible only restarts the periodic update.
		if (!isVisibleToUser && refreshLayout!=null){
			refreshLayout.setRefreshing(false);
			//关闭持仓的定时刷新
			setThreadIsUpdate(false);
			cancelRequests();
		}else if (isVisibleToUser){
			//持仓刷新
			setThreadIsUpdate(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//默认登陆窗口隐藏
		if (loadingDialog!=null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		if (topView!=null){
			if (getUserVisibleHint()){
				//持仓刷新
				setThreadIsUpdate(true);
				updateTopViewVisibility();
			}
			// 如果用户名改变了, 重新刷新数据
			if ((username != null && !username.equals(SPUtility.getString2SP(getActivity(), "username"))) ||  ((TextUtils.isEmpty(username) && !TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username"))))) {
				// Requests made for the previous user are cancelled before the cached username is
				// replaced.
				RequestManager.cancelAll(this);
				// 改变用户名缓存
				username = SPUtility.getString2SP(getActivity(), "username");
				mHandler.sendEmptyMessage(msgUsernameChanged);

				topView.showView(TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username"))==false);
				topView.initCurrentData();
				dailyChange = getString(R.string.NumberNoData);
				dailyPercentChange = getString(R.string.NumberNoData);
				// On logout the in-memory lists are emptied before the local reload, so the
				// previous user's holdings do not stay on screen.
				if (TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username")) && adapter!=null) {
					stocks.clear();
					if (sortedStocks!=null){
						sortedStocks.clear();;
					}
					if (cachedStocks!=null){
						cachedStocks.clear();
					}
					loadStocksAsync();
				}
			}
			// Unlike setUserVisibleHint, this path also re-reads the icon resources, and it skips
			// the header text while either daily value is still null.
			if (mainActivity.isChangeColor_atte){
				if (dailyChange!=null && dailyPercentChange!=null){
					topView.initColor(mainActivity.useColorState);
					topView.setDailyText(dailyChange,dailyPercentChange);
				}

				if (adapter!=null){
					adapter.setNowColorState(mainActivity.useColorState);
				}
				updateIconResources();
				mainActivity.isChangeColor_atte = false;
			}

		}

		
		//持仓交易的刷新
		if (topView!=null && getUserVisibleHint() && JimuStockApp.refreshPortfolio) {
			JimuStockApp.refreshPortfolio=false;
			if (!waitingTradeResult){
				refreshData();
			}
		}

	}



    /**
     * 展开隐藏的改变.
     */
    private void updateTopViewVisibility(){
        // A missing "positonIsShow" preference counts as shown.
        if (!com.weldeno.commonlib.utils.SPUtility.getBooleanWithDefault(mainActivity, "positonIsShow", true)) { //关闭持仓"0.00"参数设置
            topView.setIsShowTopVaule(false);
        } else {
            //重新展示
            topView.setIsShowTopVaule(true);
        }
    }




	@Override
	public void onPause() {
		// Same shutdown as leaving the tab: the spinner, the periodic updates and the requests all
		// stop. setUserVisibleHint(true) or onResume restarts the updates. refreshLayout is used
		// unchecked, so onCreateView must have bound it.
		super.onPause();
		//切换时会立即调用这个.
		refreshLayout.setRefreshing(false);
		//请务必等待下次切换刷新..
		setThreadIsUpdate(false);
		cancelRequests();
	}


	@Override
	public void onDestroy() {
		// The current list is written to the portfolio.txt file, and then its in-memory cache
		// entry is removed.
		StockCacheManager.saveObject(mainActivity, stocks, "portfolio.txt");
		StockCacheManager.getInstance().removeCache(mainActivity, "portfolio.txt");
		super.onDestroy();
	}

	@OnClick(R.id.attentionv2_addportfolio)
	 void addPortfolio() {
		startActivity(new Intent(mainActivity, SearchStockActivity.class));
		mainActivity.overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
	}

	/**
	 * 右上角刷新按钮
	 */
	@OnClick(R.id.attentionv2_buttonFloat)
	void buttonFloatOnclick(ImageView buttonFloat){
		//闪烁
		if(reloadAnimation==null){
			reloadAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.position_reload_anim);
		}
		//开启动画
		this.buttonFloat.clearAnimation();
		this.buttonFloat.startAnimation(reloadAnimation);
		//执行刷新
		refreshLayout.setRefreshing(true);
		//刷新动画时 开启下拉刷新loading
		fetchPositionsIfOnline();
	}

    /**
     * Online, the whole load goes through refreshData. Offline, stocks is rebuilt from the
     * in-memory cache entry, or from the portfolio.txt file when that entry is an empty list. A
     * null cache entry leaves stocks empty.
     */
    private void loadLocalOrRefresh(){
        //有网络
        if(NetWorkStatus.isNetworkAvailable(mainActivity)){
            refreshData();
        }
        //无网络
        else{
            //先尝试从 内存中拿数据。
            cachedStocks = (ArrayList<CapitalSymbol>) StockCacheManager.getInstance().getFromCache(mainActivity, "portfolio.txt", "portfolio.txt");
            stocks.clear();
            if (cachedStocks!=null){
                //内存中无数据，直接从文件里拿出来。
                if (cachedStocks.size()==0){
                    cachedStocks = (ArrayList<CapitalSymbol>)StockCacheManager.readObject(mainActivity, "portfolio.txt");
                }
                //确定有数据。
                if (cachedStocks!=null){
                    stocks.addAll(cachedStocks);
                }
            }
            //无数据。
            if(stocks==null ||stocks.size()==0){
                emptyAdd.setVisibility(View.VISIBLE);
                hideBottomLogo();
                //设置一下操作按钮的..显示状态
                flagButtonIsShow(false);
            }
            else{
                //数据不为0时
                emptyAdd.setVisibility(View.GONE);
            }
            // The local list load and the logo check run whether or not any stocks were found.
            loadStocksAsync();
            updateBottomLogoVisibility();
        }
    }

    /**
     * SwipRefreshDesginLayout 刷新时。
     * Called in  onRefresh();
     */
    private void refreshData(){
        //清楚引导页....
        emptyAdd.setVisibility(View.GONE);
        //进行任务
        TaskUtils.executeAsyncTask(new LoadPortfolioTask(this));
    }

    /**
     * @param type
     * @param symbols
     */
    void updateSymbols(int type,ArrayList<CapitalSymbol> symbols){
        // The type doubles as the request code that onSuccess and Failure receive, because this
        // fragment is passed as the callback.
        portfolioNetWork.updateSymbols(type,symbols,this);
    }

    /**
     * PS:3001 刷新持仓数据用到
     * @param type
     * @param showLoading 是否显示loading 页面true 显示 false不显示 仅在刷新时显示loading
     */
    void requestPositionStocks(int type,boolean showLoading){
		// type becomes the request code seen in onSuccess and Failure; the remaining arguments are
		// the same for every caller here.
		traderNetWork.getPositionStocks(type, false, 0, 0, this, showLoading);
    }



    /**
     * Dispatches on the request code. Every branch except 1205 acts only while the fragment is
     * visible, and list work is moved into async tasks that receive this fragment. For 1801 and
     * 3001 the event is a JSON string whose daily change values update the header at once; a parse
     * failure is printed and otherwise ignored. For 3002 the event is cast to a list.
     */
    @Override
    public void onSuccess(int requestCode, Object event) {
        if(requestCode==1801){
			//不明白为什么会传进来一个null?
            if (isVisible()) {
				//定时刷新
				this.setThreadIsUpdate(true);
				if (event!=null){
					try{
						PositionStockResponse response = gson.fromJson((String) event, PositionStockResponse.class);
						if (response != null) {
							this.dailyChange = response.DailyChange;
							this.dailyPercentChange = response.DailyPercentChange;
							this.topView.setDailyText(dailyChange, dailyPercentChange);
							TaskUtils.executeAsyncTask(new ApplyPositionTask(this, response));
						}
					}catch (Exception ex){
						ex.printStackTrace();
					}

				}

            }

        }else if (requestCode == 1204) {
            if (isVisible()) {
                TaskUtils.executeAsyncTask(new UpdateSortedListTask(this, event));
            }
        } else if (requestCode == 1205) {
            TaskUtils.executeAsyncTask(new PrunePortfolioTask(this, event));
        } else if (requestCode == 3001) {
			//刷新持仓使用
            if (isVisible() && event!=null) {
				try{
					PositionStockResponse response = gson.fromJson((String) event, PositionStockResponse.class);
					if (response != null) {
						this.dailyChange = response.DailyChange;
						this.dailyPercentChange = response.DailyPercentChange;
						this.topView.setDailyText(dailyChange, dailyPercentChange);
						TaskUtils.executeAsyncTask(new MergeStockPositionTask(this, response));
					}
				}catch (Exception ex){
					ex.printStackTrace();
				}

            }
        } else if (requestCode == 3002) {
            if (isVisible()) {
                ArrayList<CapitalSymbol> temp = (ArrayList<CapitalSymbol>) event;
                // A null or empty result leaves the current list on screen.
                if (temp!=null &&temp.size()>0){
                    TaskUtils.executeAsyncTask(new ReplaceListTask(this, temp));
                }
            }
        }
    }

	/**
	 * Stops the refresh-button blink. fetchPositionsIfOnline calls it whenever it sends no
	 * request.
	 */
	final void clearButtonAnimation(){
		this.buttonFloat.clearAnimation();
	}



    @Override
    public void Failure(int requestCode, Object event) {
        // A 1801 failure re-enables periodic updates and stops the spinner. The event is cast to
        // ResponseError, and the error is shown only when no user is logged in, the outcome is
        // null, or the outcome is not JS00007. Failures of 1205 are only counted, and codes 1204,
        // 3001 and 3002 stop the spinner and show the error. The 1801 path and the listed codes
        // end by recomputing the empty state.
        if (requestCode == 1801) {

			this.setThreadIsUpdate(true);
			refreshLayout.setRefreshing(false);
			//抛异常 出弹框 本地缓存能显示就好了

			ResponseError responseError = (ResponseError) event;
            if (responseError != null) {
				//没有被踢出且,说明是网络错误。 因为:用户被踢 返回outCome也是JS00007。（用户被踢）
                if (TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username")) || responseError.outCome == null || !responseError.outCome.equals("JS00007")) {
					showError(event);
				}

			}
			checkisEmpty();
        } else if (requestCode == 1205) {
            this.errorCount++;
        } else if (requestCode == 1801 || requestCode == 1204 || requestCode == 3001 || requestCode == 3002) {
            refreshLayout.setRefreshing(false);
            showError(event);
            checkisEmpty();
        }
    }

    /**
     * Keeps the empty-state prompt, the four floating buttons and the logos consistent with
     * stocks. A non-empty list hides the prompt, shows the buttons and lets
     * updateBottomLogoVisibility choose a logo. An empty list shows the prompt and hides the
     * buttons and both logos.
     */
    public void checkisEmpty(){
		//如果为空的情况下,隐藏底部的公司logo
		if (stocks!=null && stocks.size()!=0){
			emptyAdd.setVisibility(View.GONE);
			//初始化操作按钮
			flagButtonIsShow(true);
			updateBottomLogoVisibility();
		}
		else{
			emptyAdd.setVisibility(View.VISIBLE);
			flagButtonIsShow(false);
			hideBottomLogo();
		}
    }



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 12 always clears waitingTradeResult and reloads the portfolio only on RESULT_OK.
		// Request 10 calls refreshData for any result code.
		if (requestCode == 12) {
			waitingTradeResult=false;
		}
		if (requestCode == 12 && resultCode == mainActivity.RESULT_OK) {
			TaskUtils.executeAsyncTask(new ReloadPortfolioTask(this));
		}else if (requestCode == 10){
			if (resultCode == 2015){
				refreshData();
			}
			else{
				refreshData();
			}
		}
	}


    /**************************************************************************************************/

	/**
	 * 本地读取 自选股列表
	 */
	final void loadStocksAsync(){
		// Starts the local list task with this fragment. resetSortAndReload and the offline and
		// logout paths rely on it.
		TaskUtils.executeAsyncTask(new AttentionFragmentPortfolioSaveTask(this));
	}

    /**
     * Reapplies ComApplication.sortFlag: flags 1 and 3 sort descending and flags 2 and 4
     * ascending, both by CapitalSymbol's natural order. Any other value, such as 0 after
     * resetSortAndReload, only posts msgRefreshSorted. For example, flag 4 on an empty list posts
     * nothing, because sortAscending returns early.
     */
    final void sortByCurrentFlag(){
        //美股，倒序
        if(ComApplication.sortFlag==1){
            sortDescending();
        }
        //美股，正序
        else if(ComApplication.sortFlag==2){
			sortAscending();
        }
        else    if(ComApplication.sortFlag==3){
			sortDescending();
        }
        else    if(ComApplication.sortFlag==4){
			sortAscending();
        }
        //默认排序(不需要)
        else {
            mHandler.sendEmptyMessage(msgRefreshSorted);
        }
    }

    /**
     * 点击条目进入详情页之前。
     * @param position
     */
    @Override
    public void onItemClick(final int position) {
        // position counts adapter rows including header rows, so the header count is subtracted;
        // with one header row, position 3 opens stocks index 2. Rows outside 0 to size-1 are
        // ignored.
        if(stocks!=null){
            //减去头部的指示
            int realPostion=position-adapter.getHeaderCount();
            if (realPostion>=0 && realPostion<stocks.size() ) {
                // hasListclick is set before launching, so further taps start no second detail
                // screen while it stays true. The whole list and the index travel as extras i1 and
                // i2.
                if (!mainActivity.hasListclick) {
                    mainActivity.hasListclick = true;
                    Intent intent = new Intent(mainActivity,DetailsAttentionActivity.class);
                    intent.putExtra("i1", (Serializable) stocks);
                    intent.putExtra("i2",realPostion);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * 请求刷新（下拉刷新）
     * @param pull
     */
    @Override
    public void onRefreshStarted(View pull) {
        //下拉刷新时，关闭定时刷新
        this.setThreadIsUpdate(false);
		refreshData();
    }

    /**
     * Takes one of three paths. A logged-in user requests positions as 3001 with loading shown,
     * and a guest with cached stocks resends those symbols as 3002. Otherwise, or when offline,
     * the spinner and the blink stop at once because no response will arrive to stop them.
     */
    final void fetchPositionsIfOnline(){

        if(mainActivity==null){
            return;
        }

		if (NetWorkStatus.isNetworkAvailable(mainActivity)) {
			//已经登录
            if (getActivity()!=null&&!TextUtils.isEmpty(SPUtility.getString2SP(getActivity(), "username"))) {
				requestPositionStocks(3001, true);
			}
			else if (cachedStocks!=null&&cachedStocks.size()>0){
				//更新缓存的本地的自选股.
				//只记自选的代码，其余的不动，自选数据清空
				updateSymbols(3002,cachedStocks);
			}
			else {
				refreshLayout.setRefreshing(false);
				clearButtonAnimation();
			}
		}
		else {
			refreshLayout.setRefreshing(false);
			clearButtonAnimation();
		}
    }

    /**
     * 设置一系列listview 以及点击事件的监听
     */
    private void initListeners(){
        /** ----------- Listener事件  执行上下拉 数据加载-----------**/
    	//上拉加载更多监听  
        scrollListener = new AttentionFragmentScrollListener(this);
        //上拉加载更多监听。
        listview.setOnScrollListener(scrollListener);
		//点击条目进入详情
		adapter.setOnItemClickListener(this);
        /** ------ TopView 监听,进入详情页--------- **/
        if (topView!=null) {
			topView.setHeaderLastOnClickListener(new AttentionFragmentSortToggleClickListener(this));
			/** ------ TopView 监听，改变涨跌幅的显示--------****/
			topView.setHeaderChangeOnClickListener(new AttentionFragmentSortStatusClickListener(this));
		}
    }

	/**
	 * Each sort entry point stores its flag in ComApplication.sortFlag before sorting, so
	 * sortByCurrentFlag can repeat the choice later. Here flags 1 and 3 differ only in the value
	 * stored.
	 */
	final void sortDescByPrimary(){
		ComApplication.sortFlag = 1;
		sortDescending();
	}

	final void sortAscByPrimary(){
		ComApplication.sortFlag=2;
		sortAscending();
	}

	/**
	 * Flag 0 means no sort, so the list is reloaded from local storage instead of being reordered
	 * in place.
	 */
	final void resetSortAndReload(){
		ComApplication.sortFlag = 0;
		loadStocksAsync();
	}

	final void sortDescBySecondary(){
		ComApplication.sortFlag = 3;
		sortDescending();
	}

	final void sortAscBySecondary(){
		ComApplication.sortFlag = 4;
		sortAscending();
	}

	/**
	 * Sorts stocks in place in reverse natural order, so the adapter shows the new order once
	 * msgRefreshSorted is handled. An empty list posts nothing.
	 */
	private void sortDescending(){
		if(stocks!=null&&stocks.size()>0){
			Collections.sort(stocks,Collections.reverseOrder());
			mHandler.sendEmptyMessage(msgRefreshSorted);
		}
	}

	/**
	 * Ascending natural order of CapitalSymbol, with the same in-place and empty-list rules as
	 * sortDescending.
	 */
	private void sortAscending(){
		if(stocks!=null&&stocks.size()>0){
			Collections.sort(stocks);
			mHandler.sendEmptyMessage(msgRefreshSorted);
		}
	}

    /*************************************************************************************************/

    /**
     * @param bottomIn true 出现 false隐藏
     */
	final void animateBottomButtons(boolean bottomIn){
        // Cleared first, so a new animation replaces one that is still running.
        buttonFloat.clearAnimation();
        image_buyin.clearAnimation();
        image_sell.clearAnimation();
        image_more.clearAnimation();

		// Only the refresh button's visibility is checked, because flagButtonIsShow always sets
		// all four buttons to the same state.
		if (buttonFloat.getVisibility() == View.VISIBLE) {
			if (bottomIn) {
				if(enterAnimation==null){
					enterAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.bottom_enter);
				}
                buttonFloat.startAnimation(enterAnimation);
                image_buyin.startAnimation(enterAnimation);
                image_sell.startAnimation(enterAnimation);
                image_more.startAnimation(enterAnimation);
			}
			else {
				if(exitAnimation==null){
					exitAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.bottom_exit);
				}
                buttonFloat.startAnimation(exitAnimation);
                image_buyin.startAnimation(exitAnimation);
                image_sell.startAnimation(exitAnimation);
                image_more.startAnimation(exitAnimation);
			}
		}

	}

	/**
	 * 添加自选的那个公司图标
	 */
	final void updateBottomLogoVisibility() {
		//没有数据的时候,添加自选那个居中
		if (stocks!=null && stocks.size()!=0) {
			// Sums the measured heights of the rows currently attached. measure(0,0) passes
			// unspecified specs, so each child reports the height it wants.
			int listViewHeight=0;
			int count=listview.getChildCount();
			for (int i=0;i<count;i++){
				View child=listview.getChildAt(i);
				child.measure(0,0);
				listViewHeight+=child.getMeasuredHeight();
			}
			WindowManager manager1 = (WindowManager) mainActivity.getSystemService(mainActivity.WINDOW_SERVICE);
			// More adapter items than attached rows means the list already scrolls, so the in-list
			// logo replaces the fixed one. With every item attached, the in-list logo is still
			// used when the rows fill the screen height minus the title bar and status bar. For
			// example, rows totalling 1700 px on a 1920 px screen with a 100 px title bar and a 60
			// px status bar (1760 px available) keep the fixed logo.
			if (adapter.getItemCount()>listview.getChildCount()) {
				attentionv2_bottomlogo.setVisibility(View.GONE);
				bottomLogoView.setVisibility(View.VISIBLE);
			}
			else if (listViewHeight >= manager1.getDefaultDisplay().getHeight() - mainActivity.getTitlBarHeight() - DeviceUtil.getStatusBarHeight(mainActivity) && adapter.getItemCount()==listview.getChildCount()) {
				attentionv2_bottomlogo.setVisibility(View.GONE);
				bottomLogoView.setVisibility(View.VISIBLE);
			} else {
				attentionv2_bottomlogo.setVisibility(View.VISIBLE);
				bottomLogoView.setVisibility(View.GONE);
			}
		}
		//没有数据的时候 就要 删除了...
		else{
			attentionv2_bottomlogo.setVisibility(View.GONE);
			bottomLogoView.setVisibility(View.GONE);
		}
	}

	final void hideBottomLogo(){
		attentionv2_bottomlogo.setVisibility(View.GONE);
		bottomLogoView.setVisibility(View.GONE);
	}

    /**
     * Called when:
     *  fragment onpause.
     *  上下文切换到其他Activity时。
     *  此处如有其它Task 请求，也需要加上。如果有的话。
     */
    private void cancelRequests(){
		// Cancels the RequestManager requests registered for this fragment, then any running trade
		// status checks and the header's own status check.
		RequestManager.cancelAll(this);
		if (statusChecker!=null){
			statusChecker.cancelAll();
		}
		if (topView!=null){
			topView.cancelCheckStatuCancel();
		}
    }


    private void updateIconResources(){
        // Reads the "isWhiteStyle" preference. onResume calls this again after a colour change, so
        // the popup shows matching icons.
        if (SPUtility.getBoolean2SP(mainActivity, "isWhiteStyle")) {
            closeIconRes = R.drawable.position_close_white;
            openIconRes = R.drawable.position_open_white;
        } else {
            closeIconRes = R.drawable.position_close;
            openIconRes = R.drawable.position_open;
        }
    }


    /**
     * 持仓的 弹框
     */
    private void initPopup(){
		// Builds a full-screen, focusable popup once. Its three clickable areas get listeners that
		// hold this fragment.
		popupView = LayoutInflater.from(mainActivity).inflate(R.layout.main_popup_edit_layoyut, null);
		popupWindow=new PopupWindow(popupView,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT,true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// PopupWindow needs a background drawable, even an empty one, to dismiss on outside
		// touches on older Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		((RelativeLayout)popupView.findViewById(R.id.popup_hideorshow)).setOnClickListener(new AttentionFragmentHidePositionClickListener(this));
		((LinearLayout)popupView.findViewById(R.id.mainpopupLayout)).setOnClickListener(new AttentionFragmentActionClickListener(this));
		((RelativeLayout)popupView.findViewById(R.id.popup_editport_layout)).setOnClickListener(new AttentionFragmentEditPortfolioClickListener(this));
	}

	/**
	 * Plays the exit animation on the popup's top panel. The animation is loaded on first use with
	 * a listener that holds this fragment. Does nothing when topView or the popup is missing.
	 */
	final void hidePopupAnimated(){
		if (topView!=null && popupWindow!=null) {
			LinearLayout toplayout = (LinearLayout) popupView.findViewById(R.id.popup_toplayout);
			if (popupOutAnimation == null) {
				popupOutAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.main_popup_out);
				popupOutAnimation.setAnimationListener(new DismissAnimationListener(this));
			}
			toplayout.clearAnimation();
			toplayout.startAnimation(popupOutAnimation);

		}
	}

	/**
	 * Toggles the popup. Before showing it, the hide/show row is set from "positonIsShow" (default
	 * true): shown positions get the close icon and the hide text, hidden ones the open icon and
	 * the show text. A new dismiss listener is attached each time the popup opens.
	 */
	@OnClick(R.id.attentionv2_more)
	void moreClick() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			ImageView iv = (ImageView) popupView.findViewById(R.id.iv_hide);
			TextView textView = (TextView)popupView.findViewById(R.id.tv_text_hide);
			if (com.weldeno.commonlib.utils.SPUtility.getBooleanWithDefault(mainActivity, "positonIsShow", true)) {
				iv.setImageResource(closeIconRes);
				textView.setText(getString(R.string.position_hide));
			}else {
				iv.setImageResource(openIconRes);
				textView.setText(getString(R.string.position_show));
			}
			popupWindow.showAtLocation(image_more, Gravity.NO_GRAVITY, 0, 0);
			LinearLayout toplayout = (LinearLayout) popupView.findViewById(R.id.popup_toplayout);
			toplayout.clearAnimation();
			Animation in = AnimationUtils.loadAnimation(mainActivity, R.anim.main_popup_in);
			toplayout.startAnimation(in);
			popupWindow.setOnDismissListener(new MoreDismissListener(this));
			image_more.setVisibility(View.GONE);
		}
	}
	/**
	 * Flips "positonIsShow": the header values are hidden or shown, the new state is stored, and
	 * every row is redrawn. The logo placement is then rechecked.
	 */
	public void showOrHidePosition() {
		if (com.weldeno.commonlib.utils.SPUtility.getBooleanWithDefault(mainActivity, "positonIsShow", true)) {
			//隐藏
			this.topView.setIsShowTopVaule(false);
			SPUtility.add2SP(mainActivity, "positonIsShow", false);
			// 不改变底部数据
			adapter.notifyDataSetChanged();
		} else {
			//重新展示
			this.topView.setIsShowTopVaule(true);
			SPUtility.add2SP(mainActivity, "positonIsShow", true);
			adapter.notifyDataSetChanged();
		}
		updateBottomLogoVisibility();

	}

    /**
     * ---------- Action----------
     */

    //开启卖出
    @OnClick(R.id.attentionv2_buttonSell)
    void fastSell(){
		// A tap is ignored within 1.5 s of the last accepted one, or when statusChecker.isOccure()
		// is false. The dialog is shown only if it exists, is not already showing and paused is
		// false.
		if (!isTradeClickThrottled() && statusChecker.isOccure()) {
			statusChecker.CheckStatusStart(tradeTypeSell);
			if (this.loadingDialog!=null && !loadingDialog.isShowing() && !paused) {
				loadingDialog.show();
			}
    	}
    }
    //开启买入
	@OnClick(R.id.attentionv2_buttonBuyin)
    void fastBuyIn() {
		// Same gate as fastSell, but with the buy-in trade type.
		if (!isTradeClickThrottled() && statusChecker.isOccure()) {
			statusChecker.CheckStatusStart(tradeTypeBuyIn);
			if (this.loadingDialog!=null && !loadingDialog.isShowing() && !paused) {
				loadingDialog.show();
			}
    	}
    }


	/**防止快速点击*/
	private synchronized boolean isTradeClickThrottled(){
		// Returns true within 1500 ms of the last accepted tap, and only accepted taps move the
		// timestamp. Taps at t, t+1000 and t+1600 give: the second is throttled, and the third
		// passes because 1600 − 0 ≥ 1500.
		long ct=System.currentTimeMillis();
		if (ct-lastTradeClickTime<1500){
			return true;
		}
		lastTradeClickTime=ct;
		return false;
	}


	/**
	 * 刷新按钮 与买入、卖出、更多三个按钮 要保持统一
	 *
	 * @param isShow
	 */
	public void flagButtonIsShow(final boolean isShow) {
		// Clearing the animations first lets the four buttons always end in one common state.
		buttonFloat.clearAnimation();
		image_buyin.clearAnimation();
		image_sell.clearAnimation();
		image_more.clearAnimation();
		if (isShow) {
			image_buyin.setVisibility(View.VISIBLE);
			image_sell.setVisibility(View.VISIBLE);
			image_more.setVisibility(View.VISIBLE);
			buttonFloat.setVisibility(View.VISIBLE);
		} else {
			image_buyin.setVisibility(View.GONE);
			image_sell.setVisibility(View.GONE);
			image_more.setVisibility(View.GONE);
			buttonFloat.setVisibility(View.GONE);
		}
	}

	private void initStatusChecker() {
    	// This fragment serves as both the success callback and the other-return callback.
    	statusChecker = new StatusCheckTools(mainActivity, false, this, this);
    }


	@Override
	public void UserStatusSuccess(int tradetype, int requestCode) {
		// The throttle timestamp restarts here, so trade taps stay blocked for 1.5 s after the
		// status check returns, not after the original tap.
		lastTradeClickTime=System.currentTimeMillis();
		if (this.loadingDialog!=null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
    	Intent xiadan = new Intent(mainActivity, QuickTradeActivity.class);
    	//过滤掉港股数据 获取所有能交易数据
    	xiadan.putExtra("allstocklist", (java.io.Serializable) DataDealUtil.getUSCanTrading(stocks, false));
    	//过滤掉港股数据所有数据中 持仓的数据
    	xiadan.putExtra("mystocklist", (java.io.Serializable) DataDealUtil.getUSCanTrading(stocks, true));
    	// TradeType 0 means buy-in and 1 means sell. Any other tradetype starts the trade screen
    	// without that extra.
    	if (tradetype== tradeTypeBuyIn){
    		xiadan.putExtra("TradeType", 0);
    	}else if (tradetype== tradeTypeSell){
    		xiadan.putExtra("TradeType", 1);
    	}
    	startActivity(xiadan);
	}

	@Override
	public void UserStatusOtherReturn(int code) {
		if (this.loadingDialog!=null) {
			// Any exception from dismiss is swallowed, so it does not propagate out of this
			// callback.
			try {
				loadingDialog.dismiss();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * SwipRefreshDesginLayout 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Periodic updates stop during a manual refresh, as in onRefreshStarted. Both onSuccess
		// and Failure for request 1801 turn them back on.
		this.setThreadIsUpdate(false);
		refreshData();
	}

}
