/*
 * Background thread that seeds the portfolio with a fixed default list. It parses an embedded JSON
 * array of three index entries into CapitalSymbol objects. It then stores the list both in
 * StockCacheManager's memory cache and in the private file, using "portfolio.txt" as the key for
 * each. Call start() to run it off the calling thread; any parsing or saving exception is
 * swallowed.
 */
package com.weldeno.jimustock.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;

/**
 * 加载默认自选 线程
 */
final class DefaultPortfolioLoader extends Thread {

	final Context context;

	DefaultPortfolioLoader(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		try {
			Gson gson = new Gson();
			String json = "[{\"Id\":8147,\"Symbol\":\"HSI\",\"ExchangeCode\":\"HKEx\",\"Name\":\"\",\"ChineseName\":\"恒生指数\",\"Currency\":\"HKD\",\"Status\":1,\"Sort\":0,\"Type\":1,\"Last\":\"0.00\",\"PercentChangeFromPreviousClose\":\"0.00\",\"InsertDate\":\"2015-08-06 14:44:02\",\"IsPosition\":false,\"StockType\":3,\"ChangeFromPreviousClose\":\"0.00\",\"PinYin\":\"hszs\"},{\"Id\":6312,\"Symbol\":\"IXIC\",\"ExchangeCode\":\"\",\"Name\":\"Nasdaq Indices Combined Composite Index Repr.NMS \\u0026 NSC Com Shs\",\"ChineseName\":\"纳斯达克\",\"Currency\":\"USD\",\"Status\":1,\"Sort\":0,\"Type\":1,\"Last\":\"0.00\",\"PercentChangeFromPreviousClose\":\"0.00\",\"IsPosition\":false,\"StockType\":1,\"ChangeFromPreviousClose\":\"0.00\",\"PinYin\":\"\"},{\"Id\":1,\"Symbol\":\"000001\",\"ExchangeCode\":\"SES\",\"Name\":\"\",\"ChineseName\":\"上证指数\",\"Currency\":\"RMB\",\"Status\":1,\"Sort\":0,\"Type\":1,\"Last\":\"0.00\",\"PercentChangeFromPreviousClose\":\"0.00\",\"InsertDate\":\"2015-08-07 10:46:03\",\"IsPosition\":false,\"StockType\":2,\"Volume\":\"438170153.00\",\"ChangeFromPreviousClose\":\"0.00\",\"PinYin\":\"szzs\"}]";
			// The TypeToken subclass supplies the full ArrayList<CapitalSymbol> type, which Gson
			// needs in order to build CapitalSymbol elements rather than generic maps.
			ArrayList<CapitalSymbol> caches = gson.fromJson(json, new PortfolioTypeToken(this).getType());
			if (caches != null) {
				// Memory is filled before the file write, so the list stays cached even if
				// saveObject fails and returns false.
				StockCacheManager.getInstance().addToMemoryCache("portfolio.txt", caches);
				StockCacheManager.saveObject(context, caches, "portfolio.txt");
			}
		} catch (Exception e) {
		}
	}
}
