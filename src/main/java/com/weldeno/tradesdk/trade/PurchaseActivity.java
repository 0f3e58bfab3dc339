/*
 * Places a buy or sell order for the single stock passed in the intent as TRADE_STOCK_INFO, where
 * tradeType 1 means buy and any other value means sell. onCreate wires the views and listeners,
 * fills the fields from that stock, then requests the positions quote, the account assets for
 * buys, and the entrust history. Replies come back to onSuccess or Failure, chosen by request
 * code. A placed order opens SubmitBuyActivity, and a 403 opens the password screen, whose result
 * re-sends the order in onActivityResult. The helper listener and watcher classes in this package
 * read and write priceEdit, numberEdit, total and previousText directly.
 */
package com.weldeno.tradesdk.trade;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.TradeRecord;
import com.weldeno.commonlib.model.TradeStockModel;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.TaskUtils;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.activity.AuthPWDActivity;
import com.weldeno.tradesdk.adapter.PurchaseHistoryAdapter;
import com.weldeno.tradesdk.model.AssetsResponse;
import com.weldeno.tradesdk.model.Positions;
import com.weldeno.tradesdk.network.TraderNetWork;
import com.weldeno.tradesdk.view.StockPositionsView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * 买入/卖出股票
 */
public class PurchaseActivity extends BaseActivity implements JMSNetworkCallBack, OnRefreshListener {
    private AccountButton buyinButton;//买入按钮
    private TextView stockNameView;//股票名称
    private TextView stockSymbolView;//股票代码
    private TextView changePercentView;//涨跌幅
    private TextView priceView;//股票实时价格
    private TextView buyinNumberHintView;
    private TextView buyinPriceHintView;


    private LinearLayout positionsContainer;
    private StockPositionsView stockPositionsView;

    /**
     * Fields without private are read and written by the listener, watcher and task classes of
     * this package, each of which holds this activity.
     */
    TextView totalPriceView;
    TextView canBuyinNumberView;

    EditText priceEdit;
    EditText numberEdit;
    Button addButton;
    Button subtractButton;
    private TextView highStopView;
    private TextView lowStopView;

    private ListView historyListView;
    private PurchaseHistoryAdapter historyAdapter;

    /**
     * Copy of stock.changeFromPreviousClose, handed to the positions view when its data arrives.
     */
    private BigDecimal previousClose;

    TradeStockModel stock;
    public String symbol;
    public int tradeType;
    /**
     * Cash available according to the assets reply (code 1210); it is only fetched, and so only
     * set, for buys.
     */
    BigDecimal enableBalance;
    public int downColor;
    public int upColor;

    /**
     * Text of the price or quantity field just before its latest edit; both watchers write it.
     */
    String previousText;

