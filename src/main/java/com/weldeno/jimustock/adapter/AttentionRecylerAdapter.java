/*
 * Binds a RecyclerView of watched CapitalSymbol rows through RecylerBaseAdapter. An optional
 * header and footer shift data positions, and onBindView fills each data row. A row shows the
 * name, the last price with a currency unit and a type icon, and then either a trading-status view
 * or a scrolling percent change. The scroll animates only when the value differs from the one
 * cached in percentChanges at the previous bind. Held symbols can show a collapsible detail block
 * whose open state lives in expandedStates; positionAnimation toggles it and is reached through
 * the row's AttentionClickListener. Both maps are keyed by symbol.toString().
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldeno.commonlib.animation.ViewExpandAnimation;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.TradingStatusEnum;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.view.ScrollTextView;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.SPUtility;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Function: 数据适配器
 */
public class AttentionRecylerAdapter extends RecylerBaseAdapter<CapitalSymbol> {
    private boolean nowColorState;
    //percentChanges主要用于记录上一次刷新时的涨跌幅，expandedStates用于记录展开或折叠的状态
    private Map<String, Boolean> expandedStates;
    /**
     * A Hashtable rejects null values, which is why setPercentValueAnimation stores zero in place
     * of a missing percent.
     */
    private Map<String, BigDecimal> percentChanges;
    //资金价格颜色变化
    private int riseColor ;
    private int fallColor ;
    //停牌及涨跌为零时的中性颜色
    private int riseTextColor ;
    //默认的文案颜色
    private int defaultTextColor ;
    //持仓详情展开与收起时的箭头图标
    int expandUpIcon;
    /**
     * Arrow icons for the detail block, chosen by the "isWhiteStyle" preference in the
     * constructor.
     */
    int expandDownIcon;
    private DisplayMetrics displayMetrics;

    /**
     * "isRed" sets the rise/fall pair, and "isWhiteStyle" sets the neutral colour, the default
     * text colour and the arrow icons. Only the rise/fall pair can change later, through
     * setNowColorState.
     */
    public AttentionRecylerAdapter(Context context,View headView,View footView) {
        super(context,headView,footView);
        nowColorState = false;
        displayMetrics = context.getResources().getDisplayMetrics();
        nowColorState = SPUtility.getBoolean2SP(context, "isRed");
        expandedStates = new HashMap<String, Boolean>();
        percentChanges = new Hashtable<String, BigDecimal>();
        initColor(nowColorState);
        //判断是不是白色系的资源
        boolean isWhiteStyle = SPUtility.getBoolean2SP(context,"isWhiteStyle");
        if (isWhiteStyle){
            riseTextColor = context.getResources().getColor(R.color.C6);
            defaultTextColor = context.getResources().getColor(R.color.C4);
            expandDownIcon = R.drawable.white_more_dwon;
            expandUpIcon = R.drawable.white_more_up;
        }else {
            riseTextColor = context.getResources().getColor(R.color.C3);
            defaultTextColor = context.getResources().getColor(R.color.C1);
            expandDownIcon = R.drawable.black_more_down;
            expandUpIcon = R.drawable.black_more_up;
        }
    }

    @Override
    public boolean isHeader(int position) {
        // When there is a header, only position 0 is the header.
        return headerCount == 0 ? false : position == 0;
    }

    @Override
    public boolean isFooter(int position) {
        // The footer comes straight after the last data row. For example, with 1 header and 5 data
        // rows the footer is at position 6.
        return footerCount == 0 ? false : position == (datas.size() + headerCount);
    }
    @Override
    public void setData(List<CapitalSymbol> data) {
        // A null list leaves the current data unchanged. Otherwise the contents are copied into
        // datas rather than keeping the caller's list.
        if (data != null) {
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        }


    }


