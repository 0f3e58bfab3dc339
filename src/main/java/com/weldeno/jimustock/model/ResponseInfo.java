/*
 * A serializable quote response combining security details, a bar list, a quote list and hot
 * symbols grouped in a map by integer key.
 */
package com.weldeno.jimustock.model;

import com.weldeno.commonlib.model.CapitalSymbol;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class ResponseInfo implements Serializable {

    public BigDecimal PreviousClose;
    public Map<Integer, List<CapitalSymbol>> HotSymbols;
    public ResponseSecurity Security;
    public String Identity;
    public List<TimeTrendInfo> Bars;
    public List<GlobalQuote> GlobalQuotes;
    public String Delay;
    /**
     * MaxCount is a primitive int, so it reads 0 when it is not set.
     */
    public int MaxCount;
    public String Outcome;
}
