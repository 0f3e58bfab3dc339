/*
 * Shows the list of all indices with pull-to-refresh. Loading starts in onCreate and again on each
 * pull: initData shows the refresh spinner and asks the portfolio network class for the data, with
 * this activity as the callback. onSuccess or Failure then stops the spinner, and a result fills
 * the list. Tapping a row opens the detail screen with the whole list and the tapped position.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.adapter.AllIndexListAdapter;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.network.PortfolioStockNetWork;
import com.weldeno.jimustock.utils.SPUtility;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class AllIndexInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener,JMSNetworkCallBack,OnRefreshListener{
    @Bind(R.id.allindex_pull_layout) PullToRefreshLayout  pull_layout;
    @Bind(R.id.allindex_listview) ListView listview;

    private PortfolioStockNetWork portfolioNetWork;
    private AllIndexListAdapter allIndexAdapter;

    private ArrayList<CapitalSymbol> indexList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is picked from the stored white-style flag before setContentView, so the
        // layout is inflated with that theme.
        if(SPUtility.getBoolean2SP(this, "isWhiteStyle")){
            setTheme(R.style.JMSThemeWhite);
        }else{
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_allindex_layout);
        ButterKnife.bind(this);
        initTitle();
        portfolioNetWork=new PortfolioStockNetWork(this);
        // Every child of pull_layout can start a pull, and each pull calls onRefreshStarted, which
        // reloads through initData.
        ActionBarPullToRefresh.from(this)
                // Mark All Children as pullable
                .allChildrenArePullable()
                // Set the OnRefreshListener
                .listener(this)
                        // Finally commit the setup to our PullToRefreshLayout
                .setup(pull_layout);

        initData();
    }

    public void initTitle() {
        mTitleBar.setCenterTitleView(getString(R.string.allindex));
        mTitleBar.setLeftViewOnClickListener(new AllIndexInfoCloseListener(this));
    }

    public void initData(){
        pull_layout.setRefreshing(true);
        portfolioNetWork.getAllIndexInfo(3000, this);
    }


    @Override
    public void onSuccess(int requstType, Object responseObject) {
        pull_layout.setRefreshComplete();
        // The request type is not checked; the response is cast to a list of symbols and kept in
        // indexList, which onItemClick reads.
        indexList=(ArrayList<CapitalSymbol>) responseObject;
        // Only the first result creates the adapter and registers the click listener; later
        // refreshes pass the new list to the same adapter.
        if(allIndexAdapter == null){
            allIndexAdapter = new AllIndexListAdapter(this,indexList,false);
            listview.setAdapter(allIndexAdapter);
            listview.setOnItemClickListener(this);
        } else {
            allIndexAdapter.updateAdapterDatas(indexList);
        }
    }

    @Override
    public void Failure(int responseCode, Object responseObject) {
        pull_layout.setRefreshComplete();
        showError(responseObject);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The bounds check ignores taps on rows beyond the current list. Setting hasListclick
        // makes further taps do nothing while it stays set, so one tap starts at most one detail
        // screen.
        if(!hasListclick && indexList != null && i < indexList.size()){
            hasListclick = true;
            Intent intent=new Intent(this,DetailsAttentionActivity.class);
            intent.putExtra("i1",indexList);
            intent.putExtra("i2",i);
            startActivity(intent);
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        initData();
    }
}
