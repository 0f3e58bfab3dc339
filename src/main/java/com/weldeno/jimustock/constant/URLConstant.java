/*
 * Builds each endpoint address by appending a versioned API path to one of two base constants,
 * plus absolute addresses for share links, a passport service, app update, activity and avatar
 * services. Every field is a compile-time String constant, concatenations included, so values are
 * joined by the compiler and copied into the classes that read them; changing a base means
 * recompiling those callers. The account transfer, debt, QUANSHANG, recommend-code and
 * registration-verify endpoints repeat the main host text instead of using JMSHost, so editing
 * JMSHost does not move them.
 */
package com.weldeno.jimustock.constant;

public class URLConstant {

    public static final String ACCOUNT_TEST_HOST = "https://app.qa.broker.example/";

    /**
     * Ends with a slash and every appended path starts without one, so each join yields exactly
     * one separator; a new path should likewise start with its first segment.
     */
    public static final String JMSHost = "https://api.broker.example/";
    /**
     * Same host and scheme as JMSHost. Most market endpoints use this one, while security
     * and account endpoints use JMSHost.
     */
    public static final String JMSHost_MARKET = "https://api.broker.example/";

    /**
     * 更新指数
     */
    public static final String UPDATE_INDEX = JMSHost + "api/v1/market/favorite/update";

    //-------------------------------------涨跌排行榜--------------------------------------------
    public static final String GET_AMERICA_STOCK_INCREASEING_RANKINGS = JMSHost_MARKET + "api/v1/market/getIncreaseList";
    /**
     * Rise and fall rankings share the market host and the same path prefix, differing only in the
     * last segment.
     */
    public static final String GET_AMERICA_STOCK_DROPING_RANKINGS = JMSHost_MARKET + "api/v1/market/getDropList";

    //-------------------------------------------------------------------------------
    public static final String GET_STOCK_PLATE_SYMBOL = JMSHost_MARKET + "api/v1/market/getPlateSymbol";

    /**
     * Captcha image and mobile-captcha check sit under the security path of JMSHost, beside the
     * login, register, password and logout endpoints.
     */
    public static final String GET_IMAGECODE = JMSHost + "api/v1/security/captcha";
    public static final String CHECK_MOBILE = JMSHost + "api/v1/security/checkMobileCaptcha";

    //----------------------------------------------------------------------

    public final static String SEND_MAILCODE = JMSHost + "api/v1/us/account/sendEmailCaptcha";

    //--------------------------------登录相关-------------------------------------------------------
    public final static String QUERY_BALANCE = JMSHost + "api/v1/trade/balanceQuery";
    // 密令码
    public static final String LOGIN_MAGICCODE = JMSHost + "api/v1/security/magicCode";
    public final static String TRANSLIST = JMSHost + "api/v1/us/account/transferAccountList";
    /**
     * These security endpoints are joined to JMSHost, not JMSHost_MARKET; since both hold the same
     * value, the split only matters once one of them is changed.
     */
    public final static String FAST_REGISTER = JMSHost + "api/v1/security/register";
    public final static String LOGIN = JMSHost + "api/v1/security/login";
    public final static String BIND_MOBILE = JMSHost + "api/v1/security/bindMobile";
    /**
     * 忘记密码 发送短信验证码
     */
    public final static String FORGOTPWD_SENDSMS = JMSHost + "api/v1/security/password/send";
    /**
     * MIANYONG, MIANYONGEDU and CHECKMIANYONGEDU all hang off the US account path of JMSHost, as
     * SEND_MAILCODE and TRANSLIST do.
     */
    public final static String MIANYONG = JMSHost + "api/v1/us/account/getCouponChangeList";
    public final static String MIANYONGEDU = JMSHost + "api/v1/us/account/getCouponView";
    public final static String CHECKMIANYONGEDU = JMSHost + "api/v1/us/account/checkCoupon";
    // 测试cookie 会话是否有效
    public static final String COOKIE_TEST = JMSHost + "api/v1/market/cookie";
    // 获取资讯详情
    public static final String GET_INFORMATION_Detailed_URL = JMSHost_MARKET + "api/v1/info/detail";

