/*
 * Shows a paged news list for one stock. refresh either shows the locally stored list and
 * schedules a DelayedRefreshTask, or requests the first page over the network. The network replies
 * arrive in onSuccess, keyed by type. informations is the same list the adapter displays, so each
 * branch changes it and then calls notifyDataSetChanged. Paging runs through onLoadNext and
 * requestMoreNews, and the footer state records whether more pages remain.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.weldeno.commonlib.LazyFragment;
import com.weldeno.commonlib.localdb.InformationDao;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.Information;
import com.weldeno.commonlib.model.LocalInformation;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
import com.weldeno.jimustock.activity.InformationDetailActivity;
import com.weldeno.jimustock.adapter.JimustockInformationAdapter;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.interfaces.OnLoadNextListener;
import com.weldeno.jimustock.model.InformationList;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 个股资讯
 */
public class IndividualShareNewsFragment extends LazyFragment implements View.OnClickListener, JMSNetworkCallBack, OnLoadNextListener {
    @Bind(R.id.individual_share_information_listview) JMSPageListView individual_share_information_listview;
    @Bind(R.id.news_btn) ImageButton news_btn;
    @Bind(R.id.loadingScrollView) ProgressBar loadingScrollView;
    @Bind(R.id.newsfram) FrameLayout newsframe;
    /**
     * Shared with the adapter as the same instance; it is also sent whole to the detail screen.
     */
    private ArrayList<Information> informations = new ArrayList<>();
    private JimustockInformationAdapter adapter;
    private Animation rotateAnimation;
    private CapitalSymbol symbol;
    DetailsAttentionActivity activity;
    private InformationDao informationDao;
    private View noDataView;
    /**
     * Created lazily by refresh and cancelled in onDestroyView.
     */
    private Timer refreshTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_individual_share_news, container, false);
        // The views must be bound before the init steps, and initArguments must run before
        // initListView, which passes activity to the adapter.
        ButterKnife.bind(this, rootView);
        initArguments();
        initHandler();
        initListView();
        initAnimation();
        initScrollListener();
        // loadflag is set by lazyLoad when it runs before the views exist, so the pending refresh
        // happens here instead.
        if (loadflag) {
            refresh();
        }
        isPrepared = true;
        return rootView;
    }
    private void initArguments() {
        symbol  = (CapitalSymbol) getArguments().getSerializable("i1");
        activity = (DetailsAttentionActivity) getActivity();
        informationDao = InformationDao.getInstance();
    }

    private void initHandler() {
        mHandler = new NewsHandler(this);
    }

    private void initListView() {
        adapter = new JimustockInformationAdapter(activity, informations);
        individual_share_information_listview.setAdapter(adapter);
        individual_share_information_listview.setLoadNextListener(this);
        // The zero-height header shifts item positions by one, which is why initItemClick
        // subtracts one.
        TextView textView = new TextView(activity);
        textView.setHeight(0);
        textView.setBackgroundColor(R.attr.backgroundColor);
        individual_share_information_listview.addHeaderView(textView, null, true);
        individual_share_information_listview.setState(LoadingFooter.State.Gone);
        news_btn.setOnClickListener(this);
    }

    private void initAnimation() {
        // Turns the button once through 360 degrees around its centre in 400 ms, and fillAfter
        // keeps the final state.
        rotateAnimation =  new RotateAnimation(0.0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(400);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
    }

    private void initScrollListener() {
        individual_share_information_listview.setOnScrollListener(new NewsScrollListener(this));
    }

    /**
     * 请求近期个股资讯的数据
     */
    final void requestNews() {
        // No request is made for a symbol whose Type is 1. Offset 0 asks for the newest page.
        if(symbol.Type != 1)
        new InformationNetwork(activity).getIndividualShareNewsList(
                this, symbol.Symbol, symbol.ExchangeCode, symbol.StockType,
                (String) activity.getInformationStyleList().get(0), 0);
    }
    /**
     * 请求以前的个股资讯的数据
     */
    private void requestMoreNews() {
        // The offset is the number of items already held; with 20 loaded, the request starts at
        // 20.
        new InformationNetwork(activity).getIndividualShareNewsListMore(
                this, symbol.Symbol, symbol.ExchangeCode, symbol.StockType,
                (String) activity.getInformationStyleList().get(0),informations.size());
    }
    /**
     * 点击列表项启动详情页
     */
    @OnItemClick(R.id.individual_share_information_listview)
    public void initItemClick(int position) {
        // The flag stops a second detail screen from opening while it is set; this method only
        // sets it.
        if (!activity.hasListclick) {
            activity.hasListclick = true;
            int index = position;
            // Position 0 is the header and maps to item 0, and any later position maps one lower,
            // so position 3 opens item 2.
            if (position <= 0)
                index = 0;
            else
                index --;
            Intent mi = new Intent(activity,InformationDetailActivity.class);
            mi.putExtra("i1", informations.get(index));
            mi.putExtra("i2", informations);
            mi.putExtra("i3",index);
            startActivity(mi);
        }
    }
    @Override
    public void onSuccess(int type, Object response) {
        if (type == 1023) {
            loadingScrollView.setVisibility(View.GONE);
            InformationList informationList = (InformationList) response;
            List<Information> temp = informationList.data;
            // A non-empty reply replaces the list and stores it through the DAO. The footer shows
            // TheEnd when count equals the list size (for example 20 of 20), and Idle otherwise.
            if (temp != null && temp.size()!= 0){
                newsframe.removeView(noDataView);
                informations.clear();
                informations.addAll(temp);
                InformationDao.getInstance().insertInformationList(informations, activity.informationStyleList.get(0), symbol.Symbol, symbol.ExchangeCode, symbol.StockType);
                adapter.notifyDataSetChanged();
                if(informationList.count == informations.size()){
                    individual_share_information_listview.setState(LoadingFooter.State.TheEnd);
                }else {
                    individual_share_information_listview.setState(LoadingFooter.State.Idle);
                }
            }else{
                individual_share_information_listview.setState(LoadingFooter.State.Gone);
                if (noDataView == null)
                    noDataView = View.inflate(getActivity(), R.layout.activity_nodata, null);
                // Removing the view first makes sure noDataView is never added twice, since a view
                // that already has a parent cannot be added again.
                newsframe.removeView(noDataView);
                newsframe.addView(noDataView);
            }
        } else if (type == 1029) {
            // locally cached news list
            List localInformations = (List) response;
            // Replaces the list with the local copy that refresh passes in, and leaves the footer
            // as it is.
            informations.clear();
            informations.addAll(localInformations);
            adapter.notifyDataSetChanged();
        }else if(type == 1024){
            InformationList informationList = (InformationList) response;
            List<Information> temp = informationList.data;
            if (temp != null && temp.size()!= 0){
                // Next page is appended. An empty page marks the end of the list.
                informations.addAll(temp);
                adapter.notifyDataSetChanged();
                if(informationList.count == informations.size()){
                    individual_share_information_listview.setState(LoadingFooter.State.TheEnd);
                }else {
                    individual_share_information_listview.setState(LoadingFooter.State.Idle);
                }
            } else {
                individual_share_information_listview.setState(LoadingFooter.State.TheEnd);
            }
        }
    }

    @Override
    public void Failure(int type, Object error) {
        loadingScrollView.setVisibility(View.GONE);
        // Moves the footer back from the Loading state set in onLoadNext to Idle.
        if (type == 1024)
            individual_share_information_listview.setState(LoadingFooter.State.Idle);
        showError(error);
    }

    @Override
    public void onLoadNext() {
        requestMoreNews();
        individual_share_information_listview.setState(LoadingFooter.State.Loading);
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            // Records that a refresh is owed, for onCreateView to carry out once the views exist.
            loadflag = true;
            return;
        }
        refresh();
        loadflag = false;
    }

    @Override
    protected void onInvisible() {
        if (!isPrepared || isVisible) {
            return;
        }
        individual_share_information_listview.setSelection(0);
    }

    @Override
    public void onClick(View v) {
        // news_btn is the only view registered for this listener: the button spins, a fresh first
        // page is requested, and the list jumps to its top.
        news_btn.setAnimation(rotateAnimation);
        rotateAnimation.start();
        requestNews();
        adapter.notifyDataSetChanged();
        individual_share_information_listview.setSelection(0);
    }

    @Override
    public void onDestroyView() {
        // A cancelled Timer cannot schedule again, so it is nulled, and refresh then creates a new
        // one.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroyView();
    }

    public void refresh(){
        loadingScrollView.setVisibility(View.VISIBLE);
        List<LocalInformation> localInformations = informationDao.getInshareNewsList(activity.informationStyleList.get(0), symbol.Symbol, symbol.ExchangeCode, symbol.StockType);
        // This checks the in-memory list. When that list has items, the stored list from the DAO
        // is shown through the type 1029 branch and a DelayedRefreshTask runs after 2000 ms;
        // otherwise the network is asked directly.
        if(informations != null && informations.size() != 0){
            if (refreshTimer == null)
                refreshTimer = new Timer();
            refreshTimer.schedule(new DelayedRefreshTask(this), 2000);
            onSuccess(1029, localInformations);
        }else{
            requestNews();
        }
    }
}