    @Override
    public void updateAdapterDatas(List<CapitalSymbol> symbols){
        // Unlike setData, a null argument empties the list.
        datas.clear();
        if(symbols != null){
            datas.addAll(symbols);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count includes the header and footer slots when they are present.
        return datas.size()+headerCount+footerCount;
    }


    @Override
    protected void onBindView(RecylerBaseViewHolder baseHolder, int position) {
        // A new AttentionViewHolder is built on every bind and handed to this row's click
        // listener.
        AttentionViewHolder holder = new AttentionViewHolder(baseHolder);
        // For example, with one header, adapter position 1 reads datas index 0.
        CapitalSymbol symbol = datas.get(position -headerCount);
        //由于头部的添加，所以位置偏移量（datas中）
        setTypeIconAndUnit(symbol,holder);

        if(TextUtils.isEmpty(symbol.ChineseName)){
            if(TextUtils.isEmpty(symbol.Name)){
                holder.nameText.setText(symbol.Symbol);
            }else{
                holder.nameText.setText(symbol.Name);
            }
        }else{
            holder.nameText.setText(symbol.ChineseName);
        }

        //判断是否有持或者是否设置展开
        if (symbol.IsPosition && com.weldeno.commonlib.utils.SPUtility.getBooleanWithDefault(context, "positonIsShow", true)) {
            // The holding block appears only when the symbol is held and the "positonIsShow"
            // preference is on; that preference defaults to true.
            holder.subheadingText.setText(context.getString(R.string.attention_getamount) + BigDecimalUtility.toStrInteger(symbol.CurrentAmount) + context.getString(R.string.amount_unit));
            holder.positionIcon.setVisibility(View.VISIBLE);
            holder.positionIcon.setOnClickListener(new AttentionClickListener(this, symbol, holder));
            // Measures the detail block at exactly the screen width minus 10dp, with an
            // unspecified height (spec 0), so its height is known before it is shown. For example,
            // 1080 px at density 3 gives 1050.
            int dpi = (int)(displayMetrics.widthPixels - 10 * displayMetrics.density);
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(dpi, View.MeasureSpec.EXACTLY);
            holder.positionDetailLayout.measure(desiredWidth, 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.positionDetailLayout.getLayoutParams();
            //设置持仓相关信息的margin值，若不为null，且收起时，添加的margin是负的新增的detail的高度
            if (expandedStates.get(symbol.toString()) != null && expandedStates.get(symbol.toString())){
                // Only a state stored as true counts as expanded; a missing entry is treated as
                // collapsed.
                params.bottomMargin = 0;
                holder.positionDetailLayout.setVisibility(View.VISIBLE);
                holder.positionIcon.setImageResource(expandUpIcon);
                setPositionDetail(holder, symbol);
            }else{

                params.bottomMargin = -holder.positionDetailLayout.getMeasuredHeight();
                holder.positionDetailLayout.setVisibility(View.GONE);
                holder.positionIcon.setImageResource(expandDownIcon);
            }

        } else {
            // A symbol that is not held shows its code in place of the holding amount and hides
            // both the position icon and the detail block.
            holder.subheadingText.setText(symbol.Symbol);
            holder.positionIcon.setVisibility(View.GONE);
            holder.positionDetailLayout.setVisibility(View.GONE);
        }
        //交易状态为HL或HS时显示交易状态，隐藏涨跌幅

        if(symbol.TradingStatus != null && (TradingStatusEnum.HL == symbol.TradingStatus
                || TradingStatusEnum.HS == symbol.TradingStatus)){
            holder.priceText.setVisibility(View.GONE);
            holder.tradingStatusView.setVisibility(View.VISIBLE);
            // Suspended rows use the neutral colour for the price and the unit, and stop any
            // running percent animation.
            holder.incomeText.setTextColor(riseTextColor);
            holder.incomeUnitText.setTextColor(riseTextColor);
            holder.priceText.clearInOutAnimation();
            // US ("1") and HK ("3") prices use ToDecimal3Nodata, and all others use ToDecimal2.
            if("3".equals(symbol.StockType)||"1".equals(symbol.StockType)){
                //把数据进行一次补位
                holder.incomeText.setText(BigDecimalUtility.ToDecimal3Nodata(symbol.Last));
            }else {
                holder.incomeText.setText(BigDecimalUtility.ToDecimal2(symbol.Last));
            }
        }else{
            // In this branch an index (Type 1) always uses two decimals, even for US or HK. The
            // suspended branch checks only StockType.
            holder.incomeText.setTextColor(defaultTextColor);
            holder.incomeUnitText.setTextColor(defaultTextColor);
            //根据资金的类型以及证券的类型来选择当前的位数
            if (symbol.Type != 1&&("3".equals(symbol.StockType) || "1".equals(symbol.StockType))) {
                holder.incomeText.setText( BigDecimalUtility.ToDecimal3Nodata(symbol.Last) );
            } else {
                holder.incomeText.setText(BigDecimalUtility.ToDecimal2(symbol.Last));
            }
            holder.priceText.setVisibility(View.VISIBLE);
            holder.tradingStatusView.setVisibility(View.GONE);
            if(symbol.PercentChangeFromPreviousClose != null){
                setPercentValueAnimation(symbol, holder.priceText);
            }else{
                // With no percent value, the text is cleared without animation, and percentChanges
                // keeps its older entry.
                holder.priceText.setCurrentText("");
            }
        }
    }




    @Override
    protected int getLayoutID(int position) {
        // Every data row inflates the same layout.
        return R.layout.attention_listview_item;
    }

    /**
     * Recomputes the rise/fall pair and rebinds all rows, so both percent changes and holding
     * details pick up the new colours.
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

    /**
     * Copies each child view out of the base holder by id, so onBindView and the listeners can use
     * typed fields.
     */
    class AttentionViewHolder {
        public ImageView typeIcon;
        public TextView nameText;
        public TextView subheadingText;
        public TextView incomeText;
        public ScrollTextView priceText;
        public View tradingStatusView;
        public TextView incomeUnitText;
        public RelativeLayout positionDetailLayout;
        public ImageView positionIcon;
        public TextView canUseText;
        public TextView totalIncomeText;
        public TextView totalIncomePercentText;

        public AttentionViewHolder(RecylerBaseViewHolder holder) {
            bindViews(holder);
        }


        public void bindViews(RecylerBaseViewHolder holder) {
            typeIcon = holder.getView(R.id.attentionitem_typeicon);
            nameText = holder.getView(R.id.attentionitem_name);
            subheadingText = holder.getView(R.id.attentionitem_subheading);
            priceText = holder.getView(R.id.attention_price);
            incomeText = holder.getView(R.id.attention_income);
            tradingStatusView = holder.getView(R.id.attention_tradingStatus);
            incomeUnitText = holder.getView(R.id.attention_income_unit);
            positionDetailLayout = holder.getView(R.id.attentionitem_positiondetail);
            positionIcon = holder.getView(R.id.attentionitem_isposition);
            canUseText = holder.getView(R.id.attentionitem_canuse);
            totalIncomeText = holder.getView(R.id.attentionitem_totalincome);
            totalIncomePercentText = holder.getView(R.id.attentionitem_totalincome_Percent);
        }
    }
    /**
     * Writes the available amount, the total income and the income percent. For income, null or
     * zero gets the neutral colour; a positive value according to BigDecimalUtility.isChangeUp
     * gets "+" and riseColor; anything else gets fallColor. US and HK amounts use three decimals
     * and all others use two.
     */
    public void setPositionDetail(AttentionViewHolder holder, CapitalSymbol symbol) {
        holder.canUseText.setText(context.getString(R.string.detail_ky) + BigDecimalUtility.toStrInteger(symbol.EnableAmount) + context.getString(R.string.amount_unit));
        StringBuffer str = new StringBuffer();
        if(symbol.IncomeBalance != null && symbol.IncomeBalance.compareTo(new BigDecimal(0)) != 0){
            if(BigDecimalUtility.isChangeUp(symbol.IncomeBalance)){
                holder.totalIncomeText.setTextColor(riseColor);
                str.append("+");
                //根据资金的类型以及证券的类型来选择当前的位数
                if("3".equals(symbol.StockType)||"1".equals(symbol.StockType)){
                    str.append(BigDecimalUtility.ToDecimal3(symbol.IncomeBalance));
                }else {
                    str.append(BigDecimalUtility.ToDecimal2(symbol.IncomeBalance));
                }
            }else{
                holder.totalIncomeText.setTextColor(fallColor);
                if("3".equals(symbol.StockType)||"1".equals(symbol.StockType)){
                    str.append(BigDecimalUtility.ToDecimal3(symbol.IncomeBalance));
                }else {
                    str.append(BigDecimalUtility.ToDecimal2(symbol.IncomeBalance));
                }
            }
        }else{
            holder.totalIncomeText.setTextColor(riseTextColor);
            if("3".equals(symbol.StockType)||"1".equals(symbol.StockType)){
                str.append(BigDecimalUtility.ToDecimal3(symbol.IncomeBalance));
            }else {
                str.append(BigDecimalUtility.ToDecimal2(symbol.IncomeBalance));
            }
        }
        holder.totalIncomeText.setText(str.toString());
        // The buffer is emptied and reused for the percent text. For example, a rise gives "[+",
        // then ToDecimal2 of the percent, then "%]".
        str.delete(0, str.length());

        if(symbol.PercentIncomeBalance != null && symbol.PercentIncomeBalance.compareTo(new BigDecimal(0)) != 0){
            if(BigDecimalUtility.isChangeUp(symbol.PercentIncomeBalance)){
                holder.totalIncomePercentText.setTextColor(riseColor);
                str.append("[+");
            }else{
                holder.totalIncomePercentText.setTextColor(fallColor);
                str.append("[");
            }
        }else{
            holder.totalIncomePercentText.setTextColor(riseTextColor);
            str.append("[");
        }
        str.append(BigDecimalUtility.ToDecimal2(symbol.PercentIncomeBalance) + "%]");
        holder.totalIncomePercentText.setText(str.toString());
    }
    /**
     * Function: 设置标的类型和货币单位
     *           1.类型图片显示（美股，港股）
     *           2.货币单位变化（$,HK$,¥）
     */
    public void setTypeIconAndUnit(CapitalSymbol symbol, AttentionViewHolder holder) {
        // A null holder or symbol leaves the row untouched.
        if (holder == null || symbol == null){
            return;
        }

        if("1".equals(symbol.StockType)){
            doSetType(symbol.Type,holder,R.drawable.icon_us,symbol.Currency);
        }else if("3".equals(symbol.StockType)){
            doSetType(symbol.Type,holder,R.drawable.icon_hk,symbol.Currency);
        }else if("2".equals(symbol.StockType)){
            // Market "2" passes -1, which tells doSetType to hide the icon.
            doSetType(symbol.Type,holder,-1,symbol.Currency);
        }else{
            // Any other stock type hides the icon and clears the unit. onBindView writes
            // incomeText again afterwards in every case.
            if(holder.typeIcon != null){
                holder.typeIcon.setVisibility(View.GONE);
                holder.incomeText.setText(BigDecimalUtility.ToDecimal2(symbol.Last));
                holder.incomeUnitText.setText("");
            }
        }

    }
    /**
     * Type 1 shows the index icon and no unit, whatever the market. Otherwise an icon value of -1
     * hides the icon, and the currency maps USD to "$", HKD to "HK$" and RMB to "¥". Any other
     * currency gets no unit.
     */
    public void doSetType(int symbolType,AttentionViewHolder holder, int typeIconValue,String currency){
        if(holder == null || holder.typeIcon == null){
            return;
        }

        if(symbolType == 1){
            //指数的时候
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setImageResource(R.drawable.icon_index);
            holder.incomeUnitText.setText("");
        }else{
            if(typeIconValue != -1){
                holder.typeIcon.setVisibility(View.VISIBLE);
                holder.typeIcon.setImageResource(typeIconValue);
            }else{
                holder.typeIcon.setVisibility(View.GONE);
            }
            //货币的单位变化

            if("USD".equals(currency)){
                holder.incomeUnitText.setText("$");
            }else if("HKD".equals(currency)){
                holder.incomeUnitText.setText("HK$");
            }else if("RMB".equals(currency)){
                holder.incomeUnitText.setText("\u00a5");
            }else{
                holder.incomeUnitText.setText("");
            }
        }
    }


    /**
     * Function: 折叠动画
     */
    public void positionAnimation(CapitalSymbol symbol, AttentionViewHolder holder) {
        // An expanded symbol starts a collapse with CollapseAnimationListener and is marked false;
        // any other symbol expands and is marked true. Both animations are built with 300. The
        // state changes at once, not when the animation ends, so a rebind during the animation
        // already sees the new state.
        if(expandedStates.get(symbol.toString()) != null && expandedStates.get(symbol.toString())){
            ViewExpandAnimation animation = new ViewExpandAnimation(holder.positionDetailLayout, 300);

            animation.setAnimationListener(new CollapseAnimationListener(this, holder));
            holder.positionDetailLayout.startAnimation(animation);

            expandedStates.put(symbol.toString(), false);
        }else{
            // The detail text is filled before expanding, so the block has content as it opens.
            setPositionDetail(holder, symbol);
            ViewExpandAnimation animation = new ViewExpandAnimation(holder.positionDetailLayout, 300);
            animation.setAnimationListener(new AttentionAnimationListener(this, holder));
            holder.positionDetailLayout.startAnimation(animation);

            expandedStates.put(symbol.toString(), true);
        }
    }

    /**
     * Function: 涨跌幅动画
     */
    public void setPercentValueAnimation(CapitalSymbol symbol, ScrollTextView priceText) {
        /**
         * 从缓存中获取涨跌幅，与新到的数据比较判断是否需要启动动画
         */
        if(percentChanges.get(symbol.toString()) != null){
            // The cached value goes in as the current text. next() is called only when the new
            // value differs; for example, cached 1.20 against new 1.35 scrolls, while equal values
            // clear the animation. The new value is then set at the end as the next text.
            BigDecimal precentBigDecimal = percentChanges.get(symbol.toString());
            setCombinationPercentChange(priceText, precentBigDecimal, false);
            if(symbol.PercentChangeFromPreviousClose == null || precentBigDecimal.compareTo(symbol.PercentChangeFromPreviousClose) != 0){
                priceText.next();
            }else{
                priceText.clearInOutAnimation();
            }
        }else{
            // With nothing cached, the current text is built from a null percent, which sets no
            // colour, and no scroll runs.
            priceText.clearInOutAnimation();
            setCombinationPercentChange(priceText, null, false);
        }
        setCombinationPercentChange(priceText, symbol.PercentChangeFromPreviousClose, true);
        // A null percent is cached as zero, so the next bind compares against zero.
        if(symbol.PercentChangeFromPreviousClose == null){
            percentChanges.put(symbol.toString(), new BigDecimal(0));
        }else{
            percentChanges.put(symbol.toString(), symbol.PercentChangeFromPreviousClose);
        }
    }

    /**
     * Function: 组成涨跌幅百分比的显示内容，并设置到控件上；animation为true时设置为滚动的下一条文本，否则直接设置当前文本
     */
    public void setCombinationPercentChange(ScrollTextView priceText, BigDecimal percent, boolean animation) {
        // The next-text colour is set only for a non-null percent; for null, the previously set
        // colour stays. Zero gets "+" with the neutral colour, a rise gets "+" with riseColor, and
        // a fall gets fallColor with no added sign.
        StringBuffer value = new StringBuffer();

        if(percent != null){

            if(percent.compareTo(new BigDecimal(0)) == 0){
                value.append("+");
                priceText.setNextTextColor(riseTextColor);
            }else if(CommonUtility.isChangeUp(percent)){
                value.append("+");
                priceText.setNextTextColor(riseColor);
            }else{
                priceText.setNextTextColor(fallColor);
            }

        }
        value.append(BigDecimalUtility.ToDecimal2(percent)).append("%");

        // true sets the text that scrolls in next; false replaces the text shown now.
        if(animation){
            priceText.setText(value.toString());
        }else{
            priceText.setCurrentText(value.toString());
        }
    }



}