    /**
     * Ends with a slash, so a segment appended by the caller needs no extra separator;
     * UPDATE_PORTFOLIOLIST below is built the same way on the market host.
     */
    public static final String GET_ATTENTION_PORTFOLIO = JMSHost + "api/v1/market/portfolio/";
    //通过上送PortFolio，收到的是当前PortFolio各StockSymbol的数据。
    public final static String UPDATE_PORTFOLIOLIST = JMSHost_MARKET + "api/v1/market/portfolio/symbol/";

    /**
     * 小米账号授权接口 api/v1/oauth
     */
    public final static String CHECK_XIAOMI_CODE = JMSHost + "api/v1/oauth";
    public final static String FORGOTPWD_CONFIRM = JMSHost + "api/v1/security/password/reset";
    public final static String EDIT_PWD = JMSHost + "api/v1/security/password/change";
    public static final String LOGOUT = JMSHost + "api/v1/security/logout";

    /**
     * A separate endpoint from GET_ALLINDEXINFO further down, though both are on the market host.
     */
    public final static String GET_STOCK_INDEX_LIST = JMSHost_MARKET + "api/v1/market/getAllIndex";

    //市场的所有行情
    public final static String GET_ALL_MARKET_LIST = JMSHost_MARKET + "api/v1/market/getAllList";

    /**
     * The leading-plate, hot-plate, plate-symbol and new-symbol endpoints are all joined to the
     * market host.
     */
    public final static String GET_STOCK_LEADING_PLATE = JMSHost_MARKET + "api/v1/market/getLedPlate";


    // 资讯
    public static final String GET_INFORMATION_LIST_URL = JMSHost + "api/v1/info";

    public final static String GET_STOCK_NEW_SYMBOL = JMSHost_MARKET + "api/v1/market/getNewSymbol";
    // 分享
    public static final String SHARE_NEWS = "http://short.broker.example/n/";
    /**
     * Both share prefixes end in a slash, so whatever the caller appends becomes the final path
     * segment; they are absolute and not built from either base host.
     */
    public static final String SHARE_RECOMMMEND = "http://short.broker.example/i/";

    // 发送手机验证码
    public static final String SEND_MOBILECODE = JMSHost + "api/v1/security/mobileCaptcha";
    // 解除绑定手机
    public static final String UNBIND_MOBILE = JMSHost + "api/v1/security/unbindMobile";
    // 通行证
    public static final String PASSPORT_GETIMAGECAPATCHA = "https://passport.broker.example/captchaImage/gen?w=90&h=40&forApp=true";
    /**
     * The passport endpoints use their own host, independent of both bases; the captcha one
     * carries a fixed image size and an app flag in its query string.
     */
    public static final String PASSPORT_LOGINONAPP = "https://passport.broker.example/authentication/loginOnApp";

    /*========================================相关个股的数据============================ */
    /**
     * 单个的网络数据
     */
    public static final String GET_MARKET_SINGLE_MARKET_DATA = JMSHost_MARKET + "api/v1/market/getStockMarketData";

    /**
     * 所有市场的信息
     */
    public static final String GET_MARKET_ALL_MARKETINFO = JMSHost_MARKET + "api/v1/market/getAllMarketsInfo";

    /**
     * 按关键字搜索股票
     */
    public static final String GET_SEARCHSTOCK = JMSHost_MARKET + "api/v1/market/searchStocksWithKeywords";

    /**
     * 个股资金面
     */
    public static final String GET_INDIVIDUAL_SHARE_FUND_URL = JMSHost_MARKET + "api/v1/stock/fund";

    /**
     * 个股资讯列表
     */
    public static final String GET_INDIVIDUAL_SHARE_INFORMATION_LIST_URL = JMSHost_MARKET + "api/v1/stock/info";

