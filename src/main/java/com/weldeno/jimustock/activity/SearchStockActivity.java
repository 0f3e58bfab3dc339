/*
 * Screen for searching stocks. Text typed in inputEdit goes to a SearchStockTextWatcher, results
 * are shown in listView through SearchStockAdapter, and row taps go to
 * SearchStockItemClickListener. Network replies arrive through onSuccess and Failure, which both
 * hide the progress bar and show the search icon again; success refills the adapter and toggles
 * the no-result view. Cancel finishes the screen with its own exit animation.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.localdb.StockNameDao;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.adapter.SearchStockAdapter;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.network.PortfolioStockNetWork;
import com.weldeno.jimustock.utils.SPUtility;

import java.util.ArrayList;

/**
 * @description：搜索股票页面
 */

public class SearchStockActivity extends BaseActivity implements JMSNetworkCallBack {
    @Bind(R.id.search_resultListview)
    ListView listView;
    @Bind(R.id.search_inputedit)
    ClearEditText inputEdit;
    @Bind(R.id.searchstock_rootlayout)
    ViewGroup rootLayout;
    @Bind(R.id.searchactivity_progressbar)
    ProgressBar progressBar;
    @Bind(R.id.search_icon)
    ImageView search_icon;
    @Bind(R.id.searchstock_noresult)
    View searchstock_noresult;
    /**
     * Built on the empty stocks list created in initData and refilled with each result list.
     */
    SearchStockAdapter adapter;
    private ArrayList<CapitalSymbol> results; //搜索到的股票列表

    private PortfolioStockNetWork portfolioNetWork;
    /**
     * The watcher is created with the field and holds this activity, but it is attached only in
     * initData, after binding.
     */
    private TextWatcher textWatcher = new SearchStockTextWatcher(this);

    StockNameDao stockNameDao;

    ArrayList<CapitalSymbol> stocks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        // The platform action bar is hidden before the layout is set.
        getActionBar().hide();
        setContentView(R.layout.activity_searchstock);
        ButterKnife.bind(this);
        // initData must run before initListView because the adapter is built from the stocks list
        // that initData creates.
        initData();
        initListView();
    }

    private void initData() {
        portfolioNetWork = new PortfolioStockNetWork(this);
        inputEdit.addTextChangedListener(textWatcher);
        stocks = new ArrayList<>();
        stockNameDao = StockNameDao.getInstance();
    }

    private void initListView() {
        adapter = new SearchStockAdapter(this, stocks);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SearchStockItemClickListener(this));
        ViewUtil.setupUI(this, rootLayout);
        inputEdit.setTextColor(getResources().getColor(R.color.C10));
    }

    @OnClick(R.id.search_cancel)
    public void closeactivity() {
        finish();
        // Called right after finish so the exit uses the search animations instead of the default
        // transition.
        overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
    }

    /**
     * 点击搜索右边的搜索按钮
     */
    @OnClick(R.id.search_icon)
    public void search_Listener() {

    }

    @Override
    public void onSuccess(int requestCode, Object responseModel) {
        progressBar.setVisibility(View.INVISIBLE);
        search_icon.setVisibility(View.VISIBLE);
        // The response is cast unchecked to a list; a null or empty list shows the no-result view,
        // and any other list hides it.
        results = (ArrayList<CapitalSymbol>) responseModel;
        adapter.updateAdapterDatas(results);
        if (results == null || results.size() == 0) {
            searchstock_noresult.setVisibility(View.VISIBLE);
        } else {
            searchstock_noresult.setVisibility(View.GONE);
        }

    }

    @Override
    public void Failure(int requestCode, Object responseModel) {
        progressBar.setVisibility(View.INVISIBLE);
        search_icon.setVisibility(View.VISIBLE);
        // How the error is shown is left to the base class's showError.
        showError(responseModel);
    }

}
