/*
 * Shows the results of a group-buy submission, passed in as a serialised list under the "result"
 * extra. It reuses the preview layout with its second title row shown and the first hidden. The
 * back control is hidden, so the layout's button is the way out, and closing posts an EventBus
 * event for other subscribers.
 */
package com.telmevia.ustrade.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telmevia.R;
import com.telmevia.ustrade.adaptor.GroupResultAdapter;
import com.telmevia.ustrade.model.GroupBuyResultModel;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.User;
import com.weldeno.commonlib.view.weight.AccountButton;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GroupBuyResult extends BaseActivity {
    private ListView resultListView ;
    private List<GroupBuyResultModel> resultList ;
    private GroupResultAdapter resultAdapter ;
    private LinearLayout titleLayout;
    private AccountButton loginButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previewgroup);
        resultListView = (ListView)findViewById(R.id.listview);
        loginButton = (AccountButton) findViewById(R.id.login_button);
        titleLayout = (LinearLayout)findViewById(R.id.pregroup_title_layout2);
        titleLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.pregroup_title_layout1).setVisibility(View.GONE);
        // The extra is cast without a check to a list of GroupBuyResultModel, and the adapter
        // receives whatever the sender stored.
        resultList = (List<GroupBuyResultModel>)getIntent().getSerializableExtra("result");
        resultAdapter = new GroupResultAdapter(this, resultList);
        resultListView.setAdapter(resultAdapter);
        inittitle();
    }
    public void inittitle() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.sendresult));
        mTitleBar.setLeftViewOnClickListener(new GroupBuyResultCloseListener(this));
        // The close listener is set and then the left view is hidden, so that listener has no
        // visible trigger.
        mTitleBar.setLeftViewGone();
    }
    public void oncliks(View v){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A new User object is posted on EventBus after teardown, so any subscriber registered for
        // User events runs when this screen closes.
        EventBus.getDefault().post(new User());
    }
}
