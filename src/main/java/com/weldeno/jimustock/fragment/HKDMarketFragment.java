/*
 * Shows the Hong Kong market screen on top of BaseMarketFragment. loadData sends two requests: one
 * for the index header and one for the top-five rising and falling rankings. onSuccess or Failure
 * hands each answer to the base class's setTopView and refreshListData. The shared counter number
 * decides when showList(3) runs, and only the ranking answer ends the pull-to-refresh.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.commonlib.model.TopViewMarketsInfo;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.StockRanking;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 市场数据港股
 */
public class HKDMarketFragment extends BaseMarketFragment implements JMSNetworkCallBack {
    /**
     * Type 1 fills the "up" list and type 2 the "down" list. Both are requested in one call and
     * read back from the answer under these keys.
     */
    private int[] rankingTypes = new int[]{1, 2};//两个列表涨跌排行

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView runs.
        hasTopview = true;//港股美股存在头数据
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    String getTitleName() {
        return getActivity().getResources().getString(R.string.hongkong_stocks);
    }

    @Override
    void loadData() {
        JMStockHttp httpParam = new JMStockHttp(getActivity());
        //获取大盘信息
        HttpParamsEntity paramsEntity = new HttpParamsEntity();
        paramsEntity.setHttpMethod(0);
        paramsEntity.setUrl("http://market-api.example/api/v1/market/getMarketsInfo?stockType=3");
        paramsEntity.setType(new TypeToken<ArrayList<TopViewMarketsInfo>>() {
        }.getType());
        // Typed request with id 2020: the answer arrives already parsed into the list type set
        // above.
        httpParam.doRequest(paramsEntity, 2020, this);

        JMStockHttp jmHttp = new JMStockHttp(getActivity());
        paramsEntity = new HttpParamsEntity();
        paramsEntity.setHttpMethod(0);
        paramsEntity.setUrl("http://market-api.example/api/v1/market/getAllList?stockType=3"
        + "&skip=0&take=5&reqType="+rankingTypes[0]+","+rankingTypes[1]);
        // String request with id 2018: the raw JSON holds one ranking per type key.
        jmHttp.doStringRequest(paramsEntity, 2018, this);
    }

    @Override
    public void onSuccess(int method, Object result) {
        switch (method) {
            case 2020:
                topList = (ArrayList<TopViewMarketsInfo>) result;
                setTopView();
                break;
            case 2018:
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    Type type = new TypeToken<StockRanking<GeneralStockModel>>() {
                    }.getType();
                    for (int requestType : rankingTypes) {
                        // Each key is parsed with Gson. A missing key throws JSONException, which
                        // skips the remaining types and shows the failure toast.
                        StockRanking stock = (StockRanking) new Gson().fromJson(obj.getString("" + requestType), type);
                        if (requestType == 1) {
                            refreshListData(stock, "up",3, 1);
                        } else if (requestType == 2) {
                            refreshListData(stock, "down", 3, 2);
                        }
                    }
                    // Adds the two lists on top of the increment in finishRequest, so one
                    // successful ranking answer adds 3, taking number from 0 to 3.
                    number += 2;
                } catch (JSONException e) {
                    ToastUtils.showShort(getActivity(), R.drawable.toast_symbol_cancle, getString(R.string.datafail));
                }
                break;
            default:
                break;
        }
        finishRequest(method);
    }

    /**
     * Every answer, success or failure, adds 1, and number at 2 or more shows the list. For
     * example, a header answer (1) followed by a failed ranking answer (2) is enough.
     */
    private void finishRequest(int method) {
        number++;
        if (method == 2018) {
            mPullToRefreshLayout.setRefreshComplete();
        }
        if (number >= 2) {
            showList(3);
        }
    }

    @Override
    public void Failure(int method, Object result) {
        // A failure still counts as finished, so the list and spinner are not left waiting.
        finishRequest(method);
        showError(result);
    }
}
