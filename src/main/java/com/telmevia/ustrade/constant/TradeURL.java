/*
 * String constants for the service endpoints used by the trading screens: trade orders and
 * previews, market quotes, positions and history, statements, US-dollar wire funding, and
 * portfolio plans. Most are absolute addresses on the API host; the asset path is relative, and
 * the two funding pages point at the web host.
 */
package com.telmevia.ustrade.constant;

public class TradeURL {

    /**
     * Buy and sell order endpoints share the trade path.
     */
    public static final String BUY_CONFIRM = "https://api.broker.example/api/v1/trade/buy";
    public static final String SELL_CONFIRM = "https://api.broker.example/api/v1/trade/sell";

    //股票详情接口（股票报价）
    public static final String GET_STOCK_DETAIL_INFO="https://api.broker.example/api/v1/market/getStockDetailInfo";
    //用户资产信息
    public static final String GET_ACCOUNT_ASSET = "api/v1/trade/asset";
    //查询持仓
    public static final String GET_MYPOSITIONS= "https://api.broker.example/api/v1/trade/positions";
    //输入购买股数，输入预估成交明细
    public static final String BUY_PREVIEW = "https://api.broker.example/api/v1/us/trade/validateBuy";
    /**
     * Sell counterpart of the buy validation endpoint above, under the US trade path.
     */
    public static final String SELL_PREVIEW =  "https://api.broker.example/api/v1/us/trade/validateSell";
    /**
     * Completed stock trade history, under the same trade path as positions.
     */
    public static final String GET_STOCK_TRSDE_HIS= "https://api.broker.example/api/v1/trade/completedStock";
    //获取对账单
    public static final String GET_STATEMENT_PDF="https://api.broker.example/api/v1/us/account/getApexPdf";
    /**
     * Plural form of the single stock detail endpoint, under the market path.
     */
    public static final String USStockDetailInfos="https://api.broker.example/api/v1/market/getUSStockDetailInfos";
    //美元，打来方式页面
    public static final String FUND_TRANSFER_URL = "https://web.broker.example/faq/article/22";
    /**
     * Like the transfer page above, this is served from the web host, not the API host.
     */
    public static final String FUND_TRANSFER_NOTE_URL = "https://web.broker.example/api/wire";
    //查询是否绑定美元帐户
    public static final String GET_BoundUsBank= "https://api.broker.example/api/v1/us/account/isBoundUsBank";
    //美元提现
    public static final String APPLY_WireWithdrawal= "https://api.broker.example/api/v1/us/trade/applyWireWithdrawal";
    /**
     * Wire-in mail request, grouped with the withdrawal endpoint under the US trade path.
     */
    public static final String FUND_SEND_EMAIL = "https://api.broker.example/api/v1/us/trade/sendWireInMail";
    /**
     * The wire bank list and the address and branch lookup both sit under the US account path.
     */
    public static final String GET_AllApexWireBank="https://api.broker.example/api/v1/us/account/getAllApexWireBank";
    public static final String GET_AddressAndBranch="https://api.broker.example/api/v1/us/account/getAddressAndBranch";
    /**
     * Plan list and single plan endpoints live under the market path, while the plan buy calls
     * below use the US trade path.
     */
    public static final String PlanLIMIT="https://api.broker.example/api/v1/market/portfolioPlanList";
    public static final String Plan="https://api.broker.example/api/v1/market/portfolioPlan";
    //判断组合限额/组合列表接口（买）
    public static final String PLAN_BUY="https://api.broker.example/api/v1/us/trade/validatePortfolioBuy";
    //组合确认买入接口(买)
    public static final String PLAN_BUY_CONFIRM="https://api.broker.example/api/v1/us/trade/confirmPortfolioBuy";

}
