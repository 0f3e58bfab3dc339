/*
 * Feeds a list view of watched and held securities from a list of CapitalSymbol, drawing each row
 * through a recycled ViewHolder. getView picks the display name, the market icon and currency
 * unit, the price precision and the up/down colours. Held rows also get a collapsible detail
 * panel. Whether that panel is open is kept in expandedStates, keyed by symbol.toString(), and
 * read back on every bind. positionAnimation flips that state and starts a ViewExpandAnimation.
 * The colour scheme is read from shared preferences in the constructor and can be swapped later
 * through setNowColorState, which reruns initColor and redraws.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldeno.commonlib.animation.ViewExpandAnimation;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.TradingStatusEnum;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.SPUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * When the caller passes a non-null list, this field holds that same list, so remove and
	 * insert change the caller's list directly.
	 */
	private List<CapitalSymbol> symbols;//关注持仓交易数据排序结合
	
	/**
	 * A missing key counts as collapsed. Two symbols whose toString() is equal share one state.
	 */
	private Map<String, Boolean> expandedStates;//存储持仓股票是否展开的状态   key - symbol.toString()  value -是否展开
	
	private DisplayMetrics displayMetrics;
	private int upColor;//涨的颜色
	private int downColor;//跌的颜色
	private int flatColor;//持平的颜色
	private int mainTextColor;//主要字体的颜色
  int upArrowResId;//向上的箭头的图片ID
  int downArrowResId;//向下的箭头的图片ID
  
	/**
	 * Read from the "isRed" preference: false gives red for up and green for down, true swaps them
	 * (see initColor).
	 */
	private boolean nowColorState = false;
	private boolean canDrag;//处于拖动状态的标识
	
	private final static String US_CURRENCY = "USD"; //美元符号
	private final static String HK_CURRENCY = "HKD"; //港币符号
	private final static String RMB_CURRENCY = "RMB"; //人民币符号
	
	private final static String STOCK_US = "1";
	private final static String STOCK_HK = "3";
	
	public AttentionListAdapter(Context context, List<CapitalSymbol> symbols, boolean canDrag){
		this.context = context;
		this.symbols = symbols;
		this.canDrag = canDrag;
		// A null list becomes an empty one, so getCount returns 0 instead of failing.
		if(this.symbols == null){
			this.symbols = new ArrayList<CapitalSymbol>();
		}
		this.displayMetrics = context.getResources().getDisplayMetrics();
		this.nowColorState = SPUtility.getBoolean2SP(context, "isRed");

		this.expandedStates = new HashMap<String, Boolean>();//存储持仓股票是否展开的状态
		// Only the up and down colours come from initColor. The style block below sets the flat
		// colour, the main text colour and the arrow icons.
		initColor(this.nowColorState);
		
		if(SPUtility.getBoolean2SP(context, "isWhiteStyle")){//白色样式
			flatColor = context.getResources().getColor(R.color.day_color);
			mainTextColor = context.getResources().getColor(R.color.mainTextColor_white);
			downArrowResId = R.drawable.white_more_dwon;
			upArrowResId = R.drawable.white_more_up;
		}else{//夜间样式
			flatColor = context.getResources().getColor(R.color.night_color);
			mainTextColor = context.getResources().getColor(R.color.mainTextColor);
			downArrowResId = R.drawable.black_more_down;
			upArrowResId = R.drawable.black_more_up;
		}
	}
	
	/**
	 * The position must be between 0 and size-1, or the List throws. notifyDataSetChanged makes
	 * the view rebind its rows.
	 */
	public void remove(int position){//删除指定位置的元素
		symbols.remove(position);
		notifyDataSetChanged();
	}
	/**
	 * The position may be between 0 and size, where size appends at the end.
	 */
	public void insert(CapitalSymbol object, int position){//插入元素至指定的位置
		symbols.add(position, object);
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
		// The id is the position, so a row's id changes when items are inserted, removed or moved.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.attention_listview_item, null);
			holder.typeIcon = (ImageView)convertView.findViewById(R.id.attentionitem_typeicon);
			holder.nameText = (TextView)convertView.findViewById(R.id.attentionitem_name);//股票名
			holder.subheadingText = (TextView)convertView.findViewById(R.id.attentionitem_subheading);//副标题
			holder.priceText = (TextView)convertView.findViewById(R.id.attention_price);//百分比
			holder.incomeText = (TextView)convertView.findViewById(R.id.attention_income);//当前价格
			holder.tradingStatusView = convertView.findViewById(R.id.attention_tradingStatus);
			holder.incomeUnitText = (TextView)convertView.findViewById(R.id.attention_income_unit);
			holder.positionDetailLayout = (RelativeLayout)convertView.findViewById(R.id.attentionitem_positiondetail);//持仓详细layout
			holder.positionIcon = (ImageView)convertView.findViewById(R.id.attentionitem_isposition);//持仓图标
			holder.availableText = (TextView)convertView.findViewById(R.id.attentionitem_canuse);//可用
			holder.totalIncomeText = (TextView)convertView.findViewById(R.id.attentionitem_totalincome);//总利润
			holder.totalIncomePercentText = (TextView)convertView.findViewById(R.id.attentionitem_totalincome_Percent);//总利润百分比
			// The holder is stored as the tag so a recycled row skips the findViewById lookups.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// A recycled row still shows the previous item's state, so every branch below must set
		// visibility, text and colour again.
		CapitalSymbol symbol = symbols.get(position);
		
		//设置类型图标和价格单位
		setTypeIconAndUnit(symbol, holder);
		
		// The name falls back from the Chinese name, to the name, to the symbol code when each is
		// empty.
		if(TextUtils.isEmpty(symbol.getChineseName())){
			if(TextUtils.isEmpty(symbol.getName())){
				holder.nameText.setText(symbol.getSymbol());
			}else{
				holder.nameText.setText(symbol.getName());
			}
		}else{
			holder.nameText.setText(symbol.getChineseName());
		}
		if(symbol.isPosition()){//如果是持仓
			holder.subheadingText.setText(context.getString(R.string.attention_getamount)
					+ BigDecimalUtility.toStrInteger(symbol.getCurrentAmount())+context.getString(R.string.amount_unit));
			holder.positionIcon.setVisibility(View.VISIBLE);//显示持仓图标
			// A new listener is made on each bind so it captures the symbol and holder that belong
			// to this row now.
			holder.positionIcon.setOnClickListener(new PositionToggleListener(this, symbol, holder));
			//测量持仓详细layout的高度
			int widthSpec = View.MeasureSpec.makeMeasureSpec((int)(displayMetrics.widthPixels - 10 * displayMetrics.density), View.MeasureSpec.EXACTLY);
			holder.positionDetailLayout.measure(widthSpec, 0);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.positionDetailLayout.getLayoutParams();
			// The null check avoids unboxing a missing entry for a symbol that was never toggled.
			if(expandedStates.get(symbol.toString()) != null && expandedStates.get(symbol.toString())){//需要展开时
				params.bottomMargin = 0;
				holder.positionDetailLayout.setVisibility(View.VISIBLE);
				holder.positionIcon.setImageResource(upArrowResId);
				setPositionDetail(holder,symbol);//设置选项详情的数据

			}else{//需要收缩时
				// A collapsed panel gets a negative bottom margin equal to its measured height,
				// for example 120px gives -120. The panel is also hidden.
				params.bottomMargin = -holder.positionDetailLayout.getMeasuredHeight();
				holder.positionDetailLayout.setVisibility(View.GONE);
				holder.positionIcon.setImageResource(downArrowResId);
			}
			
		}else{
			holder.subheadingText.setText(symbol.getSymbol());
			holder.positionIcon.setVisibility(View.GONE);
			// Rows that are not held hide both the toggle icon and the panel.
			holder.positionDetailLayout.setVisibility(View.GONE);
		}
		//股票交易状态
		if(symbol.getTradingStatus() != null
				&&( TradingStatusEnum.HL == symbol.getTradingStatus() 
				|| TradingStatusEnum.HS == symbol.getTradingStatus())){
			holder.priceText.setVisibility(View.GONE);
			holder.tradingStatusView.setVisibility(View.VISIBLE);
		  // Stock type STOCK_HK shows the last price with three decimals, every other type with
		  // two.
		  if(STOCK_HK.equals(symbol.getStockType())){//香港股票保留3位小数
		    holder.incomeText.setText(com.weldeno.jimustock.utils.BigDecimalUtility.ToDecimal3(symbol.getLast()));
      }else{
        holder.incomeText.setText(com.weldeno.jimustock.utils.BigDecimalUtility.ToDecimal2(symbol.getLast()));
			}
			holder.incomeText.setTextColor(flatColor);	
			holder.incomeUnitText.setTextColor(flatColor);	
		}else{//正常情况
			holder.incomeText.setTextColor(mainTextColor);
			holder.incomeUnitText.setTextColor(mainTextColor);
			holder.priceText.setVisibility(View.VISIBLE);
			holder.tradingStatusView.setVisibility(View.GONE);
		  if(STOCK_HK.equals(symbol.getStockType())){//香港股票保留3位小数
        holder.incomeText.setText(com.weldeno.jimustock.utils.BigDecimalUtility.ToDecimal3(symbol.getLast()));
      }else{
        holder.incomeText.setText(com.weldeno.jimustock.utils.BigDecimalUtility.ToDecimal2(symbol.getLast()));
      }
			//百分比涨跌幅
			if(symbol.getPercentChangeFromPreviousClose() != null){
				StringBuffer buffer = new StringBuffer();
				// A zero change still gets "+" but the flat colour. A rise gets "+" and upColor. A
				// fall gets no sign added here and downColor.
				if(symbol.getPercentChangeFromPreviousClose().compareTo(new BigDecimal(0)) == 0){//涨跌幅为0
				  buffer.append("+");
					holder.priceText.setTextColor(flatColor);
				}else if(CommonUtility.isChangeUp(symbol.getPercentChangeFromPreviousClose())){
				  buffer.append("+");
					holder.priceText.setTextColor(upColor);
				}else{//下跌
					holder.priceText.setTextColor(downColor);
				}
				buffer.append(com.weldeno.jimustock.utils.BigDecimalUtility.ToDecimal2(symbol.getPercentChangeFromPreviousClose())).append("%");
				holder.priceText.setText(buffer.toString());
			}else{
				// A null change clears the text, so a recycled row doesn't keep the old
				// percentage.
				holder.priceText.setText("");
			}
		}
		return convertView;
	}
	

	class ViewHolder {
		private ImageView typeIcon;//显示持仓数据类型图标
		private TextView nameText;//股票名
		private TextView subheadingText;//副标题
		private TextView incomeText;//当前价格
		private View tradingStatusView;
		private TextView incomeUnitText;//当前价格的单位
		private TextView priceText;//百分比
		
		private RelativeLayout positionDetailLayout;//持仓详细layout
		ImageView positionIcon;//持仓图标
		private TextView availableText;//可用
		private TextView totalIncomeText;//总利润
		private TextView totalIncomePercentText;//总利润百分比

		private ViewHolder() {}
	}
	
	/**
	 * A null list empties the list held now. A non-null list replaces the reference, so later
	 * remove and insert calls change the new caller's list.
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
	 * Recomputing the colours before notifyDataSetChanged makes every rebound row use the new
	 * scheme.
	 */
	public void setNowColorState(boolean nowColorState) {
		this.nowColorState = nowColorState;
		initColor(nowColorState);
		notifyDataSetChanged();
	}
	
	/**
	 * Only upColor and downColor change here. The flat colour depends on the day/night style
	 * picked in the constructor.
	 */
	public void initColor(boolean state){//false 代表红涨绿跌  true 代表绿涨红跌
		if(state){
			this.upColor = context.getResources().getColor(R.color.green_statusColor);
			this.downColor = context.getResources().getColor(R.color.red_statusColor);
		}else{
			this.upColor = context.getResources().getColor(R.color.red_statusColor);
			this.downColor = context.getResources().getColor(R.color.green_statusColor);
		}
	}
	
	/**
	 * Called only when a panel is open or about to open, so a collapsed panel keeps whatever
	 * values it last showed.
	 */
	public void setPositionDetail(ViewHolder holder, CapitalSymbol symbol){//设置持仓详细内容

		//可用
		holder.availableText.setText(context.getString(R.string.detail_ky)
        +BigDecimalUtility.toStrInteger(symbol.getEnableAmount())
        +context.getString(R.string.amount_unit));
		//总利润
		StringBuffer buffer = new StringBuffer();
		// A null or zero income gets the flat colour and no sign. A positive one gets "+" and
		// upColor. A negative one gets downColor. Stock type STOCK_HK keeps three decimals in
		// every branch.
		if(symbol.getIncomeBalance() == null || symbol.getIncomeBalance().compareTo(new BigDecimal(0)) == 0){//总利润为0
			holder.totalIncomeText.setTextColor(flatColor);
      if(STOCK_HK.equals(symbol.getStockType())){//香港股票保留3位小数
        buffer.append(BigDecimalUtility.ToDecimal3(symbol.getIncomeBalance()));
      }else{
        buffer.append(BigDecimalUtility.ToDecimal2(symbol.getIncomeBalance()));
      }
		}else{
			if(BigDecimalUtility.isChangeUp(symbol.getIncomeBalance())){//涨
				holder.totalIncomeText.setTextColor(upColor);
				buffer.append("+");
        if(STOCK_HK.equals(symbol.getStockType())){//香港股票保留3位小数
          buffer.append(BigDecimalUtility.ToDecimal3(symbol.getIncomeBalance()));
        }else{
          buffer.append(BigDecimalUtility.ToDecimal2(symbol.getIncomeBalance()));
        }
			}else{//跌
				holder.totalIncomeText.setTextColor(downColor);
        if(STOCK_HK.equals(symbol.getStockType())){//香港股票保留3位小数
          buffer.append(BigDecimalUtility.ToDecimal3(symbol.getIncomeBalance()));
        }else{
          buffer.append(BigDecimalUtility.ToDecimal2(symbol.getIncomeBalance()));
        }
			}
		}
		holder.totalIncomeText.setText(buffer.toString());
		// The buffer is cleared so it can be reused for the percentage text.
		buffer.delete(0, buffer.length());
		//总利润百分比
		if(symbol.getPercentIncomeBalance() == null || symbol.getPercentIncomeBalance().compareTo(new BigDecimal(0)) == 0){//总利润百分比为0
			holder.totalIncomePercentText.setTextColor(flatColor);
			buffer.append("[");
		}else{
			if(BigDecimalUtility.isChangeUp(symbol.getPercentIncomeBalance())){//涨
				holder.totalIncomePercentText.setTextColor(upColor);
				buffer.append("[+");
			}else{//跌
				holder.totalIncomePercentText.setTextColor(downColor);
				buffer.append("[");
			}
		}
		buffer.append(BigDecimalUtility.ToDecimal2(symbol.getPercentIncomeBalance())+"%]");
		holder.totalIncomePercentText.setText(buffer.toString());
	}
	
	/**
	 * 根据具体情况设置不同的图标和单位
	 * @param symbol
	 * @param holder
	 */
	public void setTypeIconAndUnit(CapitalSymbol symbol,ViewHolder holder){
	  // Currency is checked first, and the stock type only when the currency matches none of the
	  // three. For example, currency "HKD" with stock type "1" still gets the HK icon and "HK$".
	  if(US_CURRENCY.equals(symbol.getCurrency())){
	    doSetType(symbol.getType(),holder, R.drawable.icon_us, "$");
	  }else if(HK_CURRENCY.equals(symbol.getCurrency())){
	    doSetType(symbol.getType(),holder, R.drawable.icon_hk, "HK$");
	  }else if(RMB_CURRENCY.equals(symbol.getCurrency())){
	    // RMB passes -1, so doSetType hides the icon but still shows the "¥" unit.
	    doSetType(symbol.getType(),holder, -1, "¥");
	  }else if(STOCK_US.equals(symbol.getStockType())){
	    doSetType(symbol.getType(),holder, R.drawable.icon_us, "$");
	  }else if(STOCK_HK.equals(symbol.getStockType())){
	    doSetType(symbol.getType(),holder, R.drawable.icon_hk, "HK$");
	  }else if("2".equals(symbol.getStockType())){
      doSetType(symbol.getType(),holder, -1, "¥");
    }else{
      // With neither a known currency nor a known stock type, no icon and no unit are shown.
      holder.typeIcon.setVisibility(View.GONE);
      holder.incomeUnitText.setText("");
      holder.incomeText.setText(com.weldeno.jimustock.utils.BigDecimalUtility.ToDecimal2(symbol.getLast()));
    }
	}
	
	public void doSetType(int symbolType, ViewHolder holder,int resId,String unit){
	  // Type 1 always shows the index icon and no unit, whatever resId and unit were passed.
	  if(symbolType == 1){
      holder.typeIcon.setVisibility(View.VISIBLE);
      holder.typeIcon.setImageResource(R.drawable.icon_index);
      holder.incomeUnitText.setText("");
    }else{
      // A resId of -1 means "no icon", so the icon view is hidden instead of loaded.
      if(resId != -1){
        holder.typeIcon.setVisibility(View.VISIBLE);
        holder.typeIcon.setImageResource(resId);
      }else{
        holder.typeIcon.setVisibility(View.GONE);
      }
      holder.incomeUnitText.setText(unit);
    }
	}
	
	/**
	 * 持仓拥有的金额数据的显示与隐藏动画
	 * @param symbol 持仓的详细数据
	 * @param holder 容器
	 */
	public void positionAnimation(CapitalSymbol symbol, ViewHolder holder){
		// The stored state is checked before it is flipped. When collapsing, the panel animates
		// closed and the state becomes false.
		if(expandedStates.get(symbol.toString()) != null && expandedStates.get(symbol.toString())){//从展开变为收缩时
			ViewExpandAnimation animation = new ViewExpandAnimation(holder.positionDetailLayout, 300);
			animation.setAnimationListener(new CollapseAnimationListener(this, holder));
			holder.positionDetailLayout.startAnimation(animation);
			expandedStates.put(symbol.toString(), false);
		}else{//从收缩变为展开时
			// The data is filled in before the expand animation starts, so the panel shows current
			// values while it opens. The state is then stored as true, so the next getView binds
			// this row expanded.
			setPositionDetail(holder, symbol);
			ViewExpandAnimation animation = new ViewExpandAnimation(holder.positionDetailLayout, 300);
			animation.setAnimationListener(new ExpandAnimationListener(this, holder));
			holder.positionDetailLayout.startAnimation(animation);
			expandedStates.put(symbol.toString(), true);
		}
	}

}
