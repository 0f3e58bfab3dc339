/*
 * Wraps backend calls in one method each. Every method builds a fresh JMStockHttp bound to the
 * stored Context and fills an HttpParamsEntity with a method code, URL, optional body and optional
 * Gson Type. It then hands these to doRequest or doStringRequest with the caller's requestCode and
 * callback. Calls that carry a body use code 1, and the rest put every input into the query string
 * and use code 0. A set Type comes from a *TypeToken class built with this instance and fixes the
 * model the reply is parsed into. Apart from the Context, nothing is shared between calls.
 */
package com.telmevia.ustrade.network;

import android.content.Context;

import com.telmevia.ustrade.model.ApexPdfModel;
import com.telmevia.ustrade.model.AssetsResponse;
import com.telmevia.ustrade.model.BindBankCard;
import com.telmevia.ustrade.model.Buy2preview;
import com.telmevia.ustrade.model.GroupBuyResultModel;
import com.telmevia.ustrade.model.GroupModle;
import com.telmevia.ustrade.model.PlanContainModel;
import com.telmevia.ustrade.model.PlanGetModel;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class BaseNetWork {
    /**
     * Passed to every JMStockHttp; it is the only state this class keeps.
     */
    private Context context;

    public BaseNetWork(Context context) {
        this.context = context;

    }

    //买一笔
    public void stockBuy(int requestCode, JMSNetworkCallBack callBack, String body) {
        // Validates a buy order: posts body and parses the reply into Buy2preview (order type,
        // total, expected commission, amount) through BuyPreviewTypeToken.
        JMStockHttp<Buy2preview> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(1);
        httpParamsEntity.setBody(body);
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/us/trade/validateBuy");
        httpParamsEntity.setType(new BuyPreviewTypeToken(this).getType());
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);
    }

    //卖一笔
    public void stockSell(int requestCode, JMSNetworkCallBack callBack, String body) {
        // Built like stockBuy but against the sell validation path; SellPreviewTypeToken also
        // targets Buy2preview, so buy and sell previews share one model.
        JMStockHttp<Buy2preview> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(1);
        httpParamsEntity.setBody(body);
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/us/trade/validateSell");
        httpParamsEntity.setType(new SellPreviewTypeToken(this).getType());
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);
    }

    //买一笔确认
    public void confirmBuy(int requestCode, JMSNetworkCallBack callBack, String body) {
        // Confirms a buy with the same body convention, but sets no Type and uses doStringRequest,
        // so no model is parsed here.
        JMStockHttp<String> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(1);
        httpParamsEntity.setBody(body);
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/trade/buy");
        jmnetWork.doStringRequest(httpParamsEntity, requestCode, callBack);
    }

    //卖一笔确认
    public void confirmSell(int requestCode, JMSNetworkCallBack callBack, String body) {

        // The sell counterpart of confirmBuy, built the same way.
        JMStockHttp<String> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(1);
        httpParamsEntity.setBody(body);
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/trade/sell");
        jmnetWork.doStringRequest(httpParamsEntity, requestCode, callBack);
    }


    //根据symbole 拉取股票详情
    public void getStockDetailInfo(int requestCode, JMSNetworkCallBack callBack, String symbol, String exchangecode, String stockType) {
        JMStockHttp<String> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        // symbol, stockType and exchangeCode are concatenated as given; unlike bankName in
        // getAddressAndBranch, none of them goes through URLEncoder.
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/market/getStockDetailInfo?symbol=" + symbol + "&stockType=" + stockType + "&exchangeCode=" + exchangecode);
        jmnetWork.doStringRequest(httpParamsEntity, requestCode, callBack);
    }

    //获取用户总资产
    public void getAccountAssets(int requestCode, JMSNetworkCallBack callback, String usAcount, int stockType) {
        JMStockHttp<AssetsResponse> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        httpParamsEntity.setType(new AssetsResponseTypeToken(this).getType());
        // stockType is an int and is appended in decimal; the reply parses into AssetsResponse.
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/trade/asset?usAccountID=" + usAcount + "&stockType=" + stockType);
        jmnetWork.doRequest(httpParamsEntity, requestCode, callback);
    }


    //拉下某股的成交记录
    public void getStockTradehis(int requestCode, JMSNetworkCallBack callBack, String symbol, String usAcount, String stockType) {
        JMStockHttp<Object> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        httpParamsEntity.setType(new TradeRecordEntrustTypeToken(this).getType());
        // Paging is fixed at skip=0 and take=10 with needWorkingOrder=true, so only the first ten
        // records are asked for. Parsing uses TradeRecordEntrustTypeToken's Type, not the Object
        // the JMStockHttp is declared with.
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/trade/completedStock?symbol=" + symbol + "&stockType=" + stockType + "&usAccountID=" + usAcount + "&skip=0&take=10&needWorkingOrder=true");
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);
    }

    /**
     * Checks bank binding for usAcount and parses the reply as a list of BindBankCard entries.
     */
    public void getBindUSBank(int requestCode, JMSNetworkCallBack callBack, String usAcount) {
        JMStockHttp<List<BindBankCard>> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        httpParamsEntity.setType(new BindBankCardListTypeToken(this).getType());
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/us/account/isBoundUsBank?usAccountID=" + usAcount);
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);

    }

    /**
     * Fetches the whole wire bank list through doStringRequest, with no Type set.
     */
    public void getAllApexWireBank(int requestCode, JMSNetworkCallBack callBack) {
        JMStockHttp<Object> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/us/account/getAllApexWireBank");
        jmnetWork.doStringRequest(httpParamsEntity, requestCode, callBack);
    }

    //获取Wirenote list
    public void getWireBankNoteList(int requestCode, JMSNetworkCallBack callBack) {
        JMStockHttp<Object> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        // This is the only call here on a different host from the rest.
        httpParamsEntity.setUrl("https://web.broker.example/api/wire");
        httpParamsEntity.setType(new WireBankNoteListTypeToken(this).getType());
        // This is the only request that passes context as a fourth argument to doRequest.
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack, context);
    }

    //发送wire的邮件
    public void sendWireBankEmail(int requestCode, JMSNetworkCallBack callBack, String body) {
        // Posts body like the confirm calls, but through doRequest with StringTypeToken's Type
        // rather than doStringRequest.
        JMStockHttp<String> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(1);
        httpParamsEntity.setBody(body);
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/us/trade/sendWireInMail");
        httpParamsEntity.setType(new StringTypeToken(this).getType());
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);

    }

    public void getAddressAndBranch(int requestCode, JMSNetworkCallBack callBack, String bankName) {
        JMStockHttp<Object> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        try {
            // URLEncoder turns spaces into '+' and reserved characters into %XX, so '&' cannot end
            // the parameter early; for example, "A & B Bank" becomes "A+%26+B+Bank".
            String encodeBankName = URLEncoder.encode(bankName, "utf-8");
            httpParamsEntity.setUrl("https://api.broker.example/api/v1/us/account/getAddressAndBranch?bankName=" + encodeBankName);

        } catch (UnsupportedEncodingException e) {
            // On this fallback the name is sent unencoded.
            httpParamsEntity.setUrl("https://api.broker.example/api/v1/us/account/getAddressAndBranch?bankName=" + bankName);
        }

        jmnetWork.doStringRequest(httpParamsEntity, requestCode, callBack);

    }

    //wire out
    public void applyWireWithdrawal(int requestCode, JMSNetworkCallBack callBack, String usAcount,
                                    String swiftCode, String bankCard, String amount, String signatureUrl) {
        JMStockHttp<Object> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        // There is no body, so all five inputs travel in the query string.
        httpParamsEntity.setHttpMethod(0);
        String encodeSignatureUrl = signatureUrl;
        try {
            encodeSignatureUrl = URLEncoder.encode(signatureUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so the raw value is kept only in theory.
        }
        // Only signatureUrl is encoded, because a URL value holds ':', '/', '?' and '&' that would
        // otherwise split the query; the other four values are appended as given.
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/us/trade/applyWireWithdrawal?usAccountID=" + usAcount + "&swiftCode=" + swiftCode + "&bankCard=" + bankCard + "&amount=" + amount + "&signatureUrl=" + encodeSignatureUrl);
        jmnetWork.doStringRequest(httpParamsEntity, requestCode, callBack);
    }

    public void getUSStockDetailInfos(int requestCode, JMSNetworkCallBack callBack, List<String> mSymbolList) {
        JMStockHttp<Object> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        // Joins the symbols through List.toString: [AB, CD] becomes "AB,CD" once the brackets and
        // spaces are stripped. An empty list sends nothing after "symbols=", and a null list
        // throws NullPointerException.
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/market/getUSStockDetailInfos?symbols=" + mSymbolList.toString().replace("[", "").replace("]", "").replaceAll(" ", ""));
        httpParamsEntity.setType(new StocksinfosListTypeToken(this).getType());
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);
    }

    public void getPortfolioPlan(int requestCode, JMSNetworkCallBack callBack, String portfolioPlanId) {
        JMStockHttp<PlanContainModel> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        // portfolioPlanId is appended as given; the reply parses into PlanContainModel, a plan
        // together with its PlanModel stock list.
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/market/portfolioPlan?portfolioPlanId=" + portfolioPlanId);
        httpParamsEntity.setType(new PlanContainModelTypeToken(this).getType());
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);
    }

    //获取组合限制列表
    public void getGroupLimit(int requestCode, JMSNetworkCallBack callBack) {
        // Lists the portfolio plans as GroupModle items.
        JMStockHttp<List<GroupModle>> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/market/portfolioPlanList");
        httpParamsEntity.setType(new GroupModelListTypeToken(this).getType());
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);
    }

    //单股组合时发起的请求
    public void stocplankBuy(int requestCode, JMSNetworkCallBack callBack, String body) {
        // Validates a portfolio buy by posting body and parsing the reply into PlanGetModel rows,
        // the element type ConfirmGroupModel.tradeParameters also uses.
        JMStockHttp<ArrayList<PlanGetModel>> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(1);
        httpParamsEntity.setBody(body);
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/us/trade/validatePortfolioBuy");
        httpParamsEntity.setType(new PlanGetModelListTypeToken(this).getType());
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);
    }

    //多笔组合买入 最终output
    public void stocsBuy(int requestCode, JMSNetworkCallBack callBack, String body) {
        // Confirms a portfolio buy; the reply holds one GroupBuyResultModel per stock, each with
        // its own isSuccess and orderId, so success is reported per stock.
        JMStockHttp<ArrayList<GroupBuyResultModel>> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(1);
        httpParamsEntity.setBody(body);
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/us/trade/confirmPortfolioBuy");
        httpParamsEntity.setType(new GroupBuyResultListTypeToken(this).getType());
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);
    }

    //美股持仓
    public void getMyUSPositions(int requestCode, String usAcount, boolean isGroup, int skip, int take, JMSNetworkCallBack callBack) {
        JMStockHttp<ArrayList<CapitalSymbol>> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        httpParamsEntity.setType(new CapitalSymbolListTypeToken(this).getType());
        // The boolean and the ints are appended as text: isGroup=true, skip=0, take=20 give
        // "&paged=true&skip=0&take=20". Unlike most methods here, callBack is the last parameter.
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/trade/positions?usAccountID=" + usAcount + "&paged=" + isGroup + "&skip=" + skip + "&take=" + take);
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);
    }

    //获取PDF
    public void getApexPdf(int requestCode, String usAcount, String priceDate, int skip, int take, JMSNetworkCallBack callBack) {
        JMStockHttp<ArrayList<ApexPdfModel>> jmnetWork = new JMStockHttp<>(context);
        HttpParamsEntity httpParamsEntity = new HttpParamsEntity();
        httpParamsEntity.setHttpMethod(0);
        httpParamsEntity.setType(new ApexPdfListTypeToken(this).getType());
        // Parameters are renamed on the wire: priceDate is sent as type, skip as pageNo and take
        // as pageCnt; for example, skip 2 and take 10 give "&pageNo=2&pageCnt=10".
        httpParamsEntity.setUrl("https://api.broker.example/api/v1/us/account/getApexPdf?usAccountID=" + usAcount + "&type=" + priceDate + "&pageNo=" + skip + "&pageCnt=" + take);
        jmnetWork.doRequest(httpParamsEntity, requestCode, callBack);
    }

}
