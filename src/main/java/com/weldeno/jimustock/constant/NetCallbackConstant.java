/*
 * Defines int codes that name network requests and cached-data loads, per the notes on each field,
 * grouped loosely by feature into numeric blocks: 1000s for market, stock-page and news data,
 * 1200s for the watchlist, 1300s for account and security, 1500s to 1700s for home, ranking and
 * plate screens, 1800s and 1900s for trading queries, 2000s for login and full market data, 3000s
 * mostly for index and position refreshes, and 4000s to 6000s for US account features. Fields are
 * not in value order inside a block, for example 1313, 1312, 1311, 1310, 1318, so a new value must
 * be checked against the whole class, not only its neighbours.
 */
package com.weldeno.jimustock.constant;

/**
 * Every field is a compile-time int constant, so the compiler copies its value into each class
 * that reads it; after changing a value, those classes must be recompiled or they keep the old
 * number.
 */
public class NetCallbackConstant {

    /**
     *获取首页所有市场的信息
     */
    public static final int ACTIVITY_HOMEPAGE_GET_ALL_MARKETINFO = 1501;

    /**
     * 获取单个市场数据
     */
    public static final int ACTIVITY_SINGLE_GET__MARKET_DATA = 1511;

    /**
     * 登录票据
     */
    public static final int LOGIN_TIKEIT = 2002;

    /**
     * 通行证图片验证码
     */
    public static final int GET_PASSPORT_IMAGECODE = 2003;

    /**
     * 通行证登录
     */
    public static final int PASSPORT_LOGIN = 2001;

    /**
     * 注册股票账户
     */
    public static final int REGISTER_JMSTOCK_REAL = 2004;

    /**
     * 获得密令码
     */
    public static final int GET_MAGICCODE = 2000;
    /**
     * The only 4000-block codes here; the two US account status requests differ just in the last
     * digit.
     */
    public static final int USA_ACCOUNT_STATUES = 4000;
    public static final int USA_ACCOUNT_FILLSTATUS = 4001;
    /**
     * 证券查询余额
     */
    public static final int GET_BALANCE = 1900;
    /**
     * 查询持仓股票
     */
    public static final int GET_POSITIONSTOCKS = 1801;
    /**
     * GET_BINDING_ACCOUNTS and GET_POSITIONSTOCKS share the 1800 block; the refreshed position
     * load uses REFRESH_GET_POSITIONSTOCKS (3001), a different value.
     */
    public static final int GET_BINDING_ACCOUNTS = 1800;


    /**
     * 免佣
     */
    public static final int GET_MIANYONG = 6000;
    /**
     * 免佣额度
     */
    public static final int GET_MIANYONGEDU = 6001;
    /**
     * 验证免佣码
     */
    public static final int CHECK_MIANYONGEDU = 6002;
    /**
     * 推荐码
     */
    public static final int RECOMMEND_CODE = 6003;
    /**
     * 推荐码查询
     */
    public static final int RECOMMEND_HISTRY = 6004;
    /**
     * 查询欠款
     */
    public static final int GET_DEBT = 6005;

    /**
     * 美股 热门排行榜 获取上涨排行榜
     */
    public static final int FRAGMENT_GET_AMERICA_STOCK_INCREASEING_RANKINGS = 1601;
    /**
     * 美股 热门排行榜 获取下跌排行榜
     */
    public static final int FRAGMENT_GET_AMERICA_STOCK_DROPING_RANKINGS = 1602;
    /**
     * 中国概念股 热门排行榜 获取上涨排行榜
     */
    public static final int FRAGMENT_GET_AMERICA_CHINESE_STOCK_INCREASEING_RANKINGS = 1603;
    /**
     * 中国概念股 热门排行榜 获取下跌排行榜
     */
    public static final int FRAGMENT_GET_AMERICA_CHINESE_STOCK_DROPING_RANKINGS = 1604;
    /**
     * 中国概念股 排行榜
     */
    public static final int ACTIVITY_GET_AMERICA_CHINESE_STOCK_RANKINGS = 1605;

