/*
 * Runs the order-entry screen for one stock. The intent's TradeStockModel supplies the symbol, the
 * last price and the trade direction: tradeType 1 takes the buy path and 0 takes the sell path.
 * onCreate binds the views, sets colors and text watchers, then requests trade history (1008) and,
 * for buys, the account balance (1012). Every reply comes back through onSuccess or Failure, keyed
 * by request code. submit validates the quantity and price fields and checks them against the
 * balance or the sellable shares; senddata then posts the order (100 buy, 101 sell). That reply
 * opens PreviewActivity, and result code 111 from it closes this screen.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telmevia.R;
import com.telmevia.ustrade.adaptor.HistoryAdapter;
import com.telmevia.ustrade.keyboard.KeyboardUtil;
import com.telmevia.ustrade.model.AssetsResponse;
import com.telmevia.ustrade.model.Buy2preview;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.http.jsonParserUtils.JsonUtils;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.interfaces.KeyboardVIewCallBack;
import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.EntrustModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.StockDetailInfo;
import com.weldeno.commonlib.model.StockTradeParameter;
import com.weldeno.commonlib.model.TradeRecord;
import com.weldeno.commonlib.model.TradeStockModel;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.InterfaceB;
import com.weldeno.commonlib.view.TypeSelectPopupwindow;
import com.weldeno.commonlib.view.weight.AccountButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 股票交易页面
 */
