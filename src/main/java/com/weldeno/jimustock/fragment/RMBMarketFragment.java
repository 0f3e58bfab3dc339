/*
 * Market page with a top view. loadData sends two GET requests: code 1001 for the top market
 * figures, and code 2010 for six rankings in one JSON object keyed by reqType. Both successes and
 * failures go through onRequestFinished, which raises the shared number counter and shows the list
 * once it reaches 7.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.StockRanking;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class RMBMarketFragment extends BaseMarketFragment implements JMSNetworkCallBack {

    /**
     * Keys read from the 2010 response, in the same order its reqType parameter lists them.
     */
    private int[] reqTypes = {3, 4, 1, 2, 6, 7};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hasTopview = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    String getTitleName() {
        return getActivity().getString(R.string.hgt_hs);
    }

    @Override
    void loadData() {
        JMStockHttp<JMStockHttp> jmStockHttp = new JMStockHttp<>(getActivity());
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        httpParamsEntity.setUrl("http://api.quotes.example/api/v1/market/getMarketsInfo?stockType=2");
        httpParamsEntity.setType(new RMBMarketFragmentTopViewsToken(this).getType());
        jmStockHttp.doStringRequest(httpParamsEntity, 1001, this);

        JMStockHttp<JMStockHttp> jmStockHttp2 = new JMStockHttp<>(getActivity());
        HttpParamsEntity httpParamsEntity2 = new HttpParamsEntity();
        httpParamsEntity2.setHttpMethod(0);
        // new_symbol_market new_symbol plate
        httpParamsEntity2.setUrl("http://api.quotes.example/api/v1/market/getAllList?stockType=2&skip=0&take=5&reqType=3,4,1,2,6,7");
        jmStockHttp2.doStringRequest(httpParamsEntity2, 2010, this);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 1001) {
            // The raw response text is parsed into topList before setTopView draws it.
            topList = new Gson().fromJson(result.toString(), new RMBMarketFragmentGeneralTopViewsToken(this).getType());
            setTopView();
        } else if (requestCode == 2010) {
            Type rankingType = new RMBMarketFragmentStockRankingToken(this).getType();

            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                for (int type: reqTypes) {
                    // getString throws JSONException for a missing key, which ends the loop.
                    // Rankings already handled stay, and onRequestFinished still runs.
                    String jsonString = jsonObject.getString(type+"");
                    StockRanking stockRanking = new Gson().fromJson(jsonString, rankingType);
                    // Each key goes to refreshListData with its own label and numbers; types 3, 4
                    // and 7 use the form with one number.
                    if (type == 3) {
                        refreshListData(stockRanking, "leading", 1);
                    }else if (type == 4) {
                        refreshListData(stockRanking, "plate", 2);
                    }else if (type == 1) {
                        refreshListData(stockRanking, "up", 2, 3);
                    }else if (type == 2) {
                        refreshListData(stockRanking, "down", 2, 4);
                    }else if (type == 6) {
                        refreshListData(stockRanking, "new_symbol", 5, 5);
                    }else if (type == 7) {
                        refreshListData(stockRanking, "new_symbol_market", 6);
                    }
                    // Added once for each parsed type, so a full 2010 response adds 36, or 37 with
                    // onRequestFinished. That passes the threshold of 7 on its own; a 1001
                    // response adds 1.
                    number += 6;
                }
            } catch (JSONException e) {}
        }

        onRequestFinished(requestCode);
    }

    @Override
    public void Failure(int requestCode, Object result) {
        // A failure counts as a finished request, adding 1, before the error is shown.
        onRequestFinished(requestCode);
        showError(result);
    }

    private void onRequestFinished(int requestCode) {
        // Only the ranking request ends the pull spinner.
        if (requestCode == 2010)
            mPullToRefreshLayout.setRefreshComplete();
        number += 1;
        if (number >= 7) {
            showList(7);
        }
    }
}
