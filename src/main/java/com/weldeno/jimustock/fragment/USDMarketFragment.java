/*
 * Market page with a top view. loadData sends three GET requests: 1001 for the top market figures,
 * and 2014 and 2016 for rankings of stockType 1 and 4. Ranking responses go through parseRanking,
 * which sends keys "1" and "2" to refreshListData with numbers that depend on the request code.
 * onRequestFinished counts finished requests in number; at 5 it ends the pull spinner and shows
 * the list.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.StockRanking;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class USDMarketFragment extends BaseMarketFragment implements JMSNetworkCallBack {

    /**
     * Both arrays hold the same keys; parseRanking uses the request code, not the array, to decide
     * how each ranking is passed on.
     */
    private int[] stockType1ReqTypes= {1, 2};
    private int[] stockType4ReqTypes= {1, 2};
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hasTopview = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    String getTitleName() {
        return getActivity().getString(R.string.hgt_mg);
    }

    @Override
    void loadData() {
        JMStockHttp<JMStockHttp> jmStockHttp = new JMStockHttp<>(getActivity());
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        httpParamsEntity.setUrl("http://api.quotes.example/api/v1/market/getMarketsInfo");
        httpParamsEntity.setType(new USDMarketTopViewsToken(this).getType());
        // Uses doRequest, unlike the string requests below, so onSuccess casts the result directly
        // instead of parsing text.
        jmStockHttp.doRequest(httpParamsEntity, 1001, this);

        JMStockHttp<JMStockHttp>  jmStockHttp2 = new JMStockHttp<>(getActivity());
        HttpParamsEntity httpParamsEntity2 = new HttpParamsEntity();
        httpParamsEntity2.setHttpMethod(0);
        httpParamsEntity2.setUrl("http://api.quotes.example/api/v1/market/getAllList?stockType=1&skip=0&reqType=1,2");
        jmStockHttp2.doStringRequest(httpParamsEntity2, 2014, this);

        JMStockHttp<JMStockHttp> jmStockHttp3 = new JMStockHttp<>(getActivity());
        HttpParamsEntity httpParamsEntity3 = new HttpParamsEntity();
        httpParamsEntity3.setHttpMethod(0);
        httpParamsEntity3.setUrl("http://api.quotes.example/api/v1/market/getAllList?stockType=4&skip=0&reqType=1,2");
        jmStockHttp3.doStringRequest(httpParamsEntity3, 2016, this);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 1001) {
            topList = (ArrayList) result;
            setTopView();
        } else if(requestCode == 2014) {
            parseRanking(result, stockType1ReqTypes, 2014);
        } else if (requestCode == 2016) {
            parseRanking(result, stockType4ReqTypes, 2016);
        }
        onRequestFinished(requestCode);
    }

    private void parseRanking(Object result, int[] types,int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
            Type rankingType = new USDMarketStockRankingToken(this).getType();
            for (int type: types) {
                String jsonString = jsonObject.getString(type+"");

                StockRanking stockRanking = new Gson().fromJson(jsonString, rankingType);
                // For 2016 (stockType 4), refreshListData gets 4 with 1 or 2; for 2014 (stockType
                // 1), it gets 1 with 3 or 4.
                if (requestCode == 2016) {
                    if (type == 1)
                        refreshListData(stockRanking, "up", 4, 1);
                    else if (type == 2)
                        refreshListData(stockRanking, "down", 4, 2);
                } else if (requestCode == 2014) {
                    if (type == 1)
                        refreshListData(stockRanking, "up", 1, 3);
                    else if (type == 2)
                        refreshListData(stockRanking, "down", 1, 4);
                }
            }
            // Reached only when both keys parse. A missing key or bad JSON throws, shows the toast
            // and leaves just the 1 from onRequestFinished.
            number += 2;
        } catch (JSONException e) {
            ToastUtils.showShort(getActivity(), R.drawable.toast_symbol_cancle, getString(R.string.datafail));
        }
    }

    private void onRequestFinished(int requestCode) {
        // A 1001 response adds 1 and a parsed ranking adds 3. Example: 1001 then 2014 gives 4,
        // which is not enough; 2016 brings it to 7 and the list shows. Two rankings alone reach 6,
        // so the list can show before the top view arrives.
        number += 1;
        if (number >= 5) {
            mPullToRefreshLayout.setRefreshComplete();
            showList(5);
        }
    }

    @Override
    public void Failure(int requestCode, Object result) {
        // A failed ranking request adds the same 2 a parsed one would, so the count still reaches
        // the threshold when a request fails.
        if (requestCode == 2014 || requestCode == 2016)
            number += 2;
        onRequestFinished(requestCode);
        showError(result);
    }
}
