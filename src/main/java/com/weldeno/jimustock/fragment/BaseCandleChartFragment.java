/*
 * Shared logic for candle (K-line) chart fragments. It picks the K-line endpoint from `day` and
 * builds request URLs for the initial year (`startYear`) and for earlier years (`currentYear`). It
 * also trims the returned quotes to the last `kLineCountNum` entries for display.
 * `requestChartData` sends tag 1013 and `requestMoreChartData` sends tag 1014; both are guarded by
 * `isloading`, so only one request is in flight at a time. `onFail` and the subclass's success
 * callback clear that flag, and `info` caches the first response so a subclass can redraw without
 * a new request.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.GlobalQuote;
import com.weldeno.jimustock.model.ResponseInfo;
import com.weldeno.jimustock.network.InformationNetwork;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次获取方法的继承
 */
public class BaseCandleChartFragment extends BaseChartFragment {

    protected String DAY_RUL;//K线请求地址
    protected InformationNetwork informationNetwork;//网络请求

    /**
     * Becomes non-null as soon as any first response passes through `setStartList` or
     * `getStartList`, even an empty one; the visibility checks use null to decide whether to
     * request.
     */
    protected ResponseInfo info;//首次请求结果的存储

    protected ProgressBar loading_progress;
    protected List<GlobalQuote> list;//原数据
    protected List<GlobalQuote> currList;//显示的数据
    /**
     * 日k，周K，月K展示数据个数
     */
    protected int kLineCountNum = 60;
    /**
     * Index into `list` where the displayed window begins.
     */
    protected int start = 0;//list的起始位置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `day` must already hold its value when `onCreate` runs; `DAY_RUL` is chosen once here
        // and is not recomputed if `day` changes later.
        setDayRrl();
    }

    /**
     * 当前Fragment是否可见
     */
    protected void setMyVisibleHint(JMSNetworkCallBack netcallback) {
        //当前可见且首次数据为空时请求
        if (getUserVisibleHint()&&info == null) {
            // `requestChartData` dereferences `loading_progress`, so requests wait until a
            // subclass assigns it after its views exist.
            if (loading_progress != null) {
                requestChartData(netcallback);
            }
        }
    }

    protected void setDayRrl() {
        // Only 1, 7 and 30 are mapped; any other `day` leaves `DAY_RUL` unchanged, and the URL
        // builders then concatenate whatever it holds.
        switch (day) {
            case 1:
                DAY_RUL = "http://api.example/api/v1/market/getDailyKLine";
                break;
            case 7:
                DAY_RUL = "http://api.example/api/v1/market/getWeeklyKLine";
                break;
            case 30:
                DAY_RUL = "http://api.example/api/v1/market/getMonthlyKLine";
                break;

        }

    }

    /**
     * 更新页面时间轴以及 数据
     */
    public void requestChartData(JMSNetworkCallBack netcallback) {
        if (!isloading) {//网络未在加载
            isloading = true;
            // Resets paging so the next `requestMoreChartData` asks for the year just before
            // `startYear`, and clears `loadAll` because a fresh load has begun.
            currentYear = startYear - 1;
            loadAll = false;
            loading_progress.setVisibility(View.VISIBLE);
            // Tag 1013 marks this first load so `onFail` and the subclass's `onSuccess` can tell
            // it apart from an earlier-year load.
            informationNetwork.requestDayTimeChartData(netcallback, getDataURL(), 1013);
        }
    }

    /**
     * 加载更早年份的数据
     */
    protected void requestMoreChartData(final JMSNetworkCallBack netcallback) {
        if (!isloading) {
            isloading = true;
            // Uses `currentYear` instead of `startYear` and tag 1014; neither `currentYear` nor
            // `loadAll` is changed here.
            informationNetwork.requestDayTimeChartData(netcallback, getRefreshDataURL(), 1014);
        }
    }

    protected void onFail(int tag, Object data) {
        loading_progress.setVisibility(View.GONE);
        // Only a failed first load shows an error; a failed earlier-year load just marks more data
        // as still available.
        if (tag == 1013) {
            showError(data);
        } else if (tag == 1014) {
            loadAll = false;
        }
        // Cleared on every failure path so the next request is not blocked.
        isloading = false;
    }

    protected String getStartDate() {
        return DateUtils.year() + "";
    }

    protected String getEndDate() {
        int year = DateUtils.year() - 5;
        return year + "";
    }

    protected int getDayType() {
        return day;
    }

    protected String getDataURL() {
        return DAY_RUL + "?symbol=" + capitalSymbol.Symbol + "&stockType=" + capitalSymbol.StockType + "&exchangeCode="
                + capitalSymbol.ExchangeCode + "&year=" + startYear;
    }

    protected String getRefreshDataURL() {
        return DAY_RUL + "?symbol=" + capitalSymbol.Symbol + "&stockType=" + capitalSymbol.StockType + "&exchangeCode="
                + capitalSymbol.ExchangeCode + "&year=" + currentYear;
    }

    /**
     * 设置显示的数据数量
     */
    protected void setStartList(Object data) {
        info = (ResponseInfo) data;
        if (info != null && info.GlobalQuotes != null && info.GlobalQuotes.size() != 0) {
            if (list != null && list.size() > 0) {
                list.clear();
            }
            loadAll = false;
            list = info.GlobalQuotes;
            // The literal 60 is used here, independent of `kLineCountNum`, to mark that the
            // response already holds everything.
            if (list.size() < 60) {
                loadAll = true;
            }
            // Example: 200 quotes gives start 140, so the window covers the last 60. When the list
            // is not longer than `kLineCountNum`, `start` keeps its earlier value, and the check
            // below decides whether `currList` is updated.
            if (list.size() > kLineCountNum) {
                start = list.size() - kLineCountNum;
            }

            if (start < 0) {
                start = 0;
            }
            if (start < list.size()) {
                if (list.size() == 1) {
                    currList = list;
                } else {
                    // `subList` is a view backed by `info.GlobalQuotes`, not a copy.
                    currList = list.subList(start, list.size());
                }
            }
        }
    }

    /**
     * 获取要显示的数据
     */
    protected List<GlobalQuote> getStartList(Object data) {
        // Throws `ClassCastException` if `data` is not a `ResponseInfo`.
        info = (ResponseInfo) data;
        // This local `list` shadows the field; the fields `list` and `currList` are left alone,
        // while `info`, `loadAll` and `start` are updated.
        List<GlobalQuote> list = new ArrayList<>();
        List<GlobalQuote> result = new ArrayList<>();
        if (info != null && info.GlobalQuotes != null && info.GlobalQuotes.size() != 0) {
            if (list != null && list.size() > 0) {
                list.clear();
            }
            loadAll = false;
            list = info.GlobalQuotes;
            if (list.size() < 60) {
                loadAll = true;
            }
            if (list.size() > kLineCountNum) {
                start = list.size() - kLineCountNum;
            } else {
                // Unlike `setStartList`, this resets `start`, so a short response shows all its
                // quotes: 45 quotes gives start 0, a result of all 45, and `loadAll` true.
                start = 0;
            }
            if (start < 0) {
                start = 0;
            }
            if (start < list.size()) {
                if (list.size() == 1) {
                    result = list;
                } else {
                    result = list.subList(start, list.size());
                }
            }
        }
        // An empty `ArrayList` comes back when `data` is null or has no quotes, never null.
        return result;
    }


}
