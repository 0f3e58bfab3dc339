/*
 * Shows the details of one entrust record as a two-column list. The EntrustModel and stockType
 * come from the intent. onCreate turns nine fields into display strings, using "--" for a null
 * field, and prices get three decimals for stockType "1" or "3" and two otherwise. Each string is
 * paired with the title at the same index and fed to a SimpleAdapter.
 */
package com.weldeno.tradesdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.EntrustModel;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.TradeRecordUtil;
import com.weldeno.tradesdk.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClientDetailsActivity extends BaseActivity {
    private String stockType;
    /**
     * Placeholder shown for any null field.
     */
    private  String emptyValue="--";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(SPUtility.getBoolean2SP(this,"isWhiteStyle")){
            setTheme(R.style.JMSThemeWhite);
        }else{
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_client_details_listview);
        setTitleBar();
        Intent lastintent = getIntent();
        // onCreate assumes the "Entrust" extra is present, since every field below is read from
        // it.
        EntrustModel entrustModel = (EntrustModel) lastintent.getSerializableExtra("Entrust");
        stockType = lastintent.getStringExtra("stockType");
        ListView list = (ListView) findViewById(R.id.MyListView);
        ArrayList<Map<String, String>> listItems = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.trade_detial_title);
        // Index order must match the trade_detial_title array, which needs at least nine entries
        // for the loop below.
        String[] contents=new String[9];
        // 委托类型
        if(entrustModel.EntrustType==null){
            contents[0]=emptyValue;
        }else {
            String entrustProp=getEntrustPropText(entrustModel.EntrustProp);
            // Type "0" is a trade: side "1" prefixes the MARKET/LIMIT text to trade_in, side "2"
            // uses trade_out, and any other side appends its code to trade_error. Types "2" and
            // "3" have their own strings. An unknown type such as "5" yields trade_error plus "5".
            if (entrustModel.EntrustType.equals("0")) {
                if (entrustModel.EntrustBs.equals("1")) {
                    contents[0] = entrustProp+getString(R.string.trade_in);
                } else if (entrustModel.EntrustBs.equals("2")) {
                    contents[0] = getString(R.string.trade_out);
                } else {
                    contents[0] = getString(R.string.trade_error) + entrustModel.EntrustBs;
                }
            } else if (entrustModel.EntrustType.equals("2")) {
                contents[0] = getString(R.string.trade_che);
            } else if (entrustModel.EntrustType.equals("3")) {
                contents[0] = getString(R.string.trade_bu);
            } else {
                contents[0] = getString(R.string.trade_error) + entrustModel.EntrustType;
            }
        }
        // 委托时间
        if(entrustModel.EntrustTime==null){
            contents[1]=emptyValue;
        }else {
            try {
                // A parse failure is only printed and leaves contents[1] null instead of "--".
                contents[1] = DateUtils.fromEnglish2ymdhms(entrustModel.EntrustTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 状态
        if(entrustModel.EntrustStatus==null){
            contents[2]=emptyValue;
        }else {
            // The status text depends on both the status and the buy/sell code.
            contents[2] = TradeRecordUtil.getEntrustStatus(entrustModel.EntrustStatus, entrustModel.EntrustBs);
        }
        // 委托数量
        if(entrustModel.EntrustAmount==null) {
            contents[3]=emptyValue;
        }else{
            // An empty amount shows "0"; otherwise the text is parsed as a BigDecimal, which
            // throws NumberFormatException on non-numeric text.
            contents[3] =TextUtils.isEmpty(entrustModel.EntrustAmount) ? "0" : BigDecimalUtility.toStrInteger(new BigDecimal(entrustModel.EntrustAmount));
        }
        // 委托价格
        if(entrustModel.EntrustPrice==null) {
            contents[4] =emptyValue;
        }else if("1".equals(stockType)||"3".equals(stockType)){
            contents[4]= BigDecimalUtility.ToDecimal3(entrustModel.EntrustPrice);
        }else{
            contents[4]=BigDecimalUtility.ToDecimal2(entrustModel.EntrustPrice);
        }
        // 成交数量
        if(entrustModel.BusinessAmount==null){
            contents[5]=emptyValue;
        }else{
            // The business amount is shown as received, without formatting.
            contents[5] = entrustModel.BusinessAmount;
        }
        // 成交价格
        if (entrustModel.BusinessPrice==null){
            contents[6]=emptyValue;
        }else if("1".equals(stockType)||"3".equals(stockType))
        {
            // Business price, commission and total use the Div variants, unlike the entrust price
            // above.
            contents[6] = entrustModel.BusinessPrice == null ? "0.000" : BigDecimalUtility.ToDecimal3Div(entrustModel.BusinessPrice);
        }else {
            contents[6] = entrustModel.BusinessPrice == null ? "0.00" : BigDecimalUtility.ToDecimal2Div(entrustModel.BusinessPrice);
        }
        // 手续费
        if(entrustModel.Commissions==null){
            contents[7]=emptyValue;
        }else{
            // Commission always uses three decimals, whatever the stockType.
            contents[7] = entrustModel.Commissions == null ? "0.000" : BigDecimalUtility.ToDecimal3Div(entrustModel.Commissions);
        }
        // 成交金额
        if(entrustModel.TotalPrice==null){
            contents[8]=emptyValue;
        }else if("1".equals(stockType)||"3".equals(stockType))
        {
            contents[8]=BigDecimalUtility.ToDecimal3Div(entrustModel.TotalPrice);
        }else{
            contents[8]=BigDecimalUtility.ToDecimal2Div(entrustModel.TotalPrice);
        }
        TextView title = (TextView) findViewById(R.id.StockTitle);
        TextView ID = (TextView) findViewById(R.id.StockID);
        // Falls back to Name when ChineseName is empty.
        title.setText( StringUtil.isEmpty(entrustModel.ChineseName) ? entrustModel.Name : entrustModel.ChineseName);
        ID.setText(entrustModel.Symbol);
        // Each row maps "Item" and "Content" to R.id.Item and R.id.Content in
        // activity_client_details.
        for (int i = 0; i < contents.length; ++i) {
            HashMap<String, String> listItem = new HashMap<>();
            listItem.put("Item", titles[i]);
            listItem.put("Content", contents[i]);
            listItems.add(listItem);
        }
        list.setAdapter(new SimpleAdapter(
                this,
                listItems,
                R.layout.activity_client_details,
                new String[]{"Item", "Content"},
                new int[]{R.id.Item, R.id.Content}));
    }

    /**
     * Matching is case-sensitive: only exactly "MARKET" or "LIMIT" get text, and null, empty or
     * any other value gives an empty prefix.
     */
    private String getEntrustPropText(String EntrustProp){
        if(TextUtils.isEmpty(EntrustProp))
            return "";
        if(EntrustProp.equals("MARKET")){
            return mContext.getString(R.string.entrustprop_s1);
        }else if(EntrustProp.equals("LIMIT")){
            return mContext.getString(R.string.entrustprop_s2);
        }else {
            return "";
        }
    }

    public void setTitleBar(){
        String title = getString(R.string.title_tradedetail);
        mTitleBar.setCenterTitleView(title);
        mTitleBar.setLeftViewOnClickListener(new ClientDetailsCloseListener(this));
    }
}
