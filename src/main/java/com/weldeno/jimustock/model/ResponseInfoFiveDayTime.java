/*
 * Shaped like ResponseInfo, but bars arrive in timeTrends, there is no PreviousClose or MaxCount,
 * and it does not implement Serializable.
 */
package com.weldeno.jimustock.model;

import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.List;
import java.util.Map;

public class ResponseInfoFiveDayTime {
    public Map<Integer, List<CapitalSymbol>> HotSymbols;
    public ResponseSecurity Security;
    public String Identity;
    public List<TimeTrendInfo> timeTrends; // 获得的五日分时
    public List<GlobalQuote> GlobalQuotes;
    public String Delay;
    public String Outcome;
}
