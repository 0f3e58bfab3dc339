/*
 * Drives a quick buy/sell order form whose mode comes from the "flag" argument: 0 buys, 1 sells.
 * onCreateView binds the views and popups, loads buying power when buying, and fills the symbol
 * list from the "alllist" or "mylist" argument. getprice asks for a quote on selectedSymbol, and
 * onSuccess writes it into the price labels, lastpri and, when needed, the price box. onClick
 * checks quantity and price and then senddata posts a buy or sell preview. The network layer
 * answers through onSuccess or Failure with the TradeConstant request code, and a good preview
 * opens PreviewActivity. Fields such as selectedSymbol, lastpri, enableBalance and typeIndex are
 * shared by these callbacks and by the helper listener and watcher classes.
 */
package com.telmevia.ustrade.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telmevia.R;
import com.telmevia.ustrade.activity.PreviewActivity;
import com.telmevia.ustrade.activity.QuickTradeActivity;
import com.telmevia.ustrade.adaptor.QuicktradeAdapter;
import com.telmevia.ustrade.adaptor.SearchAdapter;
import com.telmevia.ustrade.constant.TradeConstant;
import com.telmevia.ustrade.keyboard.KeyboardUtil;
import com.telmevia.ustrade.model.AssetsResponse;
import com.telmevia.ustrade.model.Buy2preview;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseFragment;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.http.jsonParserUtils.JsonUtils;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.interfaces.KeyboardVIewCallBack;
import com.weldeno.commonlib.localdb.StockNameDao;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.StockDetailInfo;
import com.weldeno.commonlib.model.StockTradeParameter;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.InterfaceB;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.TypeSelectPopupwindow;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * base fragment
 */
public class BaseQuickfragment extends BaseFragment implements View.OnClickListener, JMSNetworkCallBack, KeyboardVIewCallBack, InterfaceB {
    /**
     * Read from the arguments in onCreateView; it picks the symbol list, whether assets are
     * loaded, the balance or holding check, and which trade call senddata makes.
     */
    protected int flag;//0是买入1是卖出
    protected EditText ed_buyin_number;
    protected EditText ed_buyin_price;
    protected TextView stock_name;
    protected TextView tv_stock_name;
    protected TextView tv_stock_symbol;
    protected TextView tv_price;
    protected TextView tv_percent_change;
    protected TextView tv_buyin_price_hint;
    protected TextView tv_buyin_number_hint;
    protected TextView tv_can_buyin_number;
    protected TextView tv_can_buyin;
    protected ArrayList<CapitalSymbol> capitalSymbols;
    /**
     * Null until a symbol is chosen; onClick and selected stop early while it is null, and
     * getprice does nothing.
     */
    CapitalSymbol selectedSymbol;
    protected ListView listView;
    protected View view;
    protected QuickTradeActivity mcontext;
    protected QuicktradeAdapter adapter;
    protected Button btn_add;
    protected Button btn_Subtract;
    AccountButton buyButton;
    /**
     * Matches only whole runs of ASCII digits, including the empty string.
     */
    protected Pattern digitsPattern = Pattern.compile("[0-9]*");
    protected TextView tv_count;
    protected String usAccountID;
    protected String canBuyInNumber;
    protected String type;
    /**
     * Upper bound on sell quantity in onClick: when selling, num above this value is refused.
     */
    protected int entrustAmount;
    /**
     * Starts true and is set to false when the asset response arrives in onSuccess.
     */
    boolean assetLoaded = true;
    protected BigDecimal pri;
    protected int num;
    protected StockNameDao stockDao;
    /**
     * Null until the asset response arrives; while null, the buy balance check in onClick is
     * skipped.
     */
    protected BigDecimal enableBalance;
    /**
     * Starts at 0 and is compared against enableBalance before a buy is sent.
     */
    protected BigDecimal countMoney = new BigDecimal(0);
    /**
     * Last quote formatted by ToDecimal3; it stays empty until the first quote arrives, and
     * onClick refuses to submit until then.
     */
    protected String lastpri;
    /**
     * Lets only the first quote fill the price box, and only when buying; after that the user's
     * price is kept.
     */
    boolean defaultPricePending = true;
    protected ArrayList<CapitalSymbol> searchlist;
    SearchAdapter searchAdapter;
    protected RelativeLayout ll;
    protected RelativeLayout choosetype;
    protected String beforeCharSequence;
    protected String befor;
    KeyboardUtil keyboardUtil;
    /**
     * Indexes both typeNames and typeValues: 0 is limit, 1 is market.
     */
    private int typeIndex = 0; // current selected index

