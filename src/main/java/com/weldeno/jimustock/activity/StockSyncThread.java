/*
 * Applies a list of stock changes to the activity's stock name store on a background thread, then
 * records the batch's system time in shared preferences once all entries are handled.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.commonlib.model.Model;
import com.weldeno.commonlib.utils.SPUtility;

import java.util.ArrayList;
import java.util.Iterator;

class StockSyncThread extends Thread {
    final AppStartActivity activity;
    final Model m;

    StockSyncThread(AppStartActivity appstartactivity, Model model) {
        super();
        activity = appstartactivity;

        m = model;
    }

    /**
     * Status 0 deletes, 1 adds and 2 updates, and other values are skipped; for statuses 1, 2 and
     * 5 that gives one add, one update and nothing more. The time is written only after the
     * iterator runs out, so an exception partway leaves the stored time unchanged. An empty Data
     * list just writes the time.
     */
    public void run() {
        Iterator iterator = ((ArrayList) m.Data).iterator();
        do {
            if (!iterator.hasNext()) {
                SPUtility.add2SP(activity, "NEWSTOCKT_TIME", m.SystemTime, false);
                return;
            }
            Model.DataEntity dataentity = (Model.DataEntity) iterator.next();
            switch (dataentity.Status) {
                default:
                    break;

                case 0:
                    activity.stockNameDao.delStock(dataentity);
                    break;

                case 1:
                    activity.stockNameDao.addStock(dataentity);
                    break;

                case 2:
                    activity.stockNameDao.updateStock(dataentity);
                    break;
            }
        } while (true);

    }
}
