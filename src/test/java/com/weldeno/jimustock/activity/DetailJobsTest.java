package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CombinedData;

import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A stock's detail screen, reached by a tap on the watch-list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailJobsTest {

    @Before
    public void startServer() throws Exception {
        AppRun.server();
    }

    /** The logged-in watch-list, then a tap on the row that shows the name. */
    static DetailsAttentionActivity detail(String name) throws Exception {
        MainActivity main = HomeJobsTest.home(true, 1);
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, name), 10000);
        RecyclerView list = main.findViewById(R.id.attentionv2_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.shows(list.getChildAt(i), name)) {
                return AppRun.open(main, list.getChildAt(i), DetailsAttentionActivity.class);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void detailShowsTheQuoteAndTheCharts() throws Exception {
        DetailsAttentionActivity detail = detail("苹果");
        View page = detail.curFragment.getView();
        AppRun.waitFor(() -> AppRun.shows(page, "110.200") && ((LineChart) page.findViewById(R.id.linechart)).getData() != null, 10000);
        AppRun.snap(detail, "detail");
        assertTrue(AppRun.shows(page, "+2.370[2.15%]"));
        // The time-share chart: a point and a volume bar a minute, on a day of 390 minutes, over the previous close.
        LineChart time = page.findViewById(R.id.linechart);
        assertEquals(390, time.getData().getXValCount());
        assertEquals(390, time.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(110.2f, time.getAxisLeft().getLimitLines().get(0).getLimit(), 0.001f);
        assertEquals(390, ((BarChart) page.findViewById(R.id.bar_chart)).getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(AppRun.shows(page, "22:30"));

        // The day K-line: candles with their moving averages, the newest closing at the last price.
        ((ViewGroup) page.findViewById(R.id.indicator)).getChildAt(2).performClick();
        AppRun.waitFor(() -> page.findViewById(R.id.combinedchart) != null && ((CombinedChart) page.findViewById(R.id.combinedchart)).getData() != null, 10000);
        CombinedData candles = ((CombinedChart) page.findViewById(R.id.combinedchart)).getData();
        CandleDataSet days = candles.getCandleData().getDataSetByIndex(0);
        assertEquals(112.57f, days.getYVals().get(days.getEntryCount() - 1).getClose(), 0.001f);
        assertEquals(4, candles.getLineData().getDataSetCount());
        assertTrue(AppRun.shows(page, "MA5"));
        AppRun.snap(detail, "detail-kline");
    }
}
