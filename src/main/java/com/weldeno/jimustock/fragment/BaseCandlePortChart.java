/*
 * Portrait candle chart fragment for the daily, weekly or monthly period chosen by `day`. Butter
 * Knife binds the views in `onCreateView`, then `onActivityCreated` sets up the network helper,
 * the progress bar alias and chart styling. Whenever the fragment is resumed or becomes visible,
 * `refreshOnVisible` either redraws the cached `info` once or sends the first request. A tag-1013
 * success is drawn by `renderChartData`, which fills the candle chart, the volume bar chart and
 * the MA labels from the last `kLineCountNum` quotes. Tapping the top area opens a landscape view
 * through the hosting activity.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.GlobalQuote;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.jimustock.utils.SPUtility;
import com.orhanobut.logger.LoggerOrhanobut;

import java.util.List;

/**
 * dayPortFragment Khline
 */
public class BaseCandlePortChart extends BaseCandleChartFragment implements JMSNetworkCallBack {
    @Bind(R.id.combinedchart)
    CombinedChart mChart;
    @Bind(R.id.bar_chart)
    BarChart barChart;
    @Bind(R.id.tv_ma5)
    TextView tv_ma5;
    @Bind(R.id.tv_ma10)
    TextView tv_ma10;
    @Bind(R.id.tv_ma20)
    TextView tv_ma20;
    @Bind(R.id.tv_ma30)
    TextView tv_ma30;
    @Bind(R.id.loading_progress)
    ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from super is discarded in favour of this layout, and `ButterKnife.bind` must
        // run on it before any bound field is used.
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_dayport_candle_chart, container, false);
        ButterKnife.bind(this, root);
        LoggerOrhanobut.i("Candle_" + day + "_" + capitalSymbol.Symbol + "_CreateView");
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //initial data
        initNetwork();
        // `initNetwork` runs first because it sets `loading_progress`; until then
        // `refreshOnVisible` does nothing, so visibility changes arriving before this point send
        // no request.
        configureCharts();
        initCustomChart(barChart);
        LoggerOrhanobut.i("Candle_" + day + "_" + capitalSymbol.Symbol + "_ActivityCreated");
    }

    @Override
    public void onResume() {
        super.onResume();
        LoggerOrhanobut.i("Candle_" + day + "_" + capitalSymbol.Symbol + "_Resume");
        // Both `onResume` and `setUserVisibleHint` funnel into `refreshOnVisible`, because either
        // can be the first call made after the views are ready.
        refreshOnVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshOnVisible();
    }

    /**
     * 可见时恢复已有数据或请求数据
     */
    private void refreshOnVisible() {
        // Cached data is redrawn at most once while `hasRestorData` stays true; with no cached
        // data a first request is sent, and `requestChartData`'s `isloading` guard drops
        // duplicates when both callbacks fire.
        if (getUserVisibleHint() && info != null && loading_progress != null
                && !hasRestorData) {
            hasRestorData = true;
            loading_progress.setVisibility(View.GONE);
            renderChartData(info);
        } else if (getUserVisibleHint() && loading_progress != null && info == null) {
            requestChartData(this);
        }
    }

    /**
     * 设置横屏
     */
    @OnClick(R.id.top_view_layout)
    void startDetailLand() {
        // The shared `hasListclick` flag blocks further launches, and this method never clears it.
        if (!baseActivity.hasListclick) {
            baseActivity.hasListclick = true;
            // `day` 1, 7 and 30 pass 2, 3 and 4 as the first argument; any other `day` launches
            // nothing, although the flag has already been set.
            switch (day) {
                case 1:
                    ((DetailsAttentionActivity) getActivity()).startLandActivity(2, info, currentYear, capitalSymbol);
                    break;
                case 7:
                    ((DetailsAttentionActivity) getActivity()).startLandActivity(3, info, currentYear, capitalSymbol);
                    break;
                case 30:
                    ((DetailsAttentionActivity) getActivity()).startLandActivity(4, info, currentYear, capitalSymbol);
                    break;
            }
        }
    }

    /**
     * 初始化网络请求
     */
    private void initNetwork() {
        informationNetwork = new InformationNetwork(getActivity());
        // Points the base class's `loading_progress` at the bound bar so the base methods
        // `requestChartData` and `onFail` can show and hide it.
        loading_progress = progressBar;
    }

    /**
     * 设置K线图样式
     */
    private void configureCharts() {
        CombinedChart[] chartCombineds = new CombinedChart[1];
        chartCombineds[0] = mChart;
        chartCombineds[0].getLegend().setEnabled(false);
        chartCombineds[0].getAxisLeft().setEnabled(false);
        chartCombineds[0].getAxisRight().setEnabled(false);
        chartCombineds[0].setDrawGridBackground(false);
        chartCombineds[0].setEnabled(false);
        chartCombineds[0].setTouchEnabled(false);
        chartCombineds[0].setClickable(false);
        chartCombineds[0].setLongClickable(false);
        chartCombineds[0].setDragEnabled(false);
        chartCombineds[0].setScaleEnabled(false);
        chartCombineds[0].setPinchZoom(false);
        chartCombineds[0].setDescription("");
        chartCombineds[0].setNoDataText("");//去掉No charData  tips 默认为show

        //设置可以显示的条目最大数量
        chartCombineds[0].setMaxVisibleValueCount(120);
        //X轴Y轴坐标位移
        chartCombineds[0].setViewPortOffsets(0f, 0f, 0f, DeviceUtil.dip2px(20f, getActivity()));
        // Bars are drawn first and scatter last, so candles, then lines, then scatter points paint
        // over the volume bars.
        CombinedChart.DrawOrder[] orders = new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.CANDLE,
                CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        };

        chartCombineds[0].setDrawOrder(orders);


        XAxis xAxis = chartCombineds[0].getXAxis();
        //X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制网格
        xAxis.setDrawGridLines(false);
        //绘制X轴坐标标签
        xAxis.setDrawLabels(true);
        //X轴标签间隔
        xAxis.setSpaceBetweenLabels(3);
        //X轴标签位置智能调整
        xAxis.setAdjustXLabels(true);
        //字体颜色
        if (SPUtility.getBoolean2SP(getActivity(), "isWhiteStyle")) {
            xAxis.setTextColor(getActivity().getResources().getColor(R.color.C6));
        } else {
            xAxis.setTextColor(getActivity().getResources().getColor(R.color.C3));
        }
        YAxis leftAxis = chartCombineds[0].getAxisLeft();
        leftAxis.setLabelCount(7);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        //Y轴是否从0坐标开始
        leftAxis.setStartAtZero(false);
    }

    /**
     * network callback
     */
    @Override
    public void onSuccess(int tag, Object data) {
        // The progress bar and `isloading` are reset for every tag, but only a first-load result
        // (1013) is drawn here.
        loading_progress.setVisibility(View.GONE);
        isloading = false;
        if (tag == 1013) {
            renderChartData(data);
        }
    }

    private void renderChartData(Object data) {
        // Holds at most the last `kLineCountNum` quotes; an empty result returns early and leaves
        // both charts and the labels as they were.
        List<GlobalQuote> list = getStartList(data);
        if (list.isEmpty()) {
            return;
        }
        CombinedData mdata = globalQuote2CombinedData(list, mChart);
        // The MA labels show the values of the list's last entry.
        GlobalQuote currQuote = list.get(list.size() - 1);
        // `StockType` "3" and "1" are formatted with `ToDecimal3Nodata`, and every other type with
        // `ToDecimal2`.
        if ("3".equals(capitalSymbol.StockType) || "1".equals(capitalSymbol.StockType)) {
            tv_ma5.setText("MA5:" + BigDecimalUtility.ToDecimal3Nodata(currQuote.MA5));
            tv_ma10.setText("MA10:" + BigDecimalUtility.ToDecimal3Nodata(currQuote.MA10));
            tv_ma20.setText("MA20:" + BigDecimalUtility.ToDecimal3Nodata(currQuote.MA20));
            tv_ma30.setText("MA30:" + BigDecimalUtility.ToDecimal3Nodata(currQuote.MA30));
        } else {
            tv_ma5.setText("MA5:" + BigDecimalUtility.ToDecimal2(currQuote.MA5));
            tv_ma10.setText("MA10:" + BigDecimalUtility.ToDecimal2(currQuote.MA10));
            tv_ma20.setText("MA20:" + BigDecimalUtility.ToDecimal2(currQuote.MA20));
            tv_ma30.setText("MA30:" + BigDecimalUtility.ToDecimal2(currQuote.MA30));
        }
        mChart.setData(mdata);
        // The volume bars are built from the same list plus the first candle data set of `mdata`,
        // so `mdata` must contain at least one candle data set or `get(0)` throws.
        BarData barData = volume2BarData(list, (CandleDataSet) mdata.getCandleData().getDataSets().get(0));
        barChart.setData(barData);
        // Only the first render animates; later redraws, such as a restore from `info`, appear
        // without animation.
        if (firstUpdate) {
            firstUpdate = false;
            mChart.animateX(400);
            barChart.animateY(400);
        }
        // Both charts are invalidated so the new data is drawn immediately.
        mChart.invalidate();
        barChart.invalidate();
    }

    @Override
    public void Failure(int tag, Object data) {
        // Delegates to the base `onFail`, which hides the progress bar, shows an error only for
        // tag 1013 and clears `isloading`.
        onFail(tag, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoggerOrhanobut.i("Candle_" + day + "_" + capitalSymbol.Symbol + "_destroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerOrhanobut.i("Candle_" + day + "_" + capitalSymbol.Symbol + "_destroy");
    }
}
