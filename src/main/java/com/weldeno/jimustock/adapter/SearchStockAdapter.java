/*
 * Lists stock search results, showing at most the first 20 symbols. Each row shows a name, a
 * symbol code, a market icon, and a button to add the symbol to or remove it from the portfolio.
 * The portfolio is read from the stock cache once, in the constructor, and decides which button
 * and click listener each row gets. Those listeners receive the adapter, the row holder and the
 * symbol. The delete icon is chosen once from the saved isWhiteStyle preference.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.network.PortfolioStockNetWork;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;

import java.util.ArrayList;

public class SearchStockAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list is used directly, so clearDatas also empties the list the caller passed
     * in.
     */
    private ArrayList<CapitalSymbol> symbols;
    StockCacheManager cacheManager;
    PortfolioStockNetWork netWork;
    /**
     * Snapshot of the cached portfolio taken in the constructor. Nothing in this class reloads it.
     */
    ArrayList<CapitalSymbol> portfolioSymbols;
    private int deleteIconRes;

    public SearchStockAdapter(Context context, ArrayList<CapitalSymbol> listSymbols) {
        this.context = context;
        symbols = listSymbols;
        cacheManager = StockCacheManager.getInstance();
        netWork = new PortfolioStockNetWork(context);

        portfolioSymbols = new ArrayList<>();
        // Must run after portfolioSymbols is created, because it adds into that list.
        loadPortfolioFromCache();

        if (SPUtility.getBoolean2SP(context, "isWhiteStyle")) {
            deleteIconRes = R.drawable.search_del_whitestyle;
        } else {
            deleteIconRes = R.drawable.search_del;
        }
    }

    @Override
    public int getCount() {
        // Caps the row count at 20: 35 results show 20 rows, and 7 results show 7.
        return symbols.size() < 20 ? symbols.size() : 20;
    }

    @Override
    public Object getItem(int position) {
        return symbols.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the full list, including any entries beyond the 20 that are shown.
     */
    public ArrayList<CapitalSymbol> getData() {
        return symbols;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_serchstock_listitem, null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.searchitem_name);
            viewHolder.subheadingView = (TextView) convertView.findViewById(R.id.searchitem_subheading);
            viewHolder.addPortfolioView = (ImageView) convertView.findViewById(R.id.searchitem_addportfolio);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.searchitem_progressbar);
            viewHolder.typeIconView = (ImageView) convertView.findViewById(R.id.searchitem_typeicon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CapitalSymbol symbol = symbols.get(position);

        // A missing StockType is derived from Type and Currency and written back onto the symbol,
        // so the shared symbol object changes in place.
        if (TextUtils.isEmpty(symbol.StockType)) { //先判断StockType是否为空
            symbol.StockType = CommonUtility.Currency2StockType(symbol.Type,symbol.Currency);
        }

        // Falls back to Name when ChineseName is empty.
        if (TextUtils.isEmpty(symbol.ChineseName)) {
            viewHolder.nameView.setText(symbol.Name);
        } else {
            viewHolder.nameView.setText(symbol.ChineseName);
        }
        viewHolder.subheadingView.setText(symbol.Symbol);

        // StockType 1 gets the icon_us drawable and 3 gets icon_hk; 2 and any other value hide the
        // icon. Setting visibility in every branch keeps a recycled row from showing a stale icon.
        if ("1".equals(symbol.StockType)) {
            viewHolder.typeIconView.setVisibility(View.VISIBLE);
            viewHolder.typeIconView.setImageResource(R.drawable.icon_us);
        } else if ("3".equals(symbol.StockType)) {
            viewHolder.typeIconView.setVisibility(View.VISIBLE);
            viewHolder.typeIconView.setImageResource(R.drawable.icon_hk);
        }else if ("2".equals(symbol.StockType)){
            viewHolder.typeIconView.setVisibility(View.GONE);
        } else {
            viewHolder.typeIconView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so the button acts on the symbol now in this row,
        // not on the one the recycled view showed before.
        if (checkisPortlolio(symbol)) {
            viewHolder.addPortfolioView.setImageResource(deleteIconRes);
            viewHolder.addPortfolioView.setOnClickListener(new DeleteStockClickListener(this, viewHolder,
                    symbol));
        } else {
            viewHolder.addPortfolioView.setImageResource(R.drawable.search_add);
            viewHolder.addPortfolioView.setOnClickListener(new AddStockClickListener(this, viewHolder,
                    symbol));
        }

        return convertView;
    }

    class ViewHolder {

        private TextView nameView;
        private TextView subheadingView;
        ImageView addPortfolioView;
        ProgressBar progressBar;
        private ImageView typeIconView;

        private ViewHolder() {}
    }

    public void clearDatas() {
        // Clears the list object in place, which is the caller's list if it came from the
        // constructor.
        symbols.clear();
        notifyDataSetChanged();
    }

    //更新适配器数据的方法
    public void updateAdapterDatas(ArrayList<CapitalSymbol> symbol) {
        // A null argument empties the current list. Otherwise the new list replaces it without
        // copying.
        if (symbol == null)
            symbols.clear();

        else
            symbols = symbol;

        notifyDataSetChanged();
    }

    public boolean checkisPortlolio(CapitalSymbol symbol) {
        // Fills in StockType the same way getView does before checking membership. That check uses
        // contains, which relies on CapitalSymbol's equals.
        if (TextUtils.isEmpty(symbol.StockType)) { //先判断StockType是否为空
            symbol.StockType =CommonUtility.Currency2StockType(symbol.Type,symbol.Currency);
        }
        return portfolioSymbols.contains(symbol);
    }

    private void loadPortfolioFromCache() {
        // Reads the cached portfolio list. A null result leaves portfolioSymbols empty, so every
        // row offers the add button.
        ArrayList<CapitalSymbol> localportfolioSymbols = (ArrayList<CapitalSymbol>) StockCacheManager.getInstance()
                .getFromCache(context, "portfolio.txt", "portfolio.txt");
        if (localportfolioSymbols != null) {
            portfolioSymbols.addAll(localportfolioSymbols);
        }
    }

}
