/*
 * Shows one news column, chosen by index, in a pull-to-refresh paged list. refresh first shows
 * rows cached in InformationDao through the 1019 path of onSuccess and schedules a refresh task;
 * when the cache is empty it asks the server instead. requestData fetches the first page (code
 * 1020) and requestMoreData the next one (code 1021); both results arrive in onSuccess or Failure.
 * Each column keeps its rows in its own list in allLists, and every update changes that list in
 * place and then notifies the adapter.
 */
package com.weldeno.jimustock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.weldeno.commonlib.LazyFragment;
import com.weldeno.commonlib.localdb.InformationDao;
import com.weldeno.commonlib.model.Information;
import com.weldeno.commonlib.model.LocalInformation;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.InformationDetailActivity;
import com.weldeno.jimustock.activity.InformationDynamicActivity;
import com.weldeno.jimustock.adapter.JimustockInformationAdapter;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.interfaces.OnLoadNextListener;
import com.weldeno.jimustock.model.InformationList;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * 资讯页面 自选 股市主力 沪深 美国 香港
 */
public class InformationDynamicFragment extends LazyFragment implements
        View.OnClickListener, JMSNetworkCallBack, OnLoadNextListener,
        OnRefreshListener {

    private JimustockInformationAdapter adapter;
    /**
     * Selects both the category string and the list in allLists. It is read in onCreateView, so it
     * must be set before then; left unset it is 0, the custom column.
     */
    private int index;
    @Bind(R.id.information_ptr_layout)
    PullToRefreshLayout mPullToRefreshLayout; // 上下拉刷新
    @Bind(R.id.information_listview)
    JMSPageListView information_listview; // 列表
    @Bind(R.id.dynamic_btn)
    ImageButton dynamic_btn;

    @Bind(R.id.loadingScrollView)
    ProgressBar loadingScrollView;

    @Bind(R.id.fram)
    FrameLayout fram;

    /**
     * Server-reported total for the column. When it equals the number of loaded rows, the footer
     * shows TheEnd and onLoadNext stops requesting.
     */
    private int totalCount;// 总得数

    private InformationDynamicActivity activity;

    // 请求类型
    private List<String> categories = Arrays.asList("custom", "main", "hushen", "usa",
            "hongkong");
    private ArrayList<Information> customList = new ArrayList<Information>(); // 自选类型的全部数据
    private ArrayList<Information> mainList = new ArrayList<Information>(); // 主力类型的全部数据
    private ArrayList<Information> hushenList = new ArrayList<Information>(); // 沪深类型的全部数据
    private ArrayList<Information> usaList = new ArrayList<Information>(); // 美国类型的全部数据
    private ArrayList<Information> hongkongList = new ArrayList<Information>(); // 香港类型的全部数据
    /**
     * Arrays.asList keeps these same ArrayList objects, so the list given to the adapter is the
     * one every clear and addAll below changes.
     */
    private List<ArrayList<Information>> allLists = Arrays.asList(customList,mainList, hushenList, usaList, hongkongList);
    /**
     * Skip value sent by requestMoreData for columns 1 to 4. It is 0 after a first-page request
     * and then 20, 40 and so on, one step per page; a failed page takes off 20 again.
     */
    private int offset = 0; // 分页请求的偏移量
    /**
     * Never reassigned, so every first-page request passes 0.
     */
    private int page = 0; // 首次请求传给接口的页码
    /**
     * Read only for index 0, from the "stockList" argument, which defaults to an empty string.
     */
    private String stockList; // 自选类型的股票code

    /**
     * onLoadNext clears this before a page request, and onSuccess or Failure sets it again, so
     * repeated onLoadNext calls start at most one request until a response arrives.
     */
    private boolean canLoadMore = true;
    private RotateAnimation refreshAnimation;
    private InformationDao informationDao;
    private View nodataLayout; // 当前显示的无数据视图
    /**
     * Created lazily by refresh and cancelled in onDestroyView.
     */
    private Timer refreshTimer; // 缓存显示后延时刷新用

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (InformationDynamicActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_information_dynamic,container, false);
        ButterKnife.bind(this, view);
        // Only the custom column sends stock codes; the other columns ignore the arguments.
        if (getIndex() == 0 && getArguments() != null)
            stockList = getArguments().getString("stockList","");
        initHandler();
        initViews();
        initScrollListener();
        initAnimation();
        // lazyLoad sets loadflag when the page became visible before this view existed, so the
        // deferred refresh runs now.
        if (loadflag) {
            refresh();
        }
        // From here on, lazyLoad refreshes directly instead of deferring to this method.
        isPrepared=true;
        return view;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Any child can start a pull, and the pull calls onRefreshStarted, which asks for the
        // first page again.
        ActionBarPullToRefresh.from(activity).allChildrenArePullable().listener(this).setup(mPullToRefreshLayout);
        informationDao = InformationDao.getInstance();
        adapter = new JimustockInformationAdapter(activity, allLists.get(getIndex()));
        information_listview.setAdapter(adapter);
        information_listview.setLoadNextListener(InformationDynamicFragment.this);
        // The footer stays hidden until the first response decides between Idle, TheEnd and Gone.
        information_listview.setState(LoadingFooter.State.Gone);
        dynamic_btn.setOnClickListener(this);
    }

    private void initHandler() {
        mHandler = new InformationHandler(this);
    }

    private void initScrollListener(){
        InformationScrollListener informationScrollListener = new InformationScrollListener(this);
        information_listview.setOnScrollListener(informationScrollListener);
    }

    private void initAnimation() {
        // One full 400 ms turn about the view's own centre, kept at its end state; onClick plays
        // it on dynamic_btn.
        refreshAnimation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        refreshAnimation.setDuration(400);
        refreshAnimation.setRepeatCount(0);
        refreshAnimation.setFillAfter(true);
    }

    /**
     * 资讯列表请求
     */
    final void requestData() {
        // Resets the skip value, so the next load-more asks for the second page at 20.
        offset = 0;
        InformationNetwork network = new InformationNetwork(activity);
        if (getIndex() == 0){
            // The custom column also sends its stock codes.
            network.getInformationListData1(this, categories.get(getIndex()),page, stockList);
        }else {
            network.getInformationListData(this, categories.get(getIndex()),page);
        }

    }

    private void requestMoreData() {
        // Advanced before the request; Failure undoes this for code 1021, so a retry asks for the
        // same page. Example: with 20 rows loaded offset becomes 40; a failure puts it back to 20,
        // and the next onLoadNext sends 40 again.
        offset += 20;
        InformationNetwork network = new InformationNetwork(activity);
        if (getIndex() == 0){
            // The custom column skips by the rows it already holds, not by offset. Example: with
            // 20 rows loaded it sends 20.
            network.getInformationListDataMore1(this, categories.get(getIndex()), allLists.get(getIndex()).size(), stockList);
        }else {
            network.getInformationListDataMore(this, categories.get(getIndex()),offset);
        }
    }

    @OnItemClick(R.id.information_listview)
    public void initItemClick(int position) {
        // The flag on the activity stops a second detail screen from opening; this method only
        // ever sets it to true.
        if (!activity.hasListclick) {
            activity.hasListclick = true;
            Intent intent = new Intent(activity,InformationDetailActivity.class);//intent跳转方式传递整条资讯数据
            // The detail screen gets the tapped row, the column's whole list and the position.
            intent.putExtra("i1", allLists.get(getIndex()).get(position));
            intent.putExtra("i2", allLists.get(getIndex()));
            intent.putExtra("i3", position);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Every response turns paging back on and ends the pull spinner, whatever its code.
        canLoadMore = true;
        mPullToRefreshLayout.setRefreshComplete();
        if (requestCode == 1020) { // 资讯请求
            loadingScrollView.setVisibility(View.GONE);
            // Removes the no-data view left by an earlier empty response before new rows are
            // shown.
            if (nodataLayout != null) {
                fram.removeView(nodataLayout);
                nodataLayout = null;
            }
            InformationList informationlist = (InformationList) result;
            totalCount = informationlist.count;
            List<Information> informationListData = informationlist.data;
            if (informationListData != null
                    && informationListData.size() != 0) {
                // A first page replaces the column's rows instead of adding to them. It is then
                // saved in InformationDao under the column's category, for the next cached start.
                allLists.get(getIndex()).clear();
                allLists.get(getIndex()).addAll(informationListData);
                adapter.notifyDataSetChanged(); // 通知适配器数据更改
                // Example: count 35 with 20 rows leaves the footer Idle and the refresh button
                // visible; count 20 with 20 rows shows TheEnd and hides the button.
                if (informationlist.count == allLists.get(getIndex()).size()) { // 没有更多数据
                    information_listview.setState(LoadingFooter.State.TheEnd);
                    dynamic_btn.setVisibility(View.GONE);
                } else {
                    information_listview.setState(LoadingFooter.State.Idle);
                    dynamic_btn.setVisibility(View.VISIBLE);
                }
                InformationDao.getInstance().insertInformationList(informationListData,categories.get(getIndex()),"","","");
            } else {
                // Empty first page: the footer is hidden, the rows are cleared and the no-data
                // layout is added into fram.
                information_listview.setState(LoadingFooter.State.Gone);
                if (allLists.get(getIndex()) != null
                        || allLists.get(getIndex()).size() > 0) {
                    allLists.get(getIndex()).clear();
                    adapter.notifyDataSetChanged(); // 通知适配器数据更改
                }
                // getActivity returns null once the fragment is detached, and the inflate needs it
                // as a context.
                if (getActivity() != null){
                    nodataLayout = View.inflate(getActivity(), R.layout.activity_nodata,null);
                    fram.addView(nodataLayout);
                }
            }
        }else if (requestCode == 1019){
            // Cached rows from refresh() replace the column's list, as the server's rows do.
            List localInformationList = (List) result;
            // An empty cache result leaves the current rows untouched.
            if (localInformationList != null && localInformationList.size() > 0 ){
                allLists.get(getIndex()).clear();
                allLists.get(getIndex()).addAll(localInformationList);
                adapter.notifyDataSetChanged();
            }
        }else if (requestCode == 1021) { // 分页资讯请求
            InformationList informationlist = (InformationList) result;
            List<Information> informationListData = informationlist.data;
            if (informationListData != null
                    && informationListData.size() != 0) {
                // Pages are added to the end, and totalCount is taken from the same response
                // before the end check.
                allLists.get(getIndex()).addAll(informationListData);
                adapter.notifyDataSetChanged(); // 通知适配器数据更改
                totalCount = informationlist.count;
                if (informationlist.count == allLists.get(getIndex()).size()) { // 没有更多数据
                    information_listview.setState(LoadingFooter.State.TheEnd);
                    dynamic_btn.setVisibility(View.GONE);
                } else {
                    information_listview.setState(LoadingFooter.State.Idle);
                }
            } else {
                // An empty page hides the footer but leaves the rows and offset as they are.
                information_listview.setState(LoadingFooter.State.Gone);
            }
        }
    }

    @Override
    public void Failure(int requestCode, Object result) {
        // Turned back on here too; otherwise a failed page would block all later paging.
        canLoadMore = true;
        if (requestCode == 1021) {
            // Only the paged request moved offset, so only that request rolls it back.
            offset -= 20;
        }
        mPullToRefreshLayout.setRefreshComplete();
        loadingScrollView.setVisibility(View.GONE);
        information_listview.setState(LoadingFooter.State.Gone);
        showError(result);
    }

    /**
     * 分页
     */
    @Override
    public void onLoadNext() {
        if (canLoadMore) {
            canLoadMore = false;
            // Sends nothing when every row is loaded; canLoadMore then stays false until the next
            // response.
            if (totalCount != allLists.get(getIndex()).size()) {
                information_listview.setState(LoadingFooter.State.Loading);
                requestMoreData();
            }
        }
    }

    /**
     * 监听下拉刷新
     */
    @Override
    public void onRefreshStarted(View view) {
        requestData();
    }

    @Override
    public void onClick(View view) {
        // Spins the button, jumps to the top and shows the pull spinner while the first page is
        // fetched again.
        dynamic_btn.setAnimation(refreshAnimation);
        refreshAnimation.start();
        information_listview.setSelection(0);
        mPullToRefreshLayout.setRefreshing(true);
        requestData();
    }


    @Override
    protected void lazyLoad() {
        // isPrepared is set only at the end of onCreateView; until then the refresh is left to
        // onCreateView through loadflag.
        if (isPrepared && isVisible){
            loadflag = false;
            refresh();
        }else {
            loadflag = true;
        }
    }

    @Override
    protected void onInvisible() {
        if (isPrepared && !isVisible){
            // Scrolls back to the top when the page is hidden after its view exists.
            information_listview.setSelection(0);
        }
    }

    public void refresh(){
        List<LocalInformation> informationDB = informationDao.getInformationList(categories.get(getIndex()));
        // With no cache, the server is asked at once. Otherwise the cached rows show right away
        // through the 1019 path, and InformationFragmentRefreshTask is scheduled for 1000 ms later
        // on a Timer that is reused across calls.
        if (informationDB == null || informationDB.size() == 0) {
            requestData();
        }else{
            if (refreshTimer == null) {
                refreshTimer = new Timer();
            }
            refreshTimer.schedule(new InformationFragmentRefreshTask(this) , 1000);
            onSuccess(1019, informationDB);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the Timer discards a refresh task still waiting, so it cannot run after the
        // views are gone.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ends a pull spinner left running when the page is hidden; the layout is still null
        // before onCreateView.
        if (!isVisibleToUser && mPullToRefreshLayout != null){
            mPullToRefreshLayout.setRefreshComplete();
        }
    }
}
