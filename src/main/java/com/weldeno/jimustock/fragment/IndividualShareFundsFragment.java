/*
 * Shows one stock's fund flow as a pie chart of four in/out amounts and a bar chart with five
 * amount/date label pairs. onCreateView binds the views and sets isPrepared. lazyLoad passes only
 * when isPrepared and isVisible are both true, and then calls loadData. loadData either requests
 * the fund data over the network with this fragment as the callback, or, when fundInformation is
 * already held, posts a DrawPieChartTask at once. onSuccess fills dataList and posts the same task
 * through mHandler, which only loadData creates, so loadData must run before any callback arrives.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.LazyFragment;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.FundInformation;
import com.weldeno.jimustock.model.MainNetInAmount;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.view.stockview.FundBarChartLabel;
import com.weldeno.jimustock.view.stockview.FundPieChartLabel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个股资金界面
 */
public class IndividualShareFundsFragment extends LazyFragment implements View.OnTouchListener, JMSNetworkCallBack{
	@Bind(R.id.fundBarChart) RelativeLayout fundBarChart;
	@Bind(R.id.bar_tip) LinearLayout bar_tip;
	@Bind(R.id.fund_scrollView) ScrollView fundScrollView;
    @Bind(R.id.pieViewLayout) RelativeLayout pieViewLayout;
	@Bind(R.id.itemTipImg) View itemTipImg;
    @Bind(R.id.fund_chart_num1) TextView fund_chart_num1;
    @Bind(R.id.fund_chart_num2) TextView fund_chart_num2;
    @Bind(R.id.fund_chart_num3) TextView fund_chart_num3;
    @Bind(R.id.fund_chart_num4) TextView fund_chart_num4;
    @Bind(R.id.fund_chart_num5) TextView fund_chart_num5;
    @Bind(R.id.fund_chart_date1) TextView fund_chart_date1;
    @Bind(R.id.fund_chart_date2) TextView fund_chart_date2;
    @Bind(R.id.fund_chart_date3) TextView fund_chart_date3;
    @Bind(R.id.fund_chart_date4) TextView fund_chart_date4;
    @Bind(R.id.fund_chart_date5) TextView fund_chart_date5;
    @Bind(R.id.bar_title) TextView bar_title;
    @Bind(R.id.loadingScrollView) ProgressBar loadingScrollView;
	private FundPieChartLabel pieChart;
    private FundBarChartLabel barChart;
	private int screenWidth;
    private DetailsAttentionActivity activity;
    /**
     * Holds four amounts in a fixed order for the pie chart; onSuccess replaces the whole list on
     * each reply.
     */
    private List<String> dataList = new ArrayList<>();
    private CapitalSymbol symbol;
    private View rootView;
    /**
     * Once set by onSuccess, this makes later loadData calls skip the network request.
     */
    FundInformation fundInformation;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // The arguments must carry a CapitalSymbol under key "i1". The host must be a
        // DetailsAttentionActivity, or the cast below fails.
        symbol = (CapitalSymbol) getArguments().getSerializable("i1");
		rootView = inflater.inflate(R.layout.fragment_individual_share_funds, container, false);
        ButterKnife.bind(this, rootView);
        activity = (DetailsAttentionActivity) getActivity();
        activity.setScrollViewSlip(true);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Starts each new view at the top of the scroll view.
        fundScrollView.smoothScrollTo(0, 0);
        fundScrollView.setOnTouchListener(this);
		// Set only after the views are bound, so lazyLoad cannot reach loadData while the fields
		// are still null.
		isPrepared = true;
		return rootView;
	}

    /**
     * 数据加载
     */
    private void loadData() {
        // A new Handler is created on each load, and onSuccess and onDestroyView use this
        // instance.
        mHandler = new Handler();
        InformationNetwork network = new InformationNetwork(activity);
        if(fundInformation == null)
            network.getIndividualFund(this, symbol.Symbol,  symbol.ExchangeCode, symbol.StockType);
        else
            mHandler.postDelayed(new DrawPieChartTask(this), 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        // removeCallbacksAndMessages(null) drops every pending DrawPieChartTask, so none runs
        // against views whose layout is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
	final void drawPieChart() {
		// Clears the old chart so that repeated draws replace it rather than stacking new charts.
		pieViewLayout.removeAllViews();
		pieChart = new FundPieChartLabel(activity, pieViewLayout);
		pieChart.setDataList(dataList);
		pieChart.invalidate();
		pieViewLayout.addView(pieChart);
		layoutTipImage();
	}

    /**
     * 绘制资金流入流出图
     * @param mainNetInAmount
     */
	final void drawBarChart(final MainNetInAmount[] mainNetInAmount){
		// Reverses the order of the array. For example, [a, b, c, d, e] becomes [e, d, c, b, a],
		// so label 1 shows the last entry of the input.
		MainNetInAmount[] mainNetInAmount1 = new MainNetInAmount[mainNetInAmount.length];
        for(int i = 0; i < mainNetInAmount.length; i ++){
        	mainNetInAmount1[i] = mainNetInAmount[mainNetInAmount.length - i - 1];
        }
        bar_title.setVisibility(View.VISIBLE);
        bar_tip.setVisibility(View.VISIBLE);
        fundBarChart.removeAllViews();
        barChart = new FundBarChartLabel(activity, fundBarChart);
        barChart.setMainNetInAmount(mainNetInAmount1);
        setChartLabels(mainNetInAmount1);
        barChart.invalidate();
        fundBarChart.addView(barChart);
    }

    /**
     * 设置标签文字和颜色
     * @param mainNetInAmount
     */
    private void setChartLabels(MainNetInAmount[] mainNetInAmount) {
        // Expects at most five entries, one for each label pair; a sixth index would fall outside
        // these five-element lists.
        List<TextView> number_labels = Arrays.asList(fund_chart_num1,fund_chart_num2,fund_chart_num3,fund_chart_num4,fund_chart_num5);
        List<TextView> date_labels = Arrays.asList(fund_chart_date1,fund_chart_date2,fund_chart_date3,fund_chart_date4,fund_chart_date5);
        for(int i = 0; i < mainNetInAmount.length; i ++){
            number_labels.get(i).setText(CommonUtility.getMoneyFormat(mainNetInAmount[i].mainNetInAmount));
            date_labels.get(i).setText(DateUtils.getDatemd(mainNetInAmount[i].tradeDate));
            // Each amount must parse as a float. A value above zero gets color C10, while zero or
            // below gets C14. isAdded guards getResources, which needs the fragment to be
            // attached.
            if (Float.parseFloat(mainNetInAmount[i].mainNetInAmount) > 0){
                if(isAdded())
                number_labels.get(i).setTextColor(getResources().getColor(R.color.C10));
            }else {
                if (isAdded())
                number_labels.get(i).setTextColor(getResources().getColor(R.color.C14));
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        loadData();
    }

    @Override
    protected void onInvisible() {
        // Acts only once the fragment has views and has just become hidden, and then returns the
        // scroll view to the top.
        if (!isPrepared || isVisible) {
            return;
        }
        fundScrollView.smoothScrollTo(0,0);
    }

    @Override
    public void onSuccess(int type, Object obj) {
        if (type == 1025){
            fundInformation = (FundInformation) obj;
            // Only minorOutAmount is checked for null. When it is null, four equal values of 0.001
            // keep the list at four entries.
            if (fundInformation.minorOutAmount != null) {
                dataList = Arrays.asList(fundInformation.minorOutAmount, fundInformation.mainOutAmount, fundInformation.mainInAmount, fundInformation.minorInAmount);
            }else{
                dataList = Arrays.asList("0.001", "0.001", "0.001","0.001");
            }
            // mHandler is the Handler that loadData created before it sent this request.
            mHandler.postDelayed(new DrawPieChartTask(this),0);
        }
    }

    @Override
    public void Failure(int type, Object obj) {
        loadingScrollView.setVisibility(View.GONE);
        showError(obj);
    }

    /**
     * 布局详情圆环样式
     */
    private void layoutTipImage() {
        int t_width = screenWidth / 6;
        // With screenWidth 1080, t_width is 180 and the call receives 540, 486 (540 minus 54),
        // -90, -90, 180 and 180.
        CommonUtility.setLayout(itemTipImg, screenWidth / 2, screenWidth / 2 - screenWidth / 20, -t_width / 2, -t_width / 2, t_width, t_width);
        itemTipImg.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.fund_scrollView:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // While the user drags, this passes true to the activity only when the
                        // scroll view is at its top.
                        if(v.getScrollY() == 0 ){
                            activity.setScrollViewSlip(true);
                        }else{
                            activity.setScrollViewSlip(false);
                        }
                        break;
                }
        }
        // Returning false leaves the event to the ScrollView, so it still scrolls normally.
        return false;
    }
}
