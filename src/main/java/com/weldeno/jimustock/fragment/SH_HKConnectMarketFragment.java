/*
 * Ranking page. loadData sends one GET request (code 2012), whose JSON object holds two rankings
 * under the keys "1" and "2"; each is parsed with Gson and passed to refreshListData as the up or
 * down list. Success and failure both reach onRequestFinished, which ends the pull spinner and
 * shows the list once the shared number counter reaches 2.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 沪港通
 *
 */
public class SH_HKConnectMarketFragment extends BaseMarketFragment implements JMSNetworkCallBack {

    /**
     * Response keys read in order: 1 fills the up list and 2 the down list.
     */
    private int[] reqTypes = {1, 2};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    String getTitleName() {
        return getActivity().getString(R.string.hgt_stocks);
    }

    @Override
    void loadData() {
        // 沪港通
        JMStockHttp<JMStockHttp> jmStockHttp = new JMStockHttp<>(getActivity());
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        httpParamsEntity.setUrl("http://api.quotes.example/api/v1/market/getAllList?stockType=5&skip=0&take=5&reqType=1,2");
        jmStockHttp.doStringRequest(httpParamsEntity, 2012, this);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 2012) {
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                Type rankingType = new SHHKConnectMarketStockRankingToken(this).getType();

                for (int type: reqTypes){
                    String jsonString = jsonObject.getString(type+"");
                    StockRanking stockRanking = new Gson().fromJson(jsonString, rankingType);
                    if (type == 1)
                        refreshListData(stockRanking, "up", 5, 1);
                    else if (type == 2)
                        refreshListData(stockRanking, "down", 5, 2);
                }

                // Added only after both keys parse. With the 1 from onRequestFinished, a good
                // response adds 3, which passes the threshold of 2.
                number += 2;
            } catch (JSONException e) {
                // On a parse failure the data-fail toast shows and the 2 is skipped, so this
                // response adds only 1.
                ToastUtils.showShort(getActivity(), R.drawable.toast_symbol_cancle, getString(R.string.datafail));
            }
        }

        onRequestFinished(requestCode);
    }

    private void onRequestFinished(int requestCode) {
        if (requestCode == 2012)
            mPullToRefreshLayout.setRefreshComplete();
        number += 1;
        // Example starting from 0: a success reaches 3 and shows the list; a failure or bad JSON
        // reaches only 1 and does not.
        if (number >= 2) {
            showList(2+1);
        }
    }

    @Override
    public void Failure(int requestCode, Object result) {
        onRequestFinished(requestCode);
        showError(result);
    }
}
