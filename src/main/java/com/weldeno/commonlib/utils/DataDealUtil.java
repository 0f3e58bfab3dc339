/*
 * Converts several stock model types into CapitalSymbol objects that share one shape, and filters
 * CapitalSymbol lists down to tradable entries. Each group method loops over its input and calls
 * the matching single-item converter. Each converter copies the shared fields into a new
 * CapitalSymbol. The "Sig"/"Sign" variants wrap one converted item in a one-element list. A null
 * source item still produces a CapitalSymbol, with its fields left at their defaults.
 */
package com.weldeno.commonlib.utils;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.commonlib.model.Stocksinfos;
import com.weldeno.commonlib.model.TopViewMarketsInfo;
import com.weldeno.commonlib.model.TradingStatusEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理各个类型的数据转换成一致的数据
 */
public class DataDealUtil {
    /**
     * 返回 可以交易的数据
     */
    public static List<CapitalSymbol> getUSCanTrading(List<CapitalSymbol> capitalSymbols, boolean isPosition) {
        // A null list is returned as null; otherwise a new filtered list is returned and the
        // caller's list is left unchanged.
        if (capitalSymbols != null) {
            int size = capitalSymbols.size();
            List<CapitalSymbol> listTemp = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                CapitalSymbol temp = capitalSymbols.get(i);
                // Keeps entries with Type 2, StockType "1" and TradingStatus N. Entries built by
                // getTopViewCap carry Type 1 and so never pass.
                if (temp.Type == 2 && "1".equals(temp.StockType) && temp.TradingStatus == TradingStatusEnum.N) {
                    // With isPosition set, only entries whose IsPosition flag is true are kept
                    // among those that passed.
                    if (isPosition) {
                        if (temp.IsPosition)
                            listTemp.add(temp);
                    } else {
                        listTemp.add(temp);
                    }
                }
            }
            capitalSymbols = listTemp;
        }
        return capitalSymbols;
    }

    /**
     * 对单个CapitalSymbo变成List
     */
    public static ArrayList<CapitalSymbol> getCapitalSig(CapitalSymbol capitalSymbol) {
        // A null argument still yields a one-element list holding null.
        ArrayList<CapitalSymbol> list_buy = new ArrayList<>();
        list_buy.add(capitalSymbol);
        return list_buy;
    }

    /**
     * 找巴菲特金股板块数据
     */
    public static ArrayList<CapitalSymbol> getBugyGroupCap(ArrayList<Stocksinfos> stocksinfos) {

        // A null or empty input gives an empty list; otherwise the output has one entry per input,
        // in the same order.
        ArrayList<CapitalSymbol> list = new ArrayList<>();
        if (stocksinfos != null && stocksinfos.size() > 0) {
            for (Stocksinfos info : stocksinfos) {
                CapitalSymbol bugy = getBugyCap(info);
                list.add(bugy);
            }
        }

        return list;
    }

    /**
     * 获取单个stocksinfos信息，转化为CapitalSymbol信息返回
     */
    public static ArrayList<CapitalSymbol> getBugyGroupCapSig(Stocksinfos stocksinfos) {
        ArrayList<CapitalSymbol> list = new ArrayList<>();
        CapitalSymbol bugy = getBugyCap(stocksinfos);
        list.add(bugy);
        return list;
    }

    /**
     * 获取单个CapitalSymbol信息
     */
    public static CapitalSymbol getBugyCap(Stocksinfos capitalSymbol) {
        // Always returns a new object; a null source leaves every field at its default.
        CapitalSymbol bugy = new CapitalSymbol();
        if (capitalSymbol != null) {
            bugy.Symbol = capitalSymbol.Symbol;
            // Concatenating with "" turns StockType into its string form, which is the form the
            // StockType "1" check in getUSCanTrading compares against.
            bugy.StockType = "" + capitalSymbol.StockType;// 获取Capital的StockType
            bugy.ExchangeCode = capitalSymbol.ExchangeCode;
            bugy.Name = capitalSymbol.Name;
            bugy.ChineseName = capitalSymbol.ChineseName;
            bugy.PercentChangeFromPreviousClose = capitalSymbol.PercentChangeFromPreviousClose;
            bugy.Last = capitalSymbol.Last;
            bugy.TradingStatus = capitalSymbol.TradingStatus;// 交易状态
        }
        return bugy;
    }

    /**
     * 获取首页行情板块，返回适配数据
     */
    public static ArrayList<CapitalSymbol> getTopViewGroupCap(ArrayList<TopViewMarketsInfo> topVies) {
        // A null or empty input gives an empty list; otherwise each market entry is converted in
        // order.
        ArrayList<CapitalSymbol> list = new ArrayList<CapitalSymbol>();
        if (topVies != null && topVies.size() > 0) {
            for (TopViewMarketsInfo info : topVies) {
                CapitalSymbol capital = getTopViewCap(info);
                list.add(capital);
            }
        }

        return list;
    }

    /**
     * 获取单个TopViewMarketsInfo信息，转化为CapitalSymbol信息返回
     */
    public static ArrayList<CapitalSymbol> getTopViewGroupCapSig(TopViewMarketsInfo capitalSymbol) {
        ArrayList<CapitalSymbol> list = new ArrayList<CapitalSymbol>();
        CapitalSymbol bugy = getTopViewCap(capitalSymbol);
        list.add(bugy);
        return list;
    }

    /**
     * 获取单个CapitalSymbol信息
     */
    public static CapitalSymbol getTopViewCap(TopViewMarketsInfo infos) {
        // Unlike the other converters, this sets Type to 1 and does not copy TradingStatus.
        CapitalSymbol capital = new CapitalSymbol();
        if (infos != null) {
            capital.Symbol = infos.Symbol;
            capital.StockType = "" + infos.StockType;// 获取Capital的StockType
            capital.ExchangeCode = infos.ExchangeCode;
            capital.Name = infos.Name;
            capital.ChineseName = infos.ChineseName;
            capital.PercentChangeFromPreviousClose = infos.PercentChangeFromPreviousClose;
            capital.Last = infos.Last;
            capital.Type = 1;
        }
        return capital;
    }

    /**
     * 获取stockBankingFragment板块，返回适配数据
     */
    public static ArrayList<CapitalSymbol> getStockBankingGroupCap(ArrayList<GeneralStockModel> details) {
        // A null or empty input gives an empty list; otherwise each model is converted in order.
        ArrayList<CapitalSymbol> list = new ArrayList<CapitalSymbol>();
        if (details != null && details.size() > 0) {
            for (GeneralStockModel info : details) {
                CapitalSymbol bu = getStockBankingCap(info);
                list.add(bu);
            }
        }
        return list;
    }

    /**
     * 获取单个GeneralStockModel信息，转化为CapitalSymbol信息返回
     */
    public static ArrayList<CapitalSymbol> getStockBankingCapSign(GeneralStockModel capitalSymbol) {
        CapitalSymbol bugy = getStockBankingCap(capitalSymbol);
        ArrayList<CapitalSymbol> list = new ArrayList<CapitalSymbol>();
        list.add(bugy);
        return list;
    }

    public static CapitalSymbol getStockBankingCap(GeneralStockModel capitalSymbol) {
        // Copies the same fields as getBugyCap, including TradingStatus, and leaves Type at its
        // default.
        CapitalSymbol capital = new CapitalSymbol();
        if (capitalSymbol != null) {
            capital.Symbol = capitalSymbol.Symbol;
            capital.StockType = "" + capitalSymbol.StockType;// 获取Capital的StockType
            capital.ExchangeCode = capitalSymbol.ExchangeCode;
            capital.Name = capitalSymbol.Name;
            capital.ChineseName = capitalSymbol.ChineseName;
            capital.PercentChangeFromPreviousClose = capitalSymbol.PercentChangeFromPreviousClose;
            capital.Last = capitalSymbol.Last;
            capital.TradingStatus = capitalSymbol.TradingStatus;// 交易状态
        }
        return capital;
    }
}
