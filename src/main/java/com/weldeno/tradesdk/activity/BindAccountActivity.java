/*
 * Binds a broker trading account. Broker names load through BindAccountLoadTask, and an ArrayList
 * of TradersModel arriving as request 1000 fills the spinner. A broker can also come back from
 * another screen under RESULT_SELECTBROKER. checkInput requires broker, account and password in
 * that order, then sends bindAccount as request 101. Success returns result 1120 and closes, while
 * failures of either request show their message in the shared ErrorView.
 */
package com.weldeno.tradesdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.TaskUtils;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.model.TradersModel;
import com.weldeno.tradesdk.network.TraderNetWork;

import java.util.ArrayList;
import java.util.List;

public class BindAccountActivity extends BaseActivity implements JMSNetworkCallBack {

    /**
     * Request code under which a chosen TradersModel comes back in the "trader" extra.
     */
    public static final int RESULT_SELECTBROKER = 1;

    private ClearEditText brokerInput;
    private Spinner brokerSpinner;
    private ImageView brokerArrow;
    private ClearEditText accountInput;
    private ClearEditText passwordInput;
    private ErrorView errorView;
    private AccountButton submitButton;
    private TextView openAccountLink;

    /**
     * Stays null until setSelectBroker receives a broker; checkInput refuses to submit while it is
     * null.
     */
    TradersModel selectedTrader; // 选择的券商
    TraderNetWork traderNetWork;
    ArrayList<TradersModel> traders;

    private List<String> brokerNames;
    private ArrayAdapter<String> brokerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme must come before setContentView so the inflated views pick up the chosen theme.
        if(SPUtility.getBoolean2SP(this,"isWhiteStyle")){
            setTheme(R.style.JMSThemeWhite);
        }else{
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.trade_bindaccount_layout);
        traderNetWork = new TraderNetWork(this);
        ButterKnife.bind(this);

        brokerInput = (ClearEditText)findViewById(R.id.bindaccount_broker);
        brokerSpinner = (Spinner)findViewById(R.id.bindaccount_select_text);
        brokerArrow = (ImageView)findViewById(R.id.bindaccount_select_image);
        accountInput = (ClearEditText) findViewById(R.id.bindaccount_account);
        passwordInput = (ClearEditText) findViewById(R.id.bindaccount_pwd);
        submitButton = (AccountButton)findViewById(R.id.bindaccount_button);
        errorView = (ErrorView)findViewById(R.id.bindaccount_error);
        openAccountLink = (TextView)findViewById(R.id.bindaccount_open);

        // Starts the asynchronous broker load; code 1000 in onSuccess and Failure handles a broker
        // list or its error.
        getTraders();
        brokerInput.setErrorView(errorView);
        passwordInput.setErrorView(errorView);
        accountInput.setErrorView(errorView);
        initTitle();
        submitButton.setOnClickListener(new BindAccountCheckListener(this));
        openAccountLink.setOnClickListener(new BindAccountSelectBrokerListener(this));
    }

    public void initTitle(){
        String title = getString(R.string.trade_bdzh);
        mTitleBar.setCenterTitleView(title);
        mTitleBar.setLeftViewOnClickListener(new BindAccountCloseListener(this));
    }

    public void getTraders(){
        TaskUtils.executeAsyncTask(new BindAccountLoadTask(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are read, and data must carry the "trader" extra; the superclass
        // still sees every result afterwards.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case RESULT_SELECTBROKER:
                    TradersModel traderSelected = (TradersModel) data.getSerializableExtra("trader");
                    setSelectBroker(traderSelected);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null trader clears the selection but leaves the broker text and arrow unchanged, so
     * checkInput flags the broker field again.
     */
    public void setSelectBroker(TradersModel trader){
        this.selectedTrader = trader;
        if(trader != null)
        {
            brokerInput.setText(trader.name);
            hindSelect();
        }
    }

    public void hindSelect(){
        // INVISIBLE keeps the arrow's layout space, so the row does not shift.
        brokerArrow.setVisibility(View.INVISIBLE);
    }

    //检查输入
    public void checkInput(){
        // Checks stop at the first missing value, so each press shows only one error.
        if(selectedTrader == null)
        {
            brokerInput.setError(getString(R.string.trade_qxzqs));
        }
        else
        {
            String account = accountInput.getText().toString();
            if(TextUtils.isEmpty(account))
            {
                accountInput.setError(getString(R.string.trade_qsrzjzhmm));
                accountInput.requestFocus();
            }
            else
            {
                String password = passwordInput.getText().toString();
                if(TextUtils.isEmpty(password))
                {
                    passwordInput.setError(getString(R.string.trade_qsrmm));
                    passwordInput.requestFocus();
                }
                else
                {
                    // The button stays in its loading state until onSuccess or Failure for request
                    // 101 calls loadingComplete.
                    submitButton.showLoading();
                    TraderNetWork httpRequest=new TraderNetWork(this);
                    // The broker id is sent as text; for example, id 7 becomes "7".
                    String deptStr="" + selectedTrader.id;
                    httpRequest.bindAccount(101, deptStr, account, password, this);
                }
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if(requestCode == 101)
        {
            submitButton.loadingComplete();
            // 1120 is the result BindSelectMarketActivity passes on to its own caller when it
            // receives it for request 11.
            setResult(1120);
            finish();
        }
        else if(requestCode == 1000)
        {
            // Unchecked cast; a null list leaves the spinner as it was.
            traders = (ArrayList<TradersModel>)response;
            if(traders!=null)
            {
                // The same list is cleared rather than replaced, so a second load of three brokers
                // leaves three names, not six.
                if(brokerNames==null)
                {
                    brokerNames=new ArrayList<>();
                }
                else
                {
                    brokerNames.clear();
                }
                int length = traders.size();
                for (int i=0;i<length;i++){
                    brokerNames.add(traders.get(i).name);
                }
                initSpinner();
            }
        }
    }

    @Override
    public void Failure(int requestCode, Object response) {
        if(requestCode == 101)
        {
            submitButton.loadingComplete();
            ResponseError responseError = (ResponseError) response;

            String errorMessage;
            if(responseError!=null)
            {
                errorMessage=responseError.message;
            }else
            {
                // Without an error object a default message is used; an empty server message shows
                // nothing.
                errorMessage=getString(R.string.trade_bdsbqcs);
            }
            if(!TextUtils.isEmpty(errorMessage))
            {
                errorView.setErrorMessage(errorMessage);
            }
        }else if(requestCode == 1000)
        {
            ResponseError responseError = (ResponseError) response;
            String errorMessage;
            if(responseError!=null)
            {
                errorMessage=responseError.message;
            }
            else
            {
                errorMessage=getString(R.string.trade_hqqslbsb);
            }
            if(!TextUtils.isEmpty(errorMessage))
            {
                errorView.setErrorMessage(errorMessage);
            }
        }
    }

    /**
     * A new adapter wraps brokerNames on every call; spinner positions match indexes in traders
     * because the names were added in the same order.
     */
    public void initSpinner(){
        if (brokerNames == null) {
            brokerNames=new ArrayList<>();
        }
        brokerAdapter = new ArrayAdapter<>(this, R.layout.spinner_textview, brokerNames);
        //设置下拉列表的风格
        brokerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        brokerSpinner.setAdapter(brokerAdapter);
        //添加事件Spinner事件监听
        brokerSpinner.setOnItemSelectedListener(new BindAccountItemSelectedListener(this));
    }
}
