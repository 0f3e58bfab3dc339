/*
 * Fragment that shows the portrait intraday line chart and bar chart for one symbol. onCreateView
 * inflates and binds the views, then onActivityCreated hands them to helpers inherited from
 * BaseTimeChartFragment and sets the charts' fixed look. Chart data arrives through onSuccess,
 * because initViews registers this fragment as the network callback. If info is already loaded,
 * the first draw happens in updateChartIfReady once the page is visible and its views exist.
 * Tapping the top area opens the landscape screen, with a mode chosen from getDays().
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.google.gson.Gson;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.ResponseInfo;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.tradesdk.model.Positions;
import com.weldeno.tradesdk.view.StockPositionsView;
import com.orhanobut.logger.LoggerOrhanobut;

/**
 * 分时图竖屏界面
 */
public class BaseTimePortChart extends BaseTimeChartFragment implements JMSNetworkCallBack {

    /**
     * Fields have package access so the binder class in this package can assign them directly.
     */
    @Bind(R.id.linechart)
    LineChart chart;

    @Bind(R.id.bar_chart)
    BarChart barChart;
    @Bind(R.id.loading_progress)
    ProgressBar loading_progress;
    @Bind(R.id.ll_positions_layout)
    View ll_positions_layout;
    @Bind(R.id.positions_view)
    LinearLayout positions_view;
    @Bind(R.id.ll_times)
    LinearLayout ll_times;
    @Bind(R.id.ll_dates)
    LinearLayout ll_dates;
    @Bind(R.id.tv_date1)
    TextView tv_date1;
    @Bind(R.id.tv_date2)
    TextView tv_date2;
    @Bind(R.id.tv_date3)
    TextView tv_date3;
    @Bind(R.id.tv_date4)
    TextView tv_date4;
    @Bind(R.id.tv_date5)
    TextView tv_date5;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_middle_time)
    TextView tv_middle_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * Wraps positions_view; built in initViews and filled by the inherited setPositions.
     */
    private StockPositionsView positionsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's returned view is discarded; this fragment inflates its own portrait
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_time_chart_port, container, false);
        ButterKnife.bind(this, view);
        // capitalSymbol must already be non-null here, or this log line throws.
        LoggerOrhanobut.i("Time_" + day + "_" + capitalSymbol.Symbol + "_CreateView");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();            //view初始化
        initNetwork();          //网络初始化
        initTradetime(ll_times, ll_dates);         //交易时间初始化
        // Must run before updateVisibility: it turns X grid lines off, and updateVisibility turns
        // them back on for the five-day case.
        configureChart();       //图表默认参数配置
        initCustomChart(barChart); //条形图默认参数配置
        updateVisibility();     //页面展示部分控制初始化
    }

    /**
     * *
     * view初始化
     */
    private void initViews() {
        // Routes onSuccess and Failure of the inherited network calls to this fragment.
        networkCallBack = this;
        fivetextViews = new TextView[]{tv_date1, tv_date2, tv_date3, tv_date4, tv_date5};
        timetextViews = new TextView[]{tv_start_time, tv_middle_time, tv_end_time};
        positionsView = new StockPositionsView(baseActivity, positions_view);

        // Lets inherited code toggle the bound loading indicator.
        progressBar = loading_progress;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws data that was loaded before this resume; the update thread starts only when the
        // page is visible.
        updateChartIfReady();
        if (getUserVisibleHint()) {
            initUpdateThread();
        }

        LoggerOrhanobut.i("Time_" + day + "_" + capitalSymbol.Symbol + "_Resume");
    }

    /**
     * *
     * 网络初始化
     */
    private void initNetwork() {
        informationNetwork = new InformationNetwork(getActivity());
        mHandler = new TimePortChartHandler(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers the deferred first draw. This hint can change before the views
        // exist, which is why updateChartIfReady checks loading_progress.
        updateChartIfReady();
    }

    @OnClick(R.id.top_view_layout)
    void startDetailLand() {
        // The flag is set before launching, so further taps do nothing while it stays true.
        if (!baseActivity.hasListclick) {
            baseActivity.hasListclick = true;
            // A one-day chart opens mode 0; any other day count, for example 5, opens mode 1.
            if (getDays() == 1)
                ((DetailsAttentionActivity) getActivity()).startLandActivity(0, this.info, 0, capitalSymbol);
            else
                ((DetailsAttentionActivity) getActivity()).startLandActivity(1, this.info, 0, capitalSymbol);
        }

    }

    /**
     * *
     * 控件显示部分
     */
    private void updateVisibility() {
        // Restores the vertical grid lines that configureChart disabled, only for the five-day
        // chart.
        if (getDays() == 5) {
            chart.getXAxis().setDrawGridLines(true);
        }
        //只有第一力度界面才有盘口
        if (getDays() == 1) {
            // Type.intValue() unboxes, so a null Type throws here. The panel shows only when Type
            // is not 1 and StockType is "2", e.g. Type 2 with StockType "2"; otherwise it keeps
            // its layout visibility.
            if (capitalSymbol.Type.intValue() != 1 && "2".equals(capitalSymbol.StockType)) {
                ll_positions_layout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * *
     * 数据已加载且界面可见时
     * 显示图表（只执行一次）
     */
    private void updateChartIfReady() {
        // Draws only when data is loaded, the page is visible and the views are bound.
        if (info != null && getUserVisibleHint() && loading_progress != null) {
            // hasRestorData makes this path run at most once; onSuccess redraws without checking
            // it.
            if (hasRestorData == false) {
                loading_progress.setVisibility(View.GONE);
                hasRestorData = true;

                setTimeData(chart, barChart, ll_times, ll_dates, loading_progress);
                //更新盘口
                setPositions(positionsView);
            }
        }

    }


    /**
     * 图表默认参数配置
     */
    private void configureChart() {
        chart.getLegend().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setTouchEnabled(false);
        chart.setClickable(false);
        chart.setLongClickable(false);
        chart.setEnabled(false);
        chart.setDescription("");
        chart.setNoDataText("");
        // Zero offsets let the plot fill the whole view.
        chart.setViewPortOffsets(0, 0, 0, 0);
        // The left axis range follows the data instead of starting at zero.
        chart.getAxisLeft().setStartAtZero(false);
        chart.setPinchZoom(false);


        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceBetweenLabels(2);
        xAxis.setAdjustXLabels(true);
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        // Results arriving while the page is hidden are dropped. Code 11111111 carries JSON that
        // is parsed into info and drawn at once; code 1010 already carries a Positions object.
        if (getUserVisibleHint() && 11111111 == requestCode) {
            info = new Gson().fromJson(object.toString(), ResponseInfo.class);
            loading_progress.setVisibility(View.GONE);
            //更新图形
            setTimeData(chart, barChart, ll_times, ll_dates, loading_progress);
        } else if (1010 == requestCode && getUserVisibleHint()) {
            positions = (Positions) object;
            //更新盘口
            setPositions(positionsView);
        }


    }


    @Override
    public void Failure(int requestCode, Object object) {
        // Only the chart request hides the progress bar on failure; other failures are ignored.
        if (11111111 == requestCode) {
            loading_progress.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoggerOrhanobut.i("Time_" + day + "_" + capitalSymbol.Symbol + "_destroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerOrhanobut.i("Time_" + day + "_" + capitalSymbol.Symbol + "_destroy");
    }
}
