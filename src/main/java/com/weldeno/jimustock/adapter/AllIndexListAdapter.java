/*
 * Feeds a ListView with one row per CapitalSymbol, showing the name, the symbol code, the last
 * price and the percent change from the previous close. Colours come from two preferences read in
 * the constructor: "isRed" decides through initColor which of C8 and C9 means rise and which means
 * fall, and "isWhiteStyle" picks the neutral colour. Rows reuse an IndexViewHolder stored in the
 * view tag. remove, insert, updateAdapterDatas, updatecanDragFlag and setNowColorState each change
 * adapter state and then call notifyDataSetChanged so the list redraws.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.view.ScrollTextView;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.SPUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AllIndexListAdapter extends BaseAdapter {

    private Context context;
    private List<CapitalSymbol> symbols;
    //资金价格颜色变化
    private boolean nowColorState ;
    private int riseColor ;
    private int fallColor ;


    //是否需要拖拽的标记
    private boolean canDrag ;


    //中性颜色
    private int neutralColor;

    /**
     * A null list is replaced by an empty ArrayList, so getCount and the mutators do not meet
     * null. A non-null list is kept by reference, so the caller's later changes to it show up
     * here.
     */
    public AllIndexListAdapter(Context context, List<CapitalSymbol> symbols , boolean canDrag){
        nowColorState =false;
        this.context = context;
        this.symbols = symbols;
        this.canDrag = canDrag;
        if(this.symbols == null){
            this.symbols = new ArrayList<CapitalSymbol>();
        }
        nowColorState = SPUtility.getBoolean2SP(context, "isRed");
        initColor(nowColorState);
        boolean isWhiteStyle = SPUtility.getBoolean2SP(context,"isWhiteStyle");
        if (isWhiteStyle){
            neutralColor = context.getResources().getColor(R.color.C6);
        }else {
            neutralColor = context.getResources().getColor(R.color.C3);
        }
    }

    /**
     * An out-of-range position fails in the list's remove before notifyDataSetChanged is reached.
     */
    public void remove(int position){
        symbols.remove(position);
        notifyDataSetChanged();
    }
    public void insert(CapitalSymbol symbol,int position){
        symbols.add(position,symbol);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return symbols.size();
    }

    @Override
    public Object getItem(int position) {
        return symbols.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift after insert or remove.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IndexViewHolder holder = null;
        // Only a newly inflated row looks up its child views; a recycled row takes the holder
        // cached in its tag.
        if(convertView == null){
            holder = new IndexViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.attention_listview_item,null);
            holder.typeIcon =(ImageView) convertView.findViewById(R.id.attentionitem_typeicon);
            holder.nameText =(TextView) convertView.findViewById(R.id.attentionitem_name);
            holder.subheadingText =(TextView) convertView.findViewById(R.id.attentionitem_subheading);
            holder.priceText =(ScrollTextView)convertView.findViewById(R.id.attention_price);
            holder.incomeLabel = (TextView) convertView.findViewById(R.id.tv_income);
            holder.incomeText =(TextView)convertView.findViewById(R.id.attention_income);
            // The income text view stays hidden, and incomeLabel shows the last price instead.
            holder.incomeText.setVisibility(View.GONE);
            holder.incomeLabel.setVisibility(View.VISIBLE);
            holder.tradingStatusView =(View)convertView.findViewById(R.id.attention_tradingStatus);
            holder.incomeUnitText=(TextView) convertView.findViewById(R.id.attention_income_unit);

            holder.priceText.clearInOutAnimation();
            convertView.setTag(holder);
        }else{
            holder = (IndexViewHolder) convertView.getTag();
        }

        CapitalSymbol symbol = symbols.get(position);
        // StockType "1" and "3" show a type icon, and "2" shows none; these three branches also
        // clear the unit text. Any other value hides the icon and leaves the unit text as it was.
        if("1".equals(symbol.StockType)){
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.incomeUnitText.setText("");
            holder.typeIcon.setImageResource(R.drawable.icon_us);
        }else if("3".equals(symbol.StockType)){
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setImageResource(R.drawable.icon_hk);
            holder.incomeUnitText.setText("");
        }else if("2".equals(symbol.StockType)){
            holder.typeIcon.setVisibility(View.GONE);
            holder.incomeUnitText.setText("");
        }else{
            holder.typeIcon.setVisibility(View.GONE);
            holder.incomeLabel.setText(BigDecimalUtility.ToDecimal2(symbol.Last));
        }


        // The name falls back from ChineseName to Name to Symbol, and the first non-empty one is
        // used.
        if(TextUtils.isEmpty(symbol.ChineseName)){
            if(TextUtils.isEmpty(symbol.Name)){
                holder.nameText.setText(symbol.Symbol);
            }else{
                holder.nameText.setText(symbol.Name);
            }
        }else{
            holder.nameText.setText(symbol.ChineseName);
        }

        holder.subheadingText.setText(symbol.Symbol);
        holder.priceText.setVisibility(View.VISIBLE);
        holder.tradingStatusView.setVisibility(View.GONE);
        // The last price is written for every row, whatever the stock type.
        holder.incomeLabel.setText(BigDecimalUtility.ToDecimal2(symbol.Last));

        // A zero change gets "+" and the neutral colour. A rise according to
        // CommonUtility.isChangeUp gets "+" and riseColor. Anything else gets fallColor and no
        // added sign. For example, 1.5 is shown as "+", then ToDecimal2 of 1.5, then "%".
        if(symbol.PercentChangeFromPreviousClose != null){
            StringBuffer value = new StringBuffer();
            // compareTo is used rather than equals, so 0 and 0.00 both count as zero.
            if(symbol.PercentChangeFromPreviousClose.compareTo(new BigDecimal(0)) == 0){
                value.append("+");
                holder.priceText.setNextTextColor(neutralColor);
                holder.incomeLabel.setTextColor(neutralColor);
                holder.incomeUnitText.setTextColor(neutralColor);
            }else if(CommonUtility.isChangeUp(symbol.PercentChangeFromPreviousClose)){
                value.append("+");
                holder.priceText.setNextTextColor(riseColor);
                holder.incomeLabel.setTextColor(riseColor);
                holder.incomeUnitText.setTextColor(riseColor);
            }else{
                holder.priceText.setNextTextColor(fallColor);
                holder.incomeLabel.setTextColor(fallColor);
                holder.incomeUnitText.setTextColor(fallColor);
            }
            value.append(BigDecimalUtility.ToDecimal2(symbol.PercentChangeFromPreviousClose)).append("%");
            holder.priceText.setText(value.toString());

        }else{
            // With no percent value, the change text is cleared.
            holder.priceText.setText("");
        }

        return convertView;
    }


    /**
     * Caches a row's child views so getView looks each one up only once per inflated row.
     */
    private class IndexViewHolder{
        private ImageView typeIcon;
        private TextView nameText;
        private TextView subheadingText;
        private TextView incomeText;
        private ScrollTextView priceText;
        private View tradingStatusView;
        private TextView incomeUnitText;
        private TextView incomeLabel;
    }

    /**
     * Null clears the current list in place. Otherwise the given list replaces the held reference,
     * and the old list is left unchanged.
     */
    public void updateAdapterDatas(List<CapitalSymbol> symbols){
        if(symbols == null){
            this.symbols.clear();
        }else{
            this.symbols = symbols;
        }
        notifyDataSetChanged();
    }
    public void updatecanDragFlag(boolean canDrag){
        this.canDrag = canDrag;
        notifyDataSetChanged();
    }

    public boolean isNowColorState() {
        return nowColorState;
    }

    /**
     * Rise and fall colours are recomputed before the redraw, so every row bound afterwards uses
     * the new pair.
     */
    public void setNowColorState(boolean nowColorState) {
        this.nowColorState = nowColorState;
        initColor(nowColorState);
        notifyDataSetChanged();
    }

    /**
     * true makes C9 the rise colour and C8 the fall colour; false swaps them.
     */
    public void initColor(boolean colorState){
        if(colorState){
            riseColor = context.getResources().getColor(R.color.C9);
            fallColor = context.getResources().getColor(R.color.C8);
        }else{
            riseColor = context.getResources().getColor(R.color.C8);
            fallColor = context.getResources().getColor(R.color.C9);
        }
    }
}
