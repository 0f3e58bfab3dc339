/*
 * Shows a stock's daily candlesticks, with a volume bar chart under them and a header of price
 * fields, and lets the user pinch to change how many bars are visible and drag to move through
 * history. Data from a network callback or a restored response fills currList, a window over the
 * inherited full list. refreshChart and updateRange turn that window into CombinedData for the
 * candle chart and BarData for the volume chart, and fill the header and Y-range labels. onTouch
 * records gesture state and hands each move to a runnable posted on mHandler. handleMove,
 * scrollForward and scrollBackward change the window by moving the inherited start index. Views
 * are bound in onCreateView before onActivityCreated configures the chart, and live quote updates
 * arrive as EventBus events until onDestroyView.
 */
package com.weldeno.jimustock.fragment;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.weldeno.commonlib.model.StockDetailInfo;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.GlobalQuote;
import com.weldeno.jimustock.model.ResponseInfo;
import com.weldeno.jimustock.model.UpdateTimeChartEventBusModel;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.view.weight.MyRelativeLayout;
import com.orhanobut.logger.LoggerOrhanobut;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * One object serves as both the candle chart's touch listener and the callback for chart data
 * requests, so gesture handling and loading share the same window fields.
 */
public class BaseCandleChart extends BaseCandleChartFragment implements View.OnTouchListener, JMSNetworkCallBack {

    @Bind(R.id.combinedchart)
    CombinedChart mChart;
    @Bind(R.id.bar_chart)
    BarChart barChart;
    @Bind(R.id.tv_symbol)
    TextView tv_symbol;
    @Bind(R.id.tv_chinese_name)
    TextView tv_chinese_name;
    @Bind(R.id.tv_current_price)
    TextView tv_current_price;
    @Bind(R.id.tv_percent_current_price)
    TextView tv_percent_current_price;
    @Bind(R.id.tv_high)
    TextView tv_high;
    @Bind(R.id.tv_low)
    TextView tv_low;
    @Bind(R.id.tv_open)
    TextView tv_open;
    @Bind(R.id.tv_ma5)
    TextView tv_ma5;
    @Bind(R.id.tv_ma10)
    TextView tv_ma10;
    @Bind(R.id.tv_ma20)
    TextView tv_ma20;
    @Bind(R.id.tv_ma30)
    TextView tv_ma30;

    @Bind(R.id.ll_single_detail)
    LinearLayout ll_single_detail;
    @Bind(R.id.ll_default_bar)
    LinearLayout ll_default_bar;
    @Bind(R.id.tv_def_name)
    TextView tv_def_name;
    @Bind(R.id.tv_def_symbol)
    TextView tv_def_symbol;
    @Bind(R.id.tv_def_price)
    TextView tv_def_price;
    @Bind(R.id.tv_def_increase)
    TextView tv_def_increase;
    @Bind(R.id.tv_def_volume)
    TextView tv_def_volume;
    @Bind(R.id.tv_def_time)
    TextView tv_def_time;
    @Bind(R.id.tv_def_date)
    TextView tv_def_date;


