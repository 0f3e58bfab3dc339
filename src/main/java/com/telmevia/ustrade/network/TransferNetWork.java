/*
 * Requests paged PDF document listings for a US account via a GET through commonlib's JMStockHttp,
 * taking the response type from ApexPdfTypeToken. The Context given at construction is reused for
 * each new JMStockHttp, and tag and callback go unchanged to doRequest.
 */
package com.telmevia.ustrade.network;

import android.content.Context;

import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;

public class TransferNetWork {
    private Context context;

    public TransferNetWork(Context context) {
        this.context = context;
    }

    /**
     * 获取PDF资料
     */
    public void getApexPdf(int tag, String gid, String type, int pageNo, int pageCnt, JMSNetworkCallBack callBack) {
        JMStockHttp jMStockHttp = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        // Arguments are joined as is, e.g. gid "A1", type "stmt", pageNo 2, pageCnt 10 yields
        // ...?usAccountID=A1&type=stmt&pageNo=2&pageCnt=10.
        httpParamsEntity.setUrl("https://api.stock.example/api/v1/us/account/getApexPdf?usAccountID=" + gid + "&type=" + type + "&pageNo=" + pageNo + "&pageCnt=" + pageCnt);
        httpParamsEntity.setType(new ApexPdfTypeToken(this).getType());
        jMStockHttp.doRequest(httpParamsEntity, tag, callBack);
    }
}
