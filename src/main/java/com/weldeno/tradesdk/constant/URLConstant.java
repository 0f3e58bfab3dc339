/*
 * String endpoints for the trading service, one per operation. The entries differ in form: most
 * are relative paths, some with a leading slash and some without. Four others hold absolute URLs
 * with a scheme and a host. Treat the exact string as significant when changing an entry, because
 * the forms are not interchangeable.
 */
package com.weldeno.tradesdk.constant;

public class URLConstant {
	
	public static final String GET_ALLBROKER="api/v1/trade/traders";
	/**
	 * 资金转入银行
	 */
	public static final String TRANSFER2BANK="api/v1/trade/deposit";
	/**
	 * 资金转入账户
	 */
	public static final String TRANSFER2ACCOUNT="api/v1/trade/withdraw";
	/**
	 * 获取可买数量
	 */
	public static final String GET_NEW_STOCKBuyNumber="/api/v1/trade/canBuyNumber";
	/**
	 * 获取新股列表
	 */
	public static final String GET_NEW_STOCK="/api/v1/stock/new";
	/**
	 * 密码验证
	 */
	public static final String CHECK_PWD="api/v1/trade/password";
	/**
	 * 绑定券商账户
	 */
	public static final String BIND_ACCOUNT="api/v1/trade/bind";
	/**
	 * 获取账户信息
	 */
	public static final String GET_ACCOUNT_ASSET="api/v1/trade/asset";
	/**
	 * 获取账户投资组合信息
	 */
	public static final String GET_POSITIONSTOCKS="api/v1/trade/portfolioPosition";
	/**
	 * 转账历史
	 */
	public static final String GET_TRANSFER_HISTORY="api/v1/trade/transferHistory";
	
	/**
	 * 交易持仓数据
	 */
	public static final String TRADE_GET_STOCK_POSITIONS="https://trade-service.example/api/v1/market/getStockPositions";
	/**
	 * 交易买入
	 */
	public static final String POST_BUYIN_STOCK="api/v1/trade/buy";
	/**
	 * 交易卖出
	 */
	public static final String POST_SELL_STOCK="api/v1/trade/sell";
	/**
	 * 交易历史
	 */
	public static final String GET_TRADE_HISTORY="https://trade-service.example//api/v1/trade/completedHistory";
	/**
	 * 交易当前委托
	 */
	public static final String GET_TRADE_ENTRUSTING="https://trade-service.example/api/v1/trade/entrustHistory";
	//当前申购历史
	public static final String TRADE_NEWSUBSCRIPTION_HISTORY= "https://trade-service.example/api/v1/trade/subscriptionHistory";
	
	/**
	 * This is a relative path like most entries here, unlike the absolute URLs just above it.
	 */
	public static final String ONE_POSITIONSTOCK="api/v1/trade/positionStock";
	
	public static final String ONE_COMPLETEDSTOCK="api/v1/trade/completedStock";
}
