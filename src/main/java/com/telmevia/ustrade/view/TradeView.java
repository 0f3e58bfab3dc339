/*
 * One stock row of a trade form. It shows the name, the last price, how many shares the available
 * amount can buy, and an editable quantity with plus and minus buttons. The constructor builds the
 * views (initView), attaches the add, subtract and text-watch listeners (initlistner), then fills
 * in the values (initval). Those listener classes share this object's package-visible countEdit,
 * stockInfo, index and activity. Callers read the chosen quantity and its value through getnum and
 * getCount, and push new prices through refreshPice.
 */
package com.telmevia.ustrade.view;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmevia.R;
import com.weldeno.commonlib.model.Stocksinfos;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ViewUtil;

import java.math.BigDecimal;

public class TradeView extends LinearLayout {
    public TextView name, price;
    public TextView canbuynum;
    private Button addButton, subtractButton;
    public TextView count;
    EditText countEdit;
    private LinearLayout container;
    Activity activity;
    /**
     * Set only by initval, as availableAmount divided by the last price.
     */
    private BigDecimal canBuyAmount;
    private BigDecimal availableAmount;
    Stocksinfos stockInfo;
    int index;
    private RelativeLayout stockLayout;

    private View rootView;


    /**
     * Created when the field is initialised, so it already exists when initlistner registers it.
     */
    private TextWatcher textWatcher = new CountTextWatcher(this);

    public TradeView(Activity context, BigDecimal availableAmount, Stocksinfos info, int index) {
        super(context);
        this.activity = context;
        this.availableAmount = availableAmount;
        this.stockInfo = info;
        this.index = index;
        initView();
        initlistner();
        initval(info, availableAmount);
        ViewUtil.setupUI(activity, container);

    }

    /**
     * 初始化视图
     */
    public void initView() {
        // Inflated without a parent, so layout params on the XML root are ignored. The view
        // becomes this layout's child at the end of initView.
        rootView=LayoutInflater.from(activity).inflate(R.layout.tradeview, null);
        name = (TextView) rootView.findViewById(R.id.name);
        price = (TextView) rootView.findViewById(R.id.price);
        canbuynum = (TextView) rootView.findViewById(R.id.canbuynum);
        stockLayout = (RelativeLayout) rootView.findViewById(R.id.stock);

        count = (TextView) rootView.findViewById(R.id.count);
        countEdit = (EditText) rootView.findViewById(R.id.ed_buyin_num);
        addButton = (Button) rootView.findViewById(R.id.btn_add);
        subtractButton = (Button) rootView.findViewById(R.id.btn_Subtract);
        container = (LinearLayout) rootView.findViewById(R.id.allli);
        stockLayout.setOnClickListener(new StockDetailClickListener(this));
        addView(rootView);
    }

    public void initlistner() {
        addButton.setOnClickListener(new AddCountClickListener(this));
        subtractButton.setOnClickListener(new SubtractCountClickListener(this));
        countEdit.addTextChangedListener(textWatcher);

    }


    /**
     * Removes the first "0" recursively while the string is longer than one character and starts
     * with 0. For example, "007" becomes "07" and then "7", "0" stays "0", and "0.5" becomes ".5".
     */
    public String delzero(String str) {
        if (str.length() > 1 && str.startsWith("0")) {
            return delzero(str.replaceFirst("0", ""));
        }
        return str;
    }

    public Stocksinfos getInfo() {
        return stockInfo;
    }

    public void setInfo(Stocksinfos info) {
        this.stockInfo = info;
    }

    /**
     * Shows the last price with ToDecimal3 and ChineseName when it is not empty, otherwise Name.
     * The affordable share count is canbuy divided by Last, rounded down to a whole number; for
     * example, 1000 / 30 gives 33. A null canbuy leaves the count text untouched.
     */
    public void initval(Stocksinfos info, BigDecimal canbuy) {
        this.price.setText(BigDecimalUtility.ToDecimal3(info.Last));
        this.name.setText(StringUtil.isNotEmpty(info.ChineseName) ? (info.ChineseName) : (info.Name));
        if (canbuy != null) {
            canBuyAmount = canbuy.divide(info.Last, 0, BigDecimal.ROUND_DOWN);
            this.canbuynum.setText(canBuyAmount + "");
        }
    }

    /**
     * Updates only the stored info and the price text. The affordable count and the total are not
     * recomputed here.
     */
    public void refreshPice(Stocksinfos info) {
        this.stockInfo = info;
        this.price.setText(BigDecimalUtility.ToDecimal3(info.Last));
    }

    public void setCanbuynum(BigDecimal canbuy) {
        if (canbuy != null) {
            // compareTo returns -1, 0 or 1, so "!= 1" means canbuy is zero or negative, and the
            // count shows "0". Otherwise it uses the same round-down division as initval, with the
            // current stockInfo.Last.
            if (canbuy.compareTo(new BigDecimal(0)) != 1) {
                canbuynum.setText("0");
            } else {
                this.canbuynum.setText(canbuy.divide(stockInfo.Last, 0, BigDecimal.ROUND_DOWN) + "");
            }
        }
    }

    public BigDecimal getPrice() {
        return stockInfo.Last;
    }

    public BigDecimal getCount() {
        // The value is the typed quantity times stockInfo.Last, the stored price, not the
        // displayed price text. The field must hold numeric text, or new BigDecimal throws.
        return new BigDecimal(countEdit.getText().toString()).multiply(stockInfo.Last);
    }

    public BigDecimal getnum() {
        return new BigDecimal(countEdit.getText().toString());
    }

    public String getname() {
        return name.getText().toString();
    }

}
