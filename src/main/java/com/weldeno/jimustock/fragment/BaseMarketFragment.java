/*
 * Base for the market list tabs hosted by MarketMainActivity, where subclasses supply a title and
 * loadData. A load starts when the tab becomes visible with no rows or on pull to refresh:
 * requestData shows the spinner, empties the list and calls loadData. refreshListData stores each
 * result group in map under an integer key, showList flattens map into data for the adapter,
 * setTopView fills the optional header from topList, and setComplete stops the spinner. Row and
 * header clicks open detail screens, each launch guarded by baseActivity.hasListclick.
 */
package com.weldeno.jimustock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.BaseFragment;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.commonlib.model.TopViewMarketsInfo;
import com.weldeno.commonlib.utils.DataDealUtil;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
import com.weldeno.jimustock.activity.MarketMainActivity;
import com.weldeno.jimustock.activity.StockRankingActivity;
import com.weldeno.jimustock.adapter.JMSCustomAdapter;
import com.weldeno.jimustock.interfaces.TopViewOnItemClickListener;
import com.weldeno.jimustock.model.StockRanking;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;
import com.weldeno.jimustock.view.weight.RMBJMSTopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public abstract class BaseMarketFragment extends BaseFragment implements AdapterView.OnItemClickListener, TopViewOnItemClickListener, OnRefreshListener {

    protected static final String UP = "up";
    protected static final String DOWN = "down";
    @Bind(R.id.listview)
    JMSPageListView mListView;
    @Bind(R.id.ptr_layout)
    protected PullToRefreshLayout mPullToRefreshLayout; //没有上拉功能

    protected RMBJMSTopView header;
    protected JMSCustomAdapter adapter;
    protected String titleName;
    protected ArrayList<TopViewMarketsInfo> topList;
    protected MarketMainActivity baseActivity;
    protected int upColor;
    protected int downColor;
    /**
     * Group key to rows; showList reads only keys 1 to count minus 1, in key order.
     */
    protected Map<Integer, ArrayList<? extends GeneralStockModel>> map = new HashMap<>();//listview数据源
    /**
     * Read by initAddHeadView during onCreateView, so it must be set before then; header exists
     * only when it is true, and setTopView uses header.
     */
    protected boolean hasTopview = false; //是否有topview
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    protected ArrayList<GeneralStockModel> data = new ArrayList<>();
    /**
     * Rebuilt from topList in setTopView and passed to the detail screen on a header click.
     */
    protected ArrayList<CapitalSymbol> topcap = new ArrayList<>();
    /**
     * Rebuilt by showList except on page 1, where onItemClick builds a per-group list instead.
     */
    protected ArrayList<CapitalSymbol> listcap = new ArrayList<>();
    protected int number = 0;
    /**
     * Set when the tab becomes visible before the view exists, so setupViews can run the deferred
     * first load.
     */
    protected boolean canInit = false;

    abstract String getTitleName();

    abstract void loadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MarketMainActivity, or this cast fails.
        baseActivity = (MarketMainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colours are set first because initAddHeadView passes them to the header.
        initColors();
        View view = inflater.inflate(R.layout.fragment_market, container, false);
        // titleName ends as the R.string.hq text, replacing the getTitleName value set in
        // initColors.
        titleName = getActivity().getResources().getString(R.string.hq);
        // Binding must come before setupViews, which uses both bound views.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void initColors() {
        titleName = getTitleName();
        // The isRed preference swaps which of C8 and C9 means up.
        if (SPUtility.getBoolean2SP(getActivity(), "isRed")) {
            upColor = getResources().getColor(R.color.C9);
            downColor = getResources().getColor(R.color.C8);
        } else {
            upColor = getResources().getColor(R.color.C8);
            downColor = getResources().getColor(R.color.C9);
        }
    }

    private void setupViews() {
        //必须初始化，否则下拉监听不会回调
        ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable().listener(this).setup(mPullToRefreshLayout);
        // A list a subclass assigned earlier is kept, so the header and setTopView share the same
        // object.
        if (topList == null) {
            topList = new ArrayList<>();
        }
        // The header is added before setAdapter, which older ListView versions require.
        initAddHeadView();
        adapter = new JMSCustomAdapter(baseActivity, data);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        // The paging footer stays hidden.
        mListView.setState(LoadingFooter.State.Gone);
        if (canInit) requestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when visible with no rows; if the refresh layout is still null the view is
        // not bound yet, so canInit defers the load to setupViews.
        if (getUserVisibleHint()) {
            if (data.size() == 0) {
                number = 0;
                canInit = true;
                if (mPullToRefreshLayout != null) {
                    requestData();
                    canInit = false;
                }
            }
        }
    }

    /**
     * Needs the view bound and the adapter set; clearing data and notifying empties the list while
     * loadData runs.
     */
    protected void requestData() {
        mPullToRefreshLayout.setRefreshing(true);
        data.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * 头部上啦刷新请求数据
     */
    @Override
    public void onRefreshStarted(View view) {
        if (topList != null && topList.size() > 0) {
            topList.clear();
        }
        number = 0;
        requestData();
    }

    /**
     * 子项点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Removes the header rows and clamps at 0: with one header, position 3 gives tag 2 and
        // position 0 gives 0.
        int tag = position - mListView.getHeaderViewsCount() < 0 ? 0 : position - mListView.getHeaderViewsCount();
        //取得行情的类型
        if (data.size() > 0) {
            // Type 0 rows are plates and open the ranking screen with their Symbol and Name.
            if (data.get(tag).Type == 0) {
                //如果是分类进入板块
                if (!baseActivity.hasListclick) {
                    baseActivity.hasListclick = true;
                    Intent intent = new Intent(getActivity(), StockRankingActivity.class);
                    intent.putExtra("symbol", data.get(tag).Symbol);
                    intent.putExtra("plate_name", data.get(tag).Name);
                    getActivity().startActivity(intent);
                }
            } else if (!"new_symbol".equals(data.get(tag).UpDown)) {
                if (!baseActivity.hasListclick) {
                    baseActivity.hasListclick = true;
                    Intent intent = new Intent(getActivity(), DetailsAttentionActivity.class);
                    // On page 1 the detail screen gets only the clicked row's group. The index is
                    // the row less the rows above that group: with groups of 10 and 10, tag 15
                    // gives ee 10 and rr 5, and tag 3 gives ee 0 and rr 3.
                    if (baseActivity.getCurrentItem() != 1) {
                        // The whole flattened list goes, so tag indexes listcap directly.
                        intent.putExtra("i1", listcap);
                        intent.putExtra("i2", tag);
                    } else {
                        //涨跌跳转
                        ArrayList data = (ArrayList<GeneralStockModel>) map.get(this.data.get(tag).key);

                        //减去所在分组之上的行数
                        int ee = this.data.indexOf(data.get(0));
                        int rr = tag - ee;
                        // Builds the detail list from the clicked row's group alone, so rr indexes
                        // it.
                        ArrayList<CapitalSymbol> al = DataDealUtil.getStockBankingGroupCap(data);
                        intent.putExtra("i1", al);
                        intent.putExtra("i2", rr);
                    }
                    getActivity().startActivity(intent);
                }
            }
        }
    }

    /**
     * topview item点击事件
     */
    @Override
    public void OnItemClickListener(View view, int id) {
        // id is passed as the index into topcap; clicks do nothing while topList is empty.
        if (topList != null && topList.size() > 0) {
            if (!baseActivity.hasListclick) {
                baseActivity.hasListclick = true;
                Intent intent = new Intent(getActivity(), DetailsAttentionActivity.class);
                intent.putExtra("i1", topcap);
                intent.putExtra("i2", id);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * 打包list集合
     */
    protected void showList(int count) {
        // Rebuilds data from map; with count 4, keys 1, 2 and 3 are appended in that order and
        // missing keys are skipped.
        data.clear();
        if (map != null && map.size() > 0) {
            for (int i = 1; i < count; i++) {
                if (map.get(i) != null) {//防止没数据,空指针
                    data.addAll(map.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
        // On page 1 onItemClick builds its list per group, so listcap is not needed.
        if (baseActivity.getCurrentItem() != 1) {
            listcap = DataDealUtil.getStockBankingGroupCap(data);
        }
    }

    protected void setTopView() {
        // The first call adds the items; later calls update the existing ones.
        if (header.getChildCount() > 0) {
            header.updateData(topList);
        } else {
            header.addItem(topList);
        }
        topcap = DataDealUtil.getTopViewGroupCap(topList);
    }

    protected void initAddHeadView() {
        if (hasTopview) {
            header = new RMBJMSTopView(getActivity(), topList, upColor, downColor);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(100, getActivity()));
            header.setLayoutParams(params);
            header.setOnItemClickListener(this);
            mListView.addHeaderView(header);
        }
    }


    /**
     * 给每项写入 UpDown、Type 和 key，并按 key 存入 map
     *
     * @param object StockRanking 数据
     * @param Str    写入每项的 UpDown
     * @param type   写入每项的 Type
     * @param tag    map 中的 key
     */
    protected void refreshListData(Object object, String Str, int type, int tag) {
        // A null object casts to null and the check below skips it.
        StockRanking<GeneralStockModel> stockRanking = (StockRanking<GeneralStockModel>) object;
        if (object != null && stockRanking.Data != null) {
            // An empty or null result returns without touching map, so an earlier group under the
            // same tag stays.
            if (stockRanking.Data.size() == 0) return;
            for (GeneralStockModel generalStockModel : stockRanking.Data) {
                generalStockModel.UpDown = Str;
                generalStockModel.Type = type;
                generalStockModel.key = tag;
            }
            // map holds the same list whose items were just changed in place.
            map.put(tag, stockRanking.Data);
        }
    }

    /**
     * 给每项写入 UpDown 和 key，并按 key 存入 map
     *
     * @param object StockRanking 数据
     * @param Str    写入每项的 UpDown
     * @param tag    map 中的 key
     */
    protected void refreshListData(Object object, String Str, int tag) {
        // Same as the overload above but leaves each item's Type unchanged.
        StockRanking<GeneralStockModel> stockRanking = (StockRanking<GeneralStockModel>) object;
        if (object != null && stockRanking.Data != null) {
            if (stockRanking.Data.size() == 0) return;
            for (GeneralStockModel generalStockModel : stockRanking.Data) {
                generalStockModel.UpDown = Str;
                generalStockModel.key = tag;
            }
            map.put(tag, stockRanking.Data);
        }
    }

    /**
     * 停止刷新
     */
    public void setComplete() {
        // Ends the spinner that requestData started.
        mPullToRefreshLayout.setRefreshComplete();
        mPullToRefreshLayout.setRefreshing(false);
    }
}
