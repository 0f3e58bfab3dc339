/*
 * Background start-up work. On the first run it seeds portfolio data and copies the bundled
 * StockName_info asset into stockNameFile. On every run it then asks the server for new-stock
 * data.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.commonlib.utils.FileUtility;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.CommonUtility;

import java.io.FileOutputStream;
import java.io.IOException;

class AppStartInitThread extends Thread {
    final AppStartActivity activity;

    AppStartInitThread(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 读入组合信息
        if (!SPUtility.getBoolean2SP(activity, activity.dbInitKey, false)) {
            // Guarded by dbInitKey, which is set only after the asset copy succeeds. An
            // IOException leaves the flag false, so all of the seeding, the portfolio part
            // included, runs again on the next start.
            CommonUtility.saveInitPorlio(activity.getApplicationContext());
            try {
                FileUtility.getInputStream(activity.getAssets().open(
                        "StockName_info"), new FileOutputStream(activity.stockNameFile));
                SPUtility.add2SP(activity, activity.dbInitKey,
                        true, false);
            } catch (IOException e) {
                // ignore
            }
        }

        // 获取新股信息
        AccountNetWork netWork = new AccountNetWork(activity);
        // Request code 2000. It sends the stored NEWSTOCKT_TIME value, or a fixed fallback when
        // none has been saved.
        netWork.getNewStock(2000, activity, SPUtility.getString2SP(activity
                , "NEWSTOCKT_TIME", "3/8/2016+11:50:20+AM", false));
    }
}