public class TradeActivity extends BaseActivity implements View.OnClickListener, JMSNetworkCallBack, KeyboardVIewCallBack,
        InterfaceB {

    RelativeLayout rootLayout;
    private KeyboardView keyboardView;

    TypeSelectPopupwindow typePopup;
    /**
     * Null until the first 1007 reply arrives, so selected falls back to tradeStock.Last while it
     * is null.
     */
    private StockDetailInfo stockDetail;

    private ArrayList<String> typeNames;
    private String[] orderTypes;
    /**
     * Index shared by typeNames and orderTypes and set by selected: 0 is LIMIT and 1 is MARKET.
     */
    private int orderTypeIndex = 0;
    private TradeStockModel tradeStock;
    public String stockType, symbol, stockName;
    private String accountId, orderTypeName;
    public String exchangeCode;
    private BigDecimal entrustPrice;
    private int quantity;
    KeyboardUtil keyboardUtil;
    /**
     * maxSellAmount is only set on the sell path and caps the quantity in submit.
     */
    int tradeType, maxSellAmount;
    /**
     * balance stays null until a 1012 reply succeeds, and submit skips the funds check while it is
     * null.
     */
    BigDecimal balance, minAmount;
    private HistoryAdapter historyAdapter;
    List<EntrustModel> entrusts;
    private Button addButton, subtractButton;
    private ListView historyListView;
    EditText quantityInput, priceInput;
    private TextView stockNameView, stockSymbolView, priceView, percentChangeView, priceHintView, numberHintView;
    TextView canBuyView, countView;
    private AccountButton buyButton;
    public int upColor, downColor, helpcolor;
    private RelativeLayout typeSelectLayout;
    private BaseNetWork netWork;
    private double lastPrice;
    boolean isBalanceLoading = true;
    /** The text of the price and quantity fields before an edit, and the amount they make. */
    String lastPriceText, lastQuantityText;
    BigDecimal totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade);
        accountId = ComApplication.getFirstAccountId();
        orderTypeName = getResources().getString(R.string.limit);
        typeNames = new ArrayList<String>();
        typeNames.add(getResources().getString(R.string.limit));
        typeNames.add(getResources().getString(R.string.trade_market));
        orderTypes = new String[]{"LIMIT", "MARKET"};
        initHandler();
        initid();
        // initdata must come before initTradeData, because initcolor needs upColor and downColor
        // already set, and the watchers must be attached before the starting price is written into
        // priceInput.
        initdata();
        initTradeData();
        // Needs the symbol and stockType that initTradeData set; it also assigns the netWork field
        // that getprice later reuses.
        getStockTrade();
        initname();
        initTypePopup();
        initlistener();
        initUpdateThread();
        ViewUtil.setupUI(this, rootLayout);
        ViewUtil.setupmyUI(this, rootLayout, keyboardView, quantityInput);

    }

    /**
     * 初始化Handler
     */
    private void initHandler() {
        mHandler = new TradeRefreshHandler(this);
    }

    /**
     * 初始化交易股票信息及可用余额
     */
    private void initTradeData() {
        // The dialog is created before getAccountAsstes shows it, and both the success and the
        // failure branch for 1012 dismiss it.
        loadingDialog = DialogUtil.createLoadingDialog(mContext, getString(R.string.loading_now));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnDismissListener(new TradeDismissListener(this));
        if (getIntent() != null) {
            tradeStock = (TradeStockModel) getIntent().getSerializableExtra("TRADE_STOCK_INFO");
            tradeType = tradeStock.tradeType;
            lastPrice = tradeStock.Last.doubleValue();
            // On the sell path the sellable amount comes straight from the intent; on the buy path
            // the buyable count is filled in later by the 1012 reply.
            if (tradeType == 0) {
                canBuyView.setText(getString(R.string.cansell2)
                        + BigDecimalUtility.ToDecimal2NoZero(tradeStock.EnableAmount));
                // intValue drops any fraction, so an EnableAmount of 10.7 gives a cap of 10
                // shares.
                maxSellAmount = tradeStock.EnableAmount.intValue();
            } else if (tradeType == 1)
                getAccountAsstes(accountId);

            stockType = tradeStock.stockType;
            symbol = tradeStock.symbol;
            stockName = tradeStock.stockName;
            exchangeCode = tradeStock.exchangeCode;
            // new BigDecimal(double) keeps the double's full binary expansion, and ToDecimal2
            // formats it to two places for the field.
            priceInput.setText(BigDecimalUtility.ToDecimal2(new BigDecimal(lastPrice)));
            stockNameView.setText(stockName);
            stockSymbolView.setText(symbol);
            initcolor(tradeStock.PercentChangeFromPreviousClose, new BigDecimal(lastPrice));
        } else {
            finish();
        }
    }

    public void initid() {
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setBackgroundColor(getResources().getColor(R.color.C19));
        buyButton = (AccountButton) findViewById(R.id.buyinbutton);
        rootLayout = (RelativeLayout) findViewById(R.id.ll);
        priceInput = (EditText) findViewById(R.id.ed_buyin_price);
        quantityInput = (EditText) findViewById(R.id.ed_can_buyin_number);
        addButton = (Button) findViewById(R.id.btn_add);
        subtractButton = (Button) findViewById(R.id.btn_Subtract);
        typeSelectLayout = (RelativeLayout) findViewById(R.id.choosetype);
        stockNameView = (TextView) findViewById(R.id.tv_stock_name);
        stockSymbolView = (TextView) findViewById(R.id.tv_stock_symbol);
        priceView = (TextView) findViewById(R.id.tv_price);
        percentChangeView = (TextView) findViewById(R.id.tv_percent_change);
        priceHintView = (TextView) findViewById(R.id.tv_buyin_price_hint);
        numberHintView = (TextView) findViewById(R.id.tv_buyin_number_hint);
        canBuyView = (TextView) findViewById(R.id.tv_can_buyin_number);
        countView = (TextView) findViewById(R.id.tv_count);
        historyListView = (ListView) findViewById(R.id.his_listview);
    }

    public void initname() {
        if (tradeType == 1) {
            mTitleBar.setCenterTitleView(tradeStock.stockName);
            numberHintView.setText(getResources().getString(R.string.buynumber));
        } else if (tradeType == 0) {
            mTitleBar.setCenterTitleView(tradeStock.stockName);
            numberHintView.setText(getResources().getString(R.string.sellnumber));
        }
    }

    public void initcolor(BigDecimal PercentChange, BigDecimal Price) {
        priceView.setText(BigDecimalUtility.ToDecimal3(Price));
        percentChangeView.setText(BigDecimalUtility.ToDecimal2(PercentChange) + "%");
        // A zero change colors only the percent with helpcolor and leaves priceView as it was; a
        // positive change uses upColor for both; a negative or null change uses downColor for
        // both.
        if (PercentChange != null && (PercentChange.compareTo(BigDecimal.ZERO) == 0)) {
            percentChangeView.setTextColor(helpcolor);
        } else if (PercentChange != null && (PercentChange.compareTo(BigDecimal.ZERO) == 1)) {
            percentChangeView.setTextColor(upColor);
            priceView.setTextColor(upColor);
        } else {
            percentChangeView.setTextColor(downColor);
            priceView.setTextColor(downColor);
        }
    }

    public void initdata() {
        // 白天和夜间模式切换
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            setTheme(R.style.JMSThemeWhite);
            helpcolor = getResources().getColor(R.color.C6);
        } else {
            setTheme(R.style.JMSThemeDefault);
            helpcolor = getResources().getColor(R.color.C3);
        }
        // 涨跌颜色切换
        if (!SPUtility.getBoolean2SP(this, "isRed")) {
            upColor = getResources().getColor(R.color.C8);
            downColor = getResources().getColor(R.color.C9);
        } else {
            upColor = getResources().getColor(R.color.C9);
            downColor = getResources().getColor(R.color.C8);
        }
        priceInput.addTextChangedListener(priceWatcher);
        quantityInput.addTextChangedListener(quantityWatcher);
    }

    /**
     * 委托类型选择弹框
     */
    private void initTypePopup() {
        // The popup reports the user's choice back through selected(name, position).
        typePopup = new TypeSelectPopupwindow(TradeActivity.this, typeNames);
        typePopup.setInter(TradeActivity.this);
        typePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
    }

    public void initlistener() {
        typeSelectLayout.setOnClickListener(new TradePopupOpenListener(this));
        DeviceUtil.keybordHidle(this, quantityInput);
        keyboardUtil = new KeyboardUtil(TradeActivity.this, TradeActivity.this, quantityInput, keyboardView);
        addButton.setOnClickListener(this);
        subtractButton.setOnClickListener(this);
        quantityInput.setOnTouchListener(new TradeTouchListener(this));
        quantityInput.setOnFocusChangeListener(new TradeFocusListener(this));
        historyListView.setOnItemClickListener(new TradeEntrustItemClickListener(this));
    }

    Pattern numberPattern = Pattern.compile("[0-9]*");

    String pendingText, pendingLabel;

    /**
     * Removes every dot once the text starts or ends with one: ".5" becomes "5" and "1.5." becomes
     * "15". After replaceAll no dot is left, so the recursive call returns at once. An empty
     * string comes back unchanged.
     */
    public String delzero(String number) {
        if (number.length() >= 1 && (number.startsWith(".") || number.endsWith("."))) {
            number = number.replaceAll("\\.", "");
            return delzero(number);
        }
        return number;

    }

    /**
     * 获取可买入股票数量
     */
    String canBuyText;

    @Override
    public String getCanBuyInMumber() {

        // Also overwrites the canBuyText field. The labels are removed through replaceAll, so they
        // are treated as regular expressions; for example, a label followed by "1,200" yields
        // "1200".
        canBuyText = canBuyView.getText().toString();
        if (canBuyText.contains(getResources().getString(R.string.canbuy)))
            canBuyText = canBuyText.replaceAll(getResources().getString(R.string.canbuy), "");
        if (canBuyText.contains(getResources().getString(R.string.cansell)))
            canBuyText = canBuyText.replaceAll(getResources().getString(R.string.cansell), "");
        if (canBuyText.contains(",")) {
            return canBuyText.replaceAll(",", "");
        }
        return canBuyText;
    }

    /**
     * Returns true only when the text holds two or more dots. For "1.2.3", count reaches 2 and the
     * result is true; "1.5" gives 1 and false.
     */
    public boolean counts(String number) {
        int count = 0;
        boolean isOk = false;
        while (number.length() > 0) {
            int index = number.indexOf(".");
            if (index != -1) {
                number = number.substring(index + 1);
                count++;
            } else {
                break;
            }

        }
        if (count > 1) {
            isOk = true;
        }
        return isOk;

    }

    public void submit(View view) {

        // Checks run in order: quantity present, quantity positive, price present, price format,
        // decimal places, funds or shares, then price above zero. The first one that fails shows
        // its toast and stops.
        if (StringUtil.isBlank(quantityInput.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.numbig2zero), Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(quantityInput.getText().toString()) <= 0) {
            Toast.makeText(this, getResources().getString(R.string.numbig2zero), Toast.LENGTH_SHORT).show();
        } else {
            String priceString = priceInput.getText()
                    .toString();
            if (StringUtil.isBlank(priceString)) {
                Toast.makeText(this, getResources().getString(R.string.printprice), Toast.LENGTH_SHORT).show();
            } else if (priceString.startsWith(".") || priceString.endsWith(".") || counts(priceString)) {
                Toast.makeText(this, getResources().getString(R.string.priceformat1), Toast.LENGTH_SHORT).show();
            } else if (priceString.contains(".") && priceString.split("\\.")[1].toCharArray().length > 2) {
                Toast.makeText(this, getResources().getString(R.string.priceformat2), Toast.LENGTH_SHORT)
                        .show();
            } else {
                quantity = Integer.parseInt(quantityInput.getText().toString());
                entrustPrice = new BigDecimal(priceString);
                if (tradeType == 1) {
                    // Compares against totalAmount, and on shortage clears the quantity field so
                    // the user has to enter it again.
                    if (balance != null && balance.compareTo(totalAmount) == -1) {
                        Toast.makeText(this, getResources().getString(R.string.nomuchmoney), Toast.LENGTH_SHORT)
                                .show();
                        quantityInput.setText("");
                        return;
                    }
                } else if (tradeType == 0) {
                    // Rejects selling more than the intent's EnableAmount, so 11 shares fail
                    // against a cap of 10.
                    if (quantity > maxSellAmount) {
                        Toast.makeText(TradeActivity.this, getResources().getString(R.string.nomuchstock),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Only reached after the format checks, so "0.00" passes them but is rejected
                // here.
                if (entrustPrice.compareTo(new BigDecimal(0)) != 1) {
                    Toast.makeText(this, getResources().getString(R.string.pricebig2zero), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    senddata();
                }

            }

        }

    }

    private TextWatcher priceWatcher = new TradeQuantityWatcher(this);
    private TextWatcher quantityWatcher = new TradePriceWatcher(this);

    @Override
    public void onClick(View v) {
        String te = priceInput.getText().toString();
        if (te.trim().equals(""))
            te = "0";
        else if (te.length() == 1 && te.equals("."))
            te = "0";
        if (v.getId() == addButton.getId()) {
            // The price steps by 0.01 and is re-rounded to two places; an empty field or a lone
            // "." counts as 0, so "+" on an empty field gives 0.01.
            priceInput.setText(BigDecimalUtility.ToDecimal2(new BigDecimal(te).add(new BigDecimal(0.01))));
        } else if (v.getId() == subtractButton.getId()) {
            // Steps down only while the price is above 0.01, so at 0.01 the field stays unchanged
            // and never reaches zero.
            if (new BigDecimal(te.toString()).compareTo(new BigDecimal(0.01)) == 1) {
                priceInput.setText(BigDecimalUtility.ToDecimal2(new BigDecimal(te).subtract(new BigDecimal(0.01))));
            }
        }

    }

    public void senddata() {
        // A local instance that shadows the netWork field; getprice keeps using the field.
        BaseNetWork netWork = new BaseNetWork(this);
        // Returns before the button is disabled, so a missing account leaves the button usable.
        if (TextUtils.isEmpty(accountId)) {
            ToastUtils.showShort(this, R.drawable.toast_symbol_warn,
                    getString(R.string.error_noAccountid));
            return;
        }
        // The button stays disabled with its spinner until a 100 or 101 reply re-enables it in
        // onSuccess or Failure.
        buyButton.showLoading();
        buyButton.setEnabled(false);
        StockTradeParameter parameter = new StockTradeParameter();
        parameter.usAccountId = accountId;
        parameter.entrustAmount = quantity;
        parameter.symbol = symbol;
        parameter.entrustPrice = entrustPrice;
        // A limit order sends "LIMIT" and a market order "MARKET"; every order is sent with DAY
        // time in force.
        parameter.type = orderTypes[orderTypeIndex];
        parameter.orderTimeInForce = "DAY";
        if (tradeType == 1)
            netWork.stockBuy(100, this, new Gson().toJson(parameter));
        else
            netWork.stockSell(101, this, new Gson().toJson(parameter));
    }

    public void getprice() {
        // Relies on the netWork field that getStockTrade assigned during onCreate; the 1007 reply
        // updates stockDetail and the header.
        netWork.getStockDetailInfo(1007, this, symbol, exchangeCode, stockType);
    }

    @Override
    public void selected(String name, int position) {
        priceHintView.setText(name);
        orderTypeName = name;
        orderTypeIndex = position;
        // Position 1 is a market order, and the price is locked to the last quote. Until a 1007
        // response sets stockDetail, the last price from the intent is used.
        if (position == 1) {
            addButton.setVisibility(View.INVISIBLE);
            subtractButton.setVisibility(View.INVISIBLE);
            priceInput.setEnabled(false);
            priceInput.setText(BigDecimalUtility.ToDecimal2(stockDetail != null ? stockDetail.Last : tradeStock.Last));
        } else {
            addButton.setVisibility(View.VISIBLE);
            subtractButton.setVisibility(View.VISIBLE);
            priceInput.setEnabled(true);
        }
        typePopup.dismiss();
    }

    @Override
    public void onSuccess(int requestCode, Object data) {

        if (requestCode == 1012) {
            isBalanceLoading = false;
            loadingDialog.dismiss();
            balance = ((AssetsResponse) data).EnableBalance;
            // The buyable count is the balance divided by the intent's last price, rounded down to
            // whole shares: 1000 / 33.50 = 29.85 gives 29.
            String canBuy = balance.divide(tradeStock.Last, 0, BigDecimal.ROUND_DOWN) + "";
            if (tradeType == 1) {
                canBuyView.setText(getResources().getString(R.string.canbuy) + canBuy);
                canBuyText = canBuy;
            }

        } else if (requestCode == 1007

                ) {

            // The 1007 payload is handled as a JSON string and parsed here, unlike the other
            // replies, which arrive already typed.
            stockDetail = JsonUtils.getBean(data.toString(), StockDetailInfo.class);
            initcolor(stockDetail.PercentChangeFromPreviousClose, stockDetail.Last);

        } else if (requestCode == 1008)

        {
            entrusts = ((TradeRecord) data).Entrusts;
            // A new adapter is built for every 1008 reply, replacing the previous list.
            historyAdapter = new HistoryAdapter(this, entrusts);
            historyListView.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
        } else if (requestCode == 101 || requestCode == 100) {
            // Re-enables the button disabled in senddata before leaving for the preview.
            buyButton.loadingComplete();
            buyButton.setEnabled(true);
            Bundle bundle = new Bundle();
            Intent intent = new Intent(TradeActivity.this, PreviewActivity.class);
            bundle.putString("symbol", symbol);
            bundle.putString("type", orderTypeName);
            bundle.putString("stockName", stockName);
            bundle.putInt("entrustAmount", quantity);
            bundle.putString("usAccountId", accountId);
            bundle.putString("entrustPrice", entrustPrice.toString());
            Buy2preview res = (Buy2preview) data;
            // Commission and total arrive as strings and are parsed to doubles.
            bundle.putDouble("expectedCommission", Double.parseDouble(res.expectedCommission));
            bundle.putDouble("total", Double.parseDouble(res.total));
            bundle.putInt("flag", tradeType);
            bundle.putString("posi", res.type);
            intent.putExtras(bundle);
            // onActivityResult checks only the result code, not request code 11.
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void Failure(int requestCode, Object data) {
        ResponseError error = (ResponseError) data;
        // A failed quote refresh is ignored, and the header keeps its previous price and colors.
        if (requestCode == 1007) {

        } else if (requestCode == 1012)

        {
            // balance keeps whatever it held before, null if no 1012 reply succeeded, so submit
            // skips the funds check.
            isBalanceLoading = true;
            loadingDialog.dismiss();
            ToastUtils.showShort(this, R.drawable.toast_symbol_warn,
                    getResources().getString(R.string.loading_error));
        } else if (requestCode == 101 || requestCode == 100) {
            buyButton.loadingComplete();
            buyButton.setEnabled(true);
            ToastUtils.showShort(this, R.drawable.toast_symbol_warn, error.message);
        }

    }

    /**
     * Shows the loading dialog, which the 1012 reply dismisses; it also replaces the netWork
     * field.
     */
    public void getAccountAsstes(String accountId) {
        loadingDialog.show();
        netWork = new BaseNetWork(this);
        netWork.getAccountAssets(1012, this, accountId, 1);

    }

    public void getStockTrade() {
        netWork = new BaseNetWork(this);
        netWork.getStockTradehis(1008, this, symbol, accountId, stockType);

    }

    @Override
    public void onBackPressed() {
        // Back first hides the custom keyboard, and only a second press leaves the screen.
        if (keyboardView != null && keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    @Override
    public void finish() {
        // Cancels pending requests that RequestManager holds under historyAdapter before the
        // screen closes.
        RequestManager.cancelAll(historyAdapter);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 111 from the preview closes this screen as well, so the user returns past both.
        if (resultCode == 111)
        {
            finish();
        }
    }
}
