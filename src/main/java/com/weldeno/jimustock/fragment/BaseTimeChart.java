/*
 * Runs a stock chart screen that shows a LineChart and a BarChart, plus header labels for price,
 * volume, change, date and time. onCreateView binds the views. onActivityCreated then hands them
 * to the base fragment and sets up the handler, symbol header and chart styling in a fixed order.
 * Chart data comes from a serialized response restored once by setPortData, or from onSuccess.
 * EventBus quote events overwrite the header. Touching the chart shows that point's values and a
 * vertical line across both charts. Lifting the finger schedules handler message 100 after 500 ms.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.google.gson.Gson;
import com.weldeno.commonlib.model.StockDetailInfo;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.ResponseInfo;
import com.weldeno.jimustock.model.TimeTrendInfo;
import com.weldeno.jimustock.model.UpdateTimeChartEventBusModel;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.view.weight.MyRelativeLayout;
import com.weldeno.tradesdk.model.Positions;
import com.weldeno.tradesdk.view.StockPositionsView;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

/**
 * initReferences registers this instance as the networkCallBack, so InformationNetwork results
 * arrive in onSuccess and Failure.
 */
public class BaseTimeChart extends BaseTimeChartFragment implements OnChartValueSelectedListener, JMSNetworkCallBack {
    @Bind(R.id.linechart)
    LineChart chart;
    @Bind(R.id.bar_chart)
    BarChart barChart;
    @Bind(R.id.loading_progress)
    ProgressBar loading_progress;
    @Bind(R.id.ll_positions_layout)
    View ll_positions_layout;                    // 自己的持仓
    @Bind(R.id.positions_view)
    LinearLayout positions_view;


