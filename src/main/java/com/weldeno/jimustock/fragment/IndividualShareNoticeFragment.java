/*
 * Shows a paged list of notices for one stock inside DetailsAttentionActivity, filled from the
 * local InformationDao cache when it has rows and otherwise from InformationNetwork. Loading
 * starts in lazyLoad once the view exists and the fragment is visible. Replies come back through
 * onSuccess or Failure, keyed by case code, and the footer state they set decides whether
 * scrolling may call onLoadNext for another page. The CapitalSymbol argument and the second entry
 * of the activity's style list key every request and every cache read or write. informationList is
 * shared by the adapter and all reply branches, so each change is followed by
 * notifyDataSetChanged.
 */
package com.weldeno.jimustock.fragment;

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

import com.weldeno.commonlib.LazyFragment;
import com.weldeno.commonlib.localdb.InformationDao;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.Information;
import com.weldeno.commonlib.model.LocalInformation;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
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

public class IndividualShareNoticeFragment extends LazyFragment implements
		View.OnClickListener, JMSNetworkCallBack, OnLoadNextListener {

	@Bind(R.id.individual_share_notice_information_listview)
	JMSPageListView individual_share_notice_information_listview;

	@Bind(R.id.notic_btn)
	ImageButton notic_btn;

	@Bind(R.id.loadingScrollView)
	ProgressBar loadingScrollView;

	@Bind(R.id.noticframe)
	FrameLayout noticframe;

	/**
	 * Besides backing the adapter, the size of this list is the offset sent with each next-page
	 * request.
	 */
	ArrayList<Information> informationList = new ArrayList<Information>();// 公告列表
	private CapitalSymbol capitalSymbol;
	private JimustockInformationAdapter adapter;
	private Animation animation;

	private InformationDao informationDao;
	private View noDataView;

	DetailsAttentionActivity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		capitalSymbol = (CapitalSymbol) getArguments().getSerializable("i1");
		View view = inflater.inflate(
				R.layout.fragment_individual_share_notice, container, false);
		ButterKnife.bind(this, view);
		// The activity is cast before initView because the adapter, the header view and later
		// network objects are all built from it.
		activity = (DetailsAttentionActivity) getActivity();
		activity.setScrollViewSlip(true);
		initView();
		initAnimation();
		initListeners();
		// isPrepared is set last so that lazyLoad, which checks it, cannot reach the views or the
		// DAO before they exist.
		isPrepared = true;
		return view;
	}

	private void initView() {
		adapter = new JimustockInformationAdapter(activity, informationList);
		individual_share_notice_information_listview.setAdapter(adapter);
		individual_share_notice_information_listview.setLoadNextListener(this);
		// A zero-height header row is added, so ListView positions passed to the item-click
		// listener count it as position 0 and the first notice sits at position 1.
		TextView tv = new TextView(activity);
		informationDao = InformationDao.getInstance();
		tv.setHeight(0);
		tv.setBackgroundColor(R.attr.backgroundColor);
		individual_share_notice_information_listview.addHeaderView(tv, null,
				true);
		// The footer stays hidden until a reply sets a paging state.
		individual_share_notice_information_listview
				.setState(LoadingFooter.State.Gone);
		notic_btn.setOnClickListener(this);
	}

	private void initAnimation() {
		// Plays one 360-degree turn about the button's centre over 400 ms, and setFillAfter keeps
		// the end state; onClick replays it on each refresh.
		animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(400);
		animation.setRepeatCount(0);
		animation.setFillAfter(true);
	}

	private void initListeners() {
		individual_share_notice_information_listview
				.setOnItemClickListener(new NoticeItemClickListener(this));
		individual_share_notice_information_listview
				.setOnScrollListener(new NoticeScrollListener(this));
	}

	final void requestNews() {
		InformationNetwork informationNetwork = new InformationNetwork(activity);
		informationNetwork.getIndividualShareNewsList(this,
				capitalSymbol.Symbol, capitalSymbol.ExchangeCode,
				capitalSymbol.StockType, (String) activity.getInformationStyleList()
						.get(1), 0);
	}

	/**
	 * The current list size is the offset, so with 20 notices shown the next page is requested
	 * from 20.
	 */
	private void requestMoreNews() {
		InformationNetwork informationNetwork = new InformationNetwork(activity);
		informationNetwork.getIndividualShareNewsListMore(this,
				capitalSymbol.Symbol, capitalSymbol.ExchangeCode,
				capitalSymbol.StockType, (String) activity.getInformationStyleList()
						.get(1), informationList.size());
	}

	@Override
	public void onSuccess(int caseCode, Object object) {
		// 1023: news list, 1029: locally cached list, 1024: next page
		if (caseCode == 1023) {
			loadingScrollView.setVisibility(View.GONE);
			InformationList informationListResponse = (InformationList) object;
			@SuppressWarnings("unchecked")
			List<Information> temp = informationListResponse.data;
			// A non-empty first page is cached under the style and stock keys, replaces whatever
			// was shown (cached rows included), and removes the no-data view if one was added.
			if (null != temp && temp.size() != 0) {
				InformationDao.getInstance().insertInformationList(temp,
						activity.informationStyleList.get(1),
						capitalSymbol.Symbol, capitalSymbol.ExchangeCode,
						capitalSymbol.StockType);
				if (null != noDataView) {
					noticframe.removeView(noDataView);
					noDataView = null;
				}
				informationList.clear();
				informationList.addAll(temp);
				adapter.notifyDataSetChanged();
				// The server's total is compared with what is held: a count of 45 with 20 shown
				// leaves the footer Idle for more paging, and once 45 are held it becomes TheEnd.
				if (informationListResponse.count == informationList.size()) {
					individual_share_notice_information_listview
							.setState(LoadingFooter.State.TheEnd);
				} else {
					individual_share_notice_information_listview
							.setState(LoadingFooter.State.Idle);
				}
			} else {
				individual_share_notice_information_listview
						.setState(LoadingFooter.State.Gone);
				// The no-data view is added at most once, and only while the activity is still
				// running.
				if (null != activity && !activity.isFinishing() && null == noDataView) {
					noDataView = View.inflate(activity,
							R.layout.activity_nodata, null);
					noticframe.addView(noDataView);
				}
			}
		} else if (caseCode == 1029) {
			// Cached rows replace the list but leave the footer as it was, so paging stays off
			// until a network reply sets a state.
			List localInformations = (List) object;
			informationList.clear();
			informationList.addAll(localInformations);
			adapter.notifyDataSetChanged();
		} else if (caseCode == 1024) {
			InformationList informationListResponse = (InformationList) object;
			@SuppressWarnings("unchecked")
			List<Information> temp = informationListResponse.data;
			// A next page is appended to the list, and an empty page ends paging.
			if (null != temp && temp.size() != 0) {
				informationList.addAll(temp);
				adapter.notifyDataSetChanged();
				if (informationListResponse.count == informationList.size()) {
					individual_share_notice_information_listview
							.setState(LoadingFooter.State.TheEnd);
				} else {
					individual_share_notice_information_listview
							.setState(LoadingFooter.State.Idle);
				}
			} else {
				individual_share_notice_information_listview
						.setState(LoadingFooter.State.TheEnd);
			}
		}
	}

	@Override
	public void Failure(int caseCode, Object object) {
		loadingScrollView.setVisibility(View.GONE);
		// A failed next-page request returns the footer to Idle so that scrolling can call
		// onLoadNext again; other failures leave the footer as it is.
		if (caseCode == 1024) {
			individual_share_notice_information_listview
					.setState(LoadingFooter.State.Idle);
		}
		showError(object);
	}

	@Override
	public void onLoadNext() {
		// The footer shows Loading while the request runs, and onSuccess or Failure moves it on.
		requestMoreNews();
		individual_share_notice_information_listview
				.setState(LoadingFooter.State.Loading);
	}

	@Override
	protected void lazyLoad() {
		// Both base-class flags must hold, views built and fragment visible; otherwise nothing
		// loads until a later call.
		if (!isPrepared || !isVisible) {
			return;
		}

		List<LocalInformation> localInformations = informationDao
				.getInshareNewsList(
						activity.informationStyleList.get(1),
						capitalSymbol.Symbol, capitalSymbol.ExchangeCode,
						capitalSymbol.StockType);
		// 如果本地没有数据请求网络数据
		if (null == localInformations || localInformations.size() == 0) {
			requestNews();
		} else {
			// Cached notices are shown at once through the 1029 branch, and a task is scheduled to
			// run 2000 ms later on a Timer thread.
			new Timer().schedule(new NoticeRefreshTask(this), 2000);
			onSuccess(1029, localInformations);
		}
	}

	@Override
	protected void onInvisible() {
		// Runs only after the view exists and while the fragment is hidden, returning the list to
		// its first row for the next time it is shown.
		if (!isPrepared || isVisible) {
			return;
		}
		individual_share_notice_information_listview.setSelection(0);
	}

	@Override
	public void onClick(View view) {
		// The button spins once, asks for the list again from offset 0 and scrolls back to the
		// top.
		notic_btn.setAnimation(animation);
		animation.start();
		requestNews();
		adapter.notifyDataSetChanged();
		individual_share_notice_information_listview.setSelection(0);
	}
}
