/*
 * Shows a single order for confirmation and submits it. Intent extras supply the symbol, amount,
 * price, total and a flag that chooses buy (1) or sell (0). Views must be bound before initname
 * fills them, and the extras must be read before both initname and the CommissionWindow, which is
 * built from those fields. A tap sends the order as JSON under code 102 or 103; success shows the
 * commission window and failure restores the button. close dismisses the window and returns result
 * 111.
 */
package com.telmevia.ustrade.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmevia.R;
import com.telmevia.ustrade.network.BaseNetWork;
import com.telmevia.ustrade.view.CommissionWindow;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.StockTradeParameter;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.weight.AccountButton;

import java.math.BigDecimal;

public class PreviewActivity extends BaseActivity implements JMSNetworkCallBack {
    private AccountButton loginButton;
    private TextView stockNameView;
    private TextView symbolView;
    private TextView amountView;
    private TextView priceView;
    private TextView accountView;
    private TextView accountLabelView;
    private TextView typeLabelView;
    private TextView typeView;
    private LinearLayout rootLayout;

    private CommissionWindow commissionWindow;
    private String symbol;
    private String stockName;
    private String stockType;
    private int entrustAmount;
    private String entrustPrice;
    private double expectedCommission;
    private double total;
    /**
     * 1 means buy and 0 means sell. Any other value leaves the labels at buy and sends nothing.
     */
    private int tradeFlag;
    /**
     * The order type sent as parameter.type, read from the "posi" extra.
     */
    private String position;
    private String accountId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previe);
        initid();
        accountId = ComApplication.getFirstAccountId();
        getvalue();
        initname();
        commissionWindow = new CommissionWindow(PreviewActivity.this, this,tradeFlag
                ,entrustAmount,entrustPrice,symbol,total);
        commissionWindow.setOnDismissListener(new PreviewDismissListener(this));
    }
    public void getvalue() {
        // Missing keys fall back to Bundle defaults: null for strings, 0 for ints and 0.0 for
        // doubles.
        Bundle bundle = getIntent().getExtras();
        symbol =  bundle.getString("symbol");
        stockName =  bundle.getString("stockName");
        stockType  =  bundle.getString("type");
        entrustAmount = bundle.getInt("entrustAmount");
        entrustPrice = bundle.getString("entrustPrice");
        expectedCommission = bundle.getDouble("expectedCommission");
        total =bundle.getDouble("total");
        tradeFlag = bundle.getInt("flag");
        position = bundle.getString("posi");
    }
    public void initname() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.buy));
        typeLabelView.setText(R.string.type);
        typeView.setText(stockType);
        stockNameView.setText(stockName);
        symbolView.setText(symbol);
        // The title defaults to buy; only flag 0 switches it to sell.
        if (tradeFlag == 1) {
            amountView.setText(R.string.buynumbers);

        } else if (tradeFlag == 0) {
            amountView.setText(R.string.outnumbers);
            mTitleBar.setCenterTitleView(getResources().getString(R.string.sell));

        }
        // This view shows the entrusted share count.
        priceView.setText(entrustAmount + "");
        // The total passes through new BigDecimal(double), which takes the double's exact binary
        // value before ToDecimal2 formats it.
        accountView.setText("$" + BigDecimalUtility.ToDecimal2(new BigDecimal(total)));
        accountLabelView.setText(R.string.account2);
    }

    public void senddata() {

        BaseNetWork network = new BaseNetWork(this);

        // With no account id, no request is sent and the button is reset so the user can try
        // again.
        if (TextUtils.isEmpty(accountId)) {
            ToastUtils.showShort(PreviewActivity.this, R.drawable.toast_symbol_warn, getString(R.string.error_noAccountid));
            loginButton.setButtonText(getResources().getString(R.string.signature_submit));
            loginButton.setEnabled(true);
        } else {
            StockTradeParameter parameter = new StockTradeParameter();
            parameter.usAccountId = accountId;
            parameter.entrustAmount = entrustAmount;
            parameter.symbol = symbol;
            // entrustPrice arrives as a string and is parsed here; a non-numeric value throws
            // NumberFormatException.
            parameter.entrustPrice = new BigDecimal(entrustPrice);
            parameter.type = position;
            parameter.orderTimeInForce ="DAY";
            parameter.stock =symbol +",,1";
            // Built from the double's decimal string form, so 0.1 stays 0.1.
            parameter.expectedCommission =BigDecimal.valueOf(expectedCommission);
            Gson gson = new Gson();
            // Buy and sell send the same JSON body and differ only in endpoint and request code.
            // Any other flag sends nothing, and the button stays disabled.
            if(tradeFlag==1){
                String jsonStr= gson.toJson(parameter);
                network.confirmBuy(102,this,jsonStr);
            }else if(tradeFlag ==0){
                String jsonStr= gson.toJson(parameter);
                network.confirmSell(103,this,jsonStr);
            }

        }

    }

    public void initid() {
        rootLayout = (LinearLayout)findViewById(R.id.lin);
        loginButton = (AccountButton) findViewById(R.id.login_button);
        stockNameView = (TextView) findViewById(R.id.tx1);
        symbolView = (TextView) findViewById(R.id.tx2);
        typeLabelView = (TextView) findViewById(R.id.tx1_type);
        typeView = (TextView) findViewById(R.id.tx2_type);
        amountView = (TextView) findViewById(R.id.tx1_num);
        priceView = (TextView) findViewById(R.id.tx2_num);
        accountLabelView = (TextView) findViewById(R.id.tx1_account);
        accountView = (TextView) findViewById(R.id.tx2_account);
    }

    public void oncliks(View view) {
        // The button is disabled before sending, so a second tap can't submit again while the
        // request is in flight.
        loginButton.setButtonText(getResources().getString(R.string.signature_submitting));
        loginButton.setEnabled(false);
        senddata();

    }

    @Override
    public void onSuccess(int what, Object response) {
        loginButton.setButtonText(getResources().getString(R.string.signature_submited));
        // After success the back control is hidden and the button stays disabled, which leaves the
        // commission window as the way forward.
        mTitleBar.setLeftViewGone();
        commissionWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        commissionWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);


    }

    @Override
    public void Failure(int what, Object response) {
        ToastUtils.showShort(PreviewActivity.this, R.drawable.toast_symbol_warn, getString(R.string.trde_fail));
        // Failure restores the submit text and re-enables the button for a retry.
        loginButton.setButtonText(getResources().getString(R.string.signature_submit));
        loginButton.setEnabled(true);
    }
    public void close(){
        commissionWindow.dismiss();
        // Result 111 is the code that BuygroupActivity.onActivityResult treats as a signal to
        // finish.
        setResult(111);
        finish();

    }
}