    @Bind(R.id.tv_symbol)           //代码
            TextView tv_symbol;
    @Bind(R.id.tv_chinese_name)           //名字
            TextView tv_chinese_name;
    @Bind(R.id.tv_current_price)
    TextView tv_current_price;
    @Bind(R.id.tv_volume)
    TextView tv_volume;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_range)
    TextView tv_range;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.time_chart_view)
    MyRelativeLayout time_chart_view;
    @Bind(R.id.tv_max)          //最大值
            TextView tv_max;
    @Bind(R.id.tv_center)          //中间阈值
            TextView tv_center;
    @Bind(R.id.tv_min)              //最小值
            TextView tv_min;
    @Bind(R.id.tv_jj)              //均价
            TextView tv_jj;             //均价
    @Bind(R.id.tv_date1)          //时间
            TextView tv_date1;
    @Bind(R.id.tv_date2)          //时间
            TextView tv_date2;
    @Bind(R.id.tv_date3)          //时间
            TextView tv_date3;
    @Bind(R.id.tv_date4)          //时间
            TextView tv_date4;
    @Bind(R.id.tv_date5)          //时间
            TextView tv_date5;
    @Bind(R.id.tv_start_time)           //开盘时间
            TextView tv_start_time;              //开盘时间
    @Bind(R.id.tv_middle_time)           //中间时间
            TextView tv_middle_time;              //中间时间
    @Bind(R.id.tv_end_time)           //收盘时间
            TextView tv_end_time;              //收盘时间
    @Bind(R.id.ll_times)              //时间
            LinearLayout ll_times;
    @Bind(R.id.ll_dates)              //时间
            LinearLayout ll_dates;
    @Bind(R.id.lay_jj)              //均价
            LinearLayout lay_jj;
    @Bind(R.id.center_lay)
    RelativeLayout center_lay;

    /**
     * tv_symbol shows this value as it is, and nothing in this class assigns it, so it must be set
     * before onActivityCreated.
     */
    protected String symbol;
    private StockPositionsView positionsView;
    /**
     * Holds the most recent event accepted by onEvent.
     */
    UpdateTimeChartEventBusModel eventModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base result is discarded, and contentView is replaced with this layout.
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflater.inflate(R.layout.fragment_time_chart, container, false);
        // Binding happens before EventBus registration, so an event can never reach onEvent while
        // the view fields are still null.
        ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering pairs with the registration in onCreateView. A recreated view therefore
        // registers this instance only once, and events stop reaching views that are being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first: it copies the just-bound views into the base fragment's arrays, which
        // would hold nulls if this ran before ButterKnife.bind.
        initReferences();
        initHandler();
        initSymbolInfo();
        initLineChart(chart);
        initCustomChart(barChart);
        initChartSettings();
        initTradetime(ll_times, ll_dates);
    }

    @Override
    public void onResume() {
        super.onResume();
        // May render restored chart data here, because setUserVisibleHint can fire before the
        // views exist and then skips it.
        setPortData();
        // The update thread starts only for the page the user can see. Hidden pages wait until
        // setUserVisibleHint makes them visible and they resume again.
        if (getUserVisibleHint()) {
            initUpdateThread();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setPortData();
        // A page that is swiped away loses its touch line, so it does not show a stale selection
        // when it comes back.
        clearLineIfHidden();
    }

    private void clearLineIfHidden() {
        // The null check covers visibility hints delivered before onCreateView has bound the
        // views.
        if (!getUserVisibleHint() && time_chart_view != null) {
            time_chart_view.clearLine();
        }
    }

    private void initReferences() {
        networkCallBack = this;
        informationNetwork = new InformationNetwork(getActivity());
        pricetextViews = Arrays.asList(tv_max, tv_center, tv_min);
        fivetextViews = new TextView[]{tv_date1, tv_date2, tv_date3, tv_date4, tv_date5};
        timetextViews = new TextView[]{tv_start_time, tv_middle_time, tv_end_time};
        progressBar = loading_progress;
    }

    private void initHandler() {
        mHandler = new TimeChartHandler(this);
    }

    final void resetChartState() {
        // clearLine is called only after the overlay reports it has finished initializing. This
        // clears any touch line before live data overwrites the header, and the average-price row
        // is hidden with it.
        if (time_chart_view.isInitOver()) time_chart_view.clearLine();
        if (lay_jj.getVisibility() == View.VISIBLE) {
            lay_jj.setVisibility(View.GONE);
        }
    }

    private void initChartSettings() {
        // Only the 5-day chart draws vertical grid lines, presumably to separate the days.
        if (getDays() == 5) chart.getXAxis().setDrawGridLines(true);
        chart.setPinchZoom(false);
        // The empty no-data text keeps the charts blank while loading_progress is shown.
        chart.setNoDataText("");
        barChart.setNoDataText("");
        chart.setOnChartValueSelectedListener(this);
    }

    private void initSymbolInfo() {
        positionsView = new StockPositionsView(baseActivity, positions_view);
        tv_symbol.setText(symbol);
        tv_chinese_name.setText(capitalSymbol.ChineseName);
        center_lay.setVisibility(View.VISIBLE);
        // The positions panel appears only for a 1-day chart whose symbol has Type other than 1
        // and StockType "2"; otherwise it stays as the layout declares it.
        if (getDays()==1&&capitalSymbol.Type != 1 && "2".equals(capitalSymbol.StockType)) {
            ll_positions_layout.setVisibility(View.VISIBLE);
        }
    }

    // 行情更新时刷新价格、成交量和涨跌幅
    public void onEvent(UpdateTimeChartEventBusModel msg) {
        // Only message code 1211 is handled. Every other event posted with this model type is
        // ignored.
        if (msg.what == 1211) {
            resetChartState();
            this.eventModel = msg;
            StockDetailInfo detailInfo = (StockDetailInfo) msg.object;
            currency = detailInfo.Currency;
            setCurentPrice(detailInfo.Last, tv_current_price);
            // Skips the volume label once the activity is gone or finishing, since getString needs
            // a live activity.
            if (getActivity() != null && !getActivity().isFinishing())
                tv_volume.setText(BigDecimalUtility.getSuitedUnit(detailInfo.Volume) + getActivity().getString(R.string.detail_gu));
            String nowTime = DateUtils.getNowDateString();
            // Takes the current time string and puts the part before "T" in tv_date and the part
            // after it in tv_time.
            tv_date.setText(nowTime.split("T")[0]);
            tv_time.setText(nowTime.split("T")[1]);
            // The colour follows the sign. A rising value gets upColor and a "+" prefix before
            // ToDecimal2 formats it. A value equal to zero gets helpColor (0.00 passes because
            // floatValue is 0f). Anything else gets downColor.
            if (CommonUtility.isChangeUp(detailInfo.PercentChangeFromPreviousClose)) {
                tv_range.setTextColor(upColor);
                tv_range.setText(BigDecimalUtility.ToDecimal2("+" + detailInfo.PercentChangeFromPreviousClose) + "%");
            } else if (detailInfo.PercentChangeFromPreviousClose != null && detailInfo.PercentChangeFromPreviousClose.floatValue() == 0) {
                tv_range.setTextColor(helpColor);
                tv_range.setText(BigDecimalUtility.ToDecimal2(detailInfo.PercentChangeFromPreviousClose) + "%");
            } else {
                tv_range.setTextColor(downColor);
                tv_range.setText(BigDecimalUtility.ToDecimal2(detailInfo.PercentChangeFromPreviousClose) + "%");
            }
        }
    }

    protected void setPortData() {
        // hasRestorData makes the restore run once per fragment instance, and the loading_progress
        // check defers it until the views are bound.
        if (serializable != null && !hasRestorData && loading_progress != null) {
            info = (ResponseInfo) serializable;
            loading_progress.setVisibility(View.GONE);
            hasRestorData = true;
            setTimeData(chart, barChart, ll_times, ll_dates, loading_progress);
        }
    }

    @Override
    public void onSuccess(int code, Object object) {
        // Code 11111111 carries the chart response as JSON, which Gson parses into info before the
        // charts are drawn from it.
        if (code == 11111111) {
            info = new Gson().fromJson(object.toString(), ResponseInfo.class);
            loading_progress.setVisibility(View.GONE);
            setTimeData(chart, barChart, ll_times, ll_dates, loading_progress);
        } else if (1010 == code) {
            positions = ((Positions) object);
            setPositions(positionsView);
        }
    }

    @Override
    public void Failure(int code, Object object) {
        showError(object);
    }

    @OnClick(R.id.iv_chart_colse)
    void closeClick() {
        closeLandActivity();
    }

    /*********************以下为折线图标和柱状图图*********************/

    private String emptyVolumeText = "--";

    @Override
    public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight, MotionEvent evetn) {
        // Only press and drag update the read-out. With no trend data yet, a press or drag does
        // nothing.
        if (timeTrendInfos != null && (evetn.getAction() == MotionEvent.ACTION_MOVE || evetn.getAction() == MotionEvent.ACTION_DOWN)) {
            // 不对highlight.getXIndex()作>0的判断 此值如果小于0则是没划到折线图上
            if (highlight.getXIndex() > info.MaxCount || highlight.getXIndex() >= timeTrendInfos.size())
                return;
            // Indexes must stay below the list size and at most info.MaxCount. For example, with
            // 240 entries, index 240 returns before get could throw.
            TimeTrendInfo timeTrendInfo = timeTrendInfos.get(highlight.getXIndex());
            setCurentPrice(timeTrendInfo.Close, tv_current_price);
            if (capitalSymbol.Type != 1) {
                // The average price (VWAP) row is shown only when the symbol's Type is not 1.
                setCurentPrice(timeTrendInfo.VWAP, tv_jj);
                lay_jj.setVisibility(View.VISIBLE);
            }
            tv_date.setText(DateUtils.format_ymd(new Date(timeTrendInfo.EndDate)));
            tv_time.setText(DateUtils.format_HM(DateUtils.parse_hm_EN(timeTrendInfo.EndTime)));
            // compareTo is used rather than equals so that a zero with any scale, such as 0.00,
            // still shows "--".
            if (timeTrendInfo.Volume.compareTo(new BigDecimal(0)) == 0) {
                tv_volume.setText(emptyVolumeText);
            } else {
                tv_volume.setText(BigDecimalUtility.getSuitedUnitInteger(timeTrendInfo.Volume) + getActivity().getString(R.string.detail_gu));
            }

            if (CommonUtility.isChangeUp(timeTrendInfo.PercentChangeFromPreviousClose)) {
                tv_range.setTextColor(upColor);
                tv_range.setText(BigDecimalUtility.ToDecimal2("+" + timeTrendInfo.PercentChangeFromPreviousClose) + "%");
            } else if (timeTrendInfo.PercentChangeFromPreviousClose != null && timeTrendInfo.PercentChangeFromPreviousClose.floatValue() == 0) {
                tv_range.setTextColor(helpColor);
                tv_range.setText(BigDecimalUtility.ToDecimal2(timeTrendInfo.PercentChangeFromPreviousClose) + "%");
            } else {
                tv_range.setTextColor(downColor);
                tv_range.setText(BigDecimalUtility.ToDecimal2(timeTrendInfo.PercentChangeFromPreviousClose) + "%");
            }

            // Two value points share the touched x index: one at the combined top of both charts
            // and one at 0. pointValuesToPixel converts the array in place, and only the x pixels
            // floats[0] and floats[2] are used. The line itself spans the overlay's full height.
            float[] floats = {highlight.getXIndex(), chart.getYMax() + barChart.getYMax(), highlight.getXIndex(), 0};
            barChart.getTransformer(barChart.getBarData().getDataSetByIndex(0).getAxisDependency()).pointValuesToPixel(floats);
            time_chart_view.drawLine(floats[0], time_chart_view.getHeight(), floats[2], 0);
            time_chart_view.invalidate();
        } else if (evetn.getAction() == MotionEvent.ACTION_UP || evetn.getAction() == MotionEvent.ACTION_CANCEL || evetn.getAction() == MotionEvent.ACTION_POINTER_UP) {
            // Lifting, cancelling or releasing a second finger schedules handler message 100 after
            // 500 ms instead of acting at once.
            mHandler.sendEmptyMessageDelayed(100, 500);
        }
    }

    @Override
    public void onNothingSelected() {
        // Losing the selection schedules the same delayed message as lifting the finger.
        mHandler.sendEmptyMessageDelayed(100, 500);
    }

}
