/*
 * Screen that shows an available amount, a count of free days, and a paged list of records, all
 * fetched through AccountNetWork. Two requests, tagged 6001 for the summary and 6000 for list
 * pages, both report back to onSuccess and Failure on this activity, which choose what to do from
 * the tag. The paging state, pageIndex and isLastPage, is shared by onRefreshStarted, onLoadNext
 * and onSuccess; a refresh resets it so that the next page-0 response replaces the rows. A
 * floating button toggles a full-screen popup and is hidden while the popup is open.
 */
package com.weldeno.jimustock.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.adapter.EduAdapter;
import com.weldeno.jimustock.interfaces.OnLoadNextListener;
import com.weldeno.jimustock.model.Edu;
import com.weldeno.jimustock.model.EduList;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;

import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Implemented as its own network, load-next and pull-to-refresh callback, so the whole request
 * cycle is handled inside this class.
 */
public class FavourableActivity extends BaseActivity implements JMSNetworkCallBack,
        OnLoadNextListener, OnRefreshListener {

    @Bind(R.id.limit_listview)
    JMSPageListView limit_listview;
    @Bind(R.id.titleday)
    RelativeLayout titleday;// 天数标题栏
    @Bind(R.id.limit_history)
    TextView limit_history;
    @Bind(R.id.mPullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;

    @Bind(R.id.assets_total_one)
    TextView assets_total_one;// 可用金额
    @Bind(R.id.day)
    TextView day;// 现有可享受天数

    /**
     * Created once in onCreate; every request passes this activity as its callback.
     */
    private AccountNetWork accountNetWork;
    private EduAdapter adapter;
    /**
     * Blocks onLoadNext after an empty page has arrived. It is cleared by setupListView and by
     * each refresh.
     */
    private boolean isLastPage; // 是否分页结束

    /**
     * popupwindow
     */
    PopupWindow popupWindow;
    private View popupView;
    private Animation popupOutAnimation;

    /**
     * 列表的分页
     */
    private int pageSize = 20;
    /**
     * Zero-based. A response that arrives while it is 0 replaces the adapter's rows instead of
     * appending to them.
     */
    private int pageIndex;

    /**
     * 悬浮按钮
     */
    @Bind(R.id.attentionv2_buttonFloat)
    ImageView iview;

    /**
     * setContentView has to run before ButterKnife.bind, and accountNetWork has to exist before
     * loadData. The popup is built last because it is only needed when the button is clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourable);
        ButterKnife.bind(this);
        accountNetWork = new AccountNetWork(this);
        pageIndex = 0;
        setupTitleBar();
        setupPullToRefresh();
        setupListView();
        setupScrollListener();
        loadData();
        initMorePopupWindow();
    }

    /**
     * 初始化TitleBar
     */
    private void setupTitleBar() {
        mTitleBar.setCenterTitleView(getString(R.string.account_favourable));
        // A saved style flag chooses between the white and black question icon so the icon fits
        // the title bar theme.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            // 设置问号
            mTitleBar.setRightImageView(R.drawable.white_question);
        } else {
            // 设置问号
            mTitleBar.setRightImageView(R.drawable.black_question);
        }
        // 问号点击事件
        mTitleBar.setRightImageViewOnClickListener(new FavourableWebViewClickListener(this));
    }

    /**
     * 配置下拉刷新
     */
    private void setupPullToRefresh() {
        // Every child can start the pull, and the gesture reports to onRefreshStarted on this
        // activity.
        ActionBarPullToRefresh.from(this).allChildrenArePullable()
                .listener(this).setup(mPullToRefreshLayout);
    }

    /**
     * 设置列表
     */
    private void setupListView() {
        adapter = new EduAdapter(this);
        limit_listview.setAdapter(adapter);
        // 加载下一页数据
        isLastPage = false;
        limit_listview.setLoadNextListener(this);
        // The footer stays hidden until the first list response sets it to TheEnd or Idle.
        limit_listview.setState(LoadingFooter.State.Gone);
    }

    /**
     * 设置滑动监听
     */
    private void setupScrollListener() {
        limit_listview.setOnScrollListener(new FavourableScrollListener(this));
    }

    /**
     * clearAnimation stops any running animation first. Only a visible button is animated, so
     * nothing plays while the popup has it hidden. A true argument plays bottom_enter and false
     * plays bottom_exit.
     */
    final void animateFloatButton(boolean isListFling) {
        iview.clearAnimation();
        if (iview.getVisibility() == View.VISIBLE) {
            if (isListFling) {
                iview.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bottom_enter));
            } else {
                iview.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bottom_exit));
            }
        }
    }

    /**
     * The out-animation and its listener are created on the first call and then reused. This
     * method only starts the animation on popup_layout; it never calls dismiss itself.
     */
    final void hidePopupWindowAnimated() {
        if (popupWindow != null) {
            LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.popup_layout);
            if (null == popupOutAnimation) {
                popupOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.main_popup_out);
                popupOutAnimation.setAnimationListener(new FavourableAnimationListener(this));

            }
            layout.clearAnimation();
            layout.startAnimation(popupOutAnimation);

        }
    }

    /**
     * 初始化popupwindow
     */
    public void initMorePopupWindow() {
        // 初始化点击更多的PopupWindow
        popupView = LayoutInflater.from(mContext).inflate(R.layout.favor_popupwindow, null);
        // Full-screen size and a focusable window, so the popup covers the screen and takes key
        // input.
        popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty bitmap drawable gives the window a background, which lets PopupWindow handle
        // outside touches and Back on older Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Three views inside the popup each get a listener that holds this activity.
        popupView.findViewById(R.id.popup_invi).setOnClickListener(new FavourableRecommendClickListener(this));
        popupView.findViewById(R.id.popupLayout).setOnClickListener(new FavourableActionClickListener(this));
        popupView.findViewById(R.id.popup_change).setOnClickListener(new FavourableConversionClickListener(this));
    }

    /**
     * 关闭popupwindow
     */
    final void dismissPopupWindow() {
        // Checks for null and for showing, so calling this while the popup is closed does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 点击更多事件
     */
    @OnClick(R.id.attentionv2_buttonFloat)
    void moreClick() {
            // Works as a toggle: if the popup is open the click closes it, otherwise it opens it.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // Anchored at (0, 0) with no gravity; because the window is match_parent it fills
                // the screen.
                popupWindow.showAtLocation(iview, Gravity.NO_GRAVITY, 0, 0);
                LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.popup_layout);
                layout.clearAnimation();
                layout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.main_popup_in));
                // The dismiss listener is set again on every open, and the floating button is
                // hidden for as long as the popup is showing.
                popupWindow.setOnDismissListener(new FavourablePopupDismissListener(this));
                iview.setVisibility(View.GONE);
            }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // 加载可用金额和现有天数
        loadFreeDays();
        // 列表
        loadFreeList();
    }

    /**
     * 加载可用金额和天数
     */
    private void loadFreeDays() {
        // The 6001 tag comes back as the type argument of onSuccess and Failure and routes the
        // summary response.
        accountNetWork.getfree(6001, this);
    }

    /**
     * 加载列表
     */
    private void loadFreeList() {
        // Sends the current pageIndex and pageSize; the 6000 tag routes the response to the list
        // branch.
        accountNetWork.getfreelist(6000, this, pageIndex, pageSize);
    }

    @Override
    public void onSuccess(int type, Object object) {
        // Runs for both tags, so whichever response comes first stops the refresh indicator.
        mPullToRefreshLayout.setRefreshComplete();
        if (type == 6001) {// 天数和金额
            Edu edu = (Edu) object;
            if (edu != null) {
                // The days row is shown only when FreeDays is above 0. For example, 3 is shown as
                // "3" followed by the day string, while 0 hides titleday.
                int edudays = edu.FreeDays;
                if (!TextUtils.isEmpty("" + edudays) && edudays > 0) {
                    titleday.setVisibility(View.VISIBLE);
                    day.setText(edudays + getResources().getString(R.string.day));
                } else {
                    titleday.setVisibility(View.GONE);
                }
                assets_total_one.setText(BigDecimalUtility.ToDecimal3(edu.AvailableAmount));
            }
        } else if (type == 6000) {
            // Unchecked cast; for tag 6000 the response is expected to be a list of EduList.
            List<EduList> Edulist = (List<EduList>) object;
            // An empty page marks the end, and on the first page it also clears the rows. The
            // history view is hidden only when at least one item arrives.
            if (Edulist.size() == 0) {
                isLastPage = true;
                if (pageIndex == 0) {
                    adapter.updataList(Edulist);
                }
            } else {
                limit_history.setVisibility(View.GONE);
                limit_listview.setVisibility(View.VISIBLE);
                if (pageIndex == 0) {
                    adapter.updataList(Edulist);
                } else {
                    adapter.addList(Edulist);
                    adapter.notifyDataSetChanged();
                }
            }
            // For example, with pageSize 20, a page of 12 rows sets TheEnd and a page of 20 sets
            // Idle so that scrolling can ask for more. When getCount is 1 or less, only the footer
            // row is left and the list is hidden.
            if (Edulist.size() < pageSize) {
                // 当前是分页最后一页
                limit_listview.setState(LoadingFooter.State.TheEnd);
                if (limit_listview.getCount() <= 1) { // 就一条footer
                    limit_listview.setVisibility(View.GONE);
                }
            } else {
                limit_listview.setState(LoadingFooter.State.Idle);
            }
        }
    }

    @Override
    public void Failure(int type, Object object) {
        mPullToRefreshLayout.setRefreshComplete();
        // The same handling covers both tags: the response object is cast to ResponseError and its
        // message is shown as a short toast.
        ResponseError error = (ResponseError) object;
        ToastUtils.shortToast(error.message, this);
    }

    @Override
    public void onRefreshStarted(View view) {
        // 开始刷新
        mPullToRefreshLayout.setRefreshing(true);
        // The paging state is reset before loadData, so the response is treated as page 0 and
        // replaces the rows.
        pageIndex = 0;
        isLastPage = false;
        // Scrolls back to the top so the replaced first page is in view.
        limit_listview.setSelection(0);
        loadData();
    }

    @Override
    public void onLoadNext() {
        // For example, with pageIndex 0 this requests page 1. Once an empty page has set
        // isLastPage, further calls do nothing.
        if (!isLastPage) {
            pageIndex++;
            loadFreeList();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and on every return to this screen, and each
        // time it reloads the summary and page 0.
        onRefreshStarted(mPullToRefreshLayout);
    }

}
