/*
 * Callback that getCookieTest passes in. A success reply is cast to String and written to the
 * error-level log, and failures are ignored. The payload must be a String, or the cast throws.
 */
package com.weldeno.jimustock.network;

import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.orhanobut.logger.LoggerOrhanobut;

class CookieCallBack implements JMSNetworkCallBack {
    final PortfolioStockNetWork portfolioStockNetWork;

    CookieCallBack(PortfolioStockNetWork portfolioStockNetWork) {
        this.portfolioStockNetWork = portfolioStockNetWork;
    }

    @Override
    public void onSuccess(int requestCode, Object jsonObj) {
        String jsonOb = (String) jsonObj;
        LoggerOrhanobut.e("$$$$$$$$$$$_cookie : " + jsonOb);
    }

    @Override
    public void Failure(int code, Object o) {

    }
}
