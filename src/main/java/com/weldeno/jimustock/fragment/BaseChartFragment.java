/*
 * Base fragment for stock chart screens that reads the symbol, K-line type and extra arguments in
 * onCreate, takes the up, down and help colors from the host BaseActivity, and offers helpers that
 * turn quote and time-trend lists into MPAndroidChart bar, candle, line and combined data. The
 * colors read in onCreate feed the volume and candle builders, so those builders must run after
 * onCreate. currency is never assigned in this class, so setCurentPrice uses its default branch
 * until it is set. Teardown resets the restore flag and unregisters the fragment from the default
 * EventBus.
 */
package com.weldeno.jimustock.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.BaseFragment;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.DetailsAttentionLandActivity;
import com.weldeno.jimustock.model.GlobalQuote;
import com.weldeno.jimustock.model.TimeTrendInfo;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseChartFragment extends BaseFragment {

	protected final int ANIMATION_TIME = 400;

	protected BaseActivity baseActivity;
	protected CapitalSymbol capitalSymbol;

	protected int upColor;
	protected int downColor;
	protected int helpColor;
	protected int startYear = DateUtils.year();
	protected int currentYear;
	protected String currency;    
	protected boolean firstUpdate = true;	
	/**
	 * Reset to false in onDestroyView, so a rebuilt view starts without the restored flag.
	 */
	protected boolean hasRestorData;

	/**
	 * K线类型
	 */
	protected int day = 1;

	protected boolean hastoastNoData;

	protected boolean isloading;

	/**
	 * Holds the "i2" argument exactly as passed; callers cast it to whatever type they expect.
	 */
	protected Serializable serializable;


	/**
	 * 是否加载完所有的数据
	 */
	protected boolean loadAll;
	
	/**
	 * Formatted once at construction with the pattern month, day, year separated by spaces, so it
	 * does not advance while the fragment lives.
	 */
	protected String date = new SimpleDateFormat("MM dd yyyy").format(new Date());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		capitalSymbol = (CapitalSymbol) getArguments().getSerializable("i1");
		day = getArguments().getInt("day_type", 1);
		serializable = getArguments().getSerializable("i2");
		currentYear = getArguments().getInt("i3", 0);
		baseActivity = (BaseActivity) getActivity();
		upColor = baseActivity.upColor;
		downColor = baseActivity.downColor;
		helpColor = baseActivity.helpcolor;
	}

	/**
	 * 设置当前的价格并更正货币的种类
	 * @param price
	 * @param tv_price
	 */
	protected void setCurentPrice(BigDecimal price, TextView tv_price){
		if(1 == capitalSymbol.Type){
			tv_price.setText(BigDecimalUtility.ToDecimal2(price));
		} else {
			if("RMB".equals(currency)){
				tv_price.setText("¥" + BigDecimalUtility.ToDecimal2(price));
			} else if("USD".equals(currency)){
				tv_price.setText("$" + BigDecimalUtility.ToDecimal3(price));
			} else if("HKD".equals(currency)){
				tv_price.setText("HK$" + BigDecimalUtility.ToDecimal3(price));
			} else {
				tv_price.setText("$" + BigDecimalUtility.ToDecimal2(price));
			}
		}
	}

	/**
	 * 初始化图表
	 * @param chart
	 */
	public void initCustomChart(BarLineChartBase chart){

		// The no-data text is cleared only while the host activity is alive and not finishing.
		if (this.getActivity() != null && !this.getActivity().isFinishing())
			chart.setNoDataText("");

		chart.getLegend().setEnabled(false);
		chart.getAxisLeft().setEnabled(false);
		chart.getAxisRight().setEnabled(false);
		chart.getXAxis().setEnabled(false);
		chart.setDrawGridBackground(false);
		chart.setEnabled(false);
		chart.setClickable(false);
		chart.setLongClickable(false);
		chart.setTouchEnabled(false);
		chart.setDragEnabled(false);
		chart.setScaleEnabled(false);
		chart.setPinchZoom(false);
		chart.setDoubleTapToZoomEnabled(false);
		chart.setViewPortOffsets(0, 0, 0, 0);
		chart.setDescription("");
		chart.setMaxVisibleValueCount(120);
	}

	/**
	 * 将GlobalQute数据(CandleDataSet)转成BarData，用于显示Bar
	 * @param globalQutes 
	 * @return
	 */
	protected BarData volume2BarData(List<GlobalQuote> globalQutes, CandleDataSet result){
		ArrayList<BarEntry> yvalsCombBar2 = new ArrayList<BarEntry>();
		for (int i = 0; i < globalQutes.size(); i++) {
			yvalsCombBar2.add(new BarEntry(globalQutes.get(i).Volume.floatValue(), i));
		}
		ArrayList<String> xvalsCombBar2 = new ArrayList<String>();
		for (int i =  0; i < globalQutes.size(); i++) {
			// Each x label is the bar's volume truncated to an int, so the label count always
			// equals the entry count.
			xvalsCombBar2.add((int) yvalsCombBar2.get(i).getVal()+"");
		}
		BarDataSet set3 = new BarDataSet(yvalsCombBar2, "");
		set3.setDrawValues(false);

		// With a result set, each bar is colored per quote: up when Open <= Last, so a flat
		// session counts as up, and down otherwise. Without one, every bar gets the single volume
		// color and 60% spacing.
		if (globalQutes != null && result != null) {
			List<Integer> colors = new ArrayList<>();
			for (GlobalQuote quote : globalQutes) {
				if (quote.Open.compareTo(quote.Last)<=0) {
					colors.add(upColor);
				}else {
					colors.add(downColor);
				}
			}
			set3.setColors(colors);
		}else {
			set3.setColor(getResources().getColor(R.color.chart_bar_volume_bar_color));
			set3.setBarSpacePercent(60);
		}

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set3);
		return new BarData(xvalsCombBar2, dataSets);
	}

	
	/**
	 * 分时交易量
	 * @param trendInfo
	 * @return
	 */
	protected BarData volume2BarData_time(List<TimeTrendInfo> trendInfo, int maxVisible){
		ArrayList<BarEntry> yvalsCombBar2 = new ArrayList<BarEntry>();
		for (int i = 0; i < trendInfo.size(); i++) {
			BarEntry barEntry = new BarEntry(trendInfo.get(i).Volume.floatValue(), i);
			yvalsCombBar2.add(barEntry);
		}
		if (trendInfo.size() > maxVisible) {
			maxVisible = trendInfo.size();
		}
		ArrayList<String> xvalsCombBar2 = new ArrayList<String>();
		for (int i = 0; i < maxVisible; i++) {
			xvalsCombBar2.add(i+"");
		}
		BarDataSet set3 = new BarDataSet(yvalsCombBar2, "");
		set3.setDrawValues(false);

		if (trendInfo != null) {
			List<Integer> colors = new ArrayList<>();
			// The first bar compares its own Close with its Open. Every later bar compares its
			// Close with the previous bar's Close. An equal value counts as up in both cases.
			for (int i = 0; i < trendInfo.size(); i++) {
				TimeTrendInfo itemData = trendInfo.get(i);
				if (i==0) {
					if (itemData.Close.compareTo(itemData.Open) >= 0) {
						colors.add(upColor);
					}else {
						colors.add(downColor);
					}
				}else {
					TimeTrendInfo timeTrendInfo = trendInfo.get(i-1);
					if (itemData.Close.compareTo(timeTrendInfo.Close) >= 0) {
						colors.add(upColor);
					}else {
						colors.add(downColor);
					}
				}

			}
			set3.setColors(colors);
		}else {
			set3.setColor(getResources().getColor(R.color.chart_bar_volume_bar_color));
			set3.setBarSpacePercent(65);
		}

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set3);
		BarData barData = new BarData(xvalsCombBar2, dataSets);
		barData.setDrawValues(false);
		return barData;
	}

	/**
	 * 设置Bar的数据
	 * @param globalQutes 
	 * @return
	 */
	protected BarData volume2BarDataCandle(List<Long> globalQutes){
		List<BarEntry> yvalsCombBar2 = new ArrayList<BarEntry>();
		for (int i = 0; i < globalQutes.size(); i++) {
			yvalsCombBar2.add(new BarEntry(globalQutes.get(i).floatValue(), i));
		}
		ArrayList<String> xvalsCombBar2 = new ArrayList<String> ();
		for (int i = 0; i < globalQutes.size(); i++) {
			xvalsCombBar2.add((int) yvalsCombBar2.get(i).getVal()+"");
		}
		BarDataSet set3 = new BarDataSet(yvalsCombBar2, "");
		set3.setDrawValues(false);
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set3);
		return new BarData(xvalsCombBar2, dataSets);
	}

	/**
	 * 将GlobalQute数据(CandleDataSet)转成CombinedData，用于显示K线图
	 * @param list 数据集合，用于获取时间，K线[开盘，收盘，高点，低点]，MA5MA10MA20MA30数据
	 * @param baseChart 蜡烛图
	 */
	protected CombinedData globalQuote2CombinedData(List<GlobalQuote> list, CombinedChart baseChart){

		CombinedData combinedData = null;
		if (list !=null && list.size()>0) {
			ArrayList<CandleEntry> yvalsETFCandle1 = new ArrayList<CandleEntry> ();
			ArrayList<String> xvals = new ArrayList<String>();

			ArrayList<Entry> ma5LineVals = new ArrayList<Entry>();
			ArrayList<Entry> ma10LineVals = new ArrayList<Entry>();
			ArrayList<Entry> ma20LineVals = new ArrayList<Entry>();
			ArrayList<Entry> ma30LineVals = new ArrayList<Entry> ();
			for (int i = 0; i < list.size(); i++) {
				GlobalQuote globalQuote = list.get(i);
				// CandleEntry takes high, low, open and then close, with Last used as the close.
				CandleEntry ce1 = new CandleEntry(i, globalQuote.High.floatValue(), globalQuote.Low.floatValue(),
						globalQuote.Open.floatValue(), globalQuote.Last.floatValue());
				yvalsETFCandle1.add(ce1);
				// 加入每一个日期
				xvals.add(DateUtils.format_ymd(new Date(globalQuote.Date)));

				// add entries to line dataset
				if (globalQuote.MA5 != null) {
					Entry e1 = new Entry(globalQuote.MA5 == null ? 0f : globalQuote.MA5.floatValue(), i);
					ma5LineVals.add(e1);
				}
				if (globalQuote.MA10 != null) {
					Entry e1 = new Entry(globalQuote.MA10 == null ? 0f : globalQuote.MA10.floatValue(), i);
					ma10LineVals.add(e1);
				}
				if (globalQuote.MA20 != null) {
					Entry e1 = new Entry(globalQuote.MA20 == null ? 0f : globalQuote.MA20.floatValue(), i);
					ma20LineVals.add(e1);
				}
				
				if (globalQuote.MA30 != null) {
					Entry e1 = new Entry(globalQuote.MA30 == null ? 0f : globalQuote.MA30.floatValue(), i);
					ma30LineVals.add(e1);
				}
			}

			CandleDataSet set11 = new CandleDataSet(yvalsETFCandle1, "");
			// Candles draw against the left axis, and both rising and falling bodies are filled
			// solid.
			set11.setAxisDependency(YAxis.AxisDependency.LEFT);
			set11.setDrawValues(false);
			set11.setShadowWidth(1f);
			set11.setDecreasingColor(downColor);
			set11.setDecreasingPaintStyle(Paint.Style.FILL);
			set11.setIncreasingColor(upColor);
			set11.setIncreasingPaintStyle(Paint.Style.FILL);

			CandleData candelData = new CandleData(xvals, set11);

			// All four MA sets are always added even when one is empty, in the order MA5, MA10,
			// MA20, MA30 with colors C15, C14, C16 and C10.
			ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
			LineDataSet result5 = createLineDataSet(ma5LineVals, R.color.C15);
			LineDataSet result10 = createLineDataSet(ma10LineVals, R.color.C14);
			LineDataSet result20 = createLineDataSet(ma20LineVals, R.color.C16);
			LineDataSet result30 = createLineDataSet(ma30LineVals, R.color.C10);
			lineDataSets.add(result5);
			lineDataSets.add(result10);
			lineDataSets.add(result20);
			lineDataSets.add(result30);
			LineData lineData = new LineData(xvals, lineDataSets);

			combinedData = new CombinedData(xvals);
			combinedData.setData(candelData);
			combinedData.setData(lineData);
		}

		return combinedData;
	}
	
     /**
      * 计算出蜡烛的宽度
      * @param mKStockCombineChart
      * @param candleCount
      * @return
      */
	protected float getLinwidth(CombinedChart mKStockCombineChart, int candleCount){
		float lineWidth = 0;
        if(mKStockCombineChart != null && candleCount > 0){
			if(candleCount >= 60){
				lineWidth = (float)mKStockCombineChart.getWidth() / (float)60;
			} else{
				lineWidth = (float) ((float)(mKStockCombineChart.getWidth()) / (float)candleCount);
			}
		}
		return lineWidth;
	}

	/**
	 * 创建一根线
	 * @param yvalsMa 数据源
	 * @param colorRes 颜色
	 * @return
	 */
	private LineDataSet createLineDataSet(ArrayList<Entry> yvalsMa, int colorRes) {
		// create a dataset and give it a type
		LineDataSet set1;
		set1 = new LineDataSet(yvalsMa, "");
		set1.setLineWidth(1f);
		set1.setDrawValues(false);
		set1.setColor(getResources().getColor(colorRes));

		set1.setDrawCircles(false);
		return set1;
	}
	
	/**
	 * Unlike initCustomChart, this keeps touch and drag on but blocks every kind of zoom. It shows
	 * x labels at the bottom without grid lines.
	 */
	protected void initLineChart(LineChart mChart){ 
		Legend l = mChart.getLegend();
		l.setEnabled(false);

		YAxis yAxis = mChart.getAxisLeft();
		yAxis.setEnabled(false);

		mChart.setDrawGridBackground(false);
		mChart.setTouchEnabled(true);
		mChart.setDragEnabled(true);
		mChart.setScaleEnabled(false);
		mChart.setPinchZoom(false);
		mChart.setDoubleTapToZoomEnabled(false);
		mChart.setDescription("");
		mChart.setNoDataText("");
		mChart.setViewPortOffsets(0, 0, 0, 0);
		mChart.setMaxVisibleValueCount(120);

		// The left axis need not start at zero, so the visible range can fit the data tightly.
		mChart.getAxisLeft().setStartAtZero(false);
		mChart.setPinchZoom(false);
		mChart.getAxisRight().setEnabled(false);
		l.setEnabled(false);

		XAxis xAxis = mChart.getXAxis();
		xAxis.setDrawLabels(true);
		xAxis.setDrawGridLines(false);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setSpaceBetweenLabels(2);
		xAxis.setAdjustXLabels(true);
	}
	
	/**
	 * 将TimeTrendInfo数据转成LineData(分时图)
	 * @param result 数据源
	 * @param maxVast X轴最少的点数
	 */
	
	protected LineData TimeTrend2LineData(List<TimeTrendInfo> result, int maxVast){
		LineData lineData = null;
		if (result != null && result.size() > 0) {
			ArrayList<String> xVals = new ArrayList<String>();

			if (result.size() > maxVast) {
				maxVast = result.size();
			}
		     //定义一个特殊值
		     String sNight2 = result.get(0).StartTime;		     
		     
		     boolean canhasNight = false;
		     boolean canhasNight1 = false;
		     for (int i = 0; i < maxVast; i++) {
			     if (i < result.size() && result.get(i) != null) {
			    	 if (capitalSymbol.StockType.equals("1")) {
			    		 // The first "10:29:00 PM" and the first "09:29:00 PM" each switch the
			    		 // marker once, guarded by their own flag. For times 09:30 AM, then
			    		 // 10:29:00 PM, the first label and then the 10:29 label get the prefix.
			    		 if (result.get(i).StartTime.equals("10:29:00 PM") && !canhasNight) {
			    			 canhasNight = true;
			    			 sNight2 = "10:29:00 PM";
						 }else if (result.get(i).StartTime.equals("09:29:00 PM") && !canhasNight1) {
							 canhasNight1 = true;
							 sNight2 = "09:29:00 PM";
						 }
						 if (result.get(i).StartTime.equals(sNight2)) {
							 xVals.add("D-L-" + result.get(i).StartDate);
						 }else {
							 xVals.add(result.get(i).StartDate);
						 }
					}else {
						xVals.add(result.get(i).StartDate);
					}
				}else {
					xVals.add(i+"-no-date");
				}
		    }

			
			ArrayList<Entry> yVals = new ArrayList<Entry>();
			ArrayList<Entry> vwapVals = new ArrayList<Entry>();

			for (int i = 0; i < result.size(); i++) {
				yVals.add(new Entry(result.get(i).Close.floatValue(), i));
				// Only strictly positive VWAP values are plotted, each at its own index. When none
				// are positive, the VWAP set is null and only the close line is added.
				if (result.get(i).VWAP != null && result.get(i).VWAP.compareTo(BigDecimal.ZERO) > 0) {
					vwapVals.add(new Entry(result.get(i).VWAP.floatValue(), i));
				}
			}

			ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
			LineDataSet createLineDataSet = getLinedataSet(yVals, R.color.C10, true);
			LineDataSet createLineDataSetVWAP = getLinedataSet(vwapVals, R.color.C16, false);
			dataSets.add(createLineDataSet);
			if (createLineDataSetVWAP != null) {
				dataSets.add(createLineDataSetVWAP);
			}

			lineData = new LineData(xVals, dataSets);		
			lineData.setDrawValues(false);
		}
		return lineData;
	}

	
	/**
	 * Returns null for a null or empty list. The line and fill colors are applied only while the
	 * activity is alive and not finishing, otherwise the library defaults stay.
	 */
	protected LineDataSet getLinedataSet(ArrayList<Entry> yVals, int colorRes, boolean isShaderFill){
		LineDataSet set1 = null;
		if (yVals != null && yVals.size() > 0) {
			set1 = new LineDataSet(yVals, "Sine function");
			set1.setDrawValues(false);
			// draw cubic
			set1.setDrawCubic(false);
			// draw filled
			set1.setDrawFilled(isShaderFill);
			// The fill alpha is set every time but only shows when isShaderFill turns filling on.
			set1.setFillAlpha(65);
			// set the line width
			set1.setLineWidth(1f);
			set1.setDrawCircles(false);
			set1.setDrawCircleHole(false);
			if (this.getActivity() != null && !this.getActivity().isFinishing()) {
				set1.setColor(this.getActivity().getResources().getColor(colorRes));
				if (isShaderFill) {
					set1.setFillColor(this.getActivity().getResources().getColor(R.color.chart_time_trend_fill_color));
				}
			}			
		}
		return set1;
	}



	/**
	 * 清除重复的数据
	 * @param globalQutes 数据源1
	 * @param globalQutes2 数据源2
	 * @return 返回数据源1中日期不在数据源2里的数据
	 */
	protected List<GlobalQuote> meargeGlobalQuote(List<GlobalQuote> globalQutes, List<GlobalQuote> globalQutes2) {
		List<GlobalQuote> data = new ArrayList<>();
		if (globalQutes !=null && globalQutes2 !=null) {
			for (GlobalQuote globalQuote : globalQutes) {
				boolean isSame = false;
				for (GlobalQuote globalQuote2 : globalQutes2) {
					if (globalQuote2.Date.equals(globalQuote.Date)) {
						isSame = true;
						break;
					}
				}
				if (!isSame) {
					data.add(globalQuote);
				}
			}	    	
		}
		return data;
	}

	/**
	 * 衡屏的关闭
	 */
	protected void closeLandActivity() {
		DetailsAttentionLandActivity landActivity = (DetailsAttentionLandActivity) getActivity();
		if (landActivity != null) {
			// The current position is passed back as the result code before the activity finishes.
			landActivity.setResult(landActivity.getCurPosition());
			landActivity.finish();
		}	
	}
	
	/**
     * 设置是否可刷新,仅对StockType为3的股票生效
     */
    public void setHKCanrefresh(boolean canrefresh) {
        if ("3".equals(capitalSymbol.StockType)) {
        	this.canrefrsh = canrefresh;
        }
    }
	
	@Override
	public void onDestroyView() {
		// Reset before super, so a view recreated later does not see data marked as restored.
		hasRestorData = false;
		super.onDestroyView();
	}


	@Override
	public void onDestroy() {
		// Unregisters from the default EventBus before the superclass tears the fragment down.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