    /**
     * 个股简介
     */
    public static final String GET_INDIVIDUAL_SHARE_INTRODUCE_URL = JMSHost_MARKET + "api/v1/stock/base";

    /*=====================================================================================================================================================
    简单接口-分别获取分时日周月k 数据
    =====================================================================================================================================================*/
    /**
     * 获取分时线
     */
    public final static String GET_CHART_TIME_TREND = JMSHost_MARKET + "api/v1/market/getTimeTrend";
    /**
     * 获取每日key线
     */
    public static final String GET_CHART_DAILY_K_LINE = JMSHost_MARKET + "api/v1/market/getDailyKLine";
    /**
     * 获取每周key线
     */
    public final static String GET_CHART_WEEK_K_LINE = JMSHost_MARKET + "api/v1/market/getWeeklyKLine";
    /**
     * 获取每月key线
     */
    public final static String GET_CHART_MONTH_K_LINE = JMSHost_MARKET + "api/v1/market/getMonthlyKLine";

    /**
     * 获取所有的指数数据
     */
    public final static String GET_ALLINDEXINFO = JMSHost_MARKET + "api/v1/market/getAllIndexInfo";

    /**
     * 市场数据
     */
    public final static String MARKETINFO = JMSHost_MARKET + "api/v1/market/getMarketsInfo";

    /**
     * 热门板块
     */
    public final static String GET_STOCK_HOT_PLATE_SYMBOL = JMSHost_MARKET + "api/v1/market/getHotPlate";

    /**
     * 股票的全部信息 storck_info
     */
    public final static String STORCK_INFO = JMSHost_MARKET + "api/v1/market/getAllSymbols";

    /**
     * 股票的详细信息
     */
    public final static String GET_STOCK_DETAIL_INFO = JMSHost_MARKET + "api/v1/market/getStockDetailInfo";

    /**
     * 优惠信息请求
     */
    public final static String MY_FAVOURABLE = "https://app.broker.example/legal/discount";

    /**
     * 活动信息
     */
    public final static String GET_DYNAMIC_AVD = "https://app.broker.example/api/activity";

    /**
     * 账户转移
     */
    public final static String ACCOUNT_TRANS = "https://api.broker.example/api/v1/us/account/transferAccount";

    /**
     * 欠款
     */
    public final static String DEBT = "https://api.broker.example/api/v1/us/account/getDebtHistory";

    /**
     * 券商列表
     */
    public final static String QUANSHANG = "https://api.broker.example/api/v1/us/account/otherTradeAccount";

    /**
     * 推荐码
     */
    public final static String RECOMMEND_CODE = "https://api.broker.example/api/v1/security/recommendCode";
    /**
     * Ends with a question mark, so callers append query parameters directly; the two avatar
     * endpoints at the end likewise end in an open user id parameter.
     */
    public final static String RECOMMEND_HISTRY = "https://api.broker.example/api/v1/security/recommendHistory?";

    /**
     * Written out in full like the other account endpoints around it, although its host matches
     * JMSHost.
     */
    public final static String RIGISTER_VERIFY = "https://api.broker.example/api/v1/security/registrationVerify";

    /*=================================================================================
    | 检查app版本
    ===================================================================================*/
    public final static String APP_UPDATE = "https://app.broker.example/api/update";

    // 新股涨跌
    public final static String GET_STOCK_NEW_SYMBOL_MARKET = JMSHost_MARKET + "api/v1/market/getNewSymbolIncreaseDrop";
    // 获取头像更新时间
    public final static String GET_HEADERICON_UPDATETIME = "http://bbs.broker.example/api/avatar/v2/updateAt.php?uid=";
    // 下载头像地址
    public final static String GET_HEADERICON_DOWNLOAD = "http://bbs.broker.example/api/avatar/v2/image.php?uid=";
}
