/*
 * Integer request codes that a caller hands to a TraderNetWork method and that come back as
 * requestCode in onSuccess and Failure of a JMSNetworkCallBack. The fragments switch on these
 * values to tell which request finished. Codes used in the same switch must therefore differ, and
 * the code sent with a request must match the case that handles its reply, as TRANSFER2ACCOUNT
 * does in Transfer2AccountFragment.
 */
package com.weldeno.tradesdk.constant;

public class NetWorkConstant {
	
	public static final int GET_ALLBROKER=1000;
	
	public static final int CHECK_PWD=1011;
	/**
	 * 获取账户信息
	 */
	public static final int GET_ACCOUNT_ASSET=1012;
	/**
	 *  获取账户投资组合信息
	 */
	public static final int GET_ACCOUNT_ASSETS=1210;
	
	public static final int GET_STOCK_INDEX=1013;
	/**
	 *  获取可买数量
	 */
	public static final int CANBUYNUMBER=1114;
	/**
	 * 新股列表
	 */
	public static final int NEWSTOCK_LIST=1111;
	/**
	 * 新股列表更多
	 */
	public static final int NEWSTOCK_LIST_MORE=1112;
	/**
	 * 各市场涨跌幅数据
	 */
	public static final int UPDATE_INDICES=1200;
	public static final int NEWSTOCK=1113;
	/**
	 * 转入银行
	 */
	public static final int TRANSFER2BANK=1102;
	/**
	 * 转入账户
	 */
	public static final int TRANSFER2ACCOUNT=1101;
	/**
	 * 转账记录
	 */
	public static final int GET_TRANSFER_HISTORY=1100;
	/**
	 * 交易持仓数据
	 */
	public static final int TRADE_GET_STOCK_POSITIONS=1010;
	/**
	 * 交易买入 
	 */
	public static final int TRADE_POST_BUYIN_STOCK=1201;
	/**
	 * 交易卖出 
	 */
	public static final int TRADE_POST_SELL_STOCK=1202;
	/**
	 * 交易历史成交 
	 */
	public static final int TRADE_GET_TRADE_HISTORY=1203;
	public static final int TRADE_GET_ENTRUSTING_HISTORY=1204;
	public static final int TRADE_GET_NEWSUBSCRIPTION_HISTORY=1205;
	
	public static final int GET_ONECOMPLETEDSTOCK=1301;
	
	/**
	 * 撤单
	 */
	public static final int CANCAL_ENTRUST=1401;
	public static final int US_CANCAL_ENTRUST=1402;
	
}
