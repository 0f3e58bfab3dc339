/*
 * Lets the user choose which market indices to show. onCreate requests every index with request
 * code 1013; onSuccess splits the reply by currency into three lists, and getStockIndex flattens
 * them into indexNames with group headers for GroupListAdapter. updateIndex turns the adapter's
 * checked names back into IndicesModel entries and posts them as JSON with code 1200; on success
 * the market list is fetched with code 1501, cached to a file, and the screen closes. Failures
 * show a toast, and the 1200 and 1501 paths also dismiss the loading dialog.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.adapter.GroupListAdapter;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.model.IndicesModel;
import com.weldeno.jimustock.model.StockIndexModel;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.jimustock.utils.StockCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示指数的activity
 */
public class ShowIndexActivity extends BaseActivity implements JMSNetworkCallBack {
    @Bind(R.id.activity_show_index)
    ListView listView;

    /**
     * Full list from the 1013 reply; updateIndex searches it by Chinese name.
     */
    private List<StockIndexModel> allIndexes = new ArrayList<>();
    GroupListAdapter adapter = null;
    /**
     * Flat display list: each group header string followed by that group's index names.
     */
    private List<String> indexNames = new ArrayList<>();  //Index名字的list
    public List<IndicesModel> indicesModelList = new ArrayList<>();

    /**
     * Holds only the header strings, the same ones inserted into indexNames, and is passed to the
     * adapter alongside it.
     */
    private List<String> groupTitles = new ArrayList<>();  //存放标题位置的list

