/*
 * Maps a numeric entrust status code string to a Chinese display label, adding the buy or sell
 * side for the reported (2) and filled (8) states.
 */
package com.weldeno.commonlib.utils;

import android.text.TextUtils;

public class TradeRecordUtil {


    /**
     * 获取委托状态
     *
     * @param entrust_status
     * @param entrust_bs
     * @return
     */
    public static String getEntrustStatus(String entrust_status,
                                          String entrust_bs) {
        // Only null is handled; an empty or non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        if (entrust_status == null) {
            return "";
        }
        String result = "";
        switch (Integer.parseInt(entrust_status)) {
            case 0:
                result = "未报";
                break;
            case 1:
                result = "待报";
                break;
            case 2:
                // Empty or null entrust_bs gives the plain label, "1" the buy label and any other
                // value the sell label, e.g. ("2", "2") gives 卖出已报.
                if (TextUtils.isEmpty(entrust_bs)) {
                    result = "已报";
                } else if (entrust_bs.equals("1")) {
                    result = "买入已报";
                } else {
                    result = "卖出已报";
                }
                break;
            case 3:
                result = "已报待撤";
                break;
            case 4:
                result = "部成待撤";
                break;
            case 5:
                result = "止损中";
                break;
            case 6:
                result = "已撤";
                break;
            case 7:
                result = "部成";
                break;
            case 8:
                if (TextUtils.isEmpty(entrust_bs)) {
                    result = "已成";
                } else if (entrust_bs.equals("1")) {
                    result = "买入已成";
                } else {
                    result = "卖出已成";
                }
                break;
            case 9:
                result = "废单";
                break;
            // Any code outside 0 to 9, such as 10 or -1, maps to 其它.
            default:
                result = "其它";
                break;
        }
        return result;
    }

}