    protected RelativeLayout symbolrel;
    private ArrayList typeNames;
    private String[] typeValues;
    private StockDetailInfo stockDetail;
    protected Dialog loadingDialog;
    int upColor, downColor;
    private boolean isRedUp;

    /**
     * Created lazily by getprice and replaced by getAccountAsstes; both quote and asset responses
     * come back to this fragment.
     */
    private BaseNetWork netWork;
    private View morePopupView;
    PopupWindow morePopup;
    private TextWatcher priceWatcher = new BuyInPriceWatcher(this);
    public TwoTextDialog buyDialog;
    private TextWatcher numberWatcher = new BuyInNumberWatcher(this);
    public KeyboardView keyboardView;// 键盘容器
    TypeSelectPopupwindow typePopup; // 报价选择的弹出窗口

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters: initid binds the views that every later step uses, and
        // initdialog must run before getAccountAsstes shows loadingDialog.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_buy, null);
        mcontext = (QuickTradeActivity) this.getActivity();
        initid();
        initcolor();
        initTypePopup();
        initdialog();
        type = getResources().getString(R.string.limit);
        usAccountID = ComApplication.getFirstAccountId();
        // finish() does not end this method, so the rest of the setup still runs after the toast.
        if (TextUtils.isEmpty(usAccountID)) {
            ToastUtils.shortToast(getActivity().getResources().getString(R.string.check_getuserfail), getActivity());
            getActivity().finish();
        }
        searchlist = new ArrayList<CapitalSymbol>();
        // The arguments must hold "flag"; for a value other than 0 or 1, capitalSymbols stays null
        // when passed to the adapter.
        flag = getArguments().getInt("flag");
        // Buying power is needed only for buys, so the asset request is sent only when flag is 0.
        if (flag == 0) {
            getAccountAsstes(usAccountID);
        }
        if (flag == 0) {
            capitalSymbols = (ArrayList<CapitalSymbol>) getArguments().get("alllist");
        } else if (flag == 1) {
            capitalSymbols = (ArrayList<CapitalSymbol>) getArguments().get("mylist");
        }
        adapter = new QuicktradeAdapter(getActivity(), capitalSymbols);
        listView.setAdapter(adapter);
        stockDao = StockNameDao.getInstance();
        initlistner();
        ViewUtil.setupUI(getActivity(), ll);
        ViewUtil.setupmyUI(mcontext, ll, keyboardView, ed_buyin_number);
        initMorePopupWindow();
        initHandler();
        initUpdateThread();
        return view;
    }

    private void initHandler() {
        // PriceHandler holds a reference to this fragment and is stored in mHandler.
        mHandler = new PriceHandler(this);
    }

    //刷新股票价格
    public void getprice() {
        // With no symbol or an empty symbol there is nothing to quote, so no request is sent.
        if (selectedSymbol == null || StringUtil.isEmpty(selectedSymbol.Symbol)) {
            return;
        }
        if (netWork == null) {
            netWork = new BaseNetWork(getActivity());
        }
        // The reply arrives in onSuccess under ACTIVITY_MARKET_GET_STOCK_DETAIL_INFO, which
        // refreshes the price labels.
        netWork.getStockDetailInfo(TradeConstant.ACTIVITY_MARKET_GET_STOCK_DETAIL_INFO, this, selectedSymbol.Symbol, selectedSymbol.ExchangeCode, selectedSymbol.StockType);
    }

    //红涨绿跌的字体颜色确定
    public void initcolor() {
        // The "isRed" preference decides which colour means a rise: when it is true, rises use C9
        // and falls use C8; otherwise the two are swapped.
        isRedUp = SPUtility.getBoolean2SP(getActivity(), "isRed");
        if (isRedUp) {
            upColor = getActivity().getResources().getColor(R.color.C9);
            downColor = getActivity().getResources().getColor(R.color.C8);
        } else {
            upColor = getActivity().getResources().getColor(R.color.C8);
            downColor = getActivity().getResources().getColor(R.color.C9);
        }
    }

    //初始化dialog
    public void initdialog() {
        loadingDialog = DialogUtil.createLoadingDialog(getActivity(), getString(R.string.loading_now));
        // The loading dialog cannot be dismissed by tapping outside it while the asset request
        // runs.
        loadingDialog.setCanceledOnTouchOutside(false);

        loadingDialog.setOnDismissListener(new PopupDismissListener(this));

        // onClick shows this dialog instead of sending the order when buying a stock quoted at 1
        // dollar or less.
        buyDialog = new TwoTextDialog((QuickTradeActivity) getActivity());
        buyDialog.setFirstText(getString(R.string.detail_bug_desc));
        buyDialog.setShowOneButton(getString(R.string.action_settings1), new DialogCancelListener(this));
    }


    //监听器
    public void initlistner() {
        // The quantity box uses the custom keyboard from KeyboardUtil, so the system keyboard is
        // hidden for it first.
        DeviceUtil.keybordHidle(getActivity(), ed_buyin_number);
        keyboardUtil = new KeyboardUtil(this, mcontext, ed_buyin_number, keyboardView);

        ed_buyin_number.setOnTouchListener(new NumberTouchListener(this));
        ed_buyin_number.setOnFocusChangeListener(new FocusKeyboardListener(this));
        ed_buyin_price.addTextChangedListener(priceWatcher);
        ed_buyin_number.addTextChangedListener(numberWatcher);

        // When selling, the symbol row is disabled.
        if (flag == 1) {
            symbolrel.setEnabled(false);
        }
        btn_add.setOnClickListener(this);
        btn_Subtract.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        listView.setOnItemClickListener(new CapitalItemClickListener(this));
        choosetype.setOnClickListener(new ShowPopupClickListener(this));
        symbolrel.setOnClickListener(new ShowDropdownClickListener(this));
    }

    public void initMorePopupWindow() {
        morePopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_quiktrade, null);
        // The last argument makes the search popup focusable, so its search box can take input.
        morePopup = new PopupWindow(morePopupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);// true代表getFocus
        morePopup.setTouchable(true);

        morePopup.setOutsideTouchable(true);
        // An empty bitmap drawable is set as the background so that touches outside the popup can
        // close it.
        morePopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        morePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        morePopup.setAnimationStyle(R.style.bottomDialog);

        ClearEditText searchinput = (ClearEditText) morePopupView.findViewById(R.id.search_inputedit);
        TextView inflater = (TextView) morePopupView.findViewById(R.id.searchstock_noresult);
        // This local list shows search results and hides the field of the same name, which holds
        // the main symbol list.
        ListView listView = (ListView) morePopupView.findViewById(R.id.search_resultListview);
        searchAdapter = new SearchAdapter(getActivity(), searchlist);
        listView.setAdapter(searchAdapter);
        // The watcher is given the no-result label so it can show or hide it as the search results
        // change.
        searchinput.addTextChangedListener(new SearchTextWatcher(this,inflater));
        listView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    private void initTypePopup() {
        typeNames = new ArrayList();
        typeNames.add(getResources().getString(R.string.limit));
        typeNames.add(getResources().getString(R.string.trade_market));
        // typeValues runs parallel to typeNames: index 0 shows the limit label and sends "LIMIT",
        // index 1 shows the market label and sends "MARKET".
        typeValues = new String[]{"LIMIT", "MARKET"};
        typePopup = new TypeSelectPopupwindow(getActivity(), typeNames);
        typePopup.setInter(this);
        typePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
    }

    //findviewbyid
    public void initid() {
        // All views used by the other init methods are looked up here; stock_name and
        // tv_stock_name are bound to the same view id.
        ll = (RelativeLayout) view.findViewById(R.id.ll);

        keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
        keyboardView.setBackgroundColor(getResources().getColor(R.color.C19));
        ed_buyin_number = (EditText) view.findViewById(R.id.ed_can_buyin_number);
        ed_buyin_price = (EditText) view.findViewById(R.id.ed_buyin_price);
        btn_add = (Button) view.findViewById(R.id.btn_add);
        symbolrel = (RelativeLayout) view.findViewById(R.id.symbolrel);
        btn_Subtract = (Button) view.findViewById(R.id.btn_Subtract);
        stock_name = (TextView) view.findViewById(R.id.tv_stock_name);
        tv_stock_name = (TextView) view.findViewById(R.id.tv_stock_name);
        tv_stock_symbol = (TextView) view.findViewById(R.id.tv_stock_symbol);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_percent_change = (TextView) view.findViewById(R.id.tv_percent_change);
        tv_buyin_price_hint = (TextView) view.findViewById(R.id.tv_buyin_price_hint);
        tv_buyin_number_hint = (TextView) view.findViewById(R.id.tv_buyin_number_hint);
        tv_can_buyin_number = (TextView) view.findViewById(R.id.tv_can_buyin_number);
        tv_can_buyin = (TextView) view.findViewById(R.id.tv_can_buyin);
        listView = (ListView) view.findViewById(R.id.his_listview);
        keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
        choosetype = (RelativeLayout) view.findViewById(R.id.choosetype);
        buyButton = (AccountButton) view.findViewById(R.id.buyinbutton);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
    }

    @Override
    public void onClick(View v) {
        // Every button here needs a symbol, so nothing happens without one except a toast.
        if (selectedSymbol == null) {
            ToastUtils.shortToast(getActivity().getResources().getString(R.string.nostock), getActivity());
            return;
        }
        String inputPrice = ed_buyin_price.getText().toString();
        // Blank, "--" or a lone "." becomes "0" so that the BigDecimal calls below get a number;
        // for example "--" steps up to 0.01 with the add button.
        if (inputPrice.trim().equals("") || inputPrice.trim().equals("--")) {
            inputPrice = "0";
        } else if (inputPrice.length() == 1 && inputPrice.equals(".")) {
            inputPrice = "0";
        }
        if (v.getId() == btn_add.getId()) {
            // new BigDecimal(0.01) is built from a double, so the sum carries a tiny binary error
            // until ToDecimal2 formats it for the box.
            ed_buyin_price.setText(BigDecimalUtility.ToDecimal2(new BigDecimal(inputPrice).add(new BigDecimal(0.01))));
        } else if (v.getId() == btn_Subtract.getId()) {
            // The price goes down only while it is above 0.01, so the stepper never takes it to
            // zero; 0.02 becomes 0.01, and 0.01 stays.
            if (new BigDecimal(inputPrice.toString()).compareTo(new BigDecimal(0.01)) == 1) {
                ed_buyin_price.setText(BigDecimalUtility.ToDecimal2(new BigDecimal(inputPrice).subtract(new BigDecimal(0.01))));
            } else {
                return;
            }
        } else if (v.getId() == buyButton.getId()) {
            // Quantity must be a non-blank integer greater than 0.
            if (StringUtil.isBlank(ed_buyin_number.getText().toString())) {
                Toast.makeText(getActivity(), getResources().
                        getString(R.string.numbig2zero), Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(ed_buyin_number.getText().toString()) <= 0) {
                Toast.makeText(getActivity(), getResources().getString(R.string.numbig2zero), Toast.LENGTH_SHORT).show();
            } else if (StringUtil.isBlank(inputPrice)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.printprice), Toast.LENGTH_SHORT).show();
            } else if (inputPrice.startsWith(".") || inputPrice.endsWith(".") || counts(inputPrice)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.priceformat1), Toast.LENGTH_SHORT).show();
            } else {
                // No more than two decimals are allowed: "1.234" splits to "234", whose length of
                // 3 triggers the format toast.
                if (inputPrice.contains(".")) {
                    String[] arrayprice = inputPrice.split("\\.");
                    char[] decimalDigits = arrayprice[1].toCharArray();
                    int length = decimalDigits.length;
                    if (length > 2) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.priceformat2), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                num = Integer.parseInt(ed_buyin_number.getText().toString());
                pri = new BigDecimal(inputPrice);
                // An empty name label means no stock has been filled in, so the order is refused.
                if (TextUtils.isEmpty(tv_stock_name.getText().toString())) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.nostock), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (flag == 0) {
                    // When buying, an order is refused and the quantity cleared if the known
                    // balance is below countMoney.
                    if (enableBalance != null && enableBalance.compareTo(countMoney) == -1) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.nomuchmoney), Toast.LENGTH_SHORT).show();
                        ed_buyin_number.setText("");
                        return;
                    }
                } else if (flag == 1 && num > entrustAmount) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.nomuchstock), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The price must be strictly positive; "0" or "0.00" is refused here.
                if (pri.compareTo(new BigDecimal(0)) != 1) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.pricebig2zero), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(lastpri)) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.noprice), Toast.LENGTH_SHORT).show();
                } else if (new BigDecimal(1).compareTo(new BigDecimal(lastpri)) >= 0 && flag == 0) {
                    // 价格不高于1美元时买入需要提示
                    buyDialog.show();
                } else {
                    senddata();
                }
            }
        }
    }

    @Override
    public String getCanBuyInMumber() {
        // Takes the caption text and strips the localized "can buy" or "can sell" label and the
        // thousands commas, so "<canbuy>1,200" yields "1200"; replaceAll treats each label as a
        // regex.
        canBuyInNumber = tv_can_buyin_number.getText().toString();
        if (canBuyInNumber.contains(mcontext.getResources().getString(R.string.canbuy))) {
            canBuyInNumber = canBuyInNumber.replaceAll(mcontext.getResources().getString(R.string.canbuy), "");
        }
        if (canBuyInNumber.contains(mcontext.getResources().getString(R.string.cansell))) {
            canBuyInNumber = canBuyInNumber.replaceAll(mcontext.getResources().getString(R.string.cansell), "");
        }
        if (canBuyInNumber.contains(",")) {
            return canBuyInNumber.replaceAll(",", "");
        }
        return canBuyInNumber;
    }

    //买入/卖出第一步
    public void senddata() {
        // Each order gets a new network object instead of reusing the netWork field.
        BaseNetWork network = new BaseNetWork(getActivity());
        if (TextUtils.isEmpty(usAccountID)) {
            ToastUtils.showShort(getActivity(), R.drawable.toast_symbol_warn, getString(R.string.error_noAccountid));
            return;
        }
        // The button stays disabled and loading until onSuccess or Failure gets the trade response
        // and enables it again.
        buyButton.showLoading();
        buyButton.setEnabled(false);

        StockTradeParameter parameter = new StockTradeParameter();

        parameter.usAccountId = usAccountID;
        parameter.entrustAmount = num;
        parameter.symbol = tv_stock_symbol.getText().toString();
        parameter.entrustPrice = pri;
        // typeIndex picks the API value, so the default index 0 sends "LIMIT".
        parameter.type = typeValues[typeIndex];
        // Orders are always sent as day orders.
        parameter.orderTimeInForce = "DAY";
        // The parameter object is sent as Gson JSON, and the reply comes back under STOCK_BUY or
        // STOCK_SELL.
        if (flag == 0) {
            network.stockBuy(TradeConstant.STOCK_BUY, this, new Gson().toJson(parameter));
        } else {
            network.stockSell(TradeConstant.STOCK_SELL, this, new Gson().toJson(parameter));
        }
    }

    //判断是不是含有两个小数点
    public boolean counts(String searchText) {
        // Counts the dots by cutting the text after each one found; "1.2.3" gives 2, so it returns
        // true, while "1.2" returns false.
        int num = 0;
        while (true) {
            int index = searchText.indexOf(".");
            if (index == -1) {
                break;
            }
            searchText = searchText.substring(index + 1);
            num++;
        }
        if (num >= 2) {
            return true;
        } else
            return false;

    }

    //报价的dialog
    @Override
    public void selected(String type, int id) {
        // This is the callback from typePopup; with no symbol selected it only closes the popup.
        if (selectedSymbol == null) {
            typePopup.dismiss();
            return;
        }
        tv_buyin_price_hint.setText(type);
        this.type = type;
        typeIndex = id;
        // Market (id 1) hides the stepper buttons, locks the price box and fills it with the
        // symbol's last price; limit restores them.
        if (id == 1) {
            btn_add.setVisibility(View.INVISIBLE);
            btn_Subtract.setVisibility(View.INVISIBLE);
            ed_buyin_price.setEnabled(false);
            ed_buyin_price.setText(BigDecimalUtility.ToDecimal2(selectedSymbol.Last));
        } else {
            btn_add.setVisibility(View.VISIBLE);
            btn_Subtract.setVisibility(View.VISIBLE);
            ed_buyin_price.setEnabled(true);
        }
        typePopup.dismiss();
    }

    //资产详情的请求
    public void getAccountAsstes(String usaccountID) {
        // The loading dialog stays up until the asset response arrives in onSuccess, whose dismiss
        // triggers its dismiss listener.
        loadingDialog.show();
        netWork = new BaseNetWork(getActivity());
        netWork.getAccountAssets(TradeConstant.GET_ACCOUNT_ASSET, this, usaccountID, 1);
    }

    @Override
    public void onSuccess(int code, Object result) {
        // Results are routed by the request code given when each call was made.
        if (code == TradeConstant.GET_ACCOUNT_ASSET) {
            assetLoaded = false;
            loadingDialog.dismiss();
            enableBalance = ((AssetsResponse) result).EnableBalance;
        } else if (code == TradeConstant.ACTIVITY_MARKET_GET_STOCK_DETAIL_INFO) {
            // The quote arrives as JSON text; a positive change uses upColor, and a zero or
            // negative change uses downColor.
            stockDetail = JsonUtils.getBean(result.toString(), StockDetailInfo.class);
            if (stockDetail.PercentChangeFromPreviousClose.compareTo(new BigDecimal(0)) == 1) {
                tv_price.setTextColor(upColor);
                tv_percent_change.setTextColor(upColor);
            } else {
                tv_price.setTextColor(downColor);
                tv_percent_change.setTextColor(downColor);
            }
            // The label and lastpri use three decimals, while the price box gets two.
            tv_price.setText("$" + BigDecimalUtility.ToDecimal3(stockDetail.Last));
            lastpri = BigDecimalUtility.ToDecimal3(stockDetail.Last);
            tv_percent_change.setText(BigDecimalUtility.ToDecimal2(stockDetail.PercentChangeFromPreviousClose) + "%");
            // In market mode, each quote also overwrites the locked price box so it follows the
            // last price.
            if (typeIndex == 1) {
                ed_buyin_price.setText(BigDecimalUtility.ToDecimal2(stockDetail.Last));
            }
            if (defaultPricePending && flag == 0) {
                ed_buyin_price.setText(BigDecimalUtility.ToDecimal2(stockDetail.Last));
                defaultPricePending = false;
            }
        } else if (code == TradeConstant.STOCK_SELL || code == TradeConstant.STOCK_BUY) {
            buyButton.loadingComplete();
            buyButton.setEnabled(true);
            Bundle bd = new Bundle();
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            bd.putString("symbol", selectedSymbol.Symbol);
            bd.putString("type", type);
            bd.putString("stockName", tv_stock_name.getText().toString());
            bd.putInt("entrustAmount", num);
            bd.putString("usAccountId", usAccountID);
            bd.putString("entrustPrice", pri.toString());
            Buy2preview previewData = (Buy2preview) result;
            bd.putDouble("expectedCommission", Double.parseDouble(previewData.expectedCommission));
            bd.putDouble("total", Double.parseDouble(previewData.total));
            // The flag passed on is the opposite of this fragment's: a buy sends 1 and a sell
            // sends 0.
            if (flag == 0) {
                bd.putInt("flag", 1);
            } else if (flag == 1) {
                bd.putInt("flag", 0);
            }
            bd.putString("posi", previewData.type);
            intent.putExtras(bd);
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void Failure(int code, Object error) {
        // The error is assumed to be a ResponseError; its message is used only for trade failures.
        ResponseError responseError = (ResponseError) error;
        // Without the balance the buy screen cannot check funds, so a failed asset load closes the
        // activity.
        if (code == TradeConstant.GET_ACCOUNT_ASSET) {
            if (mcontext != null) {
                ToastUtils.showShort(mcontext, R.drawable.toast_symbol_warn, mcontext.getResources().getString(R.string.loading_error));
                mcontext.finish();
            }
        } else if (code == TradeConstant.STOCK_SELL || code == TradeConstant.STOCK_BUY) {
            if (mcontext != null) {
                buyButton.loadingComplete();
                buyButton.setEnabled(true);
                ToastUtils.showShort(mcontext, R.drawable.toast_symbol_warn, responseError.message);
            }
        }
    }

}