    private List<StockIndexModel> cnIndexes = new ArrayList<>();
    private List<StockIndexModel> hkIndexes = new ArrayList<>();
    private List<StockIndexModel> usIndexes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_index);
        ButterKnife.bind(this);
        initTitle();
        initViews();
        requestData();
    }

    public void initTitle() {
        mTitleBar.setCenterTitleView(getString(R.string.selectindex_title));
        mTitleBar.setLeftViewOnClickListener(new ShowIndexFinishClickListener(ShowIndexActivity.this));
    }

    private void initViews() {
        // loadingDialog is created here and dismissed after the 1501 success and in the 1200 and
        // 1501 failure paths.
        loadingDialog = DialogUtil.createLoadingDialog(mContext, getString(R.string.toast_gxz));
        adapter = new GroupListAdapter(this, indexNames, groupTitles, allIndexes);
        listView.setAdapter(adapter);
        // The bottom button's handler receives this activity.
        findViewById(R.id.bottom_button).setOnClickListener(new ShowIndexConfirmClickListener(ShowIndexActivity.this));
    }

    /**
     * 显示所有的Index
     */
    public void getStockIndex() {
        indexNames.add(getString(R.string.selectindex_cn));
        groupTitles.add(getString(R.string.selectindex_cn));
        for (int i = 0; i < cnIndexes.size(); i++) {
            indexNames.add(cnIndexes.get(i).ChineseName);
        }

        indexNames.add(getString(R.string.selectindex_us));
        groupTitles.add(getString(R.string.selectindex_us));
        for (int i = 0; i < usIndexes.size(); i++) {
            indexNames.add(usIndexes.get(i).ChineseName);
        }

        indexNames.add(getString(R.string.selectindex_hk));
        groupTitles.add(getString(R.string.selectindex_hk));
        for (int i = 0; i < hkIndexes.size(); i++) {
            indexNames.add(hkIndexes.get(i).ChineseName);
        }
        adapter.notifyDataSetChanged();
    }

    public void requestData() {
        JMStockHttp<ArrayList<StockIndexModel>> jmStockHttp = new JMStockHttp<>(this);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        // Method 0 with a type token for a list of StockIndexModel, so the reply is parsed into
        // that list and delivered to onSuccess under code 1013.
        httpParamsEntity.setHttpMethod(0);
        httpParamsEntity.setUrl("http://api.market.example/api/v1/market/getAllIndex");
        httpParamsEntity.setType(new ShowIndexStockListTypeToken(this).getType());
        jmStockHttp.doRequest(httpParamsEntity, 1013, this);
    }

    /**
     * For each checked name, every index with an equal ChineseName is added, so duplicate names
     * yield several entries. The exchange value is 1 for USD, 2 for RMB and 3 for anything else,
     * so HKD maps to 3.
     */
    public void updateIndex() {
        indicesModelList.clear();
        List<String> temp = adapter.getCheckedlist();
        for (int i = 0; i < temp.size(); i++) {
            for (int j = 0; j < allIndexes.size(); j++) {
                if (allIndexes.get(j).ChineseName.equals(temp.get(i))) {
                    int Exch;
                    if (allIndexes.get(j).Currency.equals("USD")) {
                        Exch = 1;
                    } else if (allIndexes.get(j).Currency.equals("RMB")) {
                        Exch = 2;
                    } else {
                        Exch = 3;
                    }
                    indicesModelList.add(new IndicesModel(allIndexes.get(j).Symbol, allIndexes.get(j).ExchangeCode, Exch));
                }
            }
        }
        // indicesModelList is cleared at the start of each call, so only the current selection is sent.
        new InformationNetwork(mContext).getAddFirsPageIndex(1200, new Gson().toJson(indicesModelList), this);
    }

    @Override
    public void onSuccess(int requestAction, Object responseModel) {
        if (requestAction == 1013) {
            // allIndexes is replaced by the reply list. "USD" goes to the US group, "HKD" to HK,
            // and every other value, including null, to CN; equals is called on the constant, so a
            // null currency does not throw.
            allIndexes = (ArrayList<StockIndexModel>) responseModel;
            for (int i = 0; i < allIndexes.size(); i++) {
                //以不同币种显示的listview中
                if ("USD".equals(allIndexes.get(i).Currency)) {
                    usIndexes.add(allIndexes.get(i));
                } else if ("HKD".equals(allIndexes.get(i).Currency)) {
                    hkIndexes.add(allIndexes.get(i));
                } else {
                    cnIndexes.add(allIndexes.get(i));
                }
            }
            getStockIndex();
        } else if (requestAction == 1200) {
            // Sets the app-wide flag that indexes changed, then fetches the market list; the
            // screen stays open until that request returns.
            JimuStockApp.isIndexUpdate = true;
            requestMarketList();
            ToastUtils.showShort(ShowIndexActivity.this, R.drawable.toast_symbol_ok, getString(R.string.selectindex_success));
        } else if (requestAction == 1501) {
            ArrayList arrayList;
            Gson gson = new Gson();
            // The 1501 payload is a JSON string parsed with a type token and saved as
            // "indices.txt" by StockCacheManager before the dialog closes and the screen finishes.
            arrayList = gson.fromJson((String) responseModel, new ShowIndexTopMarketsTypeToken(this).getType());
            //数据保存到文件中
            StockCacheManager.saveObject(ShowIndexActivity.this, arrayList, "indices.txt");
            loadingDialog.dismiss();
            finish();
        }
    }

    @Override
    public void Failure(int requestAction, Object responseModel) {
        if (requestAction == 1200) {
            loadingDialog.dismiss();
            ResponseError error = (ResponseError) responseModel;
            if (error != null) {
                ToastUtils.showError(ShowIndexActivity.this, error);

            } else {
                ToastUtils.showShort(ShowIndexActivity.this, R.drawable.toast_symbol_cancle, getString(R.string.selectindex_fail));
            }
        } else if (requestAction == 1501) {//市场列表数据获取失败
            loadingDialog.dismiss();
            ResponseError error = (ResponseError) responseModel;
            if (error != null)
                ToastUtils.showError(this, error);
        } else {
            // Other codes, including 1013, only show a toast when an error object is given; a null
            // error shows nothing.
            ResponseError error = (ResponseError) responseModel;
            if (error != null)
                ToastUtils.showError(this, error);
        }
    }

    /**
     * 获取市场列表数据
     */
    private void requestMarketList() {
        InformationNetwork informationNetwork = new InformationNetwork(mContext);
        informationNetwork.getDynamicMarketListData(1501, this);

    }
}
