/*
 * Holds intent extra keys, trade direction flags and Chinese ranking-list titles passed between
 * screens. It also provides getDayType, which turns a tab position into a number of days.
 */
package com.weldeno.commonlib.constant;

/**
 * Intent传递参数
 */
public class ActivityConstant {

  /**
   * Trade direction carried in an intent: 0 for selling out, 1 for buying in.
   */
  public static final int TRADE_SELL_OUT = 0x0;
  public static final int TRADE_BUY_IN = 0x1;

  public static final String STOCK_SYMBOL_TITLE = "STOCK_SYMBOL_TITLE";

  public static final String TRADE_STOCK_INFO = "TRADE_STOCK_INFO";
  public static final String TRADE_STOCK_NAME = "trade_stock_name";
  /**
   * CHINESE_NAME, EXCHANGE_CODE, STOCK_TYPE and SYMBOL hold the same strings as IntentConstant's
   * fields of those names, so an extra put with one class's key can be read with the other's.
   */
  public static final String CHINESE_NAME = "chinese_name";
  public static final String EXCHANGE_CODE = "exchange_code";
  public static final String STOCK_TYPE = "stock_type";
  public static final String REGISTER_RCD = "register_rcd";
  public static final String LIST_TITLE1 = "list_title1";
  public static final String LIST_TITLE2 = "list_title2";
  public static final String LIST_TITLE3 = "list_title3";

  public static final String STOCK_DETAIL_INFO = "StockDetailInfo";

  public static final String DAY_TYPE = "day_type";
  public static final String SYMBOL = "symbol";
  public static final String NAME = "name";
  public static final String AUTH_ERROR_OUTCOME = "auth_error";
  public static final String POSITION_MODEL = "positionModel";

  public static final String LAST = "last";
  /**
   * Key values keep the spelling of their names, such as "current_pirce", so both sides of an
   * intent must use the constant rather than retyped text.
   */
  public static final String CURRENT_PIRCE   = "current_pirce";
  public static final String LAST_CLOSE	    = "last_close";
  public static final String	TYPE ="type";
  public static final String BUYBUTTONHIDE ="buyButtonHide";
  public static final String IS_POSITION = "isPosition";
  public static final String PERSENTCHANGEFORM_PreviousClose	="PercentChangeFromPreviousClose";
  public static final String COOKIE_HEADICON_KEY="juhs";
    public static final String PLATE_NAME = "plate_name";
    public static final String POSITON_isSHOW = "positonIsShow";

    public static final String TRADINGSTATUS = "tradingStatus";

    //rmb
    /*沪深跌幅榜*/
    public static final String RMB_DROPING_RANKING = "沪深跌幅榜";
    /*沪深涨幅榜*/
    public static final String RMB_INCREASING__RANKING = "沪深涨幅榜";
    /*热门板块*/
    public static final String RMB_HOT_PLATE = "热门板块";
    /*领涨板块*/
    public static final String RMB_LEADING_PLATE = "领涨板块";
    /*沪港通跌幅榜*/
    public static final String RMB_HKD_SH_HK_DROPING = "沪港通跌幅榜";
    /*沪港通涨幅榜*/
    public static final String RMB_HKD_SH_HK_INCREASING = "沪港通涨幅榜";
    /*新股行情*/
    public static final String RMB_NEW_SYMBOL_MARKET = "新股行情";
    /*新股申购*/
    public static final String RMB_NEW_SYMBOL = "新股申购";

    //hkd
    /*港股涨幅榜*/
    public static final String HKD_INCREASING_RANKING = "港股涨幅榜";
    /*港股跌幅榜*/
    public static final String HKD_DROPING_RANKING = "港股跌幅榜";

    //usd
    /*中概股涨幅榜*/
    public static final String USD_CHINESE_INCREASING_RANKING = "中概股涨幅榜";
    /*中概股跌幅榜*/
    public static final String USD_CHINESE_DROPING_RANKING = "中概股跌幅榜";
    /*知名美股涨幅榜*/
    public static final String USD_INCREASING_RANKING = "知名美股涨幅榜";
    /*知名美股跌幅榜*/
    public static final String USD_DROPING_RANKING = "知名美股跌幅榜";

    /*按位置返回天数*/
    public static int getDayType(int position){
        // Any position not listed below, including 0, 2 and negatives, keeps this default of 1
        // day.
        int day =1;
        // Position 1 gives 5, 3 gives 7 and 4 gives 30; for example, position 3 matches its case,
        // sets 7 and breaks out.
        switch (position){
            case 4:
                day= 30;
                break;
            case 3:
                day=7;
                break;
            case 1:
                day=  5;
                break;
            case 0:
            case  2:
                break;
        }
        return  day;
    }
}
