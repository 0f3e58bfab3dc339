/*
 * Collects a subscription quantity for one stock at a fixed apply price and places the buy order.
 * The stock name, symbol, type and price come from the launching intent, and initDate then asks
 * for the buyable limit as request 1114. Pressing buy checks the lot size and requests account
 * assets (1113). When the balance covers buyAmount, the order is posted (1201) and
 * SubmitBuyActivity opens with the entrust number. A failure with outcome JS00008 opens
 * AuthPWDActivity, and a 2015 result from it repeats the asset request.
 */
package com.weldeno.tradesdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.model.AssetsResponse;
import com.weldeno.tradesdk.network.TraderNetWork;
import com.weldeno.tradesdk.trade.SubmitBuyActivity;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyBuyActivity extends BaseActivity implements JMSNetworkCallBack {
    private TextView nameView;
    private TextView numView;
    private TextView applyPriceView;
    private TextView applyUpView;

    EditText entrustCountInput;
    TextView countPriceView;

    /**
     * Filled from the 1114 response and only displayed in applyUpView; buy() does not check
     * buyCount against it.
     */
    int canBuyNumber;
    /**
     * buyCount and buyAmount are read in this class but never assigned here, so buy() and the
     * balance check use whatever other code stores in them; a null buyAmount blocks the order.
     */
    int buyCount;
    BigDecimal buyAmount;
    double applyPrice;

    private BigDecimal currentBalance;
    private String entrustNumber;
    private String stockName;
    private String symbol;
    private String stockType;

    /**
     * Request code for AuthPWDActivity; onActivityResult matches it before reading the result
     * code.
     */
    private int authRequestCode = 11;
    private TraderNetWork traderNetWork;
    private AssetsResponse assetsResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applybuy);
        traderNetWork = new TraderNetWork(this);
        initTitle();
        initView();
        ViewUtil.setupUI(this, findViewById(R.id.root));
        initDate();
    }

    public void initTitle() {
        String title = getString(R.string.trade_sg);
        mTitleBar.setCenterTitleView(title);
        if (SPUtility.getBoolean2SP(this,"isWhiteStyle")){
            mTitleBar.setLogoHeadView(R.drawable.account_close_whitestyle);
        }else{
            mTitleBar.setLogoHeadView(R.drawable.acctount_close);
        }
        mTitleBar.setLeftViewOnClickListener(new ApplyBuyCloseListener(this));
    }

    public void initView() {
        nameView = (TextView) findViewById(R.id.name);
        numView = (TextView) findViewById(R.id.num);
        applyPriceView = (TextView) findViewById(R.id.applyprice);
        applyUpView = (TextView) findViewById(R.id.applyup);
        countPriceView = (TextView) findViewById(R.id.countprice);
        entrustCountInput = (EditText) findViewById(R.id.writenum);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        stockName = bundle.getString("name");
        nameView.setText(stockName);
        symbol = bundle.getString("symbol");
        numView.setText(symbol);
        stockType = bundle.getString("stocktype");
        // Read under the key "apllyprice"; a missing key gives Bundle's default 0.0, which then
        // flows into the limit query and the order price.
        applyPrice = bundle.getDouble("apllyprice");
        applyPriceView.setText(applyPrice + "");
    }

    public void buy(View v) {
        // A count of zero or less does nothing and shows no message.
        if (buyCount > 0) {
            // Lot rule: type "SES" needs multiples of 1000, and any other type needs multiples of
            // 500. For example, 1500 fails for SES (1500 % 1000 = 500) but passes otherwise (1500
            // % 500 = 0).
            if (stockType.equals("SES")) {
                if (buyCount % 1000 == 0) {
                    // Only the asset query is sent here; the order itself waits for the balance
                    // check in onSuccess.
                    traderNetWork.getAccountAssets(1113, this, null, 2);
                } else {
                    Toast.makeText(this, getString(R.string.trade_qsryqdbs), Toast.LENGTH_LONG).show();
                }
            } else {
                if (buyCount % 500 == 0) {
                    traderNetWork.getAccountAssets(1113, this, null, 2);
                } else {
                    Toast.makeText(this, getString(R.string.trade_qsrwqdbs), Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    public void initDate() {
        // Sends the symbol, type, a fixed "2" and applyPrice to get the buyable limit; the answer
        // arrives in onSuccess as request 1114.
        new TraderNetWork(this).getNewStockBuynumber(1114, this, symbol, stockType, "2", applyPrice);
        entrustCountInput.addTextChangedListener(new ApplyBuyTextWatcher(this));
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == 1113) {
            assetsResponse = (AssetsResponse) response;
            // A null asset response ends the flow silently, with no toast.
            if (assetsResponse != null) {
                currentBalance = assetsResponse.CurrentBalance;
                // compareTo returns -1, 0 or 1, so this means balance >= buyAmount, and scale is
                // ignored. 5000.00 against 4999.5 gives 1 and submits, and 100.0 against 100.00
                // gives 0 and also submits. A null balance or amount falls to the toast below.
                if (currentBalance != null
                        && buyAmount != null
                        && (currentBalance.compareTo(buyAmount) == 0 || currentBalance.compareTo(buyAmount) == 1)) {
                    submitBuyOrder();
                } else {
                    Toast.makeText(this, getString(R.string.trade_qzyefwncz), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 1201) {
            // Response 1201 is a JSON string; a missing entrustNumber throws JSONException, which
            // is only printed, so no success screen opens.
            String jsonstr = (String) response;
            try {
                JSONObject jsonObject = new JSONObject(jsonstr);
                entrustNumber = jsonObject.getString("entrustNumber");
                Toast.makeText(this, getString(R.string.trade_nbcjydjyhs) + entrustNumber, Toast.LENGTH_LONG).show();
                Intent successintent = new Intent(this, SubmitBuyActivity.class);
                successintent.putExtra("entrustNumber", entrustNumber);
                successintent.putExtra("entrustPirce", applyPrice + "");
                successintent.putExtra("entrustCount", buyCount + "");
                successintent.putExtra("entrustStockName", stockName);
                // The price, count and name travel as string extras, with TRADE_TYPE set to 1.
                successintent.putExtra("TRADE_TYPE", 1);
                startActivity(successintent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1114) {
            String message = (String) response;
            try {
                JSONObject jsonObject = new JSONObject(message);
                // getInt fails on a missing or non-numeric field; the exception is only printed
                // and applyUpView keeps its old text.
                canBuyNumber = jsonObject.getInt("canBuyNumber");
                applyUpView.setText(canBuyNumber + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void Failure(int requestCode, Object response) {
        ResponseError responseError = (ResponseError) response;
        // Only outcome JS00008 is handled; any other failure, or a null error, is ignored without
        // feedback.
        if (responseError != null && responseError.outCome != null && responseError.outCome.equals("JS00008")) {
            Intent accountintent = new Intent(this, AuthPWDActivity.class);
            startActivityForResult(accountintent, authRequestCode);
            overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
        }
    }

    private void submitBuyOrder() {
        // Posts the order through JMStockHttp instead of traderNetWork; the answer returns to
        // onSuccess as request 1201.
        JMStockHttp<String> httpRequest = new JMStockHttp<>(this);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(1);
        httpParamsEntity.setUrl("https://stock-api.broker.example/api/v1/trade/buy");
        // stock is the symbol, type and a fixed "2" joined by commas; for example, symbol X of
        // type SES gives "X,SES,2".
        httpParamsEntity.setmParams("stock", symbol + "," + stockType + "," + "2");
        // The amount sent is the trimmed input text, not buyCount.
        httpParamsEntity.setmParams("entrustAmount", entrustCountInput.getText().toString().trim());
        // trim() binds to the empty string, so this is just applyPrice as text; for example, 12.5
        // gives "12.5".
        httpParamsEntity.setmParams("entrustPrice", applyPrice + "".toString().trim());
        httpRequest.doStringRequest(httpParamsEntity, 1201, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AuthPWDActivity reports a successful password check with result code 2015
        if (requestCode == authRequestCode) {
            if (resultCode == 2015) {
                traderNetWork.getAccountAssets(1113, this, null, 2);
            } else {
                // Any other result, including RESULT_CANCELED from a back press, shows this toast
                // and sends nothing.
                Toast.makeText(this, getString(R.string.trade_sqsb), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
