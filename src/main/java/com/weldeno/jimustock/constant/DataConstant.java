/*
 * Holds app-wide static values: an app id, client id and redirect address, currency codes and
 * symbols, input validation patterns, cache file names, a page size, market type numbers, list
 * header tags and screen result codes. It has no state or methods, and callers read the fields
 * directly. The username pattern's lookahead rejects names that start with a digit and are made
 * only of letters and digits, so "1abcdef" fails while "1abc_def" and "abcdef" pass, each within 6
 * to 25 characters.
 */
package com.weldeno.jimustock.constant;

public class DataConstant {

    /**
     * appid
     */
    public static final String APPID = "YOUR_APP_ID";

    public static final Long clientId = 0L;

    public static final String redirectUri = "http://xiaomi.com";

    public static final int TYPE_INDEX = 1;

    // currency  3为hk dollar 2为 human dollar 1为 us dollar
    public static final String CURRENCY_HK = "HKD";
    public static final String CURRENCY_USD = "USD";
    public static final String CURRENCY_RMB = "RMB";

    /**
     * 用户头像缓存文件名
     */
    public static final String LOCALCACHE_USERICON = "usericon.txt";

    /**
     * 用户名验证正则表达式
     */
    public static final String USERNAME_MACHERS = "(?!^\\d[A-Za-z0-9]*$)^[A-Za-z0-9_-]{6,25}$";

    /**
     * Each quadruple backslash in the Java text becomes an escaped backslash in the pattern, so
     * the class admits a literal backslash as well as ^ $ . + * _ @ ! # % & ~ = and the trailing
     * literal hyphen; e.g. the six characters abc\12 match, and length must be 6 to 32.
     */
    public static final String PWD_MACHTERS = "^[A-Za-z0-9\\\\^\\\\$\\\\.\\\\+\\\\*_@!#%&~=-]{6,32}$";

    /**
     * Matches exactly eleven digits whose first is 1; ten or twelve digits, a leading plus sign,
     * spaces or dashes all fail.
     */
    public static final String MOBILE_MACHTERS = "^[1][0-9]{10}$";

    /**
     * 分页  每页数据条数
     */
    public static final int DATA_PROJECT_PAGE_SIZE = 20;

    /**
     * 默认自选文件名
     */
    public static final String PORTFOLIO_CACHE_FILENAME = "portfolio.txt";

    // ============================ 货币单位 ================================
    /**
     * 美元符号
     */
    public static final String CurrencyUnit_USA = "$";

    /**
     * 人民币符号
     */
    public static final String CurrencyUnit_China = "¥";

    /**
     * 港币符号
     */
    public static final String CurrencyUnit_HongKong = "HK$";

    /**
     * 0代表热门板块的number
     */
    public static final String STOCK_TYPE_NUMBER_HOT_PLATE = "0";

    /**
     * 1代表美股的number
     */
    public static final String STOCK_TYPE_NUMBER_USD = "1";

    /**
     * 4代表中概股的number
     */
    public static final String STOCK_TYPE_NUMBER_USD_CHINESE = "4";

    /**
     * 2代表人民币number
     */
    public static final String STOCK_TYPE_NUMBER_RMB = "2";

    /**
     * 3代表港币number
     */
    public static final String STOCK_TYPE_NUMBER_HK = "3";

    /**
     * 列表头 上涨
     */
    public static final String HEADER_TYPE_UP = "up";
    /**
     * 列表头 下跌
     */

    public static final String HEADER_TYPE_DOWN = "down";
    /**
     * 列表头 领涨板块
     */
    public static final String HEADER_TYPE_LEADING = "leading";
    /**
     * 列表头 热门板块
     */
    public static final String HEADER_TYPE_HOT_PLATE = "plate";
    /**
     * 列表头 新股
     */
    public static final String HEADER_TYPE_NEW_SYMBOL = "new_symbol";

    /**
     * 列表头 新股涨跌
     */
    public static final String HEADER_TYPE_NEW_SYMBOL_MARKET = "new_symbol_market";
    /**
     * 列表头 沪港通
     */
    public static final String HEADER_TYPE_SH_HK_CONNECT = "sh_hk_connect";

    /**
     * 创建手势密码返回结果
     */
    public static final int DATA_GESTURE_CREATE_RESULT_CODE = 1201;
    /**
     * 验证手势密码返回结果
     */
    public static final int DATA_GESTURE_VERIFY_RESULT_CODE = 1202;

    public static final int DATA_STOCK_DETAILS_UPDATE = 1211;
}
