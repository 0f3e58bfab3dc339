package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telmevia.R;
import com.telmevia.ustrade.adaptor.GroupbuyLimitAdapter;
import com.telmevia.ustrade.model.GroupModle;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.ToastUtils;

import java.util.List;

public class GroupBuyLimitActicity extends BaseActivity implements AdapterView.OnItemClickListener ,JMSNetworkCallBack{
    private ListView planListView ;
    private GroupbuyLimitAdapter planAdapter ;
    private List<GroupModle> planList ;
    private BaseNetWork network;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupbuylimit);
        planListView = (ListView)findViewById(R.id.listview);
        planAdapter = new GroupbuyLimitAdapter(this);
        planListView.setAdapter(planAdapter);
        inittitle();
        planListView.setOnItemClickListener(this);
        // Outside taps don't dismiss the dialog; it closes only when a reply or failure arrives.
        loadingDialog = DialogUtil.createLoadingDialog(mContext, getString(R.string.loading_now));
        loadingDialog.setCanceledOnTouchOutside(false);
        getplanlist();
    }
    public void inittitle() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.groupbuy));
        mTitleBar.setLeftViewOnClickListener(new GroupBuyLimitCloseListener(this));
    }
    public void getplanlist(){
        loadingDialog.show();
        network = new BaseNetWork(this);
        network.getGroupLimit(1023,this);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // hasListclick lets only the first tap open the link, so repeated taps don't start several
        // viewers. It is not reset here.
        if(!hasListclick){
            hasListclick = true ;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("jms://portfolio?id=" + planList.get(position).id)));
        }
    }

    @Override
    public void onSuccess(int what, Object response) {
        loadingDialog.dismiss();
        // The field is stored even when the reply is null or empty, but the adapter then keeps its
        // previous rows, so click positions only ever come from a non-empty list.
        planList =(List<GroupModle>) response;
        if(planList != null && planList.size() !=0){
            planAdapter.setlist(planList);
        }

    }

    @Override
    public void Failure(int what, Object response) {
        loadingDialog.dismiss();
        // Every failure reply is treated as a ResponseError and its message is shown.
        ResponseError responseError = (ResponseError)response ;
        ToastUtils.shortToast(responseError.message,GroupBuyLimitActicity.this);
    }
}