    /**
     * 获取领涨板块
     */
    public static final int ACTIVITY_GET_STOCK_LEADING_PLATE = 1607;
    // Fragment
    /**
     * 获得完整的港股的大盘数据
     */
    public static final int FRAGMENT_MARKET_GET_HKD_MARKET_INFO_ALL = 2018;
    /**
     * 获得完整的中国的大盘数据
     */
    public static final int FRAGMENT_MARKET_GET_CN_MARKET_INFO_ALL = 2016;
    /**
     * 获得完整的美股的大盘数据
     */
    public static final int FRAGMENT_MARKET_GET_USD_MARKET_INFO_ALL = 2014;
    /**
     * 获得沪港通大盘
     */
    public static final int FRAGMENT_MARKET_GET_MARKET_SH_HK = 2012;
    /**
     * 获得全部市场的大盘数据
     */
    public static final int FRAGMENT_MARKET_GET_MARKET_INFO_ALL = 2010;
    /**
     * Ends the even series 2010, 2012, 2014, 2016, 2018, 2020 for market-wide data; the odd values
     * between them are not taken by any field in this class.
     */
    public static final int FRAGMENT_MARKET_GET_MARKET_TOPINDEX_INFO = 2020;
    /**
     * 账户转移
     */
    public static final int ACCOUNT_TRANS = 5000;
    /**
     * GET_QUAN and GET_TRANSLIST follow ACCOUNT_TRANS in the 5000 block, one step apart.
     */
    public static final int GET_QUAN = 5001;
    public static final int GET_TRANSLIST = 5002;
    /**
     * 获得热门股票数据
     */
    public static final int FRAGMENT_MARKET_GET_HOT_STOCK = 1003;
    /**
     * The market-screen codes in this range step by two from 1001 (1001, 1003, 1005, 1007, 1009),
     * leaving the even values in between free.
     */
    public static final int FRAGMENT_MARKET_GLAMOR_CHINESE_STOCK = 1005;
    /**
     * 获得当日分时线（图）
     */
    public static final int FRAGMENT_MARKET_GET_TIME_TREND = 1009;
    /**
     * Far outside the four-digit ranges every other code here uses, so it cannot equal any of
     * them.
     */
    public static final int FRAGMENT_MARKET_GET_FIVE_DAY_TIME_TREND = 11111111;
    /**
     * 获得日K线
     */
    public static final int FRAGMENT_MARKET_GET_DAY_K_LINE = 1013;
    /**
     * A "more" code sits one above its base code, as with the list pair 1023 and 1024 and the news
     * pair 1020 and 1021.
     */
    public static final int FRAGMENT_MARKET_GET_DAY_K_LINE_MORE = 1014;
    /**
     * Weekly and monthly K-line codes skip 1016, which no field in this class takes.
     */
    public static final int FRAGMENT_MARKET_GET_WEEK_K_LINE = 1015;
    public static final int FRAGMENT_MARKET_GET_MONTH_K_LINE = 1017;
    /*================================== 老版本接口 ==================================*/
    /**
     * 写入新股
     */
    public static final int NEW_STOCK = 2000;
    /*================（  个人股票页面  postfix (INDIVIDUAL_SHARE_GET))  ===================*/

    /**
     * 个人股票页  获取列表信息
     */
    public static final int INDIVIDUAL_SHARE_GET_LIST = 1023;
    /**
     * 个人股票页  获取更多列表信息
     */
    public static final int INDIVIDUAL_SHARE_GET_LIST_MORE = 1024;


    /**
     * 个人股票资金面（ K线图以下部分的 数据）
     */
    public static final int INDIVIDUAL_SHARE_GET_FUND = 1025;
    /**
     * 个人股票页  缓存列表信息
     */
    public static final int INDIVIDUAL_SHARE_GET_LOCALIST = 1029;
    /*================（  个人股票页面  postfix (INDIVIDUAL_SHARE_GET))  ===================*/

    /**
     * 获得大盘数据
     */
    public static final int FRAGMENT_MARKET_GET_MARKET_INFO = 1001;
    /**
     * 跳转到 相关个股的界面网络请求标示
     */
    public static final int ACTIVITY_MARKET_GET_STOCK_DETAIL_INFO = 1007;
    /*================================= 股票指数===========================================*/
    public static final int GET_ALLINDEXINFO = 3000;//返回所有股票指数
    /**
     * Refresh variants get their own 3000-block values rather than reusing 1801, so a refresh and
     * a first load of positions can be told apart by code.
     */
    public static final int REFRESH_GET_POSITIONSTOCKS = 3001;
    public static final int REFRESH_UPDATE_POSITIONS = 3002;
    /**
     * 快速注册
     */
    public static final int FAST_REGISTER = 1303;
    /**
     * 验证手机号码
     */
    public static final int CHECK_MOBILE = 3003;