    /**
     * Price times quantity, recomputed by initView and by both watchers and shown in
     * totalPriceView.
     */
    BigDecimal total;
    /**
     * Uses grouping commas and exactly two decimals, so 1234.5 formats as "1,234.50".
     */
    static final DecimalFormat priceFormat = new DecimalFormat(",###,##0.00");
    /**
     * Last quantity shown in canBuyinNumberView, set from the assets reply and refreshed by
     * getCanBuyInMumber.
     */
    String canBuyInText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The theme and colors are set before inflation and before initData
        // colors the price, views are found before anything touches them, and initView reads the
        // stock that initData loads.
        super.onCreate(savedInstanceState);
        initTheme();
        setContentView(R.layout.activity_purchase);
        findView();
        initListener();
        initData();
        initView();
        getOneHistory();
    }

    private void initTheme() {
        // The isRed flag swaps colors C9 and C8 between rising and falling prices.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            //设置主题
            setTheme(R.style.JMSThemeWhite);
        } else {
            //设置主题
            setTheme(R.style.JMSThemeDefault);
        }
        if (SPUtility.getBoolean2SP(this, "isRed")) {
            upColor = getResources().getColor(R.color.C9);
            downColor = getResources().getColor(R.color.C8);
        } else {
            upColor = getResources().getColor(R.color.C8);
            downColor = getResources().getColor(R.color.C9);
        }
    }

    private void findView() {
        stockNameView = (TextView) findViewById(R.id.tv_stock_name);
        stockSymbolView = (TextView) findViewById(R.id.tv_stock_symbol);
        priceView = (TextView) findViewById(R.id.tv_price);
        changePercentView = (TextView) findViewById(R.id.tv_percent_change);
        buyinPriceHintView = (TextView) findViewById(R.id.tv_buyin_price_hint);
        buyinNumberHintView = (TextView) findViewById(R.id.tv_buyin_number_hint);
        canBuyinNumberView = (TextView) findViewById(R.id.tv_can_buyin_number);
        totalPriceView = (TextView) findViewById(R.id.tv_count);
        priceEdit = (EditText) findViewById(R.id.ed_buyin_price);
        numberEdit = (EditText) findViewById(R.id.ed_can_buyin_number);
        addButton = (Button) findViewById(R.id.btn_add);
        subtractButton = (Button) findViewById(R.id.btn_Subtract);
        historyListView = (ListView) findViewById(R.id.purchase_listview);
        highStopView = (TextView) findViewById(R.id.tv_high_stop);
        lowStopView = (TextView) findViewById(R.id.tv_low_stop);
        positionsContainer = (LinearLayout) findViewById(R.id.stock_positions_view);
        buyinButton = (AccountButton) findViewById(R.id.buyinbutton);
    }


    private void initData() {
        if (getIntent() != null) {
            // initView, requestData and both trade methods read this stock, so everything after
            // onCreate depends on the extra.
            stock = (TradeStockModel) getIntent().getSerializableExtra("TRADE_STOCK_INFO");
            previousClose = stock.changeFromPreviousClose;
            tradeType = stock.tradeType;

            stockNameView.setText(stock.stockName);
            stockSymbolView.setText(stock.symbol);
            priceView.setText(BigDecimalUtility.ToDecimal2(stock.Last));
            stockSymbolView.setText(stock.symbol);
            changePercentView.setText(BigDecimalUtility.ToDecimal2NoZero(stock.PercentChangeFromPreviousClose) + "%");

            // The watcher is attached only after the initial fill, so this setText computes no
            // total; initView computes it once the quantity watcher is in place too.
            priceEdit.setText(BigDecimalUtility.ToDecimal2(stock.Last));
            priceEdit.addTextChangedListener(priceWatcher);
            // The band is shown as Last × 1.1 and Last × 0.9, so a last price of 10.00 shows 11.00
            // and 9.00.
            highStopView.setText(BigDecimalUtility.ToDecimal2(stock.Last.multiply(new BigDecimal(1.1))));
            lowStopView.setText(BigDecimalUtility.ToDecimal2(stock.Last.multiply(new BigDecimal(0.9))));
            // A change of exactly zero takes the rising color.
            if (stock.changeFromPreviousClose.doubleValue() >= 0) {
                changePercentView.setTextColor(upColor);
                priceView.setTextColor(upColor);
            } else {
                changePercentView.setTextColor(downColor);
                priceView.setTextColor(downColor);
            }
        } else {
            finish();
        }
    }

    private void initView() {
        stockPositionsView = new StockPositionsView(mContext, positionsContainer);
        // For sells the available quantity comes from the passed stock's EnableAmount; for buys it
        // arrives later from the assets reply in onSuccess.
        if (stock.tradeType == 1) {
            mTitleBar.setCenterTitleView(getString(R.string.trade_mr) + stock.stockName);
            buyinButton.setButtonText(getString(R.string.trade_mr));
            buyinNumberHintView.setText(getString(R.string.trade_mrsl));
            buyinPriceHintView.setText(getString(R.string.trade_mrjg));
        } else {
            mTitleBar.setCenterTitleView(getString(R.string.trade_mc) + stock.stockName);
            buyinButton.setButtonText(getString(R.string.trade_mc));
            buyinNumberHintView.setText(getString(R.string.trade_mcsl));
            buyinPriceHintView.setText(getString(R.string.trade_mcjg));
            if (stock.EnableAmount != null) {
                canBuyinNumberView.setText("" + stock.EnableAmount);
            } else {
                canBuyinNumberView.setText("");
            }
        }
        // 禁止弹出系统软键盘，改用自定义键盘
        if (Build.VERSION.SDK_INT <= 10) {
            // Both fields are fed by KeyboardUtil through the touch listeners; on API 10 and below
            // the system keyboard is blocked by clearing the input type.
            priceEdit.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                // Newer versions keep the input type and call setShowSoftInputOnFocus(false)
                // through reflection; if the lookup or call throws, the trace is printed and the
                // system keyboard may still appear.
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(priceEdit, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // On touch release this opens the custom keyboard for the price field.
        priceEdit.setOnTouchListener(new AmountTouchListener(this));

        if (Build.VERSION.SDK_INT <= 10) {
            numberEdit.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(numberEdit, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



        // The quantity field gets the same keyboard and a watcher that recomputes the total on
        // each change.
        numberEdit.setOnTouchListener(new CountTouchListener(this));
        numberEdit.addTextChangedListener(numberWatcher);

        // Starts the positions request and, for buys, the assets request; their replies land in
        // onSuccess.
        requestData();

        // Initial total from the current fields, with empty text counting as 0: a price of 12.34
        // with an empty quantity gives 0.00.
        String canbuytext = numberEdit.getText().toString();
        String number = canbuytext;
        if (canbuytext.trim().equals("")) {
            number = "0";
        }
        String pricetext = priceEdit.getText().toString();
        String price = pricetext;
        if (pricetext.trim().equals("")) {
            price = "0";
        }
        total = new BigDecimal(number).multiply(new BigDecimal(price));
        totalPriceView.setText(BigDecimalUtility.ToDecimal2(total));
    }

    /**
     * Validates the price and quantity fields and, when they pass, posts a sell order whose reply
     * comes back as code 1202.
     */
    final void sellStock() {

        //卖出价格
        String buyPriceStr = priceEdit.getText().toString();
        // An empty price becomes "0", so only a negative value is rejected here.
        if (buyPriceStr.trim().equals("")) {
            buyPriceStr = "0";
        }
        if (new BigDecimal(buyPriceStr).compareTo(new BigDecimal(0)) == -1) {
            Toast.makeText(PurchaseActivity.this, getString(R.string.trade_mcbnxyl), Toast.LENGTH_SHORT).show();
            return;
        }

        //卖出数量
        int buyNum = 0;
        // The quantity must be at least 100 and a multiple of 100: 50 fails the first check, 250
        // fails the second, and 300 passes.
        if (!numberEdit.getText().toString().trim().equals(""))
            buyNum = Integer.parseInt(numberEdit.getText().toString());
        if (buyNum < 100) {
            Toast.makeText(PurchaseActivity.this, getString(R.string.trade_mcslbxdyyb), Toast.LENGTH_SHORT).show();
            return;
        }
        //数量应能被100整除
        if ((buyNum % 100) != 0) {
            Toast.makeText(PurchaseActivity.this, getString(R.string.trade_mcslbxsybdbs), Toast.LENGTH_SHORT).show();
            return;
        }
        // The stock parameter joins symbol, exchange code and stock type with commas; the loading
        // state shown here ends with loadingComplete in onSuccess or Failure.
        buyinButton.showLoading();
        JMStockHttp httpAgent = new JMStockHttp(PurchaseActivity.this);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(Request.Method.POST);
        entity.setUrl("https://api.example/api/v1/trade/sell");
        entity.setmParams("stock", stock.symbol+","+stock.exchangeCode+","+stock.stockType);
        entity.setmParams("entrustAmount", buyNum + "");
        entity.setmParams("entrustPrice", buyPriceStr);
        httpAgent.doStringRequest(entity, 1202, this);
    }

    /**
     * Same checks and request shape as sellStock, but the quantity is parsed as a long, text with
     * a decimal point is caught, and the reply comes back as code 1201.
     */
    final void buyStock() {

        //买入价格
        String buyPriceStr = priceEdit.getText().toString();
        if (buyPriceStr.trim().equals("")) {
            buyPriceStr = "0";
        }
        if (new BigDecimal(buyPriceStr).compareTo(new BigDecimal(0)) == -1) {
            Toast.makeText(PurchaseActivity.this, getString(R.string.trade_mrbnxyl), Toast.LENGTH_SHORT).show();
            return;
        }

        //买入数量
        long buyNum = 0;
        if (!numberEdit.getText().toString().trim().equals("")) {
            // Text with a decimal point shows a warning and leaves the quantity at 0, which then
            // also fails the minimum check below, so two messages appear.
            if (numberEdit.getText().toString().contains(".")) {
                buyNum = 0;
                ToastUtils.showShort(this, R.drawable.toast_symbol_warn, getString(R.string.trade_mrslbxsybdbs));
            } else {
                buyNum = Long.parseLong(numberEdit.getText().toString());
            }
        }


        if (buyNum < 100) {
            Toast.makeText(PurchaseActivity.this, getString(R.string.trade_mrslbxdyyb), Toast.LENGTH_SHORT).show();
            return;
        }

        //数量应能被100整除
        if ((buyNum % 100) != 0) {
            // For example, 100 and 1200 pass while 150 fails here.
            Toast.makeText(PurchaseActivity.this, getString(R.string.trade_mrslbxsybdbs), Toast.LENGTH_SHORT).show();
            return;
        }

        buyinButton.showLoading();
        JMStockHttp httpAgent = new JMStockHttp(PurchaseActivity.this);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(Request.Method.POST);
        entity.setUrl("https://api.example/api/v1/trade/buy");
        entity.setmParams("stock", stock.symbol+","+stock.exchangeCode+","+stock.stockType);
        entity.setmParams("entrustAmount", buyNum + "");
        entity.setmParams("entrustPrice", buyPriceStr);
        httpAgent.doStringRequest(entity, 1201, this);
    }

    /**
     * Both step buttons share one PriceStepClickListener, which tells them apart by view id.
     */
    private void initListener() {
        mTitleBar.setLeftViewOnClickListener(new BackClickListener(this));

        buyinButton.setOnClickListener(new TradeClickListener(this));
        subtractButton.setOnClickListener(addSubtractListener);
        addButton.setOnClickListener(addSubtractListener);
    }


    /**
     * 请求数据
     */
    public void requestData() {
        // The positions reply is parsed into Positions through the type token and returns as code
        // 1010; buys also fetch account assets as code 1210 to work out how many shares can be
        // bought.
        JMStockHttp httpAgent = new JMStockHttp(this);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(Request.Method.GET);
        entity.setUrl("https://api.example/api/v1/market/getStockPositions?symbol="+stock.symbol+"&stockType="+stock.stockType+"&exchangeCode="+stock.exchangeCode);
        entity.setType(new PositionsTypeToken(this).getType());
        httpAgent.doRequest(entity, 1010, this);

        if (stock.tradeType == 1) {
            TraderNetWork traderNetWork = new TraderNetWork(this);
            traderNetWork.getAccountAssets(1210, this, null, 2);
        }

    }


    public void getOneHistory() {
        // The history lookup runs off the main thread in HistoryLoadTask, and its result arrives
        // in onSuccess as code 1301.
        TaskUtils.executeAsyncTask(new HistoryLoadTask(this));

    }


    /**
     * Request code for the password screen. Failure and onActivityResult each take a parameter
     * named requestCode, so they reach this field as this.requestCode.
     */
    int requestCode = 11;

    @Override
    public void onSuccess(int requestCode, Object object) {
        // Dispatches on the code given when each request was made: 1010 positions, 1210 assets,
        // 1201 buy, 1202 sell, 1301 history.
        if (requestCode == 1010) {
            stockPositionsView.setPositionsData("2", (Positions) object, previousClose);
            for (TextView textView : stockPositionsView.getTextviews()) {
                // Tapping any quote in the positions view copies its text into the price field.
                textView.setOnClickListener(new QuickFillClickListener(this));
            }


        } else if (1210 == requestCode) {
            enableBalance = ((AssetsResponse) object).EnableBalance;
            // Affordable lots are the balance over the last price to two places, divided by 100,
            // floored, then times 100. A balance of 10000 at 12.34 gives 810.37, then 8.1037,
            // floored to 8, so 800.
            String number = BigDecimalUtility.ToDecimal2NoZero(new BigDecimal(Math.floor(enableBalance.divide(stock.Last, 2, BigDecimal.ROUND_HALF_DOWN).divide(new BigDecimal(100)).doubleValue()) * 100));
            canBuyinNumberView.setText("" + number);
            canBuyInText = number;
        } else if (1201 == requestCode) {
            try {
                JSONObject jsonObject = new JSONObject(object.toString());
                // The reply's entrustNumber and the current field values, with empty ones sent as
                // "0", go to the confirmation screen; the key entrustPirce must match what
                // SubmitBuyActivity reads. A reply that is not JSON or lacks entrustNumber only
                // prints a trace.
                Intent intent = new Intent(this, SubmitBuyActivity.class);
                intent.putExtra("entrustNumber", jsonObject.getString("entrustNumber"));
                intent.putExtra("entrustPirce", priceEdit.getText().toString().trim().equals("")?"0":priceEdit.getText().toString().trim());
                intent.putExtra("entrustCount", numberEdit.getText().toString().trim().equals("")?"0":numberEdit.getText().toString().trim());
                intent.putExtra("entrustStockName", stock.stockName);
                intent.putExtra("TRADE_TYPE", tradeType);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (1202 == requestCode) {
            try {
                // Same as the buy branch; TRADE_TYPE lets the confirmation screen choose the sell
                // labels.
                JSONObject jsonObject = new JSONObject(object.toString());
                Intent intent = new Intent(this, SubmitBuyActivity.class);
                intent.putExtra("entrustNumber", jsonObject.getString("entrustNumber"));
                intent.putExtra("entrustPirce", priceEdit.getText().toString().trim().equals("")?"0":priceEdit.getText().toString().trim());
                intent.putExtra("entrustCount", numberEdit.getText().toString().trim().equals("")?"0":numberEdit.getText().toString().trim());
                intent.putExtra("entrustStockName", stock.stockName);
                intent.putExtra("TRADE_TYPE", tradeType);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (requestCode == 1301) {
            TradeRecord tradeRecord = (TradeRecord) object;
            // A null record leaves the current list as it is; otherwise a new adapter replaces the
            // old one.
            if (tradeRecord != null) {
                List list = tradeRecord.Entrusts;
                historyAdapter = new PurchaseHistoryAdapter(PurchaseActivity.this, list);
                historyListView.setAdapter(historyAdapter);
            }
        }
        // Runs after every success code, so the positions, assets and history replies also end the
        // button's loading state.
        buyinButton.loadingComplete();
    }

    /**
     * Every failure comes as the ResponseError that JMStockHttp makes of it: a 403 (the trade
     * password not yet confirmed) opens the password screen; other failures just end loading.
     */
    @Override
    public void Failure(int requestCode, Object object) {
        // Loading ends before the error is inspected, so a null or non-403 error still restores
        // the button.
        buyinButton.loadingComplete();
        ResponseError error = (ResponseError) object;
        if (error != null && error.httpCode == 403) {
            // Uses this.requestCode so onActivityResult recognizes the return; the order itself is
            // sent again there.
            startActivityForResult(new Intent(this, AuthPWDActivity.class), this.requestCode);
            overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from the password screen is handled: result 2015 re-sends the order with
        // the current fields, and any other result shows a failure toast.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            if (resultCode == 2015) {
                //授权成功 -> 发出正在下的委托(买入或卖出)
                buyinButton.showLoading();
                if (stock.tradeType == 1) {
                    buyStock();
                } else {
                    sellStock();
                }
            } else {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Saves the old text into the shared previousText field.
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            //价格
            String pText = s.toString();
            if (pText.trim().equals("")) {
                pText = "0";
            } else {
                if (pText.contains(",")) {
                    pText = pText.replaceAll(",", "");
                }
            }

            //数量
            String cText = numberEdit.getText().toString();
            String number = cText;
            if (cText.trim().equals("")) {
                number = "0";
            } else {
                if (cText.contains(",")) {
                    number = cText.replaceAll(",", "");
                }
            }

            total = new BigDecimal(pText).multiply(new BigDecimal(number));
            totalPriceView.setText(BigDecimalUtility.ToDecimal2(total));

        }
    };

    /**
     * Created together with the activity instance; the listener only keeps the reference until a
     * step button is clicked.
     */
    private View.OnClickListener addSubtractListener = new PriceStepClickListener(this);


    @Override
    public void onRefreshStarted(View view) {

    }

    Pattern digitsPattern = Pattern.compile("[0-9]*");
    /**
     * Recomputes total whenever the quantity field changes.
     */
    private TextWatcher numberWatcher = new TotalPriceWatcher(this);

    public String getCanBuyInMumber() {
        // Reads the quantity currently displayed, stores it in canBuyInText and returns it with
        // grouping commas removed, so "1,200" becomes "1200".
        canBuyInText = canBuyinNumberView.getText().toString();
        if (canBuyInText.contains(getString(R.string.trade_kmr))) {
            canBuyInText.replaceAll(getString(R.string.trade_kmr), "");
        }
        if (canBuyInText.contains(getString(R.string.trade_kmc))) {
            canBuyInText.replaceAll(getString(R.string.trade_kmc), "");
        }
        if (canBuyInText.contains(",")) {
            return canBuyInText.replaceAll(",", "");
        }
        return canBuyInText;
    }
}
