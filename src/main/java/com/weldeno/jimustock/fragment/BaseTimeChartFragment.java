/*
 * Fetches trend bars for one symbol and draws them as a price line chart with a volume bar chart,
 * a dashed previous-close line and three price labels. updateTimeChart sends the chart request
 * through informationNetwork with the shared networkCallBack, and for some one-day symbols a
 * positions request too. setTimeData then reads the response held in info and takes the one-day or
 * five-day path by getDays(). Flags shared with the base chart class, such as canrefrsh,
 * firstUpdate and hastoastNoData, gate requests and one-time setup. The polling delay comes from
 * getSleepTime() and is set before the inherited update thread starts.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.ResponseInfo;
import com.weldeno.jimustock.model.TimeTrendInfo;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.tradesdk.model.Positions;
import com.weldeno.tradesdk.view.StockPositionsView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseTimeChartFragment extends BaseChartFragment {

    protected InformationNetwork informationNetwork;
    protected JMSNetworkCallBack networkCallBack;
    /**
     * Bars from the latest response, replaced on each setTimeData call; setFiveDayDateMarket reads
     * it, so it must be assigned before that method runs.
     */
    protected  List<TimeTrendInfo> timeTrendInfos;

    /**
     * setPositions draws nothing until both positions and info are non-null.
     */
    protected Positions positions;
    protected ResponseInfo info;
    /**
     * fivetextViews take one date each on the five-day chart; timetextViews need at least three
     * elements for the start, middle and end session labels.
     */
    protected TextView[] fivetextViews, timetextViews;
    /**
     * Price labels indexed 0 for top, 1 for middle and 2 for bottom, so at least three are
     * expected.
     */
    protected List<TextView> pricetextViews;
    protected ProgressBar progressBar;
    /**
     * First bar of the first response; initTradetime reads its EndTime to pick session labels.
     */
    protected TimeTrendInfo firsttrendInfo;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Polling restarts on becoming visible only after progressBar has been assigned, so no
        // update thread starts before that.
        if(getUserVisibleHint()){
            if(progressBar != null){
                initUpdateThread();
            }
        }
    }

    @Override
    protected void initUpdateThread() {
        // mDelayTimes must be set before the base method runs so the thread uses 5000 for one-day
        // charts and 60000 otherwise.
        mDelayTimes = this.getSleepTime();
        super.initUpdateThread();
    }

    public void updateTimeChart(){
        requestChartData();

        // Positions are requested only for one-day charts whose Type is not 1 and whose StockType
        // is "2".
        if(getDays() == 1 && capitalSymbol.Type.intValue() != 1 && "2".equals(capitalSymbol.StockType)){
            getPositionData();
        }
    }

    protected void requestChartData() {
        // Skipped when no symbol is set or canrefrsh is false; results arrive through
        // networkCallBack.
        if (this.capitalSymbol != null && canrefrsh) {
            informationNetwork.requestChartData(networkCallBack, getDataURL());
        }
    }

    protected void getPositionData() {
        if (this.capitalSymbol != null && canrefrsh) {
            informationNetwork.getMarketPositionsInfo(networkCallBack, capitalSymbol.Symbol, capitalSymbol.StockType, capitalSymbol.ExchangeCode);
        }
    }

    protected void setPositions(StockPositionsView positionsView){
        if(positions != null && info != null){
            // The previous close is passed so the view can compare positions against it.
            positionsView.setPositionsData(capitalSymbol.StockType, positions, info.PreviousClose);
        }
    }

    protected void noOpen(LineChart lineChart,BarChart barChart,ProgressBar pb_time_chart){
        // Clearing both charts and both thread flags stops polling and leaves empty charts with
        // the spinner hidden.
        lineChart.setData(null);
        barChart.setData(null);
        pb_time_chart.setVisibility(View.GONE);
        setThreadIsUpdate(false);
        setThreadIsRun(false);
    }

    protected void setTimeData(LineChart lineChart,BarChart barChart,LinearLayout ll_time_share,LinearLayout ll_f,ProgressBar pb_time_chart){
        setHKCanrefresh(false);
        if(info != null && info.Bars != null && info.Bars.size()>0){
            timeTrendInfos = info.Bars;
            // A latest bar whose Open is zero or negative on a one-day chart is treated as no
            // trading yet, so the charts are cleared instead of drawn.
            if(timeTrendInfos.get(timeTrendInfos.size()-1).Open.compareTo(BigDecimal.ZERO) <= 0 && getDays() == 1) {
                noOpen(lineChart,barChart,pb_time_chart);
            } else {
                if (getDays() == 5) {
                    setFiveDayDateMarket(fivetextViews);
                }
                // Built before the day-specific steps because setFivePrice and setTimeLast both
                // read its Y range.
                LineData data = TimeTrend2LineData(timeTrendInfos, info.MaxCount);
                if (getDays() == 5) {
                    setFivePrice(data);
                }
                if (getDays() == 1) {
                    // The list is non-empty here, so the index always resolves to the last bar,
                    // whose Close serves as the current price.
                    setTimeLast(info.PreviousClose, data, lineChart,timeTrendInfos.get(timeTrendInfos.size() <= 1 ? 0 : timeTrendInfos.size() - 1).Close);
                }
                lineChart.setData(data);
                BarData bardata = volume2BarData_time(info.Bars,info.MaxCount);
                barChart.setData(bardata);
                // Done once per fragment: keep the first bar, lay out session times, and animate
                // both charts over 400 ms.
                if(firstUpdate){
                    firsttrendInfo = timeTrendInfos.get(0);
                    initTradetime(ll_time_share,ll_f);
                    lineChart.animateX(400);
                    barChart.animateX(400);
                    firstUpdate = false;
                }
                lineChart.invalidate();
                barChart.invalidate();
            }
        } else {
            // The no-data toast is shown at most once because nothing here resets hastoastNoData.
            if(!hastoastNoData){
                hastoastNoData = true;
                ToastUtils.showShort(getActivity(), R.drawable.toast_symbol_warn, getActivity().getString(R.string.detail_zwsj));
            }
        }
    }

    /**
     * Labels show the data maximum, midpoint and minimum; for max 12 and min 10 they read 12, 11
     * and 10. StockType "3" or "1" uses ToDecimal3, others ToDecimal2.
     */
    protected void setFivePrice(LineData lineData){
        if(lineData != null && pricetextViews != null){
            float max = lineData.getYMax();
            float min = lineData.getYMin();
            if("3".equals(capitalSymbol.StockType) || "1".equals(capitalSymbol.StockType)){
                pricetextViews.get(0).setText(BigDecimalUtility.ToDecimal3(new BigDecimal(max)));
                pricetextViews.get(1).setText(BigDecimalUtility.ToDecimal3(new BigDecimal((max-min)/2+min)));
                pricetextViews.get(2).setText(BigDecimalUtility.ToDecimal3(new BigDecimal(min)));
            } else {
                pricetextViews.get(0).setText(BigDecimalUtility.ToDecimal2(new BigDecimal(max)));
                pricetextViews.get(1).setText(BigDecimalUtility.ToDecimal2(new BigDecimal((max-min)/2+min)));
                pricetextViews.get(2).setText(BigDecimalUtility.ToDecimal2(new BigDecimal(min)));
            }
        }
    }

    /**
     * Same formatting as setFivePrice but with values already padded by setTimeLast.
     */
    protected void setPriceView(float max,float half,float min){
        if (pricetextViews != null && pricetextViews.size() > 0) {
            if ("3".equals(capitalSymbol.StockType) || "1".equals(capitalSymbol.StockType)) {
                pricetextViews.get(0).setText(BigDecimalUtility.ToDecimal3(new BigDecimal(max)));
                pricetextViews.get(1).setText(BigDecimalUtility.ToDecimal3(new BigDecimal(half)));
                pricetextViews.get(2).setText(BigDecimalUtility.ToDecimal3(new BigDecimal(min)));
            } else {
                pricetextViews.get(0).setText(BigDecimalUtility.ToDecimal2(new BigDecimal(max)));
                pricetextViews.get(1).setText(BigDecimalUtility.ToDecimal2(new BigDecimal(half)));
                pricetextViews.get(2).setText(BigDecimalUtility.ToDecimal2(new BigDecimal(min)));
            }
        }
    }

    // Draws the previous close as a dashed line and fits the left axis range around it
    protected void  setTimeLast(BigDecimal preClose,LineData lineData,LineChart lineChart,BigDecimal curPrice){
        if(preClose != null && lineData != null && lineChart != null){
            float max = lineData.getYMax();
            float min = lineData.getYMin();
            BigDecimal tempbig = null;
            LimitLine limitLine = null;
            // A missing or non-positive previous close puts the line at 95% of the data minimum,
            // e.g. min 20 gives 19.
            if(preClose.compareTo(BigDecimal.ZERO) <= 0){
                tempbig = new BigDecimal(min*0.95f);
                limitLine = new LimitLine(tempbig.floatValue());
            } else {
                tempbig = preClose;
                limitLine = new LimitLine(tempbig.floatValue());
            }
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(getActivity().getResources().getColor(R.color.C4));
            limitLine.enableDashedLine(10f, 10f, 0f);
            limitLine.setLabel("");
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);

            YAxis yAxis = lineChart.getAxisLeft();
            yAxis.removeAllLimitLines();
            yAxis.addLimitLine(limitLine);
            yAxis.setStartAtZero(false);
            yAxis.setDrawLimitLinesBehindData(true);
            if(max != min){
                // Reference strictly inside the range: both ends grow by one twentieth of the
                // range and the bottom is clamped at 0; max 11, min 9, close 10 gives an axis of
                // 8.9 to 11.1.
                if(max > tempbig.floatValue() && tempbig.floatValue() > min){
                    float temp_min = 0;
                    if((min - (max - min) / 20) > 0) {
                        temp_min = min - (max - min) / 20;
                    } else {
                        temp_min = 0;
                    }
                    max = max + (max - min) / 20;
                    min = temp_min;
                    yAxis.setAxisMaxValue(max);
                    yAxis.setAxisMinValue(min);
                    setPriceView(max,(max-min)/2+min,min);
                }else if(preClose.floatValue() >= max){
                    float temp_max = 0;
                    float temp_min = 0;
                    if((min - (tempbig.floatValue()-min)/20) >= 0) {
                        temp_min = min - (tempbig.floatValue()-min)/20;
                    } else {
                        temp_min = 0;
                    }
                    temp_max = tempbig.floatValue() + (tempbig.floatValue() - min) / 20;
                    if(temp_max >= (max + (max-min)/10)){
                        max = temp_max;
                    }else{
                        max = max + (max-min)/10;
                    }
                    min = temp_min;
                    yAxis.setAxisMaxValue(max);
                    yAxis.setAxisMinValue(min);
                    setPriceView(max,(max-min)/2+min,min);
                }else if(tempbig.floatValue() <= min){
                    float temp_min = 0;
                    float lower = 0;
                    if((tempbig.floatValue() - (max - tempbig.floatValue()) / 20) <= 0) {
                        lower = 0;
                    } else {
                        lower = tempbig.floatValue() - (max - tempbig.floatValue()) / 20;
                    }

                    if((min - (max-min)/10) <= 0) {
                        temp_min = 0;
                    } else {
                        temp_min = min - (max-min)/10;
                    }
                    if(!(lower >= temp_min)){
                        temp_min = lower;
                    }
                    min = temp_min;
                    max = max + (max-tempbig.floatValue())/20;
                    yAxis.setAxisMaxValue(max);
                    yAxis.setAxisMinValue(min);
                    setPriceView(max,(max-min)/2+min,min);
                }
            }else{
                // Flat data with the reference equal to the price: the axis spans plus and minus
                // 10%, so 10 gives 9 to 11.
                if(tempbig.floatValue() == curPrice.floatValue()){
                    max = max + max/10;
                    min = min - min/10;
                    yAxis.setAxisMaxValue(max);
                    yAxis.setAxisMinValue(min);
                    setPriceView(max,(max-min)/2+min,min);
                }else if(tempbig.floatValue() > curPrice.floatValue()){
                    max = tempbig.floatValue()+(tempbig.floatValue() - min) / 20;
                    min = curPrice.floatValue()*2 - tempbig.floatValue();
                    yAxis.setAxisMaxValue(max);
                    yAxis.setAxisMinValue(min);
                    setPriceView(max,(max-min)/2+min,min);
                }else if(tempbig.floatValue() < curPrice.floatValue()){
                    max = curPrice.floatValue()*2 - tempbig.floatValue();
                    min = tempbig.floatValue()  - (max - tempbig.floatValue()) / 20;
                    yAxis.setAxisMaxValue(max);
                    yAxis.setAxisMinValue(min);
                    setPriceView(max,(max-min)/2+min,min);
                }
            }
            lineChart.getAxisRight().setEnabled(false);
            lineChart.invalidate();
        }
    }

    protected void setFiveDayDateMarket(TextView[] textViews){
        // Bars sharing the first bar's StartTime each contribute one StartDate, giving one date
        // per such group.
        TimeTrendInfo timeTrendInfo = timeTrendInfos.get(0);
        List<String> mlist = null;
        mlist = new ArrayList<>();
        for(TimeTrendInfo info : timeTrendInfos){
            if(info.StartTime.equals(timeTrendInfo.StartTime)){
                mlist.add(info.StartDate);
            }
        }
        int timecount = textViews.length;
        // No more dates are written than there are labels.
        int max = timecount>mlist.size()?mlist.size():timecount;
        // With more than five dates the earliest are skipped so the latest fill the labels; seven
        // dates and five labels give an offset of 2, showing dates 2 to 6.
        int min = mlist.size() > 5?mlist.size() - max:0;
        for(int i=0; i < max;i++){
            // Each StartDate string is parsed by Date(String) and formatted by
            // DateUtils.format_md.
            textViews[i].setText(DateUtils.format_md(new Date(mlist.get(i+min))));
        }
    }

    protected void initTradetime(LinearLayout ll_standard, LinearLayout ll_f) {
        if(ll_standard != null && ll_f != null){
            if(getDays() == 1){
                // For type "1" the labels depend on whether the first bar's EndTime starts with
                // "10:30"; the choice is saved under "USTradeTime" and reused when firsttrendInfo
                // is null.
                if(capitalSymbol.StockType.equals("1")){
                    String prevTime = SPUtility.getString2SP(getActivity(),"USTradeTime");
                    if(firsttrendInfo != null && firsttrendInfo.EndTime.startsWith("10:30")){
                        SPUtility.add2SP(getActivity(),"USTradeTime","10:30");
                        setTradeTime("22:30","01:30","05:00");
                    }else if(firsttrendInfo != null && !firsttrendInfo.EndTime.startsWith("10:30")){
                        SPUtility.add2SP(getActivity(),"USTradeTime","9:30");
                        setTradeTime("21:30","00:30","04:00");
                    }else{
                        if("10:30".equals(prevTime)){
                            SPUtility.add2SP(getActivity(),"USTradeTime","10:30");
                            setTradeTime("22:30","01:30","05:00");
                        }else if(!"10:30".equals(prevTime)){
                            SPUtility.add2SP(getActivity(),"USTradeTime","9:30");
                            setTradeTime("21:30","00:30","04:00");
                        }
                    }
                } else if(capitalSymbol.StockType.equals("3")){
                    // Types "3" and all others use fixed session labels without touching
                    // preferences.
                    setTradeTime("09:30","12:00/13:00","16:00");
                }else{
                    setTradeTime("09:30","11:30/13:00","15:00");
                }
            } else {
                // Multi-day charts hide the standard time row and show ll_f instead.
                ll_standard.setVisibility(View.GONE);
                ll_f.setVisibility(View.VISIBLE);
            }

        }
    }

    protected void setTradeTime(String start,String middle,String end){
        // Writes indexes 0 to 2, so the array needs at least three views.
        if(timetextViews != null){
            timetextViews[0].setText(start);
            timetextViews[1].setText(middle);
            timetextViews[2].setText(end);
        }
    }

    protected String getDataURL() {
        // Query values are appended in this order: symbol, stockType, exchangeCode, days and
        // period.
        return "http://quotes-api.example/api/v1/market/getTimeTrend?symbol=" + this.capitalSymbol.Symbol + "&stockType=" + this.capitalSymbol.StockType + "&exchangeCode=" + capitalSymbol.ExchangeCode + "&days=" + getDays() + "&period=" + this.getPeriod();
    }

    protected int getDays() {
        return this.day;
    }

    protected int getPeriod() {
        // Period is 1 for a one-day chart and 10 for any other day count.
        return this.day == 1 ? this.day : 10;
    }
    protected int getSleepTime() {
        return this.day == 1 ? 5000 : 60000;
    }



}