    /**
     * These continue the 3000 block after CHECK_MOBILE (3003), which sits here even though the
     * other mobile and account codes are in the 1300s.
     */
    public static final int REFRESH_MARKETINDEX = 3004;
    public static final int GET_DYNAMICAVD = 3005;

    /**
     * 获取用户信息
     */
    public static final int GET_USERINFO = 1304;


    /*=============================== 自选股===========================================*/


    /**
     * 添加自选股
     */
    public static final int SEARCHSTOCK_ADDPORTLOLIO = 1201;
    /**
     * 删除自选股
     */
    public static final int SEARCHSTOCK_DELETEPORTLOLIO = 1202;
    /**
     * 搜索股票
     */
    public static final int SEARCHSTOCK_SEARCHRESULT = 1203;
    /**
     * 更新自选股
     */
    public static final int UPDATE_STOCK = 1204;
    /**
     * 批量添加用户拥有但是服务器没有的股票
     */
    public static final int ADDALL_PORTFOLIO = 1205;
    /**
     * 第一次获取服务器自选列表信息
     */
    public static final int ATTENTION_GET_PORTFOLIO = 1200;
    /**
     * 判断是否绑定了小米帐号
     */
    public static final int CHECK_XIAOMICODE = 1300;

    /*================================账户相关 =====================================*/


    public static final int SEND_MOBILECODE = 1301;
    /**
     * 绑定手机
     */
    public static final int BIND_MOBILE = 1302;


    /**
     * 修改密码（登陆后）
     */
    public static final int EDIT_PWD = 1306;
    /**
     * 登录
     */
    public static final int LOGIN = 1305;
    /**
     * token登录
     */
    public static final int TOKEN_LOGIN = 1307;

    // ----------------------- 头像 start--------------------------------------
    /**
     * 获取头像更新时间 更新头像
     */
    public static final int HEADICON_UPDATETIME = 1308;
    /**
     * 通过请求头像更新时间 下载头像
     */
    public static final int HEADICON_DONWLOAD = 1309;
    // ----------------------- 头像 end--------------------------------------

    /**
     * 修改密码（未登录状态）
     * 点击发送验证码
     */
    public static final int SEND_FORGOTPWD_SMS = 1313;
    /**
     * 获取图片验证码
     */
    public static final int GET_IMAGECODE = 1312;
    /**
     * 修改手机号（老手机发送验证码）
     * 直接发送验证码给老手机号
     */
    public static final int SEND_MOBILECODE_2_OLD = 1311;
    /**
     * 解除绑定手机
     */
    public static final int UNBIND_MOBILE = 1310;
    /**
     * 老手机验证码验证
     * 检查老的手机验证码
     */
    public static final int OLDEMAIL_CODE = 1318;
    /**
     * 只验证手机号 修改绑定手机号 的新手机号
     */
    public static final int SEND_FORGOTPWD_SMS_ONLYMOBILE = 1315;
    /**
     * 忘记密码提交
     */
    public static final int FORGOTPWD_CONFIRM = 1314;
    /**
     * 获取初始所有分组信息
     */
    public static final int FRAGMENT_GET_STOCK_BASE = 1316;
    /**
     * 首页-》热门主题-》板块股票
     */
    public static final int FRAGMENT_GET_STOCK_PLATE_SYMBOL = 1608;
    /**
     * 应用升级
     */
    public static final int WELDENO_UPDATE = 1317;
    /**
     * 首页-》热门主题-》新股
     */
    public static final int FRAGMENT_GET_STOCK_NEW_SYMBOL = 1609;
    /**
     * 首页-》热门主题-》新股涨跌 涨跌幅
     */
    public static final int FRAGMENT_GET_STOCK_NEW_SYMBOL_MARKET = 1701;

    /*==============================舆情========================================*/
    /**
     * 舆情的缓存数据
     */
    public static final int NEWS_OPTIONAL_GET_LOCALLIST = 1019;

    /**
     * 舆情的网络获取数据
     */
    public static final int NEWS_OPTIONAL_GET_LIST = 1020;

    /**
     * 舆情的网络获取更多数据
     */
    public static final int NEWS_OPTIONAL_GET_LIST_MORE = 1021;

    /**
     * 单个资讯网络获取
     */
    public static final int NEWS_OPTIONAL_GET_content = 1022;

    /**
     * 单个详细资讯网络获取
     */
    public static final int NEWS_OPTIONAL_GET_content1 = 1032;
}
