/*
 * Issues GET requests for a US account's trading positions through commonlib's JMStockHttp,
 * building the query string from its arguments. The tag and callback pass straight through to
 * doRequest, and the response type comes from PositionsTypeToken.
 */
package com.telmevia.ustrade.network;

import android.content.Context;

import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;

public class PositionsNetWork {
	private Context context;

	public PositionsNetWork(Context context){
		this.context=context;
	}

	public void getMyUSPositions(int tag, String gid, boolean paged, int pageNo, int pageCnt,JMSNetworkCallBack callBack) {
        JMStockHttp jMStockHttp = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        // Values are concatenated without encoding, e.g. gid "A1", paged true, pageNo 1, pageCnt
        // 20 gives ...?usAccountID=A1&paged=true&pageNo=1&pageCnt=20.
        httpParamsEntity.setUrl("https://api.stock.example/api/v1/trade/positions?usAccountID="+gid+"&paged="+paged+"&pageNo="+pageNo+"&pageCnt="+pageCnt);
        httpParamsEntity.setType(new PositionsTypeToken(this).getType());
        jMStockHttp.doRequest(httpParamsEntity, tag, callBack);
    }
}