    @Bind(R.id.tv_volume)
    TextView tv_volume;
    @Bind(R.id.tv_max)
    TextView tv_max;
    @Bind(R.id.tv_center)
    TextView tv_center;
    @Bind(R.id.tv_min)
    TextView tv_min;
    @Bind(R.id.loading_progress)
    ProgressBar progressBar;
    @Bind(R.id.chart_view2)
    MyRelativeLayout chartView;
    /**
     * Each move resets matrix from savedMatrix, the snapshot taken at pointer-down, before
     * scaling, so scale factors stay relative to the start of the gesture instead of compounding.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private PointF startPoint = new PointF();
    /**
     * Finger spacings recorded at pointer-down; handleMove divides the current spacings by these.
     */
    private float startXSpacing = 1f;
    private float startYSpacing = 1f;
    private float startDistance = 1f;
    private PointF midPoint = new PointF();
    /**
     * Gesture mode: 0 after a finger lifts, 2 once two fingers land more than 10 px apart.
     * handleMove also branches on 3 and 4.
     */
    int touchMode;
    private String touchTag = "onTouch";
    /**
     * Set the first time zoom-in clamps the window to 20 bars. After that, a zoom-in that would
     * leave 20 or fewer bars returns without changing the range.
     */
    private boolean edgeReached = false;
    float downX, downY;
    boolean notifiedEnd = false;
    long downTime, pendingTime;
    float lastScale, lastSpacing;
    /**
     * The data set under the first touch point; getTrans uses it to decide whether the touched
     * data's axis is inverted.
     */
    private DataSet<?> touchDataSet;
    DecimalFormat integerFormat = new DecimalFormat("##");
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    View.OnTouchListener touchListener = new CandleChartTouchListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootview = inflater.inflate(R.layout.fragment_day_candle_chart, container, false);
        // Binding has to come before onActivityCreated, which reads the bound views.
        ButterKnife.bind(this, rootview);
        // Registering here lets onEvent receive UpdateTimeChartEventBusModel posts; onDestroyView
        // undoes it.
        EventBus.getDefault().register(this);
        return rootview;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initHeader assigns loading_progress, and restoreData in the later onResume does nothing
        // while that field is null.
        initHeader();
        configureChart();
        initCustomChart(barChart);
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        setMyVisibleHint(this);
    }

    /**
     * Fills the symbol and name into both the detail header and the default bar. It also points
     * the inherited loading_progress at the bound progress bar, which hideLoading later hides.
     */
    private void initHeader() {

        informationNetwork = new InformationNetwork(getActivity());
        tv_symbol.setText(capitalSymbol.Symbol);
        tv_chinese_name.setText(capitalSymbol.ChineseName);
        tv_def_name.setText(capitalSymbol.ChineseName);
        tv_def_symbol.setText(capitalSymbol.Symbol);
        loading_progress = progressBar;
    }

    @OnClick(R.id.iv_chart_colse)
    void closeClick() {
        closeLandActivity();
    }


    /**
     * Only events whose what code is 1211 are handled; their object is treated as a
     * StockDetailInfo. The volume text is set only while an activity is attached and not
     * finishing, because it needs a string resource.
     */
    public void onEvent(final UpdateTimeChartEventBusModel updateTimeChartEventBusModel) {
        /**收到更新事件时刷新界面*/
        if (updateTimeChartEventBusModel.what == 1211) {
            StockDetailInfo mStockDetail = (StockDetailInfo) updateTimeChartEventBusModel.object;
            currency = mStockDetail.Currency;
            setCurentPrice(mStockDetail.Last, tv_def_price);
            if ((getActivity() != null) && (!getActivity().isFinishing()))
                tv_def_volume.setText(BigDecimalUtility.getSuitedUnit(mStockDetail.Volume) + getActivity().getString(R.string.detail_gu));

            // The current date string is split on "T": the part before it goes to the date field
            // and the part after it to the time field. A string without a "T" would throw at index
            // 1.
            String dateString = DateUtils.getNowDateString();
            tv_def_date.setText(dateString.split("T")[0]);
            tv_def_time.setText(dateString.split("T")[1]);

            // Rising changes get upColor and an explicit "+" prefix. An exact zero gets helpColor.
            // Everything else, including a null percentage, falls through to downColor.
            if (CommonUtility.isChangeUp(mStockDetail.PercentChangeFromPreviousClose)) {
                tv_def_increase.setTextColor(upColor);
                tv_def_increase.setText(BigDecimalUtility.ToDecimal2("+" + mStockDetail.PercentChangeFromPreviousClose) + "%");
            } else if (mStockDetail.PercentChangeFromPreviousClose != null && mStockDetail.PercentChangeFromPreviousClose.floatValue() == 0.0F) {
                tv_def_increase.setTextColor(helpColor);
                tv_def_increase.setText(BigDecimalUtility.ToDecimal2(mStockDetail.PercentChangeFromPreviousClose) + "%");
            } else {
                tv_def_increase.setTextColor(downColor);
                tv_def_increase.setText(BigDecimalUtility.ToDecimal2(mStockDetail.PercentChangeFromPreviousClose) + "%");
            }
        }
    }

    /**
     * Hides the legend and both built-in Y axes; the side labels tv_max, tv_center and tv_min show
     * the range instead. Pinch zoom is off here because onTouch does its own two-finger handling.
     */
    private void configureChart() {
        mChart.getLegend().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(false);
        mChart.setDescription("");
        mChart.setNoDataText("");
        mChart.setMaxVisibleValueCount(120);

        // Leaves 20 dp at the bottom of the viewport for the X-axis labels drawn below the
        // candles.
        if ((getActivity() != null) && !getActivity().isFinishing())
            mChart.setViewPortOffsets(0f, 0f, 0f, DeviceUtil.dip2px(20f, getActivity()));

        // Bars are drawn first, then candles, lines and scatter points on top.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER});
        // onTouch returns true for every event, so the chart's own gesture handling never receives
        // touches.
        mChart.setOnTouchListener(this);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setSpaceBetweenLabels(3);
        xAxis.setAdjustXLabels(true);
        // The saved "isWhiteStyle" preference picks the X-axis label colour between two theme
        // colours.
        if (SPUtility.getBoolean2SP(getActivity(), "isWhiteStyle")) {
            xAxis.setTextColor(getActivity().getResources().getColor(R.color.C6));
        } else {
            xAxis.setTextColor(getActivity().getResources().getColor(R.color.C3));
        }

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(7);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setStartAtZero(false);
    }

    /**
     * Rebuilds the chart from a saved response at most once, because hasRestorData is set before
     * drawing. It waits until loading_progress exists, so it only works after initHeader has run.
     */
    private void restoreData() {
        if ((serializable != null) && (!hasRestorData) && (loading_progress != null)) {
            info = (ResponseInfo) serializable;
            hasRestorData = true;
            hideLoading();
            setStartList(info);
            refreshChart();
        }
    }

    private void hideLoading() {
        loading_progress.setVisibility(View.GONE);
        isloading = false;
    }

    /**
     * Clears the loading state before branching. Code 1013 replaces the starting window and
     * redraws. Code 1014 is an older batch of quotes.
     */
    @Override
    public void onSuccess(int what, Object object) {
        hideLoading();
        if (what == 1013) {
            setStartList(object);
            refreshChart();
        } else if (what == 1014) {
            // Each older batch moves currentYear back by one, even when the response turns out to
            // be empty.
            currentYear--;
            final ResponseInfo info = (ResponseInfo) object;
            // An empty or missing batch sets loadAll, which stops scrollBackward from making
            // further requests.
            if ((info == null) || (info.GlobalQuotes == null) || (info.GlobalQuotes.size() == 0)) {
                loadAll = true;
            } else
                mHandler.post(new LoadMoreQuotesRunnable(this, info));
        }
    }

    /**
     * Rebuilds both charts from currList with a 400 ms animation. The header shows the last
     * element of currList, so currList must not be empty.
     */
    private void refreshChart() {
        CombinedData data = globalQuote2CombinedData(currList, mChart);
        showYRange(data);
        GlobalQuote mGlobalQuote = currList.get(currList.size() - 1);
        tv_high.setText(mGlobalQuote.High.toString());
        tv_low.setText(mGlobalQuote.Low.toString());
        tv_open.setText(mGlobalQuote.Open.toString());
        // StockType "3" or "1" shows moving averages with three decimals; other types use two.
        if ("3".equals(capitalSymbol.StockType) || "1".equals(capitalSymbol.StockType)) {
            tv_ma5.setText("MA5:" + BigDecimalUtility.ToDecimal3Nodata(mGlobalQuote.MA5));
            tv_ma10.setText("MA10:" + BigDecimalUtility.ToDecimal3Nodata(mGlobalQuote.MA10));
            tv_ma20.setText("MA20:" + BigDecimalUtility.ToDecimal3Nodata(mGlobalQuote.MA20));
            tv_ma30.setText("MA30:" + BigDecimalUtility.ToDecimal3Nodata(mGlobalQuote.MA30));
        } else {
            tv_ma5.setText("MA5:" + BigDecimalUtility.ToDecimal2(mGlobalQuote.MA5));
            tv_ma10.setText("MA10:" + BigDecimalUtility.ToDecimal2(mGlobalQuote.MA10));
            tv_ma20.setText("MA20:" + BigDecimalUtility.ToDecimal2(mGlobalQuote.MA20));
            tv_ma30.setText("MA30:" + BigDecimalUtility.ToDecimal2(mGlobalQuote.MA30));
        }
        mChart.setData(data);
        mChart.animateX(400);
        mChart.invalidate();

        // The volume bars are built against the first candle data set so their colours and
        // positions can follow the candles.
        BarData barData = volume2BarData(currList, (CandleDataSet) data.getCandleData().getDataSets().get(0));
        barChart.setData(barData);
        barChart.animateY(400);
        barChart.invalidate();
    }

    /**
     * 设置Y轴显示
     */
    private void showYRange(CombinedData data) {
        // The middle label is the average of the Y extremes: for max 12.0 and min 10.0 it shows
        // 11.0, formatted from the float's string form with the same decimal rule as the MA
        // labels.
        if (data != null) {
            if (("3".equals(capitalSymbol.StockType) || "1".equals(capitalSymbol.StockType))) {
                tv_max.setText(BigDecimalUtility.ToDecimal3(data.getYMax() + ""));
                tv_center.setText(BigDecimalUtility.ToDecimal3(((data.getYMax() + data.getYMin()) / 2) + ""));
                tv_min.setText(BigDecimalUtility.ToDecimal3(data.getYMin() + ""));
            } else {
                tv_max.setText(BigDecimalUtility.ToDecimal2(data.getYMax() + ""));
                tv_center.setText(BigDecimalUtility.ToDecimal2(((data.getYMax() + data.getYMin()) / 2) + ""));
                tv_min.setText(BigDecimalUtility.ToDecimal2(data.getYMin() + ""));
            }
        }
    }

    @Override
    public void Failure(int what, Object object) {
        onFail(what, object);
    }


    /**
     * Snapshots the matrix and touch point at pointer-down and records which data set lies under
     * the first finger.
     */
    private void saveTouchState(MotionEvent event) {
        savedMatrix.set(matrix);
        startPoint.set(event.getX(), event.getY());
        touchDataSet = mChart.getDataSetByTouchPoint(event.getX(), event.getY());
    }

    /**
     * Determine the space between the first two fingers
     */
    private static float spacingX(MotionEvent event) {
        // These helpers read pointer index 1, so they are only valid while at least two pointers
        // are down.
        return Math.abs(event.getX(0) - event.getX(1));
    }

    private static float spacingY(MotionEvent event) {
        return Math.abs(event.getY(0) - event.getY(1));
    }

    /**
     * Euclidean distance between the first two pointers: dx 30 and dy 40 give 50.
     */
    private static float spacing(MotionEvent e) {
        float x = e.getX(0) - e.getX(1);
        float y = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Calculate the mid point of the first two fingers
     */
    private static void midPoint(PointF point, MotionEvent event) {
        // Midpoint of the first two pointers, for example (100,200) and (300,400) give (200,300);
        // the result is written into the passed point.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float nowX = event.getX();
        float nowY = event.getY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                downX = nowX;
                downY = nowY;
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Enters X-zoom mode only when the fingers start more than 10 px apart. Closer
                // fingers leave touchMode unchanged, so later moves are treated as a drag.
                if (event.getPointerCount() >= 2) {
                    LoggerOrhanobut.i("pointer_count", "" + event.getPointerCount());
                    mChart.disableScroll();
                    saveTouchState(event);
                    startXSpacing = spacingX(event);
                    startYSpacing = spacingY(event);
                    startDistance = spacing(event);
                    if (startDistance > 10f) {
                        touchMode = 2; // X方向缩放
                        LoggerOrhanobut.i("scale", "mTouchMode = X_ZOOM");
                    }
                    midPoint(midPoint, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any one finger ends the zoom, so further moves of the remaining finger
                // go to the drag runnable.
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 2) {
                    //缩放
                    mChart.disableScroll();
                    mHandler.post(new ZoomChartRunnable(this, event));
                } else {
                    //移动
                    mHandler.post(new ChartTouchMoveRunnable(this, nowX, nowY));
                }
                break;
        }

        return true;
    }

    /**
     * 使用matrix变换改变图表大小
     */
    final void handleMove(MotionEvent event) {
        if (event.getPointerCount() < 2)
            return;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        float totalDistance = spacing(event);
        if (totalDistance > 10f) {
            PointF t = getTrans(midPoint.x, midPoint.y);
            if (touchMode == 4) {
                // 以双指的中点为中心，放大缩小
                float scale = totalDistance / startDistance;
                float scaleX = mChart.isScaleXEnabled() ? scale : 1f;
                float scaleY = mChart.isScaleYEnabled() ? scale : 1f;
                // Each move restarts from the snapshot, so a ratio of 1.5 means 1.5 times the
                // gesture-start state, not the previous move.
                matrix.set(savedMatrix);
                matrix.postScale(scaleX, scaleY, t.x, t.y);
                if (l != null)
                    l.onChartScale(event, scaleX, scaleY);
            } else if (touchMode == 2 && mChart.isScaleXEnabled()) {
                // 以双指的中点x为中心，放大缩小
                float xDistance = spacingX(event);
                // Ratio against the pointer-down X spacing: 200 px at the start and 300 px now
                // gives 1.5.
                float scaleX = xDistance / startXSpacing;
                float scaleY = 1f;

                matrix.set(savedMatrix);
                matrix.postScale(scaleX, scaleY, t.x, t.y);
                LoggerOrhanobut.i("scale", "scaleChart");
                handleZoom(xDistance, startXSpacing, scaleX);

                if (l != null)
                    l.onChartScale(event, scaleX, scaleY);
            }
            else if (touchMode == 3 && mChart.isScaleYEnabled()) {
                // 以双指的中点Y为中心，放大缩小
                float yDistance = spacingY(event);
                float scaleX = 1f;
                float scaleY = yDistance / startYSpacing;
                matrix.set(savedMatrix);
                matrix.postScale(scaleX, scaleY, t.x, t.y);

                if (l != null)
                    l.onChartScale(event, scaleX, scaleY);
            }
        }
    }

    /**
     * Turns the change in finger spacing into whole bars, at one bar per 60 px, measured from the
     * spacing at pointer-down. Every move event applies that count again to the current window, so
     * holding a pinch keeps changing the window.
     */
    private void handleZoom(float xDistance, float xSpacing, float scaleX) {
        if (xDistance == xSpacing)
            return;
        if (xDistance < xSpacing) {
            //向中间缩小
            int kNumber = (int) ((xSpacing - xDistance) / 60);
            if (start <= 0)
                start = 0;
            int end = start + currList.size() + kNumber;

            if (end >= list.size())
                end = list.size();
            start = start - kNumber;
            LoggerOrhanobut.i("scale", "----------------start:" + start + "------end:" + end + "-------kNumber:" + kNumber);
            updateRange(start, end);
        } else {
            //向外扩张
            int kNumber = (int) ((xDistance - xSpacing) / 60);
            if (start <= 0)
                start = 0;
            int end = start + currList.size();
            start = start + kNumber;
            end = end - kNumber;
            if (end >= list.size())
                end = list.size();
            // Keeps at least 20 bars. The first time, end is set to start + 20; after that, a
            // zoom-in that would reach the limit returns early.
            if ((end - start) <= 20) {
                if (edgeReached)
                    return;
                else {
                    end = start + 20;
                    edgeReached = true;
                }
            }
            LoggerOrhanobut.i("scale", "start:" + start + "------end:" + end);
            updateRange(start, end);
        }
    }

    /**
     * Clamps both bounds into 0..list.size() and skips empty or inverted ranges. It then redraws
     * both charts without animation, unlike refreshChart.
     */
    void updateRange(int start, int end) {
        if ((list == null) || (list.size() == 0))
            return;
        if (start < 0)
            start = 0;
        if (end < 0)
            end = 0;
        if (start >= list.size()) {
            start = list.size();
        }
        if (end >= list.size())
            end = list.size();

        if (start >= end)
            return;

        // subList returns a view of list, so currList reflects list rather than holding its own
        // copy.
        currList = list.subList(start, end);
        CombinedData data = globalQuote2CombinedData(currList, mChart);
        showYRange(data);
        mChart.setData(data);
        mChart.invalidate();

        BarData barData = volume2BarData(currList, (CandleDataSet) data.getCandleData().getDataSets().get(0));
        barChart.setData(barData);
        barChart.invalidate();
    }

    /**
     * Converts a touch point into chart translation space. X is measured from the left content
     * offset. Y is negated and measured from the bottom offset, or from the top offset when the
     * touched data set's axis is inverted.
     */
    public PointF getTrans(float x, float y) {
        ViewPortHandler vph = mChart.getViewPortHandler();

        float xTrans = x - vph.offsetLeft();
        float yTrans;
        if (mChart.isAnyAxisInverted() && touchDataSet != null && mChart.isInverted(touchDataSet.getAxisDependency())) {
            yTrans = -(y - vph.offsetTop());
        } else {
            yTrans = -(mChart.getMeasuredHeight() - y - vph.offsetBottom());
        }
        return new PointF(xTrans, yTrans);
    }

    /**
     * Moves the window 20 bars toward the end of list while keeping its size. With 300 quotes and
     * a 60-bar window the largest start is 240, so a start of 230 moves to 240 rather than 250.
     */
    void scrollForward(float x) {
        if (start >= (list.size() - currList.size()))
            return;
        start = start + 20;
        if (start >= (list.size() - currList.size())) {
            start = list.size() - currList.size();
        }
        updateRange(start, start + currList.size());
    }

    /**
     * At the first bar it asks for older data, unless loadAll is set or a request is already
     * pending. Otherwise it moves back 20 bars and stops at 0.
     */
    void scrollBackward(float x) {

        if (start <= 0) {
            if (!loadAll && !isloading)
                requestMoreChartData(this);
        } else {
            start = start - 20;
            if (start <= 0)
                start = 0;

            updateRange(start, start + currList.size());
        }
    }
}
