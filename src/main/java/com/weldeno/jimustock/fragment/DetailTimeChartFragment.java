/*
 * Shows a one-day time-trend price line above a matching volume bar chart, with start, middle and
 * end time labels under it. onCreateView binds the views, sets up the handler, network and charts,
 * then calls initUpdateThread from the base class. requestChartData sends the request. onSuccess
 * parses the JSON reply into line and bar data, draws a dashed previous-close line, and animates
 * the charts on the first load. firstLoad and firstBar are shared with updateTimeLabels, so the
 * labels can be redone once the first bar is known.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.Gson;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.ResponseInfo;
import com.weldeno.jimustock.model.TimeTrendInfo;
import com.weldeno.jimustock.network.InformationNetwork;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DetailTimeChartFragment extends BaseChartFragment implements JMSNetworkCallBack {

    @InjectView(R.id.linechart)
    LineChart chart;
    @InjectView(R.id.bar_chart)
    BarChart barChart;
    @InjectView(R.id.ll_chart_layout)
    LinearLayout ll_chart_layout;
    @InjectView(R.id.loading_progress)
    ProgressBar loading_progress;

    @InjectView(R.id.tv_start_time)
    TextView tv_start_time;

    @InjectView(R.id.tv_middle_time)
    TextView tv_middle_time;

    @InjectView(R.id.tv_end_time)
    TextView tv_end_time;
    private InformationNetwork network; //信息请求

    private boolean firstLoad = true;
    private List<TimeTrendInfo> trendBars;
    private TimeTrendInfo firstBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_time_chart_port,
                container, false);
        ButterKnife.inject(this, view);
        // When a symbol is set and stockType is "1", the exchange code is cleared, so the request
        // URL carries an empty exchangeCode.
        if (!TextUtils.isEmpty(symbol)) {
            if (!TextUtils.isEmpty(stockType) && "1".equals(stockType)) {
                exchangeCode = "";
            }
        }
        // Views are injected before these steps because each step touches them. initHelpers
        // creates network, which requestChartData needs.
        initHelpers();
        // firstBar is still null here, so stock type "1" gets the 21:30/00:30/04:00 set at first.
        updateTimeLabels();
        initChartAxes();
        initChartInteraction();
        initCustomChart(barChart);
        initUpdateThread();
        return view;
    }

    private void initHelpers() {
        mHandler = new TimeChartHandler(this);
        network = new InformationNetwork(getActivity());
    }

    private void initChartInteraction() {
        chart.getAxisRight().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(true);
        chart.setViewPortOffsets(0, 0, 0, 0); // no axis
        // The chart itself ignores touches, so clicks are taken by the surrounding layout instead.
        ll_chart_layout.setOnClickListener(new ChartLayoutClickListener(this));
    }

    /**
     * 设置时间轴标签
     */
    private void updateTimeLabels() {
        if (stockType.equals("1")) {//美股
            // This is only checked while firstLoad is true. onSuccess calls this before it clears
            // the flag. Example: a first bar ending "10:30..." shifts every label one hour later,
            // to 22:30/01:30/05:00.
            if (firstLoad && (firstBar != null && firstBar.getEndTime().startsWith("10:30"))) {
                setTimeLabels("22:30", "01:30", "05:00");
            } else {
                setTimeLabels("21:30", "00:30", "04:00");
            }
        } else if (stockType.equals("3")) {
            setTimeLabels("09:30", "12:00/13:00", "16:00");
        } else {
            setTimeLabels("09:30", "11:30/13:00", "15:00");
        }

    }

    private void initChartAxes() {
        chart.getLegend().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setDescription("");
        chart.setNoDataText("");
        chart.setViewPortOffsets(0, 0, 0, 0); // no axis

        // Lets the left axis fit the price range instead of starting from zero.
        chart.getAxisLeft().setStartAtZero(false);
        chart.setPinchZoom(false);
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceBetweenLabels(2);
    }

    /**
     * set time labels
     */
    private void setTimeLabels(String label1, String label2, String label3) {
        tv_start_time.setText(label1);
        tv_middle_time.setText(label2);
        tv_end_time.setText(label3);
    }

    public void requestChartData() {
        // exchangeCode may be empty here, as set in onCreateView. The request asks for one day at
        // period 1.
        String url = "http://stock-api.example/api/v1/market/getTimeTrend?symbol=" + symbol + "&stockType=" + stockType +
                "&exchangeCode=" + exchangeCode + "&days=1&period=1";
        network.requestChartData(this, url);
    }

    @Override
    public void onSuccess(int what, Object obj) {
        // Only this request code is handled. Any other code is ignored.
        if (what == 11111111) {// 分时(need lineChart , barChart)

            loading_progress.setVisibility(View.GONE);

            // The code assumes the reply holds at least one bar. The last-bar and first-bar
            // lookups below fail on an empty list.
            ResponseInfo responseInfo = new Gson().fromJson(obj.toString(), ResponseInfo.class);
            trendBars = responseInfo.getBars();
            List<Long> volumes = new ArrayList<Long>();
            // One volume per bar, in bar order. longValue drops any fraction.
            for (TimeTrendInfo timeTrendInfo : responseInfo.getBars()) {
                volumes.add(timeTrendInfo.getVolume().longValue());
            }
            LineData trend = TimeTrend2LineData(trendBars, responseInfo.getMaxCount());
            // If the last bar's open compares equal to zero (compareTo ignores scale, so 0.00 also
            // matches), no line data is kept. The chart then gets null, and setTimeLast skips its
            // work.
            if (trendBars.get(trendBars.size() - 1).getOpen().compareTo(new BigDecimal(0)) == 0) {
                trend=null;
            }
            if (responseInfo.getPreClose() != null) {
                setTimeLast(responseInfo.getPreClose(), trend);
            }
            chart.setData(trend);
            BarData volume = volume2BarData_time(volumes, null, null, responseInfo.getMaxCount());
            barChart.setData(volume);
            // On the first reply, the first bar is stored and the labels are redone before
            // firstLoad is cleared, then both charts animate over 400 ms. Later replies only
            // redraw.
            if (firstLoad) {
                firstBar = trendBars.get(0);
                updateTimeLabels();
                chart.animateX(400);
                barChart.animateX(400);
                firstLoad = false;
            } else {
                chart.invalidate();
                barChart.invalidate();
            }
            // Falls back to the stock info kept by the application object.
            if (currStockInfo == null) {
                currStockInfo = ((ComApplication) getActivity().getApplication()).getCurrStockInfo();
            }
        }


    }

    public void setTimeLast(BigDecimal preClose, LineData data) {
        // Does nothing unless both a previous close and line data exist.
        if (preClose != null && data != null) {
            float max = data.getYMax();
            float min = data.getYMin();

            LimitLine ll = new LimitLine(preClose.floatValue());
            ll.setLineWidth(1f);
            ll.setLineColor(this.getActivity().getResources().getColor(R.color.chart_text_color_c4));
            ll.enableDashedLine(10f, 10f, 0f);
            ll.setLabel("");
            ll.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
            YAxis axis = chart.getAxisLeft();
            // Clears the earlier limit line so repeated updates keep exactly one.
            axis.removeAllLimitLines();
            axis.addLimitLine(ll);
            axis.setStartAtZero(false);
            axis.setDrawLimitLinesBehindData(true);
            // The bounds are reset before the comparison, so a bound forced by an earlier reply
            // does not carry over.
            axis.resetAxisMaxValue();
            axis.resetAxisMinValue();
            // The float extremes are compared through their string form. Example: data spans 10.2
            // to 10.8 and preClose is 11.0, so the max becomes 11.0 and the dashed line stays
            // visible. A preClose inside the range leaves the bounds automatic.
            if (preClose.compareTo(new BigDecimal(max + "")) > 0) {
                axis.setAxisMaxValue(preClose.floatValue());
            } else if (preClose.compareTo(new BigDecimal(min + "")) < 0) {
                axis.setAxisMinValue(preClose.floatValue());
            }
            chart.getAxisRight().setEnabled(false);
            chart.invalidate();
        }
    }

    @Override
    public void Failure(int what, Object obj) {
        // Only code 1009 hides the progress bar. Other failure codes leave it showing.
        if (what == 1009) {
            loading_progress.setVisibility(View.GONE);
        }
    }
}
